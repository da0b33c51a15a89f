/*
 * Models one person record whose fields cover both staff details (employeecode, department,
 * designation) and student details (grno, rollno, admission, parent and guardian data), all kept
 * as flat String fields so one class serves both Gson parsing and Realm storage. Gson creates an
 * instance through the public no-argument constructor and fills each field from the JSON key named
 * in its @SerializedName, while Realm stores the same fields as columns keyed by rid. No method
 * converts, validates or combines values; each accessor reads or writes exactly one field. Once an
 * instance is managed by Realm, its setters must run inside a write transaction on the thread that
 * owns that Realm.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject makes this a Realm model, so each non-static, non-transient field is a
 * column; adding, removing, renaming or retyping a field changes the schema, and opening an
 * existing database then needs a Realm migration. Every field is a String with no RealmList or
 * object link, so this record relates to other data only through string values such as id.
 * Implementing Serializable allows Java serialization of instances; every field is a String, and
 * String is itself Serializable.
 */
public class AdminStaffData extends RealmObject implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * pic holds whatever text the payload sends for this key; nothing here loads or checks it, and
     * an absent key leaves it null.
     */
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @Expose
    @SerializedName("barcode")
    private String barcode;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("employeecode")
    private String employeecode;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("designation")
    private String designation;
    /**
     * teachingstaff is text, not a boolean: Gson's String handling turns a JSON true into "true"
     * and a JSON 1 into "1", so any test on it must compare against the exact text the payload
     * carries.
     */
    @Expose
    @SerializedName("teachingstaff")
    private String teachingstaff;
    @Expose
    @SerializedName("feature")
    private String feature;
    @Expose
    @SerializedName("featureid")
    private String featureid;
    /**
     * academicyear, board, medium and branch are stored as plain text values and are not linked to
     * any other Realm object.
     */
    @Expose
    @SerializedName("academicyear")
    private String academicyear;
    @Expose
    @SerializedName("board")
    private String board;
    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("birthdate")
    private String birthdate;
    @Expose
    @SerializedName("class")
    private String _class;
    @Expose
    @SerializedName("admissiondate")
    private String admissiondate;
    @Expose
    @SerializedName("joiningdate")
    private String joiningdate;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("grno")
    private String grno;
    @Expose
    @SerializedName("adminssionno")
    private String adminssionno;
    @Expose
    @SerializedName("rollno")
    private String rollno;
    @Expose
    @SerializedName("group")
    private String group;
    @Expose
    @SerializedName("examseatno")
    private String examseatno;
    @Expose
    @SerializedName("libraryno")
    private String libraryno;
    @Expose
    @SerializedName("previousboard")
    private String previousboard;
    @Expose
    @SerializedName("preclass")
    private String preclass;
    @Expose
    @SerializedName("reasonschoolleaving")
    private String reasonschoolleaving;
    /**
     * Marks are kept as text with no parsing here. A JSON number arrives as its text, so 450
     * becomes "450" and 87.5 becomes "87.5"; any arithmetic such as totalgained divided by
     * totalmarks must parse both first and handle null or non-numeric values.
     */
    @Expose
    @SerializedName("totalmarks")
    private String totalmarks;
    @Expose
    @SerializedName("totalgained")
    private String totalgained;
    /**
     * percentage is stored as received and is not recomputed from totalgained and totalmarks, so
     * the three can disagree whenever the payload's values do.
     */
    @Expose
    @SerializedName("percentage")
    private String percentage;
    /**
     * workingdays and presentdays are also text; nothing here computes attendance, so a ratio such
     * as "180" present over "200" working giving 0.9 has to be derived after parsing, guarding
     * against a workingdays of "0", empty or null.
     */
    @Expose
    @SerializedName("workingdays")
    private String workingdays;
    @Expose
    @SerializedName("presentdays")
    private String presentdays;
    @Expose
    @SerializedName("educationnotes")
    private String educationnotes;
    /**
     * mobile1 and phone are separate keys and columns; neither falls back to the other when one is
     * missing.
     */
    @Expose
    @SerializedName("mobile1")
    private String mobile1;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("enrollmentno")
    private String enrollmentno;
    /**
     * Identity numbers are kept as String, so the digits pass through unchanged and no length or
     * format check happens here.
     */
    @Expose
    @SerializedName("aadhaarno")
    private String aadhaarno;
    @Expose
    @SerializedName("aadhaarseeding")
    private String aadhaarseeding;
    @Expose
    @SerializedName("res_add")
    private String resAdd;
    @Expose
    @SerializedName("res_pin")
    private String resPin;
    @Expose
    @SerializedName("res_state")
    private String resState;
    @Expose
    @SerializedName("res_city")
    private String resCity;
    /**
     * The per_ group mirrors the res_ group field for field (address, pin, state, city); each is
     * filled only from its own key, and nothing copies one group into the other when one is
     * missing.
     */
    @Expose
    @SerializedName("per_add")
    private String perAdd;
    @Expose
    @SerializedName("per_pin")
    private String perPin;
    @Expose
    @SerializedName("per_state")
    private String perState;
    @Expose
    @SerializedName("per_city")
    private String perCity;
    @Expose
    @SerializedName("contactnotes")
    private String contactnotes;
    /**
     * fathername has no f_ prefix unlike the father fields that follow, and its key is matched as
     * written.
     */
    @Expose
    @SerializedName("fathername")
    private String fathername;
    @Expose
    @SerializedName("f_mobile")
    private String fMobile;
    @Expose
    @SerializedName("f_mobile2")
    private String fMobile2;
    @Expose
    @SerializedName("f_email")
    private String fEmail;
    @Expose
    @SerializedName("f_birthdate")
    private String fBirthdate;
    @Expose
    @SerializedName("f_qualification")
    private String fQualification;
    /**
     * f_oraganization is matched with exactly this spelling, as are m_oraganization and
     * g_oraganization below.
     */
    @Expose
    @SerializedName("f_oraganization")
    private String fOraganization;
    @Expose
    @SerializedName("f_officeno")
    private String fOfficeno;
    @Expose
    @SerializedName("f_designation")
    private String fDesignation;
    @Expose
    @SerializedName("f_occupation")
    private String fOccupation;
    @Expose
    @SerializedName("f_occupationadd")
    private String fOccupationadd;
    @Expose
    @SerializedName("f_annualincome")
    private String fAnnualincome;
    @Expose
    @SerializedName("m_name")
    private String mName;
    @Expose
    @SerializedName("m_mobile")
    private String mMobile;
    @Expose
    @SerializedName("m_mobile2")
    private String mMobile2;
    @Expose
    @SerializedName("m_email")
    private String mEmail;
    @Expose
    @SerializedName("m_birthdate")
    private String mBirthdate;
    @Expose
    @SerializedName("m_qualification")
    private String mQualification;
    @Expose
    @SerializedName("m_oraganization")
    private String mOraganization;
    @Expose
    @SerializedName("m_officeno")
    private String mOfficeno;
    @Expose
    @SerializedName("m_designation")
    private String mDesignation;
    @Expose
    @SerializedName("m_occupation")
    private String mOccupation;
    @Expose
    @SerializedName("m_occupationadd")
    private String mOccupationadd;
    @Expose
    @SerializedName("m_annualincome")
    private String mAnnualincome;
    @Expose
    @SerializedName("g_name")
    private String gName;
    @Expose
    @SerializedName("g_mobile")
    private String gMobile;
    @Expose
    @SerializedName("g_mobile2")
    private String gMobile2;
    /**
     * Of the f_, m_ and g_ groups, only the g_ group has a plain address key; the f_ and m_ groups
     * carry only an occupation address.
     */
    @Expose
    @SerializedName("g_address")
    private String gAddress;
    @Expose
    @SerializedName("g_email")
    private String gEmail;
    @Expose
    @SerializedName("g_birthdate")
    private String gBirthdate;
    @Expose
    @SerializedName("g_qualification")
    private String gQualification;
    @Expose
    @SerializedName("g_oraganization")
    private String gOraganization;
    @Expose
    @SerializedName("g_officeno")
    private String gOfficeno;
    @Expose
    @SerializedName("g_designation")
    private String gDesignation;
    @Expose
    @SerializedName("g_occupation")
    private String gOccupation;
    @Expose
    @SerializedName("g_occupationadd")
    private String gOccupationadd;
    @Expose
    @SerializedName("g_annualincome")
    private String gAnnualincome;
    @Expose
    @SerializedName("bloodgroup")
    private String bloodgroup;
    /**
     * allergies and allergiesdetails are independent fields; setting one never clears or changes
     * the other.
     */
    @Expose
    @SerializedName("allergies")
    private String allergies;
    @Expose
    @SerializedName("allergiesdetails")
    private String allergiesdetails;
    @Expose
    @SerializedName("familydrname")
    private String familydrname;
    @Expose
    @SerializedName("familydrno")
    private String familydrno;
    /**
     * heightft and weightft keep their key names as they stand; both are text with no unit
     * conversion here.
     */
    @Expose
    @SerializedName("heightft")
    private String heightft;
    @Expose
    @SerializedName("weightft")
    private String weightft;
    @Expose
    @SerializedName("lefteyepower")
    private String lefteyepower;
    @Expose
    @SerializedName("righteyepower")
    private String righteyepower;
    /**
     * fees_category and category are separate keys and columns; setting one never changes the
     * other.
     */
    @Expose
    @SerializedName("fees_category")
    private String feesCategory;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("caste")
    private String caste;
    @Expose
    @SerializedName("subcaste")
    private String subcaste;
    @Expose
    @SerializedName("religion")
    private String religion;
    @Expose
    @SerializedName("birthplace")
    private String birthplace;
    @Expose
    @SerializedName("mothertongue")
    private String mothertongue;
    @Expose
    @SerializedName("food_habits")
    private String foodHabits;
    @Expose
    @SerializedName("pantry")
    private String pantry;
    @Expose
    @SerializedName("hostel")
    private String hostel;
    @Expose
    @SerializedName("bus")
    private String bus;
    /**
     * Bank details are text, so a quoted value with leading zeros keeps them, and no format check
     * is applied.
     */
    @Expose
    @SerializedName("bankname")
    private String bankname;
    @Expose
    @SerializedName("accountno")
    private String accountno;
    @Expose
    @SerializedName("ifsccode")
    private String ifsccode;
    @Expose
    @SerializedName("othernotes")
    private String othernotes;
    @Expose
    @SerializedName("s_pic")
    private String sPic;
    @Expose
    @SerializedName("s_sign")
    private String sSign;
    @Expose
    @SerializedName("s_thumb")

    private String sThumb;
    @Expose
    @SerializedName("f_pic")
    private String fPic;
    @Expose
    @SerializedName("f_sign")
    private String fSign;
    @Expose
    @SerializedName("m_pic")
    private String mPic;
    @Expose
    @SerializedName("m_sign")
    private String mSign;
    @Expose
    @SerializedName("g_pic")
    private String gPic;
    @Expose
    @SerializedName("g_sign")
    private String gSign;
    @Expose
    @SerializedName("active")
    private String active;
    /**
     * fees, feesprofile, feesdefault and feesCategory are four independent text fields; nothing
     * here links or derives one from another.
     */
    @Expose
    @SerializedName("fees")
    private String fees;
    @Expose
    @SerializedName("splusr")
    private String splusr;
    @Expose
    @SerializedName("feesprofile")
    private String feesprofile;
    @Expose
    @SerializedName("feesdefault")
    private String feesdefault;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("ip")
    private String ip;
    /**
     * datetime is not parsed into a date; comparing two values compares strings, which matches
     * time order only for a fixed-width, most-significant-first format.
     */
    @Expose
    @SerializedName("datetime")
    private String datetime;
    /**
     * studentusername and username are separate keys; neither is filled from the other.
     */
    @Expose
    @SerializedName("studentusername")
    private String studentusername;
    @Expose
    @SerializedName("officialcampuscontactno")
    private String officialcampuscontactno;
    /**
     * type and usertype are independent keys; neither is derived from the other.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("usertype")
    private String usertype;
    @PrimaryKey
    private String  rid;

    /**
     * Realm requires a public no-argument constructor for its generated proxy class, and Gson uses
     * it to create instances before filling fields. Because the body is empty, every field starts
     * null, and that is also the value a field keeps when its key is absent from the JSON.
     */
    public AdminStaffData() {
    }

    /**
     * On an unmanaged instance the accessors read the Java fields directly; on an instance
     * obtained from Realm the generated proxy overrides them to read the stored columns, so the
     * raw fields of a managed instance do not hold its data.
     */
    public String getRid() {
        return rid;
    }

    /**
     * Realm forbids changing the primary key of a managed object and throws if this is called on
     * one, so rid must be set before the object is first stored. On a managed instance every
     * setter, this one included, also needs an open write transaction.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Returns the payload id, not rid; lookups by the Realm primary key must use getRid.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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


    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public void setEmployeecode(String employeecode) {
        this.employeecode = employeecode;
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

    public String getTeachingstaff() {
        return teachingstaff;
    }

    public void setTeachingstaff(String teachingstaff) {
        this.teachingstaff = teachingstaff;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * Named after the _class field; the value is whatever the JSON class key carried.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getAdmissiondate() {
        return admissiondate;
    }

    public void setAdmissiondate(String admissiondate) {
        this.admissiondate = admissiondate;
    }

    public String getJoiningdate() {
        return joiningdate;
    }

    public void setJoiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getGrno() {
        return grno;
    }

    public void setGrno(String grno) {
        this.grno = grno;
    }

    /**
     * Callers must use this exact spelling, matching the field and key; no accessor exists under
     * another spelling.
     */
    public String getAdminssionno() {
        return adminssionno;
    }

    public void setAdminssionno(String adminssionno) {
        this.adminssionno = adminssionno;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getExamseatno() {
        return examseatno;
    }

    public void setExamseatno(String examseatno) {
        this.examseatno = examseatno;
    }

    public String getLibraryno() {
        return libraryno;
    }

    public void setLibraryno(String libraryno) {
        this.libraryno = libraryno;
    }

    public String getPreviousboard() {
        return previousboard;
    }

    public void setPreviousboard(String previousboard) {
        this.previousboard = previousboard;
    }

    public String getPreclass() {
        return preclass;
    }

    public void setPreclass(String preclass) {
        this.preclass = preclass;
    }

    public String getReasonschoolleaving() {
        return reasonschoolleaving;
    }

    public void setReasonschoolleaving(String reasonschoolleaving) {
        this.reasonschoolleaving = reasonschoolleaving;
    }

    /**
     * Returns the raw text; for example Integer.parseInt(getTotalmarks()) throws
     * NumberFormatException on "87.5", on "" and on null.
     */
    public String getTotalmarks() {
        return totalmarks;
    }

    public void setTotalmarks(String totalmarks) {
        this.totalmarks = totalmarks;
    }

    public String getTotalgained() {
        return totalgained;
    }

    public void setTotalgained(String totalgained) {
        this.totalgained = totalgained;
    }

    /**
     * Returns the stored text; note that Double.parseDouble on a null value throws
     * NullPointerException rather than NumberFormatException.
     */
    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getWorkingdays() {
        return workingdays;
    }

    public void setWorkingdays(String workingdays) {
        this.workingdays = workingdays;
    }

    public String getPresentdays() {
        return presentdays;
    }

    public void setPresentdays(String presentdays) {
        this.presentdays = presentdays;
    }

    public String getEducationnotes() {
        return educationnotes;
    }

    public void setEducationnotes(String educationnotes) {
        this.educationnotes = educationnotes;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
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

    public String getEnrollmentno() {
        return enrollmentno;
    }

    public void setEnrollmentno(String enrollmentno) {
        this.enrollmentno = enrollmentno;
    }

    public String getAadhaarno() {
        return aadhaarno;
    }

    public void setAadhaarno(String aadhaarno) {
        this.aadhaarno = aadhaarno;
    }

    public String getAadhaarseeding() {
        return aadhaarseeding;
    }

    public void setAadhaarseeding(String aadhaarseeding) {
        this.aadhaarseeding = aadhaarseeding;
    }

    public String getResAdd() {
        return resAdd;
    }

    public void setResAdd(String resAdd) {
        this.resAdd = resAdd;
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

    public String getPerAdd() {
        return perAdd;
    }

    public void setPerAdd(String perAdd) {
        this.perAdd = perAdd;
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

    public String getContactnotes() {
        return contactnotes;
    }

    public void setContactnotes(String contactnotes) {
        this.contactnotes = contactnotes;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    /**
     * The lower-case f right after get comes from the field name fMobile; the m_, g_ and s_
     * accessors follow the same pattern, as in getmName, getgName and getsPic.
     */
    public String getfMobile() {
        return fMobile;
    }

    public void setfMobile(String fMobile) {
        this.fMobile = fMobile;
    }

    public String getfMobile2() {
        return fMobile2;
    }

    public void setfMobile2(String fMobile2) {
        this.fMobile2 = fMobile2;
    }

    public String getfEmail() {
        return fEmail;
    }

    public void setfEmail(String fEmail) {
        this.fEmail = fEmail;
    }

    public String getfBirthdate() {
        return fBirthdate;
    }

    public void setfBirthdate(String fBirthdate) {
        this.fBirthdate = fBirthdate;
    }

    public String getfQualification() {
        return fQualification;
    }

    public void setfQualification(String fQualification) {
        this.fQualification = fQualification;
    }

    public String getfOraganization() {
        return fOraganization;
    }

    public void setfOraganization(String fOraganization) {
        this.fOraganization = fOraganization;
    }

    public String getfOfficeno() {
        return fOfficeno;
    }

    public void setfOfficeno(String fOfficeno) {
        this.fOfficeno = fOfficeno;
    }

    public String getfDesignation() {
        return fDesignation;
    }

    public void setfDesignation(String fDesignation) {
        this.fDesignation = fDesignation;
    }

    public String getfOccupation() {
        return fOccupation;
    }

    public void setfOccupation(String fOccupation) {
        this.fOccupation = fOccupation;
    }

    public String getfOccupationadd() {
        return fOccupationadd;
    }

    public void setfOccupationadd(String fOccupationadd) {
        this.fOccupationadd = fOccupationadd;
    }

    public String getfAnnualincome() {
        return fAnnualincome;
    }

    public void setfAnnualincome(String fAnnualincome) {
        this.fAnnualincome = fAnnualincome;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmMobile() {
        return mMobile;
    }

    public void setmMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getmMobile2() {
        return mMobile2;
    }

    public void setmMobile2(String mMobile2) {
        this.mMobile2 = mMobile2;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmBirthdate() {
        return mBirthdate;
    }

    public void setmBirthdate(String mBirthdate) {
        this.mBirthdate = mBirthdate;
    }

    public String getmQualification() {
        return mQualification;
    }

    public void setmQualification(String mQualification) {
        this.mQualification = mQualification;
    }

    public String getmOraganization() {
        return mOraganization;
    }

    public void setmOraganization(String mOraganization) {
        this.mOraganization = mOraganization;
    }

    public String getmOfficeno() {
        return mOfficeno;
    }

    public void setmOfficeno(String mOfficeno) {
        this.mOfficeno = mOfficeno;
    }

    public String getmDesignation() {
        return mDesignation;
    }

    public void setmDesignation(String mDesignation) {
        this.mDesignation = mDesignation;
    }

    public String getmOccupation() {
        return mOccupation;
    }

    public void setmOccupation(String mOccupation) {
        this.mOccupation = mOccupation;
    }

    public String getmOccupationadd() {
        return mOccupationadd;
    }

    public void setmOccupationadd(String mOccupationadd) {
        this.mOccupationadd = mOccupationadd;
    }

    public String getmAnnualincome() {
        return mAnnualincome;
    }

    public void setmAnnualincome(String mAnnualincome) {
        this.mAnnualincome = mAnnualincome;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getgMobile() {
        return gMobile;
    }

    public void setgMobile(String gMobile) {
        this.gMobile = gMobile;
    }

    public String getgMobile2() {
        return gMobile2;
    }

    public void setgMobile2(String gMobile2) {
        this.gMobile2 = gMobile2;
    }

    public String getgAddress() {
        return gAddress;
    }

    public void setgAddress(String gAddress) {
        this.gAddress = gAddress;
    }

    public String getgEmail() {
        return gEmail;
    }

    public void setgEmail(String gEmail) {
        this.gEmail = gEmail;
    }

    public String getgBirthdate() {
        return gBirthdate;
    }

    public void setgBirthdate(String gBirthdate) {
        this.gBirthdate = gBirthdate;
    }

    public String getgQualification() {
        return gQualification;
    }

    public void setgQualification(String gQualification) {
        this.gQualification = gQualification;
    }

    public String getgOraganization() {
        return gOraganization;
    }

    public void setgOraganization(String gOraganization) {
        this.gOraganization = gOraganization;
    }

    public String getgOfficeno() {
        return gOfficeno;
    }

    public void setgOfficeno(String gOfficeno) {
        this.gOfficeno = gOfficeno;
    }

    public String getgDesignation() {
        return gDesignation;
    }

    public void setgDesignation(String gDesignation) {
        this.gDesignation = gDesignation;
    }

    public String getgOccupation() {
        return gOccupation;
    }

    public void setgOccupation(String gOccupation) {
        this.gOccupation = gOccupation;
    }

    public String getgOccupationadd() {
        return gOccupationadd;
    }

    public void setgOccupationadd(String gOccupationadd) {
        this.gOccupationadd = gOccupationadd;
    }

    public String getgAnnualincome() {
        return gAnnualincome;
    }

    public void setgAnnualincome(String gAnnualincome) {
        this.gAnnualincome = gAnnualincome;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public String getAllergiesdetails() {
        return allergiesdetails;
    }

    public void setAllergiesdetails(String allergiesdetails) {
        this.allergiesdetails = allergiesdetails;
    }

    public String getFamilydrname() {
        return familydrname;
    }

    public void setFamilydrname(String familydrname) {
        this.familydrname = familydrname;
    }

    public String getFamilydrno() {
        return familydrno;
    }

    public void setFamilydrno(String familydrno) {
        this.familydrno = familydrno;
    }

    public String getHeightft() {
        return heightft;
    }

    public void setHeightft(String heightft) {
        this.heightft = heightft;
    }

    public String getWeightft() {
        return weightft;
    }

    public void setWeightft(String weightft) {
        this.weightft = weightft;
    }

    public String getLefteyepower() {
        return lefteyepower;
    }

    public void setLefteyepower(String lefteyepower) {
        this.lefteyepower = lefteyepower;
    }

    public String getRighteyepower() {
        return righteyepower;
    }

    public void setRighteyepower(String righteyepower) {
        this.righteyepower = righteyepower;
    }

    public String getFeesCategory() {
        return feesCategory;
    }

    public void setFeesCategory(String feesCategory) {
        this.feesCategory = feesCategory;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getSubcaste() {
        return subcaste;
    }

    public void setSubcaste(String subcaste) {
        this.subcaste = subcaste;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public void setMothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }

    public String getFoodHabits() {
        return foodHabits;
    }

    public void setFoodHabits(String foodHabits) {
        this.foodHabits = foodHabits;
    }

    public String getPantry() {
        return pantry;
    }

    public void setPantry(String pantry) {
        this.pantry = pantry;
    }

    public String getHostel() {
        return hostel;
    }

    public void setHostel(String hostel) {
        this.hostel = hostel;
    }

    public String getBus() {
        return bus;
    }

    public void setBus(String bus) {
        this.bus = bus;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    public String getOthernotes() {
        return othernotes;
    }

    public void setOthernotes(String othernotes) {
        this.othernotes = othernotes;
    }

    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public String getsSign() {
        return sSign;
    }

    public void setsSign(String sSign) {
        this.sSign = sSign;
    }

    public String getsThumb() {
        return sThumb;
    }

    public void setsThumb(String sThumb) {
        this.sThumb = sThumb;
    }

    public String getfPic() {
        return fPic;
    }

    public void setfPic(String fPic) {
        this.fPic = fPic;
    }

    public String getfSign() {
        return fSign;
    }

    public void setfSign(String fSign) {
        this.fSign = fSign;
    }

    public String getmPic() {
        return mPic;
    }

    public void setmPic(String mPic) {
        this.mPic = mPic;
    }

    public String getmSign() {
        return mSign;
    }

    public void setmSign(String mSign) {
        this.mSign = mSign;
    }

    public String getgPic() {
        return gPic;
    }

    public void setgPic(String gPic) {
        this.gPic = gPic;
    }

    public String getgSign() {
        return gSign;
    }

    public void setgSign(String gSign) {
        this.gSign = gSign;
    }

    /**
     * Returns the raw flag text, possibly null; putting the constant on the left, as in
     * CONSTANT.equals(getActive()), yields false for null instead of throwing.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getSplusr() {
        return splusr;
    }

    public void setSplusr(String splusr) {
        this.splusr = splusr;
    }

    public String getFeesprofile() {
        return feesprofile;
    }

    public void setFeesprofile(String feesprofile) {
        this.feesprofile = feesprofile;
    }

    public String getFeesdefault() {
        return feesdefault;
    }

    public void setFeesdefault(String feesdefault) {
        this.feesdefault = feesdefault;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns the stored text unchanged; no date parsing or time zone handling happens here.
     */
    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getStudentusername() {
        return studentusername;
    }

    public void setStudentusername(String studentusername) {
        this.studentusername = studentusername;
    }

    public String getOfficialcampuscontactno() {
        return officialcampuscontactno;
    }

    public void setOfficialcampuscontactno(String officialcampuscontactno) {
        this.officialcampuscontactno = officialcampuscontactno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
