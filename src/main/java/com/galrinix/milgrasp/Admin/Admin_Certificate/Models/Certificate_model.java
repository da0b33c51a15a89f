/*
 * Holds certificate data that Gson maps from JSON. The outer class carries a group id, a
 * certificate name, a certificate_for value and three strings read from the keys Generated,
 * Declared and Issue. Three nested static classes carry a form record, a fuller view record with
 * people and status details, and an activity log entry. Each field pairs @SerializedName, which
 * fixes its JSON key apart from the Java name, with @Expose, which matters when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Objects come from Gson or from the constructors called
 * directly, and the classes share no state and need no call order.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain mutable bean. Gson can fill it even though its only constructor takes six arguments: when
 * no no-argument constructor exists, Gson allocates the object without running any constructor, so
 * keys missing from the JSON leave their fields null.
 */
public class Certificate_model {

    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("certificate_name")
    @Expose
    private String certificateName;
    @SerializedName("certificate_for")
    @Expose
    private String certificateFor;


    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateFor() {
        return certificateFor;
    }

    public void setCertificateFor(String certificateFor) {
        this.certificateFor = certificateFor;
    }

    /**
     * Reads a field declared further down the class. Java resolves fields wherever they are
     * declared, so moving the declarations changes nothing.
     */
    public String getGenerated() {
        return generated;
    }

    public void setGenerated(String generated) {
        this.generated = generated;
    }


    /**
     * Sets all six fields in one call. Every argument is a positional String, so passing generated
     * and declared in swapped order compiles and silently stores each value in the other field.
     */
    public Certificate_model(String groupId, String certificateName, String certificateFor, String generated, String declared, String issue) {
        this.groupId = groupId;
        this.certificateName = certificateName;
        this.certificateFor = certificateFor;
        this.generated = generated;
        this.declared = declared;
        this.issue = issue;
    }

    public String getDeclared() {
        return declared;
    }

    public void setDeclared(String declared) {
        this.declared = declared;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    /**
     * Unlike the snake_case keys above, these three keys start with a capital letter. Because Gson
     * matching is case-sensitive, a JSON key spelled generated in lower case would leave this
     * field null.
     */
    @SerializedName("Generated")
    @Expose
    private String generated;
    @SerializedName("Declared")
    @Expose
    private String declared;
    @SerializedName("Issue")
    @Expose
    private String issue;

    /**
     * Record for one certificate entry with ids, design details, status strings and person
     * details. Gson fills it from JSON, and three constructors build it directly: a row with first
     * name, last name and class, a short row, and a row with name and designation.
     */
    public static class Certificategenerationformload{

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("featureid")
        @Expose
        private String featureid;
        @SerializedName("branch")
        @Expose
        private String branch;
        @SerializedName("academicyear")
        @Expose
        private String academicyear;
        /**
         * certificate_type_id and the certificate_type key further down are distinct keys held in
         * distinct fields, so setting one leaves the other unchanged.
         */
        @SerializedName("certificate_type_id")
        @Expose
        private String certificateTypeId;
        @SerializedName("certificate_name")
        @Expose
        private String certificateName;
        @SerializedName("design")
        @Expose
        private String design;
        @SerializedName("class")
        @Expose
        private String _class;
        @SerializedName("designation")
        @Expose
        private String designation;
        @SerializedName("barcode")
        @Expose
        private String barcode;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON token: a string becomes
         * String, a number becomes Double, an object becomes a LinkedTreeMap, an array becomes an
         * ArrayList, and JSON null stays null. Callers have to check the type before casting.
         */
        @SerializedName("URL")
        @Expose
        private Object uRL;
        @SerializedName("datetime")
        @Expose
        private String datetime;
        @SerializedName("user")
        @Expose
        private String user;
        @SerializedName("usertype")
        @Expose
        private String usertype;
        @SerializedName("platform")
        @Expose
        private String platform;
        @SerializedName("declare")
        @Expose
        private String declare;
        /**
         * declare_by, issue_by and the print, download and filter fields below are Object for the
         * same reason as URL. A numeric JSON value here arrives as a Double such as 5.0 rather
         * than the text 5.
         */
        @SerializedName("declare_by")
        @Expose
        private Object declareBy;
        @SerializedName("issue")
        @Expose
        private String issue;
        @SerializedName("issue_by")
        @Expose
        private Object issueBy;
        /**
         * The key Print is capitalised while download below it is not, and each must match the
         * JSON exactly.
         */
        @SerializedName("Print")
        @Expose
        private Object print;
        @SerializedName("Print_by")
        @Expose
        private Object printBy;
        @SerializedName("download")
        @Expose
        private Object download;
        @SerializedName("download_by")
        @Expose
        private Object downloadBy;
        @SerializedName("boarder_filter")
        @Expose
        private Object boarderFilter;
        @SerializedName("house_filter")
        @Expose
        private Object houseFilter;
        @SerializedName("hostel_filter")
        @Expose
        private Object hostelFilter;
        @SerializedName("certificate_type")
        @Expose
        private String certificate_type;

        public String getCertificate_type() {
            return certificate_type;
        }

        public void setCertificate_type(String certificate_type) {
            this.certificate_type = certificate_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFeatureid() {
            return featureid;
        }

        public void setFeatureid(String featureid) {
            this.featureid = featureid;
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

        public String getCertificateTypeId() {
            return certificateTypeId;
        }

        public void setCertificateTypeId(String certificateTypeId) {
            this.certificateTypeId = certificateTypeId;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public String getDesign() {
            return design;
        }

        public void setDesign(String design) {
            this.design = design;
        }

        /**
         * Named getClass_ because a no-argument getClass method would clash with the final
         * Object.getClass and fail to compile.
         */
        public String getClass_() {
            return _class;
        }

        public void setClass_(String _class) {
            this._class = _class;
        }

        public String getDesignation() {
            return designation;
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

        public Object getURL() {
            return uRL;
        }

        public void setURL(Object uRL) {
            this.uRL = uRL;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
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

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getDeclare() {
            return declare;
        }

        public void setDeclare(String declare) {
            this.declare = declare;
        }

        public Object getDeclareBy() {
            return declareBy;
        }

        public void setDeclareBy(Object declareBy) {
            this.declareBy = declareBy;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public Object getIssueBy() {
            return issueBy;
        }

        public void setIssueBy(Object issueBy) {
            this.issueBy = issueBy;
        }

        public Object getPrint() {
            return print;
        }

        public void setPrint(Object print) {
            this.print = print;
        }

        public Object getPrintBy() {
            return printBy;
        }

        public void setPrintBy(Object printBy) {
            this.printBy = printBy;
        }

        public Object getDownload() {
            return download;
        }

        public void setDownload(Object download) {
            this.download = download;
        }

        public Object getDownloadBy() {
            return downloadBy;
        }

        public void setDownloadBy(Object downloadBy) {
            this.downloadBy = downloadBy;
        }

        public Object getBoarderFilter() {
            return boarderFilter;
        }

        public void setBoarderFilter(Object boarderFilter) {
            this.boarderFilter = boarderFilter;
        }

        public Object getHouseFilter() {
            return houseFilter;
        }

        public void setHouseFilter(Object houseFilter) {
            this.houseFilter = houseFilter;
        }

        public Object getHostelFilter() {
            return hostelFilter;
        }

        public void setHostelFilter(Object hostelFilter) {
            this.hostelFilter = hostelFilter;
        }
        /**
         * name and type sit among the accessors but are ordinary fields. Declaration order has no
         * effect on Gson or on Java.
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("type")
        @Expose
        private Object type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * group_id and certificate_for appear here as well as on the outer class. The two classes
         * keep separate copies and nothing links them.
         */
        @SerializedName("group_id")
        @Expose
        private String groupId;
        @SerializedName("certificate_for")
        @Expose
        private String certificateFor;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getCertificateFor() {
            return certificateFor;
        }

        public void setCertificateFor(String certificateFor) {
            this.certificateFor = certificateFor;
        }
        @SerializedName("pic")
        @Expose
        private String pic;
        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        /**
         * s_pic is kept in sPic and read through getSPic and setSPic. pic above is a separate
         * field, so both can hold values at once.
         */
        @SerializedName("s_pic")
        @Expose
        private String sPic;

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

        public String getSPic() {
            return sPic;
        }

        public void setSPic(String sPic) {
            this.sPic = sPic;
        }

        /**
         * Builds a row with first name, last name and class. The single status string goes into
         * exactly one field chosen by isdeclare, and fields not taken as arguments, such as
         * branch, datetime and designation, stay null.
         */
        public Certificategenerationformload(String id, String featureid, String certificateName, String barcode, String _class, String declare, String firstname, String lastname, String sPic, String certificateFor, String certificate_type ,boolean  isdeclare) {
            this.id = id;
            this.featureid = featureid;
            this.certificateName = certificateName;
            this.barcode = barcode;
            this._class = _class;
            // Example: isdeclare true with declare "Y" sets declare to "Y" and leaves issue null.
            // isdeclare false sets issue to "Y" and leaves declare null, so readers must check the
            // field that matches the mode used.
            if(isdeclare){
                this.declare = declare;
            }else {
                this.issue = declare;
            }

            this.firstname = firstname;
            this.lastname = lastname;
            this.sPic = sPic;
            this.certificateFor = certificateFor;
            this.certificate_type = certificate_type;


        }

        /**
         * Short form with only id, certificate name, barcode and the routed status. It takes five
         * arguments, which keeps it apart from the twelve- and eleven-argument overloads.
         */
        public Certificategenerationformload(String id, String certificateName, String barcode, String declare ,boolean isdeclare) {
            this.id = id;
            this.certificateName = certificateName;
            this.barcode = barcode;
            if(isdeclare){
                this.declare = declare;
            }else {
                this.issue = declare;
            }
        }

        /**
         * Builds a row with name, pic and designation instead of first and last name.
         * certificate_type comes before certificateFor here but after it in the twelve-argument
         * constructor. Both are String, so a swapped call compiles and stores each value in the
         * other field.
         */
        public Certificategenerationformload(String id, String featureid, String certificateName, String barcode, String designation, String declare, String name, String pic, String certificate_type, String certificateFor ,boolean isdeclare) {
            this.id = id;
            this.featureid = featureid;
            this.certificateName = certificateName;
            this.barcode = barcode;
            this.designation = designation;
            // Same routing as the other constructors: isdeclare decides whether the status string
            // lands in declare or in issue.
            if(isdeclare){
                this.declare = declare;
            }else {
                this.issue = declare;
            }
            this.name = name;
            this.pic = pic;
            this.certificateFor = certificateFor;
            this.certificate_type = certificate_type;
        }
    }
    /**
     * Fuller record for one certificate. It adds who declared and issued it, the matching
     * date-time values, declare_dep and issue_dep strings, and a dpic field. Three constructors
     * fill different subsets, and Gson can fill all fields from JSON.
     */
    public static class View_view{
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("featureid")
        @Expose
        private String featureid;
        @SerializedName("branch")
        @Expose
        private String branch;
        @SerializedName("academicyear")
        @Expose
        private String academicyear;
        @SerializedName("certificate_type_id")
        @Expose
        private String certificateTypeId;
        @SerializedName("certificate_name")
        @Expose
        private String certificateName;
        @SerializedName("design")
        @Expose
        private String design;
        @SerializedName("class")
        @Expose
        private String _class;
        @SerializedName("designation")
        @Expose
        private String designation;
        @SerializedName("barcode")
        @Expose
        private String barcode;
        /**
         * Here URL is a String, unlike the Object field in Certificategenerationformload. Gson
         * accepts a JSON string or number for it, but a JSON object or array under this key makes
         * parsing throw a JsonSyntaxException.
         */
        @SerializedName("URL")
        @Expose
        private String uRL;
        @SerializedName("datetime")
        @Expose
        private String datetime;
        @SerializedName("user")
        @Expose
        private String user;
        @SerializedName("usertype")
        @Expose
        private String usertype;
        @SerializedName("platform")
        @Expose
        private String platform;
        @SerializedName("declare")
        @Expose
        private String declare;
        @SerializedName("declare_by")
        @Expose
        private String declareBy;
        /**
         * Object, so a date-time sent as text arrives as String and any other token keeps Gson's
         * default type for it. issue_date_time below behaves the same.
         */
        @SerializedName("declare_date_time")
        @Expose
        private Object declareDateTime;
        @SerializedName("issue")
        @Expose
        private String issue;
        @SerializedName("issue_by")
        @Expose
        private String issueBy;
        @SerializedName("issue_date_time")
        @Expose
        private Object issueDateTime;
        /**
         * declare_dep and issue_dep are set by the 22- and 20-argument constructors but not by the
         * 12-argument one.
         */
        @SerializedName("declare_dep")
        @Expose
        private String declareDep;
        @SerializedName("issue_dep")
        @Expose
        private String issueDep;
        /**
         * Print is a String in this class but an Object in Certificategenerationformload, so the
         * same JSON can yield different Java types depending on which class it is parsed into.
         */
        @SerializedName("Print")
        @Expose
        private String print;
        @SerializedName("Print_by")
        @Expose
        private Object printBy;
        @SerializedName("download")
        @Expose
        private Object download;
        @SerializedName("download_by")
        @Expose
        private Object downloadBy;
        @SerializedName("boarder_filter")
        @Expose
        private Object boarderFilter;
        @SerializedName("house_filter")
        @Expose
        private Object houseFilter;
        @SerializedName("hostel_filter")
        @Expose
        private Object hostelFilter;
        /**
         * name is set only by the 20-argument constructor or by Gson. The other constructors leave
         * it null.
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("type")
        @Expose
        private Object type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFeatureid() {
            return featureid;
        }

        public void setFeatureid(String featureid) {
            this.featureid = featureid;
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

        public String getCertificateTypeId() {
            return certificateTypeId;
        }

        public void setCertificateTypeId(String certificateTypeId) {
            this.certificateTypeId = certificateTypeId;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public String getDesign() {
            return design;
        }

        public void setDesign(String design) {
            this.design = design;
        }

        public String getClass_() {
            return _class;
        }

        public void setClass_(String _class) {
            this._class = _class;
        }

        public String getDesignation() {
            return designation;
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

        public String getURL() {
            return uRL;
        }

        public void setURL(String uRL) {
            this.uRL = uRL;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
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

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getDeclare() {
            return declare;
        }

        public void setDeclare(String declare) {
            this.declare = declare;
        }

        public String getDeclareBy() {
            return declareBy;
        }

        public void setDeclareBy(String declareBy) {
            this.declareBy = declareBy;
        }

        public Object getDeclareDateTime() {
            return declareDateTime;
        }

        public void setDeclareDateTime(Object declareDateTime) {
            this.declareDateTime = declareDateTime;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssueBy() {
            return issueBy;
        }

        public void setIssueBy(String issueBy) {
            this.issueBy = issueBy;
        }

        public Object getIssueDateTime() {
            return issueDateTime;
        }

        public void setIssueDateTime(Object issueDateTime) {
            this.issueDateTime = issueDateTime;
        }

        public String getDeclareDep() {
            return declareDep;
        }

        public void setDeclareDep(String declareDep) {
            this.declareDep = declareDep;
        }

        public String getIssueDep() {
            return issueDep;
        }

        public void setIssueDep(String issueDep) {
            this.issueDep = issueDep;
        }

        public String getPrint() {
            return print;
        }

        public void setPrint(String print) {
            this.print = print;
        }

        public Object getPrintBy() {
            return printBy;
        }

        public void setPrintBy(Object printBy) {
            this.printBy = printBy;
        }

        public Object getDownload() {
            return download;
        }

        public void setDownload(Object download) {
            this.download = download;
        }

        public Object getDownloadBy() {
            return downloadBy;
        }

        public void setDownloadBy(Object downloadBy) {
            this.downloadBy = downloadBy;
        }

        public Object getBoarderFilter() {
            return boarderFilter;
        }

        public void setBoarderFilter(Object boarderFilter) {
            this.boarderFilter = boarderFilter;
        }

        public Object getHouseFilter() {
            return houseFilter;
        }

        public void setHouseFilter(Object houseFilter) {
            this.houseFilter = houseFilter;
        }

        public Object getHostelFilter() {
            return hostelFilter;
        }

        public void setHostelFilter(Object hostelFilter) {
            this.hostelFilter = hostelFilter;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        @SerializedName("group_id")
        @Expose
        private String groupId;
        @SerializedName("certificate_for")
        @Expose
        private String certificateFor;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getCertificateFor() {
            return certificateFor;
        }

        public void setCertificateFor(String certificateFor) {
            this.certificateFor = certificateFor;
        }
        /**
         * pic, firstname, lastname and s_pic mirror the same keys in
         * Certificategenerationformload. The 22-argument constructor sets firstname, lastname and
         * sPic, while the other two constructors set pic.
         */
        @SerializedName("pic")
        @Expose
        private String pic;
        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        @SerializedName("s_pic")
        @Expose
        private String sPic;

        public String getCertificate_type() {
            return certificate_type;
        }

        public void setCertificate_type(String certificate_type) {
            this.certificate_type = certificate_type;
        }

        @SerializedName("certificate_type")
        @Expose
        private String certificate_type;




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

        public String getSPic() {
            return sPic;
        }

        public void setSPic(String sPic) {
            this.sPic = sPic;
        }

        /**
         * Fills the variant with first name, last name, s_pic and class, along with declare and
         * issue details. Unlike the form-record constructors, it stores declare and issue
         * separately with no isdeclare flag, so both can be set at once. It takes 22 arguments in
         * a fixed order with many neighbouring Strings, such as user and usertype, that swap
         * silently if misplaced.
         */
        public View_view(String user, String usertype, String datetime, String certificateName, String id, String featureid, String _class, String uRL, String declare, String declareBy, Object declareDateTime, String issue, String issueBy, Object issueDateTime, String declareDep, String issueDep, String firstname, String lastname, String sPic, String certificateFor, String designation,String certificate_type) {
            this.user = user;
            this.usertype = usertype;
            this.datetime = datetime;
            this.certificateName = certificateName;
            this.id = id;
            this.featureid = featureid;
            this._class = _class;
            this.uRL = uRL;
            this.declare = declare;
            this.declareBy = declareBy;
            this.declareDateTime = declareDateTime;
            this.issue = issue;
            this.issueBy = issueBy;
            this.issueDateTime = issueDateTime;
            this.declareDep = declareDep;
            this.issueDep = issueDep;
            this.firstname = firstname;
            this.lastname = lastname;
            this.sPic = sPic;
            this.certificateFor = certificateFor;
             this.designation = designation;
            this.certificate_type = certificate_type;
        }

        public String getDpic() {
            return dpic;
        }

        public void setDpic(String dpic) {
            this.dpic = dpic;
        }

        /**
         * dpic is filled only by the twelve-argument constructor below or by Gson. The other two
         * constructors leave it null.
         */
        @SerializedName("dpic")
        @Expose
        private String dpic;

        /**
         * Twelve String arguments. It sets both pic and dpic but no user, datetime or name fields.
         * It takes declareBy and issueBy before declare and issue, which differs from the order
         * the other two constructors use.
         */
        public View_view(String id, String featureid, String _class, String uRL, String declareBy, String issueBy, String declare, String issue, String pic, String dpic,String certificate_type ,String certificateName) {
            this.id = id;
            this.featureid = featureid;
            this._class = _class;
            this.uRL = uRL;
            this.declareBy = declareBy;
            this.issueBy = issueBy;
            this.declare = declare;
            this.issue = issue;
            this.pic = pic;
            this.dpic = dpic;
            this.certificate_type = certificate_type;
            this.certificateName = certificateName;

        }

        /**
         * Twenty arguments, as in the 22-argument form except that it takes name and pic in place
         * of firstname, lastname and sPic and has no _class parameter, which stays null. The
         * overloads differ by count (22, 12, 20), so the compiler never confuses them, but each
         * call must still follow its own order.
         */
        public View_view(String user, String usertype, String datetime, String certificateName, String id, String featureid,  String uRL, String declare, String declareBy, Object declareDateTime, String issue, String issueBy, Object issueDateTime, String declareDep, String issueDep, String name, String pic, String certificateFor, String designation ,String  certificate_type) {
            this.user = user;
            this.usertype = usertype;
            this.datetime = datetime;
            this.certificateName = certificateName;
            this.id = id;
            this.featureid = featureid;

            this.uRL = uRL;
            this.declare = declare;
            this.declareBy = declareBy;
            this.declareDateTime = declareDateTime;
            this.issue = issue;
            this.issueBy = issueBy;
            this.issueDateTime = issueDateTime;
            this.declareDep = declareDep;
            this.issueDep = issueDep;
            this.name = name;
            this.pic = pic;
            this.certificateFor = certificateFor;
            this.designation = designation;
            this.certificate_type = certificate_type;
        }
    }
    /**
     * One activity log entry: the text, who acted, when, and a user type, all as strings. Gson or
     * the four-argument constructor fills it.
     */
    public static class LogsModel{
        /**
         * The JSON key activity feeds the field activity_text, and below, usertype feeds usetype.
         * The Java names can change freely as long as the annotation strings stay the same.
         */
        @SerializedName("activity")
        @Expose
        private String  activity_text;
        @SerializedName("user")
        @Expose
        private String  user;
        @SerializedName("datetime")
        @Expose
        private String  datetime;
        @SerializedName("usertype")
        @Expose
        private String  usetype;

        /**
         * Arguments follow the field order: activity text, user, datetime, user type. All are
         * String, so a misordered call still compiles.
         */
        public LogsModel(String activity_text, String user, String datetime, String usetype) {
            this.activity_text = activity_text;
            this.user = user;
            this.datetime = datetime;
            this.usetype = usetype;
        }

        public String getActivity_text() {
            return activity_text;
        }

        public void setActivity_text(String activity_text) {
            this.activity_text = activity_text;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getUsetype() {
            return usetype;
        }

        public void setUsetype(String usetype) {
            this.usetype = usetype;
        }
    }

}
