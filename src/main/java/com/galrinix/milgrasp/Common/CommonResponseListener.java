/*
 * Callback that reports success plus a list of string results.
 */
package com.galrinix.milgrasp.Common;

import java.util.List;

public interface CommonResponseListener {
    void onResponseReceived(Boolean success, List<String> response);
}
