/*
 * Gson maps every syllabus report reply into this one type; a reply fills only the lists it sends
 * and leaves the rest null.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabusReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the syllabus report calls: the class-subject summary (result), a schedule's topics
 * (editlist), a topic's status history and the id of a saved status.
 */
public class AdminSyllabusReportJSONResponse {

    /**
     * A boxed Boolean, so a missing flag stays null; the dash counts only an explicit true as an
     * error.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<AdminSyllabusReportDatalist> result;
    @SerializedName("editlist")
    @Expose
    private List<AdminSyllabusReportEditData> editlist;
    @SerializedName("status_history")
    @Expose
    private List<AdminSyllabusReportHistoryData> statusHistory;
    /**
     * The id comes back as a string and is not parsed here.
     */
    @SerializedName("result_id")
    @Expose
    private String result_id;

    public Boolean getError() {
        return error;
    }

    public List<AdminSyllabusReportDatalist> getResult() {
        return result;
    }

    public List<AdminSyllabusReportEditData> getEditlist() {
        return editlist;
    }

    public List<AdminSyllabusReportHistoryData> getStatusHistory() {
        return statusHistory;
    }

    public String getResult_id() {
        return result_id;
    }
}
