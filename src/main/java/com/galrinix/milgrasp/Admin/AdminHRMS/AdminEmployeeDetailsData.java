/*
 * Holds one employee record as it arrives in JSON and as it is stored in Realm. Gson fills the
 * private String fields by the key in each @SerializedName, and the same object can then be copied
 * into a Realm database, whose columns take the Java field names. Every field is a String, so
 * numbers, flags and dates come in and go out as text, and any parsing is left to callers. There
 * is no logic beyond plain getters and setters. On a managed Realm instance, Realm's generated
 * proxy routes those accessors to the stored row, and setters must then run inside a write
 * transaction.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class AdminEmployeeDetailsData extends RealmObject implements Serializable {
    /**
     * The JSON key emp_id differs from the Java name empId. Gson matches by the annotated key,
     * while Realm names its column after the Java field. Renaming empId therefore changes the
     * stored schema and needs a migration, or opening the database throws
     * RealmMigrationNeededException, yet JSON parsing is unaffected. Renaming the key does the
     * reverse.
     */
    @SerializedName("emp_id")
    @Expose
    private String empId;
    /**
     * When the JSON omits branch or sends null, Gson leaves this field null, because the
     * no-argument constructor assigns nothing. The same holds for every field, so any getter here
     * can return null.
     */
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    /**
     * firstname, middlename and lastname are three separate columns with no combined form. The
     * name field further down is filled from its own key and is never built from these, so setting
     * one leaves the others unchanged.
     */
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * No value check is made here or in the setter: any string, including an empty one, is stored
     * as given, and Realm stores it the same way.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("religion")
    @Expose
    private String religion;
    @SerializedName("specialization")
    @Expose
    private String specialization;
    @SerializedName("maritalstatus")
    @Expose
    private String maritalstatus;
    @SerializedName("mothertongue")
    @Expose
    private String mothertongue;
    /**
     * A single String column, so several values can only share one text value. Realm keeps no list
     * here, and the class does not split the text.
     */
    @SerializedName("languageknown")
    @Expose
    private String languageknown;
    @SerializedName("bloodgroup")
    @Expose
    private String bloodgroup;
    /**
     * Kept as raw text with no parsing or format check, like the other date-named fields. It is
     * also separate from the dob field, so the two can differ. String comparison works character
     * by character, so ordering such values matches time order only when every value uses one
     * fixed, zero-padded layout with the largest unit first.
     */
    @SerializedName("dateofbirth")
    @Expose
    private String dateofbirth;
    @SerializedName("placeofbirth")
    @Expose
    private String placeofbirth;
    /**
     * personalemailid, officialemailid and email are three independent columns filled from three
     * keys. Setting one never updates another.
     */
    @SerializedName("personalemailid")
    @Expose
    private String personalemailid;
    @SerializedName("currentaddress")
    @Expose
    private String currentaddress;
    @SerializedName("permanentaddress")
    @Expose
    private String permanentaddress;
    /**
     * Separate from mobile, homelandline and the official numbers. Each is filled only from its
     * own key.
     */
    @SerializedName("personalmobileno")
    @Expose
    private String personalmobileno;
    @SerializedName("homelandline")
    @Expose
    private String homelandline;
    /**
     * Independent of quali, which is read from a different key. A record may carry either, both or
     * neither.
     */
    @SerializedName("qualification")
    @Expose
    private String qualification;
    /**
     * The Java name and the JSON key are spelled identically. Changing the spelling on one side
     * alone breaks a mapping: on the key side Gson stops filling the field, and on the field side
     * the Realm column changes.
     */
    @SerializedName("certficiations")
    @Expose
    private String certficiations;
    @SerializedName("employeecode")
    @Expose
    private String employeecode;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("reportinghead")
    @Expose
    private String reportinghead;
    /**
     * Independent of joiningdate. Updating one through its setter leaves the other as it was.
     */
    @SerializedName("dateofjoining")
    @Expose
    private String dateofjoining;
    @SerializedName("dateofconfirmation")
    @Expose
    private String dateofconfirmation;
    @SerializedName("dateofpromotion")
    @Expose
    private String dateofpromotion;
    /**
     * Stored apart from designation, so setting this value does not alter designation.
     */
    @SerializedName("promoteddesigntion")
    @Expose
    private String promoteddesigntion;
    @SerializedName("dateofrelieving")
    @Expose
    private String dateofrelieving;
    @SerializedName("officialemailid")
    @Expose
    private String officialemailid;
    @SerializedName("officialcampuscontactno")
    @Expose
    private String officialcampuscontactno;
    @SerializedName("officiallandlineno")
    @Expose
    private String officiallandlineno;
    @SerializedName("lastcompanyworkedin")
    @Expose
    private String lastcompanyworkedin;
    /**
     * If the JSON sends a number, Gson's String adapter still accepts it as text, so 3.5 arrives
     * as "3.5". Arithmetic needs Double.parseDouble, which throws NumberFormatException on an
     * empty string and NullPointerException on null.
     */
    @SerializedName("totalyearsofexpinlastcompany")
    @Expose
    private String totalyearsofexpinlastcompany;
    @SerializedName("totalworkexperience")
    @Expose
    private String totalworkexperience;
    @SerializedName("forteorexpetise")
    @Expose
    private String forteorexpetise;
    @SerializedName("fathername")
    @Expose
    private String fathername;
    @SerializedName("fatherdob")
    @Expose
    private String fatherdob;
    @SerializedName("mothername")
    @Expose
    private String mothername;
    @SerializedName("motherdob")
    @Expose
    private String motherdob;
    @SerializedName("spousename")
    @Expose
    private String spousename;
    @SerializedName("spousedob")
    @Expose
    private String spousedob;
    @SerializedName("dateofannicersary")
    @Expose
    private String dateofannicersary;
    /**
     * Compared as text, "10" sorts before "9" because the character '1' precedes '9'. Counting
     * therefore needs Integer.parseInt, which throws NumberFormatException on both null and an
     * empty string.
     */
    @SerializedName("noofchild")
    @Expose
    private String noofchild;
    @SerializedName("contactpersonnameemg")
    @Expose
    private String contactpersonnameemg;
    @SerializedName("contactpersonrelation")
    @Expose
    private String contactpersonrelation;
    @SerializedName("contactnumberemg")
    @Expose
    private String contactnumberemg;
    /**
     * Children occupy two fixed slots, child1 and child2, each with name, dob and gender. A
     * default Gson skips JSON keys that match no field, so data sent for a third child would be
     * dropped without an error.
     */
    @SerializedName("child1name")
    @Expose
    private String child1name;
    @SerializedName("child1dob")
    @Expose
    private String child1dob;
    @SerializedName("child1gender")
    @Expose
    private String child1gender;
    @SerializedName("child2name")
    @Expose
    private String child2name;
    @SerializedName("child2dob")
    @Expose
    private String child2dob;
    @SerializedName("child2gender")
    @Expose
    private String child2gender;
    /**
     * childfeeswaiver and noofchildfeeswaiver are separate text values. Nothing checks that the
     * count agrees with the flag or with noofchild.
     */
    @SerializedName("childfeeswaiver")
    @Expose
    private String childfeeswaiver;
    @SerializedName("noofchildfeeswaiver")
    @Expose
    private String noofchildfeeswaiver;
    /**
     * daycare, nodaycare and daycareNote are three independent columns. None is derived from
     * another.
     */
    @SerializedName("daycare")
    @Expose
    private String daycare;
    @SerializedName("nodaycare")
    @Expose
    private String nodaycare;
    /**
     * The bank fields are plain text like all others, so an account number with leading zeros
     * keeps them only if the server sends it as a JSON string. A JSON number would lose them
     * before Gson converts it to text.
     */
    @SerializedName("bankaccountno")
    @Expose
    private String bankaccountno;
    @SerializedName("bankname")
    @Expose
    private String bankname;
    @SerializedName("bankbranch")
    @Expose
    private String bankbranch;
    @SerializedName("extra_bank_details")
    @Expose
    private String extraBankDetails;
    @SerializedName("panno")
    @Expose
    private String panno;
    @SerializedName("drivinglicenseno")
    @Expose
    private String drivinglicenseno;
    @SerializedName("electionidno")
    @Expose
    private String electionidno;
    @SerializedName("aadharno")
    @Expose
    private String aadharno;
    @SerializedName("pfno")
    @Expose
    private String pfno;
    @SerializedName("passportno")
    @Expose
    private String passportno;
    @SerializedName("passportissuedat")
    @Expose
    private String passportissuedat;
    @SerializedName("passportissuedate")
    @Expose
    private String passportissuedate;
    @SerializedName("passportexpirydate")
    @Expose
    private String passportexpirydate;
    @SerializedName("visaapplied")
    @Expose
    private String visaapplied;
    @SerializedName("visaissued")
    @Expose
    private String visaissued;
    @SerializedName("visaexpirydate")
    @Expose
    private String visaexpirydate;
    /**
     * accommodation and acoomodationdetails are filled from different keys. Nothing links or
     * checks them against each other.
     */
    @SerializedName("accommodation")
    @Expose
    private String accommodation;
    @SerializedName("acoomodationdetails")
    @Expose
    private String acoomodationdetails;
    @SerializedName("carfacility")
    @Expose
    private String carfacility;
    @SerializedName("loans")
    @Expose
    private String loans;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * The resignation, notice and last-working-day values are each held as separate text. Nothing
     * checks their order against one another.
     */
    @SerializedName("dateofresignation")
    @Expose
    private String dateofresignation;
    @SerializedName("dateofresignationacceptance")
    @Expose
    private String dateofresignationacceptance;
    /**
     * noticeperiodf and noticeperiodt are independent text fields. Neither setter looks at the
     * other.
     */
    @SerializedName("noticeperiodf")
    @Expose
    private String noticeperiodf;
    @SerializedName("noticeperiodt")
    @Expose
    private String noticeperiodt;
    @SerializedName("behaviourduringnoticeperiod")
    @Expose
    private String behaviourduringnoticeperiod;
    @SerializedName("lastdayofworking")
    @Expose
    private String lastdayofworking;
    /**
     * Only text is held. The class does no loading or decoding of whatever this value refers to.
     */
    @SerializedName("pic")
    @Expose
    private String pic;
    /**
     * If the JSON carries a boolean, Gson's String adapter turns it into text, so true is stored
     * as "true". If it carries a number, 1 is stored as "1". Callers must compare against
     * whichever form the server sends.
     */
    @SerializedName("teachingstaff")
    @Expose
    private String teachingstaff;
    @SerializedName("appuser")
    @Expose
    private String appuser;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * No transform is applied in this class. The getter returns exactly what Gson or the setter
     * stored, and Gson's toJson includes the value whenever it is non-null.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * A second date-of-birth column with its own key, unrelated to dateofbirth as far as this
     * class is concerned.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * shift and shift_name are read from different keys and stored independently. A record can
     * carry one without the other.
     */
    @SerializedName("shift")
    @Expose
    private String shift;
    @SerializedName("shift_name")
    @Expose
    private String shift_name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("classdiv")
    @Expose
    private String classdiv;
    @SerializedName("grno")
    @Expose
    private String grno;
    @SerializedName("joiningdate")
    @Expose
    private String joiningdate;
    /**
     * Because this is a String, a check must use equals, for example "1".equals(getActive()).
     * Writing == compares object identity and can fail even for equal text.
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("quali")
    @Expose
    private String quali;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("activationcode")
    @Expose
    private String activationcode;
    @SerializedName("fab")
    @Expose
    private String fab;
    @SerializedName("apikey")
    @Expose
    private String apikey;
    @SerializedName("fcmtoken")
    @Expose
    private String fcmtoken;
    @SerializedName("fcmwebtoken")
    @Expose
    private String fcmwebtoken;
    @SerializedName("board")
    @Expose
    private String board;
    @SerializedName("medium")
    @Expose
    private String medium;
    @SerializedName("setpwd")
    @Expose
    private String setpwd;
    @SerializedName("fcmiostoken")
    @Expose
    private String fcmiostoken;
    @SerializedName("studentid")
    @Expose
    private String studentid;
    @SerializedName("twostepverification")
    @Expose
    private String twostepverification;
    @SerializedName("checkuserdetails")
    @Expose
    private String checkuserdetails;
    @SerializedName("fpverified")
    @Expose
    private String fpverified;
    @SerializedName("fpvalue")
    @Expose
    private String fpvalue;
    @SerializedName("fpappliedon")
    @Expose
    private String fpappliedon;
    /**
     * sq1 through ans3 are six separate columns. Nothing in the class ties each numbered pair
     * together, so each pair is kept consistent only by callers.
     */
    @SerializedName("sq1")
    @Expose
    private String sq1;
    @SerializedName("ans1")
    @Expose
    private String ans1;
    @SerializedName("sq2")
    @Expose
    private String sq2;
    @SerializedName("ans2")
    @Expose
    private String ans2;
    @SerializedName("sq3")
    @Expose
    private String sq3;
    @SerializedName("ans3")
    @Expose
    private String ans3;
    @SerializedName("chatemailid")
    @Expose
    private String chatemailid;
    @SerializedName("chatpassword")
    @Expose
    private String chatpassword;
    @SerializedName("chatuserid")
    @Expose
    private String chatuserid;
    @SerializedName("intrachatstatus")
    @Expose
    private String intrachatstatus;
    @SerializedName("authtoken")
    @Expose
    private String authtoken;
    @SerializedName("biometricid")
    @Expose
    private String biometricid;
    @SerializedName("mostusefeature")
    @Expose
    private String mostusefeature;
    /**
     * device and the ios and android fields are all independent. A record can hold values for both
     * platforms at once, and neither set clears the other.
     */
    @SerializedName("device")
    @Expose
    private String device;
    @SerializedName("iosdevice")
    @Expose
    private String iosdevice;
    @SerializedName("iosappversion")
    @Expose
    private String iosappversion;
    @SerializedName("ios_osversion")
    @Expose
    private String iosOsversion;
    @SerializedName("iosscreen_resolution")
    @Expose
    private String iosscreenResolution;
    /**
     * Keys here mix styles: iosNetworkName and iosTimezone are camelCase, while ios_osversion and
     * the android_ keys use underscores. Gson matches keys exactly, so each must be copied as the
     * JSON spells it.
     */
    @SerializedName("iosNetworkName")
    @Expose
    private String iosNetworkName;
    @SerializedName("iosTimezone")
    @Expose
    private String iosTimezone;
    @SerializedName("android_version")
    @Expose
    private String androidVersion;
    @SerializedName("android_app_version")
    @Expose
    private String androidAppVersion;
    @SerializedName("android_screen_resolution")
    @Expose
    private String androidScreenResolution;
    @SerializedName("android_network_name")
    @Expose
    private String androidNetworkName;
    @SerializedName("android_timezone")
    @Expose
    private String androidTimezone;
    /**
     * Raw text like every other field. No time zone or format is applied when it is read or
     * written.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("chatuid")
    @Expose
    private String chatuid;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("daycare_note")
    @Expose
    private String daycareNote;
    /**
     * rfid and machineId are separate columns from biometricid and barcode. Each is read from its
     * own key.
     */
    @SerializedName("rfid")
    @Expose
    private String rfid;
    @SerializedName("machine_id")
    @Expose
    private String machineId;
    @SerializedName("transport")
    @Expose
    private String transport;
    /**
     * Gson's key match is case-sensitive, so the capital T in hrms_Tags must appear in the JSON
     * exactly. Input spelled hrms_tags would leave this field null.
     */
    @SerializedName("hrms_Tags")
    @Expose
    private String hrmsTags;
    @SerializedName("emp_res_country")
    @Expose
    private String empResCountry;
    @SerializedName("pantry")
    @Expose
    private String pantry;
    @SerializedName("food_habitat")
    @Expose
    private String foodHabitat;

    /**
     * The annotations appear in the opposite order from the other fields. Annotation order has no
     * effect, so this field maps to the key name like any other.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Realm requires a public no-argument constructor on model classes, and Gson uses it too when
     * building instances. It sets nothing, so every field starts as null.
     */
    public AdminEmployeeDetailsData() {
    }

    /**
     * On an unmanaged instance, such as one Gson just built, this returns the Java field. On a
     * managed instance, Realm's proxy overrides it to read the stored row. That read throws
     * IllegalStateException if the Realm is closed or the object is used from another thread.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reads the barcode column. Like every getter here, it returns null when the key was absent
     * from the JSON that built the object.
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    /**
     * firstname only. No getter here joins first, middle and last names, so display code has to
     * join them and handle any of the three being null.
     */
    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public void setMothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }

    public String getLanguageknown() {
        return languageknown;
    }

    public void setLanguageknown(String languageknown) {
        this.languageknown = languageknown;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    /**
     * Returns the text as stored. Turning it into a date object is up to the caller, with a format
     * matching what the server sends.
     */
    public String getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getPlaceofbirth() {
        return placeofbirth;
    }

    public void setPlaceofbirth(String placeofbirth) {
        this.placeofbirth = placeofbirth;
    }

    public String getPersonalemailid() {
        return personalemailid;
    }

    public void setPersonalemailid(String personalemailid) {
        this.personalemailid = personalemailid;
    }

    public String getCurrentaddress() {
        return currentaddress;
    }

    public void setCurrentaddress(String currentaddress) {
        this.currentaddress = currentaddress;
    }

    public String getPermanentaddress() {
        return permanentaddress;
    }

    public void setPermanentaddress(String permanentaddress) {
        this.permanentaddress = permanentaddress;
    }

    public String getPersonalmobileno() {
        return personalmobileno;
    }

    public void setPersonalmobileno(String personalmobileno) {
        this.personalmobileno = personalmobileno;
    }

    public String getHomelandline() {
        return homelandline;
    }

    public void setHomelandline(String homelandline) {
        this.homelandline = homelandline;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getCertficiations() {
        return certficiations;
    }

    public void setCertficiations(String certficiations) {
        this.certficiations = certficiations;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    /**
     * Stores the code unchanged. Nothing checks it against empId or id, so the three identifiers
     * can disagree.
     */
    public void setEmployeecode(String employeecode) {
        this.employeecode = employeecode;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getReportinghead() {
        return reportinghead;
    }

    public void setReportinghead(String reportinghead) {
        this.reportinghead = reportinghead;
    }

    public String getDateofjoining() {
        return dateofjoining;
    }

    public void setDateofjoining(String dateofjoining) {
        this.dateofjoining = dateofjoining;
    }

    public String getDateofconfirmation() {
        return dateofconfirmation;
    }

    public void setDateofconfirmation(String dateofconfirmation) {
        this.dateofconfirmation = dateofconfirmation;
    }

    public String getDateofpromotion() {
        return dateofpromotion;
    }

    public void setDateofpromotion(String dateofpromotion) {
        this.dateofpromotion = dateofpromotion;
    }

    public String getPromoteddesigntion() {
        return promoteddesigntion;
    }

    public void setPromoteddesigntion(String promoteddesigntion) {
        this.promoteddesigntion = promoteddesigntion;
    }

    public String getDateofrelieving() {
        return dateofrelieving;
    }

    public void setDateofrelieving(String dateofrelieving) {
        this.dateofrelieving = dateofrelieving;
    }

    public String getOfficialemailid() {
        return officialemailid;
    }

    public void setOfficialemailid(String officialemailid) {
        this.officialemailid = officialemailid;
    }

    public String getOfficialcampuscontactno() {
        return officialcampuscontactno;
    }

    public void setOfficialcampuscontactno(String officialcampuscontactno) {
        this.officialcampuscontactno = officialcampuscontactno;
    }

    public String getOfficiallandlineno() {
        return officiallandlineno;
    }

    public void setOfficiallandlineno(String officiallandlineno) {
        this.officiallandlineno = officiallandlineno;
    }

    public String getLastcompanyworkedin() {
        return lastcompanyworkedin;
    }

    public void setLastcompanyworkedin(String lastcompanyworkedin) {
        this.lastcompanyworkedin = lastcompanyworkedin;
    }

    public String getTotalyearsofexpinlastcompany() {
        return totalyearsofexpinlastcompany;
    }

    public void setTotalyearsofexpinlastcompany(String totalyearsofexpinlastcompany) {
        this.totalyearsofexpinlastcompany = totalyearsofexpinlastcompany;
    }

    public String getTotalworkexperience() {
        return totalworkexperience;
    }

    public void setTotalworkexperience(String totalworkexperience) {
        this.totalworkexperience = totalworkexperience;
    }

    public String getForteorexpetise() {
        return forteorexpetise;
    }

    public void setForteorexpetise(String forteorexpetise) {
        this.forteorexpetise = forteorexpetise;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getFatherdob() {
        return fatherdob;
    }

    public void setFatherdob(String fatherdob) {
        this.fatherdob = fatherdob;
    }

    public String getMothername() {
        return mothername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public String getMotherdob() {
        return motherdob;
    }

    public void setMotherdob(String motherdob) {
        this.motherdob = motherdob;
    }

    public String getSpousename() {
        return spousename;
    }

    public void setSpousename(String spousename) {
        this.spousename = spousename;
    }

    public String getSpousedob() {
        return spousedob;
    }

    public void setSpousedob(String spousedob) {
        this.spousedob = spousedob;
    }

    public String getDateofannicersary() {
        return dateofannicersary;
    }

    public void setDateofannicersary(String dateofannicersary) {
        this.dateofannicersary = dateofannicersary;
    }

    public String getNoofchild() {
        return noofchild;
    }

    /**
     * Accepts any text, including a non-numeric one such as "two". A later Integer.parseInt on
     * that value throws NumberFormatException.
     */
    public void setNoofchild(String noofchild) {
        this.noofchild = noofchild;
    }

    public String getContactpersonnameemg() {
        return contactpersonnameemg;
    }

    public void setContactpersonnameemg(String contactpersonnameemg) {
        this.contactpersonnameemg = contactpersonnameemg;
    }

    public String getContactpersonrelation() {
        return contactpersonrelation;
    }

    public void setContactpersonrelation(String contactpersonrelation) {
        this.contactpersonrelation = contactpersonrelation;
    }

    public String getContactnumberemg() {
        return contactnumberemg;
    }

    public void setContactnumberemg(String contactnumberemg) {
        this.contactnumberemg = contactnumberemg;
    }

    public String getChild1name() {
        return child1name;
    }

    public void setChild1name(String child1name) {
        this.child1name = child1name;
    }

    public String getChild1dob() {
        return child1dob;
    }

    public void setChild1dob(String child1dob) {
        this.child1dob = child1dob;
    }

    public String getChild1gender() {
        return child1gender;
    }

    public void setChild1gender(String child1gender) {
        this.child1gender = child1gender;
    }

    public String getChild2name() {
        return child2name;
    }

    public void setChild2name(String child2name) {
        this.child2name = child2name;
    }

    public String getChild2dob() {
        return child2dob;
    }

    public void setChild2dob(String child2dob) {
        this.child2dob = child2dob;
    }

    public String getChild2gender() {
        return child2gender;
    }

    public void setChild2gender(String child2gender) {
        this.child2gender = child2gender;
    }

    /**
     * Returns the flag exactly as received, so both "true" and "1" are possible values, depending
     * on the JSON source.
     */
    public String getChildfeeswaiver() {
        return childfeeswaiver;
    }

    public void setChildfeeswaiver(String childfeeswaiver) {
        this.childfeeswaiver = childfeeswaiver;
    }

    public String getNoofchildfeeswaiver() {
        return noofchildfeeswaiver;
    }

    public void setNoofchildfeeswaiver(String noofchildfeeswaiver) {
        this.noofchildfeeswaiver = noofchildfeeswaiver;
    }

    public String getDaycare() {
        return daycare;
    }

    public void setDaycare(String daycare) {
        this.daycare = daycare;
    }

    public String getNodaycare() {
        return nodaycare;
    }

    public void setNodaycare(String nodaycare) {
        this.nodaycare = nodaycare;
    }

    /**
     * Because the value is text, any leading zeros survive a round trip through Realm and toJson.
     */
    public String getBankaccountno() {
        return bankaccountno;
    }

    public void setBankaccountno(String bankaccountno) {
        this.bankaccountno = bankaccountno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankbranch() {
        return bankbranch;
    }

    public void setBankbranch(String bankbranch) {
        this.bankbranch = bankbranch;
    }

    public String getExtraBankDetails() {
        return extraBankDetails;
    }

    public void setExtraBankDetails(String extraBankDetails) {
        this.extraBankDetails = extraBankDetails;
    }

    public String getPanno() {
        return panno;
    }

    public void setPanno(String panno) {
        this.panno = panno;
    }

    public String getDrivinglicenseno() {
        return drivinglicenseno;
    }

    public void setDrivinglicenseno(String drivinglicenseno) {
        this.drivinglicenseno = drivinglicenseno;
    }

    public String getElectionidno() {
        return electionidno;
    }

    public void setElectionidno(String electionidno) {
        this.electionidno = electionidno;
    }

    public String getAadharno() {
        return aadharno;
    }

    public void setAadharno(String aadharno) {
        this.aadharno = aadharno;
    }

    public String getPfno() {
        return pfno;
    }

    public void setPfno(String pfno) {
        this.pfno = pfno;
    }

    public String getPassportno() {
        return passportno;
    }

    public void setPassportno(String passportno) {
        this.passportno = passportno;
    }

    public String getPassportissuedat() {
        return passportissuedat;
    }

    public void setPassportissuedat(String passportissuedat) {
        this.passportissuedat = passportissuedat;
    }

    public String getPassportissuedate() {
        return passportissuedate;
    }

    public void setPassportissuedate(String passportissuedate) {
        this.passportissuedate = passportissuedate;
    }

    public String getPassportexpirydate() {
        return passportexpirydate;
    }

    public void setPassportexpirydate(String passportexpirydate) {
        this.passportexpirydate = passportexpirydate;
    }

    public String getVisaapplied() {
        return visaapplied;
    }

    public void setVisaapplied(String visaapplied) {
        this.visaapplied = visaapplied;
    }

    public String getVisaissued() {
        return visaissued;
    }

    public void setVisaissued(String visaissued) {
        this.visaissued = visaissued;
    }

    public String getVisaexpirydate() {
        return visaexpirydate;
    }

    public void setVisaexpirydate(String visaexpirydate) {
        this.visaexpirydate = visaexpirydate;
    }

    public String getAccommodation() {
        return accommodation;
    }

    public void setAccommodation(String accommodation) {
        this.accommodation = accommodation;
    }

    public String getAcoomodationdetails() {
        return acoomodationdetails;
    }

    public void setAcoomodationdetails(String acoomodationdetails) {
        this.acoomodationdetails = acoomodationdetails;
    }

    public String getCarfacility() {
        return carfacility;
    }

    public void setCarfacility(String carfacility) {
        this.carfacility = carfacility;
    }

    public String getLoans() {
        return loans;
    }

    public void setLoans(String loans) {
        this.loans = loans;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDateofresignation() {
        return dateofresignation;
    }

    public void setDateofresignation(String dateofresignation) {
        this.dateofresignation = dateofresignation;
    }

    public String getDateofresignationacceptance() {
        return dateofresignationacceptance;
    }

    public void setDateofresignationacceptance(String dateofresignationacceptance) {
        this.dateofresignationacceptance = dateofresignationacceptance;
    }

    public String getNoticeperiodf() {
        return noticeperiodf;
    }

    public void setNoticeperiodf(String noticeperiodf) {
        this.noticeperiodf = noticeperiodf;
    }

    public String getNoticeperiodt() {
        return noticeperiodt;
    }

    public void setNoticeperiodt(String noticeperiodt) {
        this.noticeperiodt = noticeperiodt;
    }

    public String getBehaviourduringnoticeperiod() {
        return behaviourduringnoticeperiod;
    }

    public void setBehaviourduringnoticeperiod(String behaviourduringnoticeperiod) {
        this.behaviourduringnoticeperiod = behaviourduringnoticeperiod;
    }

    public String getLastdayofworking() {
        return lastdayofworking;
    }

    public void setLastdayofworking(String lastdayofworking) {
        this.lastdayofworking = lastdayofworking;
    }

    /**
     * Returns the stored text only. Nothing here fetches or caches anything from it.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTeachingstaff() {
        return teachingstaff;
    }

    public void setTeachingstaff(String teachingstaff) {
        this.teachingstaff = teachingstaff;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * Independent of email and empId. Changing the username through the setter updates no other
     * field.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The datetime accessors are split around the shift_name pair. Their placement has no effect
     * on Gson or Realm, which work on fields rather than methods.
     */
    public String getDatetime() {
        return datetime;
    }

    /**
     * The accessor keeps the underscore of its field. Renaming the field to shiftName would rename
     * the Realm column and so require a migration, while the JSON key stays shift_name.
     */
    public String getShift_name() {
        return shift_name;
    }

    public void setShift_name(String shift_name) {
        this.shift_name = shift_name;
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

    public String getChatuid() {
        return chatuid;
    }

    public void setChatuid(String chatuid) {
        this.chatuid = chatuid;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getDaycareNote() {
        return daycareNote;
    }

    public void setDaycareNote(String daycareNote) {
        this.daycareNote = daycareNote;
    }

    public String getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public String getEmpResCountry() {
        return empResCountry;
    }

    public void setEmpResCountry(String empResCountry) {
        this.empResCountry = empResCountry;
    }

    public String getHrmsTags() {
        return hrmsTags;
    }

    public void setHrmsTags(String hrmsTags) {
        this.hrmsTags = hrmsTags;
    }

    public String getPantry() {
        return pantry;
    }

    public void setPantry(String pantry) {
        this.pantry = pantry;
    }

    public String getFoodHabitat() {
        return foodHabitat;
    }

    public void setFoodHabitat(String foodHabitat) {
        this.foodHabitat = foodHabitat;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    /**
     * Returns only the value read from the name key. It is never assembled from firstname,
     * middlename and lastname.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored string unchanged. Its only path into the object is Gson parsing or
     * setPassword.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * empId is the Java name of the emp_id key. Two objects with the same empId are still distinct
     * rows to Realm and distinct objects to Object.equals.
     */
    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassdiv() {
        return classdiv;
    }

    public void setClassdiv(String classdiv) {
        this.classdiv = classdiv;
    }

    public String getGrno() {
        return grno;
    }

    public void setGrno(String grno) {
        this.grno = grno;
    }

    public String getJoiningdate() {
        return joiningdate;
    }

    public void setJoiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
    }

    /**
     * Returns text, so a flag sent as the JSON boolean false arrives as "false". That string is
     * non-empty, so any truthiness test has to compare the actual text.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getQuali() {
        return quali;
    }

    public void setQuali(String quali) {
        this.quali = quali;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getActivationcode() {
        return activationcode;
    }

    public void setActivationcode(String activationcode) {
        this.activationcode = activationcode;
    }

    public String getFab() {
        return fab;
    }

    public void setFab(String fab) {
        this.fab = fab;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    /**
     * fcmtoken, fcmwebtoken and fcmiostoken are three separate columns. Setting one leaves the
     * other two unchanged.
     */
    public String getFcmtoken() {
        return fcmtoken;
    }

    public void setFcmtoken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }

    public String getFcmwebtoken() {
        return fcmwebtoken;
    }

    public void setFcmwebtoken(String fcmwebtoken) {
        this.fcmwebtoken = fcmwebtoken;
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

    public String getSetpwd() {
        return setpwd;
    }

    public void setSetpwd(String setpwd) {
        this.setpwd = setpwd;
    }

    public String getFcmiostoken() {
        return fcmiostoken;
    }

    public void setFcmiostoken(String fcmiostoken) {
        this.fcmiostoken = fcmiostoken;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getTwostepverification() {
        return twostepverification;
    }

    public void setTwostepverification(String twostepverification) {
        this.twostepverification = twostepverification;
    }

    public String getCheckuserdetails() {
        return checkuserdetails;
    }

    public void setCheckuserdetails(String checkuserdetails) {
        this.checkuserdetails = checkuserdetails;
    }

    public String getFpverified() {
        return fpverified;
    }

    public void setFpverified(String fpverified) {
        this.fpverified = fpverified;
    }

    public String getFpvalue() {
        return fpvalue;
    }

    public void setFpvalue(String fpvalue) {
        this.fpvalue = fpvalue;
    }

    public String getFpappliedon() {
        return fpappliedon;
    }

    public void setFpappliedon(String fpappliedon) {
        this.fpappliedon = fpappliedon;
    }

    /**
     * The numbered pairs have no index-based access. Reaching the second pair means calling getSq2
     * and getAns2 by name.
     */
    public String getSq1() {
        return sq1;
    }

    public void setSq1(String sq1) {
        this.sq1 = sq1;
    }

    public String getAns1() {
        return ans1;
    }

    public void setAns1(String ans1) {
        this.ans1 = ans1;
    }

    public String getSq2() {
        return sq2;
    }

    public void setSq2(String sq2) {
        this.sq2 = sq2;
    }

    public String getAns2() {
        return ans2;
    }

    public void setAns2(String ans2) {
        this.ans2 = ans2;
    }

    public String getSq3() {
        return sq3;
    }

    public void setSq3(String sq3) {
        this.sq3 = sq3;
    }

    public String getAns3() {
        return ans3;
    }

    public void setAns3(String ans3) {
        this.ans3 = ans3;
    }

    public String getChatemailid() {
        return chatemailid;
    }

    public void setChatemailid(String chatemailid) {
        this.chatemailid = chatemailid;
    }

    public String getChatpassword() {
        return chatpassword;
    }

    public void setChatpassword(String chatpassword) {
        this.chatpassword = chatpassword;
    }

    public String getChatuserid() {
        return chatuserid;
    }

    public void setChatuserid(String chatuserid) {
        this.chatuserid = chatuserid;
    }

    public String getIntrachatstatus() {
        return intrachatstatus;
    }

    public void setIntrachatstatus(String intrachatstatus) {
        this.intrachatstatus = intrachatstatus;
    }

    public String getAuthtoken() {
        return authtoken;
    }

    public void setAuthtoken(String authtoken) {
        this.authtoken = authtoken;
    }

    public String getBiometricid() {
        return biometricid;
    }

    public void setBiometricid(String biometricid) {
        this.biometricid = biometricid;
    }

    public String getMostusefeature() {
        return mostusefeature;
    }

    public void setMostusefeature(String mostusefeature) {
        this.mostusefeature = mostusefeature;
    }

    /**
     * device is stored apart from the ios and android fields. The class never fills one set from
     * another.
     */
    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getIosdevice() {
        return iosdevice;
    }

    public void setIosdevice(String iosdevice) {
        this.iosdevice = iosdevice;
    }

    public String getIosappversion() {
        return iosappversion;
    }

    public void setIosappversion(String iosappversion) {
        this.iosappversion = iosappversion;
    }

    public String getIosOsversion() {
        return iosOsversion;
    }

    public void setIosOsversion(String iosOsversion) {
        this.iosOsversion = iosOsversion;
    }

    public String getIosscreenResolution() {
        return iosscreenResolution;
    }

    public void setIosscreenResolution(String iosscreenResolution) {
        this.iosscreenResolution = iosscreenResolution;
    }

    public String getIosNetworkName() {
        return iosNetworkName;
    }

    public void setIosNetworkName(String iosNetworkName) {
        this.iosNetworkName = iosNetworkName;
    }

    public String getIosTimezone() {
        return iosTimezone;
    }

    public void setIosTimezone(String iosTimezone) {
        this.iosTimezone = iosTimezone;
    }

    /**
     * Gson reads Java fields directly, while a managed object's values live in the Realm row
     * behind the proxy. A managed instance must therefore go through realm.copyFromRealm before
     * toJson to get its values.
     */
    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidAppVersion() {
        return androidAppVersion;
    }

    public void setAndroidAppVersion(String androidAppVersion) {
        this.androidAppVersion = androidAppVersion;
    }

    public String getAndroidScreenResolution() {
        return androidScreenResolution;
    }

    public void setAndroidScreenResolution(String androidScreenResolution) {
        this.androidScreenResolution = androidScreenResolution;
    }

    public String getAndroidNetworkName() {
        return androidNetworkName;
    }

    public void setAndroidNetworkName(String androidNetworkName) {
        this.androidNetworkName = androidNetworkName;
    }

    /**
     * By default Gson's toJson omits null fields, so an instance with only empId set to "E1"
     * serializes to {"emp_id":"E1"}. A GsonBuilder with serializeNulls is needed for the other
     * keys to appear as null.
     */
    public String getAndroidTimezone() {
        return androidTimezone;
    }

    /**
     * realm.copyToRealm returns a new managed copy and leaves the object passed in unmanaged.
     * Later calls to this or any setter on that original never reach the database.
     */
    public void setAndroidTimezone(String androidTimezone) {
        this.androidTimezone = androidTimezone;
    }
}
