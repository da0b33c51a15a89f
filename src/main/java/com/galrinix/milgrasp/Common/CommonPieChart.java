/*
 * Configures MPAndroidChart pie charts in two styles: a full pie with a bold center label, and a
 * fees half-donut that also fills itself with data. initPieChartFees applies its styling, calls
 * setData to build slices from the fee totals, and then starts the entry animation over the new
 * data. The static generateCenterSpannableText builds a class-and-year label for callers to use as
 * center text. The instance method initPieChart uses its own private no-argument overload.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class CommonPieChart {

    /**
     * Sets styling only, so the caller must supply data afterwards. Percent values are on, so
     * slice values show as shares of the total rather than as raw amounts.
     */
    public void initPieChart(PieChart mChart) {


        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);

        // A coefficient close to 1 makes a flung chart keep spinning a long time before it stops.
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setCenterText(generateCenterSpannableText());

        mChart.setDrawHoleEnabled(false);

        mChart.setHoleColor(Color.WHITE);


        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(10f);

        mChart.setDrawCenterText(true);

        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);


        // Slices grow along the Y axis over 1400 ms with ease-in-out timing.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        // The legend's position is set here, but the legend is disabled just below, so these
        // settings only apply if it is enabled again.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(3f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        mChart.getLegend().setEnabled(false);


        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);


    }

    private SpannableString generateCenterSpannableText() {
        // The spaces pad the label, and the bold span covers the whole string, from 0 to its
        // length.
        SpannableString s = new SpannableString(" Fees ");
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        return s;
    }


    /**
     * Draws a half donut: maxAngle 180 limits the pie to a semicircle, and rotationAngle 180
     * starts it at the left, so it sweeps across the top. Rotation is disabled to keep that shape
     * fixed.
     */
    public static void initPieChartFees(Context context, final PieChart mChart, float totaldiscount,
                                        float totalassigned, float totalcollected, float totalremaining,
                                        String studentclass, String currentyear) {


        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(20, 20, 20, 0);

        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setMaxAngle(180f);
        mChart.setRotationAngle(180f);

        // With percent values off, slice values show the fee amounts passed to setData.
        mChart.setUsePercentValues(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(context.getResources().getColor(R.color.gray_light));


        mChart.setTransparentCircleColor(context.getResources().getColor(R.color.colorPrimary));
        mChart.setTransparentCircleAlpha(20);
        mChart.setTransparentCircleRadius(10f);


        // The hole takes 70 percent of the radius, which leaves a thin ring.
        mChart.setHoleRadius(70f);


        mChart.setDrawCenterText(true);

        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);


        mChart.setDrawEntryLabels(true);
        mChart.setDrawMarkers(true);

        // Data is set before animateY so the animation runs over the new slices; when
        // totalassigned is zero, no data is set.
        setData(context, mChart, totaldiscount, totalassigned, totalcollected, totalremaining);

        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);


        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        l.setDrawInside(true);
        l.setWordWrapEnabled(true);

        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        mChart.getLegend().setEnabled(false);


        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);


    }

    /**
     * Adds a slice only for each nonzero amount, in the order Remaining, Discount, Paid, and
     * appends one color per slice so colors stay index-aligned with entries. For example, assigned
     * 1000, discount 100, collected 600 and remaining 300 give percents 10, 60 and 30, and slices
     * sized 300, 100 and 600. When totalassigned is zero nothing runs, which avoids dividing by
     * zero and leaves the chart's existing data as it was.
     */
    private static void setData(Context context, final PieChart mChart, float totaldiscount,
                                float totalassigned, float totalcollected, float totalremaining) {
        if (totalassigned != 0) {
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            // The percentages only decide whether a slice is added; with a nonzero totalassigned,
            // a percent is zero when its amount is zero.
            float discountpercent = (totaldiscount * 100) / totalassigned;
            float collectedpercent = (totalcollected * 100) / totalassigned;
            List<Integer> colors = new ArrayList<Integer>();

            float remainingpercent = (totalremaining * 100) / totalassigned;

            if (remainingpercent != 0) {
                entries.add(new PieEntry(totalremaining, " \nRemaining"));
                colors.add(context.getResources().getColor(R.color.lineRed));
            }


            if (discountpercent != 0) {
                entries.add(new PieEntry(totaldiscount, " Discount"));
                colors.add(context.getResources().getColor(R.color.linePurple));
            }

            if (collectedpercent != 0) {
                entries.add(new PieEntry(totalcollected, " Paid"));
                colors.add(context.getResources().getColor(R.color.lineGreen));

            }


            // The label is empty, and the caller hides the legend that would show it.
            PieDataSet dataSet = new PieDataSet(entries, "");

            dataSet.setColors(colors);

            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);
            dataSet.setValueTextColor(Color.BLACK);

            dataSet.setDrawValues(true);

            PieData data = new PieData(dataSet);

            // Labels and values sit outside the slices; the 20-unit extra offsets set in
            // initPieChartFees leave room for them.
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            mChart.setData(data);

            // undo all highlights
            mChart.highlightValues(null);


            // Forces a redraw so the new data and the cleared highlight appear.
            mChart.invalidate();
        }



    }

    /**
     * Joins the class and the year with a spaced dash, so "X" and "Y" give "X - Y", in normal
     * weight.
     */
    public static SpannableString generateCenterSpannableText(String studentclass, String currentyear) {

        String text = studentclass + " - " + currentyear;


        SpannableString s = new SpannableString(text);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);

        return s;
    }
}
