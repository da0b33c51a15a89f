// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): string helpers.
package us.zoom.androidlib.utils;

public class ZmStringUtils {
    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }
}
