/*
 * Holds one record as a flat set of String fields that Gson fills from JSON and Realm stores on
 * the device. Gson matches each annotated field to the snake_case key named in its
 * @SerializedName. Realm keys the stored row on rid, a field with no Gson annotation that the
 * caller sets. A record is built either by Gson through the no-argument constructor or by the long
 * positional constructor, after which setters fill what that constructor leaves out. Each getter
 * and setter reads or writes exactly one field, so nothing is parsed, checked or derived here, and
 * every value stays as text.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject makes each private field a column of a Realm table and lets Realm use a
 * generated proxy subclass for stored instances. Implementing Serializable allows Java
 * serialization of the field values. Adding, removing, renaming or retyping a field changes the
 * Realm schema. A database already on a device then needs a migration, unless the Realm
 * configuration is set to delete it.
 */
public class NewStudentData extends RealmObject implements Serializable {

    @PrimaryKey
    private String rid;

    /**
     * Holds the value of the JSON key id, which is separate from rid; nothing here links the two,
     * so the same id can be stored under any rid the caller picks. Gson's String adapter also
     * accepts a JSON number, so "id": 42 arrives as the text "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The res_ keys here and the per_ keys below form two parallel address blocks with the same
     * add, country, pin, state and city parts; only the res_ block has a phone. Pins and phones
     * are text, so leading zeros survive: "004512" stays six characters, where an int field would
     * keep 4512.
     */
    @SerializedName("res_add")
    @Expose
    private String resAdd;
    @SerializedName("res_country")
    @Expose
    private String resCountry;
    @SerializedName("res_pin")
    @Expose
    private String resPin;
    @SerializedName("res_state")
    @Expose
    private String resState;
    @SerializedName("res_city")
    @Expose
    private String resCity;
    @SerializedName("res_phone")
    @Expose
    private String resPhone;
    /**
     * Nothing ties the per_ block to the res_ block; copying one to the other takes five setter
     * calls fed by the matching getters.
     */
    @SerializedName("per_add")
    @Expose
    private String perAdd;
    @SerializedName("per_country")
    @Expose
    private String perCountry;
    @SerializedName("per_pin")
    @Expose
    private String perPin;
    @SerializedName("per_state")
    @Expose
    private String perState;
    @SerializedName("per_city")
    @Expose
    private String perCity;
    /**
     * Free-form date-time text with no format enforced; an empty JSON string is kept as an empty
     * string rather than turned into null.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("tempgrno")
    @Expose
    private String tempgrno;
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * s_pic and the other *_pic keys hold whatever text the server sends; no image is loaded,
     * fetched or decoded in this class.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("aadhaarno")
    @Expose
    private String aadhaarno;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * hostel is a separate column from hostel_name further down; setting one leaves the other
     * unchanged.
     */
    @SerializedName("hostel")
    @Expose
    private String hostel;
    @SerializedName("lcno")
    @Expose
    private String lcno;
    @SerializedName("academic_year")
    @Expose
    private String academicYear;
    /**
     * status is plain text; no set of allowed values is enforced here, so any string the server
     * sends, or null, is stored as is.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("previousboard")
    @Expose
    private String previousboard;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("mobile1")
    @Expose
    private String mobile1;
    /**
     * Both colour fields are kept exactly as received. Nothing here checks for valid hex digits or
     * a leading '#', so null or malformed text reaches whatever reads them unchanged.
     */
    @SerializedName("bg_color_hex_code")
    @Expose
    private String bgColorHexCode;
    @SerializedName("font_color_hex_code")
    @Expose
    private String fontColorHexCode;
    @SerializedName("joiningdate")
    @Expose
    private String joiningdate;
    @SerializedName("food_habits")
    @Expose
    private String foodHabits;
    @SerializedName("channel")
    @Expose
    private String channel;
    /**
     * From here the f_ and m_ keys, and later g_ and sec_g_, repeat one set of person fields. Only
     * f_ and m_ have a second mobile and a designation, so code looping over the four groups
     * cannot assume the same getters exist for each.
     */
    @SerializedName("f_name")
    @Expose
    private String fName;
    @SerializedName("f_mobile")
    @Expose
    private String fMobile;
    @SerializedName("f_mobile2")
    @Expose
    private String fMobile2;
    @SerializedName("f_email")
    @Expose
    private String fEmail;
    @SerializedName("f_designation")
    @Expose
    private String fDesignation;
    @SerializedName("m_name")
    @Expose
    private String mName;
    @SerializedName("m_mobile")
    @Expose
    private String mMobile;
    @SerializedName("m_mobile2")
    @Expose
    private String mMobile2;
    @SerializedName("m_email")
    @Expose
    private String mEmail;
    @SerializedName("m_designation")
    @Expose
    private String mDesignation;
    @SerializedName("g_name")
    @Expose
    private String gName;
    @SerializedName("g_mobile")
    @Expose
    private String gMobile;
    @SerializedName("g_email")
    @Expose
    private String gEmail;
    /**
     * assign_to and user are kept as uninterpreted text; any lookup of what they refer to happens
     * outside this class.
     */
    @SerializedName("assign_to")
    @Expose
    private String assignTo;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("added_date")
    @Expose
    private String addedDate;
    /**
     * Date and time arrive as separate keys and stay in separate fields, as do the joining and
     * follow-up dates and times later. Any combined timestamp has to be built by the caller from
     * both strings.
     */
    @SerializedName("appointmentdate")
    @Expose
    private String appointmentdate;
    @SerializedName("appointmenttime")
    @Expose
    private String appointmenttime;
    @SerializedName("current_school")
    @Expose
    private String currentSchool;
    @SerializedName("mothertongue")
    @Expose
    private String mothertongue;
    /**
     * The JSON keys differ in style (counsellor_first_name versus counsellor_lastname), which is
     * why the field names differ too. A key spelled differently in the JSON would leave the field
     * null instead of failing.
     */
    @SerializedName("counsellor_first_name")
    @Expose
    private String counsellorFirstName;
    @SerializedName("counsellor_lastname")
    @Expose
    private String counsellorLastname;
    @SerializedName("counsellor_pic")
    @Expose
    private String counsellorPic;
    /**
     * birthdate, like f_birthdate, m_birthdate and the other birth dates, is text. Age or date
     * arithmetic needs parsing by the caller, and a bad format surfaces only there.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("f_occupation")
    @Expose
    private String fOccupation;
    @SerializedName("f_occupationadd")
    @Expose
    private String fOccupationadd;
    @SerializedName("f_birthdate")
    @Expose
    private String fBirthdate;
    @SerializedName("f_qualification")
    @Expose
    private String fQualification;
    @SerializedName("f_marital_status")
    @Expose
    private String fMaritalStatus;
    @SerializedName("m_occupation")
    @Expose
    private String mOccupation;
    @SerializedName("m_occupationadd")
    @Expose
    private String mOccupationadd;
    @SerializedName("m_birthdate")
    @Expose
    private String mBirthdate;
    @SerializedName("m_qualification")
    @Expose
    private String mQualification;
    @SerializedName("m_marital_status")
    @Expose
    private String mMaritalStatus;
    @SerializedName("g_occupation")
    @Expose
    private String gOccupation;
    @SerializedName("g_occupationadd")
    @Expose
    private String gOccupationadd;
    @SerializedName("g_birthdate")
    @Expose
    private String gBirthdate;
    @SerializedName("g_qualification")
    @Expose
    private String gQualification;
    @SerializedName("g_marital_status")
    @Expose
    private String gMaritalStatus;
    /**
     * sec_g_ mirrors g_ field for field, with no extra members.
     */
    @SerializedName("sec_g_name")
    @Expose
    private String secGName;
    @SerializedName("sec_g_mobile")
    @Expose
    private String secGMobile;
    @SerializedName("sec_g_email")
    @Expose
    private String secGEmail;
    @SerializedName("sec_g_occupation")
    @Expose
    private String secGOccupation;
    @SerializedName("sec_g_occupationadd")
    @Expose
    private String secGOccupationadd;
    @SerializedName("sec_g_birthdate")
    @Expose
    private String secGBirthdate;
    @SerializedName("sec_g_qualification")
    @Expose
    private String secGQualification;
    @SerializedName("sec_g_marital_status")
    @Expose
    private String secGMaritalStatus;
    /**
     * email belongs to the record itself and is distinct from f_email, m_email, g_email and
     * sec_g_email.
     */
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("bus")
    @Expose
    private String bus;
    @SerializedName("pantry")
    @Expose
    private String pantry;
    /**
     * The field name keeps the snake_case key, which gives the accessor names getHostel_name and
     * setHostel_name.
     */
    @SerializedName("hostel_name")
    @Expose
    private String hostel_name;
    /**
     * follower, joiningtime, followupdate and followuptime are JSON fields outside the positional
     * constructor, so they are filled only by Gson or by their setters.
     */
    @SerializedName("follower")
    @Expose
    private String follower;
    @SerializedName("joiningtime")
    @Expose
    private String joiningtime;
    @SerializedName("followupdate")
    @Expose
    private String followupdate;
    @SerializedName("followuptime")
    @Expose
    private String followuptime;
    @SerializedName("f_pic")
    @Expose
    private String fPic;
    @SerializedName("m_pic")
    @Expose
    private String mPic;
    @SerializedName("g_pic")
    @Expose
    private String gPic;
    @SerializedName("sec_g_pic")
    @Expose
    private String secGPic;
    /**
     * featureid is the last mapped key; like the fields just above it, it is reachable only
     * through Gson or its setter.
     */
    @SerializedName("featureid")
    @Expose
    private String featureid;

    /**
     * On a managed instance each getter reads the stored value through Realm's proxy. It must run
     * on the thread that opened that Realm and before the Realm is closed, or Realm throws
     * IllegalStateException.
     */
    public String getFeatureid() {
        return featureid;
    }

    /**
     * On a managed instance this and every other setter writes to the database and must run inside
     * a write transaction, or Realm throws IllegalStateException; on an unmanaged instance it just
     * assigns the field.
     */
    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getHostel_name() {
        return hostel_name;
    }

    public void setHostel_name(String hostel_name) {
        this.hostel_name = hostel_name;
    }



    /**
     * Returns the raw datetime text; a record built positionally gives null here until setDatetime
     * runs.
     */
    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }


    public String getJoiningtime() {
        return joiningtime;
    }

    public void setJoiningtime(String joiningtime) {
        this.joiningtime = joiningtime;
    }


    public String getFollowupdate() {
        return followupdate;
    }

    public void setFollowupdate(String followupdate) {
        this.followupdate = followupdate;
    }

    public String getFollowuptime() {
        return followuptime;
    }

    public void setFollowuptime(String followuptime) {
        this.followuptime = followuptime;
    }


    /**
     * Returns the local key, which is null on any instance where setRid has not run.
     */
    public String getRid() {
        return rid;
    }

    /**
     * Call this before the object is handed to Realm; once it is managed, Realm rejects a change
     * to its primary key with an exception.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Returns the server-side id text, not the Realm key.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResAdd() {
        return resAdd;
    }

    public void setResAdd(String resAdd) {
        this.resAdd = resAdd;
    }

    public String getResCountry() {
        return resCountry;
    }

    public void setResCountry(String resCountry) {
        this.resCountry = resCountry;
    }

    public String getResPin() {
        return resPin;
    }

    public void setResPin(String resPin) {
        this.resPin = resPin;
    }

    public String getResState() {
        return resState;
    }

    public void setResState(String resState) {
        this.resState = resState;
    }

    public String getResCity() {
        return resCity;
    }

    public void setResCity(String resCity) {
        this.resCity = resCity;
    }

    public String getResPhone() {
        return resPhone;
    }

    public void setResPhone(String resPhone) {
        this.resPhone = resPhone;
    }

    public String getPerAdd() {
        return perAdd;
    }

    public void setPerAdd(String perAdd) {
        this.perAdd = perAdd;
    }

    public String getPerCountry() {
        return perCountry;
    }

    public void setPerCountry(String perCountry) {
        this.perCountry = perCountry;
    }

    public String getPerPin() {
        return perPin;
    }

    public void setPerPin(String perPin) {
        this.perPin = perPin;
    }

    public String getPerState() {
        return perState;
    }

    public void setPerState(String perState) {
        this.perState = perState;
    }

    public String getPerCity() {
        return perCity;
    }

    public void setPerCity(String perCity) {
        this.perCity = perCity;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getTempgrno() {
        return tempgrno;
    }

    public void setTempgrno(String tempgrno) {
        this.tempgrno = tempgrno;
    }

    /**
     * Use this rather than getClass(), which is Object's method and returns the Java Class, not
     * the value of the class key.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Accessor names capitalise the one-letter prefix, so the field sPic pairs with getSPic and
     * setSPic; the same holds for fName, mName, gName and the rest.
     */
    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public String getAadhaarno() {
        return aadhaarno;
    }

    public void setAadhaarno(String aadhaarno) {
        this.aadhaarno = aadhaarno;
    }

    public String getHostel() {
        return hostel;
    }

    public void setHostel(String hostel) {
        this.hostel = hostel;
    }

    public String getLcno() {
        return lcno;
    }

    public void setLcno(String lcno) {
        this.lcno = lcno;
    }

    public String getAcademicYear() {
        return academicYear;
    }

    public void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPreviousboard() {
        return previousboard;
    }

    public void setPreviousboard(String previousboard) {
        this.previousboard = previousboard;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * mobile1 is the record's only own mobile field; second numbers exist only in the f_ and m_
     * groups.
     */
    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getBgColorHexCode() {
        return bgColorHexCode;
    }

    public void setBgColorHexCode(String bgColorHexCode) {
        this.bgColorHexCode = bgColorHexCode;
    }

    public String getFontColorHexCode() {
        return fontColorHexCode;
    }

    public void setFontColorHexCode(String fontColorHexCode) {
        this.fontColorHexCode = fontColorHexCode;
    }

    public String getJoiningdate() {
        return joiningdate;
    }

    public void setJoiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
    }

    public String getFoodHabits() {
        return foodHabits;
    }

    public void setFoodHabits(String foodHabits) {
        this.foodHabits = foodHabits;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getFName() {
        return fName;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getFMobile() {
        return fMobile;
    }

    public void setFMobile(String fMobile) {
        this.fMobile = fMobile;
    }

    /**
     * Only the f_ and m_ groups have this second-mobile accessor; g_ and sec_g_ stop at one
     * mobile.
     */
    public String getFMobile2() {
        return fMobile2;
    }

    public void setFMobile2(String fMobile2) {
        this.fMobile2 = fMobile2;
    }

    public String getFEmail() {
        return fEmail;
    }

    public void setFEmail(String fEmail) {
        this.fEmail = fEmail;
    }

    public String getFDesignation() {
        return fDesignation;
    }

    public void setFDesignation(String fDesignation) {
        this.fDesignation = fDesignation;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getMMobile() {
        return mMobile;
    }

    public void setMMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getMMobile2() {
        return mMobile2;
    }

    public void setMMobile2(String mMobile2) {
        this.mMobile2 = mMobile2;
    }

    public String getMEmail() {
        return mEmail;
    }

    public void setMEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getMDesignation() {
        return mDesignation;
    }

    public void setMDesignation(String mDesignation) {
        this.mDesignation = mDesignation;
    }

    public String getGName() {
        return gName;
    }

    public void setGName(String gName) {
        this.gName = gName;
    }

    public String getGMobile() {
        return gMobile;
    }

    public void setGMobile(String gMobile) {
        this.gMobile = gMobile;
    }

    public String getGEmail() {
        return gEmail;
    }

    public void setGEmail(String gEmail) {
        this.gEmail = gEmail;
    }

    public String getAssignTo() {
        return assignTo;
    }

    public void setAssignTo(String assignTo) {
        this.assignTo = assignTo;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public String getAppointmentdate() {
        return appointmentdate;
    }

    public void setAppointmentdate(String appointmentdate) {
        this.appointmentdate = appointmentdate;
    }

    public String getAppointmenttime() {
        return appointmenttime;
    }

    public void setAppointmenttime(String appointmenttime) {
        this.appointmenttime = appointmenttime;
    }

    public String getCurrentSchool() {
        return currentSchool;
    }

    public void setCurrentSchool(String currentSchool) {
        this.currentSchool = currentSchool;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public void setMothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }

    public String getCounsellorFirstName() {
        return counsellorFirstName;
    }

    public void setCounsellorFirstName(String counsellorFirstName) {
        this.counsellorFirstName = counsellorFirstName;
    }

    public String getCounsellorLastname() {
        return counsellorLastname;
    }

    public void setCounsellorLastname(String counsellorLastname) {
        this.counsellorLastname = counsellorLastname;
    }

    public String getCounsellorPic() {
        return counsellorPic;
    }

    public void setCounsellorPic(String counsellorPic) {
        this.counsellorPic = counsellorPic;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getFOccupation() {
        return fOccupation;
    }

    public void setFOccupation(String fOccupation) {
        this.fOccupation = fOccupation;
    }

    public String getFOccupationadd() {
        return fOccupationadd;
    }

    public void setFOccupationadd(String fOccupationadd) {
        this.fOccupationadd = fOccupationadd;
    }

    public String getFBirthdate() {
        return fBirthdate;
    }

    public void setFBirthdate(String fBirthdate) {
        this.fBirthdate = fBirthdate;
    }

    public String getFQualification() {
        return fQualification;
    }

    public void setFQualification(String fQualification) {
        this.fQualification = fQualification;
    }

    public String getFMaritalStatus() {
        return fMaritalStatus;
    }

    public void setFMaritalStatus(String fMaritalStatus) {
        this.fMaritalStatus = fMaritalStatus;
    }

    public String getMOccupation() {
        return mOccupation;
    }

    public void setMOccupation(String mOccupation) {
        this.mOccupation = mOccupation;
    }

    public String getMOccupationadd() {
        return mOccupationadd;
    }

    public void setMOccupationadd(String mOccupationadd) {
        this.mOccupationadd = mOccupationadd;
    }

    public String getMBirthdate() {
        return mBirthdate;
    }

    public void setMBirthdate(String mBirthdate) {
        this.mBirthdate = mBirthdate;
    }

    public String getMQualification() {
        return mQualification;
    }

    public void setMQualification(String mQualification) {
        this.mQualification = mQualification;
    }

    public String getMMaritalStatus() {
        return mMaritalStatus;
    }

    public void setMMaritalStatus(String mMaritalStatus) {
        this.mMaritalStatus = mMaritalStatus;
    }

    public String getGOccupation() {
        return gOccupation;
    }

    public void setGOccupation(String gOccupation) {
        this.gOccupation = gOccupation;
    }

    public String getGOccupationadd() {
        return gOccupationadd;
    }

    public void setGOccupationadd(String gOccupationadd) {
        this.gOccupationadd = gOccupationadd;
    }

    public String getGBirthdate() {
        return gBirthdate;
    }

    public void setGBirthdate(String gBirthdate) {
        this.gBirthdate = gBirthdate;
    }

    public String getGQualification() {
        return gQualification;
    }

    public void setGQualification(String gQualification) {
        this.gQualification = gQualification;
    }

    public String getGMaritalStatus() {
        return gMaritalStatus;
    }

    public void setGMaritalStatus(String gMaritalStatus) {
        this.gMaritalStatus = gMaritalStatus;
    }

    /**
     * The sec_g_ accessors mirror the g_ ones in name and order, with the prefix SecG.
     */
    public String getSecGName() {
        return secGName;
    }

    public void setSecGName(String secGName) {
        this.secGName = secGName;
    }

    public String getSecGMobile() {
        return secGMobile;
    }

    public void setSecGMobile(String secGMobile) {
        this.secGMobile = secGMobile;
    }

    public String getSecGEmail() {
        return secGEmail;
    }

    public void setSecGEmail(String secGEmail) {
        this.secGEmail = secGEmail;
    }

    public String getSecGOccupation() {
        return secGOccupation;
    }

    public void setSecGOccupation(String secGOccupation) {
        this.secGOccupation = secGOccupation;
    }

    public String getSecGOccupationadd() {
        return secGOccupationadd;
    }

    public void setSecGOccupationadd(String secGOccupationadd) {
        this.secGOccupationadd = secGOccupationadd;
    }

    public String getSecGBirthdate() {
        return secGBirthdate;
    }

    public void setSecGBirthdate(String secGBirthdate) {
        this.secGBirthdate = secGBirthdate;
    }

    public String getSecGQualification() {
        return secGQualification;
    }

    public void setSecGQualification(String secGQualification) {
        this.secGQualification = secGQualification;
    }

    public String getSecGMaritalStatus() {
        return secGMaritalStatus;
    }

    public void setSecGMaritalStatus(String secGMaritalStatus) {
        this.secGMaritalStatus = secGMaritalStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBus() {
        return bus;
    }

    public void setBus(String bus) {
        this.bus = bus;
    }

    public String getPantry() {
        return pantry;
    }

    public void setPantry(String pantry) {
        this.pantry = pantry;
    }

    public String getFPic() {
        return fPic;
    }

    public void setFPic(String fPic) {
        this.fPic = fPic;
    }

    public String getMPic() {
        return mPic;
    }

    public void setMPic(String mPic) {
        this.mPic = mPic;
    }

    public String getGPic() {
        return gPic;
    }

    public void setGPic(String gPic) {
        this.gPic = gPic;
    }

    public String getSecGPic() {
        return secGPic;
    }

    public void setSecGPic(String secGPic) {
        this.secGPic = secGPic;
    }

    /**
     * Realm requires a public no-argument constructor to build objects and proxies, and Gson calls
     * it when present. Every field therefore starts null and stays null for any key absent from
     * the JSON.
     */
    public NewStudentData() {
    }

    /**
     * Takes its arguments purely by position, and all are String, so two swapped arguments still
     * compile and land in the wrong fields; the order must match the assignments below exactly.
     */
    public NewStudentData(String id, String resAdd, String resCountry, String resPin, String resState, String resCity, String resPhone, String perAdd, String perCountry, String perPin, String perState, String perCity, String barcode, String firstname, String lastname, String tempgrno, String _class, String gender, String sPic, String aadhaarno, String hostel, String lcno, String academicYear, String status, String previousboard, String source, String mobile1, String bgColorHexCode, String fontColorHexCode, String joiningdate, String foodHabits, String channel, String fName, String fMobile, String fMobile2, String fEmail, String fDesignation, String mName, String mMobile, String mMobile2, String mEmail, String mDesignation, String gName, String gMobile, String gEmail, String assignTo, String user, String addedDate, String appointmentdate, String appointmenttime, String currentSchool, String mothertongue, String counsellorFirstName, String counsellorLastname, String counsellorPic, String birthdate, String middlename, String fOccupation, String fOccupationadd, String fBirthdate, String fQualification, String fMaritalStatus, String mOccupation, String mOccupationadd, String mBirthdate, String mQualification, String mMaritalStatus, String gOccupation, String gOccupationadd, String gBirthdate, String gQualification, String gMaritalStatus, String secGName, String secGMobile, String secGEmail, String secGOccupation, String secGOccupationadd, String secGBirthdate, String secGQualification, String secGMaritalStatus, String email, String bus, String pantry, String fPic, String mPic, String gPic, String secGPic) {
        // rid, datetime, branch, notes, hostel_name, follower, joiningtime, followupdate,
        // followuptime and featureid are not parameters here, so they remain null on the new
        // object until their setters are called.
        this.id = id;
        this.resAdd = resAdd;
        this.resCountry = resCountry;
        this.resPin = resPin;
        this.resState = resState;
        this.resCity = resCity;
        this.resPhone = resPhone;
        this.perAdd = perAdd;
        this.perCountry = perCountry;
        this.perPin = perPin;
        this.perState = perState;
        this.perCity = perCity;
        this.barcode = barcode;
        this.firstname = firstname;
        this.lastname = lastname;
        this.tempgrno = tempgrno;
        this._class = _class;
        this.gender = gender;
        this.sPic = sPic;
        this.aadhaarno = aadhaarno;
        this.hostel = hostel;
        this.lcno = lcno;
        this.academicYear = academicYear;
        this.status = status;
        this.previousboard = previousboard;
        this.source = source;
        this.mobile1 = mobile1;
        this.bgColorHexCode = bgColorHexCode;
        this.fontColorHexCode = fontColorHexCode;
        this.joiningdate = joiningdate;
        this.foodHabits = foodHabits;
        this.channel = channel;
        // The f_, m_, g_ and sec_g_ groups are assigned in that order, matching the parameter
        // list.
        this.fName = fName;
        this.fMobile = fMobile;
        this.fMobile2 = fMobile2;
        this.fEmail = fEmail;
        this.fDesignation = fDesignation;
        this.mName = mName;
        this.mMobile = mMobile;
        this.mMobile2 = mMobile2;
        this.mEmail = mEmail;
        this.mDesignation = mDesignation;
        this.gName = gName;
        this.gMobile = gMobile;
        this.gEmail = gEmail;
        this.assignTo = assignTo;
        this.user = user;
        this.addedDate = addedDate;
        this.appointmentdate = appointmentdate;
        this.appointmenttime = appointmenttime;
        this.currentSchool = currentSchool;
        this.mothertongue = mothertongue;
        this.counsellorFirstName = counsellorFirstName;
        this.counsellorLastname = counsellorLastname;
        this.counsellorPic = counsellorPic;
        this.birthdate = birthdate;
        this.middlename = middlename;
        this.fOccupation = fOccupation;
        this.fOccupationadd = fOccupationadd;
        this.fBirthdate = fBirthdate;
        this.fQualification = fQualification;
        this.fMaritalStatus = fMaritalStatus;
        this.mOccupation = mOccupation;
        this.mOccupationadd = mOccupationadd;
        this.mBirthdate = mBirthdate;
        this.mQualification = mQualification;
        this.mMaritalStatus = mMaritalStatus;
        this.gOccupation = gOccupation;
        this.gOccupationadd = gOccupationadd;
        this.gBirthdate = gBirthdate;
        this.gQualification = gQualification;
        this.gMaritalStatus = gMaritalStatus;
        this.secGName = secGName;
        this.secGMobile = secGMobile;
        this.secGEmail = secGEmail;
        this.secGOccupation = secGOccupation;
        this.secGOccupationadd = secGOccupationadd;
        this.secGBirthdate = secGBirthdate;
        this.secGQualification = secGQualification;
        this.secGMaritalStatus = secGMaritalStatus;
        this.email = email;
        this.bus = bus;
        this.pantry = pantry;
        this.fPic = fPic;
        this.mPic = mPic;
        this.gPic = gPic;
        // The new instance is unmanaged and reaches the database only when passed to Realm, for
        // example through copyToRealm. That call returns a separate managed copy, while this
        // object stays detached.
        this.secGPic = secGPic;
    }


}
