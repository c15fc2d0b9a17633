package app.ui;

import android.widget.NumberPicker;

import com.torletor.core_android_framework.Utility.TimePicker;

@SuppressWarnings("FieldCanBeLocal")
public class TimePickerHourListener implements NumberPicker.OnValueChangeListener {
    public final TimePicker p;

    public TimePickerHourListener(TimePicker picker) { this.p = picker; }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        int hour = newValue;
        p.hour = hour;

        // In 12-hour mode, picking 12 stores 0 when isPm is true and 12 when false. Picking 3
        // stores 3 or 15 respectively.
        if (!p.is24Hour) {
            if (p.hour == 12) p.hour = 0;
            if (!p.isPm) p.hour = p.hour + 12;
        }

        p.update();
    }
}
