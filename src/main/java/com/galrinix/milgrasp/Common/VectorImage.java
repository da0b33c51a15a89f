/*
 * Renders a drawable resource onto a new ARGB_8888 bitmap sized by the drawable's intrinsic
 * dimensions.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class VectorImage {

    /**
     * The drawable (a vector or any other kind) drawn into a bitmap of its own size.
     */
    public static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // A drawable without an intrinsic size reports -1, and createBitmap rejects sizes below 1,
        // so each side is at least 1 pixel; a 24x24 vector gives a 24x24 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
