// Stand-in for Android-PickerView 4.1: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Year, month and day wheels kept within the range (1900-01-01 to 2100-12-31 unless set). */
public class TimePickerView extends BasePickerView {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Calendar start;
    private final Calendar end;
    private Calendar selected;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? pickerOptions.startDate : dayOf(1900, Calendar.JANUARY, 1);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : dayOf(2100, Calendar.DECEMBER, 31);
        selected = (Calendar) (pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance()).clone();
        // This stub builds only the year, month and day wheels and ignores any type setting,
        // whereas the library shows whichever of its year, month, day, hour, minute and second
        // wheels that setting turns on.
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                select(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
            }
        };
        yearWheel.setFormatter(label("年"));
        monthWheel.setFormatter(label("月"));
        dayWheel.setFormatter(label("日"));
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
        dayWheel.setOnValueChangedListener(onChange);
        select(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    private static NumberPicker.Formatter label(final String unit) {
        return new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + unit;
            }
        };
    }

    private static int key(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Moves the selection to that day (clamped to the month and the range) and updates the wheels. */
    private void select(int year, int month, int day) {
        Calendar c = (Calendar) selected.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (key(c) < key(start)) {
            c.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        } else if (key(c) > key(end)) {
            c.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        }
        selected = c;
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        boolean startYear = y == start.get(Calendar.YEAR);
        boolean endYear = y == end.get(Calendar.YEAR);
        boolean startMonth = startYear && m == start.get(Calendar.MONTH);
        boolean endMonth = endYear && m == end.get(Calendar.MONTH);
        setRange(yearWheel, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setRange(monthWheel, (startYear ? start.get(Calendar.MONTH) : 0) + 1, (endYear ? end.get(Calendar.MONTH) : 11) + 1, m + 1);
        setRange(dayWheel, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(Math.min(min, wheel.getMaxValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The view argument is always null in this stub, whereas the library passes the view
            // that was clicked to confirm the date.
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }
}
