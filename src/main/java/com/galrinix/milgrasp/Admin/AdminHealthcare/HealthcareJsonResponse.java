/*
 * Gson fills this from a reply body. Each healthcare call reads only the list its endpoint sends,
 * and any key missing from a reply leaves its field null.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary.HealthcareInfirmaryData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the healthcare replies: the error flag with the students, the staff ("result"),
 * the infirmary records ("infirmary_data") or the matched students and staff ("user").
 */
public class HealthcareJsonResponse {
    /**
     * Boxed Boolean, so it stays null when the reply lacks the flag, and unboxing it in a
     * condition would then throw.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Each SerializedName must match the reply key exactly. Expose only matters when the Gson
     * instance is built to skip unexposed fields.
     */
    @SerializedName("students")
    @Expose
    private List<Student> students;
    @SerializedName("result")
    @Expose
    private List<AdminEmployeeDetailsData> result;
    @SerializedName("infirmary_data")
    @Expose
    private List<HealthcareInfirmaryData> infirmaryData;
    /**
     * Under the key user, the reply's matches are parsed as AdminStudentsData.
     */
    @SerializedName("user")
    @Expose
    private List<AdminStudentsData> user;

    public Boolean getError() {
        return error;
    }

    public List<Student> getStudents() {
        return students;
    }

    public List<AdminEmployeeDetailsData> getResult() {
        return result;
    }

    public List<HealthcareInfirmaryData> getInfirmaryData() {
        return infirmaryData;
    }

    public List<AdminStudentsData> getUser() {
        return user;
    }
}
