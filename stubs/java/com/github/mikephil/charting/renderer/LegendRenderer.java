// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): lays out and draws the legend.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LegendRenderer {

    private final Legend mLegend;
    private final ViewPortHandler mViewPortHandler;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The entries of each line, as indices, and each line's width, from the last layout. */
    private final List<int[]> mLines = new ArrayList<>();
    private final List<Float> mLineWidths = new ArrayList<>();

    public LegendRenderer(Legend legend, ViewPortHandler viewPortHandler) {
        mLegend = legend;
        mViewPortHandler = viewPortHandler;
    }

    private float entryWidth(int i) {
        String label = mLegend.getLabels().get(i);
        float form = mLegend.getFormSize();
        // The form and its label are kept half a form size apart, which is 4 dp with
        // MPAndroidChart's default 8 dp form. MPAndroidChart uses the legend's form-to-text space,
        // 5 dp by default.
        return label == null || label.isEmpty() ? form : form + mLegend.getFormSize() / 2f + mLabelPaint.measureText(label);
    }

    private float lineHeight() { return Math.max(mLegend.getFormSize(), mLabelPaint.getFontSpacing()); }

    /** Lays the entries out in lines no wider than maxWidth (when word wrap is on); returns {width, height}. */
    public float[] computeSize(float maxWidth) {
        mLabelPaint.setTextSize(mLegend.getTextSize());
        mLines.clear();
        mLineWidths.clear();
        int count = mLegend.getLabels().size();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        List<Integer> line = new ArrayList<>();
        float width = 0f;
        for (int i = 0; i < count; i++) {
            float w = entryWidth(i);
            boolean wrap = vertical || (mLegend.isWordWrapEnabled() && width + mLegend.getXEntrySpace() + w > maxWidth);
            if (!line.isEmpty() && wrap) {
                addLine(line, width);
                line.clear();
                width = 0f;
            }
            width += (line.isEmpty() ? 0f : mLegend.getXEntrySpace()) + w;
            line.add(i);
        }
        if (!line.isEmpty()) addLine(line, width);
        float maxLine = 0f;
        for (float w : mLineWidths) maxLine = Math.max(maxLine, w);
        int lines = mLines.size();
        return new float[]{maxLine, lines == 0 ? 0f : lines * lineHeight() + (lines - 1) * mLegend.getYEntrySpace()};
    }

    private void addLine(List<Integer> line, float width) {
        int[] indices = new int[line.size()];
        for (int i = 0; i < indices.length; i++) indices[i] = line.get(i);
        mLines.add(indices);
        mLineWidths.add(width);
    }

    /** Draws each entry as a colour square and its label, placed by the legend's alignment. */
    public void renderLegend(Canvas c) {
        RectF area = mLegend.isDrawInsideEnabled() ? mViewPortHandler.getContentRect()
                : new RectF(0, 0, mViewPortHandler.getChartWidth(), mViewPortHandler.getChartHeight());
        float[] size = computeSize(area.width() - 2 * mLegend.getXOffset());
        float lineHeight = lineHeight();
        float y;
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            y = area.top + mLegend.getYOffset();
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            y = area.bottom - mLegend.getYOffset() - size[1];
        } else {
            y = area.centerY() - size[1] / 2f;
        }
        mLabelPaint.setColor(mLegend.getTextColor());
        float form = mLegend.getFormSize();
        int[] colors = mLegend.getColors();
        for (int l = 0; l < mLines.size(); l++) {
            float lineWidth = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? size[0] : mLineWidths.get(l);
            float x;
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                x = area.left + mLegend.getXOffset();
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                x = area.right - mLegend.getXOffset() - lineWidth;
            } else {
                x = area.centerX() - lineWidth / 2f;
            }
            float centerY = y + lineHeight / 2f;
            for (int i : mLines.get(l)) {
                mFormPaint.setColor(colors[i]);
                // Every entry is drawn as a filled square here, whatever form the legend is set
                // to. MPAndroidChart also draws circles and lines, and it skips entries whose form
                // is NONE.
                c.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mFormPaint);
                String label = mLegend.getLabels().get(i);
                if (label != null && !label.isEmpty()) {
                    c.drawText(label, x + form * 1.5f, centerY - (mLabelPaint.ascent() + mLabelPaint.descent()) / 2f, mLabelPaint);
                }
                x += entryWidth(i) + mLegend.getXEntrySpace();
            }
            y += lineHeight + mLegend.getYEntrySpace();
        }
    }
}
