/*
 * Turns a timestamp into a relative phrase by comparing it with the current clock and picking the
 * first band the difference falls under.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC;

/**
 * "Last seen" wording of the chat screen: how long ago a time in milliseconds (or seconds) was;
 * null for a time that is not in the past.
 */
public class ICGetTimeAgo {

    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    public static String getTimeAgo(long time) {
        // Values below 10^12 are taken as seconds and scaled; for example, 5,000 becomes 5,000,000
        // ms.
        if (time < 1000000000000L) {
            time *= 1000; // given in seconds
        }
        long now = System.currentTimeMillis();
        if (time > now || time <= 0) {
            return null;
        }
        long diff = now - time;
        if (diff < MINUTE) {
            return "just now";
        } else if (diff < 2 * MINUTE) {
            return "a minute ago";
        } else if (diff < HOUR) {
            // Integer division: a 150,000 ms gap gives "2 minutes ago".
            return diff / MINUTE + " minutes ago";
        } else if (diff < 2 * HOUR) {
            return "an hour ago";
        } else if (diff < DAY) {
            return diff / HOUR + " hours ago";
        } else if (diff < 2 * DAY) {
            return "yesterday";
        }
        return diff / DAY + " days ago";
    }
}
