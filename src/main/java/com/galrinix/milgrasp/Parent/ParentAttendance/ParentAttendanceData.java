/*
 * Holds one attendance record that is both parsed from JSON and stored by Realm under the rid
 * primary key. During parsing, each exposed field is bound to the key named in its SerializedName
 * annotation. The adapter reads only present, date and takenby. The other fields pass through
 * plain getters and setters with no checks or conversion.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ParentAttendanceData extends RealmObject {

    /**
     * Carries no Gson annotations, so it is not among the JSON keys mapped here. Because Realm
     * uses it as the primary key, each stored record needs its own distinct rid, set through
     * setRid before saving.
     */
    @PrimaryKey
    private String rid;

    @SerializedName("takenby")
    @Expose
    private String takenby;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("attendancedashid")
    @Expose
    private String attendancedashid;
    @SerializedName("studentid")
    @Expose
    private String studentid;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Kept as text rather than a boolean. The adapter treats "1" as present and "0" as absent and
     * changes nothing for other values.
     */
    @SerializedName("present")
    @Expose
    private String present;
    /**
     * Mapped from the "fromdate" key but not read by the adapter, which shows only date.
     */
    @SerializedName("fromdate")
    @Expose
    private String fromdate;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTakenby() {
        return takenby;
    }

    public void setTakenby(String takenby) {
        this.takenby = takenby;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttendancedashid() {
        return attendancedashid;
    }

    public void setAttendancedashid(String attendancedashid) {
        this.attendancedashid = attendancedashid;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

}
