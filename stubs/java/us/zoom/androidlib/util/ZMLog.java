// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): logging.
package us.zoom.androidlib.util;

import android.util.Log;

public class ZMLog {
    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void e(String tag, Throwable t, String msg, Object... args) {
        Log.e(tag, args.length == 0 ? msg : String.format(msg, args), t);
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, args.length == 0 ? msg : String.format(msg, args));
    }
}
