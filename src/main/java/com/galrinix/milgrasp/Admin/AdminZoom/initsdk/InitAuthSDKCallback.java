/*
 * Lets a screen receive the SDK start-up result (inherited) and an identity-expired notice.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.initsdk;

import us.zoom.sdk.ZoomSDKInitializeListener;

/**
 * Screen side of the meeting SDK start-up (InitAuthSDKHelper): the start-up result, and the notice
 * that the signed-in identity expired.
 */
public interface InitAuthSDKCallback extends ZoomSDKInitializeListener {

    void onZoomAuthIdentityExpired();
}
