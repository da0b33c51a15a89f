/*
 * Immutable value built once from four strings and read through getters. The price and date stay
 * text, so any sorting or totalling must parse them first, and pic is held exactly as given.
 */
package com.galrinix.milgrasp.Student.StudentTuckshop;

/** One tuck-shop purchase: item name, purchase date, price and the item's picture. */
public class StudentTuckshopData {
    private final String name;
    private final String pursuedDate;
    private final String price;
    private final String pic;

    public StudentTuckshopData(String name, String pursuedDate, String price, String pic) {
        this.name = name;
        this.pursuedDate = pursuedDate;
        this.price = price;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public String getPursuedDate() {
        return pursuedDate;
    }

    public String getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }
}
