/*
 * Gson fills one of these per row of the report reply, and the same object is written to Realm for
 * the offline view.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabusReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One class and subject of the syllabus report with its required and taken minutes; kept
 * offline in Realm.
 */
public class AdminSyllabusReportDatalist extends RealmObject implements Serializable {

    @PrimaryKey
    private String rid;
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    /**
     * Minutes arrive as strings and are only displayed; nothing here parses them.
     */
    @SerializedName("required_minute_to_complete")
    @Expose
    private String requiredMinute;
    @SerializedName("actualtimetaken")
    @Expose
    private String actualTimeTaken;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String get_class() {
        return _class;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getRequiredMinute() {
        return requiredMinute;
    }

    public String getActualTimeTaken() {
        return actualTimeTaken;
    }
}
