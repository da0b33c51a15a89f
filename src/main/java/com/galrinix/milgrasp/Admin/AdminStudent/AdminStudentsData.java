/*
 * Holds one student record as a Realm-persisted model that Gson can also fill from JSON, with
 * every value except one selection flag kept as a String. Gson maps each JSON key to a field
 * through @SerializedName. Only the fields marked @Expose are read or written by a Gson built with
 * excludeFieldsWithoutExposeAnnotation. Each public getter and setter delegates to a realmGet$ or
 * realmSet$ accessor, which on a plain instance reads or writes the field directly. On an object
 * managed by a Realm, Realm's proxy subclass overrides those accessors so the same public calls
 * reach the database, and writes there need an open write transaction.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AdminStudentsData extends RealmObject implements Serializable,
        com_galrinix_milgrasp_Admin_AdminStudent_AdminStudentsDataRealmProxyInterface {
    /**
     * Named _class because class is a reserved word in Java, and the JSON key class is mapped onto
     * it. A getter named getClass cannot exist because Object.getClass is final. The accessors are
     * therefore getClass_ and get_class, and both read this same field.
     */
    @Expose
    @SerializedName("class")
    private String _class;
    /**
     * Held as a String like every identifier in this class, so leading zeros and any separators in
     * the server value survive parsing. When the key is absent from the JSON, Gson leaves the
     * field at its initial null. Code that needs a number must parse it and handle null.
     */
    @Expose
    @SerializedName("aadhaarno")
    private String aadhaarno;
    /**
     * Kept as raw text alongside aadhaarno. Nothing here validates or links the two values, so
     * either can be null while the other is set.
     */
    @Expose
    @SerializedName("aadhaarseeding")
    private String aadhaarseeding;
    /**
     * Stored exactly as received. A Realm query that filters on this column must match the full
     * text, including its case.
     */
    @Expose
    @SerializedName("academicyear")
    private String academicyear;
    /**
     * Like bankname and ifsccode, this is an independent String column. The class does not check
     * that the three are set together.
     */
    @Expose
    @SerializedName("accountno")
    private String accountno;
    /**
     * A String rather than a boolean, so whatever flag text the server sends is kept verbatim.
     * Comparisons must use that exact text and must allow for null when the key was missing.
     */
    @Expose
    @SerializedName("active")
    private String active;
    /**
     * The field name and its JSON key are both spelled adminssionno. The Realm column takes the
     * field name, while parsing uses the annotation. Renaming only this field keeps JSON parsing
     * working but changes the stored column, so it needs a schema migration.
     */
    @Expose
    @SerializedName("adminssionno")
    private String adminssionno;
    /**
     * Dates here are stored as the raw text received. Sorting or comparing them in a Realm query
     * uses string order, which matches date order only when the server sends a fixed-width,
     * year-first format.
     */
    @Expose
    @SerializedName("admissiondate")
    private String admissiondate;
    private String admissionstd;
    /**
     * allergies and allergiesdetails are separate strings. The class does not tie one to the
     * other, so a details value can exist alongside any allergies value, including null.
     */
    @Expose
    @SerializedName("allergies")
    private String allergies;
    @Expose
    @SerializedName("allergiesdetails")
    private String allergiesdetails;
    /**
     * Kept as text. Callers that branch on alumni status compare strings and must treat null as
     * its own case.
     */
    @Expose
    @SerializedName("alumni_status")
    private String alumni_status;
    /**
     * Kept as text, so arithmetic needs a parse such as Double.parseDouble. That call throws
     * NullPointerException when the field is null and NumberFormatException on non-numeric text,
     * so callers must guard against both.
     */
    @Expose
    @SerializedName("balance")
    private String balance;
    @Expose
    @SerializedName("bankname")
    private String bankname;
    /**
     * Stored unchanged as a String. Nothing in the class encodes, checks or renders it.
     */
    @Expose
    @SerializedName("barcode")
    private String barcode;
    /**
     * Like the other dates, stored as the raw text from the JSON key birthdate, with no parsing or
     * validation here.
     */
    @Expose
    @SerializedName("birthdate")
    private String birthdate;
    @Expose
    @SerializedName("birthplace")
    private String birthplace;
    /**
     * The JSON key is bloack_by_user, while the field, getter and setter all use blockuser.
     * Changing the annotation alone stops the server value from being matched. Changing the field
     * name alone alters the Realm column.
     */
    @Expose
    @SerializedName("bloack_by_user")
    private String blockuser;
    /**
     * Like the other medical fields below (allergies, familydrname, lefteyepower, righteyepower),
     * this is free text. Nothing restricts its values.
     */
    @Expose
    @SerializedName("bloodgroup")
    private String bloodgroup;
    @Expose
    @SerializedName("board")
    private String board;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("bus")
    private String bus;
    /**
     * caste, subcaste, category and religion are four independent columns. The class derives none
     * of them from another.
     */
    @Expose
    @SerializedName("caste")
    private String caste;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("contactnotes")
    private String contactnotes;
    /**
     * dateofjoining and joiningdate come from two different JSON keys and are stored in two
     * separate columns. The class never copies one into the other, so they can disagree.
     */
    @Expose
    @SerializedName("dateofjoining")
    private String dateofjoining;
    /**
     * The value of the datetime key is stored as text. It is not a java.util.Date, so Realm sorts
     * it lexically.
     */
    @Expose
    @SerializedName("datetime")
    private String datetime;
    /**
     * Has no Gson annotations, like admissionstd. It is filled only through setDegreename, or by a
     * default Gson that finds a key named degreename.
     */
    private String degreename;
    @Expose
    @SerializedName("department")
    private String department;
    /**
     * employeecode, department, designation and teachingstaff are exposed and mapped like every
     * other key. The class attaches no behaviour to them.
     */
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("educationnotes")
    private String educationnotes;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("employeecode")
    private String employeecode;
    @Expose
    @SerializedName("enrollmentno")
    private String enrollmentno;
    @Expose
    @SerializedName("examseatno")
    private String examseatno;
    /**
     * Fields with the f prefix share many suffixes with the m, g and sec_g groups further down,
     * such as annualincome, birthdate, designation, email, occupation and qualification. The Java
     * names are camel case, while the JSON keys keep an underscore, for example fAnnualincome maps
     * f_annualincome. Each group is its own set of columns.
     */
    @Expose
    @SerializedName("f_annualincome")
    private String fAnnualincome;
    @Expose
    @SerializedName("f_birthdate")
    private String fBirthdate;
    @Expose
    @SerializedName("f_designation")
    private String fDesignation;
    @Expose
    @SerializedName("f_email")
    private String fEmail;
    /**
     * fMobile and fMobile2 are two columns with no ordering rule between them. Either may hold a
     * value while the other is null.
     */
    @Expose
    @SerializedName("f_mobile")
    private String fMobile;
    @Expose
    @SerializedName("f_mobile2")
    private String fMobile2;
    @Expose
    @SerializedName("f_occupation")
    private String fOccupation;
    @Expose
    @SerializedName("f_occupationadd")
    private String fOccupationadd;
    @Expose
    @SerializedName("f_officeno")
    private String fOfficeno;
    /**
     * The field and key keep the spelling oraganization. The m, g and sec_g groups use the same
     * spelling, and the JSON keys must match it exactly for parsing to fill these fields.
     */
    @Expose
    @SerializedName("f_oraganization")
    private String fOraganization;
    /**
     * Picture and sign values for each group are held as plain strings. Nothing here loads,
     * decodes or checks them.
     */
    @Expose
    @SerializedName("f_pic")
    private String fPic;
    @Expose
    @SerializedName("f_qualification")
    private String fQualification;
    @SerializedName("f_salary")
    private String fSalary;
    @Expose
    @SerializedName("f_sign")
    private String fSign;
    /**
     * The Java name keeps the underscore form of its JSON key, unlike the camel-case f fields. Its
     * accessors therefore follow the same form: getF_marital_status and setF_marital_status.
     */
    @Expose
    @SerializedName("f_marital_status")
    private String f_marital_status;
    /**
     * A separate column from fathername below. The class never copies between the two, so each
     * holds only what its own key or setter supplied.
     */
    @Expose
    @SerializedName("f_name")
    private String f_name;
    @Expose
    @SerializedName("familydrname")
    private String familydrname;
    @Expose
    @SerializedName("familydrno")
    private String familydrno;
    @Expose
    @SerializedName("fathername")
    private String fathername;
    /**
     * feature and featureid are separate exposed keys. featureid has a public setter but no public
     * getter, so reading it back is possible only through realmGet$featureid.
     */
    @Expose
    @SerializedName("feature")
    private String feature;
    @Expose
    @SerializedName("featureid")
    private String featureid;
    /**
     * fees, feesCategory, feesdefault, feesprofile and balance are all strings. No total or
     * remainder is computed here; any such figure must be parsed by the caller.
     */
    @Expose
    @SerializedName("fees")
    private String fees;
    @Expose
    @SerializedName("fees_category")
    private String feesCategory;
    @Expose
    @SerializedName("feesdefault")
    private String feesdefault;
    @Expose
    @SerializedName("feesprofile")
    private String feesprofile;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    /**
     * Free text from the food_habits key. The Java name is camel case, as with feesCategory.
     */
    @Expose
    @SerializedName("food_habits")
    private String foodHabits;
    /**
     * Only the g group has an address field; the f, m and sec_g groups have none. Code that fills
     * an address per group must treat this one separately.
     */
    @Expose
    @SerializedName("g_address")
    private String gAddress;
    @Expose
    @SerializedName("g_annualincome")
    private String gAnnualincome;
    @Expose
    @SerializedName("g_birthdate")
    private String gBirthdate;
    @Expose
    @SerializedName("g_designation")
    private String gDesignation;
    @Expose
    @SerializedName("g_email")
    private String gEmail;
    @Expose
    @SerializedName("g_mobile")
    private String gMobile;
    @Expose
    @SerializedName("g_mobile2")
    private String gMobile2;
    @Expose
    @SerializedName("g_name")
    private String gName;
    @Expose
    @SerializedName("g_occupation")
    private String gOccupation;
    @Expose
    @SerializedName("g_occupationadd")
    private String gOccupationadd;
    @Expose
    @SerializedName("g_officeno")
    private String gOfficeno;
    @Expose
    @SerializedName("g_oraganization")
    private String gOraganization;
    @Expose
    @SerializedName("g_pic")
    private String gPic;
    @Expose
    @SerializedName("g_qualification")
    private String gQualification;
    @Expose
    @SerializedName("g_sign")
    private String gSign;
    /**
     * Uses the underscore naming of its key, like f_marital_status and m_marital_status. The
     * accessor is getG_marital_status rather than a camel-case name.
     */
    @Expose
    @SerializedName("g_marital_status")
    private String g_marital_status;
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * Stored as a String so any prefix or padding in the server value is kept.
     */
    @Expose
    @SerializedName("grno")
    private String grno;
    /**
     * group is not a reserved word in Java, so the field needs no renaming, unlike _class.
     */
    @Expose
    @SerializedName("group")
    private String group;
    /**
     * heightft is filled from JSON, while heightst further down has no Gson annotations. The two
     * are independent columns and nothing converts between them; weightft and weightst follow the
     * same pattern.
     */
    @Expose
    @SerializedName("heightft")
    private String heightft;
    private String heightst;
    @Expose
    @SerializedName("hostel")
    private String hostel;
    /**
     * hostel and hostel_name are two columns from two keys. The class does not require that a name
     * exists whenever hostel is set.
     */
    @Expose
    @SerializedName("hostel_name")
    private String hostel_name;
    /**
     * Comes from the JSON key id but is not the primary key; rid is. Two objects with the same id
     * are still stored as separate records if their rid values differ. Conversely, two objects
     * with different ids but the same rid collapse into one record under copyToRealmOrUpdate.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("ifsccode")
    private String ifsccode;
    /**
     * Has no Gson annotations, so under expose-only parsing it is set only through
     * setInactivereason. It is still stored by Realm.
     */
    private String inactivereason;
    @Expose
    @SerializedName("ip")
    private String ip;
    /**
     * The only primitive field, so it starts as false and can never be null, unlike every String
     * field here. It has no Gson annotations, so expose-only parsing never sets it. Realm still
     * stores it as a column, so a selection changed on a managed object persists and is seen by
     * later queries.
     */
    private boolean isSelected;
    /**
     * isblock and blockuser are separate keys and columns. Neither is derived from the other.
     */
    @Expose
    @SerializedName("isblock")
    private String isblock;
    @Expose
    @SerializedName("joiningdate")
    private String joiningdate;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    /**
     * lcdate, lcno, leftdate, leftreason and leftstd carry no Gson annotations. Under expose-only
     * parsing they stay null until their setters are called, although Realm stores them once set.
     */
    private String lcdate;
    private String lcno;
    private String leftdate;
    /**
     * lefteyepower and righteyepower are free text. Nothing here checks them as numbers.
     */
    @Expose
    @SerializedName("lefteyepower")
    private String lefteyepower;
    private String leftreason;
    private String leftstd;
    @Expose
    @SerializedName("libraryno")
    private String libraryno;
    @Expose
    @SerializedName("m_annualincome")
    private String mAnnualincome;
    @Expose
    @SerializedName("m_birthdate")
    private String mBirthdate;
    @Expose
    @SerializedName("m_designation")
    private String mDesignation;
    @Expose
    @SerializedName("m_email")
    private String mEmail;
    @Expose
    @SerializedName("m_mobile")
    private String mMobile;
    @Expose
    @SerializedName("m_mobile2")
    private String mMobile2;
    @Expose
    @SerializedName("m_name")
    private String mName;
    @Expose
    @SerializedName("m_occupation")
    private String mOccupation;
    @Expose
    @SerializedName("m_occupationadd")
    private String mOccupationadd;
    @Expose
    @SerializedName("m_officeno")
    private String mOfficeno;
    @Expose
    @SerializedName("m_oraganization")
    private String mOraganization;
    @Expose
    @SerializedName("m_pic")
    private String mPic;
    @Expose
    @SerializedName("m_qualification")
    private String mQualification;
    @SerializedName("m_salary")
    private String mSalary;
    @Expose
    @SerializedName("m_sign")
    private String mSign;
    /**
     * Keeps the underscore form of its key, so its accessors are getM_marital_status and
     * setM_marital_status.
     */
    @Expose
    @SerializedName("m_marital_status")
    private String m_marital_status;
    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("middlename")
    private String middlename;
    /**
     * mobile1 is filled from the JSON key mobile1, but mobile2 just below has no annotations.
     * Under expose-only parsing, a second number arrives only through setMobile2.
     */
    @Expose
    @SerializedName("mobile1")
    private String mobile1;
    private String mobile2;
    @Expose
    @SerializedName("mothertongue")
    private String mothertongue;
    /**
     * name has no Gson annotations and no public setter. getName returns whatever realmSet$name or
     * a default Gson match placed here, and null otherwise.
     */
    private String name;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("officialcampuscontactno")
    private String officialcampuscontactno;
    @Expose
    @SerializedName("othernotes")
    private String othernotes;
    /**
     * Free text, stored unchanged and independent of foodHabits.
     */
    @Expose
    @SerializedName("pantry")
    private String pantry;
    /**
     * The per and res groups each hold add, city, pin and state in camel case. Each also has a
     * country field kept in underscore form: per_country and res_country.
     */
    @Expose
    @SerializedName("per_add")
    private String perAdd;
    @Expose
    @SerializedName("per_city")
    private String perCity;
    @Expose
    @SerializedName("per_pin")
    private String perPin;
    @Expose
    @SerializedName("per_state")
    private String perState;
    @Expose
    @SerializedName("per_country")
    private String per_country;
    /**
     * totalgained, totalmarks and percentage are three independent strings, and the class computes
     * none of them from the others. For example, if totalgained is 450 and totalmarks is 500,
     * percentage reads 90 only if the server sent 90.
     */
    @Expose
    @SerializedName("percentage")
    private String percentage;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * pic belongs to no prefixed group, while sPic, fPic, mPic, gPic and sec_g_pic are the
     * prefixed picture fields. Each is its own column.
     */
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("preclass")
    private String preclass;
    /**
     * Has no annotations, like degreename, and is set only through setPreeducation or a default
     * Gson match.
     */
    private String preeducation;
    /**
     * presentdays and workingdays are counts sent as text. An attendance ratio needs both parsed:
     * for example, 18 of 20 gives 0.9. A workingdays value of zero must be checked before
     * dividing.
     */
    @Expose
    @SerializedName("presentdays")
    private String presentdays;
    /**
     * previousboard and preclass describe prior schooling and are kept as plain strings. They are
     * not linked to board or _class.
     */
    @Expose
    @SerializedName("previousboard")
    private String previousboard;
    @Expose
    @SerializedName("reasonschoolleaving")
    private String reasonschoolleaving;
    @Expose
    @SerializedName("religion")
    private String religion;
    /**
     * Keeps the underscore key form in its Java name, so the accessors are getRemark_type and
     * setRemark_type.
     */
    @Expose
    @SerializedName("remark_type")
    private String remark_type;
    @Expose
    @SerializedName("res_add")
    private String resAdd;
    @Expose
    @SerializedName("res_city")
    private String resCity;
    @Expose
    @SerializedName("res_pin")
    private String resPin;
    @Expose
    @SerializedName("res_state")
    private String resState;
    @Expose
    @SerializedName("res_country")
    private String res_country;
    @Expose
    @SerializedName("rfid")
    private String rfid;
    /**
     * Realm's primary key, so a Realm holds at most one object per rid value and Realm indexes the
     * column for equality lookups. copyToRealmOrUpdate replaces an existing record with the same
     * rid, while copyToRealm with a rid already present throws. With no Gson annotations, rid must
     * be set before the object is stored unless a default Gson finds a rid key.
     */
    @PrimaryKey
    private String rid;
    @Expose
    @SerializedName("righteyepower")
    private String righteyepower;
    @Expose
    @SerializedName("rollno")
    private String rollno;
    /**
     * sPic, sSign and sThumb are camel-case fields filled from keys with an s_ prefix. Each is an
     * independent string.
     */
    @Expose
    @SerializedName("s_pic")
    private String sPic;
    @Expose
    @SerializedName("s_sign")
    private String sSign;
    @Expose
    @SerializedName("s_thumb")
    private String sThumb;
    /**
     * sec_g fields keep the underscore naming of their keys, so their accessors look like
     * getSec_g_name. The group has no mobile2, officeno, address or salary field, unlike the g
     * group.
     */
    @Expose
    @SerializedName("sec_g_annualincome")
    private String sec_g_annualincome;
    @Expose
    @SerializedName("sec_g_birthdate")
    private String sec_g_birthdate;
    @Expose
    @SerializedName("sec_g_designation")
    private String sec_g_designation;
    @Expose
    @SerializedName("sec_g_email")
    private String sec_g_email;
    @Expose
    @SerializedName("sec_g_marital_status")
    private String sec_g_marital_status;
    @Expose
    @SerializedName("sec_g_mobile")
    private String sec_g_mobile;
    @Expose
    @SerializedName("sec_g_name")
    private String sec_g_name;
    @Expose
    @SerializedName("sec_g_occupation")
    private String sec_g_occupation;
    @Expose
    @SerializedName("sec_g_occupationadd")
    private String sec_g_occupationadd;
    @Expose
    @SerializedName("sec_g_oraganization")
    private String sec_g_oraganization;
    @Expose
    @SerializedName("sec_g_pic")
    private String sec_g_pic;
    @Expose
    @SerializedName("sec_g_qualification")
    private String sec_g_qualification;
    @Expose
    @SerializedName("sec_g_sign")
    private String sec_g_sign;
    @Expose
    @SerializedName("splusr")
    private String splusr;
    @Expose
    @SerializedName("stsno")
    private String stsno;
    /**
     * username and studentusername come from two different keys and are kept in separate columns.
     * The class never reconciles them.
     */
    @Expose
    @SerializedName("studentusername")
    private String studentusername;
    @Expose
    @SerializedName("subcaste")
    private String subcaste;
    @Expose
    @SerializedName("tags")
    private String tags;
    @Expose
    @SerializedName("teachingstaff")
    private String teachingstaff;
    @Expose
    @SerializedName("totalgained")
    private String totalgained;
    @Expose
    @SerializedName("totalmarks")
    private String totalmarks;
    /**
     * type is not reserved in Java, so it needs no renaming. Values are stored as received.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("udiseno")
    private String udiseno;
    /**
     * uid, user and usertype have no Gson annotations. Under expose-only parsing they stay null
     * until set through their setters.
     */
    private String uid;
    private String user;
    @Expose
    @SerializedName("username")
    private String username;
    private String usertype;
    @Expose
    @SerializedName("weightft")
    private String weightft;
    /**
     * weightst and whatsapp also lack annotations. They are stored by Realm but are filled only
     * through setters or a default Gson match.
     */
    private String weightst;
    private String whatsapp;
    @Expose
    @SerializedName("workingdays")
    private String workingdays;

    /**
     * Public and no-argument because Realm instantiates model classes reflectively, and Gson uses
     * such a constructor when one exists. On an ordinary new call the instanceof check is false
     * and the body does nothing. Only when Realm builds its proxy subclass does the check pass, so
     * the context is injected before any accessor runs.
     */
    public AdminStudentsData() {
        // Managed proxies need their Realm context attached on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$name so it works on both managed and plain objects. Returns null when
     * nothing has set name, which is the usual case under expose-only parsing.
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Returns false for a newly constructed object because the field is a primitive boolean. On a
     * managed object it reads the stored column.
     */
    public boolean isSelected() {
        return realmGet$isSelected();
    }

    /**
     * Writes through realmSet$isSelected. On a managed object this must run inside a write
     * transaction, or Realm throws IllegalStateException; on an unmanaged object it only changes
     * the field.
     */
    public void setSelected(boolean selected) {
        realmSet$isSelected(selected);
    }

    /**
     * Returns the primary key. It is null until setRid is called, unless a default Gson found a
     * rid key.
     */
    public String getRid() {
        return realmGet$rid();
    }

    /**
     * On an unmanaged object this only assigns the key. Once the object is managed, Realm's proxy
     * refuses to change a primary key and throws. rid must therefore hold its final value before
     * the object is copied into the Realm.
     */
    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    /**
     * Returns the value from the JSON key id. It is not used as the Realm key, so looking a record
     * up by it needs a query on the id column.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * firstname, middlename and lastname are separate columns. The class builds no full name from
     * them, and getName reads an unrelated field.
     */
    public String getFirstname() {
        return realmGet$firstname();
    }

    public void setFirstname(String firstname) {
        realmSet$firstname(firstname);
    }

    public String getLastname() {
        return realmGet$lastname();
    }

    public void setLastname(String lastname) {
        realmSet$lastname(lastname);
    }

    /**
     * Reads the fathername column, which is filled from its own JSON key and is independent of
     * f_name.
     */
    public String getFathername() {
        return realmGet$fathername();
    }

    public void setFathername(String fathername) {
        realmSet$fathername(fathername);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    /**
     * Returns the birth date exactly as the server sent it, or null. Callers that need a Date must
     * parse it themselves and handle format errors.
     */
    public String getBirthdate() {
        return realmGet$birthdate();
    }

    public void setBirthdate(String birthdate) {
        realmSet$birthdate(birthdate);
    }

    /**
     * Returns the hostel column as text. Any yes or no meaning must be compared against the
     * server's exact string.
     */
    public String getHostel() {
        return realmGet$hostel();
    }

    public void setHostel(String hostel) {
        realmSet$hostel(hostel);
    }

    public String getBus() {
        return realmGet$bus();
    }

    public void setBus(String bus) {
        realmSet$bus(bus);
    }

    public String getMothertongue() {
        return realmGet$mothertongue();
    }

    public void setMothertongue(String mothertongue) {
        realmSet$mothertongue(mothertongue);
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public String getBranch() {
        return realmGet$branch();
    }

    public void setBranch(String branch) {
        realmSet$branch(branch);
    }

    public String getBoard() {
        return realmGet$board();
    }

    public void setBoard(String board) {
        realmSet$board(board);
    }

    public String getMedium() {
        return realmGet$medium();
    }

    public void setMedium(String medium) {
        realmSet$medium(medium);
    }

    /**
     * Reads the same field as get_class further down, and setClass_ writes the same field as
     * set_class. Either pair may be used, and a write through one is seen by the other.
     */
    public String getClass_() {
        return realmGet$_class();
    }

    public void setClass_(String _class) {
        realmSet$_class(_class);
    }

    /**
     * rollno is text, so a Realm sort on it is lexical: a roll number of 10 sorts before 9 unless
     * the server pads the values.
     */
    public String getRollno() {
        return realmGet$rollno();
    }

    public void setRollno(String rollno) {
        realmSet$rollno(rollno);
    }

    public String getGrno() {
        return realmGet$grno();
    }

    public void setGrno(String grno) {
        realmSet$grno(grno);
    }

    public String getExamseatno() {
        return realmGet$examseatno();
    }

    public void setExamseatno(String examseatno) {
        realmSet$examseatno(examseatno);
    }

    public String getEnrollmentno() {
        return realmGet$enrollmentno();
    }

    public void setEnrollmentno(String enrollmentno) {
        realmSet$enrollmentno(enrollmentno);
    }

    public String getLibraryno() {
        return realmGet$libraryno();
    }

    public void setLibraryno(String libraryno) {
        realmSet$libraryno(libraryno);
    }

    /**
     * Returns the value parsed from the JSON key adminssionno. The getter name follows the field
     * spelling, so renaming it affects every caller.
     */
    public String getAdminssionno() {
        return realmGet$adminssionno();
    }

    public void setAdminssionno(String adminssionno) {
        realmSet$adminssionno(adminssionno);
    }

    /**
     * uid has no Gson annotations, so this returns null until setUid has run, unless a default
     * Gson matched a uid key.
     */
    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    /**
     * Returns degreename, which is never filled by expose-only parsing.
     */
    public String getDegreename() {
        return realmGet$degreename();
    }

    public void setDegreename(String degreename) {
        realmSet$degreename(degreename);
    }

    public String getPreeducation() {
        return realmGet$preeducation();
    }

    public void setPreeducation(String preeducation) {
        realmSet$preeducation(preeducation);
    }

    /**
     * Returns text; arithmetic across totalmarks, totalgained and percentage needs each parsed
     * separately.
     */
    public String getTotalmarks() {
        return realmGet$totalmarks();
    }

    public void setTotalmarks(String totalmarks) {
        realmSet$totalmarks(totalmarks);
    }

    public String getTotalgained() {
        return realmGet$totalgained();
    }

    public void setTotalgained(String totalgained) {
        realmSet$totalgained(totalgained);
    }

    public String getPercentage() {
        return realmGet$percentage();
    }

    public void setPercentage(String percentage) {
        realmSet$percentage(percentage);
    }

    public String getMobile1() {
        return realmGet$mobile1();
    }

    public void setMobile1(String mobile1) {
        realmSet$mobile1(mobile1);
    }

    /**
     * mobile2 lacks Gson annotations, so this may be null even when the server sent a second
     * number under a key this class does not map.
     */
    public String getMobile2() {
        return realmGet$mobile2();
    }

    public void setMobile2(String mobile2) {
        realmSet$mobile2(mobile2);
    }

    public String getWhatsapp() {
        return realmGet$whatsapp();
    }

    public void setWhatsapp(String whatsapp) {
        realmSet$whatsapp(whatsapp);
    }

    /**
     * Returns the stored text unchanged, with no masking or formatting applied here.
     */
    public String getAadhaarno() {
        return realmGet$aadhaarno();
    }

    public void setAadhaarno(String aadhaarno) {
        realmSet$aadhaarno(aadhaarno);
    }

    public String getAadhaarseeding() {
        return realmGet$aadhaarseeding();
    }

    public void setAadhaarseeding(String aadhaarseeding) {
        realmSet$aadhaarseeding(aadhaarseeding);
    }

    /**
     * The res fields are read one getter at a time. No combined address string is built in this
     * class.
     */
    public String getResAdd() {
        return realmGet$resAdd();
    }

    public void setResAdd(String resAdd) {
        realmSet$resAdd(resAdd);
    }

    public String getResPin() {
        return realmGet$resPin();
    }

    public void setResPin(String resPin) {
        realmSet$resPin(resPin);
    }

    public String getResState() {
        return realmGet$resState();
    }

    public void setResState(String resState) {
        realmSet$resState(resState);
    }

    public String getResCity() {
        return realmGet$resCity();
    }

    public void setResCity(String resCity) {
        realmSet$resCity(resCity);
    }

    /**
     * The per fields mirror the res fields and are stored independently. Changing one group never
     * updates the other.
     */
    public String getPerAdd() {
        return realmGet$perAdd();
    }

    public void setPerAdd(String perAdd) {
        realmSet$perAdd(perAdd);
    }

    public String getPerPin() {
        return realmGet$perPin();
    }

    public void setPerPin(String perPin) {
        realmSet$perPin(perPin);
    }

    public String getPerState() {
        return realmGet$perState();
    }

    public void setPerState(String perState) {
        realmSet$perState(perState);
    }

    public String getPerCity() {
        return realmGet$perCity();
    }

    public void setPerCity(String perCity) {
        realmSet$perCity(perCity);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getJoiningdate() {
        return realmGet$joiningdate();
    }

    public void setJoiningdate(String joiningdate) {
        realmSet$joiningdate(joiningdate);
    }

    /**
     * The getters for the f group use a capital F after get, for example getFMobile. getfSalary
     * further down is the exception.
     */
    public String getFMobile() {
        return realmGet$fMobile();
    }

    public void setFMobile(String fMobile) {
        realmSet$fMobile(fMobile);
    }

    public String getFBirthdate() {
        return realmGet$fBirthdate();
    }

    public void setFBirthdate(String fBirthdate) {
        realmSet$fBirthdate(fBirthdate);
    }

    public String getFQualification() {
        return realmGet$fQualification();
    }

    public void setFQualification(String fQualification) {
        realmSet$fQualification(fQualification);
    }

    public String getFOraganization() {
        return realmGet$fOraganization();
    }

    public void setFOraganization(String fOraganization) {
        realmSet$fOraganization(fOraganization);
    }

    public String getFDesignation() {
        return realmGet$fDesignation();
    }

    public void setFDesignation(String fDesignation) {
        realmSet$fDesignation(fDesignation);
    }

    public String getFOccupation() {
        return realmGet$fOccupation();
    }

    public void setFOccupation(String fOccupation) {
        realmSet$fOccupation(fOccupation);
    }

    public String getFOccupationadd() {
        return realmGet$fOccupationadd();
    }

    public void setFOccupationadd(String fOccupationadd) {
        realmSet$fOccupationadd(fOccupationadd);
    }

    /**
     * getFSalary and getfSalary both return realmGet$fSalary, and setFSalary and setfSalary both
     * write it. The two pairs differ only in the case of the f.
     */
    public String getFSalary() {
        return realmGet$fSalary();
    }

    public void setFSalary(String fSalary) {
        realmSet$fSalary(fSalary);
    }

    public String getFEmail() {
        return realmGet$fEmail();
    }

    public void setFEmail(String fEmail) {
        realmSet$fEmail(fEmail);
    }

    /**
     * The m group getters use a capital M after get. getmDesignation further down is a second way
     * to read mDesignation.
     */
    public String getMName() {
        return realmGet$mName();
    }

    public void setMName(String mName) {
        realmSet$mName(mName);
    }

    public String getMMobile() {
        return realmGet$mMobile();
    }

    public void setMMobile(String mMobile) {
        realmSet$mMobile(mMobile);
    }

    public String getMBirthdate() {
        return realmGet$mBirthdate();
    }

    public void setMBirthdate(String mBirthdate) {
        realmSet$mBirthdate(mBirthdate);
    }

    public String getMQualification() {
        return realmGet$mQualification();
    }

    public void setMQualification(String mQualification) {
        realmSet$mQualification(mQualification);
    }

    public String getMOraganization() {
        return realmGet$mOraganization();
    }

    public void setMOraganization(String mOraganization) {
        realmSet$mOraganization(mOraganization);
    }

    /**
     * Returns the same value as getmDesignation, and setMDesignation writes the same field as
     * setmDesignation.
     */
    public String getMDesignation() {
        return realmGet$mDesignation();
    }

    public void setMDesignation(String mDesignation) {
        realmSet$mDesignation(mDesignation);
    }

    public String getMOccupation() {
        return realmGet$mOccupation();
    }

    public void setMOccupation(String mOccupation) {
        realmSet$mOccupation(mOccupation);
    }

    public String getMOccupationadd() {
        return realmGet$mOccupationadd();
    }

    public void setMOccupationadd(String mOccupationadd) {
        realmSet$mOccupationadd(mOccupationadd);
    }

    public String getMSalary() {
        return realmGet$mSalary();
    }

    public void setMSalary(String mSalary) {
        realmSet$mSalary(mSalary);
    }

    public String getMEmail() {
        return realmGet$mEmail();
    }

    public void setMEmail(String mEmail) {
        realmSet$mEmail(mEmail);
    }

    /**
     * Returns heightft. heightst is a separate value with its own getter, and the two are never
     * converted into each other.
     */
    public String getHeightft() {
        return realmGet$heightft();
    }

    public void setHeightft(String heightft) {
        realmSet$heightft(heightft);
    }

    public String getWeightft() {
        return realmGet$weightft();
    }

    public void setWeightft(String weightft) {
        realmSet$weightft(weightft);
    }

    /**
     * heightst has no Gson annotations, so this returns null until setHeightst is called or a
     * default Gson matches the key.
     */
    public String getHeightst() {
        return realmGet$heightst();
    }

    public void setHeightst(String heightst) {
        realmSet$heightst(heightst);
    }

    public String getWeightst() {
        return realmGet$weightst();
    }

    public void setWeightst(String weightst) {
        realmSet$weightst(weightst);
    }

    public String getBirthplace() {
        return realmGet$birthplace();
    }

    public void setBirthplace(String birthplace) {
        realmSet$birthplace(birthplace);
    }

    public String getAdmissiondate() {
        return realmGet$admissiondate();
    }

    public void setAdmissiondate(String admissiondate) {
        realmSet$admissiondate(admissiondate);
    }

    /**
     * Returns admissionstd, filled only through setAdmissionstd under expose-only parsing.
     */
    public String getAdmissionstd() {
        return realmGet$admissionstd();
    }

    public void setAdmissionstd(String admissionstd) {
        realmSet$admissionstd(admissionstd);
    }

    /**
     * Returns the count as text. Parse it before using it as a divisor, and treat 0 or null as
     * having no working days.
     */
    public String getWorkingdays() {
        return realmGet$workingdays();
    }

    public void setWorkingdays(String workingdays) {
        realmSet$workingdays(workingdays);
    }

    public String getPresentdays() {
        return realmGet$presentdays();
    }

    public void setPresentdays(String presentdays) {
        realmSet$presentdays(presentdays);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getCaste() {
        return realmGet$caste();
    }

    public void setCaste(String caste) {
        realmSet$caste(caste);
    }

    public String getSubcaste() {
        return realmGet$subcaste();
    }

    public void setSubcaste(String subcaste) {
        realmSet$subcaste(subcaste);
    }

    public String getReligion() {
        return realmGet$religion();
    }

    public void setReligion(String religion) {
        realmSet$religion(religion);
    }

    /**
     * leftdate, leftstd, lcdate, lcno, inactivereason and leftreason all have accessors but no
     * Gson mapping. Their values come only from these setters or from an existing stored record.
     */
    public String getLeftdate() {
        return realmGet$leftdate();
    }

    public void setLeftdate(String leftdate) {
        realmSet$leftdate(leftdate);
    }

    public String getLeftstd() {
        return realmGet$leftstd();
    }

    public void setLeftstd(String leftstd) {
        realmSet$leftstd(leftstd);
    }

    public String getLcdate() {
        return realmGet$lcdate();
    }

    public void setLcdate(String lcdate) {
        realmSet$lcdate(lcdate);
    }

    public String getLcno() {
        return realmGet$lcno();
    }

    public void setLcno(String lcno) {
        realmSet$lcno(lcno);
    }

    public String getInactivereason() {
        return realmGet$inactivereason();
    }

    public void setInactivereason(String inactivereason) {
        realmSet$inactivereason(inactivereason);
    }

    public String getLeftreason() {
        return realmGet$leftreason();
    }

    public void setLeftreason(String leftreason) {
        realmSet$leftreason(leftreason);
    }

    /**
     * bankname, accountno and ifsccode are returned separately. The class does not check that they
     * belong together.
     */
    public String getBankname() {
        return realmGet$bankname();
    }

    public void setBankname(String bankname) {
        realmSet$bankname(bankname);
    }

    public String getAccountno() {
        return realmGet$accountno();
    }

    public void setAccountno(String accountno) {
        realmSet$accountno(accountno);
    }

    public String getIfsccode() {
        return realmGet$ifsccode();
    }

    public void setIfsccode(String ifsccode) {
        realmSet$ifsccode(ifsccode);
    }

    /**
     * Returns the raw sPic string; sSign and sThumb have their own getters.
     */
    public String getSPic() {
        return realmGet$sPic();
    }

    public void setSPic(String sPic) {
        realmSet$sPic(sPic);
    }

    public String getSSign() {
        return realmGet$sSign();
    }

    public void setSSign(String sSign) {
        realmSet$sSign(sSign);
    }

    public String getSThumb() {
        return realmGet$sThumb();
    }

    public void setSThumb(String sThumb) {
        realmSet$sThumb(sThumb);
    }

    public String getFPic() {
        return realmGet$fPic();
    }

    public void setFPic(String fPic) {
        realmSet$fPic(fPic);
    }

    public String getFSign() {
        return realmGet$fSign();
    }

    public void setFSign(String fSign) {
        realmSet$fSign(fSign);
    }

    public String getMPic() {
        return realmGet$mPic();
    }

    public void setMPic(String mPic) {
        realmSet$mPic(mPic);
    }

    public String getMSign() {
        return realmGet$mSign();
    }

    public void setMSign(String mSign) {
        realmSet$mSign(mSign);
    }

    public String getBarcode() {
        return realmGet$barcode();
    }

    public void setBarcode(String barcode) {
        realmSet$barcode(barcode);
    }

    /**
     * user and usertype lack Gson annotations, so these getters return null after expose-only
     * parsing until set by hand.
     */
    public String getUser() {
        return realmGet$user();
    }

    public void setUser(String user) {
        realmSet$user(user);
    }

    public String getUsertype() {
        return realmGet$usertype();
    }

    public void setUsertype(String usertype) {
        realmSet$usertype(usertype);
    }

    /**
     * Returns the datetime text. Realm orders this column by string comparison, not by time.
     */
    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    /**
     * Returns the text from the active key. Code that treats this as a flag must compare the exact
     * string.
     */
    public String getActive() {
        return realmGet$active();
    }

    public void setActive(String active) {
        realmSet$active(active);
    }

    /**
     * A second getter for fSalary that differs from getFSalary only in case; both go through
     * realmGet$fSalary.
     */
    public String getfSalary() {
        return realmGet$fSalary();
    }

    /**
     * Writes the same field as setFSalary. A value set through either method is visible through
     * both getters.
     */
    public void setfSalary(String fSalary) {
        realmSet$fSalary(fSalary);
    }

    public String getStsno() {
        return realmGet$stsno();
    }

    public void setStsno(String stsno) {
        realmSet$stsno(stsno);
    }

    public String getUdiseno() {
        return realmGet$udiseno();
    }

    public void setUdiseno(String udiseno) {
        realmSet$udiseno(udiseno);
    }

    /**
     * The sec_g accessors keep the underscore naming of their fields, for example
     * getSec_g_oraganization.
     */
    public String getSec_g_oraganization() {
        return realmGet$sec_g_oraganization();
    }

    public void setSec_g_oraganization(String sec_g_oraganization) {
        realmSet$sec_g_oraganization(sec_g_oraganization);
    }

    public String getSec_g_designation() {
        return realmGet$sec_g_designation();
    }

    public void setSec_g_designation(String sec_g_designation) {
        realmSet$sec_g_designation(sec_g_designation);
    }

    public String getSec_g_annualincome() {
        return realmGet$sec_g_annualincome();
    }

    public void setSec_g_annualincome(String sec_g_annualincome) {
        realmSet$sec_g_annualincome(sec_g_annualincome);
    }

    public String getSec_g_sign() {
        return realmGet$sec_g_sign();
    }

    public void setSec_g_sign(String sec_g_sign) {
        realmSet$sec_g_sign(sec_g_sign);
    }

    public String getSec_g_occupation() {
        return realmGet$sec_g_occupation();
    }

    public void setSec_g_occupation(String sec_g_occupation) {
        realmSet$sec_g_occupation(sec_g_occupation);
    }

    public String getSec_g_occupationadd() {
        return realmGet$sec_g_occupationadd();
    }

    public void setSec_g_occupationadd(String sec_g_occupationadd) {
        realmSet$sec_g_occupationadd(sec_g_occupationadd);
    }

    public String getSec_g_email() {
        return realmGet$sec_g_email();
    }

    public void setSec_g_email(String sec_g_email) {
        realmSet$sec_g_email(sec_g_email);
    }

    public String getSec_g_birthdate() {
        return realmGet$sec_g_birthdate();
    }

    public void setSec_g_birthdate(String sec_g_birthdate) {
        realmSet$sec_g_birthdate(sec_g_birthdate);
    }

    public String getSec_g_qualification() {
        return realmGet$sec_g_qualification();
    }

    public void setSec_g_qualification(String sec_g_qualification) {
        realmSet$sec_g_qualification(sec_g_qualification);
    }

    /**
     * The country fields use underscore names, so their accessors are getPer_country and
     * getRes_country rather than camel case.
     */
    public String getPer_country() {
        return realmGet$per_country();
    }

    public void setPer_country(String per_country) {
        realmSet$per_country(per_country);
    }

    public String getRes_country() {
        return realmGet$res_country();
    }

    public void setRes_country(String res_country) {
        realmSet$res_country(res_country);
    }

    public String getTags() {
        return realmGet$tags();
    }

    public void setTags(String tags) {
        realmSet$tags(tags);
    }

    /**
     * Reads f_marital_status. The g, m and sec_g groups have matching accessors named the same
     * way.
     */
    public String getF_marital_status() {
        return realmGet$f_marital_status();
    }

    public void setF_marital_status(String f_marital_status) {
        realmSet$f_marital_status(f_marital_status);
    }

    public String getG_marital_status() {
        return realmGet$g_marital_status();
    }

    public void setG_marital_status(String g_marital_status) {
        realmSet$g_marital_status(g_marital_status);
    }

    public String getM_marital_status() {
        return realmGet$m_marital_status();
    }

    public void setM_marital_status(String m_marital_status) {
        realmSet$m_marital_status(m_marital_status);
    }

    public String getSec_g_marital_status() {
        return realmGet$sec_g_marital_status();
    }

    public void setSec_g_marital_status(String sec_g_marital_status) {
        realmSet$sec_g_marital_status(sec_g_marital_status);
    }

    public String getHostel_name() {
        return realmGet$hostel_name();
    }

    public void setHostel_name(String hostel_name) {
        realmSet$hostel_name(hostel_name);
    }

    /**
     * Reads f_name, which is separate from fathername. The two can differ if the server sends
     * different values for the keys.
     */
    public String getF_name() {
        return realmGet$f_name();
    }

    public void setF_name(String f_name) {
        realmSet$f_name(f_name);
    }

    /**
     * setIsblock sits after the blockuser accessors rather than next to this getter. isblock and
     * blockuser are separate columns from different JSON keys.
     */
    public String getIsblock() {
        return realmGet$isblock();
    }

    public String getRemark_type() {
        return realmGet$remark_type();
    }

    public void setRemark_type(String remark_type) {
        realmSet$remark_type(remark_type);
    }

    /**
     * Returns the value parsed from the key bloack_by_user.
     */
    public String getBlockuser() {
        return realmGet$blockuser();
    }

    public void setBlockuser(String blockuser) {
        realmSet$blockuser(blockuser);
    }

    /**
     * Writes isblock only; blockuser is left unchanged.
     */
    public void setIsblock(String isblock) {
        realmSet$isblock(isblock);
    }

    public String getSec_g_name() {
        return realmGet$sec_g_name();
    }

    public void setSec_g_name(String sec_g_name) {
        realmSet$sec_g_name(sec_g_name);
    }

    public String getSec_g_mobile() {
        return realmGet$sec_g_mobile();
    }

    public void setSec_g_mobile(String sec_g_mobile) {
        realmSet$sec_g_mobile(sec_g_mobile);
    }

    public String getSec_g_pic() {
        return realmGet$sec_g_pic();
    }

    public void setSec_g_pic(String sec_g_pic) {
        realmSet$sec_g_pic(sec_g_pic);
    }

    /**
     * A second getter for _class alongside getClass_, reading the same field through
     * realmGet$_class.
     */
    public String get_class() {
        return realmGet$_class();
    }

    /**
     * Writes the same field as setClass_. The last call to either one wins.
     */
    public void set_class(String _class) {
        realmSet$_class(_class);
    }

    /**
     * Duplicate of getMDesignation through the same realmGet$mDesignation. Both names stay valid
     * callers.
     */
    public String getmDesignation() {
        return realmGet$mDesignation();
    }

    public void setmDesignation(String mDesignation) {
        realmSet$mDesignation(mDesignation);
    }

    public String getOfficialcampuscontactno() {
        return realmGet$officialcampuscontactno();
    }

    public void setOfficialcampuscontactno(String officialcampuscontactno) {
        realmSet$officialcampuscontactno(officialcampuscontactno);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * The only public accessor for featureid. Reading the value back needs realmGet$featureid,
     * which is public through the proxy interface.
     */
    public void setFeatureid(String featureid) {
        realmSet$featureid(featureid);
    }

    /**
     * Returns academicyear as text. Filtering records by year means comparing this string exactly.
     */
    public String getAcademicyear() {
        return realmGet$academicyear();
    }

    public void setAcademicyear(String academicyear) {
        realmSet$academicyear(academicyear);
    }

    public String getMiddlename() {
        return realmGet$middlename();
    }

    public void setMiddlename(String middlename) {
        realmSet$middlename(middlename);
    }

    public String getGroup() {
        return realmGet$group();
    }

    public void setGroup(String group) {
        realmSet$group(group);
    }

    public String getPreviousboard() {
        return realmGet$previousboard();
    }

    public void setPreviousboard(String previousboard) {
        realmSet$previousboard(previousboard);
    }

    public String getPreclass() {
        return realmGet$preclass();
    }

    public void setPreclass(String preclass) {
        realmSet$preclass(preclass);
    }

    public String getReasonschoolleaving() {
        return realmGet$reasonschoolleaving();
    }

    public void setReasonschoolleaving(String reasonschoolleaving) {
        realmSet$reasonschoolleaving(reasonschoolleaving);
    }

    public String getEducationnotes() {
        return realmGet$educationnotes();
    }

    public void setEducationnotes(String educationnotes) {
        realmSet$educationnotes(educationnotes);
    }

    public String getContactnotes() {
        return realmGet$contactnotes();
    }

    public void setContactnotes(String contactnotes) {
        realmSet$contactnotes(contactnotes);
    }

    /**
     * Reads fMobile2, filled from the f_mobile2 key. It is independent of fMobile.
     */
    public String getFMobile2() {
        return realmGet$fMobile2();
    }

    public void setFMobile2(String fMobile2) {
        realmSet$fMobile2(fMobile2);
    }

    public String getFOfficeno() {
        return realmGet$fOfficeno();
    }

    public void setFOfficeno(String fOfficeno) {
        realmSet$fOfficeno(fOfficeno);
    }

    public String getFAnnualincome() {
        return realmGet$fAnnualincome();
    }

    public void setFAnnualincome(String fAnnualincome) {
        realmSet$fAnnualincome(fAnnualincome);
    }

    public String getMMobile2() {
        return realmGet$mMobile2();
    }

    public void setMMobile2(String mMobile2) {
        realmSet$mMobile2(mMobile2);
    }

    public String getMOfficeno() {
        return realmGet$mOfficeno();
    }

    public void setMOfficeno(String mOfficeno) {
        realmSet$mOfficeno(mOfficeno);
    }

    public String getMAnnualincome() {
        return realmGet$mAnnualincome();
    }

    public void setMAnnualincome(String mAnnualincome) {
        realmSet$mAnnualincome(mAnnualincome);
    }

    public String getGName() {
        return realmGet$gName();
    }

    public void setGName(String gName) {
        realmSet$gName(gName);
    }

    public String getGMobile() {
        return realmGet$gMobile();
    }

    public void setGMobile(String gMobile) {
        realmSet$gMobile(gMobile);
    }

    public String getGMobile2() {
        return realmGet$gMobile2();
    }

    public void setGMobile2(String gMobile2) {
        realmSet$gMobile2(gMobile2);
    }

    /**
     * Only the g group exposes an address getter. There is no getFAddress or getMAddress.
     */
    public String getGAddress() {
        return realmGet$gAddress();
    }

    public void setGAddress(String gAddress) {
        realmSet$gAddress(gAddress);
    }

    public String getGEmail() {
        return realmGet$gEmail();
    }

    public void setGEmail(String gEmail) {
        realmSet$gEmail(gEmail);
    }

    public String getGBirthdate() {
        return realmGet$gBirthdate();
    }

    public void setGBirthdate(String gBirthdate) {
        realmSet$gBirthdate(gBirthdate);
    }

    public String getGQualification() {
        return realmGet$gQualification();
    }

    public void setGQualification(String gQualification) {
        realmSet$gQualification(gQualification);
    }

    public String getGOraganization() {
        return realmGet$gOraganization();
    }

    public void setGOraganization(String gOraganization) {
        realmSet$gOraganization(gOraganization);
    }

    public String getGOfficeno() {
        return realmGet$gOfficeno();
    }

    public void setGOfficeno(String gOfficeno) {
        realmSet$gOfficeno(gOfficeno);
    }

    public String getGDesignation() {
        return realmGet$gDesignation();
    }

    public void setGDesignation(String gDesignation) {
        realmSet$gDesignation(gDesignation);
    }

    public String getGOccupation() {
        return realmGet$gOccupation();
    }

    public void setGOccupation(String gOccupation) {
        realmSet$gOccupation(gOccupation);
    }

    public String getGOccupationadd() {
        return realmGet$gOccupationadd();
    }

    public void setGOccupationadd(String gOccupationadd) {
        realmSet$gOccupationadd(gOccupationadd);
    }

    public String getGAnnualincome() {
        return realmGet$gAnnualincome();
    }

    public void setGAnnualincome(String gAnnualincome) {
        realmSet$gAnnualincome(gAnnualincome);
    }

    /**
     * Returns free text. Nothing here limits it to a fixed set of values.
     */
    public String getBloodgroup() {
        return realmGet$bloodgroup();
    }

    public void setBloodgroup(String bloodgroup) {
        realmSet$bloodgroup(bloodgroup);
    }

    public String getAllergies() {
        return realmGet$allergies();
    }

    public void setAllergies(String allergies) {
        realmSet$allergies(allergies);
    }

    public String getAllergiesdetails() {
        return realmGet$allergiesdetails();
    }

    public void setAllergiesdetails(String allergiesdetails) {
        realmSet$allergiesdetails(allergiesdetails);
    }

    public String getFamilydrname() {
        return realmGet$familydrname();
    }

    public void setFamilydrname(String familydrname) {
        realmSet$familydrname(familydrname);
    }

    public String getFamilydrno() {
        return realmGet$familydrno();
    }

    public void setFamilydrno(String familydrno) {
        realmSet$familydrno(familydrno);
    }

    public String getLefteyepower() {
        return realmGet$lefteyepower();
    }

    public void setLefteyepower(String lefteyepower) {
        realmSet$lefteyepower(lefteyepower);
    }

    public String getRighteyepower() {
        return realmGet$righteyepower();
    }

    public void setRighteyepower(String righteyepower) {
        realmSet$righteyepower(righteyepower);
    }

    /**
     * Reads feesCategory, filled from the fees_category key.
     */
    public String getFeesCategory() {
        return realmGet$feesCategory();
    }

    public void setFeesCategory(String feesCategory) {
        realmSet$feesCategory(feesCategory);
    }

    public String getFoodHabits() {
        return realmGet$foodHabits();
    }

    public void setFoodHabits(String foodHabits) {
        realmSet$foodHabits(foodHabits);
    }

    public String getPantry() {
        return realmGet$pantry();
    }

    public void setPantry(String pantry) {
        realmSet$pantry(pantry);
    }

    public String getOthernotes() {
        return realmGet$othernotes();
    }

    public void setOthernotes(String othernotes) {
        realmSet$othernotes(othernotes);
    }

    public String getGPic() {
        return realmGet$gPic();
    }

    public void setGPic(String gPic) {
        realmSet$gPic(gPic);
    }

    public String getGSign() {
        return realmGet$gSign();
    }

    public void setGSign(String gSign) {
        realmSet$gSign(gSign);
    }

    /**
     * Returns the fees text unchanged. Totals across fees, feesdefault and balance must be parsed
     * and summed by the caller.
     */
    public String getFees() {
        return realmGet$fees();
    }

    public void setFees(String fees) {
        realmSet$fees(fees);
    }

    public String getSplusr() {
        return realmGet$splusr();
    }

    public void setSplusr(String splusr) {
        realmSet$splusr(splusr);
    }

    public String getFeesprofile() {
        return realmGet$feesprofile();
    }

    public void setFeesprofile(String feesprofile) {
        realmSet$feesprofile(feesprofile);
    }

    public String getFeesdefault() {
        return realmGet$feesdefault();
    }

    public void setFeesdefault(String feesdefault) {
        realmSet$feesdefault(feesdefault);
    }

    /**
     * Returns username from the username key. studentusername is read by its own getter below.
     */
    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getStudentusername() {
        return realmGet$studentusername();
    }

    public void setStudentusername(String studentusername) {
        realmSet$studentusername(studentusername);
    }

    public String getRfid() {
        return realmGet$rfid();
    }

    public void setRfid(String rfid) {
        realmSet$rfid(rfid);
    }

    /**
     * Returns the teachingstaff value as text, mapped like every other exposed key.
     */
    public String getTeachingstaff() {
        return realmGet$teachingstaff();
    }

    public void setTeachingstaff(String teachingstaff) {
        realmSet$teachingstaff(teachingstaff);
    }

    public String getPic() {
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public String getEmployeecode() {
        return realmGet$employeecode();
    }

    public void setEmployeecode(String employeecode) {
        realmSet$employeecode(employeecode);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public void setDesignation(String designation) {
        realmSet$designation(designation);
    }

    public String getFeature() {
        return realmGet$feature();
    }

    public void setFeature(String feature) {
        realmSet$feature(feature);
    }

    public String getDateofjoining() {
        return realmGet$dateofjoining();
    }

    public void setDateofjoining(String dateofjoining) {
        realmSet$dateofjoining(dateofjoining);
    }

    /**
     * Reads the alumni_status column from its underscore-named key.
     */
    public String getAlumni_status() {
        return realmGet$alumni_status();
    }

    public void setAlumni_status(String alumni_status) {
        realmSet$alumni_status(alumni_status);
    }

    /**
     * Returns the balance text. Parsing may throw on null or non-numeric values.
     */
    public String getBalance() {
        return realmGet$balance();
    }

    public void setBalance(String balance) {
        realmSet$balance(balance);
    }

    /**
     * The realmGet$ methods are the single read path used by every public getter. Here each
     * returns its Java field, which holds the data only for an unmanaged object. Realm's proxy
     * subclass overrides each one to read the stored column instead, so on a managed object these
     * plain fields are not consulted.
     */
    @Override
    public String realmGet$_class() {
        return _class;
    }

    @Override
    public String realmGet$aadhaarno() {
        return aadhaarno;
    }

    @Override
    public String realmGet$aadhaarseeding() {
        return aadhaarseeding;
    }

    @Override
    public String realmGet$academicyear() {
        return academicyear;
    }

    @Override
    public String realmGet$accountno() {
        return accountno;
    }

    @Override
    public String realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$adminssionno() {
        return adminssionno;
    }

    @Override
    public String realmGet$admissiondate() {
        return admissiondate;
    }

    @Override
    public String realmGet$admissionstd() {
        return admissionstd;
    }

    @Override
    public String realmGet$allergies() {
        return allergies;
    }

    @Override
    public String realmGet$allergiesdetails() {
        return allergiesdetails;
    }

    @Override
    public String realmGet$alumni_status() {
        return alumni_status;
    }

    @Override
    public String realmGet$balance() {
        return balance;
    }

    @Override
    public String realmGet$bankname() {
        return bankname;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public String realmGet$birthdate() {
        return birthdate;
    }

    @Override
    public String realmGet$birthplace() {
        return birthplace;
    }

    /**
     * Reads blockuser, the field behind the bloack_by_user key.
     */
    @Override
    public String realmGet$blockuser() {
        return blockuser;
    }

    @Override
    public String realmGet$bloodgroup() {
        return bloodgroup;
    }

    @Override
    public String realmGet$board() {
        return board;
    }

    @Override
    public String realmGet$branch() {
        return branch;
    }

    @Override
    public String realmGet$bus() {
        return bus;
    }

    @Override
    public String realmGet$caste() {
        return caste;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$contactnotes() {
        return contactnotes;
    }

    @Override
    public String realmGet$dateofjoining() {
        return dateofjoining;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public String realmGet$degreename() {
        return degreename;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public String realmGet$educationnotes() {
        return educationnotes;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$employeecode() {
        return employeecode;
    }

    @Override
    public String realmGet$enrollmentno() {
        return enrollmentno;
    }

    @Override
    public String realmGet$examseatno() {
        return examseatno;
    }

    @Override
    public String realmGet$fAnnualincome() {
        return fAnnualincome;
    }

    @Override
    public String realmGet$fBirthdate() {
        return fBirthdate;
    }

    @Override
    public String realmGet$fDesignation() {
        return fDesignation;
    }

    @Override
    public String realmGet$fEmail() {
        return fEmail;
    }

    @Override
    public String realmGet$fMobile() {
        return fMobile;
    }

    @Override
    public String realmGet$fMobile2() {
        return fMobile2;
    }

    @Override
    public String realmGet$fOccupation() {
        return fOccupation;
    }

    @Override
    public String realmGet$fOccupationadd() {
        return fOccupationadd;
    }

    @Override
    public String realmGet$fOfficeno() {
        return fOfficeno;
    }

    @Override
    public String realmGet$fOraganization() {
        return fOraganization;
    }

    @Override
    public String realmGet$fPic() {
        return fPic;
    }

    @Override
    public String realmGet$fQualification() {
        return fQualification;
    }

    /**
     * Shared by getFSalary and getfSalary. Overriding it changes what both return.
     */
    @Override
    public String realmGet$fSalary() {
        return fSalary;
    }

    @Override
    public String realmGet$fSign() {
        return fSign;
    }

    @Override
    public String realmGet$f_marital_status() {
        return f_marital_status;
    }

    @Override
    public String realmGet$f_name() {
        return f_name;
    }

    @Override
    public String realmGet$familydrname() {
        return familydrname;
    }

    @Override
    public String realmGet$familydrno() {
        return familydrno;
    }

    @Override
    public String realmGet$fathername() {
        return fathername;
    }

    @Override
    public String realmGet$feature() {
        return feature;
    }

    /**
     * The only read path for featureid, since the class has no public getFeatureid.
     */
    @Override
    public String realmGet$featureid() {
        return featureid;
    }

    @Override
    public String realmGet$fees() {
        return fees;
    }

    @Override
    public String realmGet$feesCategory() {
        return feesCategory;
    }

    @Override
    public String realmGet$feesdefault() {
        return feesdefault;
    }

    @Override
    public String realmGet$feesprofile() {
        return feesprofile;
    }

    @Override
    public String realmGet$firstname() {
        return firstname;
    }

    @Override
    public String realmGet$foodHabits() {
        return foodHabits;
    }

    @Override
    public String realmGet$gAddress() {
        return gAddress;
    }

    @Override
    public String realmGet$gAnnualincome() {
        return gAnnualincome;
    }

    @Override
    public String realmGet$gBirthdate() {
        return gBirthdate;
    }

    @Override
    public String realmGet$gDesignation() {
        return gDesignation;
    }

    @Override
    public String realmGet$gEmail() {
        return gEmail;
    }

    @Override
    public String realmGet$gMobile() {
        return gMobile;
    }

    @Override
    public String realmGet$gMobile2() {
        return gMobile2;
    }

    @Override
    public String realmGet$gName() {
        return gName;
    }

    @Override
    public String realmGet$gOccupation() {
        return gOccupation;
    }

    @Override
    public String realmGet$gOccupationadd() {
        return gOccupationadd;
    }

    @Override
    public String realmGet$gOfficeno() {
        return gOfficeno;
    }

    @Override
    public String realmGet$gOraganization() {
        return gOraganization;
    }

    @Override
    public String realmGet$gPic() {
        return gPic;
    }

    @Override
    public String realmGet$gQualification() {
        return gQualification;
    }

    @Override
    public String realmGet$gSign() {
        return gSign;
    }

    @Override
    public String realmGet$g_marital_status() {
        return g_marital_status;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$grno() {
        return grno;
    }

    @Override
    public String realmGet$group() {
        return group;
    }

    @Override
    public String realmGet$heightft() {
        return heightft;
    }

    @Override
    public String realmGet$heightst() {
        return heightst;
    }

    @Override
    public String realmGet$hostel() {
        return hostel;
    }

    @Override
    public String realmGet$hostel_name() {
        return hostel_name;
    }

    /**
     * Reads id, which is independent of the primary key rid.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$ifsccode() {
        return ifsccode;
    }

    @Override
    public String realmGet$inactivereason() {
        return inactivereason;
    }

    @Override
    public String realmGet$ip() {
        return ip;
    }

    /**
     * Returns a primitive boolean, so an unset flag reads as false rather than null.
     */
    @Override
    public boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public String realmGet$isblock() {
        return isblock;
    }

    @Override
    public String realmGet$joiningdate() {
        return joiningdate;
    }

    @Override
    public String realmGet$lastname() {
        return lastname;
    }

    @Override
    public String realmGet$lcdate() {
        return lcdate;
    }

    @Override
    public String realmGet$lcno() {
        return lcno;
    }

    @Override
    public String realmGet$leftdate() {
        return leftdate;
    }

    @Override
    public String realmGet$lefteyepower() {
        return lefteyepower;
    }

    @Override
    public String realmGet$leftreason() {
        return leftreason;
    }

    @Override
    public String realmGet$leftstd() {
        return leftstd;
    }

    @Override
    public String realmGet$libraryno() {
        return libraryno;
    }

    @Override
    public String realmGet$mAnnualincome() {
        return mAnnualincome;
    }

    @Override
    public String realmGet$mBirthdate() {
        return mBirthdate;
    }

    /**
     * Shared by getMDesignation and getmDesignation.
     */
    @Override
    public String realmGet$mDesignation() {
        return mDesignation;
    }

    @Override
    public String realmGet$mEmail() {
        return mEmail;
    }

    @Override
    public String realmGet$mMobile() {
        return mMobile;
    }

    @Override
    public String realmGet$mMobile2() {
        return mMobile2;
    }

    @Override
    public String realmGet$mName() {
        return mName;
    }

    @Override
    public String realmGet$mOccupation() {
        return mOccupation;
    }

    @Override
    public String realmGet$mOccupationadd() {
        return mOccupationadd;
    }

    @Override
    public String realmGet$mOfficeno() {
        return mOfficeno;
    }

    @Override
    public String realmGet$mOraganization() {
        return mOraganization;
    }

    @Override
    public String realmGet$mPic() {
        return mPic;
    }

    @Override
    public String realmGet$mQualification() {
        return mQualification;
    }

    @Override
    public String realmGet$mSalary() {
        return mSalary;
    }

    @Override
    public String realmGet$mSign() {
        return mSign;
    }

    @Override
    public String realmGet$m_marital_status() {
        return m_marital_status;
    }

    @Override
    public String realmGet$medium() {
        return medium;
    }

    @Override
    public String realmGet$middlename() {
        return middlename;
    }

    @Override
    public String realmGet$mobile1() {
        return mobile1;
    }

    @Override
    public String realmGet$mobile2() {
        return mobile2;
    }

    @Override
    public String realmGet$mothertongue() {
        return mothertongue;
    }

    /**
     * The only reader of name, used by getName. There is no public setter, only realmSet$name.
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public String realmGet$officialcampuscontactno() {
        return officialcampuscontactno;
    }

    @Override
    public String realmGet$othernotes() {
        return othernotes;
    }

    @Override
    public String realmGet$pantry() {
        return pantry;
    }

    @Override
    public String realmGet$perAdd() {
        return perAdd;
    }

    @Override
    public String realmGet$perCity() {
        return perCity;
    }

    @Override
    public String realmGet$perPin() {
        return perPin;
    }

    @Override
    public String realmGet$perState() {
        return perState;
    }

    @Override
    public String realmGet$per_country() {
        return per_country;
    }

    @Override
    public String realmGet$percentage() {
        return percentage;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public String realmGet$preclass() {
        return preclass;
    }

    @Override
    public String realmGet$preeducation() {
        return preeducation;
    }

    @Override
    public String realmGet$presentdays() {
        return presentdays;
    }

    @Override
    public String realmGet$previousboard() {
        return previousboard;
    }

    @Override
    public String realmGet$reasonschoolleaving() {
        return reasonschoolleaving;
    }

    @Override
    public String realmGet$religion() {
        return religion;
    }

    @Override
    public String realmGet$remark_type() {
        return remark_type;
    }

    @Override
    public String realmGet$resAdd() {
        return resAdd;
    }

    @Override
    public String realmGet$resCity() {
        return resCity;
    }

    @Override
    public String realmGet$resPin() {
        return resPin;
    }

    @Override
    public String realmGet$resState() {
        return resState;
    }

    @Override
    public String realmGet$res_country() {
        return res_country;
    }

    @Override
    public String realmGet$rfid() {
        return rfid;
    }

    /**
     * Reads the primary key. On a managed object the proxy reads it from the stored row.
     */
    @Override
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public String realmGet$righteyepower() {
        return righteyepower;
    }

    @Override
    public String realmGet$rollno() {
        return rollno;
    }

    @Override
    public String realmGet$sPic() {
        return sPic;
    }

    @Override
    public String realmGet$sSign() {
        return sSign;
    }

    @Override
    public String realmGet$sThumb() {
        return sThumb;
    }

    @Override
    public String realmGet$sec_g_annualincome() {
        return sec_g_annualincome;
    }

    @Override
    public String realmGet$sec_g_birthdate() {
        return sec_g_birthdate;
    }

    @Override
    public String realmGet$sec_g_designation() {
        return sec_g_designation;
    }

    @Override
    public String realmGet$sec_g_email() {
        return sec_g_email;
    }

    @Override
    public String realmGet$sec_g_marital_status() {
        return sec_g_marital_status;
    }

    @Override
    public String realmGet$sec_g_mobile() {
        return sec_g_mobile;
    }

    @Override
    public String realmGet$sec_g_name() {
        return sec_g_name;
    }

    @Override
    public String realmGet$sec_g_occupation() {
        return sec_g_occupation;
    }

    @Override
    public String realmGet$sec_g_occupationadd() {
        return sec_g_occupationadd;
    }

    @Override
    public String realmGet$sec_g_oraganization() {
        return sec_g_oraganization;
    }

    @Override
    public String realmGet$sec_g_pic() {
        return sec_g_pic;
    }

    @Override
    public String realmGet$sec_g_qualification() {
        return sec_g_qualification;
    }

    @Override
    public String realmGet$sec_g_sign() {
        return sec_g_sign;
    }

    @Override
    public String realmGet$splusr() {
        return splusr;
    }

    @Override
    public String realmGet$stsno() {
        return stsno;
    }

    @Override
    public String realmGet$studentusername() {
        return studentusername;
    }

    @Override
    public String realmGet$subcaste() {
        return subcaste;
    }

    @Override
    public String realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$teachingstaff() {
        return teachingstaff;
    }

    @Override
    public String realmGet$totalgained() {
        return totalgained;
    }

    @Override
    public String realmGet$totalmarks() {
        return totalmarks;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$udiseno() {
        return udiseno;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public String realmGet$usertype() {
        return usertype;
    }

    @Override
    public String realmGet$weightft() {
        return weightft;
    }

    @Override
    public String realmGet$weightst() {
        return weightst;
    }

    @Override
    public String realmGet$whatsapp() {
        return whatsapp;
    }

    @Override
    public String realmGet$workingdays() {
        return workingdays;
    }

    /**
     * The realmSet$ methods are the single write path used by every public setter. Here each
     * assigns its field, which affects only an unmanaged object. On a managed object the proxy's
     * override writes the column, and outside a write transaction Realm throws
     * IllegalStateException.
     */
    @Override
    public void realmSet$_class(String _class) {
        this._class = _class;
    }

    @Override
    public void realmSet$aadhaarno(String aadhaarno) {
        this.aadhaarno = aadhaarno;
    }

    @Override
    public void realmSet$aadhaarseeding(String aadhaarseeding) {
        this.aadhaarseeding = aadhaarseeding;
    }

    @Override
    public void realmSet$academicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    @Override
    public void realmSet$accountno(String accountno) {
        this.accountno = accountno;
    }

    @Override
    public void realmSet$active(String active) {
        this.active = active;
    }

    @Override
    public void realmSet$adminssionno(String adminssionno) {
        this.adminssionno = adminssionno;
    }

    @Override
    public void realmSet$admissiondate(String admissiondate) {
        this.admissiondate = admissiondate;
    }

    @Override
    public void realmSet$admissionstd(String admissionstd) {
        this.admissionstd = admissionstd;
    }

    @Override
    public void realmSet$allergies(String allergies) {
        this.allergies = allergies;
    }

    @Override
    public void realmSet$allergiesdetails(String allergiesdetails) {
        this.allergiesdetails = allergiesdetails;
    }

    @Override
    public void realmSet$alumni_status(String alumni_status) {
        this.alumni_status = alumni_status;
    }

    @Override
    public void realmSet$balance(String balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$bankname(String bankname) {
        this.bankname = bankname;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public void realmSet$birthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    @Override
    public void realmSet$birthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    /**
     * Writes blockuser only. The key it was parsed from is bloack_by_user.
     */
    @Override
    public void realmSet$blockuser(String blockuser) {
        this.blockuser = blockuser;
    }

    @Override
    public void realmSet$bloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    @Override
    public void realmSet$board(String board) {
        this.board = board;
    }

    @Override
    public void realmSet$branch(String branch) {
        this.branch = branch;
    }

    @Override
    public void realmSet$bus(String bus) {
        this.bus = bus;
    }

    @Override
    public void realmSet$caste(String caste) {
        this.caste = caste;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$contactnotes(String contactnotes) {
        this.contactnotes = contactnotes;
    }

    @Override
    public void realmSet$dateofjoining(String dateofjoining) {
        this.dateofjoining = dateofjoining;
    }

    @Override
    public void realmSet$datetime(String datetime) {
        this.datetime = datetime;
    }

    @Override
    public void realmSet$degreename(String degreename) {
        this.degreename = degreename;
    }

    @Override
    public void realmSet$department(String department) {
        this.department = department;
    }

    @Override
    public void realmSet$designation(String designation) {
        this.designation = designation;
    }

    @Override
    public void realmSet$educationnotes(String educationnotes) {
        this.educationnotes = educationnotes;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$employeecode(String employeecode) {
        this.employeecode = employeecode;
    }

    @Override
    public void realmSet$enrollmentno(String enrollmentno) {
        this.enrollmentno = enrollmentno;
    }

    @Override
    public void realmSet$examseatno(String examseatno) {
        this.examseatno = examseatno;
    }

    @Override
    public void realmSet$fAnnualincome(String fAnnualincome) {
        this.fAnnualincome = fAnnualincome;
    }

    @Override
    public void realmSet$fBirthdate(String fBirthdate) {
        this.fBirthdate = fBirthdate;
    }

    @Override
    public void realmSet$fDesignation(String fDesignation) {
        this.fDesignation = fDesignation;
    }

    @Override
    public void realmSet$fEmail(String fEmail) {
        this.fEmail = fEmail;
    }

    @Override
    public void realmSet$fMobile(String fMobile) {
        this.fMobile = fMobile;
    }

    @Override
    public void realmSet$fMobile2(String fMobile2) {
        this.fMobile2 = fMobile2;
    }

    @Override
    public void realmSet$fOccupation(String fOccupation) {
        this.fOccupation = fOccupation;
    }

    @Override
    public void realmSet$fOccupationadd(String fOccupationadd) {
        this.fOccupationadd = fOccupationadd;
    }

    @Override
    public void realmSet$fOfficeno(String fOfficeno) {
        this.fOfficeno = fOfficeno;
    }

    @Override
    public void realmSet$fOraganization(String fOraganization) {
        this.fOraganization = fOraganization;
    }

    @Override
    public void realmSet$fPic(String fPic) {
        this.fPic = fPic;
    }

    @Override
    public void realmSet$fQualification(String fQualification) {
        this.fQualification = fQualification;
    }

    /**
     * Shared by setFSalary and setfSalary, so both funnel into this one assignment.
     */
    @Override
    public void realmSet$fSalary(String fSalary) {
        this.fSalary = fSalary;
    }

    @Override
    public void realmSet$fSign(String fSign) {
        this.fSign = fSign;
    }

    @Override
    public void realmSet$f_marital_status(String f_marital_status) {
        this.f_marital_status = f_marital_status;
    }

    @Override
    public void realmSet$f_name(String f_name) {
        this.f_name = f_name;
    }

    @Override
    public void realmSet$familydrname(String familydrname) {
        this.familydrname = familydrname;
    }

    @Override
    public void realmSet$familydrno(String familydrno) {
        this.familydrno = familydrno;
    }

    @Override
    public void realmSet$fathername(String fathername) {
        this.fathername = fathername;
    }

    @Override
    public void realmSet$feature(String feature) {
        this.feature = feature;
    }

    /**
     * Reached through setFeatureid. It is the only way to change featureid from outside.
     */
    @Override
    public void realmSet$featureid(String featureid) {
        this.featureid = featureid;
    }

    @Override
    public void realmSet$fees(String fees) {
        this.fees = fees;
    }

    @Override
    public void realmSet$feesCategory(String feesCategory) {
        this.feesCategory = feesCategory;
    }

    @Override
    public void realmSet$feesdefault(String feesdefault) {
        this.feesdefault = feesdefault;
    }

    @Override
    public void realmSet$feesprofile(String feesprofile) {
        this.feesprofile = feesprofile;
    }

    @Override
    public void realmSet$firstname(String firstname) {
        this.firstname = firstname;
    }

    @Override
    public void realmSet$foodHabits(String foodHabits) {
        this.foodHabits = foodHabits;
    }

    @Override
    public void realmSet$gAddress(String gAddress) {
        this.gAddress = gAddress;
    }

    @Override
    public void realmSet$gAnnualincome(String gAnnualincome) {
        this.gAnnualincome = gAnnualincome;
    }

    @Override
    public void realmSet$gBirthdate(String gBirthdate) {
        this.gBirthdate = gBirthdate;
    }

    @Override
    public void realmSet$gDesignation(String gDesignation) {
        this.gDesignation = gDesignation;
    }

    @Override
    public void realmSet$gEmail(String gEmail) {
        this.gEmail = gEmail;
    }

    @Override
    public void realmSet$gMobile(String gMobile) {
        this.gMobile = gMobile;
    }

    @Override
    public void realmSet$gMobile2(String gMobile2) {
        this.gMobile2 = gMobile2;
    }

    @Override
    public void realmSet$gName(String gName) {
        this.gName = gName;
    }

    @Override
    public void realmSet$gOccupation(String gOccupation) {
        this.gOccupation = gOccupation;
    }

    @Override
    public void realmSet$gOccupationadd(String gOccupationadd) {
        this.gOccupationadd = gOccupationadd;
    }

    @Override
    public void realmSet$gOfficeno(String gOfficeno) {
        this.gOfficeno = gOfficeno;
    }

    @Override
    public void realmSet$gOraganization(String gOraganization) {
        this.gOraganization = gOraganization;
    }

    @Override
    public void realmSet$gPic(String gPic) {
        this.gPic = gPic;
    }

    @Override
    public void realmSet$gQualification(String gQualification) {
        this.gQualification = gQualification;
    }

    @Override
    public void realmSet$gSign(String gSign) {
        this.gSign = gSign;
    }

    @Override
    public void realmSet$g_marital_status(String g_marital_status) {
        this.g_marital_status = g_marital_status;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$grno(String grno) {
        this.grno = grno;
    }

    @Override
    public void realmSet$group(String group) {
        this.group = group;
    }

    @Override
    public void realmSet$heightft(String heightft) {
        this.heightft = heightft;
    }

    @Override
    public void realmSet$heightst(String heightst) {
        this.heightst = heightst;
    }

    @Override
    public void realmSet$hostel(String hostel) {
        this.hostel = hostel;
    }

    @Override
    public void realmSet$hostel_name(String hostel_name) {
        this.hostel_name = hostel_name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$ifsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    @Override
    public void realmSet$inactivereason(String inactivereason) {
        this.inactivereason = inactivereason;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    /**
     * Writes the primitive flag. A managed object stores it as a column, so the change persists
     * once the transaction commits.
     */
    @Override
    public void realmSet$isSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void realmSet$isblock(String isblock) {
        this.isblock = isblock;
    }

    @Override
    public void realmSet$joiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
    }

    @Override
    public void realmSet$lastname(String lastname) {
        this.lastname = lastname;
    }

    @Override
    public void realmSet$lcdate(String lcdate) {
        this.lcdate = lcdate;
    }

    @Override
    public void realmSet$lcno(String lcno) {
        this.lcno = lcno;
    }

    @Override
    public void realmSet$leftdate(String leftdate) {
        this.leftdate = leftdate;
    }

    @Override
    public void realmSet$lefteyepower(String lefteyepower) {
        this.lefteyepower = lefteyepower;
    }

    @Override
    public void realmSet$leftreason(String leftreason) {
        this.leftreason = leftreason;
    }

    @Override
    public void realmSet$leftstd(String leftstd) {
        this.leftstd = leftstd;
    }

    @Override
    public void realmSet$libraryno(String libraryno) {
        this.libraryno = libraryno;
    }

    @Override
    public void realmSet$mAnnualincome(String mAnnualincome) {
        this.mAnnualincome = mAnnualincome;
    }

    @Override
    public void realmSet$mBirthdate(String mBirthdate) {
        this.mBirthdate = mBirthdate;
    }

    /**
     * Shared by setMDesignation and setmDesignation.
     */
    @Override
    public void realmSet$mDesignation(String mDesignation) {
        this.mDesignation = mDesignation;
    }

    @Override
    public void realmSet$mEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    @Override
    public void realmSet$mMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    @Override
    public void realmSet$mMobile2(String mMobile2) {
        this.mMobile2 = mMobile2;
    }

    @Override
    public void realmSet$mName(String mName) {
        this.mName = mName;
    }

    @Override
    public void realmSet$mOccupation(String mOccupation) {
        this.mOccupation = mOccupation;
    }

    @Override
    public void realmSet$mOccupationadd(String mOccupationadd) {
        this.mOccupationadd = mOccupationadd;
    }

    @Override
    public void realmSet$mOfficeno(String mOfficeno) {
        this.mOfficeno = mOfficeno;
    }

    @Override
    public void realmSet$mOraganization(String mOraganization) {
        this.mOraganization = mOraganization;
    }

    @Override
    public void realmSet$mPic(String mPic) {
        this.mPic = mPic;
    }

    @Override
    public void realmSet$mQualification(String mQualification) {
        this.mQualification = mQualification;
    }

    @Override
    public void realmSet$mSalary(String mSalary) {
        this.mSalary = mSalary;
    }

    @Override
    public void realmSet$mSign(String mSign) {
        this.mSign = mSign;
    }

    @Override
    public void realmSet$m_marital_status(String m_marital_status) {
        this.m_marital_status = m_marital_status;
    }

    @Override
    public void realmSet$medium(String medium) {
        this.medium = medium;
    }

    @Override
    public void realmSet$middlename(String middlename) {
        this.middlename = middlename;
    }

    @Override
    public void realmSet$mobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    @Override
    public void realmSet$mobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    @Override
    public void realmSet$mothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }

    /**
     * The only writer of name. No public setter calls it, so callers outside the class must invoke
     * it directly.
     */
    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    @Override
    public void realmSet$officialcampuscontactno(String officialcampuscontactno) {
        this.officialcampuscontactno = officialcampuscontactno;
    }

    @Override
    public void realmSet$othernotes(String othernotes) {
        this.othernotes = othernotes;
    }

    @Override
    public void realmSet$pantry(String pantry) {
        this.pantry = pantry;
    }

    @Override
    public void realmSet$perAdd(String perAdd) {
        this.perAdd = perAdd;
    }

    @Override
    public void realmSet$perCity(String perCity) {
        this.perCity = perCity;
    }

    @Override
    public void realmSet$perPin(String perPin) {
        this.perPin = perPin;
    }

    @Override
    public void realmSet$perState(String perState) {
        this.perState = perState;
    }

    @Override
    public void realmSet$per_country(String per_country) {
        this.per_country = per_country;
    }

    @Override
    public void realmSet$percentage(String percentage) {
        this.percentage = percentage;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    @Override
    public void realmSet$preclass(String preclass) {
        this.preclass = preclass;
    }

    @Override
    public void realmSet$preeducation(String preeducation) {
        this.preeducation = preeducation;
    }

    @Override
    public void realmSet$presentdays(String presentdays) {
        this.presentdays = presentdays;
    }

    @Override
    public void realmSet$previousboard(String previousboard) {
        this.previousboard = previousboard;
    }

    @Override
    public void realmSet$reasonschoolleaving(String reasonschoolleaving) {
        this.reasonschoolleaving = reasonschoolleaving;
    }

    @Override
    public void realmSet$religion(String religion) {
        this.religion = religion;
    }

    @Override
    public void realmSet$remark_type(String remark_type) {
        this.remark_type = remark_type;
    }

    @Override
    public void realmSet$resAdd(String resAdd) {
        this.resAdd = resAdd;
    }

    @Override
    public void realmSet$resCity(String resCity) {
        this.resCity = resCity;
    }

    @Override
    public void realmSet$resPin(String resPin) {
        this.resPin = resPin;
    }

    @Override
    public void realmSet$resState(String resState) {
        this.resState = resState;
    }

    @Override
    public void realmSet$res_country(String res_country) {
        this.res_country = res_country;
    }

    @Override
    public void realmSet$rfid(String rfid) {
        this.rfid = rfid;
    }

    /**
     * Accepts any value on an unmanaged object. The managed proxy's override rejects a change to
     * the primary key and throws.
     */
    @Override
    public void realmSet$rid(String rid) {
        this.rid = rid;
    }

    @Override
    public void realmSet$righteyepower(String righteyepower) {
        this.righteyepower = righteyepower;
    }

    @Override
    public void realmSet$rollno(String rollno) {
        this.rollno = rollno;
    }

    @Override
    public void realmSet$sPic(String sPic) {
        this.sPic = sPic;
    }

    @Override
    public void realmSet$sSign(String sSign) {
        this.sSign = sSign;
    }

    @Override
    public void realmSet$sThumb(String sThumb) {
        this.sThumb = sThumb;
    }

    @Override
    public void realmSet$sec_g_annualincome(String sec_g_annualincome) {
        this.sec_g_annualincome = sec_g_annualincome;
    }

    @Override
    public void realmSet$sec_g_birthdate(String sec_g_birthdate) {
        this.sec_g_birthdate = sec_g_birthdate;
    }

    @Override
    public void realmSet$sec_g_designation(String sec_g_designation) {
        this.sec_g_designation = sec_g_designation;
    }

    @Override
    public void realmSet$sec_g_email(String sec_g_email) {
        this.sec_g_email = sec_g_email;
    }

    @Override
    public void realmSet$sec_g_marital_status(String sec_g_marital_status) {
        this.sec_g_marital_status = sec_g_marital_status;
    }

    @Override
    public void realmSet$sec_g_mobile(String sec_g_mobile) {
        this.sec_g_mobile = sec_g_mobile;
    }

    @Override
    public void realmSet$sec_g_name(String sec_g_name) {
        this.sec_g_name = sec_g_name;
    }

    @Override
    public void realmSet$sec_g_occupation(String sec_g_occupation) {
        this.sec_g_occupation = sec_g_occupation;
    }

    @Override
    public void realmSet$sec_g_occupationadd(String sec_g_occupationadd) {
        this.sec_g_occupationadd = sec_g_occupationadd;
    }

    @Override
    public void realmSet$sec_g_oraganization(String sec_g_oraganization) {
        this.sec_g_oraganization = sec_g_oraganization;
    }

    @Override
    public void realmSet$sec_g_pic(String sec_g_pic) {
        this.sec_g_pic = sec_g_pic;
    }

    @Override
    public void realmSet$sec_g_qualification(String sec_g_qualification) {
        this.sec_g_qualification = sec_g_qualification;
    }

    @Override
    public void realmSet$sec_g_sign(String sec_g_sign) {
        this.sec_g_sign = sec_g_sign;
    }

    @Override
    public void realmSet$splusr(String splusr) {
        this.splusr = splusr;
    }

    @Override
    public void realmSet$stsno(String stsno) {
        this.stsno = stsno;
    }

    @Override
    public void realmSet$studentusername(String studentusername) {
        this.studentusername = studentusername;
    }

    @Override
    public void realmSet$subcaste(String subcaste) {
        this.subcaste = subcaste;
    }

    @Override
    public void realmSet$tags(String tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$teachingstaff(String teachingstaff) {
        this.teachingstaff = teachingstaff;
    }

    @Override
    public void realmSet$totalgained(String totalgained) {
        this.totalgained = totalgained;
    }

    @Override
    public void realmSet$totalmarks(String totalmarks) {
        this.totalmarks = totalmarks;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$udiseno(String udiseno) {
        this.udiseno = udiseno;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public void realmSet$usertype(String usertype) {
        this.usertype = usertype;
    }

    @Override
    public void realmSet$weightft(String weightft) {
        this.weightft = weightft;
    }

    @Override
    public void realmSet$weightst(String weightst) {
        this.weightst = weightst;
    }

    @Override
    public void realmSet$whatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    @Override
    public void realmSet$workingdays(String workingdays) {
        // Stores workingdays as given, with no check that it is numeric or at least presentdays.
        this.workingdays = workingdays;
    }
}
