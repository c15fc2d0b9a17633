package com.torletor.core_android_framework.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import app.ui.TimePickerAmPmToggleListener;
import app.ui.TimePickerHourListener;
import app.ui.TimePickerMinuteListener;
import app.ui.TimePickerSecondListener;

/**
 * A time picker with hours, minutes and seconds, and an AM/PM toggle in 12-hour mode. The pickers'
 * listeners write hour, minute, second and isPm, then call update().
 */
public class TimePicker extends LinearLayout {
    // Hour of the day, 0 to 23.
    public int hour;
    public int minute;
    public int second;
    // True in the first half of the day: the listeners read it so, and the toggle then shows amText.
    public boolean isPm;
    public boolean is24Hour;
    public String amText;
    public String pmText;

    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final TextView amPmView;

    public TimePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusable(true);
        setFocusableInTouchMode(true);

        String[] amPmStrings = new DateFormatSymbols(Locale.getDefault()).getAmPmStrings();
        amText = amPmStrings[0];
        pmText = amPmStrings[1];

        hourPicker = new NumberPicker(context);
        hourPicker.setOnValueChangedListener(new TimePickerHourListener(this));
        minutePicker = newPicker(context, 59);
        minutePicker.setOnValueChangedListener(new TimePickerMinuteListener(this));
        secondPicker = newPicker(context, 59);
        secondPicker.setOnValueChangedListener(new TimePickerSecondListener(this));
        amPmView = new TextView(context);
        amPmView.setOnClickListener(new TimePickerAmPmToggleListener(this));

        addView(hourPicker);
        addView(minutePicker);
        addView(secondPicker);
        addView(amPmView);

        // Starts at the current time.
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);
        isPm = hour < 12;
        update();
    }

    public static NumberPicker newPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        return picker;
    }

    /**
     * Shows the current fields: the hour picker runs 0-23 in 24-hour mode and 1-12 otherwise, where
     * the toggle shows the half of the day.
     */
    public void update() {
        if (is24Hour) {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setValue(hour);
            amPmView.setVisibility(GONE);
        } else {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
            int shown = hour % 12;
            hourPicker.setValue(shown == 0 ? 12 : shown);
            amPmView.setText(isPm ? amText : pmText);
            amPmView.setVisibility(VISIBLE);
        }
        minutePicker.setValue(minute);
        secondPicker.setValue(second);
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }
}
