/*
 * Gson maps the CHECKSUMHASH key of the reply onto checksumHash, which stays null if that key is
 * absent.
 */
package com.galrinix.milgrasp.Admin.AdminFee;

import com.google.gson.annotations.SerializedName;

/**
 * The school server's signature of a Paytm payment request (getChecksum), which the payment is
 * started with.
 */
public class ChecksumModel {

    @SerializedName("CHECKSUMHASH")
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }
}
