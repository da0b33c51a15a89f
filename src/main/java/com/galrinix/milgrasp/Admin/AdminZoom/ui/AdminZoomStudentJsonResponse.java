/*
 * Gson model for the student, chapter and subject replies of the admin Zoom API, returned by
 * getStudentByClass and getChapterByClass. It holds an error flag and message beside three lists
 * keyed "result", "chapter_data" and "tabledata". A list whose key is absent from the JSON stays
 * null, so callers must check it before use.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminZoomStudentJsonResponse {

    /**
     * This is a Boolean rather than a boolean, so a missing key gives null rather than false.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("result")
    @Expose
    private List<AdminZoomStudentData> result = null;
    @SerializedName("chapter_data")
    @Expose
    private List<AdminZoomChapterData> chapter_data = null;

    /**
     * The JSON key is "tabledata", while the Java field and its accessors use tableData.
     */
    @SerializedName("tabledata")
    @Expose
    private List<AdminZoomSubjectData> tableData = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<AdminZoomStudentData> getResult() {
        return result;
    }

    public void setResult(List<AdminZoomStudentData> result) {
        this.result = result;
    }

    public List<AdminZoomChapterData> getChapter_data() {
        return chapter_data;
    }

    public void setChapter_data(List<AdminZoomChapterData> chapter_data) {
        this.chapter_data = chapter_data;
    }

    public List<AdminZoomSubjectData> getTableData() {
        return tableData;
    }

    public void setTableData(List<AdminZoomSubjectData> tableData) {
        this.tableData = tableData;
    }
}
