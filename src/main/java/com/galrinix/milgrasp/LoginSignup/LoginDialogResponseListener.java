/*
 * Callback that hands the other-device dialog's choice to its caller.
 */
package com.galrinix.milgrasp.LoginSignup;

/**
 * Answer of the "already logged in on another device" dialog: "stay" or "leave".
 */
public interface LoginDialogResponseListener {
    void onLoginDialogResponseRecieved(String selectedValue);
}
