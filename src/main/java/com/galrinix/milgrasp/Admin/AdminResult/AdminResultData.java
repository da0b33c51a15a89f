/*
 * Holds one name, readable through getName.
 */
package com.galrinix.milgrasp.Admin.AdminResult;

/** One row of the staff result list: the student's name. */
public class AdminResultData {
    private String name;

    public String getName() {
        return name;
    }
}
