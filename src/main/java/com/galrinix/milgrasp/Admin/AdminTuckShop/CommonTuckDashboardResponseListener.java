/*
 * Callback contract that delivers a success flag together with the list of tuck shop items that
 * were fetched.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import java.util.List;

/**
 * Hands the till the items of a warehouse and category once they are fetched (null when none came).
 */
public interface CommonTuckDashboardResponseListener {
    void oncategoryRecieved(Boolean isRecieved, List<TuckShopItem> data);
}
