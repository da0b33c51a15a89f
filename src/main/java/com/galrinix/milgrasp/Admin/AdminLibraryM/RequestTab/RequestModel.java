/*
 * Gson fills one entry of the request list, setting each private field by reflection from its
 * annotated key and exposing it through a getter. There are no setters, so a row cannot change
 * once parsed. Status and both dates stay as raw strings, and a missing key reads as null.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab;

import com.google.gson.annotations.SerializedName;

/** A book requested of the library (requesttabdata/), as the request list shows it. */
public class RequestModel {
    @SerializedName("authors")
    private String authors;
    @SerializedName("bookname")
    private String bookname;
    @SerializedName("bookcode")
    private String bookcode;
    /**
     * The field requestBy is mapped from "request_by" and request_by_name from a separate key, so
     * the two are parsed apart and either can be null alone.
     */
    @SerializedName("request_by")
    private String requestBy;
    @SerializedName("request_by_name")
    private String request_by_name;
    @SerializedName("designation")
    private String designation;
    @SerializedName("requestdate")
    private String requestDate;
    @SerializedName("status")
    private String status;
    @SerializedName("issued_date")
    private String issued_date;

    public String getAuthors() {
        return authors;
    }

    public String getBookname() {
        return bookname;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public String getRequest_by_name() {
        return request_by_name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getStatus() {
        return status;
    }

    public String getIssued_date() {
        return issued_date;
    }
}
