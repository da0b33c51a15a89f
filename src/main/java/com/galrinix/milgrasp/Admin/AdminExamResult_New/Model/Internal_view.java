/*
 * Holds one student's internal mark for a subject, mapped from JSON by Gson through
 * @SerializedName keys. Each setter stores its argument and also returns it, so a call can be used
 * inline. For example, text = view.setObtainedInternalMarks("18") both stores "18" and yields it.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Internal_view {

    /**
     * Sets only studentname, className and obtainedInternalMarks. The barcode, _class, subjectId
     * and outOfInternalMarks fields stay null until a setter runs. Gson, finding no no-argument
     * constructor, skips this constructor entirely.
     */
    public Internal_view(String studentname, String className, String obtainedInternalMarks) {
        this.studentname = studentname;
        this.className = className;
        this.obtainedInternalMarks = obtainedInternalMarks;
    }

    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("class_name")
    @Expose
    private String className;
    /**
     * The JSON key class cannot be a Java field name, so it maps to _class. Its accessor is
     * getClass_ because Object.getClass() is final and cannot be overridden. This field is
     * separate from class_name, and neither setter copies into the other.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("obtained_internal_marks")
    @Expose
    private String obtainedInternalMarks;
    @SerializedName("out_of_internal_marks")
    @Expose
    private String outOfInternalMarks;

    public String getBarcode() {
        return barcode;
    }

    public String getStudentname() {
        return studentname;
    }

    public String getClassName() {
        return className;
    }

    public String getClass_() {
        return _class;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getObtainedInternalMarks() {
        return obtainedInternalMarks;
    }

    public String getOutOfInternalMarks() {
        return outOfInternalMarks;
    }

    public String setBarcode(String barcode) {
        this.barcode = barcode;
        return barcode;
    }

    public String setClassName(String className) {
        this.className = className;
        return className;
    }

    public String setClass_(String _class) {
        this._class = _class;
        return _class;
    }

    public String setObtainedInternalMarks(String obtainedInternalMarks) {
        this.obtainedInternalMarks = obtainedInternalMarks;
        return obtainedInternalMarks;
    }

    public String setOutOfInternalMarks(String outOfInternalMarks) {
        this.outOfInternalMarks = outOfInternalMarks;
        return outOfInternalMarks;
    }

    public String setStudentname(String studentname) {
        this.studentname = studentname;
        return studentname;
    }

    public String setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return subjectId;
    }

}
