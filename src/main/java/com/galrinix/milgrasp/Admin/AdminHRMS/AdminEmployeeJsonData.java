/*
 * Holds one record of text fields that Gson fills from JSON and that Realm stores as a database
 * row. Gson matches each JSON key to the field carrying the same @SerializedName, while rid, which
 * has no JSON annotations, acts as Realm's primary key and has to be set before the record is
 * written. Every other value stays as the raw text the JSON gave, so dates, counts and codes pass
 * through unparsed and callers do any conversion. On an unmanaged instance the getters and setters
 * touch the Java fields directly; once Realm manages the object they read and write its row, and
 * setters then need an open write transaction.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AdminEmployeeJsonData extends RealmObject implements Serializable {
    @PrimaryKey
    private long rid;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("barcode")
    private String barcode;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("academicyear")
    private String academicyear;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("middlename")
    private String middlename;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("religion")
    private String religion;
    @Expose
    @SerializedName("maritalstatus")
    private String maritalstatus;
    @Expose
    @SerializedName("mothertongue")
    private String mothertongue;
    @Expose
    @SerializedName("languageknown")
    private String languageknown;
    @Expose
    @SerializedName("bloodgroup")
    private String bloodgroup;
    /**
     * Kept as text in whatever format the JSON sends; nothing here parses or validates it, so
     * sorting or comparing these values compares strings, not dates.
     */
    @Expose
    @SerializedName("dateofbirth")
    private String dateofbirth;
    @Expose
    @SerializedName("placeofbirth")
    private String placeofbirth;
    @Expose
    @SerializedName("personalemailid")
    private String personalemailid;
    @Expose
    @SerializedName("currentaddress")
    private String currentaddress;
    @Expose
    @SerializedName("permanentaddress")
    private String permanentaddress;
    @Expose
    @SerializedName("personalmobileno")
    private String personalmobileno;
    @Expose
    @SerializedName("homelandline")
    private String homelandline;
    @Expose
    @SerializedName("qualification")
    private String qualification;
    @Expose
    @SerializedName("specialization")
    private String specialization;
    /**
     * The key must match the incoming JSON letter for letter; correcting its spelling here would
     * make Gson stop filling the field and leave it null.
     */
    @Expose
    @SerializedName("certficiations")
    private String certficiations;
    @Expose
    @SerializedName("employeecode")
    private String employeecode;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("reportinghead")
    private String reportinghead;
    @Expose
    @SerializedName("dateofjoining")
    private String dateofjoining;
    @Expose
    @SerializedName("dateofconfirmation")
    private String dateofconfirmation;
    @Expose
    @SerializedName("dateofpromotion")
    private String dateofpromotion;
    /**
     * The key is used exactly as written and has to keep matching the JSON; the Java field name
     * can change without affecting parsing, but the Realm column name would change with it.
     */
    @Expose
    @SerializedName("promoteddesigntion")
    private String promoteddesigntion;
    @Expose
    @SerializedName("dateofrelieving")
    private String dateofrelieving;
    @Expose
    @SerializedName("officialemailid")
    private String officialemailid;
    @Expose
    @SerializedName("officialcampuscontactno")
    private String officialcampuscontactno;
    @Expose
    @SerializedName("officiallandlineno")
    private String officiallandlineno;
    @Expose
    @SerializedName("lastcompanyworkedin")
    private String lastcompanyworkedin;
    @Expose
    @SerializedName("totalyearsofexpinlastcompany")
    private String totalyearsofexpinlastcompany;
    @Expose
    @SerializedName("totalworkexperience")
    private String totalworkexperience;
    /**
     * Like every key here, an exact match is required; a JSON key spelled differently is ignored
     * and the field stays null.
     */
    @Expose
    @SerializedName("forteorexpetise")
    private String forteorexpetise;
    @Expose
    @SerializedName("fathername")
    private String fathername;
    @Expose
    @SerializedName("fatherdob")
    private String fatherdob;
    @Expose
    @SerializedName("mothername")
    private String mothername;
    @Expose
    @SerializedName("motherdob")
    private String motherdob;
    @Expose
    @SerializedName("spousename")
    private String spousename;
    @Expose
    @SerializedName("spousedob")
    private String spousedob;
    /**
     * The key is matched exactly as written; renaming the Java field alone changes the Realm
     * column but not the JSON key.
     */
    @Expose
    @SerializedName("dateofannicersary")
    private String dateofannicersary;
    /**
     * Stored as text even though a count is expected. Gson's String adapter accepts a JSON number
     * here, so an input of 2 is stored as "2", and a caller doing arithmetic must parse it and
     * handle null or non-numeric text.
     */
    @Expose
    @SerializedName("noofchild")
    private String noofchild;
    @Expose
    @SerializedName("contactpersonnameemg")
    private String contactpersonnameemg;
    @Expose
    @SerializedName("contactpersonrelation")
    private String contactpersonrelation;
    @Expose
    @SerializedName("contactnumberemg")
    private String contactnumberemg;
    /**
     * The record has fixed slots for two children only; nothing in this class ties these slots to
     * noofchild, so a count of 3 still leaves just child1 and child2 to read.
     */
    @Expose
    @SerializedName("child1name")
    private String child1name;
    @Expose
    @SerializedName("child1dob")
    private String child1dob;
    @Expose
    @SerializedName("child1gender")
    private String child1gender;
    @Expose
    @SerializedName("child2name")
    private String child2name;
    @Expose
    @SerializedName("child2dob")
    private String child2dob;
    @Expose
    @SerializedName("child2gender")
    private String child2gender;
    @Expose
    @SerializedName("childfeeswaiver")
    private String childfeeswaiver;
    /**
     * Text, not a number; a caller comparing it with noofchild must parse both values first.
     */
    @Expose
    @SerializedName("noofchildfeeswaiver")
    private String noofchildfeeswaiver;
    @Expose
    @SerializedName("daycare")
    private String daycare;
    @Expose
    @SerializedName("nodaycare")
    private String nodaycare;
    @Expose
    @SerializedName("bankaccountno")
    private String bankaccountno;
    @Expose
    @SerializedName("bankname")
    private String bankname;
    /**
     * The only field whose Java name differs from its JSON key: JSON uses extra_bank_details while
     * the Realm column is extraBankDetails.
     */
    @Expose
    @SerializedName("extra_bank_details")
    private String extraBankDetails;
    @Expose
    @SerializedName("bankbranch")
    private String bankbranch;
    @Expose
    @SerializedName("panno")
    private String panno;
    @Expose
    @SerializedName("drivinglicenseno")
    private String drivinglicenseno;
    @Expose
    @SerializedName("electionidno")
    private String electionidno;
    @Expose
    @SerializedName("aadharno")
    private String aadharno;
    @Expose
    @SerializedName("pfno")
    private String pfno;
    @Expose
    @SerializedName("passportno")
    private String passportno;
    @Expose
    @SerializedName("passportissuedat")
    private String passportissuedat;
    @Expose
    @SerializedName("passportissuedate")
    private String passportissuedate;
    @Expose
    @SerializedName("passportexpirydate")
    private String passportexpirydate;
    @Expose
    @SerializedName("visaapplied")
    private String visaapplied;
    @Expose
    @SerializedName("visaissued")
    private String visaissued;
    @Expose
    @SerializedName("visaexpirydate")
    private String visaexpirydate;
    @Expose
    @SerializedName("accommodation")
    private String accommodation;
    /**
     * The key is taken as written and must match the JSON exactly.
     */
    @Expose
    @SerializedName("acoomodationdetails")
    private String acoomodationdetails;
    @Expose
    @SerializedName("carfacility")
    private String carfacility;
    @Expose
    @SerializedName("loans")
    private String loans;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("dateofresignation")
    private String dateofresignation;
    @Expose
    @SerializedName("dateofresignationacceptance")
    private String dateofresignationacceptance;
    /**
     * Paired with noticeperiodt below; both are free text and no order between them is enforced
     * here.
     */
    @Expose
    @SerializedName("noticeperiodf")
    private String noticeperiodf;
    @Expose
    @SerializedName("noticeperiodt")
    private String noticeperiodt;
    @Expose
    @SerializedName("behaviourduringnoticeperiod")
    private String behaviourduringnoticeperiod;
    @Expose
    @SerializedName("lastdayofworking")
    private String lastdayofworking;
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("teachingstaff")
    private String teachingstaff;
    @Expose
    @SerializedName("appuser")
    private String appuser;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * Holds whatever text the JSON supplies; no time zone or format is applied when it is stored.
     */
    @Expose
    @SerializedName("datetime")
    private String datetime;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("chatuid")
    private String chatuid;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Like the other fields it is written by Gson and stored in the Realm row as plain text, and
     * it is included when Gson serializes the object.
     */
    @Expose
    @SerializedName("setpwd")
    private String setpwd;

    /**
     * Realm needs a public no-argument constructor to build its proxy objects, and Gson calls this
     * same constructor when it creates an instance, so every field starts null and rid starts at 0
     * before parsing fills them.
     */
    public AdminEmployeeJsonData() {
    }

    /**
     * On a managed object this reads the stored primary key from the database row rather than the
     * Java field.
     */
    public long getRid() {
        return rid;
    }

    /**
     * Must be set to a unique value before the object is first saved. On an object Realm already
     * manages, changing the primary key throws an exception, so a new key means making a new
     * object.
     */
    public void setRid(long rid) {
        this.rid = rid;
    }

    /**
     * Returns null when the JSON had no id key or an explicit null; callers should check for null
     * before using the value.
     */
    public String getId() {
        return id;
    }

    /**
     * On a managed object this writes to the database and fails outside a write transaction; on an
     * unmanaged one it only changes the Java field.
     */
    public void setId(String id) {
        this.id = id;
    }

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
     * Like every getter here, on a managed object this must run on the thread that opened the
     * Realm, or Realm throws an IllegalStateException.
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
     * Returns the raw text unchanged; for example, a value received as "01-02-1990" is returned
     * exactly as received and is not converted to a date.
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
     * Any non-null text is accepted; uniqueness is not checked here and only rid is enforced as
     * unique by Realm.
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

    /**
     * Returns the text form of the count, for example "2"; Integer.parseInt on a null or empty
     * result throws NumberFormatException, so callers must guard for that.
     */
    public String getNoofchild() {
        return noofchild;
    }

    /**
     * Takes text, so a numeric count must be converted first, for example String.valueOf(2) gives
     * "2".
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

    /**
     * Returns the first child slot, which is null whenever the JSON left it out.
     */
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

    /**
     * Reads the field that Gson fills from the extra_bank_details key, not from a key named
     * extraBankDetails.
     */
    public String getExtraBankDetails() {
        return extraBankDetails;
    }

    /**
     * Writes the extraBankDetails column; when Gson serializes the object the value is emitted
     * under extra_bank_details.
     */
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

    /**
     * Returns the raw text of this field with no parsing applied.
     */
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
     * Returns whatever text the JSON held under pic, unchanged.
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returned unchanged as text; any parsing into a time value is up to the caller.
     */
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

    public String getChatuid() {
        return chatuid;
    }

    public void setChatuid(String chatuid) {
        this.chatuid = chatuid;
    }

    /**
     * This field is filled from its own name key and is separate from firstname, middlename and
     * lastname; nothing here builds one from the others.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored text as it arrived in the JSON, or null if the key was absent.
     */
    public String getSetpwd() {
        return setpwd;
    }

    /**
     * Changes only the Java field on an unmanaged object; on a managed one it writes the row and
     * needs a write transaction, like every other setter here.
     */
    public void setSetpwd(String setpwd) {
        this.setpwd = setpwd;
    }
}
