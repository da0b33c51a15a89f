/*
 * Relays the meeting SDK's sign-in and sign-out results to whichever screens are registered at
 * that moment. The single instance registers itself with the SDK when it is first requested, so
 * getInstance must be called before a sign-in, or its result is not relayed.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;

/**
 * Passes the meeting SDK's sign-in and sign-out results to the screens that listen while shown
 * (they add themselves in onResume and leave in onPause).
 */
public class UserLoginCallback implements ZoomSDKAuthenticationListener {

    /** What a screen hears about the meeting account. */
    public interface ZoomDemoAuthenticationListener {
        void onZoomSDKLoginResult(long result);

        void onZoomSDKLogoutResult(long result);

        void onZoomIdentityExpired();

        void onZoomAuthIdentityExpired();
    }

    private static UserLoginCallback instance;
    private final List<ZoomDemoAuthenticationListener> listeners = new ArrayList<>();

    /**
     * Private so that the SDK gets only one registration; a second instance would deliver each
     * result twice.
     */
    private UserLoginCallback() {
        ZoomSDK.getInstance().addAuthenticationListener(this);
    }

    public static synchronized UserLoginCallback getInstance() {
        if (instance == null) instance = new UserLoginCallback();
        return instance;
    }

    public void addListener(ZoomDemoAuthenticationListener listener) {
        // A screen that registers twice is kept once, so it hears each result once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ZoomDemoAuthenticationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onZoomSDKLoginResult(long result) {
        // Looping over a copy lets a listener remove itself during the callback without breaking
        // the loop.
        for (ZoomDemoAuthenticationListener l : new ArrayList<>(listeners)) l.onZoomSDKLoginResult(result);
    }

    @Override
    public void onZoomSDKLogoutResult(long result) {
        for (ZoomDemoAuthenticationListener l : new ArrayList<>(listeners)) l.onZoomSDKLogoutResult(result);
    }
}
