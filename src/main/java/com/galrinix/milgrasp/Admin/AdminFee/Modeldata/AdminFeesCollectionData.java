/*
 * Gson fills a boxed error flag and two lists of StudentFeesCollectionDataModel from the reply.
 * Any key left out stays null, and both lists start as null.
 */
package com.galrinix.milgrasp.Admin.AdminFee.Modeldata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the student fee collection list: the error flag, the page of student rows and, at the
 * same positions, their fee totals.
 */
public class AdminFeesCollectionData {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("collection")
    @Expose
    private List<StudentFeesCollectionDataModel> collection = null;
    /**
     * Nothing here checks that data and collection have the same length.
     */
    @SerializedName("data")
    @Expose
    private List<StudentFeesCollectionDataModel> data = null;

    public Boolean getError() {
        return error;
    }

    public List<StudentFeesCollectionDataModel> getCollection() {
        return collection;
    }

    public List<StudentFeesCollectionDataModel> getData() {
        return data;
    }
}
