package pt.edp.redy.ui.dialogs;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * Time picker that keeps the chosen time between a minimum and a maximum: a time outside the
 * bounds is moved back to the nearest bound.
 */
public class BoundedTimePickerDialog extends TimePickerDialog {
    private final int maxHour;
    private final int maxMinute;
    private final int minHour;
    private final int minMinute;

    public BoundedTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute,
                                   int maxHour, int maxMinute, int minHour, int minMinute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
        this.maxHour = maxHour;
        this.maxMinute = maxMinute;
        this.minHour = minHour;
        this.minMinute = minMinute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        int time = hourOfDay * 60 + minute;
        int min = minHour * 60 + minMinute;
        int max = maxHour * 60 + maxMinute;
        if (time < min) {
            updateTime(minHour, minMinute);
        } else if (time > max) {
            updateTime(maxHour, maxMinute);
        } else {
            super.onTimeChanged(view, hourOfDay, minute);
        }
    }
}
