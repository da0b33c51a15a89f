/*
 * Serializable so a coupon can travel in an intent extra; the detail screen reads it with
 * getSerializableExtra. Only coupon_selectedFlag is left out of the constructor.
 */
package datamodels;

import java.io.Serializable;

/** A coupon the merchant offers with the payment; selected coupons are sent with it by id. */
public class CouponDataModel implements Serializable {
    public String coupon_id;
    public String coupon_brand;
    public String coupon_offer_title;
    public String coupon_description;
    public String coupon_expiry;
    public String coupon_image_location;
    /**
     * A whole number that the detail screen shows after the rupees string, for example "250".
     */
    public int coupon_price;
    /**
     * Not set by the constructor, so it starts at 0 until changed.
     */
    public int coupon_selectedFlag;

    public CouponDataModel(String coupon_id, String coupon_brand, String coupon_offer_title, String coupon_description,
                           String coupon_expiry, String coupon_image_location, int coupon_price) {
        this.coupon_id = coupon_id;
        this.coupon_brand = coupon_brand;
        this.coupon_offer_title = coupon_offer_title;
        this.coupon_description = coupon_description;
        this.coupon_expiry = coupon_expiry;
        this.coupon_image_location = coupon_image_location;
        this.coupon_price = coupon_price;
    }
}
