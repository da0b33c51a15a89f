// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): draws the bars (plain or stacked), their shadows, highlights and values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected final BarChart mChart;
    protected final Paint mShadowPaint = new Paint();
    private final RectF mBar = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        // The shadow colour is fixed here. MPAndroidChart takes each data set's bar shadow colour,
        // which defaults to this grey.
        mShadowPaint.setColor(Color.rgb(215, 215, 215));
    }

    /** Sets mBar to the part of the bar at x from y value `from` to `to`, grown by the animation phase. */
    private void barRect(float x, float from, float to) {
        float half = mChart.getData().getBarWidth() / 2f;
        float phase = mAnimator.getPhaseY();
        float top = mChart.toPixelY(Math.max(from, to) * phase, mChart.getAxisLeft());
        float bottom = mChart.toPixelY(Math.min(from, to) * phase, mChart.getAxisLeft());
        mBar.set(mChart.toPixelX(x - half), top, mChart.toPixelX(x + half), bottom);
    }

    private boolean inView(BarEntry e) {
        barRect(e.getX(), 0f, e.getY());
        return mBar.right >= mViewPortHandler.contentLeft() && mBar.left <= mViewPortHandler.contentRight();
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!inView(e)) continue;
                if (mChart.isDrawBarShadowEnabled()) {
                    c.drawRect(mBar.left, mViewPortHandler.contentTop(), mBar.right, mViewPortHandler.contentBottom(), mShadowPaint);
                }
                float[] parts = e.getYVals();
                if (parts == null) {
                    mRenderPaint.setColor(set.getColor(i));
                    barRect(e.getX(), 0f, e.getY());
                    c.drawRect(mBar, mRenderPaint);
                    continue;
                }
                float base = 0f;
                for (int k = 0; k < parts.length; k++) {
                    // The segments stack on one running total, negative parts included, so a
                    // negative part pulls the next one down. MPAndroidChart stacks negative parts
                    // downward from zero, apart from the positive ones.
                    mRenderPaint.setColor(set.getColor(k));
                    barRect(e.getX(), base, base + parts[k]);
                    c.drawRect(mBar, mRenderPaint);
                    base += parts[k];
                }
            }
        }
    }

    /** Darkens the selected bars. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            Entry e = mChart.getEntryForHighlight(h);
            if (e == null) continue;
            barRect(e.getX(), 0f, e.getY());
            // A selected bar is covered with the translucent black set up in DataRenderer.
            // MPAndroidChart fills it with the data set's highlight colour and alpha, an orange at
            // alpha 120 by default.
            c.drawRect(mBar, mHighlightPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) { }

    /** Writes each bar's value above it (or inside its top), while few enough bars are in view. */
    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getData();
        int inView = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) if (inView(set.getEntryForIndex(i))) inView++;
        }
        if (inView > mChart.getMaxVisibleCount()) return;
        float offset = ViewPortHandler.dp(4.5f);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            float textHeight = mValuePaint.descent() - mValuePaint.ascent();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!inView(e)) continue;
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler);
                boolean positive = e.getY() >= 0;
                float edge = positive ? mBar.top : mBar.bottom;
                float outward = (positive ? -1 : 1) * (offset + textHeight / 2f);
                float y = mChart.isDrawValueAboveBarEnabled() ? edge + outward : edge - outward;
                drawCenteredText(c, text, mBar.centerX(), y, mValuePaint);
            }
        }
    }
}
