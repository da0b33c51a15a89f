/*
 * Gson model for the proxy reply: an error flag and the proxylist array of TeacherProxyFinalData.
 * Either field stays null when its key is absent; the activity checks the list for null but
 * unboxes the flag directly.
 */
package com.galrinix.milgrasp.Teacher.TeacherProxyFinal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherProxyFinalJSONResponse {

    @SerializedName("proxylist")
    @Expose
    private List<TeacherProxyFinalData> proxylist = null;
    @SerializedName("error")
    @Expose
    private Boolean error;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<TeacherProxyFinalData> getProxylist() { return proxylist; }

    public void setProxylist(List<TeacherProxyFinalData> proxylist) {
        this.proxylist = proxylist;
    }

}
