// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): file and intent type helpers.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ZmMimeTypeUtils {
    /** Whether an app can open web links. */
    public static boolean hasBrowserApp(Context context) {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE);
        return !context.getPackageManager().queryIntentActivities(browse, 0).isEmpty();
    }
}
