/*
 * Callback getmomid invokes once the first record's views are filled.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

interface Momdata {
    void getmomdata(Mommodel timetable);
}
