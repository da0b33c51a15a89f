/*
 * Callback for a third-party apps request, giving a status flag and the list of app records
 * received.
 */
package com.galrinix.milgrasp.ThirdPartyApps;

import java.util.List;

public interface ThirdPartyAppsResponseListener {
    void onDataReceived(Boolean taskStatus, List<ThirdPartyAppsData> aryJsonObject);
}
