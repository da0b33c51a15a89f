// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): draws a chart's data, highlights and values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {

    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        // The highlight paint is a translucent black fill here. MPAndroidChart's data renderer
        // starts with an orange stroke, and each chart type sets its own colour from the data set.
        mHighlightPaint.setColor(Color.BLACK);
        mHighlightPaint.setAlpha(120);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void drawData(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /** What is drawn over the data and highlights, under the values (a pie's hole and centre text). */
    public abstract void drawExtras(Canvas c);

    public abstract void drawValues(Canvas c);

    /** Draws text centred vertically on y. */
    protected static void drawCenteredText(Canvas c, String text, float x, float y, Paint paint) {
        c.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2f, paint);
    }
}
