/*
 * Gson maps the getBookDetailsFromId reply onto this holder. A caller checks getError and then
 * reads the rows of getResult; either can be null when its key is absent.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One issued book's details (MobileCommon/getBookDetailsFromId/). */
public class AdminLibraryBooksInDeatils {
    /**
     * Boxed Boolean, so a reply without "error" leaves it null rather than false.
     */
    @SerializedName("error")
    private Boolean error;
    @SerializedName("result")
    private List<AdminLibraryDetailsBookdata_issue> result;

    public Boolean getError() {
        return error;
    }

    public List<AdminLibraryDetailsBookdata_issue> getResult() {
        return result;
    }
}
