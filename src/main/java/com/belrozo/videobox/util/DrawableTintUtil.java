/*
 * Loads drawable resources and tints them, either with one color or with a ColorStateList that
 * changes per view state. Both paths wrap the drawable with DrawableCompat and mutate it before
 * setting the tint. They return that wrapped drawable, so callers must use the returned value in
 * place of the one they passed in.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintUtil {
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        drawable = tintDrawableWithColorRes(context, drawable, colorRes);
        return drawable;
    }

    private static Drawable tintDrawableWithColorRes(Context context, Drawable drawable, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        drawable = tintDrawable(drawable, color);
        return drawable;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    private static Drawable getTintedDrawableWithStateList(Context context, int drawableRes, int stateListRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // The state list picks the tint color from the drawable's current state, such as pressed
        // or disabled.
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, stateListRes);
        drawable = tintDrawableWithColorStateList(drawable, colorStateList);
        return drawable;
    }

    private static Drawable tintDrawableWithStateRes(Context context, Drawable drawable, int stateListRes) {
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, stateListRes);
        drawable = tintDrawableWithColorStateList(drawable, colorStateList);
        return drawable;
    }

    private static Drawable tintDrawableWithColorStateList(Drawable drawable, ColorStateList colorStateList) {
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }
}
