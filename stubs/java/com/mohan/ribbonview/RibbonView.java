// Stand-in for com.mohan.ribbonview (library not served): a text label drawn on a ribbon in the fill colour.
package com.mohan.ribbonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

public class RibbonView extends TextView {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RibbonView(Context context) { this(context, null); }

    public RibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xFF1E88E5);
        setTextColor(Color.WHITE);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad * 2, pad, pad * 3, pad);
    }

    public void setRibbonFillColor(int color) {
        fill.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), notch = h / 3;
        Path band = new Path();
        band.moveTo(0, 0);
        band.lineTo(w, 0);
        band.lineTo(w - notch, h / 2);
        band.lineTo(w, h);
        band.lineTo(0, h);
        band.close();
        canvas.drawPath(band, fill);
        super.onDraw(canvas);
    }
}
