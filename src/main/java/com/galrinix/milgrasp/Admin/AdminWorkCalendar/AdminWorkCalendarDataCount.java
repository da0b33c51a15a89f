/*
 * Holds three task totals that Gson reads from the JSON keys totalInProcess, totalCompleted and
 * totalOpen, all kept as strings, so a JSON number arrives as its text and an absent key leaves
 * null. There is no Realm storage; callers parse the strings before any arithmetic.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminWorkCalendarDataCount {
    @Expose
    @SerializedName("totalInProcess")
    private String totalInProcess;
    @Expose
    @SerializedName("totalCompleted")
    private String totalCompleted;
    @Expose
    @SerializedName("totalOpen")
    private String totalOpen;

    public String getTotalInProcess() {
        return totalInProcess;
    }

    public void setTotalInProcess(String totalInProcess) {
        this.totalInProcess = totalInProcess;
    }

    public String getTotalCompleted() {
        return totalCompleted;
    }

    public void setTotalCompleted(String totalCompleted) {
        this.totalCompleted = totalCompleted;
    }

    public String getTotalOpen() {
        return totalOpen;
    }

    public void setTotalOpen(String totalOpen) {
        this.totalOpen = totalOpen;
    }
}
