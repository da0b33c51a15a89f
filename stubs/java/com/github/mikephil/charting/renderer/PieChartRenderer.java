// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): draws a pie's slices, hole, centre text, labels and values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {

    protected final PieChart mChart;
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Where slice i starts, in degrees. */
    protected float sliceStart(int i) {
        return mChart.getRotationAngle() + mChart.getAbsoluteAngles()[i] - mChart.getDrawAngles()[i];
    }

    private void drawSlice(Canvas c, IPieDataSet set, int i, RectF box) {
        float sweep = mChart.getDrawAngles()[i];
        float gap = set.getEntryCount() > 1 ? (float) Math.toDegrees(set.getSliceSpace() / (box.width() / 2f)) : 0f;
        if (sweep <= gap) return;
        mRenderPaint.setColor(set.getColor(i));
        c.drawArc(box, sliceStart(i) + gap / 2f, sweep - gap, true, mRenderPaint);
    }

    @Override
    public void drawData(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) drawSlice(c, set, i, mChart.getCircleBox());
    }

    /** Draws a selected slice larger by the data set's selection shift. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        IPieDataSet set = mChart.getData().getDataSet();
        for (Highlight h : indices) {
            int i = (int) h.getX();
            if (set == null || i < 0 || i >= mChart.getDrawAngles().length) continue;
            RectF box = new RectF(mChart.getCircleBox());
            box.inset(-set.getSelectionShift(), -set.getSelectionShift());
            drawSlice(c, set, i, box);
        }
    }

    /** The ring and the hole in the middle, and the centre text. */
    @Override
    public void drawExtras(Canvas c) {
        RectF box = mChart.getCircleBox();
        float radius = mChart.getRadius();
        float inner = radius;
        if (mChart.isDrawHoleEnabled()) {
            mHolePaint.setColor(mChart.getTransparentCircleColor());
            mHolePaint.setAlpha(mChart.getTransparentCircleAlpha());
            c.drawCircle(box.centerX(), box.centerY(), radius * mChart.getTransparentCircleRadius() / 100f, mHolePaint);
            inner = radius * mChart.getHoleRadius() / 100f;
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(box.centerX(), box.centerY(), inner, mHolePaint);
        }
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text.length() == 0 || inner <= 0f) return;
        mCenterTextPaint.setTextSize(mChart.getCenterTextSize());
        int width = (int) Math.max(1f, inner * 1.4f);
        @SuppressWarnings("deprecation")
        StaticLayout layout = new StaticLayout(text, mCenterTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        c.save();
        c.translate(box.centerX() - width / 2f, box.centerY() - layout.getHeight() / 2f);
        layout.draw(c);
        c.restore();
    }

    /** Each slice's label and value: on the slice, or outside at the end of a line. */
    @Override
    public void drawValues(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        if (set == null) return;
        RectF box = mChart.getCircleBox();
        float radius = mChart.getRadius();
        float inner = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float labelRadius = mChart.isDrawHoleEnabled() ? (radius + inner) / 2f : radius * 0.65f;
        float sum = mChart.getData().getYValueSum();
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        mEntryLabelsPaint.setColor(mChart.getEntryLabelColor());
        mEntryLabelsPaint.setTextSize(mChart.getEntryLabelTextSize());
        mValueLinePaint.setColor(set.getValueLineColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (mChart.getDrawAngles()[i] <= 0f) continue;
            PieEntry entry = set.getEntryForIndex(i);
            float value = mChart.isUsePercentValuesEnabled() && sum != 0f ? entry.getY() / sum * 100f : entry.getY();
            String valueText = set.isDrawValuesEnabled()
                    ? set.getValueFormatter().getFormattedValue(value, entry, 0, mViewPortHandler) : null;
            String label = mChart.isDrawEntryLabelsEnabled() && entry.getLabel() != null
                    && !entry.getLabel().trim().isEmpty() ? entry.getLabel().trim() : null;
            double angle = Math.toRadians(sliceStart(i) + mChart.getDrawAngles()[i] / 2f);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            String outside = join(labelOutside ? label : null, valueOutside ? valueText : null);
            // When a slice has both a label and a value, the label line comes first and the value
            // line below it. MPAndroidChart draws the value first and the entry label one line
            // below it, both inside and outside the slice.
            String inside = join(labelOutside ? null : label, valueOutside ? null : valueText);
            if (inside != null) {
                drawLines(c, inside, box.centerX() + labelRadius * cos, box.centerY() + labelRadius * sin,
                        !labelOutside && label != null, Paint.Align.CENTER);
            }
            if (outside != null) {
                // The line bends at a fixed 1.15 radius and runs on for a tenth of the radius,
                // drawn as a hairline. MPAndroidChart takes both lengths from the data set's value
                // line part lengths, 0.3 and 0.4 by default, and the width from its value line
                // width of 1 dp.
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * 1.15f;
                float x1 = box.centerX() + bend * cos;
                float y1 = box.centerY() + bend * sin;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * 0.1f;
                c.drawLine(box.centerX() + start * cos, box.centerY() + start * sin, x1, y1, mValueLinePaint);
                c.drawLine(x1, y1, x2, y1, mValueLinePaint);
                float x = x2 + (cos >= 0 ? 1 : -1) * ViewPortHandler.dp(3f);
                drawLines(c, outside, x, y1, labelOutside && label != null, cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            }
        }
    }

    private static String join(String first, String second) {
        if (first == null) return second;
        return second == null ? first : first + "\n" + second;
    }

    /** Draws one or two lines centred on y: the first in the entry label paint when it is a label, the rest in the value paint. */
    private void drawLines(Canvas c, String text, float x, float y, boolean firstIsLabel, Paint.Align align) {
        String[] lines = text.split("\n");
        float lineHeight = Math.max(mValuePaint.getFontSpacing(), mEntryLabelsPaint.getFontSpacing());
        float top = y - lineHeight * (lines.length - 1) / 2f;
        for (int l = 0; l < lines.length; l++) {
            Paint paint = l == 0 && firstIsLabel ? mEntryLabelsPaint : mValuePaint;
            paint.setTextAlign(align);
            drawCenteredText(c, lines[l], x, top + l * lineHeight, paint);
        }
    }
}
