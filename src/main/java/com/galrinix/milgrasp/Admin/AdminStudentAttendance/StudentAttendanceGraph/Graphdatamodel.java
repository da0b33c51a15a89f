/*
 * The counts arrive as text, so a chart parses present and absent to numbers itself; any field the
 * reply omits stays null.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of a monthly attendance chart: the date (dd/MM/yyyy) with the numbers present and
 * absent that day.
 */
public class Graphdatamodel {

    /**
     * Every field carries Expose, so a Gson instance set to read only exposed fields still fills
     * all three.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("present")
    @Expose
    private String present;
    @SerializedName("absent")
    @Expose
    private String absent;

    public String getDate() {
        return date;
    }

    public String getPresent() {
        return present;
    }

    public String getAbsent() {
        return absent;
    }
}
