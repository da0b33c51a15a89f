/*
 * Gson maps one entry of a reply's status_history list into three strings, kept as the server sent
 * them.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabusReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One status change of a syllabus topic: the status, the minutes it took and when it was set.
 */
public class AdminSyllabusReportHistoryData {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Its JSON key is actual_time_taken, unlike actualtimetaken in the report rows.
     */
    @SerializedName("actual_time_taken")
    @Expose
    private String actualTimeTaken;
    /**
     * The date stays an unparsed string.
     */
    @SerializedName("status_updated_date")
    @Expose
    private String statusUpdatedDate;

    public String getStatus() {
        return status;
    }

    public String getActualTimeTaken() {
        return actualTimeTaken;
    }

    public String getStatusUpdatedDate() {
        return statusUpdatedDate;
    }
}
