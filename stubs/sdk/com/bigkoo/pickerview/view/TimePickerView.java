/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a date/
 * time picker with one wheel per field that setType turns on. returnData hands the picked date,
 * kept within the range given, to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar initial;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initial = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        int minYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {minYear, 1, 1, 0, 0, 0};
        int[] max = {maxYear, 12, 31, 23, 59, 59};
        String[] labels = {pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds};
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < pickerOptions.type.length && pickerOptions.type[i]) {
                // Calendar counts months from 0; the wheel shows them from 1.
                int value = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i] = addWheel(min[i], max[i], value, labels[i], pickerOptions.cyclic);
            }
        }
        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> updateDayWheel();
        if (wheels[0] != null) wheels[0].setOnValueChangedListener(updateDays);
        if (wheels[1] != null) wheels[1].setOnValueChangedListener(updateDays);
        updateDayWheel();
    }

    private Calendar picked() {
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : initial.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void updateDayWheel() {
        if (wheels[2] != null) {
            wheels[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = picked();
        // In this stub, only the year wheel is bounded by startDate and endDate, and the month,
        // day, hour, minute and second wheels always span their full ranges. A date picked outside
        // the range is snapped to that bound when it is returned. The library instead narrows
        // those wheels at the boundary years, so an out-of-range date cannot be picked at all.
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c = mPickerOptions.endDate;
        }
        // No view was clicked inside the picker: confirming is the caller's own layout's job.
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
