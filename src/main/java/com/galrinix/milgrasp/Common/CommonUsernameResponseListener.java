/*
 * Callback giving a Boolean flag together with the current username string.
 */
package com.galrinix.milgrasp.Common;

public interface CommonUsernameResponseListener {
    void onResponseReceived(Boolean aBoolean,String current_username);
}
