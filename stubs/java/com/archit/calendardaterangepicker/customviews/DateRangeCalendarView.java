// Stand-in for com.archit.calendardaterangepicker (library not served): a month calendar picking a date range.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateRangeCalendarView extends LinearLayout {
    public interface CalendarListener {
        void onFirstDateSelected(Calendar startDate);
        void onDateRangeSelected(Calendar startDate, Calendar endDate);
    }

    private final TextView title;
    private final TextView[] days = new TextView[42];
    private final Calendar month = Calendar.getInstance();
    private Calendar start, end;
    private CalendarListener listener;

    public DateRangeCalendarView(Context context) { this(context, null); }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int f : new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) month.set(f, 0);
        LinearLayout head = row();
        head.addView(cell("\u2039", v -> turn(-1)));
        title = cell("", null);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        head.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        head.addView(cell("\u203A", v -> turn(1)));
        addView(head);
        LinearLayout names = row();
        String[] shortNames = new DateFormatSymbols().getShortWeekdays();
        for (int d = 0; d < 7; d++) names.addView(cell(shortNames[(month.getFirstDayOfWeek() - 1 + d) % 7 + 1], null));
        addView(names);
        for (int w = 0; w < 6; w++) {
            LinearLayout week = row();
            for (int d = 0; d < 7; d++) {
                final int i = w * 7 + d;
                days[i] = cell("", v -> pick(i));
                week.addView(days[i]);
            }
            addView(week);
        }
        show();
    }

    public void setCalendarListener(CalendarListener listener) { this.listener = listener; }

    private LinearLayout row() {
        LinearLayout r = new LinearLayout(getContext());
        r.setOrientation(HORIZONTAL);
        return r;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView t = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        t.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (click != null) t.setOnClickListener(click);
        return t;
    }

    private void turn(int months) {
        month.add(Calendar.MONTH, months);
        show();
    }

    /** The date in cell i of the shown month, or null for a blank cell. */
    private Calendar dateAt(int i) {
        int lead = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        int day = i - lead + 1;
        if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) return null;
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    private void pick(int i) {
        Calendar c = dateAt(i);
        if (c == null) return;
        if (start == null || end != null || c.before(start)) {
            start = c;
            end = null;
            if (listener != null) listener.onFirstDateSelected(start);
        } else {
            end = c;
            if (listener != null) listener.onDateRangeSelected(start, end);
        }
        show();
    }

    private void show() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        for (int i = 0; i < days.length; i++) {
            Calendar c = dateAt(i);
            days[i].setText(c == null ? "" : String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            boolean edge = c != null && (c.equals(start) || c.equals(end));
            boolean inside = c != null && start != null && end != null && c.after(start) && c.before(end);
            days[i].setBackgroundColor(edge ? 0xFF1E88E5 : inside ? 0xFFBBDEFB : Color.TRANSPARENT);
            days[i].setTextColor(edge ? Color.WHITE : Color.DKGRAY);
        }
    }
}
