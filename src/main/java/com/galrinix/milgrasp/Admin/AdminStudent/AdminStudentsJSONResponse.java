/*
 * Serves as a Gson target for one server reply: it holds an error flag, student lists under
 * "user", "search", "result" and students, a "total_count" list and a "type" string. Callers read
 * these through plain getters and setters, and the two-argument constructor lets code build a
 * reply with only the error flag and students set.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdminStudentsJSONResponse {
    private Boolean error;

    @Expose
    @SerializedName("total_count")
    private List<TotalCount> totalCount = null;

    /**
     * students starts as an empty list while the other lists start null. getStudents is therefore
     * non-null unless a setter or the parser replaces the list, while getUser, getSearch,
     * getResult and getTotalCount need null checks.
     */
    private List <AdminStudentsData>students = new ArrayList<>();

    @Expose
    @SerializedName("user")
    private List <AdminStudentsData>user = null;

    @Expose
        @SerializedName("search")
        private List <AdminStudentsData>search = null;

    @Expose
    @SerializedName("result")
    private List <AdminStudentsData>result= null;

    @Expose
    @SerializedName("type")
    private String type;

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
