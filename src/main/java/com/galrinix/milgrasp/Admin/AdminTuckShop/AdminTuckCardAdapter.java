package com.galrinix.milgrasp.Admin.AdminTuckShop;

import java.util.List;

/**
 * The till's cart. So far only its listener is joined: the order screens hold a cart field, and the
 * cart tells its host the final list of items (AdminTuckShophelperAdapter answers cardListFinal).
 */
public class AdminTuckCardAdapter {

    public interface OnClickSize {
        void cardListFinal(List<TuckShopItem> cardList, String onetime);
    }
}
