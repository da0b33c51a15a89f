/*
 * Gson fills one proxy lecture with its strings; a missing key stays null.
 */
package com.galrinix.milgrasp.Teacher.TeacherProxyFinal;

import com.google.gson.annotations.SerializedName;

/**
 * One proxy (substitution) lecture given to the teacher (Common/getMyProxy/): date, time, class, subject, whose lecture it covers and who assigned it.
 */
public class TeacherProxyFinalData {
    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    /**
     * "class" is a Java keyword, so the JSON key maps to class_.
     */
    @SerializedName("class")
    private String class_;
    @SerializedName("subject")
    private String subject;
    /**
     * proxyofuser (whose lecture is covered) and assignedto are separate keys from name; nothing
     * here links one to another.
     */
    @SerializedName("proxyofuser")
    private String proxyofuser;
    @SerializedName("assignedto")
    private String assignedto;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getClass_() {
        return class_;
    }

    public String getSubject() {
        return subject;
    }

    public String getProxyofuser() {
        return proxyofuser;
    }

    public String getAssignedto() {
        return assignedto;
    }
}
