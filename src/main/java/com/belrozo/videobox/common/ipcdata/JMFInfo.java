/*
 * Plain mutable holder for a URL string, a report-problem flag and an int extra, with
 * package-private fields and one getter and setter for each.
 */
package com.belrozo.videobox.common.ipcdata;

public class JMFInfo {
    String wlsUrl;
    boolean needReportProblem;
    int extra;

    public String getWlsUrl() {
        return wlsUrl;
    }

    public void setWlsUrl(String wlsUrl) {
        this.wlsUrl = wlsUrl;
    }

    public boolean isNeedReportProblem() {
        return needReportProblem;
    }

    public void setNeedReportProblem(boolean needReportProblem) {
        this.needReportProblem = needReportProblem;
    }

    public int getExtra() {
        return extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }
}
