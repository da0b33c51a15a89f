/*
 * Callback that delivers a success flag and a single string response.
 */
package com.galrinix.milgrasp.Common;

public interface CommonResponseStringListener {
    void onResponseRecieved(Boolean success, String response);
}
