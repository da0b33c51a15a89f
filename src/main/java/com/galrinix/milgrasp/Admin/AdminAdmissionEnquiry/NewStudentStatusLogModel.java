/*
 * Holds one status-log entry that is set once through the constructor and only read back
 * afterwards. All five values are kept as the strings passed in, so the timestamp is not parsed or
 * checked here, and a null passed in is returned unchanged.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

/**
 * One entry of an enquiry's status timeline (get_ai_logs): the note, when it was made, the status
 * it set, what kind of entry it is (e.g. a status change or an e-mail) and who made it.
 */
public class NewStudentStatusLogModel {

    private final String remark;
    private final String datetime;
    private final String status;
    private final String purpose;
    private final String username;

    /**
     * All five parameters are Strings, so passing two of them in the wrong order still compiles
     * and only shows up as wrong text on screen.
     */
    public NewStudentStatusLogModel(String remark, String datetime, String status, String purpose, String username) {
        this.remark = remark;
        this.datetime = datetime;
        this.status = status;
        this.purpose = purpose;
        this.username = username;
    }

    public String getRemark() {
        return remark;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getStatus() {
        return status;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getUsername() {
        return username;
    }
}
