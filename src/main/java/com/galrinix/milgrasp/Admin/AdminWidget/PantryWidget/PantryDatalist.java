/*
 * Holds the title, taste and food-type texts of one widget row.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.PantryWidget;

public class PantryDatalist {
    public String pic;
    public String title;
    public String taste;
    public String food_type;
}
