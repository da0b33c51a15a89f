/*
 * Gson fills this from getLostBookData's reply. error is a boxed Boolean, so a missing key reads
 * as null, and result holds only the rows that the limit and offset asked for.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The lost books (MobileCommon/GetLibraryLostBook/): error flag and a page of rows. */
public class AdminLibraryLostBookResponse {
    @SerializedName("error")
    private Boolean error;
    @SerializedName("result")
    private List<Lostdatamodel> result;

    public Boolean getError() {
        return error;
    }

    public List<Lostdatamodel> getResult() {
        return result;
    }
}
