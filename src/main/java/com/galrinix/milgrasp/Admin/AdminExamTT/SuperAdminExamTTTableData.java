/*
 * One exam of the timetable list. Gson matches examid and examname by their field names and maps
 * the JSON key "class" onto _class.
 */
package com.galrinix.milgrasp.Admin.AdminExamTT;

import com.google.gson.annotations.SerializedName;

/**
 * One exam of the exam timetable list (bindexamtable1 "tabledata"): its id, name and class.
 */
public class SuperAdminExamTTTableData {
    /**
     * These fields have no annotation, so their names must equal the JSON keys exactly.
     */
    private String examid;
    private String examname;
    /** "class" is a Java keyword, so the JSON key is mapped onto _class. */
    @SerializedName("class")
    private String _class;

    public String getExamid() {
        return examid;
    }

    public String getExamname() {
        return examname;
    }

    public String get_class() {
        return _class;
    }
}
