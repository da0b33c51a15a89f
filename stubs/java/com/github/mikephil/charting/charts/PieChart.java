// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): a pie or doughnut chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Imitates MPAndroidChart's pie chart. prepare turns slice values into draw angles and cumulative
 * end angles, and the renderer and the touch lookup read them back. Its defaults match the
 * library's: rotation 270, hole 50 percent, ring 55 percent at alpha 100, and max angle clamped to
 * 90 through 360.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = ViewPortHandler.dp(12f);
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mMaxAngle = 360f;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = ViewPortHandler.dp(13f);
    private boolean mDrawEntryLabels = true;
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];

    public PieChart(Context context) { this(context, null); }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** One legend entry per slice: its label and colour. */
    @Override
    protected void computeLegend(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    /** Each slice's angle (grown by the animation phase) and where each slice ends, from the rotation angle. */
    @Override
    protected void prepare() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        float sum = mData.getYValueSum();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            mDrawAngles[i] = sum == 0f ? 0f : value / sum * mMaxAngle * mAnimator.getPhaseY();
            mAbsoluteAngles[i] = (i == 0 ? 0f : mAbsoluteAngles[i - 1]) + mDrawAngles[i];
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        if (set != null) {
            radius -= set.getSelectionShift();
            boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                    || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            if (outside) radius *= 0.75f;
        }
        radius = Math.max(radius, 0f);
        mCircleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius,
                content.centerY() + radius);
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        double distance = Math.hypot(dx, dy);
        if (set == null || distance > getRadius() || (mDrawHole && distance < getRadius() * mHoleRadius / 100f)) {
            return null;
        }
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle) % 360 + 720) % 360;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (angle < mAbsoluteAngles[i] && mDrawAngles[i] > 0f) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
        }
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        IPieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        return set == null || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    /** Turns the pie with the finger when rotation is enabled. */
    @Override
    protected void onDrag(float x, float y, float lastX, float lastY) {
        // The pie turns only while the finger moves and stops as soon as it is lifted. In
        // MPAndroidChart, drag deceleration is on by default, so the pie keeps spinning after
        // release and slows to a stop.
        if (!mRotationEnabled) return;
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        double delta = Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
        setRotationAngle((float) (mRotationAngle + delta));
        invalidate();
    }

    public RectF getCircleBox() { return mCircleBox; }
    public float getRadius() { return mCircleBox.width() / 2f; }
    public float[] getDrawAngles() { return mDrawAngles; }
    public float[] getAbsoluteAngles() { return mAbsoluteAngles; }
    /** Values are shown as percent of the sum of all slices. */
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() { return mCenterText; }
    /** Centre text size in dp. */
    public void setCenterTextSize(float dp) { mCenterTextSize = ViewPortHandler.dp(dp); }
    public float getCenterTextSize() { return mCenterTextSize; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public int getHoleColor() { return mHoleColor; }
    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public float getHoleRadius() { return mHoleRadius; }
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }
    public int getTransparentCircleColor() { return mTransparentCircleColor; }
    /** Alpha (0-255) of the ring drawn around the hole. */
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    public int getTransparentCircleAlpha() { return mTransparentCircleAlpha; }
    /** Radius of the ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadius; }
    /** Where the first slice starts, in degrees clockwise from 3 o'clock (270 is 12 o'clock). */
    public void setRotationAngle(float angle) { mRotationAngle = (angle % 360 + 360) % 360; }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    /** The angle the whole pie spans (180 for a half circle). */
    public void setMaxAngle(float angle) { mMaxAngle = Math.max(90f, Math.min(360f, angle)); }
    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }
    public int getEntryLabelColor() { return mEntryLabelColor; }
    /** Entry label text size in dp. */
    public void setEntryLabelTextSize(float dp) { mEntryLabelTextSize = ViewPortHandler.dp(dp); }
    public float getEntryLabelTextSize() { return mEntryLabelTextSize; }
    /** Whether each slice's label is drawn. */
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    /** The older name of setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) { mDrawEntryLabels = enabled; }
    public boolean isDrawEntryLabelsEnabled() { return mDrawEntryLabels; }
}
