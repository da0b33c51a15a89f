// Stand-in for com.github.vipulasri.timelineview (library not served): a marker with the line above and below.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0, BEGIN = 1, END = 2, ONLYONE = 3;

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int lineType = NORMAL;

    public TimelineView(Context context) { this(context, null); }

    public TimelineView(Context context, AttributeSet attrs) {
        // Only the base View reads attrs here; the library's TimelineView also takes its marker,
        // marker size, line colours and line width from them.
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        line.setColor(Color.GRAY);
        line.setStrokeWidth(2 * dp);
        dot.setColor(Color.GRAY);
    }

    /** NORMAL, BEGIN (no line above), END (no line below) or ONLYONE (no lines). */
    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker != null ? marker.mutate() : null;
        invalidate();
    }

    public void setMarkerColor(int color) {
        dot.setColor(color);
        if (marker != null) marker.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(w, Math.min(h, (int) (20 * getResources().getDisplayMetrics().density)));
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        if (lineType == NORMAL || lineType == END) canvas.drawLine(cx, 0, cx, cy - size / 2f, line);
        if (lineType == NORMAL || lineType == BEGIN) canvas.drawLine(cx, cy + size / 2f, cx, getHeight(), line);
        if (marker != null) {
            marker.setBounds((int) (cx - size / 2f), (int) (cy - size / 2f), (int) (cx + size / 2f), (int) (cy + size / 2f));
            marker.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, size / 2f, dot);
        }
    }
}
