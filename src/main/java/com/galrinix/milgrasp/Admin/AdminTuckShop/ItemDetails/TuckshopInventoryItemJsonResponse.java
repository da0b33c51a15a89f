/*
 * Gson target for the reply to an item update, mapping the error flag and the message text.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an item update: whether it failed, and the server's message.
 */
public class TuckshopInventoryItemJsonResponse {
    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;

}
