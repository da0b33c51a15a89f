/*
 * Callback reporting a new quantity for a tuck shop item, with its price, list position and two
 * strings passed through.
 */
package com.galrinix.milgrasp.CommonResponseListener;

import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem;

public interface QuantityChangeListener {

    void onQuantityChange(String type, int quantity, float price, TuckShopItem item, int position, String timesoldrwo);

}
