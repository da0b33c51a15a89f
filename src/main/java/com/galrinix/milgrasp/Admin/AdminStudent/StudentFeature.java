/*
 * Holds one title string that can be read with getTitle and replaced with setTitle.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

public class StudentFeature {
    private String f_title;

    public StudentFeature(String title) {
        this.f_title = title;
    }


    public String getTitle() {
        return f_title;
    }

    public void setTitle(String name) {
        this.f_title = name;
    }
}
