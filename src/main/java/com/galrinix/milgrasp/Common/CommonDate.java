/*
 * Formats, parses and shifts dates for the app's dd/MM/yyyy fields and puts date and time pickers
 * on EditTexts. Every call makes a fresh SimpleDateFormat with Locale.US, so output uses English
 * names and no formatter is shared between threads. The device time zone sets what today is. The
 * shifting, comparing and picker methods all parse through getDateObjectFromString, and a failed
 * parse falls back to the input, null, "" or today instead of throwing. The picker methods turn a
 * tap on the field into a dialog whose result is written back as text.
 */
package com.galrinix.milgrasp.Common;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.EditText;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app writes them: "dd/MM/yyyy" in fields and lists, "HH:mm" for times. Pickers give
 * zero-based months (January = 0); the methods taking (day, month, year) ints take them so.
 */
public class CommonDate {

    /**
     * Also used by CommonApis to format the next day.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    /**
     * Two digits with a leading zero, e.g. 5 gives "05"; 100 or more keeps every digit.
     */
    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * "dd/MM/yyyy" of a picked date, e.g. (5, 0, 2024) gives "05/01/2024".
     */
    public static String formatDate(int dayOfMonth, int monthOfYear, int year) {
        return pad(dayOfMonth) + "/" + pad(monthOfYear + 1) + "/" + year;
    }

    /**
     * "yyyy-MM-dd" of a picked date, the form the server stores.
     */
    public static String formatDateYmd(int dayOfMonth, int monthOfYear, int year) {
        // e.g. (5, 0, 2024) gives "2024-01-05".
        return year + "-" + pad(monthOfYear + 1) + "-" + pad(dayOfMonth);
    }

    public static Date getDateObjectFromInt(int dayOfMonth, int monthOfYear, int year) {
        Calendar calendar = Calendar.getInstance();
        // clear resets the time to midnight, so two dates of the same day compare as equal.
        calendar.clear();
        // Calendar is lenient, so day 32 of month 0 becomes the first day of month 1.
        calendar.set(year, monthOfYear, dayOfMonth);
        return calendar.getTime();
    }

    /**
     * The date of a "dd/MM/yyyy" text, or null when the text is no such date.
     */
    public static Date getDateObjectFromString(String date) {
        try {
            // Spaces around the text are trimmed, and the parser is lenient by default, so a day
            // past the month's end rolls into the next month instead of failing; null text lands
            // in the catch.
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date.trim());
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Today in the given pattern; "" gives "dd/MM/yyyy".
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern.isEmpty() ? DATE_FORMAT : pattern, Locale.US).format(new Date());
    }

    /**
     * The day before a "dd/MM/yyyy" date, in the same form; the text itself when it is no date.
     */
    public static String getPreviousDateFromCurrent(String date) {
        Date parsed = getDateObjectFromString(date);
        if (parsed == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // Rolls back across months and years, e.g. the 1st of March becomes the 28th or 29th of
        // February, depending on the year.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    /**
     * Text in pattern "from" rewritten in pattern "to"; the text itself when it does not match.
     */
    public static String changedateformat(String date, String from, String to) {
        try {
            // Parses with from and formats with to, e.g. ("2024-01-05", "yyyy-MM-dd",
            // "dd/MM/yyyy") gives "05/01/2024".
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * The month's name for its number, 1 = "January"; "" outside 1..12.
     */
    public static String getMonth(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        // getMonths is zero-based, hence month - 1.
        return new DateFormatSymbols(Locale.US).getMonths()[month - 1];
    }

    /**
     * The weekday name ("Monday") of the date given as day, month (1 = January) and year texts.
     */
    public static String getdayMonth(String day, String month, String year) {
        // The 1-based month text becomes the 0-based month that getDateObjectFromInt takes;
        // non-numeric text throws NumberFormatException.
        Date date = getDateObjectFromInt(Integer.parseInt(day.trim()), Integer.parseInt(month.trim()) - 1,
                Integer.parseInt(year.trim()));
        return new SimpleDateFormat("EEEE", Locale.US).format(date);
    }

    /**
     * The number of days in the month of the date given as day, month (1 = January) and year.
     */
    public static int getdaysOfMonth(String day, String month, String year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Setting the month's first day lets getActualMaximum give 28 to 31, e.g. month "2" of a
        // leap year gives 29.
        calendar.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Every date of the month (1 = January) as "dd/MM/yyyy", first to last.
     */
    public static ArrayList<String> GetDateList(String month, String year) {
        ArrayList<String> dates = new ArrayList<>();
        int days = getdaysOfMonth("01", month, year);
        int m = Integer.parseInt(month.trim());
        for (int day = 1; day <= days; day++) {
            // The month is written from its number, so "3" and "03" both give entries like
            // "01/03/" plus the trimmed year.
            dates.add(pad(day) + "/" + pad(m) + "/" + year.trim());
        }
        return dates;
    }

    /**
     * The length between two "HH:mm" times, e.g. "40 min" or "1 hr 10 min"; "" when a time is
     * not in that form.
     */
    public static String getTimeDifference(String timeFrom, String timeTo) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            // Both times parse onto the same day, so the millisecond gap divided by 60000 is whole
            // minutes, e.g. 09:20 to 10:30 gives 70 minutes, shown as 1 hr 10 min.
            long minutes = (format.parse(timeTo.trim()).getTime() - format.parse(timeFrom.trim()).getTime()) / 60000;
            long hours = minutes / 60;
            return hours > 0 ? hours + " hr " + (minutes % 60) + " min" : minutes + " min";
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * "dd/MM/yyyy" of a time in milliseconds.
     */
    public static String getDateFromTimeStamp(long time) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(time));
    }

    /**
     * "hh:mm AM/PM" of a time in milliseconds.
     */
    public static String getTimeInAMPMFromTimeStamp(long time) {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(time));
    }

    /**
     * A tap on the field opens a date picker that writes the picked date into it.
     */
    public static void setDatePicker(final Context context, final EditText editText) {
        // Not focusable, so no keyboard opens; the click opens the dialog instead.
        editText.setFocusable(false);
        editText.setOnClickListener(v -> {
            // The picker opens at the field's current date, or at today when the field holds none.
            Calendar c = calendarOf(editText.getText().toString());
            new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                    editText.setText(formatDate(dayOfMonth, month, year)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /**
     * A tap on the field opens a 24-hour time picker that writes "HH:mm" into it.
     */
    public static void setTimePicker(final Context context, final EditText editText) {
        editText.setFocusable(false);
        editText.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // The picker always opens at the current time, whatever the field holds; true selects
            // 24-hour mode.
            new TimePickerDialog(context, (view, hourOfDay, minute) ->
                    editText.setText(pad(hourOfDay) + ":" + pad(minute)),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        });
    }

    /**
     * The start of a range: a picked date after the end date already set is replaced by the end
     * date, so the range never ends before it starts.
     */
    public static void setDatePickerDateFrom(Context context, EditText dateFrom, EditText dateTo) {
        rangePicker(context, dateFrom, dateTo, true);
    }

    /**
     * The end of a range: a picked date before the start date already set is replaced by the
     * start date.
     */
    public static void setDatePickerDateTo(Context context, EditText dateTo, EditText dateFrom) {
        rangePicker(context, dateTo, dateFrom, false);
    }

    private static void rangePicker(final Context context, final EditText field, final EditText other, final boolean isStart) {
        field.setFocusable(false);
        field.setOnClickListener(v -> {
            Calendar c = calendarOf(field.getText().toString());
            new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                // Both dates are at midnight, so picking the same day as the other field is never
                // outside the range.
                Date picked = getDateObjectFromInt(dayOfMonth, month, year);
                Date bound = getDateObjectFromString(other.getText().toString());
                // An empty or unparseable other field sets no bound; for a start a later pick is
                // outside, for an end an earlier one.
                boolean outside = bound != null && (isStart ? picked.after(bound) : picked.before(bound));
                // An outside pick copies the other field's text, e.g. an end of 10/05 and a picked
                // start of 12/05 leave the start at 10/05.
                field.setText(outside ? other.getText().toString() : formatDate(dayOfMonth, month, year));
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /**
     * Falls back to now when the text is no date, so the picker opens at today.
     */
    private static Calendar calendarOf(String date) {
        Calendar calendar = Calendar.getInstance();
        Date parsed = getDateObjectFromString(date);
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        return calendar;
    }
}
