/*
 * Success callback with two results, as strings or lists; implementers define both overloads.
 */
package com.galrinix.milgrasp.Common;

import java.util.List;

public interface CommonResponseListenerTwoId {

    void onResponseRecieved(Boolean success, String response, String response2);
    void onResponseRecieved(Boolean success, List<String> response,List<String> response2);
}
