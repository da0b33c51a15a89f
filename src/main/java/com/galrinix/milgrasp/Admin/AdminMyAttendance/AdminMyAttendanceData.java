/*
 * Holds one attendance record that Gson fills from the JSON fields named in @SerializedName and
 * that Realm persists as a RealmObject.
 */
package com.galrinix.milgrasp.Admin.AdminMyAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdminMyAttendanceData extends RealmObject {
	
	@PrimaryKey
	private String rid;
	
	@SerializedName("attendancedashid")
	@Expose
	private String attendancedashid;
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("date")
	@Expose
	private String date;
	@SerializedName("present")
	@Expose
	private String present;
	@SerializedName("staffid")
	@Expose
	private String staffid;
	
	@SerializedName("takenby")
	@Expose
	private String takenby;
	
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
	
	public String getDate() {
		return date;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	/**
	 * The adapter in this package reads this as "1" for present and "0" for absent.
	 */
	public String getPresent() {
		return present;
	}
	
	public void setPresent(String present) {
		this.present = present;
	}
	
	public String getTakenby() {
		return takenby;
	}
	
	public void setTakenby(String takenby) {
		this.takenby = takenby;
	}
}
