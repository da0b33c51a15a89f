/*
 * Gson fills both fields from the upload reply; there is no setter or constructor, so a missing
 * key leaves success false and message null.
 */
package com.galrinix.milgrasp.SuperAdmin.UploadPhoto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a photo upload (upload_image2): whether it was stored and the server's message.
 */
public class ServerResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
