/*
 * Gson model of the library books summary reply: an error flag, tallies for lost, overdue, issued
 * and total books, and the list of book records. The getters and setters only pass values through;
 * nothing is parsed or checked here.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminLibraryBooksJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The tallies are kept as the strings the JSON carries, so callers convert them if they need
     * numbers.
     */
    @SerializedName("countlost")
    @Expose
    private String countlost;
    @SerializedName("countoverdue")
    @Expose
    private String countoverdue;
    @SerializedName("countissue")
    @Expose
    private String countissue;
    @SerializedName("counttotalbook")
    @Expose
    private String counttotalbook;
    /**
     * Starts as null and stays null when the reply has no "result" key, so getResult() can return
     * null.
     */
    @SerializedName("result")
    @Expose

    private List<AdminLibraryBooksData> result = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getCountlost() {
        return countlost;
    }

    public void setCountlost(String countlost) {
        this.countlost = countlost;
    }

    public String getCountoverdue() {
        return countoverdue;
    }

    public void setCountoverdue(String countoverdue) {
        this.countoverdue = countoverdue;
    }

    public String getCountissue() {
        return countissue;
    }

    public void setCountissue(String countissue) {
        this.countissue = countissue;
    }

    public String getCounttotalbook() {
        return counttotalbook;
    }

    public void setCounttotalbook(String counttotalbook) {
        this.counttotalbook = counttotalbook;
    }

    public List<AdminLibraryBooksData> getResult() {
        return result;
    }

    public void setResult(List<AdminLibraryBooksData> result) {
        this.result = result;
    }

}
