/*
 * A Gson row model for the exeat/reporting list. One class serves three shapes of row, and each
 * constructor fills only the fields its shape uses; the others stay null. When Gson parses a
 * response, it matches each field to the JSON key named in its @SerializedName. The getters only
 * hand back the stored strings, so a reader must know which shape a row has before trusting a
 * getter to be non-null.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exeat/reporting row of exeat_api (boarder, day scholar, on/off campus staff and the user timeline).
 * Staff rows carry their name, designation and picture in the student name, class and picture fields.
 */
public class AdminExeatData {

    /**
     * Key of the person the row is about. Every one of the three constructors sets it, so it is
     * the one field present in all row shapes.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * On a staff row this holds the staff member's name, placed here by the staff constructor.
     */
    @SerializedName("student_name")
    @Expose
    private String studentName;
    /**
     * Named with a trailing underscore because "class" is a Java keyword; the JSON key stays
     * "class". On a staff row it holds the designation.
     */
    @SerializedName("class")
    @Expose
    private String class_;
    @SerializedName("reporting_date")
    @Expose
    private String reportingDate;
    @SerializedName("reporting_time")
    @Expose
    private String reportingTime;
    @SerializedName("report_relation")
    @Expose
    private String reportRelation;
    /**
     * The subject's picture. The staff constructor puts the staff picture here, not in
     * reportingPic or exeatPic.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    /**
     * Who reported the student back in. The reporting date, time and relation fields describe the
     * same event.
     */
    @SerializedName("reporting_name")
    @Expose
    private String reportingName;
    @SerializedName("reporting_pic")
    @Expose
    private String reportingPic;
    /**
     * Who took the student out. It pairs with exeatPic, exeatDate, exeatTime and exeatRelation.
     */
    @SerializedName("exeat_name")
    @Expose
    private String exeatName;
    @SerializedName("exeat_pic")
    @Expose
    private String exeatPic;
    @SerializedName("exeat_date")
    @Expose
    private String exeatDate;
    @SerializedName("exeat_time")
    @Expose
    private String exeatTime;
    @SerializedName("exeat_relation")
    @Expose
    private String exeatRelation;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Contact details for father (f_), mother (m_), guardian (g_) and second guardian (sec_g_).
     * Only the full constructor fills them.
     */
    @SerializedName("f_name")
    @Expose
    private String f_name;
    @SerializedName("f_mobile")
    @Expose
    private String f_mobile;
    @SerializedName("f_email")
    @Expose
    private String f_email;
    @SerializedName("m_name")
    @Expose
    private String m_name;
    @SerializedName("m_mobile")
    @Expose
    private String m_mobile;
    @SerializedName("m_email")
    @Expose
    private String m_email;
    @SerializedName("g_name")
    @Expose
    private String g_name;
    @SerializedName("g_mobile")
    @Expose
    private String g_mobile;
    @SerializedName("g_email")
    @Expose
    private String g_email;
    @SerializedName("sec_g_name")
    @Expose
    private String sec_g_name;
    @SerializedName("sec_g_mobile")
    @Expose
    private String sec_g_mobile;
    @SerializedName("sec_g_email")
    @Expose
    private String sec_g_email;
    /**
     * Only the staff constructor assigns this field. The full and timeline constructors leave it
     * null.
     */
    @SerializedName("department")
    @Expose
    private String department;

    /**
     * Student row: fills every field except department. Arguments are assigned strictly by
     * position, so swapping two neighbouring strings compiles fine but silently mislabels the row.
     */
    public AdminExeatData(String barcode, String studentName, String class_, String reportingDate, String reportingTime, String reportRelation, String sPic, String reportingName, String reportingPic, String exeatName, String exeatPic, String exeatDate, String exeatTime, String exeatRelation, String type, String f_name, String f_mobile, String f_email, String m_name, String m_mobile, String m_email, String g_name, String g_mobile, String g_email, String sec_g_name, String sec_g_mobile, String sec_g_email) {
        this.barcode = barcode;
        this.studentName = studentName;
        this.class_ = class_;
        this.reportingDate = reportingDate;
        this.reportingTime = reportingTime;
        this.reportRelation = reportRelation;
        this.sPic = sPic;
        this.reportingName = reportingName;
        this.reportingPic = reportingPic;
        this.exeatName = exeatName;
        this.exeatPic = exeatPic;
        this.exeatDate = exeatDate;
        this.exeatTime = exeatTime;
        this.exeatRelation = exeatRelation;
        this.type = type;
        this.f_name = f_name;
        this.f_mobile = f_mobile;
        this.f_email = f_email;
        this.m_name = m_name;
        this.m_mobile = m_mobile;
        this.m_email = m_email;
        this.g_name = g_name;
        this.g_mobile = g_mobile;
        this.g_email = g_email;
        this.sec_g_name = sec_g_name;
        this.sec_g_mobile = sec_g_mobile;
        this.sec_g_email = sec_g_email;
    }

    /**
     * Staff row. The order differs from the field order: designation comes second and name third.
     * They land in class_ and studentName, so getClass_() returns the designation and
     * getStudentName() returns the name. Parent contacts and the reporter/exeat names and pictures
     * stay null.
     */
    public AdminExeatData(String barcode, String designation, String name, String department, String pic, String type,
            String reportingDate, String reportingTime, String exeatDate, String exeatTime) {
        this.barcode = barcode;
        this.class_ = designation;
        this.studentName = name;
        this.department = department;
        this.sPic = pic;
        this.type = type;
        this.reportingDate = reportingDate;
        this.reportingTime = reportingTime;
        this.exeatDate = exeatDate;
        this.exeatTime = exeatTime;
    }

    /**
     * Timeline row: the two events' dates, times, names and relations only. Name, class, pictures,
     * type and parent contacts stay null.
     */
    public AdminExeatData(String barcode, String reportingDate, String reportingTime, String exeatDate, String exeatTime, String reportingName, String reportRelation, String exeatName, String exeatRelation) {
        this.barcode = barcode;
        this.reportingDate = reportingDate;
        this.reportingTime = reportingTime;
        this.exeatDate = exeatDate;
        this.exeatTime = exeatTime;
        this.reportingName = reportingName;
        this.reportRelation = reportRelation;
        this.exeatName = exeatName;
        this.exeatRelation = exeatRelation;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getStudentName() {
        return studentName;
    }

    /**
     * Returns the designation rather than a class when the row came from the staff constructor.
     */
    public String getClass_() {
        return class_;
    }

    public String getReportingDate() {
        return reportingDate;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public String getReportRelation() {
        return reportRelation;
    }

    /**
     * Returns the staff picture on staff rows.
     */
    public String getSPic() {
        return sPic;
    }

    public String getReportingName() {
        return reportingName;
    }

    public String getReportingPic() {
        return reportingPic;
    }

    public String getExeatName() {
        return exeatName;
    }

    public String getExeatPic() {
        return exeatPic;
    }

    public String getExeatDate() {
        return exeatDate;
    }

    public String getExeatTime() {
        return exeatTime;
    }

    public String getExeatRelation() {
        return exeatRelation;
    }

    /**
     * Filled by the full and staff constructors; null on timeline rows.
     */
    public String getType() {
        return type;
    }

    public String getF_name() {
        return f_name;
    }

    public String getF_mobile() {
        return f_mobile;
    }

    public String getF_email() {
        return f_email;
    }

    public String getM_name() {
        return m_name;
    }

    public String getM_mobile() {
        return m_mobile;
    }

    public String getM_email() {
        return m_email;
    }

    public String getG_name() {
        return g_name;
    }

    public String getG_mobile() {
        return g_mobile;
    }

    public String getG_email() {
        return g_email;
    }

    public String getSec_g_name() {
        return sec_g_name;
    }

    public String getSec_g_mobile() {
        return sec_g_mobile;
    }

    public String getSec_g_email() {
        return sec_g_email;
    }
}
