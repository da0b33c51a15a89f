/*
 * Holds one security visitor record that serves as both a Gson-mapped JSON object and a
 * Realm-persisted row. Gson fills the annotated String fields from the server keys named in
 * @SerializedName. The rid and check fields have no annotation and act as local bookkeeping. Realm
 * stores every field as a column keyed by rid, and the rest of the code reads and writes it
 * through the getters and setters. AdminSecurityAllJSONResponse wraps a list of these records
 * under the security key.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject requires a public no-argument constructor, which the implicit default
 * constructor supplies.
 */
public class AdminSecurityAllData extends RealmObject {
    /**
     * rid is the Realm primary key, so two stored records cannot share a rid: copyToRealm throws
     * on a duplicate, while copyToRealmOrUpdate overwrites the existing row. rid defaults to 0 and
     * none of the server keys below fill it. Records saved without a call to setRid therefore all
     * collide on key 0.
     */
    @PrimaryKey
    private long rid;
    int check = 0;

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getPeriodic_date() {
        return periodic_date;
    }

    public void setPeriodic_date(String periodic_date) {
        this.periodic_date = periodic_date;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_meet_student() {
        return to_meet_student;
    }

    public void setTo_meet_student(String to_meet_student) {
        this.to_meet_student = to_meet_student;
    }

    public String getTo_meet_staff() {
        return to_meet_staff;
    }

    public void setTo_meet_staff(String to_meet_staff) {
        this.to_meet_staff = to_meet_staff;
    }

    public String getOTP_NO() {
        return OTP_NO;
    }

    public void setOTP_NO(String OTP_NO) {
        this.OTP_NO = OTP_NO;
    }

    public String getTo_meet_signature() {
        return to_meet_signature;
    }

    public void setTo_meet_signature(String to_meet_signature) {
        this.to_meet_signature = to_meet_signature;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitorid() {
        return visitorid;
    }

    public void setVisitorid(String visitorid) {
        this.visitorid = visitorid;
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

    public String getTomeetfor() {
        return tomeetfor;
    }

    public void setTomeetfor(String tomeetfor) {
        this.tomeetfor = tomeetfor;
    }

    public String getToMeet() {
        return toMeet;
    }

    public void setToMeet(String toMeet) {
        this.toMeet = toMeet;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getConcern() {
        return concern;
    }

    public void setConcern(String concern) {
        this.concern = concern;
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCarryingBags() {
        return carryingBags;
    }

    public void setCarryingBags(String carryingBags) {
        this.carryingBags = carryingBags;
    }

    public String getDepositedBags() {
        return depositedBags;
    }

    public void setDepositedBags(String depositedBags) {
        this.depositedBags = depositedBags;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getVisitid() {
        return visitid;
    }

    public void setVisitid(String visitid) {
        this.visitid = visitid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getToMeetNote() {
        return toMeetNote;
    }

    public void setToMeetNote(String toMeetNote) {
        this.toMeetNote = toMeetNote;
    }

    public String getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public String getTemprature() {
        return temprature;
    }

    public void setTemprature(String temprature) {
        this.temprature = temprature;
    }

    public String getOximeter() {
        return oximeter;
    }

    public void setOximeter(String oximeter) {
        this.oximeter = oximeter;
    }

    /**
     * Every server field is typed String, so Gson keeps numbers, dates and flags as text. A JSON
     * number token is read into its string form, and any date comparison made on these values is a
     * string comparison.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("visitorid")
    private String visitorid;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("academicyear")
    private String academicyear;
    @Expose
    @SerializedName("tomeetfor")
    private String tomeetfor;
    /**
     * The JSON key to_meet maps to the camel-case field toMeet. Renaming the Java field leaves
     * parsing intact, but changing this annotation stops that key from being read.
     */
    @Expose
    @SerializedName("to_meet")
    private String toMeet;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("concern")
    private String concern;
    @Expose
    @SerializedName("companion")
    private String companion;
    /**
     * check_in and check_out are stored exactly as the server sends them and nothing here parses
     * them. A response without check_out leaves that field null.
     */
    @Expose
    @SerializedName("check_in")
    private String checkIn;
    @Expose
    @SerializedName("check_out")
    private String checkOut;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * carrying_bags and deposited_bags are also kept as text, so a count such as 2 is stored as
     * the string "2" and must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("carrying_bags")
    private String carryingBags;
    @Expose
    @SerializedName("deposited_bags")
    private String depositedBags;
    @Expose
    @SerializedName("vehicle")
    private String vehicle;
    @Expose
    @SerializedName("user")
    private String user;
    /**
     * date and datetime are distinct keys stored side by side, and neither is derived from the
     * other here.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("datetime")
    private String datetime;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("featureid")
    private String featureid;
    @Expose
    @SerializedName("fdate")
    private String fdate;
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("visitid")
    private String visitid;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("usertype")
    private String usertype;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("userpic")
    private String userpic;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * to_meet_note maps to toMeetNote. A missing key leaves it null, which a nullable Realm String
     * column stores as is.
     */
    @Expose
    @SerializedName("to_meet_note")
    private String toMeetNote;
    @Expose
    @SerializedName("rfid")
    private String rfid;
    @Expose
    @SerializedName("temprature")
    private String temprature;
    @Expose
    @SerializedName("oximeter")
    private String oximeter;
    /**
     * periodic_date, todate and from_date keep the server's snake_case names in both the field and
     * the accessor, unlike the camel-cased fields above.
     */
    @Expose
    @SerializedName("periodic_date")
    private String periodic_date;
    @Expose
    @SerializedName("todate")
    private String todate;
    @Expose
    @SerializedName("from_date")
    private String from_date;
    /**
     * to_meet_student, to_meet_staff and to_meet_signature are keys separate from to_meet, each
     * mapped to its own column.
     */
    @Expose
    @SerializedName("to_meet_student")
    private String to_meet_student;
    @Expose
    @SerializedName("to_meet_staff")
    private String to_meet_staff;
    /**
     * OTP_NO keeps the server's upper-case key as its field name, which Realm also uses as the
     * column name. Its accessors are getOTP_NO and setOTP_NO.
     */
    @Expose
    @SerializedName("OTP_NO")
    private String OTP_NO;
    @Expose
    @SerializedName("to_meet_signature")
    private String to_meet_signature;
}
