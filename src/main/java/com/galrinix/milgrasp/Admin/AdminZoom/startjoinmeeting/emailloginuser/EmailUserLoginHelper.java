/*
 * Signs in to a meeting account by handing the e-mail and password to the SDK. The call returns at
 * once, and the actual result arrives later through UserLoginCallback.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.emailloginuser;

import us.zoom.sdk.ZoomSDK;

/**
 * Signs in to the meeting SDK with a meeting account's e-mail and password; the result reaches the
 * screens through UserLoginCallback.
 */
public class EmailUserLoginHelper {

    private static EmailUserLoginHelper instance;

    public static synchronized EmailUserLoginHelper getInstance() {
        if (instance == null) instance = new EmailUserLoginHelper();
        return instance;
    }

    /** 0 when the sign-in started, else the SDK's refusal (not started, or already signing in). */
    public int login(String userName, String password) {
        return ZoomSDK.getInstance().loginWithZoom(userName, password);
    }
}
