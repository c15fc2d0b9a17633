/*
 * Animates the layout's alpha to 1 when the button becomes checked and to 0 when it is unchecked,
 * over 1500 ms. At alpha 0 the layout still takes up space.
 */
package app.ads;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Fades the given layout in or out.
 */
public final class FadeOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LinearLayout layout;

    public FadeOnCheckListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        layout.animate().alpha(isChecked ? 1.0f : 0.0f).setDuration(1500);
    }
}
