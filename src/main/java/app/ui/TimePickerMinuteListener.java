package app.ui;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

@SuppressWarnings("FieldCanBeLocal")
public class TimePickerMinuteListener implements NumberPicker.OnValueChangeListener {
    public final TimePicker p;

    public TimePickerMinuteListener(TimePicker picker) { this.p = picker; }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        int minute = newValue;
        p.minute = minute;
        p.update();
    }
}
