/*
 * Copies each new second value from the number picker into the time picker, then calls update.
 */
package app.ui;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

@SuppressWarnings("FieldCanBeLocal")
public class TimePickerSecondListener implements NumberPicker.OnValueChangeListener {
    public final TimePicker timePicker;

    public TimePickerSecondListener(TimePicker picker) { this.timePicker = picker; }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        timePicker.second = newValue;
        // update runs after the field is set, so it sees the new second.
        timePicker.update();
    }
}
