/*
 * Mutable holder filled through setters by whoever builds the legend. per is kept as display text,
 * so any share is formatted before it is set, and color is stored as an int colour value.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.DashboardTab;

/**
 * One legend entry of a pie chart drawn beside it: the slice's colour, its share as text and its
 * title.
 */
public class LegendM {

    private int color;
    private String per;
    private String title;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getPer() {
        return per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
