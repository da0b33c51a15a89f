/*
 * Gives the whole number of days between two dates, in either order, dropping any part of a day,
 * e.g. 47 hours apart gives 1.
 */
package com.galrinix.milgrasp.Common;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CommonDaysBetween {

    /**
     * Whole days between two instants, whichever comes first.
     */
    public static long daysBetween(Date first, Date second) {
        return TimeUnit.MILLISECONDS.toDays(Math.abs(first.getTime() - second.getTime()));
    }
}
