/*
 * Gson reply of getchildfordrawer: an error flag and the "childlist" entries. Both are null when
 * missing, and saveChild checks both before using either.
 */
package com.galrinix.milgrasp.Parent.ParentChild;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParentChildJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("childlist")
    @Expose
    private List<ParentChildData> childList = null;

    public Boolean getError() {
        return error;
    }

    public List<ParentChildData> getChildList() {
        return childList;
    }
}
