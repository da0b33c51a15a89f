/*
 * Gson target for the notice endpoints. error holds the reply's error flag, and notice holds its
 * list of SuperAdminNoticeData records, which stays null when the reply has no notice key.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuperAdminNoticeJSONResponse  {@SerializedName("error")
@Expose
private Boolean error;
    @SerializedName("notice")
    @Expose
    private List<SuperAdminNoticeData> notice = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<SuperAdminNoticeData> getNotice() {
        return notice;
    }

    public void setNotice(List<SuperAdminNoticeData> notice) {
        this.notice = notice;
    }
}
