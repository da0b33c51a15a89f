/*
 * Fixed pair of a label and its count, both kept as the strings given, so the count is shown as
 * text and never computed with.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

/**
 * One user type with its number of app users, a row of the counts list.
 */
public class AppUserCountData {

    private final String name;
    private final String count;

    public AppUserCountData(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
