package com.eldevex.jumboclient.application.ui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.legacy.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarGridLayout extends GridLayout {

    /**
     * Equal to Calendar.MONDAY, so weeks and the header start on Monday.
     */
    protected final int START_OF_WEEK = 2;
    private static final int MAX_DAYS = 93;
    private View.OnClickListener listener;
    private int cellWidth;

    public CalendarGridLayout(Context context) {
        super(context);
        init();
    }

    public CalendarGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Computes the cell width as a seventh of the display width
     */
    private void init() {
        // The context must be an Activity, or this cast throws; views created from other contexts
        // cannot use this class.
        final Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // Integer division drops the remainder: a 1080 px wide display gives cells of 154 px.
        this.cellWidth = size.x / 7;
    }

    /**
     * Fills the header cells with the day names, starting on Monday
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        SimpleDateFormat dutchDayFormat = DateFormatUtil.getDutchFormatter("EE");
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(START_OF_WEEK);
        // The first getColumnCount() children must already be TextViews from the inflated layout;
        // they become the day-name header.
        for (int i = 0; i < getColumnCount(); i++) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + i);
            ((TextView) getChildAt(i)).setText(dutchDayFormat.format(calendar.getTime()).toUpperCase());
        }
    }

    /**
     * Sets the listener
     *
     * @param listener
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the dates
     *
     * @param firstOfMonth
     * @param selectedDate
     * @param today
     * @param targetDatesDeserialised
     */
    public void setDates(long firstOfMonth, long selectedDate, long today, long[] targetDatesDeserialised, boolean[] readTargetStateFromDB) {
        // Order matters: the availability pass reads the time tags the date views set.
        addDateViews(firstOfMonth, selectedDate, today);
        grayOutNotAvailableDates(targetDatesDeserialised, readTargetStateFromDB);
    }

    /**
     * Creates calendar date ands sets dates with correct tags
     *
     * @param currentMonth
     * @param selectedDate
     * @param today
     */
    private void addDateViews(final long currentMonth, final long selectedDate, final long today) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar calSelectedDate = Calendar.getInstance();
        Calendar calToday = Calendar.getInstance();

        int columnIndex;
        // Row 0 holds the day names and row 1 the first month title, so days start at row 2.
        int rowIndex = 2;
        addMonthView(currentMonth, rowIndex - 1);

        cal1.setTimeInMillis(currentMonth);
        calSelectedDate.setTimeInMillis(selectedDate);
        calToday.setTimeInMillis(today);

        int lastMonth = -1;
        int daysPassed = 0;
        // If the start is already after the selected date, no days are drawn, only the title and
        // blanks.
        boolean isEndOfCal = isAfterEndDate(cal1, calSelectedDate);
        columnIndex = getMyDayOfTheWeek(cal1);
        // Pads the first row: a month starting on Wednesday (3) gets blanks in columns 1 and 0.
        addEmptyWeekViews(rowIndex, columnIndex - 1, false);
        // Stops after 93 days even if the selected date lies further ahead.
        while (!isEndOfCal && daysPassed < MAX_DAYS) {
            columnIndex = getMyDayOfTheWeek(cal1);
            int newMonth = cal1.get(Calendar.MONTH);
            // On a month change, the old row is padded only when the new month doesn't start on
            // Monday. Otherwise the Sunday step has already moved to a fresh row.
            if (lastMonth >= 0 && newMonth != lastMonth) {
                if (columnIndex > 1) {
                    addEmptyWeekViews(rowIndex, columnIndex - 1, true);
                    rowIndex++;
                }
                addMonthView(cal1.getTimeInMillis(), rowIndex);
                rowIndex++;
                addEmptyWeekViews(rowIndex, columnIndex - 1, false);
            }

            // Compares calendar fields rather than millis, so any time of day on today's date
            // matches.
            if (newMonth == calToday.get(Calendar.MONTH) && cal1.get(Calendar.DAY_OF_MONTH) == calToday.get(Calendar.DAY_OF_MONTH) && cal1.get(Calendar.YEAR) == calToday.get(Calendar.YEAR)) {
                View calendarToday = inflateDayView(rowIndex, columnIndex - 1, R.layout.caf_calendar_today_view);
                ((TextView) calendarToday.findViewById(R.id.calendar_today_text)).setText(String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)));
                calendarToday.setTag(cal1.getTimeInMillis());
                calendarToday.setOnClickListener(listener);
                // The availability pass runs afterwards and sets enabled again from the target
                // dates, including for this view.
                calendarToday.setEnabled(false);//Today's date is not active
                calendarToday.findViewById(R.id.calendar_today_text).setSelected(true);
            } else {
                TextView textView = (TextView) inflateDayView(rowIndex, columnIndex - 1, R.layout.caf_calendar_day_view);
                textView.setText(String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)));
                // The tag holds the day's millis; the availability pass replaces it with an index
                // into the target arrays.
                textView.setTag(cal1.getTimeInMillis());
                textView.setOnClickListener(listener);
            }

            if (columnIndex == 7) {
                rowIndex++;
            }

            // Checked before advancing, so the selected date is the last day drawn.
            isEndOfCal = isEndDate(cal1, calSelectedDate);
            daysPassed++;
            cal1.add(Calendar.DATE, 1);
            lastMonth = newMonth;
        }
        // Fills the columns after the last day; none are added when it falls on Sunday (7).
        addEmptyWeekViews(rowIndex, columnIndex, true);
    }

    /**
     * Checks if the first date is equal to or after the second date
     *
     * @param firstDate
     * @param secondDate
     * @return
     */
    private boolean isEndDate(final Calendar firstDate, final Calendar secondDate) {
        boolean sameDate = isSameDate(firstDate, secondDate);
        boolean afterEndDate = isAfterEndDate(firstDate, secondDate);
        return sameDate || afterEndDate;
    }

    /**
     * Checks if the first date is after the second date
     *
     * @param firstDate
     * @param secondDate
     * @return
     */
    private boolean isAfterEndDate(final Calendar firstDate, final Calendar secondDate) {
        return firstDate.getTimeInMillis() > secondDate.getTimeInMillis();
    }

    /**
     * Checks if two dates are same
     *
     * @param firstDate
     * @param secondDate
     * @return
     */
    private boolean isSameDate(final Calendar firstDate, final Calendar secondDate) {
        return firstDate.get(Calendar.MONTH) == secondDate.get(Calendar.MONTH)
                && firstDate.get(Calendar.DATE) == secondDate.get(Calendar.DATE)
                && firstDate.get(Calendar.YEAR) == secondDate.get(Calendar.YEAR);
    }

    /**
     * Gets the index of the day, from 1 for Monday to 7 for Sunday
     *
     * @param cal1
     * @return
     */
    private int getMyDayOfTheWeek(Calendar cal1) {
        // Maps Calendar's Sunday=1..Saturday=7 onto Monday=1..Sunday=7: Monday (2) gives 7 % 7 + 1
        // = 1, Sunday (1) gives 6 % 7 + 1 = 7.
        return ((cal1.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
    }

    /**
     * Adds month titles as separate months for Apr 1 - May 31, for example
     *
     * @param monthDate
     * @param row
     */
    private void addMonthView(long monthDate, int row) {
        SimpleDateFormat formatMonth = DateFormatUtil.getDutchFormatter("MMMM");
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.caf_calendar_month_view, this, false);
        LayoutParams lp = (LayoutParams) textView.getLayoutParams();
        lp.rowSpec = GridLayout.spec(row);
        // The title spans all seven columns of its own row.
        lp.columnSpec = GridLayout.spec(0, 7);
        lp.setGravity(Gravity.FILL_HORIZONTAL);
        lp.width = cellWidth;
        textView.setLayoutParams(lp);
        textView.setText(formatMonth.format(monthDate));
        addView(textView, lp);
    }

    /**
     * Adds empty views for those days that are not in the current month of the calendar
     *
     * @param row
     * @param columnIndex
     * @param add
     */
    private void addEmptyWeekViews(int row, int columnIndex, boolean add) {
        if (add) {
            for (int i = columnIndex; i < 7; i++) {
                inflateDayView(row, i, R.layout.caf_calendar_day_view).setEnabled(false);
            }
        } else {
            for (int i = columnIndex - 1; i >= 0; i--) {
                inflateDayView(row, i, R.layout.caf_calendar_day_view).setEnabled(false);
            }
        }
    }

    /**
     * Inflates view at the position calculated for the layout
     *
     * @param rowIndex
     * @param columnIndex
     * @param layoutId
     * @return
     */
    private View inflateDayView(int rowIndex, int columnIndex, int layoutId) {
        View calendarDay = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        LayoutParams lpDayTextView = (LayoutParams) calendarDay.getLayoutParams();
        lpDayTextView.rowSpec = GridLayout.spec(rowIndex);
        lpDayTextView.columnSpec = GridLayout.spec(columnIndex);
        lpDayTextView.setGravity(Gravity.FILL_HORIZONTAL);
        lpDayTextView.width = this.cellWidth;
        calendarDay.setLayoutParams(lpDayTextView);
        addView(calendarDay, lpDayTextView);
        return calendarDay;
    }

    /**
     * Enables only the days found in the target dates, tagging them with their index, and sets the
     * activated state from the matching target state
     *
     * @param targetDatesDeserialised
     * @param readTargetStateFromDB
     */
    private void grayOutNotAvailableDates(final long[] targetDatesDeserialised, final boolean[] readTargetStateFromDB) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar calTestDate = Calendar.getInstance();
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            boolean available = false;
            boolean stateSwitch = false;
            // Header, title and blank views carry no tag and are skipped. A tag is read as millis
            // here, so a second pass would misread the index tags it leaves behind.
            if (child.getTag() != null) {
                cal1.setTimeInMillis(Long.valueOf(child.getTag().toString()));
                for (int targetI = 0; targetI < targetDatesDeserialised.length; targetI++) {
                    calTestDate.setTimeInMillis(targetDatesDeserialised[targetI]);
                    if (isSameDate(cal1, calTestDate)) {
                        available = true;
                        child.setTag(targetI);
                        if (readTargetStateFromDB != null) {
                            // Assumes the state array is at least as long as the target array.
                            stateSwitch = readTargetStateFromDB[targetI];
                        } else {
                            stateSwitch = false;
                        }
                        break;
                    }
                }
                // Activated ends up true unless the day is available with a false state, so
                // unavailable days are always activated.
                if (available && !stateSwitch) {
                    stateSwitch = false;
                } else {
                    stateSwitch = true;
                }
                child.setActivated(stateSwitch);//this is needed to switch the state
                child.setEnabled(available);//false if available is false
            }
        }
    }
}
