/*
 * Holds one record of text values that Gson reads from or writes to JSON, with one private String
 * per JSON key and a plain getter and setter for each. Gson fills the fields by reflection,
 * matching each field's @SerializedName value to a key, so callers read the values through the
 * getters after parsing and set them through the setters before serializing. No method touches
 * more than its own field, so there is no shared state between members and no call order to keep.
 * Because every field is a String and the class is Serializable, an instance can also go through
 * Java object serialization as it stands.
 */
package com.galrinix.milgrasp.EndUserSignup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one. Every field
 * therefore starts as null, and after a parse each field whose key was absent, or held JSON null,
 * stays null. equals and hashCode are not overridden, so two instances with identical values are
 * still unequal and hash apart. Java serialization works out the stream version from the class
 * structure when none is declared, so adding, removing or retyping a field makes previously
 * serialized instances fail to read back.
 */
public class SignupConfirmDetailsData implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("fathername")
    @Expose
    private String fathername;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Dates are kept as raw text with no parsing or format check, so whatever layout the JSON
     * carries comes back unchanged from the getter. The same holds for joiningdate, admissiondate,
     * leftdate, lcdate and the other date-named keys, and comparing or sorting them is left to the
     * caller.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("hostel")
    @Expose
    private String hostel;
    @SerializedName("bus")
    @Expose
    private String bus;
    @SerializedName("pantry")
    @Expose
    private String pantry;
    @SerializedName("mothertongue")
    @Expose
    private String mothertongue;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("board")
    @Expose
    private String board;
    @SerializedName("medium")
    @Expose
    private String medium;
    /**
     * The field is named _class because class is a reserved word in Java, and the annotation maps
     * it back to the JSON key "class".
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("group")
    @Expose
    private String group;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("grno")
    @Expose
    private String grno;
    @SerializedName("examseatno")
    @Expose
    private String examseatno;
    @SerializedName("enrollmentno")
    @Expose
    private String enrollmentno;
    @SerializedName("libraryno")
    @Expose
    private String libraryno;
    /**
     * Gson matches keys exactly and case-sensitively, so the string "adminssionno" must stay
     * letter for letter as the JSON producer writes it. If any character changes, this field stays
     * null after parsing and no error is raised, because Gson skips keys it cannot map.
     */
    @SerializedName("adminssionno")
    @Expose
    private String adminssionno;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("degreename")
    @Expose
    private String degreename;
    @SerializedName("preeducation")
    @Expose
    private String preeducation;
    /**
     * Numeric-looking values such as totalmarks, totalgained and percentage are Strings. Gson's
     * String adapter also accepts a JSON number or boolean and stores its literal text, so
     * "percentage": 72.5 arrives as "72.5". A JSON object or array under this key makes parsing
     * throw instead. Callers doing arithmetic must parse the text themselves and handle null and
     * non-numeric values.
     */
    @SerializedName("totalmarks")
    @Expose
    private String totalmarks;
    @SerializedName("totalgained")
    @Expose
    private String totalgained;
    @SerializedName("percentage")
    @Expose
    private String percentage;
    @SerializedName("educationnotes")
    @Expose
    private String educationnotes;
    /**
     * Phone numbers are kept as text, so a leading zero or plus sign in the JSON string survives
     * parsing. A numeric field type would drop it.
     */
    @SerializedName("mobile1")
    @Expose
    private String mobile1;
    @SerializedName("mobile2")
    @Expose
    private String mobile2;
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("aadhaarno")
    @Expose
    private String aadhaarno;
    @SerializedName("aadhaarseeding")
    @Expose
    private String aadhaarseeding;
    /**
     * Underscored keys such as res_add reach camelCase fields only through this explicit
     * annotation. Gson's default naming policy uses the field name verbatim, so without the
     * annotation it would look for a key named resAdd.
     */
    @SerializedName("res_add")
    @Expose
    private String resAdd;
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
    @SerializedName("per_add")
    @Expose
    private String perAdd;
    @SerializedName("per_pin")
    @Expose
    private String perPin;
    @SerializedName("per_state")
    @Expose
    private String perState;
    @SerializedName("per_city")
    @Expose
    private String perCity;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("contactnotes")
    @Expose
    private String contactnotes;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("joiningdate")
    @Expose
    private String joiningdate;
    /**
     * Fields built from the single-letter prefixes f_, m_ and g_ get accessors that capitalise the
     * prefix, for example getFMobile rather than getfMobile.
     */
    @SerializedName("f_mobile")
    @Expose
    private String fMobile;
    @SerializedName("f_mobile2")
    @Expose
    private String fMobile2;
    @SerializedName("f_birthdate")
    @Expose
    private String fBirthdate;
    @SerializedName("f_qualification")
    @Expose
    private String fQualification;
    /**
     * Like adminssionno, the key "f_oraganization" and its "m_oraganization" counterpart are
     * matched exactly as written. Changing either string silently stops that value from being
     * read.
     */
    @SerializedName("f_oraganization")
    @Expose
    private String fOraganization;
    @SerializedName("f_designation")
    @Expose
    private String fDesignation;
    @SerializedName("f_occupation")
    @Expose
    private String fOccupation;
    @SerializedName("f_occupationadd")
    @Expose
    private String fOccupationadd;
    /**
     * Salary values are stored as text, as the marks are, so this class enforces no currency,
     * separator or number format. A value like "25,000" is kept unchanged, and a caller turning it
     * into a number has to strip the comma first.
     */
    @SerializedName("f_salary")
    @Expose
    private String fSalary;
    @SerializedName("f_email")
    @Expose
    private String fEmail;
    @SerializedName("m_name")
    @Expose
    private String mName;
    @SerializedName("m_mobile")
    @Expose
    private String mMobile;
    @SerializedName("m_mobile2")
    @Expose
    private String mMobile2;
    @SerializedName("m_birthdate")
    @Expose
    private String mBirthdate;
    @SerializedName("m_qualification")
    @Expose
    private String mQualification;
    @SerializedName("m_oraganization")
    @Expose
    private String mOraganization;
    @SerializedName("m_designation")
    @Expose
    private String mDesignation;
    @SerializedName("m_occupation")
    @Expose
    private String mOccupation;
    @SerializedName("m_occupationadd")
    @Expose
    private String mOccupationadd;
    @SerializedName("m_salary")
    @Expose
    private String mSalary;
    @SerializedName("m_email")
    @Expose
    private String mEmail;
    @SerializedName("food_habits")
    @Expose
    private String foodHabits;
    /**
     * heightft, weightft, heightst and weightst are four independent keys. Nothing here converts
     * between them or keeps them consistent, so setting one leaves the other three as they were.
     */
    @SerializedName("heightft")
    @Expose
    private String heightft;
    @SerializedName("weightft")
    @Expose
    private String weightft;
    @SerializedName("heightst")
    @Expose
    private String heightst;
    @SerializedName("weightst")
    @Expose
    private String weightst;
    @SerializedName("birthplace")
    @Expose
    private String birthplace;
    @SerializedName("admissiondate")
    @Expose
    private String admissiondate;
    @SerializedName("admissionstd")
    @Expose
    private String admissionstd;
    /**
     * workingdays and presentdays are separate strings, so any ratio between them is the caller's
     * job after parsing both. For example, "200" and "180" give 180 / 200 = 0.9, and the divisor
     * must be checked for zero first.
     */
    @SerializedName("workingdays")
    @Expose
    private String workingdays;
    @SerializedName("presentdays")
    @Expose
    private String presentdays;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("caste")
    @Expose
    private String caste;
    @SerializedName("subcaste")
    @Expose
    private String subcaste;
    @SerializedName("religion")
    @Expose
    private String religion;
    @SerializedName("othernotes")
    @Expose
    private String othernotes;
    /**
     * leftdate, leftstd, lcdate, lcno, inactivereason and leftreason are stored independently. The
     * class has no rule that they be set together or in any order, so any mix of them can be null.
     */
    @SerializedName("leftdate")
    @Expose
    private String leftdate;
    @SerializedName("leftstd")
    @Expose
    private String leftstd;
    @SerializedName("lcdate")
    @Expose
    private String lcdate;
    @SerializedName("lcno")
    @Expose
    private String lcno;
    @SerializedName("inactivereason")
    @Expose
    private String inactivereason;
    @SerializedName("leftreason")
    @Expose
    private String leftreason;
    /**
     * Bank fields are plain strings with no format validation. Whatever text is set for bankname,
     * accountno or ifsccode is kept and written back as is, including surrounding spaces.
     */
    @SerializedName("bankname")
    @Expose
    private String bankname;
    @SerializedName("accountno")
    @Expose
    private String accountno;
    @SerializedName("ifsccode")
    @Expose
    private String ifsccode;
    @SerializedName("docnotes")
    @Expose
    private String docnotes;
    /**
     * The pic, sign and thumb fields hold only the string the JSON supplies. This class neither
     * loads nor checks whatever that string refers to.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("s_sign")
    @Expose
    private String sSign;
    @SerializedName("s_thumb")
    @Expose
    private String sThumb;
    @SerializedName("f_pic")
    @Expose
    private String fPic;
    @SerializedName("f_sign")
    @Expose
    private String fSign;
    @SerializedName("m_pic")
    @Expose
    private String mPic;
    @SerializedName("m_sign")
    @Expose
    private String mSign;
    /**
     * Gson's default serializer leaves out fields that are null. A fresh instance with only a few
     * setters called therefore produces JSON containing just those keys, and user, usertype,
     * datetime and ip appear only when set.
     */
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    /**
     * active is a String rather than a boolean. A JSON true arrives as "true" and a JSON 1 as "1",
     * so callers testing it must compare against the exact text the JSON uses.
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("fees")
    @Expose
    private String fees;
    @SerializedName("splusr")
    @Expose
    private String splusr;
    @SerializedName("feesprofile")
    @Expose
    private String feesprofile;
    @SerializedName("guardian_name")
    @Expose
    private String guardianName;
    @SerializedName("g_mobile")
    @Expose
    private String gMobile;
    @SerializedName("g_email")
    @Expose
    private String gEmail;

    /**
     * Getters return the stored reference with no default or copy, so each may return null when
     * the key was missing. Strings are immutable, so callers cannot change the stored value
     * through the returned reference.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store the argument exactly as given, including null, with no trimming or validation.
     * Each call replaces whatever a parse or an earlier call put there, so the last write wins.
     */
    public void setId(String id) {
        this.id = id;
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

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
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

    public String getPantry() {
        return pantry;
    }

    public void setPantry(String pantry) {
        this.pantry = pantry;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public void setMothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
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

    /**
     * This getter cannot be named getClass. Object.getClass is final and returns a Class, so a
     * String-returning method with that name would not compile.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getGrno() {
        return grno;
    }

    public void setGrno(String grno) {
        this.grno = grno;
    }

    public String getExamseatno() {
        return examseatno;
    }

    public void setExamseatno(String examseatno) {
        this.examseatno = examseatno;
    }

    public String getEnrollmentno() {
        return enrollmentno;
    }

    public void setEnrollmentno(String enrollmentno) {
        this.enrollmentno = enrollmentno;
    }

    public String getLibraryno() {
        return libraryno;
    }

    public void setLibraryno(String libraryno) {
        this.libraryno = libraryno;
    }

    public String getAdminssionno() {
        return adminssionno;
    }

    public void setAdminssionno(String adminssionno) {
        this.adminssionno = adminssionno;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDegreename() {
        return degreename;
    }

    public void setDegreename(String degreename) {
        this.degreename = degreename;
    }

    public String getPreeducation() {
        return preeducation;
    }

    public void setPreeducation(String preeducation) {
        this.preeducation = preeducation;
    }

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

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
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

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContactnotes() {
        return contactnotes;
    }

    public void setContactnotes(String contactnotes) {
        this.contactnotes = contactnotes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJoiningdate() {
        return joiningdate;
    }

    public void setJoiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
    }

    /**
     * Bean introspection keeps the name as FMobile, because its first two letters are upper case,
     * not fMobile. Code that derives property names from these accessors sees the FMobile and
     * MMobile forms, while Gson uses the field annotations and is unaffected.
     */
    public String getFMobile() {
        return fMobile;
    }

    public void setFMobile(String fMobile) {
        this.fMobile = fMobile;
    }

    public String getFMobile2() {
        return fMobile2;
    }

    public void setFMobile2(String fMobile2) {
        this.fMobile2 = fMobile2;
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

    public String getFOraganization() {
        return fOraganization;
    }

    public void setFOraganization(String fOraganization) {
        this.fOraganization = fOraganization;
    }

    public String getFDesignation() {
        return fDesignation;
    }

    public void setFDesignation(String fDesignation) {
        this.fDesignation = fDesignation;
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

    public String getFSalary() {
        return fSalary;
    }

    public void setFSalary(String fSalary) {
        this.fSalary = fSalary;
    }

    public String getFEmail() {
        return fEmail;
    }

    public void setFEmail(String fEmail) {
        this.fEmail = fEmail;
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

    public String getMOraganization() {
        return mOraganization;
    }

    public void setMOraganization(String mOraganization) {
        this.mOraganization = mOraganization;
    }

    public String getMDesignation() {
        return mDesignation;
    }

    public void setMDesignation(String mDesignation) {
        this.mDesignation = mDesignation;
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

    public String getMSalary() {
        return mSalary;
    }

    public void setMSalary(String mSalary) {
        this.mSalary = mSalary;
    }

    public String getMEmail() {
        return mEmail;
    }

    public void setMEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getFoodHabits() {
        return foodHabits;
    }

    public void setFoodHabits(String foodHabits) {
        this.foodHabits = foodHabits;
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

    public String getHeightst() {
        return heightst;
    }

    public void setHeightst(String heightst) {
        this.heightst = heightst;
    }

    public String getWeightst() {
        return weightst;
    }

    public void setWeightst(String weightst) {
        this.weightst = weightst;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public String getAdmissiondate() {
        return admissiondate;
    }

    public void setAdmissiondate(String admissiondate) {
        this.admissiondate = admissiondate;
    }

    public String getAdmissionstd() {
        return admissionstd;
    }

    public void setAdmissionstd(String admissionstd) {
        this.admissionstd = admissionstd;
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

    public String getOthernotes() {
        return othernotes;
    }

    public void setOthernotes(String othernotes) {
        this.othernotes = othernotes;
    }

    public String getLeftdate() {
        return leftdate;
    }

    public void setLeftdate(String leftdate) {
        this.leftdate = leftdate;
    }

    public String getLeftstd() {
        return leftstd;
    }

    public void setLeftstd(String leftstd) {
        this.leftstd = leftstd;
    }

    public String getLcdate() {
        return lcdate;
    }

    public void setLcdate(String lcdate) {
        this.lcdate = lcdate;
    }

    public String getLcno() {
        return lcno;
    }

    public void setLcno(String lcno) {
        this.lcno = lcno;
    }

    public String getInactivereason() {
        return inactivereason;
    }

    public void setInactivereason(String inactivereason) {
        this.inactivereason = inactivereason;
    }

    public String getLeftreason() {
        return leftreason;
    }

    public void setLeftreason(String leftreason) {
        this.leftreason = leftreason;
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

    public String getDocnotes() {
        return docnotes;
    }

    public void setDocnotes(String docnotes) {
        this.docnotes = docnotes;
    }

    /**
     * Fields are plain, non-volatile and unsynchronized. An instance filled on one thread and read
     * on another needs the caller to supply the ordering, for example by handing it over through a
     * synchronized or concurrent structure.
     */
    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public String getSSign() {
        return sSign;
    }

    public void setSSign(String sSign) {
        this.sSign = sSign;
    }

    public String getSThumb() {
        return sThumb;
    }

    public void setSThumb(String sThumb) {
        this.sThumb = sThumb;
    }

    public String getFPic() {
        return fPic;
    }

    public void setFPic(String fPic) {
        this.fPic = fPic;
    }

    public String getFSign() {
        return fSign;
    }

    public void setFSign(String fSign) {
        this.fSign = fSign;
    }

    public String getMPic() {
        return mPic;
    }

    public void setMPic(String mPic) {
        this.mPic = mPic;
    }

    public String getMSign() {
        return mSign;
    }

    public void setMSign(String mSign) {
        this.mSign = mSign;
    }

    /**
     * The barcode accessors sit here, away from where the field is declared. Their position has no
     * effect on Gson, which works on fields, or on Java serialization, which also uses the fields.
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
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

    public String getActive() {
        return active;
    }

    /**
     * Passing null here clears the value. Gson then leaves the active key out of serialized output
     * by default, rather than writing an explicit null.
     */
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

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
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

}
