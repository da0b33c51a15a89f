// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): a bar chart view with axes, grouped bars and horizontal scrolling.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.AxisRenderer;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final AxisRenderer mAxisRenderer = new AxisRenderer(this, mViewPortHandler);
    private final Paint mGridBackgroundPaint = new Paint();
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawGridBackground;
    private int mMaxVisibleCount = 100;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum;
    /** The x range asked for by zooming; what is shown is kept within the visible range limits. */
    private float mRequestedRange = Float.MAX_VALUE;
    private float mVisibleRange = 1f;
    private float mLowX = Float.NEGATIVE_INFINITY;

    public BarChart(Context context) { this(context, null); }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    /** Values are written on the bars only while no more than this many bars are in view. */
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }
    public int getMaxVisibleCount() { return mMaxVisibleCount; }
    /** Kept for the callers; zooming here goes through zoom() and the visible range limits only. */
    public void setPinchZoom(boolean enabled) { }

    /** At most this many x units are in view at once; the rest is reached by dragging sideways. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
        invalidate();
    }

    /** At least this many x units are in view at once. */
    public void setVisibleXRangeMinimum(float range) {
        mVisibleXRangeMinimum = range;
        invalidate();
    }

    /** Places the groups of bars (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    /**
     * Zooms the x range in by scaleX (a factor of 0 zooms out as far as the limits allow), keeping the x value
     * under the pixel x in place. The y axis keeps its range.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // This stub ignores scaleY and y, unlike MPAndroidChart, where zoom also scales the y axis
        // by scaleY around y.
        float before = mData == null ? 0f : toValueX(x);
        mRequestedRange = mVisibleRange / scaleX;
        if (mData == null) return;
        prepare();
        mLowX = before - (x - mViewPortHandler.contentLeft()) / Math.max(1f, mViewPortHandler.contentWidth()) * mVisibleRange;
        prepare();
        invalidate();
    }

    public float getLowestVisibleX() { return Math.max(mXAxis.mAxisMinimum, mLowX); }
    public float getHighestVisibleX() { return Math.min(mXAxis.mAxisMaximum, mLowX + mVisibleRange); }

    public float toPixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - mLowX) / mVisibleRange * mViewPortHandler.contentWidth();
    }

    public float toValueX(float pixelX) {
        return mLowX + (pixelX - mViewPortHandler.contentLeft()) / Math.max(1f, mViewPortHandler.contentWidth()) * mVisibleRange;
    }

    public float toPixelY(float y, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return mViewPortHandler.contentBottom() - (y - axis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    /** The bar's rectangle on screen, in pixels. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = mData.getBarWidth() / 2f;
        float top = Math.max(e.getY(), 0f);
        float bottom = Math.min(e.getY(), 0f);
        outputRect.set(toPixelX(e.getX() - half), toPixelY(top, mAxisLeft), toPixelX(e.getX() + half),
                toPixelY(bottom, mAxisLeft));
    }

    /** The entry's point on screen, in pixels, against the given axis; hand it back with MPPointF.recycleInstance. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        YAxis yAxis = axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        return MPPointF.getInstance(toPixelX(e.getX()), toPixelY(e.getY(), yAxis));
    }

    /** The axes' ranges (the y axes start at 0), the x range in view and the labels of both. */
    @Override
    protected void prepare() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        float full = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        float range = Math.min(Math.min(mRequestedRange, mVisibleXRangeMaximum), full);
        mVisibleRange = Math.max(range, Math.min(mVisibleXRangeMinimum, full));
        mLowX = Math.max(mXAxis.mAxisMinimum, Math.min(mLowX, mXAxis.mAxisMaximum - mVisibleRange));
        mAxisLeft.computeEntries(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeEntries(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxis.computeEntries(mLowX, mLowX + mVisibleRange);
    }

    @Override
    protected void addOffsets(RectF offsets) {
        float min = ViewPortHandler.dp(10f);
        offsets.left += min + mAxisRenderer.getLabelWidth(mAxisLeft);
        offsets.right += min + mAxisRenderer.getLabelWidth(mAxisRight);
        offsets.top += min;
        offsets.bottom += min + mAxisRenderer.getLabelHeight(mXAxis);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        mAxisRenderer.renderGridLines(canvas);
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restore();
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        mAxisRenderer.renderAxes(canvas);
    }

    /** The bar under the point. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mViewPortHandler.getContentRect().contains(x, y)) return null;
        float value = toValueX(x);
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - value) <= half) return new Highlight(e.getX(), e.getY(), s);
            }
        }
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        BarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }

    /** Scrolls sideways when less than the whole x range is in view. */
    @Override
    protected void onDrag(float x, float y, float lastX, float lastY) {
        mLowX -= (x - lastX) / Math.max(1f, mViewPortHandler.contentWidth()) * mVisibleRange;
        invalidate();
    }
}
