/*
 * One paper of an exam's schedule. None of the fields is annotated, so Gson matches each one by
 * its exact name. The date, day and times stay as the text the server sent, with no parsing.
 */
package com.galrinix.milgrasp.Admin.AdminExamTT;

/**
 * One paper of an exam's schedule (bindexamtable "tabledata", bindexamtable1 "examdetails"):
 * exam, subject, date, day and times.
 */
public class SuperAdminExamTTdetaildata {
    private String examname;
    private String subject;
    private String date;
    private String day;
    private String fromtime;
    private String totime;

    public String getExamname() {
        return examname;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getFromtime() {
        return fromtime;
    }

    public String getTotime() {
        return totime;
    }
}
