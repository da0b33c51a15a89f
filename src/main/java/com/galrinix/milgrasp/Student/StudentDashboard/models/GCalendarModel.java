/*
 * Holds one calendar date string and the Item for that day, whose only value is a summary text.
 * getItems returns null when no Item was set.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.models;

/** One day of the school calendar card ("yyyy-MM-dd") and its event, if any. */
public class GCalendarModel {
    private String date;
    public Item items;

    public String getDate() {
        return date;
    }

    public Item getItems() {
        return items;
    }

    /** The event of the day. */
    public static class Item {
        private String summary;

        public String getSummary() {
            return summary;
        }
    }
}
