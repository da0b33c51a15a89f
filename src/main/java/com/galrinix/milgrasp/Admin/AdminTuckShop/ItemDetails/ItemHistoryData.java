/*
 * Immutable value object for one stock history row: every field is set once in the constructor and
 * only read back through getters.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

/**
 * One entry of an item's stock history: the item (picture, name, code), who added the stock, and when.
 */
public class ItemHistoryData {
    /**
     * All five values are kept as text, date included, and the adapter shows them exactly as they
     * were handed in, with no formatting.
     */
    private final String item_pic, item_name, item_code, assigned_by, date;

    public ItemHistoryData(String item_pic, String item_name, String item_code, String assigned_by, String date) {
        this.item_pic = item_pic;
        this.item_name = item_name;
        this.item_code = item_code;
        this.assigned_by = assigned_by;
        this.date = date;
    }

    public String getItem_pic() {
        return item_pic;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getAssigned_by() {
        return assigned_by;
    }

    public String getDate() {
        return date;
    }
}
