// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): accessibility helpers.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public class ZmAccessibilityUtils {
    public static boolean isSpokenFeedbackEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isEnabled() && am.isTouchExplorationEnabled();
    }

    public static void announceForAccessibilityCompat(View view, CharSequence text) {
        if (view != null) view.announceForAccessibility(text);
    }
}
