/*
 * Starts the meeting SDK with fixed settings, the "zoom.us" domain and logging off. The result
 * goes to the caller's callback, because InitAuthSDKCallback is the SDK's initialise listener.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.initsdk;

import android.content.Context;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;

/**
 * Starts the meeting SDK for the online-class screens and hands the result to their callback.
 */
public class InitAuthSDKHelper {

    private static InitAuthSDKHelper instance;

    public static synchronized InitAuthSDKHelper getInstance() {
        if (instance == null) instance = new InitAuthSDKHelper();
        return instance;
    }

    /**
     * The SDK reports asynchronously through callback.onZoomSDKInitializeResult.
     */
    public void initSDK(Context context, InitAuthSDKCallback callback) {
        ZoomSDKInitParams params = new ZoomSDKInitParams();
        params.domain = "zoom.us";
        params.enableLog = false;
        ZoomSDK.getInstance().initialize(context, callback, params);
    }
}
