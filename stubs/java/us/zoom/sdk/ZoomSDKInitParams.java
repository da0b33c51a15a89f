// Stand-in for the meeting SDK's start-up parameters.
package us.zoom.sdk;

/**
 * This stub has only domain and enableLog, while the SDK's params also carry the app's
 * credentials, such as jwtToken.
 */
public class ZoomSDKInitParams {
    public String domain;
    public boolean enableLog;
}
