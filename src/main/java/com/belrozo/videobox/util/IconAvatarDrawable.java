/*
 * Fills the canvas with a colour picked from the name and draws the given icon centred over it at
 * three fifths of the width. The colour is a character-code sum modulo the palette size, so the
 * same name always gets the same colour.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public final class IconAvatarDrawable extends Drawable {
    private static final String TAG = "IconAvatarDrawable";
    private static final int[] BG_COLORS = {R.color.zm_abbr_avatar_bg_1,
            R.color.zm_abbr_avatar_bg_2, R.color.zm_abbr_avatar_bg_3,
            R.color.zm_abbr_avatar_bg_4, R.color.zm_abbr_avatar_bg_5,
            R.color.zm_abbr_avatar_bg_6, R.color.zm_abbr_avatar_bg_7,
            R.color.zm_abbr_avatar_bg_8, R.color.zm_abbr_avatar_bg_9,
            R.color.zm_abbr_avatar_bg_10, R.color.zm_abbr_avatar_bg_11,
            R.color.zm_abbr_avatar_bg_12};
    private int bgColor = 0xff4a4c4e;

    private ColorFilter colorFilter;

    private Drawable icon;
    private int alpha = -1;

    public IconAvatarDrawable(Drawable icon, String name) {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        bgColor = pickBackgroundColor(app, name);
        this.icon = icon;
    }

    private static int pickBackgroundColor(Context context, String name) {
        int i;
        int idx = 0;
        if (name != null) {
            for (i = 0; i < name.length(); i++) {
                // For "Bo": 66 % 12 = 6, then (6 + 111) % 12 = 9, giving zm_abbr_avatar_bg_10.
                idx = (idx + name.charAt(i)) % BG_COLORS.length;
            }
        }
        return context.getResources().getColor(BG_COLORS[idx]);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bound = getBounds();
        int left = bound.left;
        int top = bound.top;
        int width = bound.width();

        // drawColor fills the canvas's whole current clip area, not just the bounds.
        canvas.drawColor(bgColor);

        // the icon takes three fifths of the width, centered
        int childSize = width * 3 / 5;
        if (icon != null) {
            // For width 100: childSize 60, l=20, r=80, so the icon spans left+20 to left+80 and
            // top+20 to top+80. The width serves for both axes.
            int l = (width - childSize) / 2;
            int r = (width + childSize) / 2;
            icon.setBounds(left + l, top + l, left + r, top + r);
            icon.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        colorFilter = cf;
    }

}
