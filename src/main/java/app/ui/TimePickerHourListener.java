/*
 * Copies the hour picker's value into the time picker, converting it from 12-hour input when
 * 24-hour mode is off, then refreshes the picker.
 */
package app.ui;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

@SuppressWarnings("FieldCanBeLocal")
public class TimePickerHourListener implements NumberPicker.OnValueChangeListener {
    public final TimePicker timePicker;

    public TimePickerHourListener(TimePicker picker) { this.timePicker = picker; }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        timePicker.hour = newValue;

        if (!timePicker.is24Hour) {
            // In 12-hour mode, 12 first maps to 0 and then 12 is added when isPm is false: 12
            // stays 12 and 3 becomes 15, while with isPm true 12 becomes 0 and 3 stays 3.
            if (timePicker.hour == 12) timePicker.hour = 0;
            if (!timePicker.isPm) timePicker.hour = timePicker.hour + 12;
        }

        timePicker.update();
    }
}
