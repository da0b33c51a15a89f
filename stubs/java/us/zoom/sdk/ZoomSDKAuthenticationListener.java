// Stand-in for the meeting SDK's listener of sign-in and sign-out results.
package us.zoom.sdk;

public interface ZoomSDKAuthenticationListener {
    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);
}
