/*
 * Callback through which FileAdapter reports each year change between rows.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.Event_list;

public interface Year {
    void change(String run_year);
}
