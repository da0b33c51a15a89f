/*
 * Holds one fee-assignment record that Gson maps to and from JSON and that Realm stores in a local
 * database. The record combines student details, fee totals and twelve repeated name/amount/due
 * slots. Gson fills each field by matching its @SerializedName key, and Realm stores the same
 * fields as columns of a table keyed on rid. Every field is private and reached only through its
 * getter and setter; on a managed object Realm's generated proxy overrides these, so reads and
 * writes go to the database instead of the Java field. Setters on a managed copy must run inside a
 * write transaction on the thread that owns the Realm instance.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject makes this a Realm model class, and Realm needs the implicit public
 * no-argument constructor to create instances, so adding a constructor with parameters must not
 * remove a no-argument one. Field names, not the JSON keys, define the Realm schema, so renaming
 * or retyping a field changes the stored table and needs a schema migration.
 */
public class FeeDataAssignData extends RealmObject {
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    /**
     * id is a separate column from rid and has no uniqueness rule, so two rows may share an id as
     * long as their rid values differ.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("profilename")
    @Expose
    private String profilename;
    @SerializedName("studentbarcode")
    @Expose
    private String studentbarcode;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("actualfees")
    @Expose
    private String actualfees;
    @SerializedName("assignedfees")
    @Expose
    private String assignedfees;
    /**
     * From here to twelvedue the fields repeat as twelve triples: one, oneamount and onedue,
     * through twelve, twelveamount and twelvedue. Each is mapped to the JSON key of the same name.
     * A slot that the JSON leaves out stays null, so code reading a slot should check all three
     * values. The amounts are kept as String, so any sum over the slots must parse them first and
     * handle null or non-numeric text.
     */
    @SerializedName("one")
    @Expose
    private String one;
    @SerializedName("oneamount")
    @Expose
    private String oneamount;
    @SerializedName("onedue")
    @Expose
    private String onedue;
    @SerializedName("two")
    @Expose
    private String two;
    @SerializedName("twoamount")
    @Expose
    private String twoamount;
    @SerializedName("twodue")
    @Expose
    private String twodue;
    @SerializedName("three")
    @Expose
    private String three;
    @SerializedName("threeamount")
    @Expose
    private String threeamount;
    @SerializedName("threedue")
    @Expose
    private String threedue;
    @SerializedName("four")
    @Expose
    private String four;
    @SerializedName("fouramount")
    @Expose
    private String fouramount;
    @SerializedName("fourdue")
    @Expose
    private String fourdue;
    @SerializedName("five")
    @Expose
    private String five;
    @SerializedName("fiveamount")
    @Expose
    private String fiveamount;
    @SerializedName("fivedue")
    @Expose
    private String fivedue;
    @SerializedName("six")
    @Expose
    private String six;
    @SerializedName("sixamount")
    @Expose
    private String sixamount;
    @SerializedName("sixdue")
    @Expose
    private String sixdue;
    @SerializedName("seven")
    @Expose
    private String seven;
    @SerializedName("sevenamount")
    @Expose
    private String sevenamount;
    @SerializedName("sevendue")
    @Expose
    private String sevendue;
    @SerializedName("eight")
    @Expose
    private String eight;
    @SerializedName("eightamount")
    @Expose
    private String eightamount;
    @SerializedName("eightdue")
    @Expose
    private String eightdue;
    @SerializedName("nine")
    @Expose
    private String nine;
    @SerializedName("nineamount")
    @Expose
    private String nineamount;
    @SerializedName("ninedue")
    @Expose
    private String ninedue;
    @SerializedName("ten")
    @Expose
    private String ten;
    @SerializedName("tenamount")
    @Expose
    private String tenamount;
    @SerializedName("tendue")
    @Expose
    private String tendue;
    @SerializedName("eleven")
    @Expose
    private String eleven;
    @SerializedName("elevenamount")
    @Expose
    private String elevenamount;
    @SerializedName("elevendue")
    @Expose
    private String elevendue;
    @SerializedName("twelve")
    @Expose
    private String twelve;
    @SerializedName("twelveamount")
    @Expose
    private String twelveamount;
    @SerializedName("twelvedue")
    @Expose
    private String twelvedue;
    /**
     * catid, category and feescategory are three independent string columns; this class sets each
     * only from its own JSON key and never checks that they agree.
     */
    @SerializedName("catid")
    @Expose
    private String catid;
    @SerializedName("refundable")
    @Expose
    private String refundable;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * The JSON key s_pic maps to the field sPic, whose accessors are getsPic and setsPic with a
     * lower-case s, so code looking for getSPic will not find them.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("feesprofile")
    @Expose
    private String feesprofile;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("grno")
    @Expose
    private String grno;
    /**
     * paidfees is the one numeric field, an Integer rather than a String, so it holds null when
     * the JSON omits it; unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("paidfees")
    @Expose
    private Integer paidfees;
    @SerializedName("feescategory")
    @Expose
    private String feescategory;
    @SerializedName("discountamount")
    @Expose
    private String discountamount;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * datetime is stored as plain text, so Realm cannot filter it as a date, and sorting it as a
     * string follows time only if every value has the same fixed-width format.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("mid")
    @Expose
    private String mid;
    /**
     * amount, like the other money fields apart from paidfees, is text, so comparing or adding it
     * to paidfees needs a parse from String to a number first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getRid() {
        return rid;
    }

    /**
     * On a managed object Realm refuses any change to the primary key and throws, so set rid only
     * before the object is first copied into Realm.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProfilename() {
        return profilename;
    }

    public void setProfilename(String profilename) {
        this.profilename = profilename;
    }

    public String getStudentbarcode() {
        return studentbarcode;
    }

    public void setStudentbarcode(String studentbarcode) {
        this.studentbarcode = studentbarcode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getActualfees() {
        return actualfees;
    }

    public void setActualfees(String actualfees) {
        this.actualfees = actualfees;
    }

    public String getAssignedfees() {
        return assignedfees;
    }

    public void setAssignedfees(String assignedfees) {
        this.assignedfees = assignedfees;
    }

    /**
     * Each slot getter returns the stored value unchanged, including null for a slot absent from
     * the JSON; nothing in this class fills defaults.
     */
    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getOneamount() {
        return oneamount;
    }

    public void setOneamount(String oneamount) {
        this.oneamount = oneamount;
    }

    public String getOnedue() {
        return onedue;
    }

    public void setOnedue(String onedue) {
        this.onedue = onedue;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getTwoamount() {
        return twoamount;
    }

    public void setTwoamount(String twoamount) {
        this.twoamount = twoamount;
    }

    public String getTwodue() {
        return twodue;
    }

    public void setTwodue(String twodue) {
        this.twodue = twodue;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getThreeamount() {
        return threeamount;
    }

    public void setThreeamount(String threeamount) {
        this.threeamount = threeamount;
    }

    public String getThreedue() {
        return threedue;
    }

    public void setThreedue(String threedue) {
        this.threedue = threedue;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getFouramount() {
        return fouramount;
    }

    public void setFouramount(String fouramount) {
        this.fouramount = fouramount;
    }

    public String getFourdue() {
        return fourdue;
    }

    public void setFourdue(String fourdue) {
        this.fourdue = fourdue;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getFiveamount() {
        return fiveamount;
    }

    public void setFiveamount(String fiveamount) {
        this.fiveamount = fiveamount;
    }

    public String getFivedue() {
        return fivedue;
    }

    public void setFivedue(String fivedue) {
        this.fivedue = fivedue;
    }

    public String getSix() {
        return six;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public String getSixamount() {
        return sixamount;
    }

    public void setSixamount(String sixamount) {
        this.sixamount = sixamount;
    }

    public String getSixdue() {
        return sixdue;
    }

    public void setSixdue(String sixdue) {
        this.sixdue = sixdue;
    }

    public String getSeven() {
        return seven;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    public String getSevenamount() {
        return sevenamount;
    }

    public void setSevenamount(String sevenamount) {
        this.sevenamount = sevenamount;
    }

    public String getSevendue() {
        return sevendue;
    }

    public void setSevendue(String sevendue) {
        this.sevendue = sevendue;
    }

    public String getEight() {
        return eight;
    }

    public void setEight(String eight) {
        this.eight = eight;
    }

    public String getEightamount() {
        return eightamount;
    }

    public void setEightamount(String eightamount) {
        this.eightamount = eightamount;
    }

    public String getEightdue() {
        return eightdue;
    }

    public void setEightdue(String eightdue) {
        this.eightdue = eightdue;
    }

    public String getNine() {
        return nine;
    }

    public void setNine(String nine) {
        this.nine = nine;
    }

    public String getNineamount() {
        return nineamount;
    }

    public void setNineamount(String nineamount) {
        this.nineamount = nineamount;
    }

    public String getNinedue() {
        return ninedue;
    }

    public void setNinedue(String ninedue) {
        this.ninedue = ninedue;
    }

    public String getTen() {
        return ten;
    }

    public void setTen(String ten) {
        this.ten = ten;
    }

    public String getTenamount() {
        return tenamount;
    }

    public void setTenamount(String tenamount) {
        this.tenamount = tenamount;
    }

    public String getTendue() {
        return tendue;
    }

    public void setTendue(String tendue) {
        this.tendue = tendue;
    }

    public String getEleven() {
        return eleven;
    }

    public void setEleven(String eleven) {
        this.eleven = eleven;
    }

    public String getElevenamount() {
        return elevenamount;
    }

    public void setElevenamount(String elevenamount) {
        this.elevenamount = elevenamount;
    }

    public String getElevendue() {
        return elevendue;
    }

    public void setElevendue(String elevendue) {
        this.elevendue = elevendue;
    }

    public String getTwelve() {
        return twelve;
    }

    public void setTwelve(String twelve) {
        this.twelve = twelve;
    }

    public String getTwelveamount() {
        return twelveamount;
    }

    public void setTwelveamount(String twelveamount) {
        this.twelveamount = twelveamount;
    }

    public String getTwelvedue() {
        return twelvedue;
    }

    public void setTwelvedue(String twelvedue) {
        this.twelvedue = twelvedue;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getRefundable() {
        return refundable;
    }

    public void setRefundable(String refundable) {
        this.refundable = refundable;
    }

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

    /**
     * Returns the value read from the class key; the leading underscore stays in the accessor name
     * so it matches the field.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public String getFeesprofile() {
        return feesprofile;
    }

    public void setFeesprofile(String feesprofile) {
        this.feesprofile = feesprofile;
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

    /**
     * Returns the boxed Integer, not an int, so callers doing arithmetic must test for null first,
     * for example when a record arrived without paidfees.
     */
    public Integer getPaidfees() {
        return paidfees;
    }

    /**
     * Passing null is allowed and stores null, since the field type is the boxed Integer.
     */
    public void setPaidfees(Integer paidfees) {
        this.paidfees = paidfees;
    }

    public String getFeescategory() {
        return feescategory;
    }

    public void setFeescategory(String feescategory) {
        this.feescategory = feescategory;
    }

    public String getDiscountamount() {
        return discountamount;
    }

    public void setDiscountamount(String discountamount) {
        this.discountamount = discountamount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Like every setter here, calling it on a managed instance outside a write transaction throws
     * IllegalStateException. On an unmanaged instance it only changes the Java field until the
     * object is copied into Realm.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }


}
