/*
 * Holds the parsed notice-lookup response: an error flag and a list of notices, which the detailed
 * view reads through getError and getNotice.
 */
package com.galrinix.milgrasp.Student.StudentNotice;

import java.util.ArrayList;
import java.util.List;

public class StudentNoticeJSONResponse {
    private Boolean error;
    /**
     * Starts empty, but setNotice or the two-argument constructor can replace it with null, which
     * the view checks.
     */
    private List<StudentNoticeData> notice = new ArrayList<>();

    public StudentNoticeJSONResponse() {
    }

    public StudentNoticeJSONResponse(Boolean error, List<StudentNoticeData> notice) {
        super();
        this.error = error;
        this.notice = notice;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<StudentNoticeData> getNotice() {
        return notice;
    }

    public void setNotice(List<StudentNoticeData> notice) {
        this.notice = notice;
    }
}
