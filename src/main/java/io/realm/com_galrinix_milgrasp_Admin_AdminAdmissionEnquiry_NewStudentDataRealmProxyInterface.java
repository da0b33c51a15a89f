/*
 * Declares the accessor pairs through which Realm reads and writes each stored field of this
 * record type. The model class implements the interface, and for a managed object Realm routes
 * each realmGet$ call to the stored value and each realmSet$ call to a write, which Realm allows
 * only inside a write transaction. Every field is a String, so dates, times, phone numbers and
 * codes are kept as text, and any parsing or comparison happens in callers. Each getter has a
 * setter with the same suffix, though the getters and setters are declared in different orders.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminAdmissionEnquiry_NewStudentDataRealmProxyInterface {
    public String realmGet$counsellorPic();
    public String realmGet$barcode();
    public String realmGet$featureid();
    public String realmGet$follower();
    public String realmGet$hostel_name();
    /**
     * Named _class because class is a reserved word in Java and cannot be used as an identifier.
     */
    public String realmGet$_class();
    public String realmGet$notes();
    /**
     * The f, m, g and secG prefixes each carry the same nine fields: Name, Email, Mobile, Pic,
     * Birthdate, Occupation, Occupationadd, Qualification and MaritalStatus. Only f and m also
     * have Mobile2 and Designation.
     */
    public String realmGet$fName();
    public String realmGet$firstname();
    public String realmGet$branch();
    public String realmGet$gOccupation();
    public String realmGet$gOccupationadd();
    public String realmGet$followupdate();
    public String realmGet$gPic();
    public String realmGet$middlename();
    public String realmGet$gender();
    public String realmGet$lastname();
    public String realmGet$mName();
    public String realmGet$secGOccupationadd();
    /**
     * Addresses come in res and per groups, each with Add, City, State, Country and Pin fields;
     * only res also has a Phone.
     */
    public String realmGet$resAdd();
    public String realmGet$perAdd();
    /**
     * Both hex-code fields are stored as text, so converting them to any other value is left to
     * callers.
     */
    public String realmGet$fontColorHexCode();
    public String realmGet$academicYear();
    public String realmGet$bgColorHexCode();
    public String realmGet$secGName();

    public String realmGet$channel();
    public String realmGet$fEmail();
    /**
     * Dates and times are kept in separate text fields: followupdate with followuptime,
     * appointmentdate with appointmenttime, and joiningdate with joiningtime. Comparing them as
     * Strings gives chronological order only if the stored format puts the most significant part
     * first.
     */
    public String realmGet$followuptime();
    public String realmGet$secGEmail();
    public String realmGet$datetime();
    public String realmGet$gQualification();
    public String realmGet$fPic();
    public String realmGet$perPin();

    public String realmGet$appointmentdate();
    public String realmGet$mPic();
    public String realmGet$fBirthdate();
    public String realmGet$resState();
    public String realmGet$perCity();
    public String realmGet$foodHabits();
    public String realmGet$sPic();
    public String realmGet$mBirthdate();
    public String realmGet$resCountry();
    public String realmGet$mOccupationadd();
    public String realmGet$gEmail();
    public String realmGet$previousboard();
    public String realmGet$birthdate();

    /**
     * status is free text, and this interface places no limit on the values it may hold.
     */
    public String realmGet$status();
    public String realmGet$fDesignation();
    public String realmGet$mEmail();
    public String realmGet$tempgrno();
    public String realmGet$resCity();
    public String realmGet$fOccupationadd();
    public String realmGet$assignTo();
    public String realmGet$fQualification();
    public String realmGet$aadhaarno();
    public String realmGet$perCountry();
    public String realmGet$fOccupation();
    public String realmGet$source();
    public String realmGet$secGQualification();
    public String realmGet$appointmenttime();
    public String realmGet$user();
    public String realmGet$mOccupation();
    public String realmGet$mMobile2();
    /**
     * id and rid are separate String fields with independent setters, and nothing in this
     * interface marks either one as a key.
     */
    public String realmGet$id();
    public String realmGet$email();
    public String realmGet$perState();
    public String realmGet$joiningdate();
    public String realmGet$mDesignation();
    public String realmGet$gMobile();
    public String realmGet$gMaritalStatus();
    public String realmGet$currentSchool();
    public String realmGet$joiningtime();
    public String realmGet$rid();
    public String realmGet$mMobile();
    public String realmGet$gName();
    public String realmGet$bus();
    public String realmGet$secGOccupation();
    public String realmGet$counsellorLastname();

    public String realmGet$counsellorFirstName();
    public String realmGet$fMaritalStatus();
    public String realmGet$resPhone();
    /**
     * Keeping mobile1 and the other phone and pin fields as String preserves leading zeros and
     * symbols such as a plus sign, which a numeric type would drop.
     */
    public String realmGet$mobile1();
    public String realmGet$resPin();

    public String realmGet$fMobile2();
    public String realmGet$gBirthdate();
    /**
     * hostel and hostel_name are distinct fields with separate accessors, so writing one leaves
     * the other unchanged.
     */
    public String realmGet$hostel();
    public String realmGet$addedDate();
    public String realmGet$mothertongue();
    public String realmGet$fMobile();
    public String realmGet$lcno();
    public String realmGet$mMaritalStatus();
    public String realmGet$pantry();
    public String realmGet$secGMobile();
    public String realmGet$secGMaritalStatus();
    public String realmGet$secGBirthdate();
    public String realmGet$secGPic();
    public String realmGet$mQualification();

    /**
     * The setters start here and each takes a String. On a managed object, calling a setter
     * outside a write transaction makes Realm throw an IllegalStateException.
     */
    public void realmSet$mEmail(String value);

    public void realmSet$counsellorPic(String value);
    public void realmSet$birthdate(String value);
    public void realmSet$barcode(String value);
    public void realmSet$featureid(String value);
    public void realmSet$hostel_name(String value);
    public void realmSet$_class(String value);
    public void realmSet$follower(String value);
    public void realmSet$notes(String value);
    public void realmSet$fName(String value);
    public void realmSet$firstname(String value);
    public void realmSet$branch(String value);
    public void realmSet$followupdate(String value);
    public void realmSet$addedDate(String value);
    public void realmSet$gOccupation(String value);
    public void realmSet$gOccupationadd(String value);
    public void realmSet$gPic(String value);
    public void realmSet$middlename(String value);
    public void realmSet$gender(String value);
    public void realmSet$lastname(String value);
    public void realmSet$mName(String value);
    public void realmSet$secGOccupationadd(String value);
    public void realmSet$resAdd(String value);
    public void realmSet$perAdd(String value);
    public void realmSet$fontColorHexCode(String value);
    public void realmSet$academicYear(String value);
    public void realmSet$bgColorHexCode(String value);
    public void realmSet$secGName(String value);
    public void realmSet$fEmail(String value);
    public void realmSet$channel(String value);
    public void realmSet$followuptime(String value);
    public void realmSet$secGEmail(String value);
    public void realmSet$datetime(String value);
    public void realmSet$gQualification(String value);
    public void realmSet$fPic(String value);
    public void realmSet$perPin(String value);
    public void realmSet$mPic(String value);
    public void realmSet$fBirthdate(String value);
    public void realmSet$resState(String value);
    public void realmSet$perCity(String value);
    public void realmSet$foodHabits(String value);
    public void realmSet$sPic(String value);
    public void realmSet$mBirthdate(String value);
    public void realmSet$resCountry(String value);
    public void realmSet$mOccupationadd(String value);
    public void realmSet$gEmail(String value);
    public void realmSet$previousboard(String value);

    public void realmSet$fDesignation(String value);
    public void realmSet$tempgrno(String value);
    public void realmSet$resCity(String value);
    public void realmSet$fOccupationadd(String value);
    public void realmSet$assignTo(String value);
    public void realmSet$fQualification(String value);
    public void realmSet$aadhaarno(String value);
    public void realmSet$perCountry(String value);
    public void realmSet$fOccupation(String value);
    public void realmSet$source(String value);
    public void realmSet$secGQualification(String value);
    public void realmSet$user(String value);
    public void realmSet$mOccupation(String value);
    public void realmSet$mMobile2(String value);
    public void realmSet$id(String value);
    public void realmSet$email(String value);
    public void realmSet$perState(String value);
    public void realmSet$joiningdate(String value);
    public void realmSet$mDesignation(String value);
    public void realmSet$gMobile(String value);
    public void realmSet$gMaritalStatus(String value);
    public void realmSet$currentSchool(String value);
    public void realmSet$joiningtime(String value);
    public void realmSet$rid(String value);
    public void realmSet$mMobile(String value);
    public void realmSet$gName(String value);
    public void realmSet$secGOccupation(String value);
    public void realmSet$bus(String value);

    public void realmSet$counsellorFirstName(String value);
    public void realmSet$counsellorLastname(String value);
    public void realmSet$fMaritalStatus(String value);
    public void realmSet$resPhone(String value);
    public void realmSet$mobile1(String value);
    public void realmSet$resPin(String value);
    public void realmSet$fMobile2(String value);
    public void realmSet$gBirthdate(String value);
    public void realmSet$hostel(String value);
    public void realmSet$mothertongue(String value);
    public void realmSet$fMobile(String value);
    public void realmSet$lcno(String value);
    public void realmSet$mMaritalStatus(String value);
    public void realmSet$pantry(String value);
    public void realmSet$secGMobile(String value);
    public void realmSet$secGMaritalStatus(String value);
    public void realmSet$secGBirthdate(String value);
    public void realmSet$secGPic(String value);
    public void realmSet$mQualification(String value);
    public void realmSet$appointmentdate(String value);
    public void realmSet$appointmenttime(String value);
    public void realmSet$status(String value);
}
