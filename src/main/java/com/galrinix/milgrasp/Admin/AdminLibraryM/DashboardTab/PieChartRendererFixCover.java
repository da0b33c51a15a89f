/*
 * Extends the MPAndroidChart PieChartRenderer and passes the chart, animator and viewport handler
 * straight to it. The only added state is mode, which starts as an empty string rather than null
 * and is replaced by setMode.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.DashboardTab;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The dashboard pies' renderer: the pie's own drawing, with the mode the dashboard sets. */
public class PieChartRendererFixCover extends PieChartRenderer {

    private String mode = "";

    public PieChartRendererFixCover(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
