/*
 * Gson fills the stored attendance of one student, with present and late kept as the server's
 * "1"/"0" strings. The screen keeps its own edits in isSelected and isLate, and changes remark in
 * place, so the parsed values remain available next to the edited ones.
 */
package com.galrinix.milgrasp.Teacher.TeacherAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's row of a saved attendance ("userlist" / "studentattendancebydate"): the stored
 * present and late flags ("1"/"0"); selected and isLate hold the edits made on the screen.
 */
public class TeacherAttendanceEditData {

    @SerializedName("studentid")
    @Expose
    private String studentid;
    @SerializedName("username")
    @Expose
    private String username;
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
     * present and late stay strings; nothing here turns them into the boolean and int fields
     * below.
     */
    @SerializedName("present")
    @Expose
    private String present;
    @SerializedName("late")
    @Expose
    private String late;
    @SerializedName("subject_id")
    @Expose
    private String subject_id;
    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * These two have no Gson annotations and exist for the screen's edits. After parsing they hold
     * false and 0 unless the reply carries keys with these exact field names.
     */
    private boolean isSelected;
    private int isLate;

    public String getStudentid() {
        return studentid;
    }

    public String getUsername() {
        return username;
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

    public String getPresent() {
        return present;
    }

    public String getLate() {
        return late;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark is the only parsed field with a setter, so it is the one reply value the screen can
     * overwrite.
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

    /**
     * isLate is an int, not a boolean; setIsLate stores any value it is given without a range
     * check.
     */
    public int getIsLate() {
        return isLate;
    }

    public void setIsLate(int isLate) {
        this.isLate = isLate;
    }
}
