/*
 * Checks the stored radio button whenever ClickHelper delivers an enabled click; calling
 * setChecked(true) on an already checked button changes nothing, so repeat clicks have no effect.
 */
package app.ads;

import android.view.View;
import android.widget.RadioButton;

import app.session.ClickHelper;

/**
 * Checks a radio button when clicked.
 */
public final class CheckRadioClickListener implements ClickHelper.OnClickEnabledListener {
    public final RadioButton radioButton;
    public final int mode;

    public CheckRadioClickListener(RadioButton radioButton, int mode) {
        this.mode = mode;
        this.radioButton = radioButton;
    }

    @Override
    public void onClickEnabled(View v) {
        radioButton.setChecked(true);
    }
}
