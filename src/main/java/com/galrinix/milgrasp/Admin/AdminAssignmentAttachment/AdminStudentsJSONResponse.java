/*
 * Wraps a student-list response. Gson fills user, search, result, type and total_count from their
 * JSON keys, while the two-argument constructor builds an instance directly from an error flag and
 * a student list.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.TotalCount;

import java.util.ArrayList;
import java.util.List;

public class AdminStudentsJSONResponse {

    /**
     * students starts as an empty list and error as null. Neither has a JSON annotation, so they
     * are normally set through the constructor or the setters.
     */
    private List<AdminStudentsData> students = new ArrayList<>();
    private Boolean error;
    /**
     * The annotated lists start as null and stay null when their key is missing from the JSON, so
     * callers must check them before iterating.
     */
    @SerializedName("user")
    @Expose
    private List<AdminStudentsData> user = null;
    @SerializedName("search")
    @Expose
    private List<AdminStudentsData> search = null;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("total_count")
    @Expose
    private List<TotalCount> totalCount = null;
    @SerializedName("result")
    @Expose
    private List<AdminStudentsData> result = null;

    /**
     * No-argument constructor for Gson to create the object, which keeps the field initialisers
     * above.
     */
    public AdminStudentsJSONResponse() {
    }


    public AdminStudentsJSONResponse(Boolean error, List<AdminStudentsData> students) {
        this.error = error;
        this.students = students;
    }

    public List<TotalCount> getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(List<TotalCount> totalCount) {
        this.totalCount = totalCount;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminStudentsData> getStudents() {
        return students;
    }

    public void setStudents(List<AdminStudentsData> students) {
        this.students = students;
    }

    public List<AdminStudentsData> getResult() {
        return result;
    }

    public void setResult(List<AdminStudentsData> result) {
        this.result = result;
    }

    public List<AdminStudentsData> getUser() {
        return user;
    }

    public void setUser(List<AdminStudentsData> user) {
        this.user = user;
    }

    public List<AdminStudentsData> getSearch() {
        return search;
    }

    public void setSearch(List<AdminStudentsData> search) {
        this.search = search;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
