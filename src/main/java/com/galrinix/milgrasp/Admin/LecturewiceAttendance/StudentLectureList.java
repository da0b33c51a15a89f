package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lecture of the day's timetable with its attendance ("class_timetable_list"): the slot, the
 * subject, who teaches it, and how many of the class were present.
 */
public class StudentLectureList {

    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("designations")
    @Expose
    private String designations;
    @SerializedName("totalstudent")
    @Expose
    private String totalstudent;
    @SerializedName("presentstudent")
    @Expose
    private String presentstudent;
    @SerializedName("attendanceratio")
    @Expose
    private String attendanceratio;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("studentleture_attendance_id")
    @Expose
    private String studentleture_attendance_id;
    @SerializedName("subjectid")
    @Expose
    private String subjectid;

    public String getPic() {
        return pic;
    }

    public String getDesignations() {
        return designations;
    }

    public String getTotalstudent() {
        return totalstudent;
    }

    public String getPresentstudent() {
        return presentstudent;
    }

    public String getAttendanceratio() {
        return attendanceratio;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getTime() {
        return time;
    }

    public String getSubject() {
        return subject;
    }

    public String getStudentleture_attendance_id() {
        return studentleture_attendance_id;
    }

    public String getSubjectid() {
        return subjectid;
    }
}
