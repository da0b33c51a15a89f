package com.galrinix.milgrasp.Admin.Annualcalendar.Model;

/** A calendar's event list as the calendar service returns it ({"items":[...]}). */
public class MyPojo {

    private Items[] items;

    public Items[] getItems() {
        return items;
    }
}
