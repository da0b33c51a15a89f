/*
 * Groups six Gson-mapped response shapes as nested types inside a holder class that has no fields
 * of its own. Each shape binds JSON keys to private fields through @SerializedName, mostly as
 * String, with fineamountperday kept as Object. Most getters return the raw field, which is null
 * when the key was absent. A few instead pass the field to CommonValidation.getNonNullStringCustom
 * along with a second argument that varies by getter: "0", "" or "NA". Setters always store the
 * raw value, so what a helper-backed getter returns can differ from what was set. Result, Result2
 * and Finepay are static. Result1, Result3 and Result4 are inner classes.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

/**
 * Has no state itself. Its only role at runtime is as the enclosing instance that the non-static
 * Result1, Result3 and Result4 require.
 */
public class StaffStudentInfoModel {

    /**
     * Static, so it can be created without a StaffStudentInfoModel. It maps the two keys
     * "issuereturn" and "no", and both of its getters go through the helper with "0".
     */
    public static class Result {
        @SerializedName("issuereturn")
        @Expose
        private String issuereturn;
        @SerializedName("no")
        @Expose
        private String no;


        /**
         * Returns whatever CommonValidation.getNonNullStringCustom yields for the stored no and
         * "0". The setter stores its argument unchanged, so this transformation happens on every
         * read rather than once on write.
         */
        public String getNo() {
            return CommonValidation.getNonNullStringCustom(no, "0");
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getIssuereturn() {
            return CommonValidation.getNonNullStringCustom(issuereturn, "0");
        }

        public void setIssuereturn(String issuereturn) {
            this.issuereturn = issuereturn;
        }

    }

    /**
     * Static shape for a person record with an id, name, class, barcode, department, designation,
     * picture, daycare and rfid. Only firstname, lastname and designation are read through the
     * helper; every other getter returns the raw field.
     */
    public static class Result2 {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        /**
         * The field cannot be named class because that is a Java keyword, so _class carries the
         * value and the annotation maps it to the JSON key "class".
         */
        @SerializedName("class")
        @Expose
        private String _class;
        @SerializedName("barcode")
        @Expose
        private String barcode;

        @SerializedName("department")
        @Expose
        private String department;
        @SerializedName("designation")
        @Expose
        private String designation;
        @SerializedName("pic")
        @Expose
        private String pic;

        @SerializedName("daycare")
        @Expose
        private String daycare;

        @SerializedName("rfid")
        @Expose
        private String rfid;

        /**
         * The field name keeps the key's underscore, which is why its accessors are getS_pic and
         * setS_pic rather than the camel-case form Result1 uses for the same key.
         */
        @SerializedName("s_pic")
        @Expose
        private String s_pic;

        public String get_class() {
            return _class;
        }

        public void set_class(String _class) {
            this._class = _class;
        }

        public String getS_pic() {
            return s_pic;
        }

        public void setS_pic(String s_pic) {
            this.s_pic = s_pic;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Passes firstname and "" to the helper, as getLastname and getDesignation do.
         * getDepartment, getPic and the rest return their fields as stored.
         */
        public String getFirstname() {
            return CommonValidation.getNonNullStringCustom(firstname,"");
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return CommonValidation.getNonNullStringCustom(lastname,"");
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        /**
         * Returns the raw field with no helper, unlike getDesignation just below it, so callers
         * must be ready for null here when the key is missing.
         */
        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDesignation() {
            return CommonValidation.getNonNullStringCustom(designation,"");
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDaycare() {
            return daycare;
        }

        public void setDaycare(String daycare) {
            this.daycare = daycare;
        }

        public String getRfid() {
            return rfid;
        }

        public void setRfid(String rfid) {
            this.rfid = rfid;
        }
    }


    /**
     * An inner (non-static) class, so constructing one with new requires an enclosing
     * StaffStudentInfoModel instance, unlike the static Result, Result2 and Finepay. It carries a
     * wider record than Result2, including joining date, birth date, grno, group, hostel and four
     * sets of related contact fields.
     */
    public class Result1 {

        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("barcode")
        @Expose
        private String barcode;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        @SerializedName("joiningdate")
        @Expose
        private String joiningdate;
        @SerializedName("class")
        @Expose
        private String _class;
        @SerializedName("birthdate")
        @Expose
        private String birthdate;
        @SerializedName("grno")
        @Expose
        private String grno;
        /**
         * Maps the same "s_pic" key as Result2, but under the camel-case name sPic, so its
         * accessors are getsPic and setsPic.
         */
        @SerializedName("s_pic")
        @Expose
        private String sPic;
        @SerializedName("group")
        @Expose
        private String group;
        @SerializedName("hostel")
        @Expose
        private String hostel;
        /**
         * The f_, m_, g_ and sec_g_ key groups each carry the same five pieces: a name, a pic, a
         * mobile, a mobile2 and an email. Each is a separate raw String, and nothing links or
         * validates them against one another.
         */
        @SerializedName("f_name")
        @Expose
        private String fName;
        @SerializedName("m_name")
        @Expose
        private String mName;
        @SerializedName("g_name")
        @Expose
        private String gName;
        @SerializedName("sec_g_name")
        @Expose
        private String secGName;
        @SerializedName("sec_g_pic")
        @Expose
        private String secGPic;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("f_pic")
        @Expose
        private String fPic;
        @SerializedName("m_pic")
        @Expose
        private String mPic;
        @SerializedName("g_pic")
        @Expose
        private String gPic;
        @SerializedName("rfid")
        @Expose
        private String rfid;
        @SerializedName("hostel_name")
        @Expose
        private String hostelName;
        @SerializedName("f_mobile")
        @Expose
        private String fMobile;
        @SerializedName("f_mobile2")
        @Expose
        private String fMobile2;
        @SerializedName("f_email")
        @Expose
        private String fEmail;
        @SerializedName("m_mobile")
        @Expose
        private String mMobile;
        @SerializedName("m_mobile2")
        @Expose
        private String mMobile2;
        @SerializedName("m_email")
        @Expose
        private String mEmail;
        @SerializedName("g_mobile")
        @Expose
        private String gMobile;
        @SerializedName("g_mobile2")
        @Expose
        private String gMobile2;
        @SerializedName("g_email")
        @Expose
        private String gEmail;
        @SerializedName("sec_g_mobile")
        @Expose
        private String secGMobile;
        @SerializedName("sec_g_mobile2")
        @Expose
        private String secGMobile2;
        @SerializedName("sec_g_email")
        @Expose
        private String secGEmail;

        public String getId() {
            return id;
        }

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

        /**
         * The only helper-backed getter in Result1, called with "NA". Result2.get_class reads the
         * same JSON key but returns the raw field, so the two classes can report different values
         * for an absent class.
         */
        public String get_class() {
            return CommonValidation.getNonNullStringCustom(_class, "NA");
        }

        public void set_class(String _class) {
            this._class = _class;
        }

        public String getJoiningdate() {
            return joiningdate;
        }

        public void setJoiningdate(String joiningdate) {
            this.joiningdate = joiningdate;
        }


        public String getGrno() {
            return grno;
        }

        public void setGrno(String grno) {
            this.grno = grno;
        }

        public String getsPic() {
            return sPic;
        }

        public void setsPic(String sPic) {
            this.sPic = sPic;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getHostel() {
            return hostel;
        }

        public void setHostel(String hostel) {
            this.hostel = hostel;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public String getfName() {
            return fName;
        }

        public void setfName(String fName) {
            this.fName = fName;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public String getgName() {
            return gName;
        }

        public void setgName(String gName) {
            this.gName = gName;
        }

        public String getSecGName() {
            return secGName;
        }

        public void setSecGName(String secGName) {
            this.secGName = secGName;
        }

        public String getSecGPic() {
            return secGPic;
        }

        public void setSecGPic(String secGPic) {
            this.secGPic = secGPic;
        }

        public String getfPic() {
            return fPic;
        }

        public void setfPic(String fPic) {
            this.fPic = fPic;
        }

        public String getmPic() {
            return mPic;
        }

        public void setmPic(String mPic) {
            this.mPic = mPic;
        }

        public String getgPic() {
            return gPic;
        }

        public void setgPic(String gPic) {
            this.gPic = gPic;
        }

        public String getRfid() {
            return rfid;
        }

        public void setRfid(String rfid) {
            this.rfid = rfid;
        }

        public String getHostelName() {
            return hostelName;
        }

        public void setHostelName(String hostelName) {
            this.hostelName = hostelName;
        }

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

        public String getgEmail() {
            return gEmail;
        }

        public void setgEmail(String gEmail) {
            this.gEmail = gEmail;
        }

        public String getSecGMobile() {
            return secGMobile;
        }

        public void setSecGMobile(String secGMobile) {
            this.secGMobile = secGMobile;
        }

        public String getSecGMobile2() {
            return secGMobile2;
        }

        public void setSecGMobile2(String secGMobile2) {
            this.secGMobile2 = secGMobile2;
        }

        public String getSecGEmail() {
            return secGEmail;
        }

        public void setSecGEmail(String secGEmail) {
            this.secGEmail = secGEmail;
        }

    }

    /**
     * Static holder for the single JSON key "fine", kept as String and returned raw. A missing key
     * therefore reads as null, and any numeric use needs the caller to parse it.
     */
    public static class Finepay{

        @SerializedName("fine")
        @Expose
        private String fine;

        public String getFine() {
            return fine;
        }

        public void setFine(String fine) {
            this.fine = fine;
        }

    }
    /**
     * An inner class with exactly the same five keys as Result4. The two differ only in the second
     * argument their getIssuelimitbook passes to the helper. Like Result1, it needs an enclosing
     * StaffStudentInfoModel instance when built with new.
     */
    public class Result3 {

        @SerializedName("library")
        @Expose
        private String library;
        @SerializedName("issuelimitbook")
        @Expose
        private String issuelimitbook;
        @SerializedName("issuelimitdays")
        @Expose
        private String issuelimitdays;
        @SerializedName("duedateextendable")
        @Expose
        private String duedateextendable;
        /**
         * Typed as Object, so Gson stores a JSON number as a Double (for example 2 becomes 2.0), a
         * string as String, and an absent key as null. Callers must check the type before using
         * it.
         */
        @SerializedName("fineamountperday")
        @Expose
        private Object fineamountperday;

        public String getLibrary() {
            return library;
        }

        public void setLibrary(String library) {
            this.library = library;
        }

        /**
         * Passes issuelimitbook and "" to the helper, whereas Result4's version passes "0".
         * Swapping one class for the other therefore changes what callers receive whenever the
         * helper substitutes its second argument.
         */
        public String getIssuelimitbook() {
            return CommonValidation.getNonNullStringCustom(issuelimitbook, "");
        }

        public void setIssuelimitbook(String issuelimitbook) {
            this.issuelimitbook = issuelimitbook;
        }

        /**
         * Returned raw as text. Neither this class nor Result4 parses the day count or checks its
         * range.
         */
        public String getIssuelimitdays() {
            return issuelimitdays;
        }

        public void setIssuelimitdays(String issuelimitdays) {
            this.issuelimitdays = issuelimitdays;
        }

        public String getDuedateextendable() {
            return duedateextendable;
        }

        public void setDuedateextendable(String duedateextendable) {
            this.duedateextendable = duedateextendable;
        }

        public Object getFineamountperday() {
            return fineamountperday;
        }

        public void setFineamountperday(Object fineamountperday) {
            this.fineamountperday = fineamountperday;
        }

    }

    /**
     * Same keys, types and raw getters as Result3. The only difference is getIssuelimitbook, shown
     * below.
     */
    public class Result4 {

        @SerializedName("library")
        @Expose
        private String library;
        @SerializedName("issuelimitbook")
        @Expose
        private String issuelimitbook;
        @SerializedName("issuelimitdays")
        @Expose
        private String issuelimitdays;
        @SerializedName("duedateextendable")
        @Expose
        private String duedateextendable;
        @SerializedName("fineamountperday")
        @Expose
        private Object fineamountperday;

        public String getLibrary() {
            return library;
        }

        public void setLibrary(String library) {
            this.library = library;
        }

        /**
         * Calls the helper with "0" rather than the "" used in Result3. Any code that parses this
         * value as a number sees a different input from the two classes whenever the helper falls
         * back to its second argument.
         */
        public String getIssuelimitbook() {
            return CommonValidation.getNonNullStringCustom(issuelimitbook, "0");
        }

        public void setIssuelimitbook(String issuelimitbook) {
            this.issuelimitbook = issuelimitbook;
        }

        public String getIssuelimitdays() {
            return issuelimitdays;
        }

        public void setIssuelimitdays(String issuelimitdays) {
            this.issuelimitdays = issuelimitdays;
        }

        public String getDuedateextendable() {
            return duedateextendable;
        }

        public void setDuedateextendable(String duedateextendable) {
            this.duedateextendable = duedateextendable;
        }

        public Object getFineamountperday() {
            return fineamountperday;
        }

        public void setFineamountperday(Object fineamountperday) {
            this.fineamountperday = fineamountperday;
        }

    }

}
