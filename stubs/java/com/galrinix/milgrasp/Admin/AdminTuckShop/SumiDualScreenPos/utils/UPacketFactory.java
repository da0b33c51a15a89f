// Stand-in for the customer-display (second-screen) SDK of the dual-screen till: no second screen is attached here.
// Builds the display commands the till sends; only the one it calls is here.
package com.galrinix.milgrasp.Admin.AdminTuckShop.SumiDualScreenPos.utils;

import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;

public class UPacketFactory {

    /** Asks the display app to delete the folder of files (pictures) the till sent it earlier. */
    public static DataPacket remove_folders(String packageName, String folder, ISendCallback callback) {
        JSONObject command = new JSONObject();
        try {
            command.put("dataModel", "REMOVE_FOLDERS");
            command.put("data", folder);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new DataPacket(packageName, command.toString(), callback);
    }
}
