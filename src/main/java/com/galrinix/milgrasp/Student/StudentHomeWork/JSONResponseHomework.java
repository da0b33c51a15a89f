/*
 * Top-level reply that Gson builds from a homework JSON response. It holds an error flag, the
 * homework_list array with each element turned into a HomeWorkData, and a subjectdata array of
 * Subjectdatum.
 */
package com.galrinix.milgrasp.Student.StudentHomeWork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.Subjectdatum;

import java.util.List;

public class JSONResponseHomework {
    /**
     * Boolean is boxed and both lists start null, so a key missing from the JSON leaves its getter
     * returning null rather than false or an empty list.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("homework_list")
    @Expose
    private List<HomeWorkData> homeworkList = null;
    @SerializedName("subjectdata")
    @Expose
    private List<Subjectdatum> subjectdata = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<HomeWorkData> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<HomeWorkData> homeworkList) {
        this.homeworkList = homeworkList;
    }

    public List<Subjectdatum> getSubjectdata() {
        return subjectdata;
    }

    public void setSubjectdata(List<Subjectdatum> subjectdata) {
        this.subjectdata = subjectdata;
    }
}
