/*
 * Holds one record as a Realm-stored object that Gson can also fill from JSON, each
 * @SerializedName key mapping to a String field. The fields describe staff attendance for a date:
 * branch, designation, total, present, absent and leave counts, a ratio, who took it and when. The
 * extra rid field is the Realm primary key and sits outside the JSON mapping, so code that saves
 * these objects must assign it itself. Plain getters and setters are the only access, and no value
 * is checked or converted.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AdminSyllabusDatalist extends RealmObject implements Serializable {

    /**
     * Realm identifies stored rows by this key, so saved instances with the same rid refer to one
     * row. It has no JSON name, so it stays null after Gson parsing until setRid is called.
     */
    @PrimaryKey
    private String rid;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Counts are kept as text exactly as received, so any arithmetic on them must parse them
     * first. A key missing from the JSON leaves the field null.
     */
    @SerializedName("totalstaff")
    @Expose
    private String totalstaff;
    @SerializedName("presentstaff")
    @Expose
    private String presentstaff;
    @SerializedName("absentstaff")
    @Expose
    private String absentstaff;
    @SerializedName("leavestaff")
    @Expose
    private String leavestaff;
    /**
     * The ratio is also stored as received text, and nothing here computes it from the counts
     * above.
     */
    @SerializedName("attendanceratio")
    @Expose
    private String attendanceratio;
    @SerializedName("takenby")
    @Expose
    private String takenby;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("shiftid")
    @Expose
    private String shiftid;



    /**
     * Realm needs a public no-argument constructor to create instances when reading rows.
     */
    public AdminSyllabusDatalist(){

    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalstaff() {
        return totalstaff;
    }

    public void setTotalstaff(String totalstaff) {
        this.totalstaff = totalstaff;
    }

    public String getPresentstaff() {
        return presentstaff;
    }

    public void setPresentstaff(String presentstaff) {
        this.presentstaff = presentstaff;
    }

    public String getAbsentstaff() {
        return absentstaff;
    }

    public void setAbsentstaff(String absentstaff) {
        this.absentstaff = absentstaff;
    }

    public String getLeavestaff() {
        return leavestaff;
    }

    public void setLeavestaff(String leavestaff) {
        this.leavestaff = leavestaff;
    }

    public String getAttendanceratio() {
        return attendanceratio;
    }

    public void setAttendanceratio(String attendanceratio) {
        this.attendanceratio = attendanceratio;
    }

    public String getTakenby() {
        return takenby;
    }

    public void setTakenby(String takenby) {
        this.takenby = takenby;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShiftid() {
        return shiftid;
    }

    public void setShiftid(String shiftid) {
        this.shiftid = shiftid;
    }
}
