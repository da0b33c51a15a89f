/*
 * Immutable holder: every unit is fixed in the constructor and only read through the getters. The
 * constructor takes the units smallest first (sec, min, hour, day, month, year), so arguments
 * passed in the wrong order still compile.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet;

/**
 * A span (or a point) of time split into its units, as TimeSheetHelper counts them.
 */
public class TimeModel {
    private final long sec, min, hour, day, month, year;

    public TimeModel(long sec, long min, long hour, long day, long month, long year) {
        this.sec = sec;
        this.min = min;
        this.hour = hour;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public long getSec() {
        return sec;
    }

    public long getMin() {
        return min;
    }

    public long getHour() {
        return hour;
    }

    public long getDay() {
        return day;
    }

    public long getMonth() {
        return month;
    }

    public long getYear() {
        return year;
    }
}
