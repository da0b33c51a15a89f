/*
 * Draws a string as a drawable. The constructor fixes the text, font, size and color and builds a
 * centered StaticLayout whose width is the text's measured width. The intrinsic size is that
 * layout plus vertical padding. Alpha and a color filter are stored and applied to the paint each
 * time draw runs.
 */
package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Drawable that draws text through a StaticLayout.
 */
public final class TextDrawable2 extends Drawable {
    private TextPaint textPaint;
    private StaticLayout layout;

    private String text;
    private Typeface typeface; // 字体
    private float textSize;
    private int textColor;

    private int alpha = -1;
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private ColorFilter colorFilter;

    public TextDrawable2(String text, Typeface typeface, float textSize, int color) {
        this.text = text == null ? "" : text;
        this.typeface = typeface;
        this.textSize = textSize;
        this.textColor = color;

        // font
        textPaint = new TextPaint();
        if (this.typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        textPaint.setAntiAlias(true);

        // 计算宽度
        int layoutWidth = (int) (StaticLayout.getDesiredWidth(this.text, textPaint) + 0.5f);
        // layoutWidth adds 0.5 before the cast to round the measured width, so 41.6 becomes 42
        // rather than 41, which would be narrower than the text.
        this.layout = new StaticLayout(this.text, this.textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
    }

    /**
     * Only vertical padding can be set; left and right are reset to zero.
     */
    public void setPadding(int top, int bottom) {
        this.paddingLeft = 0;
        this.paddingTop = top;
        this.paddingRight = 0;
        this.paddingBottom = bottom;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.paddingLeft + this.layout.getWidth() + this.paddingRight;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.paddingTop + this.layout.getHeight() + this.paddingBottom;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only stored; the paint picks it up on the next draw.
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.colorFilter = cf;
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.colorFilter != null) {
            this.textPaint.setColorFilter(this.colorFilter);
        }

        // Color is set before alpha because setColor also replaces the paint's alpha with the
        // color's own.
        this.textPaint.setColor(this.textColor);
        this.textPaint.setAlpha(this.alpha);
        canvas.save();
        // Shifts the origin so the layout starts below the top padding.
        canvas.translate(this.paddingLeft, this.paddingTop);
        this.layout.draw(canvas);
        canvas.restore();
    }
}
