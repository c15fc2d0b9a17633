/*
 * Tap handler that flips the picker between AM and PM, shifts the stored hour by 12 to match,
 * updates the toggle label and then refreshes the picker.
 */
package app.ui;

import android.view.View;

import com.torletor.core_android_framework.Utility.TimePicker;

@SuppressWarnings("FieldCanBeLocal")
public class TimePickerAmPmToggleListener implements View.OnClickListener {
    public final TimePicker timePicker;

    public TimePickerAmPmToggleListener(TimePicker picker) { this.timePicker = picker; }

    @Override
    public void onClick(View v) {
        timePicker.requestFocus();

        // The hour is adjusted using the state before the flip: with isPm true, hour 9 becomes 21,
        // and isPm then turns false.
        if (timePicker.isPm) {
            if (timePicker.hour < 12) timePicker.hour = timePicker.hour + 12;
        } else {
            if (timePicker.hour >= 12) timePicker.hour = timePicker.hour - 12;
        }

        timePicker.isPm = !timePicker.isPm;
        if (timePicker.isPm) timePicker.amPmView.setText(timePicker.amText);
        else timePicker.amPmView.setText(timePicker.pmText);

        timePicker.update();
    }
}
