package app.ui;

import android.view.View;

import com.torletor.core_android_framework.Utility.TimePicker;

@SuppressWarnings("FieldCanBeLocal")
public class TimePickerAmPmToggleListener implements View.OnClickListener {
    public final TimePicker p;

    public TimePickerAmPmToggleListener(TimePicker picker) { this.p = picker; }

    @Override
    public void onClick(View v) {
        p.requestFocus();

        // The hour is adjusted from the state before the flip. With isPm true, an hour under 12
        // gains 12; otherwise 12 or more loses 12.
        if (p.isPm) {
            if (p.hour < 12) p.hour = p.hour + 12;
        } else {
            if (p.hour >= 12) p.hour = p.hour - 12;
        }

        p.isPm = !p.isPm;
        // After the flip, isPm true shows amText and false shows pmText.
        if (p.isPm) p.amPmView.setText(p.amText);
        else p.amPmView.setText(p.pmText);

        p.update();
    }
}
