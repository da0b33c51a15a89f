/*
 * Holds one student record in the shape of the server's JSON, so Gson can fill it from a response
 * and write it back out. Each private field is bound to one JSON key by @SerializedName. Gson
 * reads and writes those fields directly by reflection, so the getters and setters serve app code
 * and have no say in the JSON. Almost every value is kept as a String exactly as received, with no
 * parsing, trimming or checking, while the two country fields are typed Object and take whatever
 * JSON shape arrives. The long constructor fills every field except those two country fields,
 * which stay null on that path until their setters run.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds objects through a no-argument constructor when one exists. This class has none, so
 * Gson's default path allocates the instance without running any constructor and then sets only
 * the fields whose keys appear in the JSON, leaving every other field null. The class doesn't
 * override equals or hashCode, so two instances parsed from identical JSON are still unequal under
 * equals and take separate entries in a HashSet. Code that deduplicates records has to compare a
 * chosen field itself.
 */
public class StudentDetails {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A JSON null and an absent key both leave a String field null, while an empty JSON string is
     * stored as "". Code that treats a name as blank has to check for null and for isEmpty alike.
     */
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("fathername")
    @Expose
    private String fathername;
    /**
     * Kept as raw text rather than an enum, so comparisons are plain case-sensitive String
     * equality, and a value that differs from the expected one only in letter case won't match
     * under equals.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * No date format is enforced; the text is stored exactly as sent. A caller parsing it with a
     * DateTimeFormatter gets a DateTimeParseException when the pattern doesn't match, and has to
     * handle null before parsing. The same holds for every other date-like field below.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    /**
     * Kept as String rather than boolean. Gson's String adapter turns a JSON true or false into
     * the text "true" or "false", and a JSON number into its digits, so these fields accept any
     * scalar but need text comparisons by callers. A JSON object or array under the key makes the
     * whole parse fail with JsonSyntaxException, not just this field.
     */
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
    @SerializedName("shiftname")
    @Expose
    private String shiftname;
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The field and key share this spelling. The key must stay identical to what the server sends
     * even if the Java field is renamed.
     */
    @SerializedName("adminssionno")
    @Expose
    private String adminssionno;
    @SerializedName("previousboard")
    @Expose
    private String previousboard;
    @SerializedName("preclass")
    @Expose
    private String preclass;
    /**
     * totalmarks, totalgained and percentage are three independent strings; nothing here derives
     * one from the others, so percentage shows the server's value and can disagree with the two
     * totals. A caller computing it must parse both: totalgained "450" over totalmarks "500" gives
     * 450 / 500 × 100 = 90.0. Integer.parseInt throws NumberFormatException on null and on "", and
     * a totalmarks of "0" gives ArithmeticException under int division or Infinity under double
     * division, so each case needs a guard.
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
     * Phone-like values stay as text, which keeps leading zeros and any separators. Parsing
     * "09876" into a long would drop the zero and give 9876.
     */
    @SerializedName("mobile1")
    @Expose
    private String mobile1;
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("enrollmentno")
    @Expose
    private String enrollmentno;
    /**
     * Kept as text. A long run of digits would not fit an int, whose maximum is 2,147,483,647, and
     * any numeric type would lose leading zeros.
     */
    @SerializedName("aadhaarno")
    @Expose
    private String aadhaarno;
    @SerializedName("aadhaarseeding")
    @Expose
    private String aadhaarseeding;
    /**
     * res_ and per_ form two parallel address groups with the same add, pin, state and city
     * suffixes. Only res_ has a phone key, and each group's country lives apart in an Object field
     * further down. Copying one address to the other means copying each of these fields and the
     * matching country field one by one.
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
    /**
     * Email and phone text are stored unvalidated, so a malformed value passes through both the
     * parser and the setters untouched.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("contactnotes")
    @Expose
    private String contactnotes;
    @SerializedName("joiningdate")
    @Expose
    private String joiningdate;
    /**
     * The f_, m_ and g_ keys make three parallel groups sharing the suffixes name, mobile,
     * mobile2, birthdate, qualification, oraganization, designation, occupation, occupationadd,
     * annualincome, email, officeno, pic and sign. f_ and m_ also have salary, while only g_ has
     * address and annualincome_add. Members of each group are declared in several places in the
     * class, so a suffix added to one group isn't added to the others and has to be declared for
     * each.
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
    @SerializedName("f_birthdate")
    @Expose
    private String fBirthdate;
    @SerializedName("f_qualification")
    @Expose
    private String fQualification;
    /**
     * The key keeps this spelling in all three groups and the field names copy it. Changing the
     * key text in any group breaks the match with the server for that group only.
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
     * Income is text. Grouping separators or currency marks, if present, make Long.parseLong throw
     * NumberFormatException, so a caller summing incomes must strip or reject them first.
     */
    @SerializedName("f_annualincome")
    @Expose
    private String fAnnualincome;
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
    @SerializedName("m_annualincome")
    @Expose
    private String mAnnualincome;
    @SerializedName("m_email")
    @Expose
    private String mEmail;
    @SerializedName("food_habits")
    @Expose
    private String foodHabits;
    /**
     * heightft and weightft are plain text with no unit or numeric handling here. Any conversion
     * or comparison happens in callers after parsing.
     */
    @SerializedName("heightft")
    @Expose
    private String heightft;
    @SerializedName("weightft")
    @Expose
    private String weightft;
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
     * workingdays and presentdays are separate strings, so any attendance ratio is the caller's
     * job: presentdays "180" over workingdays "200" gives 180.0 / 200 = 0.9, or 90%. A workingdays
     * of "0" yields ArithmeticException under int division and Infinity or NaN under double
     * division, so zero needs its own branch.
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
    /**
     * Nothing ties these fields to active or status. Setting one through its setter changes no
     * other field, so code that moves a record between states must update each related field
     * itself.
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
     * Bank details are held as text. accountno keeps leading zeros that a numeric type would drop,
     * and ifsccode is compared as exact, case-sensitive text.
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
    @SerializedName("othernotes")
    @Expose
    private String othernotes;
    /**
     * The link fields hold text only, and nothing checks that they form a valid address. Building
     * a java.net.URL from an empty value throws MalformedURLException, so callers have to test for
     * empty and null first.
     */
    @SerializedName("passportpiclink")
    @Expose
    private String passportpiclink;
    @SerializedName("birthcertlink")
    @Expose
    private String birthcertlink;
    @SerializedName("aadharcardlink")
    @Expose
    private String aadharcardlink;
    @SerializedName("lclink")
    @Expose
    private String lclink;
    @SerializedName("reportcardlink")
    @Expose
    private String reportcardlink;
    @SerializedName("childrensreportlink")
    @Expose
    private String childrensreportlink;
    @SerializedName("docnotes")
    @Expose
    private String docnotes;
    /**
     * s_ has pic, sign and thumb keys, while f_, m_ and g_ have only pic and sign. All are kept as
     * text with no decoding or loading here.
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
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * user, usertype and datetime are text like every other field. datetime isn't parsed, so
     * ordering records by it with String.compareTo matches time order only when every value uses
     * the same fixed-width format; for example "10:00" sorts before "9:00".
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
     * active is text, not boolean. Calling equals on a literal with getActive() as the argument
     * returns false instead of throwing NullPointerException when the key was absent.
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("tempgrno")
    @Expose
    private String tempgrno;
    @SerializedName("f_officeno")
    @Expose
    private String fOfficeno;
    @SerializedName("m_officeno")
    @Expose
    private String mOfficeno;
    @SerializedName("g_name")
    @Expose
    private String gName;
    @SerializedName("g_mobile")
    @Expose
    private String gMobile;
    @SerializedName("g_mobile2")
    @Expose
    private String gMobile2;
    @SerializedName("g_email")
    @Expose
    private String gEmail;
    @SerializedName("g_birthdate")
    @Expose
    private String gBirthdate;
    @SerializedName("g_qualification")
    @Expose
    private String gQualification;
    @SerializedName("g_oraganization")
    @Expose
    private String gOraganization;
    @SerializedName("g_officeno")
    @Expose
    private String gOfficeno;
    @SerializedName("g_designation")
    @Expose
    private String gDesignation;
    @SerializedName("g_occupation")
    @Expose
    private String gOccupation;
    @SerializedName("g_occupationadd")
    @Expose
    private String gOccupationadd;
    @SerializedName("g_annualincome")
    @Expose
    private String gAnnualincome;
    @SerializedName("g_pic")
    @Expose
    private String gPic;
    @SerializedName("g_sign")
    @Expose
    private String gSign;
    @SerializedName("bloodgroup")
    @Expose
    private String bloodgroup;
    @SerializedName("allergies")
    @Expose
    private String allergies;
    @SerializedName("allergiesdetails")
    @Expose
    private String allergiesdetails;
    @SerializedName("familydrname")
    @Expose
    private String familydrname;
    @SerializedName("familydrno")
    @Expose
    private String familydrno;
    @SerializedName("lefteyepower")
    @Expose
    private String lefteyepower;
    @SerializedName("righteyepower")
    @Expose
    private String righteyepower;
    @SerializedName("fees_category")
    @Expose
    private String feesCategory;
    @SerializedName("g_address")
    @Expose
    private String gAddress;
    @SerializedName("g_annualincome_add")
    @Expose
    private String gAnnualincomeAdd;
    /**
     * Typed Object, so Gson picks the Java type from the JSON: a string gives String, a number
     * such as 91 gives Double 91.0, an object gives a LinkedTreeMap, an array gives an ArrayList,
     * and null gives null. Unlike the String fields, this never fails the parse whatever shape
     * arrives, but every reader must check the type before use.
     */
    @SerializedName("res_country")
    @Expose
    private Object resCountry;
    /**
     * The same shape rules as resCountry apply. The two are independent, so one can be a String
     * while the other is a map.
     */
    @SerializedName("per_country")
    @Expose
    private Object perCountry;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    /**
     * middlename sits far from firstname and lastname. Gson matches keys by name, so a field's
     * position in the class has no effect on reading.
     */
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("f_salary")
    @Expose
    private String fSalary;
    @SerializedName("m_salary")
    @Expose
    private String mSalary;
    /**
     * Academic year is free text. Nothing checks its format or whether it agrees with
     * admissiondate or fdate.
     */
    @SerializedName("academic_year")
    @Expose
    private String academicYear;
    @SerializedName("fdate")
    @Expose
    private String fdate;
    @SerializedName("current_school")
    @Expose
    private String currentSchool;
    /**
     * tags is one String. A JSON array under this key doesn't fit and fails the whole parse with
     * JsonSyntaxException, so callers who need parts of it split the text themselves.
     */
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("follower")
    @Expose
    private String follower;

    /**
     * Assigns each parameter to the field of the same name with no checks, so null is accepted
     * everywhere. Every parameter is a String and they sit side by side, so swapping two
     * neighbours such as lastname and fathername still compiles and silently stores values in the
     * wrong fields; callers must follow the exact parameter order. resCountry and perCountry have
     * no parameters, so instances built here start with both null. Gson's default reflection path
     * doesn't call this constructor, because it isn't a no-argument one.
     */
    public StudentDetails(String id, String firstname, String lastname, String fathername, String gender, String birthdate, String hostel, String bus, String pantry, String mothertongue, String notes, String branch, String shiftname, String _class, String source, String status, String adminssionno, String previousboard, String preclass, String totalmarks, String totalgained, String percentage, String educationnotes, String mobile1, String whatsapp, String enrollmentno, String aadhaarno, String aadhaarseeding, String resAdd, String resPin, String resState, String resCity, String resPhone, String perAdd, String perPin, String perState, String perCity, String phone, String email, String contactnotes, String joiningdate, String fName, String fMobile, String fMobile2, String fBirthdate, String fQualification, String fOraganization, String fDesignation, String fOccupation, String fOccupationadd, String fAnnualincome, String fEmail, String mName, String mMobile, String mMobile2, String mBirthdate, String mQualification, String mOraganization, String mDesignation, String mOccupation, String mOccupationadd, String mAnnualincome, String mEmail, String foodHabits, String heightft, String weightft, String birthplace, String admissiondate, String admissionstd, String workingdays, String presentdays, String category, String caste, String subcaste, String religion, String leftdate, String leftstd, String lcdate, String lcno, String inactivereason, String leftreason, String bankname, String accountno, String ifsccode, String othernotes, String passportpiclink, String birthcertlink, String aadharcardlink, String lclink, String reportcardlink, String childrensreportlink, String docnotes, String sPic, String sSign, String sThumb, String fPic, String fSign, String mPic, String mSign, String barcode, String user, String usertype, String datetime, String ip, String active, String tempgrno, String fOfficeno, String mOfficeno, String gName, String gMobile, String gMobile2, String gEmail, String gBirthdate, String gQualification, String gOraganization, String gOfficeno, String gDesignation, String gOccupation, String gOccupationadd, String gAnnualincome, String gPic, String gSign, String bloodgroup, String allergies, String allergiesdetails, String familydrname, String familydrno, String lefteyepower, String righteyepower, String feesCategory, String gAddress, String gAnnualincomeAdd, String featureid, String middlename, String fSalary, String mSalary, String academicYear, String fdate, String currentSchool, String tags, String follower) {
        this.id = id;
        this.firstname = firstname;
        this.lastname = lastname;
        this.fathername = fathername;
        this.gender = gender;
        this.birthdate = birthdate;
        this.hostel = hostel;
        this.bus = bus;
        this.pantry = pantry;
        this.mothertongue = mothertongue;
        this.notes = notes;
        this.branch = branch;
        this.shiftname = shiftname;
        this._class = _class;
        this.source = source;
        this.status = status;
        this.adminssionno = adminssionno;
        this.previousboard = previousboard;
        this.preclass = preclass;
        this.totalmarks = totalmarks;
        this.totalgained = totalgained;
        this.percentage = percentage;
        this.educationnotes = educationnotes;
        this.mobile1 = mobile1;
        this.whatsapp = whatsapp;
        this.enrollmentno = enrollmentno;
        this.aadhaarno = aadhaarno;
        this.aadhaarseeding = aadhaarseeding;
        this.resAdd = resAdd;
        this.resPin = resPin;
        this.resState = resState;
        this.resCity = resCity;
        this.resPhone = resPhone;
        this.perAdd = perAdd;
        this.perPin = perPin;
        this.perState = perState;
        this.perCity = perCity;
        this.phone = phone;
        this.email = email;
        this.contactnotes = contactnotes;
        this.joiningdate = joiningdate;
        this.fName = fName;
        this.fMobile = fMobile;
        this.fMobile2 = fMobile2;
        this.fBirthdate = fBirthdate;
        this.fQualification = fQualification;
        this.fOraganization = fOraganization;
        this.fDesignation = fDesignation;
        this.fOccupation = fOccupation;
        this.fOccupationadd = fOccupationadd;
        this.fAnnualincome = fAnnualincome;
        this.fEmail = fEmail;
        this.mName = mName;
        this.mMobile = mMobile;
        this.mMobile2 = mMobile2;
        this.mBirthdate = mBirthdate;
        this.mQualification = mQualification;
        this.mOraganization = mOraganization;
        this.mDesignation = mDesignation;
        this.mOccupation = mOccupation;
        this.mOccupationadd = mOccupationadd;
        this.mAnnualincome = mAnnualincome;
        this.mEmail = mEmail;
        this.foodHabits = foodHabits;
        this.heightft = heightft;
        this.weightft = weightft;
        this.birthplace = birthplace;
        this.admissiondate = admissiondate;
        this.admissionstd = admissionstd;
        this.workingdays = workingdays;
        this.presentdays = presentdays;
        this.category = category;
        this.caste = caste;
        this.subcaste = subcaste;
        this.religion = religion;
        this.leftdate = leftdate;
        this.leftstd = leftstd;
        this.lcdate = lcdate;
        this.lcno = lcno;
        this.inactivereason = inactivereason;
        this.leftreason = leftreason;
        this.bankname = bankname;
        this.accountno = accountno;
        this.ifsccode = ifsccode;
        this.othernotes = othernotes;
        this.passportpiclink = passportpiclink;
        this.birthcertlink = birthcertlink;
        this.aadharcardlink = aadharcardlink;
        this.lclink = lclink;
        this.reportcardlink = reportcardlink;
        this.childrensreportlink = childrensreportlink;
        this.docnotes = docnotes;
        this.sPic = sPic;
        this.sSign = sSign;
        this.sThumb = sThumb;
        this.fPic = fPic;
        this.fSign = fSign;
        this.mPic = mPic;
        this.mSign = mSign;
        this.barcode = barcode;
        this.user = user;
        this.usertype = usertype;
        this.datetime = datetime;
        this.ip = ip;
        this.active = active;
        this.tempgrno = tempgrno;
        this.fOfficeno = fOfficeno;
        this.mOfficeno = mOfficeno;
        this.gName = gName;
        this.gMobile = gMobile;
        this.gMobile2 = gMobile2;
        this.gEmail = gEmail;
        this.gBirthdate = gBirthdate;
        this.gQualification = gQualification;
        this.gOraganization = gOraganization;
        this.gOfficeno = gOfficeno;
        this.gDesignation = gDesignation;
        this.gOccupation = gOccupation;
        this.gOccupationadd = gOccupationadd;
        this.gAnnualincome = gAnnualincome;
        this.gPic = gPic;
        this.gSign = gSign;
        this.bloodgroup = bloodgroup;
        this.allergies = allergies;
        this.allergiesdetails = allergiesdetails;
        this.familydrname = familydrname;
        this.familydrno = familydrno;
        this.lefteyepower = lefteyepower;
        this.righteyepower = righteyepower;
        this.feesCategory = feesCategory;
        this.gAddress = gAddress;
        // The two country fields are declared between gAnnualincomeAdd and featureid yet have no
        // parameters. That is why assignment goes straight from one to the other and leaves both
        // null.
        this.gAnnualincomeAdd = gAnnualincomeAdd;
        this.featureid = featureid;
        this.middlename = middlename;
        this.fSalary = fSalary;
        this.mSalary = mSalary;
        this.academicYear = academicYear;
        this.fdate = fdate;
        this.currentSchool = currentSchool;
        this.tags = tags;
        this.follower = follower;
    }

    /**
     * Getters return the stored reference. Since String is immutable, a caller can't change the
     * record through it, only by calling a setter.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store the argument with no check, so null and "" are accepted. By default Gson
     * leaves null fields out of its output unless it is built with serializeNulls. Clearing a
     * field with null therefore drops its key from JSON written afterwards rather than sending a
     * JSON null.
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

    public String getShiftname() {
        return shiftname;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }

    /**
     * Named getClass_ to avoid Object.getClass(), which is final. A String-returning getClass()
     * would not compile in this class.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdminssionno() {
        return adminssionno;
    }

    public void setAdminssionno(String adminssionno) {
        this.adminssionno = adminssionno;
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
     * Returns the server's text as is. It is not recomputed from getTotalgained and getTotalmarks,
     * so updating either total through its setter leaves this value unchanged.
     */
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

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactnotes() {
        return contactnotes;
    }

    public void setContactnotes(String contactnotes) {
        this.contactnotes = contactnotes;
    }

    public String getJoiningdate() {
        return joiningdate;
    }

    public void setJoiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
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

    public String getFAnnualincome() {
        return fAnnualincome;
    }

    public void setFAnnualincome(String fAnnualincome) {
        this.fAnnualincome = fAnnualincome;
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

    public String getMAnnualincome() {
        return mAnnualincome;
    }

    public void setMAnnualincome(String mAnnualincome) {
        this.mAnnualincome = mAnnualincome;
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

    public String getOthernotes() {
        return othernotes;
    }

    public void setOthernotes(String othernotes) {
        this.othernotes = othernotes;
    }

    public String getPassportpiclink() {
        return passportpiclink;
    }

    public void setPassportpiclink(String passportpiclink) {
        this.passportpiclink = passportpiclink;
    }

    public String getBirthcertlink() {
        return birthcertlink;
    }

    public void setBirthcertlink(String birthcertlink) {
        this.birthcertlink = birthcertlink;
    }

    public String getAadharcardlink() {
        return aadharcardlink;
    }

    public void setAadharcardlink(String aadharcardlink) {
        this.aadharcardlink = aadharcardlink;
    }

    public String getLclink() {
        return lclink;
    }

    public void setLclink(String lclink) {
        this.lclink = lclink;
    }

    public String getReportcardlink() {
        return reportcardlink;
    }

    public void setReportcardlink(String reportcardlink) {
        this.reportcardlink = reportcardlink;
    }

    public String getChildrensreportlink() {
        return childrensreportlink;
    }

    public void setChildrensreportlink(String childrensreportlink) {
        this.childrensreportlink = childrensreportlink;
    }

    public String getDocnotes() {
        return docnotes;
    }

    public void setDocnotes(String docnotes) {
        this.docnotes = docnotes;
    }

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

    public void setActive(String active) {
        this.active = active;
    }

    public String getTempgrno() {
        return tempgrno;
    }

    public void setTempgrno(String tempgrno) {
        this.tempgrno = tempgrno;
    }

    public String getFOfficeno() {
        return fOfficeno;
    }

    public void setFOfficeno(String fOfficeno) {
        this.fOfficeno = fOfficeno;
    }

    public String getMOfficeno() {
        return mOfficeno;
    }

    public void setMOfficeno(String mOfficeno) {
        this.mOfficeno = mOfficeno;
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

    public String getGMobile2() {
        return gMobile2;
    }

    public void setGMobile2(String gMobile2) {
        this.gMobile2 = gMobile2;
    }

    public String getGEmail() {
        return gEmail;
    }

    public void setGEmail(String gEmail) {
        this.gEmail = gEmail;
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

    public String getGOraganization() {
        return gOraganization;
    }

    public void setGOraganization(String gOraganization) {
        this.gOraganization = gOraganization;
    }

    public String getGOfficeno() {
        return gOfficeno;
    }

    public void setGOfficeno(String gOfficeno) {
        this.gOfficeno = gOfficeno;
    }

    public String getGDesignation() {
        return gDesignation;
    }

    public void setGDesignation(String gDesignation) {
        this.gDesignation = gDesignation;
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

    public String getGAnnualincome() {
        return gAnnualincome;
    }

    public void setGAnnualincome(String gAnnualincome) {
        this.gAnnualincome = gAnnualincome;
    }

    public String getGPic() {
        return gPic;
    }

    public void setGPic(String gPic) {
        this.gPic = gPic;
    }

    public String getGSign() {
        return gSign;
    }

    public void setGSign(String gSign) {
        this.gSign = gSign;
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

    public String getGAddress() {
        return gAddress;
    }

    public void setGAddress(String gAddress) {
        this.gAddress = gAddress;
    }

    public String getGAnnualincomeAdd() {
        return gAnnualincomeAdd;
    }

    public void setGAnnualincomeAdd(String gAnnualincomeAdd) {
        this.gAnnualincomeAdd = gAnnualincomeAdd;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getFSalary() {
        return fSalary;
    }

    public void setFSalary(String fSalary) {
        this.fSalary = fSalary;
    }

    public String getMSalary() {
        return mSalary;
    }

    public void setMSalary(String mSalary) {
        this.mSalary = mSalary;
    }

    public String getAcademicYear() {
        return academicYear;
    }

    public void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getCurrentSchool() {
        return currentSchool;
    }

    public void setCurrentSchool(String currentSchool) {
        this.currentSchool = currentSchool;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    /**
     * Returns Object, so callers test with instanceof before casting. Casting to String when the
     * server sent a JSON object throws ClassCastException, because Gson stored a LinkedTreeMap
     * there.
     */
    public Object getResCountry() {
        return resCountry;
    }

    /**
     * Accepts any object. When serializing, Gson writes this field using the value's runtime type,
     * so a String becomes a JSON string and a Map becomes a JSON object; null is omitted by
     * default like the other fields.
     */
    public void setResCountry(Object resCountry) {
        this.resCountry = resCountry;
    }

    /**
     * The same type checks as for getResCountry apply. The two country values are read and set
     * independently.
     */
    public Object getPerCountry() {
        return perCountry;
    }

    /**
     * The constructor never sets this field, so an instance made through it has a null perCountry
     * until this setter runs.
     */
    public void setPerCountry(Object perCountry) {
        this.perCountry = perCountry;
    }

}
