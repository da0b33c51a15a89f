/*
 * Lets a loader hand its two lists back to the screen that asked, or report that loading failed.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.Common;

import java.util.List;

/** Told when a spinner loader has its two parallel lists (names and ids) or has failed. */
public interface CommonTPResponseListener {

    void onResponseReceived(Boolean isReceived, List<String> response, List<String> response2);
}
