// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): draws a bar chart's axis lines, grid lines and labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class AxisRenderer {

    private final BarChart mChart;
    private final ViewPortHandler mViewPortHandler;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mLinePaint = new Paint();

    public AxisRenderer(BarChart chart, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mViewPortHandler = viewPortHandler;
        // Grid and axis lines always get this colour and a 1 dp width here, whatever the axis is
        // set to. MPAndroidChart takes the axis' own grid colour, axis line colour and line
        // widths.
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        mGridPaint.setStrokeWidth(ViewPortHandler.dp(1f));
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(ViewPortHandler.dp(1f));
    }

    private boolean showsLabels(AxisBase axis) { return axis.isEnabled() && axis.isDrawLabelsEnabled(); }

    private void usePaintOf(AxisBase axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setColor(axis.getTextColor());
    }

    /** The width of a y axis' widest label and its offset (0 when it draws none). */
    public float getLabelWidth(YAxis axis) {
        if (!showsLabels(axis)) return 0f;
        usePaintOf(axis);
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) width = Math.max(width, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        return width + axis.getXOffset();
    }

    /** The height of the x axis' labels and their offset (0 when it draws none). */
    public float getLabelHeight(AxisBase axis) {
        if (!showsLabels(axis)) return 0f;
        usePaintOf(axis);
        return mLabelPaint.descent() - mLabelPaint.ascent() + axis.getYOffset();
    }

    public void renderGridLines(Canvas c) {
        AxisBase x = mChart.getXAxis();
        if (x.isEnabled() && x.isDrawGridLinesEnabled()) {
            for (float value : x.mEntries) {
                float px = mChart.toPixelX(value);
                if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) continue;
                c.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
        for (YAxis y : new YAxis[]{mChart.getAxisLeft(), mChart.getAxisRight()}) {
            if (!y.isEnabled() || !y.isDrawGridLinesEnabled()) continue;
            for (float value : y.mEntries) {
                float py = mChart.toPixelY(value, y);
                c.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mGridPaint);
            }
        }
    }

    /** The axis lines along the content's edges and the labels outside them. */
    public void renderAxes(Canvas c) {
        AxisBase x = mChart.getXAxis();
        float bottom = mViewPortHandler.contentBottom();
        // The x axis line and labels always sit at the bottom, and the line is drawn whenever the
        // axis is enabled. MPAndroidChart places the x axis by its position setting, which is top
        // by default, and it draws the line only when the axis line is turned on.
        if (x.isEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), bottom, mViewPortHandler.contentRight(), bottom, mLinePaint);
        }
        if (showsLabels(x)) {
            usePaintOf(x);
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < x.mEntries.length; i++) {
                float px = mChart.toPixelX(x.getEntryPosition(i));
                if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) continue;
                c.drawText(x.getFormattedLabel(i), px, bottom + x.getYOffset() - mLabelPaint.ascent(), mLabelPaint);
            }
        }
        for (YAxis y : new YAxis[]{mChart.getAxisLeft(), mChart.getAxisRight()}) {
            if (!y.isEnabled()) continue;
            boolean left = y.getAxisDependency() == YAxis.AxisDependency.LEFT;
            float edge = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(edge, mViewPortHandler.contentTop(), edge, bottom, mLinePaint);
            if (!y.isDrawLabelsEnabled()) continue;
            usePaintOf(y);
            mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float lx = left ? edge - y.getXOffset() : edge + y.getXOffset();
            for (int i = 0; i < y.mEntries.length; i++) {
                float py = mChart.toPixelY(y.getEntryPosition(i), y);
                if (py < mViewPortHandler.contentTop() - 1 || py > bottom + 1) continue;
                c.drawText(y.getFormattedLabel(i), lx, py - (mLabelPaint.ascent() + mLabelPaint.descent()) / 2f, mLabelPaint);
            }
        }
    }
}
