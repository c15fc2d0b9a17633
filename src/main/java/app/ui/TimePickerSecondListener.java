package app.ui;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

@SuppressWarnings("FieldCanBeLocal")
public class TimePickerSecondListener implements NumberPicker.OnValueChangeListener {
    public final TimePicker p;

    public TimePickerSecondListener(TimePicker picker) { this.p = picker; }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        int second = newValue;
        p.second = second;
        p.update();
    }
}
