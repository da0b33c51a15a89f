/*
 * Draws a group icon stretched over the drawable's bounds. A background colour is also picked from
 * the name, by hashing it into a palette of twelve colours.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public final class GroupAvatarDrawable extends Drawable {

    private static final int BG_COLORS[] = { R.color.zm_abbr_avatar_bg_1,
            R.color.zm_abbr_avatar_bg_2, R.color.zm_abbr_avatar_bg_3,
            R.color.zm_abbr_avatar_bg_4, R.color.zm_abbr_avatar_bg_5,
            R.color.zm_abbr_avatar_bg_6, R.color.zm_abbr_avatar_bg_7,
            R.color.zm_abbr_avatar_bg_8, R.color.zm_abbr_avatar_bg_9,
            R.color.zm_abbr_avatar_bg_10, R.color.zm_abbr_avatar_bg_11,
            R.color.zm_abbr_avatar_bg_12 };

    private int bgColor = 0xff4a4c4e;
    private final Drawable groupIcon;
    
    private GroupAvatarDrawable(String name) {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        bgColor = pickBackgroundColor(app, name);        
        groupIcon = app.getResources().getDrawable(R.drawable.zm_ic_avatar_group);
    }

    /**
     * Adds character codes modulo 12. For "AB": 65 % 12 = 5, then (5 + 66) % 12 = 11, giving
     * zm_abbr_avatar_bg_12. A null or empty name gives index 0.
     */
    private static int pickBackgroundColor(Context context, String name) {
        int i, idx = 0;
        if (name != null) {
            for (i = 0; i < name.length(); i++) {
                idx = (idx + name.charAt(i)) % 12;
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
        Rect rect = getBounds();
        groupIcon.setBounds(rect);
        groupIcon.draw(canvas);
    }

    /**
     * Alpha and colour filter are ignored; the icon always draws as it is.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

}
