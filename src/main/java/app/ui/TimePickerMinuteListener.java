/*
 * Copies each new minute value from the number picker into the time picker, then calls update.
 */
package app.ui;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

@SuppressWarnings("FieldCanBeLocal")
public class TimePickerMinuteListener implements NumberPicker.OnValueChangeListener {
    public final TimePicker timePicker;

    public TimePickerMinuteListener(TimePicker picker) { this.timePicker = picker; }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        timePicker.minute = newValue;
        // update runs after the field is set, so it sees the new minute.
        timePicker.update();
    }
}
