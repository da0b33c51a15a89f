/*
 * Gson model for one academic year's student counts, holding every count as a string. Each
 * @SerializedName ties a field to its JSON key, and @Expose keeps the field included when Gson is
 * built to require that annotation. AdminStudentCountAdapter reads the overall totals and
 * AdminNewStudentCountAdapter reads the total_new_* values.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminStudentCountData {
    /**
     * Values are kept as received, with no parsing. Callers swap in their own defaults for null,
     * such as 0 for counts and empty text for the year.
     */
    @SerializedName("academicyear")
    @Expose
    private String  academicyear;

    @SerializedName("total_student")
    @Expose
    private String total_student;

    @SerializedName("total_boys")
    @Expose
    private String total_boys;

    @SerializedName("total_girls")
    @Expose
    private String total_girls;

    @SerializedName("total_new_boys")
    @Expose
    private String total_new_boys;

    @SerializedName("total_new_girls")
    @Expose
    private String total_new_girls;

    @SerializedName("total_new_student")
    @Expose
    private String total_new_student;

    /**
     * Accessors for the new-admission fields keep the JSON key in their names, while the overall
     * totals use camel-case accessors such as getTotalStudent over total_student.
     */
    public String getTotal_new_student() {
        return total_new_student;
    }

    public void setTotal_new_student(String total_new_student) {
        this.total_new_student = total_new_student;
    }

    public String getTotal_new_boys() {
        return total_new_boys;
    }

    public void setTotal_new_boys(String total_new_boys) {
        this.total_new_boys = total_new_boys;
    }

    public String getTotal_new_girls() {
        return total_new_girls;
    }

    public void setTotal_new_girls(String total_new_girls) {
        this.total_new_girls = total_new_girls;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getTotalStudent() {
        return total_student;
    }

    public void setTotalStudent(String total_student) {
        this.total_student = total_student;
    }

    public String getTotalBoys() {
        return total_boys;
    }

    public void setTotalBoys(String total_boys) {
        this.total_boys = total_boys;
    }

    public String getTotalGirls() {
        return total_girls;
    }

    public void setTotalGirls(String total_girls) {
        this.total_girls = total_girls;
    }

}
