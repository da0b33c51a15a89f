/*
 * An immutable pair set once by the constructor. The count is kept as a String, so it is shown as
 * sent and never summed or compared as a number.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

/**
 * One row of the healthcare dashboard's list: a shift (or a class of a shift) and its number of
 * students.
 */
public class HealthcareSectionData {
    private final String name, count;

    public HealthcareSectionData(String name, String count) {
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
