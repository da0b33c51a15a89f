/*
 * Tells JSON apart from other text before a reply is parsed, by trying org.json's object parser
 * and then its array parser.
 */
package com.galrinix.milgrasp.Common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonJSONParser {

    /**
     * Whether the text is a JSON object or array (a server error page is not).
     */
    public static boolean isJSONValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            // The parsed object is discarded; only whether the constructor throws matters.
            new JSONObject(text);
            return true;
        } catch (JSONException notObject) {
            try {
                // Reached only when the object parse fails, for example on text that starts with
                // '['.
                new JSONArray(text);
                return true;
            } catch (JSONException notArray) {
                return false;
            }
        }
    }
}
