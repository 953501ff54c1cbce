/*
 * Year, month and day picker dialog built from three wheels that share one index scheme: year
 * index = year - minYear, month index = month - 1, day index = day - 1. The year and month wheels
 * report changes to onChanged, which rebuilds the month and day lists and keeps the same indices
 * where it can. Each fill method swaps in a new NumberAdapter for the current selection. The
 * constructor fills the wheels in year, month, day order, because each list depends on the
 * selections above it. The confirm button formats the selection into a date string.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylarix.androidframe.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year / month / day picker dialog (the day wheel can be hidden with setLastViewVisible). Years
 * run from the minimum year to the current one; in the current year the months stop at the month
 * limit given to the constructor.
 */
public class DateOrCityChooseLdy extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    public interface DateOrCityChooseListener {

        void onCancel(DateOrCityChooseLdy dialog);

        /** date is "yyyy-MM", or "yyyy-MM-dd" while the day wheel is shown. */
        void onConfirm(String date, DateOrCityChooseLdy dialog);
    }

    /**
     * Read once at construction; the year range and the month cap stay on that year even if the
     * dialog lives past new year.
     */
    private final int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    private final int monthLimit;
    private int minYear;
    private final TextView titleView;
    private final TextView confirmView;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateOrCityChooseListener listener;

    public DateOrCityChooseLdy(Context context, int theme, boolean isDate, int minYear) {
        this(context, theme, isDate, minYear, 12);
    }

    /**
     * isDate must be true: only the date picker exists. monthLimit is the last month offered in
     * the current year.
     */
    public DateOrCityChooseLdy(Context context, int theme, boolean isDate, int minYear, int monthLimit) {
        super(context, theme);
        this.minYear = minYear;
        this.monthLimit = monthLimit;
        setContentView(R.layout.u1city_date_choose_dialog);
        titleView = findViewById(R.id.date_choose_title_tv);
        confirmView = findViewById(R.id.date_choose_confirm_tv);
        yearWheel = findViewById(R.id.date_choose_year_wv);
        monthWheel = findViewById(R.id.date_choose_month_wv);
        dayWheel = findViewById(R.id.date_choose_day_wv);
        findViewById(R.id.date_choose_cancel_tv).setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Only the year and month wheels listen, since changing the day changes no other list.
        yearWheel.addChangingListener(this);
        monthWheel.addChangingListener(this);
        Calendar now = Calendar.getInstance();
        fillYears();
        // Starts on the last year, which is the current one.
        yearWheel.setCurrentItem(yearWheel.getViewAdapter().getItemsCount() - 1);
        fillMonths();
        // Calendar.MONTH is 0-based like the wheel index, and is capped at the last month offered:
        // in May with monthLimit 3 the wheel starts at index 2 (March).
        monthWheel.setCurrentItem(Math.min(now.get(Calendar.MONTH), monthWheel.getViewAdapter().getItemsCount() - 1));
        fillDays();
        // The day index is the day minus one, on a day wheel just sized for the selected month.
        dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setMinYear(int minYear) {
        int year = selectedYear();
        // Clamped to the current year, so the year list always has at least one entry.
        this.minYear = Math.min(minYear, thisYear);
        fillYears();
        // Keeps the same year selected in the new list: year 2020 with a new minimum of 2015 lands
        // at index 5.
        yearWheel.setCurrentItem(year - this.minYear);
    }

    public void setYear(int year) {
        yearWheel.setCurrentItem(year - minYear);
    }

    /** month is 1-12. */
    public void setMonth(int month) {
        monthWheel.setCurrentItem(month - 1);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightColor(int color) {
        confirmView.setTextColor(color);
    }

    /**
     * Shows or hides the day wheel (View.VISIBLE / GONE).
     */
    public void setLastViewVisible(int visibility) {
        dayWheel.setVisibility(visibility);
    }

    public void setDateOrCityChooseListener(DateOrCityChooseListener listener) {
        this.listener = listener;
    }

    public String getCurrentYear() {
        return String.valueOf(selectedYear());
    }

    public String getCurrentMonth() {
        return String.valueOf(monthWheel.getCurrentItem() + 1);
    }

    @Override
    public void onClick(View v) {
        // Without a listener both buttons just dismiss; with one, the listener gets the dialog and
        // decides whether to close it.
        if (listener == null) {
            dismiss();
        } else if (v.getId() == R.id.date_choose_confirm_tv) {
            // Month index plus one, zero-padded: year 2023 and index 2 give 2023-03.
            String date = String.format(Locale.US, "%d-%02d", selectedYear(), monthWheel.getCurrentItem() + 1);
            if (dayWheel.getVisibility() == View.VISIBLE) {
                // The day is added only while its wheel is visible, so a hidden day wheel yields
                // yyyy-MM.
                date += String.format(Locale.US, "-%02d", dayWheel.getCurrentItem() + 1);
            }
            listener.onConfirm(date, this);
        } else {
            listener.onCancel(this);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A new year can change the month count (the current year is capped, other years are not),
        // so the month list is rebuilt and the old index restored.
        if (wheel == yearWheel) {
            int month = monthWheel.getCurrentItem();
            fillMonths();
            monthWheel.setCurrentItem(month);
        }
        // Any year or month change can change the month's length, so the day list is rebuilt with
        // the same index.
        int day = dayWheel.getCurrentItem();
        fillDays();
        dayWheel.setCurrentItem(day);
    }

    private int selectedYear() {
        return minYear + yearWheel.getCurrentItem();
    }

    private void fillYears() {
        yearWheel.setViewAdapter(new NumberAdapter(getContext(), minYear, thisYear, "年"));
    }

    private void fillMonths() {
        // Only the current year is capped at monthLimit; every other year offers all 12 months.
        int last = selectedYear() == thisYear ? monthLimit : 12;
        monthWheel.setViewAdapter(new NumberAdapter(getContext(), 1, last, "月"));
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        // clear removes the time fields so that set gives the 1st of the selected month;
        // getActualMaximum then gives its length, for example 29 for February 2024.
        month.clear();
        month.set(selectedYear(), monthWheel.getCurrentItem(), 1);
        dayWheel.setViewAdapter(new NumberAdapter(getContext(), 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    private static class NumberAdapter extends AbstractWheelTextAdapter {

        private final int first;
        private final int last;
        private final String unit;

        NumberAdapter(Context context, int first, int last, String unit) {
            super(context);
            this.first = first;
            this.last = last;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range: 1 to 12 gives 12 items.
            return last - first + 1;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The number followed by the unit suffix; index 0 of the year list shows minYear.
            return (first + index) + unit;
        }
    }
}
