/*
 * Success callback with three results, as strings or lists; implementers define both overloads.
 */
package com.galrinix.milgrasp.Common;

import java.util.List;

public interface CommonResponseListenerThreeId {

    void onResponseRecieved(Boolean success, String response, String response2,String response3);
    void onResponseRecieved(Boolean success, List<String> response,List<String> response2,List<String> response3);
}
