/*
 * A span that draws a fixed string in place of the characters it covers, whatever they are.
 */
package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 用固定文本替换原内容的区间片
 * 
 */
public final class TextSpan extends ReplacementSpan {
    private String text;

    public TextSpan(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copies the paint's font metrics so the line keeps the height of the surrounding
            // text.
            paint.getFontMetricsInt(fm);
        }
        // Width comes from the replacement string; start and end are ignored.
        return (int) paint.measureText(this.text, 0, this.text.length());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(this.text, 0, this.text.length(), x, y, paint);
    }
}
