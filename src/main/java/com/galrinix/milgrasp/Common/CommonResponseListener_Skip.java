/*
 * Callback that carries only a success flag, with no response data.
 */
package com.galrinix.milgrasp.Common;

public interface CommonResponseListener_Skip {

    void onResponseRecieved(Boolean success);
}
