/*
 * Gson maps the reply key through the annotation. The count arrives as text, so callers parse it
 * themselves.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One row of a reply's "total_count" list: the number of records matching the query. */
public class TotalCount {

    @SerializedName("total_count")
    @Expose
    private String totalCount;

    public String getTotalCount() {
        return totalCount;
    }
}
