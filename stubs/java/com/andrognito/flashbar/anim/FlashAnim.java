// Stand-in for com.andrognito.flashbar (library not served): where a flashbar's enter/exit animation is built.
package com.andrognito.flashbar.anim;

import android.content.Context;

public class FlashAnim {
    private FlashAnim() { }

    public static FlashAnim with(Context context) { return new FlashAnim(); }

    public FlashAnimBarBuilder animateBar() { return new FlashAnimBarBuilder(); }
}
