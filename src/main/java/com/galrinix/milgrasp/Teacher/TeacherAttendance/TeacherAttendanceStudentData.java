/*
 * Gson fills a student of the class whose attendance is being taken, and the teacher's marks are
 * held in isSelected and isLate, which start at false and 0. Only remark and these two marks
 * change after parsing; the other fields stay read-only.
 */
package com.galrinix.milgrasp.Teacher.TeacherAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A student of the class whose attendance is being taken ("userlist" of the bind-student reply);
 * selected (present) and isLate are what the teacher marks on the screen.
 */
public class TeacherAttendanceStudentData {

    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("class")
    @Expose
    private String class_;
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    /**
     * fMobile and subject come from the reply but are not used anywhere else in this class.
     */
    @SerializedName("f_mobile")
    @Expose
    private String fMobile;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("subject_id")
    @Expose
    private String subject_id;
    @SerializedName("remark")
    @Expose
    private String remark;

    private boolean isSelected;
    private int isLate;

    public String getBarcode() {
        return barcode;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getRollno() {
        return rollno;
    }

    public String getClass_() {
        return class_;
    }

    public String getSPic() {
        return sPic;
    }

    public String getFMobile() {
        return fMobile;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark can be edited in place; the other parsed fields have getters only.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIsLate() {
        return isLate;
    }

    public void setIsLate(int isLate) {
        this.isLate = isLate;
    }
}
