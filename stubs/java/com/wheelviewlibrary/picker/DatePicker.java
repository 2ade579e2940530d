package com.wheelviewlibrary.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the wheel picker module's DatePicker (com.wheelviewlibrary), which no registry here serves:
 * the framework's date picker, limited to the range, in an AlertDialog (the app sets range and selection).
 * Each change reports the field that changed to the wheel listener; submit hands year, month and day over
 * as "yyyy", "MM", "dd".
 */
public class DatePicker extends ConfirmPicker {
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private int selectedYear, selectedMonth, selectedDay;
    private int topPadding;
    private OnWheelListener onWheelListener;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    /**
     * The framework picker lays out its own fields.
     */
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * Months count from 1.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * The framework picker keeps month and day when the year changes.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static long millis(int year, int month, int day, boolean endOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        if (endOfDay) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MILLISECOND, -1);
        }
        return calendar.getTimeInMillis();
    }

    @Override
    protected void makeContent(AlertDialog.Builder builder) {
        android.widget.DatePicker view = new android.widget.DatePicker(activity);
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        view.setMinDate(millis(startYear, startMonth, startDay, false));
        view.setMaxDate(millis(endYear, endMonth, endDay, true));
        view.init(selectedYear, selectedMonth - 1, selectedDay, new android.widget.DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                boolean yearChanged = year != selectedYear;
                boolean monthChanged = monthOfYear + 1 != selectedMonth;
                boolean dayChanged = dayOfMonth != selectedDay;
                setSelectedItem(year, monthOfYear + 1, dayOfMonth);
                if (onWheelListener == null) {
                    return;
                }
                if (yearChanged) {
                    onWheelListener.onYearWheeled(year - startYear, getSelectedYear());
                }
                if (monthChanged) {
                    onWheelListener.onMonthWheeled(monthOfYear, getSelectedMonth());
                }
                if (dayChanged) {
                    onWheelListener.onDayWheeled(dayOfMonth - 1, getSelectedDay());
                }
            }
        });
        // A dialog built without a title hides its title area for good; the app retitles it while
        // the wheels turn, so it starts with the selected date.
        builder.setTitle(getSelectedYear() + "-" + getSelectedMonth() + "-" + getSelectedDay());
        builder.setView(view);
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
