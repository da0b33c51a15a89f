/*
 * Gson model for one attendance record read from JSON, where each field is filled from the key
 * named in its @SerializedName annotation. @Expose only matters when Gson is built to exclude
 * fields without it; then every field here takes part. All fields are strings except ip, and each
 * has a plain getter and setter with no conversion, so a key absent from the JSON leaves its field
 * null.
 */
package com.galrinix.milgrasp.Admin.AdminBiomax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminBiomaxData {

    /**
     * AdminBiomaxAdapter joins firstname and lastname with a space for the card title.
     */
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branch")
    @Expose
    private String branch;
    /**
     * pic is handed as given to CommonPicasso for the thumbnail and to the profile image dialog.
     */
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    /**
     * empBarcode is the value passed to the details screen when a summary card is tapped.
     */
    @SerializedName("emp_barcode")
    @Expose
    private String empBarcode;
    @SerializedName("device_code")
    @Expose
    private String deviceCode;
    @SerializedName("intime")
    @Expose
    private String intime;
    /**
     * lastpunch is what both adapters show as the out time.
     */
    @SerializedName("lastpunch")
    @Expose
    private String lastpunch;
    /**
     * Despite its key, outtime is displayed by both adapters as the list of all punches.
     */
    @SerializedName("outtime")
    @Expose
    private String outtime;
    /**
     * datetime is expected as yyyy-MM-dd by AdminBiomaxAdapter, which shows it as dd/MM/yyyy and
     * falls back to the raw text otherwise; AdminBiomaxDetailAdapter shows it unchanged.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("currentTimeStamp")
    @Expose
    private String currentTimeStamp;
    @SerializedName("machine_id")
    @Expose
    private String machineId;
    @SerializedName("total_hours")
    @Expose
    private String totalHours;
    /**
     * ip is an Object, so Gson stores whatever JSON type arrives: a String, a Double for a number,
     * a Boolean, a map or list for nested JSON, or null.
     */
    @SerializedName("ip")
    @Expose
    private Object ip;
    @SerializedName("latetime")
    @Expose
    private String latetime;
    @SerializedName("total_workinghours")
    @Expose
    private String totalWorkinghours;
    /**
     * remark drives badges and row colors; the adapters compare it case-insensitively with Right
     * time!, Late!, N/A, Short, Absent and OT.
     */
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("overtime")
    @Expose
    private String overtime;
    @SerializedName("overtimetype")
    @Expose
    private String overtimetype;
    @SerializedName("shorttime")
    @Expose
    private String shorttime;
    @SerializedName("shift_name")
    @Expose
    private String shiftName;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getEmpBarcode() {
        return empBarcode;
    }

    public void setEmpBarcode(String empBarcode) {
        this.empBarcode = empBarcode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getLastpunch() {
        return lastpunch;
    }

    public void setLastpunch(String lastpunch) {
        this.lastpunch = lastpunch;
    }

    /**
     * Returns the raw outtime value, which callers display as the punch list text.
     */
    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public Object getIp() {
        return ip;
    }

    public void setIp(Object ip) {
        this.ip = ip;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(String currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getLatetime() {
        return latetime;
    }

    public void setLatetime(String latetime) {
        this.latetime = latetime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotalWorkinghours() {
        return totalWorkinghours;
    }

    public void setTotalWorkinghours(String totalWorkinghours) {
        this.totalWorkinghours = totalWorkinghours;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getOvertimetype() {
        return overtimetype;
    }

    public void setOvertimetype(String overtimetype) {
        this.overtimetype = overtimetype;
    }

    public String getShorttime() {
        return shorttime;
    }

    public void setShorttime(String shorttime) {
        this.shorttime = shorttime;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

}
