// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): date and time formatting in the user's locale.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Calendar;

public class ZmTimeUtils {
    public static String formatTime(Context context, long time) {
        return DateFormat.getTimeFormat(context).format(time);
    }

    public static String formatDate(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public static String formatDateWithYear(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /** Calendar days from 'from' to 'to' (1: to is the next day). */
    public static int dateDiff(long to, long from) {
        return (int) ((startOfDay(to) - startOfDay(from)) / DateUtils.DAY_IN_MILLIS);
    }

    public static boolean isYesterday(long time) {
        return dateDiff(time, System.currentTimeMillis()) == -1;
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 12); // noon: daylight-saving days still divide evenly
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
