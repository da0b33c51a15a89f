/*
 * Draws a wrapped drawable clipped to a rounded rectangle, or in circular mode to a centered
 * square with rounded corners, then strokes the same outline in strokeColor. Stroke width, corner
 * radius and color are read at draw time. maxWidth and maxHeight reshape the intrinsic size: the
 * short side equals the smaller of the two, and the long side keeps the child's aspect ratio.
 */
package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.androidlib.utils.ZmUIUtils;

public final class RoundedInsetDrawable extends InsetDrawable {

    private float cornerRadius = 0f;
    private int strokeColor = Color.WHITE;
    private boolean circular = true;
    private int maxWidth = 0;
    private int maxHeight = 0;
    private int strokeWidth;

    /**
     * width and height become the size limits; 0 for either leaves the child's own intrinsic size.
     */
    public RoundedInsetDrawable(@NonNull Drawable drawable, float cornerRadius, int strokeColor,
                                boolean circular, int width, int height, int strokeWidth) {
        super(drawable, 0);
        setCornerRadius(cornerRadius);
        setStrokeColor(strokeColor);
        setStrokeWidth(strokeWidth);
        this.circular = circular;
        this.maxWidth = width;
        this.maxHeight = height;
        this.strokeWidth = strokeWidth;
    }

    /**
     * Defaults to circular mode, no size limit and a 1 dp stroke.
     */
    private RoundedInsetDrawable(@NonNull Drawable drawable, float cornerRadius, int strokeColor) {
        this(drawable, cornerRadius, strokeColor, true, 0, 0,
                ZmUIUtils.dip2px(VideoBoxApplication.getInstance(), 1));
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    private void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * Returns true when either limit changed.
     */
    private boolean updateSize(int width, int height) {
        boolean ret = false;
        if (maxWidth != width) {
            maxWidth = width;
            ret = true;
        }
        if (maxHeight != height) {
            maxHeight = height;
            ret =  true;
        }

        return ret;
    }

    @Override
    public int getIntrinsicWidth() {
        // Example: a child of 400x200 with limits 100x150 gives size 100. Since the child is
        // wider, the width becomes 400*100/200 = 200, and getIntrinsicHeight returns 100.
        if (maxWidth > 0 && maxHeight > 0) {
            int size = Math.min(maxWidth, maxHeight);
            if (super.getIntrinsicWidth() > super.getIntrinsicHeight()) {
                return super.getIntrinsicWidth() * size / super.getIntrinsicHeight();
            } else {
                return size;
            }
        }

        return super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        if (maxWidth > 0 && maxHeight > 0) {
            int size = Math.min(maxWidth, maxHeight);
            // Mirrors getIntrinsicWidth: the taller side is scaled by the child's aspect ratio and
            // the shorter side equals size.
            if (super.getIntrinsicWidth() < super.getIntrinsicHeight()) {
                return super.getIntrinsicHeight() * size / super.getIntrinsicWidth();
            } else {
                return size;
            }
        }
        return super.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect originBounds = getBounds();

        Rect bounds = new Rect(originBounds.left, originBounds.top,
                originBounds.right, originBounds.bottom);
        // Insetting by the full stroke width keeps the stroke, which is centered on the outline,
        // inside the bounds.
        bounds.inset(strokeWidth, strokeWidth);

        RectF rectF = new RectF(bounds);

        if (circular) {
            // 如果需要默认实现圆角，那么在这里将裁剪一个正方形，再交给外面
            float maxChordLength = Math.min(rectF.width(), rectF.height());
            // Example: after the inset, a 196x96 rect gives a 96 side, deltaX 50 and deltaY 0.
            float deltaX = (rectF.width() - maxChordLength) / 2;
            float deltaY = (rectF.height() - maxChordLength) / 2;

            // 裁剪出一个最大的正方形，方便圆角满屏
            rectF.inset(deltaX, deltaY);
        }

        // cornerRadius is a fraction of the rect being rounded (the squared rect in circular mode).
        // A value of 0.5 on a square gives a full circle.
        float xRadius = cornerRadius * rectF.width();
        float yRadius = cornerRadius * rectF.height();

        Path path = new Path();
        path.addRoundRect(rectF, xRadius, yRadius, Path.Direction.CCW);

        // save and restore limit the clip to the child's drawing, so the stroke drawn afterwards
        // is not clipped and shows on both sides of the outline.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, paint);
    }
}
