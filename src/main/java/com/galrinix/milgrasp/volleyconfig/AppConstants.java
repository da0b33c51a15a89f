/*
 * Holds one tag string, passed to VolleySingleton.addToRequestQueue so the requests carrying it
 * can be cancelled together.
 */
package com.galrinix.milgrasp.volleyconfig;

/**
 * Tags of Volley requests that a screen may cancel as a group.
 */
public class AppConstants {
    public static String security_REQUEST_TAG = "security_request";
}
