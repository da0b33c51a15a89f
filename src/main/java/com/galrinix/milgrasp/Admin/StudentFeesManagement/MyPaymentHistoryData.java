/*
 * Holds one student fee payment record as a Realm-persisted object that Gson can also fill from
 * JSON or write to JSON, with each field mapped to a JSON key by @SerializedName. Every field is a
 * String, so amounts, counts and dates are received and stored as text, and any arithmetic or date
 * handling is left to callers. Realm keys the record by rid, so storing a second record with the
 * same rid targets the same row. Most accessors read and write a field unchanged. The twelve
 * numbered "actual" getters and getInstallment instead return what
 * CommonValidation.getNonNullStringCustom gives for the stored value and a default ("NA" or "0"),
 * so what a caller reads may differ from what was set.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm needs a public no-argument constructor, and the implicit one supplies it here; adding a
 * constructor with parameters means an explicit empty one must be added too. Adding, removing or
 * renaming any field changes the Realm schema, so existing installs then need a schema version
 * bump or a migration.
 */
public class MyPaymentHistoryData extends RealmObject  {


    /**
     * This is the Realm primary key, so two stored records cannot share a rid. Storing a record
     * whose rid is already present either replaces the existing row (copyToRealmOrUpdate,
     * insertOrUpdate) or throws (copyToRealm), depending on which Realm call the caller uses.
     */
    @SerializedName("rid")
    @Expose
    @PrimaryKey
    private String rid;
    @SerializedName("receipt_no")
    @Expose
    private String receipt_no;

    /**
     * The id field is a plain column, not the key. Realm matches rows by rid only, so two stored
     * records may carry the same id.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("featureid")
    @Expose
    private String featureid;



    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("studentbarcode")
    @Expose
    private String studentbarcode;

    /**
     * Like every field here, this value is held as text. A caller that sums or compares payments
     * must parse it and deal with null, empty or non-numeric values itself, because nothing in
     * this class checks the format.
     */
    @SerializedName("feespaid")
    @Expose
    private String feespaid;
    /**
     * The value is stored exactly as given. The class keeps no rule tying this value to which of
     * the prefixed field groups below are filled, so callers should expect any of those groups to
     * be null.
     */
    @SerializedName("mop")
    @Expose
    private String mop;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * From here to neftnote, and again in the dd and other fields further down, the columns fall
     * into groups by name prefix. Each one is independent and nullable, and its getter returns
     * null when unset instead of a default.
     */
    @SerializedName("cashnote")
    @Expose
    private String cashnote;

    @SerializedName("cdbname")
    @Expose
    private String cdbname;

    @SerializedName("cchequeno")
    @Expose
    private String cchequeno;

    @SerializedName("cchequedate")
    @Expose
    private String cchequedate;

    @SerializedName("chequenote")
    @Expose
    private String chequenote;

    @SerializedName("rdbname")
    @Expose
    private String rdbname;

    @SerializedName("rifsc")
    @Expose
    private String rifsc;

    @SerializedName("rrefid")
    @Expose
    private String rrefid;

    @SerializedName("rtgsdate")
    @Expose
    private String rtgsdate;

    @SerializedName("rtgsnote")
    @Expose
    private String rtgsnote;

    @SerializedName("ndbname")
    @Expose
    private String ndbname;

    @SerializedName("nrefid")
    @Expose
    private String nrefid;

    @SerializedName("neftdate")
    @Expose
    private String neftdate;

    @SerializedName("neftnote")
    @Expose
    private String neftnote;

    /**
     * These columns are returned unchanged. The datetime and date fields are separate, and this
     * class never parses, compares or fills either one.
     */
    @SerializedName("user")
    @Expose
    private String user;

    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("usertype")
    @Expose
    private String usertype;

    @SerializedName("datetime")
    @Expose
    private String datetime;


    @SerializedName("dddbname")
    @Expose
    private String dddbname;

    @SerializedName("ddno")
    @Expose
    private String ddno;

    @SerializedName("dddate")
    @Expose
    private String dddate;

    @SerializedName("ddnote")
    @Expose
    private String ddnote;

    /**
     * installmentno, installment and installNo are three separate fields filled from three
     * different JSON keys ("installmentno", "installment", "install_no"). Nothing keeps them in
     * step, and only getInstallment swaps in a default.
     */
    @SerializedName("installmentno")
    @Expose
    private String installmentno;

    @SerializedName("installmentamt")
    @Expose
    private String installmentamt;

    @SerializedName("penalty")
    @Expose
    private String penalty;

    @SerializedName("paymentprovider")
    @Expose
    private String paymentprovider;

    @SerializedName("paymentid")
    @Expose
    private String paymentid;

    @SerializedName("paymentnote")
    @Expose
    private String paymentnote;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("remark")
    @Expose
    private String remark;





    /**
     * There are twelve fixed fields, one for each installment position from 1 to 12, instead of a
     * list. Code that walks installments must call each numbered getter in turn, and supporting a
     * thirteenth would need a new field, getter, setter and schema migration.
     */
    @SerializedName("installment1actual")
    @Expose
    private String installment1actual;


    @SerializedName("installment2actual")
    @Expose
    private String installment2actual;


    @SerializedName("installment3actual")
    @Expose
    private String installment3actual;

    @SerializedName("installment4actual")
    @Expose
    private String installment4actual;


    @SerializedName("installment5actual")
    @Expose
    private String installment5actual;

    @SerializedName("installment6actual")
    @Expose
    private String installment6actual;

    @SerializedName("installment7actual")
    @Expose
    private String installment7actual;

    @SerializedName("installment8actual")
    @Expose
    private String installment8actual;

    @SerializedName("installment9actual")
    @Expose
    private String installment9actual;

    @SerializedName("installment10actual")
    @Expose
    private String installment10actual;
    @SerializedName("installment11actual")
    @Expose
    private String installment11actual;
    @SerializedName("installment12actual")
    @Expose
    private String installment12actual;

    /**
     * The due fields are numbered one to twelve like the actual fields, but their getters return
     * the stored value unchanged. An unset due therefore reads as null, while an unset actual goes
     * through the helper with "NA".
     */
    @SerializedName("onedue")
    @Expose
    private String onedue;
    @SerializedName("twodue")
    @Expose
    private String twodue;

    @SerializedName("threedue")
    @Expose
    private String threedue;
    @SerializedName("fourdue")
    @Expose
    private String fourdue;
    @SerializedName("fivedue")
    @Expose
    private String fivedue;

    @SerializedName("sixdue")
    @Expose
    private String sixdue;
    @SerializedName("sevendue")
    @Expose
    private String sevendue;

    @SerializedName("eightdue")
    @Expose
    private String eightdue;
    @SerializedName("ninedue")
    @Expose
    private String ninedue;

    @SerializedName("tendue")
    @Expose
    private String tendue;

    @SerializedName("elevendue")
    @Expose
    private String elevendue;

    @SerializedName("twelvedue")
    @Expose
    private String twelvedue;


    /**
     * This field is read through getInstallment, which hands "0" to the helper, not the "NA" used
     * for the numbered actual fields.
     */
    @SerializedName("installment")
    @Expose
    private String installment;

    @Expose
    @SerializedName("install_no")
    private String installNo;

    /**
     * paidfees is a separate column from feespaid and is filled from a different JSON key. Nothing
     * here copies one into the other, so a record can hold a value in one and null in the other.
     */
    @SerializedName("paidfees")
    @Expose
    private String paidfees;


    @Expose
    @SerializedName("actual")
    private String actual;

    @SerializedName("assigned")
    @Expose
    private String assigned;


    @SerializedName("paidon")
    @Expose
    private String paidon;



    /**
     * These fields make up the last prefixed group and, like the others, return null when unset.
     */
    @SerializedName("otherbname")
    @Expose
    private String otherbname;

    @SerializedName("otherrefid")
    @Expose
    private String otherrefid;

    @SerializedName("otherdate")
    @Expose
    private String otherdate;


    @SerializedName("platform")
    @Expose
    private String platform;



    /**
     * Returns the key unchanged. On an instance built in code it stays null until setRid is
     * called, because no constructor assigns it.
     */
    public String getRid() {
        return rid;
    }

    /**
     * Realm throws when the primary key of an object it already manages is changed. Call this only
     * on an unmanaged instance, before it is copied into a Realm. On a managed object, this and
     * every other setter here also needs an open write transaction.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Returns the plain id column, which is not the key used to find or replace stored rows.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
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

    /**
     * The accessor names keep the underscore from the field name, so callers use get_class and
     * set_class, not getClass, which Object already defines.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getStudentbarcode() {
        return studentbarcode;
    }

    public void setStudentbarcode(String studentbarcode) {
        this.studentbarcode = studentbarcode;
    }

    /**
     * Returns the raw text. Null is possible when the JSON omitted the key or the record was built
     * in code without setFeespaid.
     */
    public String getFeespaid() {
        return feespaid;
    }

    public void setFeespaid(String feespaid) {
        this.feespaid = feespaid;
    }

    /**
     * The value is returned as stored and is not normalised. Any comparison against expected
     * values is up to the caller, including its case and surrounding spaces.
     */
    public String getMop() {
        return mop;
    }

    public void setMop(String mop) {
        this.mop = mop;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCashnote() {
        return cashnote;
    }

    public void setCashnote(String cashnote) {
        this.cashnote = cashnote;
    }

    public String getCdbname() {
        return cdbname;
    }

    public void setCdbname(String cdbname) {
        this.cdbname = cdbname;
    }

    public String getCchequeno() {
        return cchequeno;
    }

    public void setCchequeno(String cchequeno) {
        this.cchequeno = cchequeno;
    }

    public String getCchequedate() {
        return cchequedate;
    }

    public void setCchequedate(String cchequedate) {
        this.cchequedate = cchequedate;
    }

    public String getChequenote() {
        return chequenote;
    }

    public void setChequenote(String chequenote) {
        this.chequenote = chequenote;
    }

    public String getRdbname() {
        return rdbname;
    }

    public void setRdbname(String rdbname) {
        this.rdbname = rdbname;
    }

    public String getRifsc() {
        return rifsc;
    }

    public void setRifsc(String rifsc) {
        this.rifsc = rifsc;
    }

    public String getRrefid() {
        return rrefid;
    }

    public void setRrefid(String rrefid) {
        this.rrefid = rrefid;
    }

    public String getRtgsdate() {
        return rtgsdate;
    }

    public void setRtgsdate(String rtgsdate) {
        this.rtgsdate = rtgsdate;
    }

    public String getRtgsnote() {
        return rtgsnote;
    }

    public void setRtgsnote(String rtgsnote) {
        this.rtgsnote = rtgsnote;
    }

    public String getNdbname() {
        return ndbname;
    }

    public void setNdbname(String ndbname) {
        this.ndbname = ndbname;
    }

    public String getNrefid() {
        return nrefid;
    }

    public void setNrefid(String nrefid) {
        this.nrefid = nrefid;
    }

    public String getNeftdate() {
        return neftdate;
    }

    public void setNeftdate(String neftdate) {
        this.neftdate = neftdate;
    }

    public String getNeftnote() {
        return neftnote;
    }

    public void setNeftnote(String neftnote) {
        this.neftnote = neftnote;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public String getDddbname() {
        return dddbname;
    }

    public void setDddbname(String dddbname) {
        this.dddbname = dddbname;
    }

    public String getDdno() {
        return ddno;
    }

    public void setDdno(String ddno) {
        this.ddno = ddno;
    }

    public String getDddate() {
        return dddate;
    }

    public void setDddate(String dddate) {
        this.dddate = dddate;
    }

    public String getDdnote() {
        return ddnote;
    }

    public void setDdnote(String ddnote) {
        this.ddnote = ddnote;
    }

    public String getInstallmentno() {
        return installmentno;
    }

    public void setInstallmentno(String installmentno) {
        this.installmentno = installmentno;
    }

    public String getInstallmentamt() {
        return installmentamt;
    }

    public void setInstallmentamt(String installmentamt) {
        this.installmentamt = installmentamt;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getPaymentprovider() {
        return paymentprovider;
    }

    public void setPaymentprovider(String paymentprovider) {
        this.paymentprovider = paymentprovider;
    }

    public String getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public String getPaymentnote() {
        return paymentnote;
    }

    public void setPaymentnote(String paymentnote) {
        this.paymentnote = paymentnote;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Passes the stored value and "NA" to CommonValidation.getNonNullStringCustom and returns that
     * helper's result, not the raw field. A caller checking whether this installment is set should
     * compare against what the helper yields, not test for null. The other eleven numbered actual
     * getters follow the same pattern.
     */
    public String getInstallment1actual() {
        return CommonValidation.getNonNullStringCustom(installment1actual,"NA");
    }

    /**
     * Stores the value as given. The substitution happens only on read, so the field itself, and
     * the Realm column behind it, can still hold null.
     */
    public void setInstallment1actual(String installment1actual) {
        this.installment1actual = installment1actual;
    }

    public String getInstallment2actual() {
        return CommonValidation.getNonNullStringCustom(installment2actual,"NA");
    }

    public void setInstallment2actual(String installment2actual) {
        this.installment2actual = installment2actual;
    }

    public String getInstallment3actual() {
        return  CommonValidation.getNonNullStringCustom(installment3actual,"NA");
    }

    public void setInstallment3actual(String installment3actual) {
        this.installment3actual = installment3actual;
    }

    public String getInstallment4actual() {
        return CommonValidation.getNonNullStringCustom(installment4actual,"NA");
    }

    public void setInstallment4actual(String installment4actual) {
        this.installment4actual = installment4actual;
    }

    public String getInstallment5actual() {
        return CommonValidation.getNonNullStringCustom(installment5actual,"NA");
    }

    public void setInstallment5actual(String installment5actual) {
        this.installment5actual = installment5actual;
    }

    public String getInstallment6actual() {
        return  CommonValidation.getNonNullStringCustom(installment6actual,"NA");
    }

    public void setInstallment6actual(String installment6actual) {
        this.installment6actual = installment6actual;
    }

    public String getInstallment7actual() {
        return  CommonValidation.getNonNullStringCustom(installment7actual,"NA");
    }

    public void setInstallment7actual(String installment7actual) {
        this.installment7actual = installment7actual;
    }

    public String getInstallment8actual() {
        return  CommonValidation.getNonNullStringCustom(installment8actual,"NA");
    }

    public void setInstallment8actual(String installment8actual) {
        this.installment8actual = installment8actual;
    }

    public String getInstallment9actual() {
        return  CommonValidation.getNonNullStringCustom(installment9actual,"NA");
    }

    public void setInstallment9actual(String installment9actual) {
        this.installment9actual = installment9actual;
    }

    /**
     * Same pattern as installment 1: the stored value goes through the helper with "NA" before it
     * is returned.
     */
    public String getInstallment10actual() {
        return  CommonValidation.getNonNullStringCustom(installment10actual,"NA");
    }

    public void setInstallment10actual(String installment10actual) {
        this.installment10actual = installment10actual;
    }


    public String getInstallment11actual() {
        return  CommonValidation.getNonNullStringCustom(installment11actual,"NA");
    }

    public void setInstallment11actual(String installment11actual) {
        this.installment11actual = installment11actual;
    }



    public String getInstallment12actual() {
        return  CommonValidation.getNonNullStringCustom(installment12actual,"NA");
    }

    public void setInstallment12actual(String installment12actual) {
        this.installment12actual = installment12actual;
    }


    /**
     * Returns the raw due value for position one. Unlike getInstallment1actual, it may return null
     * when unset.
     */
    public String getOnedue() {
        return onedue;
    }

    public void setOnedue(String onedue) {
        this.onedue = onedue;
    }

    public String getTwodue() {
        return twodue;
    }

    public void setTwodue(String twodue) {
        this.twodue = twodue;
    }


    public String getThreedue() {
        return threedue;
    }

    public void setThreedue(String threedue) {
        this.threedue = threedue;
    }


    public String getFourdue() {
        return fourdue;
    }

    public void setFourdue(String fourdue) {
        this.fourdue = fourdue;
    }

    public String getFivedue() {
        return fivedue;
    }

    public void setFivedue(String fivedue) {
        this.fivedue = fivedue;
    }

    public String getSixdue() {
        return sixdue;
    }

    public void setSixdue(String sixdue) {
        this.sixdue = sixdue;
    }

    public String getSevendue() {
        return sevendue;
    }

    public void setSevendue(String sevendue) {
        this.sevendue = sevendue;
    }

    public String getEightdue() {
        return eightdue;
    }

    public void setEightdue(String eightdue) {
        this.eightdue = eightdue;
    }

    public String getNinedue() {
        return ninedue;
    }

    public void setNinedue(String ninedue) {
        this.ninedue = ninedue;
    }

    public String getTendue() {
        return tendue;
    }

    public void setTendue(String tendue) {
        this.tendue = tendue;
    }

    public String getElevendue() {
        return elevendue;
    }

    public void setElevendue(String elevendue) {
        this.elevendue = elevendue;
    }

    /**
     * This is the last numbered due getter. Like the other eleven, it applies no default.
     */
    public String getTwelvedue() {
        return twelvedue;
    }

    public void setTwelvedue(String twelvedue) {
        this.twelvedue = twelvedue;
    }

    /**
     * Hands "0" to the helper instead of "NA", unlike the actual getters. By contrast,
     * getInstallNo and getInstallmentno return their raw fields, which may be null.
     */
    public String getInstallment() {
        return CommonValidation.getNonNullStringCustom(installment,"0");
    }

    /**
     * Stores the value unchanged. The default applies only when the value is read back through
     * getInstallment.
     */
    public void setInstallment(String installment) {
        this.installment = installment;
    }

    /**
     * Returns the value from the "install_no" key unchanged. It is not derived from installment or
     * installmentno.
     */
    public String getInstallNo() {
        return installNo;
    }

    public void setInstallNo(String installNo) {
        this.installNo = installNo;
    }

    public String getPaidfees() {
        return paidfees;
    }

    public void setPaidfees(String paidfees) {
        this.paidfees = paidfees;
    }

    /**
     * Returns the single actual field. The code never links it to the twelve numbered actual
     * fields, and unlike their getters it applies no default.
     */
    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    /**
     * The assigned field is returned as stored. It is not checked against actual, paidfees or
     * feespaid anywhere in this class.
     */
    public String getAssigned() {
        return assigned;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }

    /**
     * paidon is a separate text column from date, datetime and the dated prefixed fields, and none
     * of them is filled from another.
     */
    public String getPaidon() {
        return paidon;
    }

    public void setPaidon(String paidon) {
        this.paidon = paidon;
    }

    public String getOtherbname() {
        return otherbname;
    }

    public void setOtherbname(String otherbname) {
        this.otherbname = otherbname;
    }

    public String getOtherrefid() {
        return otherrefid;
    }

    public void setOtherrefid(String otherrefid) {
        this.otherrefid = otherrefid;
    }

    /**
     * This date is kept as text like the other dated fields, so parsing and formatting are left to
     * the caller.
     */
    public String getOtherdate() {
        return otherdate;
    }

    public void setOtherdate(String otherdate) {
        this.otherdate = otherdate;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Stores the value unchanged, like most setters here. On a managed object it must run inside a
     * Realm write transaction.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
