/*
 * Keeps three radio buttons mutually exclusive by hand. When the observed button is checked, the
 * other two are set unchecked.
 */
package app.ads;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Unchecks two other radio buttons when the observed button becomes checked.
 */
public final class RadioExclusiveListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton radioA;
    public final RadioButton radioB;
    public final int mode;

    public RadioExclusiveListener(RadioButton radioA, RadioButton radioB, int mode) {
        this.mode = mode;
        this.radioA = radioA;
        this.radioB = radioB;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored. If radioA and radioB carry this listener too, their unchecked
        // callbacks do nothing, so the change does not cascade.
        if (isChecked) {
            radioA.setChecked(false);
            radioB.setChecked(false);
        }
    }
}
