/*
 * Turns epoch-millisecond timestamps into display strings. formatRelativeDateTime picks a today,
 * tomorrow or yesterday template from the day difference, and otherwise uses a date-plus-time
 * template whose date part comes from formatDateWithOptionalYear. formatRelativeDay returns a day
 * label with no time, and the private helpers only forward to these or to ZmTimeUtils.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.HashMap;

import us.zoom.androidlib.utils.ZmTimeUtils;
import us.zoom.template.Template;
import us.zoom.videomeetings.R;

public final class DateTimeUtil {
    /**
     * Gives the clock time only, with no date part.
     */
    private static String formatTimeOfDay(Context context, long timestamp) {
        return ZmTimeUtils.formatTime(context, timestamp);
    }

    public static String formatDateWithOptionalYear(Context context, long timestamp, boolean showYear) {
        return showYear ? ZmTimeUtils.formatDateWithYear(context, timestamp) : ZmTimeUtils.formatDate(context, timestamp);
    }

    /**
     * Turns on the relative-day wording.
     */
    private static String formatDateTimeDefault(Context context, long timestamp, boolean shortForm) {
        return formatRelativeDateTime(context, timestamp, shortForm, true);
    }

    public static String formatRelativeDateTime(Context context, long when, boolean shortForm, boolean useRelativeDiffString) {
        if (useRelativeDiffString) {
            // Day difference between the timestamp and the current clock. A value of 0, 1 or -1
            // picks the today, tomorrow or yesterday template, and any other value falls through
            // to the full date.
            int diff = ZmTimeUtils.dateDiff(when, System.currentTimeMillis());
            if (diff == 0) {
                HashMap<String, String> arg = new HashMap<>();
                arg.put("time", ZmTimeUtils.formatTime(context, when));
                return new Template(context.getString(R.string.zm_today_time)).format(arg);
            }
            if (diff == 1) {
                HashMap<String, String> arg = new HashMap<>();
                arg.put("time", ZmTimeUtils.formatTime(context, when));
                return new Template(context.getString(R.string.zm_tomorrow_time)).format(arg);
            }
            if (diff == -1) {
                HashMap<String, String> arg = new HashMap<>();
                arg.put("time", ZmTimeUtils.formatTime(context, when));
                return new Template(context.getString(R.string.zm_yesterday_time)).format(arg);
            }
        }
        // Reached when relative wording is off or the day is more than one away. shortForm is
        // passed on as showYear, so true adds the year to the date part.
        HashMap<String, String> arg = new HashMap<>();
        arg.put("date", formatDateWithOptionalYear(context, when, shortForm));
        arg.put("time", ZmTimeUtils.formatTime(context, when));
        return new Template(context.getString(R.string.zm_date_time)).format(arg);
    }

    public static String formatRelativeDay(Context context, long millisec) {
        // Today is checked with the platform's DateUtils, but yesterday goes through ZmTimeUtils.
        if (DateUtils.isToday(millisec)) {
            return context.getString(R.string.zm_today_85318);
        }

        if (ZmTimeUtils.isYesterday(millisec)) {
            return context.getString(R.string.zm_yesterday_85318);
        }

        // Any other day is shown as a numeric date that always includes the year.
        return DateUtils.formatDateTime(context, millisec, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
    }

    private static String formatClock(Context context, long millisec) {
        return ZmTimeUtils.formatTime(context, millisec);
    }

}
