/*
 * Gson fills the fields by their serialized names; a key missing from the reply leaves its field
 * null.
 */
package com.galrinix.milgrasp.LoginSignup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the other-device check and push replies: "response" is "loggedin" when the
 * account is in use on another device ("oldtoken" is that device's push token), else "goon".
 */
public class LoginJSONResponse {

    /**
     * Boxed, so a reply without error gives null here, and unboxing that null would throw.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("oldtoken")
    @Expose
    private String oldtoken;
    @SerializedName("usertype")
    @Expose
    private String usertype;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public String getOldtoken() {
        return oldtoken;
    }

    public String getUsertype() {
        return usertype;
    }
}
