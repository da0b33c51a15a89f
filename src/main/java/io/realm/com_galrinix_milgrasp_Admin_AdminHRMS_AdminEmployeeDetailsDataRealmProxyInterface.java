/*
 * Declares the accessor contract that Realm uses for an employee record: 162 realmGet$ methods
 * followed by 162 realmSet$ methods, one pair per persisted column, every one typed String.
 * Realm's proxy for the model class implements these, and the library reads and writes the
 * record's columns through them, so a getter returns what is stored in the column its paired
 * setter writes. The methods impose no call order among themselves: any getter may be called
 * before or after any setter, and nothing here validates, trims or converts a value.
 */
package io.realm;

/**
 * Each method name is realmGet$ or realmSet$ followed by a field name of the model class, and
 * Realm matches a field to its accessors by that exact suffix. Renaming a field in the model
 * without renaming both of its methods here breaks the match. Spellings such as certficiations,
 * dateofannicersary and promoteddesigntion are column names and have to stay exactly as written.
 */
public interface com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeDetailsDataRealmProxyInterface {
    /**
     * The getter block runs from user to transport, and the setter block repeats those 162 names
     * in the same order. The n-th getter and the n-th setter therefore address the same column,
     * which makes a missing or misplaced pair easy to spot by position.
     */
    public String realmGet$user();
    public String realmGet$androidTimezone();
    public String realmGet$androidNetworkName();
    public String realmGet$androidScreenResolution();
    public String realmGet$androidAppVersion();
    public String realmGet$androidVersion();
    public String realmGet$iosTimezone();
    public String realmGet$iosNetworkName();
    public String realmGet$iosscreenResolution();
    public String realmGet$iosdevice();
    public String realmGet$iosappversion();
    public String realmGet$iosOsversion();
    /**
     * id, empId, employeecode, biometricid, studentid and grno are all separate text columns. This
     * contract sets no uniqueness, length or format rule on any of them, so two records may hold
     * the same value. A numeric-looking id also compares as text, where "100" sorts before "99".
     */
    public String realmGet$id();
    public String realmGet$username();
    public String realmGet$password();
    public String realmGet$name();
    public String realmGet$appuser();
    public String realmGet$ip();
    public String realmGet$checkuserdetails();
    public String realmGet$apikey();
    public String realmGet$machineId();
    public String realmGet$authtoken();
    public String realmGet$device();
    public String realmGet$empId();
    public String realmGet$biometricid();
    public String realmGet$employeecode();
    public String realmGet$firstname();
    public String realmGet$middlename();
    public String realmGet$lastname();
    public String realmGet$fathername();
    public String realmGet$mothername();
    public String realmGet$spousename();
    public String realmGet$gender();
    /**
     * dob here and dateofbirth further down are separate accessor pairs, as are dateofjoining and
     * joiningdate, email and officialemailid, mobile and personalmobileno, quali and
     * qualification, and shift and shift_name. Nothing in this interface links them, so a caller
     * that needs both members of a pair to agree has to set each one.
     */
    public String realmGet$dob();
    public String realmGet$contactnumberemg();
    public String realmGet$contactpersonnameemg();
    public String realmGet$contactpersonrelation();
    public String realmGet$extraBankDetails();
    public String realmGet$currentaddress();
    public String realmGet$permanentaddress();
    public String realmGet$lastcompanyworkedin();
    public String realmGet$designation();
    /**
     * totalworkexperience and totalyearsofexpinlastcompany are Strings, not numbers, so arithmetic
     * needs parsing first. With "7" and "3", Integer.parseInt on each gives 7 and 3 and a
     * difference of 4. A value such as "7.5" makes parseInt throw NumberFormatException, so the
     * parser has to match the stored format.
     */
    public String realmGet$totalworkexperience();
    public String realmGet$totalyearsofexpinlastcompany();
    public String realmGet$shift();
    public String realmGet$shift_name();
    public String realmGet$usertype();
    public String realmGet$address();
    public String realmGet$city();
    public String realmGet$state();
    public String realmGet$active();
    public String realmGet$quali();
    public String realmGet$medium();
    public String realmGet$pantry();
    public String realmGet$classdiv();
    public String realmGet$bloodgroup();
    public String realmGet$grno();
    public String realmGet$branch();
    public String realmGet$department();
    public String realmGet$dateofjoining();
    public String realmGet$reportinghead();
    public String realmGet$intrachatstatus();
    public String realmGet$setpwd();
    public String realmGet$forteorexpetise();
    public String realmGet$languageknown();
    public String realmGet$certficiations();
    public String realmGet$nationality();
    public String realmGet$twostepverification();
    public String realmGet$maritalstatus();
    /**
     * fcmtoken, fcmiostoken and, further down, fcmwebtoken are three independent columns with one
     * setter each, so storing a value for one platform leaves the other two untouched. The same
     * holds for the android and ios groups of device columns at the top.
     */
    public String realmGet$fcmtoken();
    public String realmGet$fcmiostoken();
    public String realmGet$studentid();
    public String realmGet$activationcode();
    public String realmGet$datetime();
    public String realmGet$chatuid();
    public String realmGet$chatpassword();
    public String realmGet$chatuserid();
    public String realmGet$chatemailid();
    public String realmGet$accommodation();
    public String realmGet$carfacility();
    public String realmGet$electionidno();
    public String realmGet$drivinglicenseno();
    public String realmGet$bankname();
    public String realmGet$bankbranch();
    public String realmGet$bankaccountno();
    public String realmGet$pfno();
    public String realmGet$visaissued();
    public String realmGet$visaapplied();
    public String realmGet$visaexpirydate();
    public String realmGet$passportissuedate();
    public String realmGet$passportissuedat();
    public String realmGet$passportno();
    public String realmGet$passportexpirydate();
    public String realmGet$pic();
    public String realmGet$featureid();
    /**
     * ans1 to ans3 and sq1 to sq3 are six separate String columns. The interface does not tie an
     * ans slot to the sq slot with the same digit, so no such pairing is enforced here, and a
     * caller reading them must supply it.
     */
    public String realmGet$ans1();
    public String realmGet$ans2();
    public String realmGet$ans3();
    public String realmGet$sq1();
    public String realmGet$sq2();
    public String realmGet$sq3();
    /**
     * fpvalue, fpverified and fpappliedon hold their state as text. A test on fpverified has to
     * compare against the exact string stored by whoever set it, using equals rather than ==,
     * since two equal Strings need not be the same object.
     */
    public String realmGet$fpvalue();
    public String realmGet$fpverified();
    public String realmGet$fpappliedon();
    public String realmGet$email();
    public String realmGet$aadharno();
    public String realmGet$fcmwebtoken();
    public String realmGet$dateofbirth();
    public String realmGet$placeofbirth();
    public String realmGet$officialemailid();
    public String realmGet$personalemailid();
    public String realmGet$personalmobileno();
    public String realmGet$officiallandlineno();
    public String realmGet$officialcampuscontactno();
    public String realmGet$homelandline();
    public String realmGet$mothertongue();
    public String realmGet$fatherdob();
    public String realmGet$motherdob();
    public String realmGet$spousedob();
    public String realmGet$child1name();
    public String realmGet$child1dob();
    public String realmGet$child1gender();
    public String realmGet$child2name();
    public String realmGet$child2dob();
    public String realmGet$child2gender();
    public String realmGet$religion();
    public String realmGet$lastdayofworking();
    public String realmGet$behaviourduringnoticeperiod();
    public String realmGet$promoteddesigntion();
    public String realmGet$dateofpromotion();
    public String realmGet$dateofresignation();
    public String realmGet$dateofresignationacceptance();
    public String realmGet$dateofrelieving();
    public String realmGet$dateofconfirmation();
    /**
     * noticeperiodf and noticeperiodt are set independently, and nothing here relates the two
     * values. Any ordering or range check between them must be made by the caller before either
     * setter is used.
     */
    public String realmGet$noticeperiodf();
    public String realmGet$noticeperiodt();
    public String realmGet$dateofannicersary();
    public String realmGet$remarks();
    public String realmGet$acoomodationdetails();
    public String realmGet$loans();
    public String realmGet$empResCountry();
    public String realmGet$daycare();
    public String realmGet$nodaycare();
    public String realmGet$daycareNote();
    public String realmGet$fab();
    public String realmGet$hrmsTags();
    public String realmGet$academicyear();
    public String realmGet$mostusefeature();
    public String realmGet$foodHabitat();
    public String realmGet$childfeeswaiver();
    /**
     * noofchild and noofchildfeeswaiver are text, so comparing them, for example "2" children
     * against "1" waiver, needs both parsed first. As Strings, "10" is less than "9" under
     * compareTo, which would invert the result for two-digit counts.
     */
    public String realmGet$noofchild();
    public String realmGet$noofchildfeeswaiver();
    public String realmGet$barcode();
    public String realmGet$board();
    public String realmGet$joiningdate();
    public String realmGet$mobile();
    public String realmGet$panno();
    public String realmGet$qualification();
    public String realmGet$rfid();
    public String realmGet$specialization();
    public String realmGet$teachingstaff();
    public String realmGet$transport();
    /**
     * Setters take the new value as a String and return nothing. On a managed Realm object, each
     * call has to run inside a write transaction on the thread whose Realm instance owns the
     * object, or Realm throws IllegalStateException. On an unmanaged object, the value stays in
     * memory until the object is copied into a Realm.
     */
    public void realmSet$user(String value);
    public void realmSet$androidTimezone(String value);
    public void realmSet$androidNetworkName(String value);
    public void realmSet$androidScreenResolution(String value);
    public void realmSet$androidAppVersion(String value);
    public void realmSet$androidVersion(String value);
    public void realmSet$iosTimezone(String value);
    public void realmSet$iosNetworkName(String value);
    public void realmSet$iosscreenResolution(String value);
    public void realmSet$iosdevice(String value);
    public void realmSet$iosappversion(String value);
    public void realmSet$iosOsversion(String value);
    public void realmSet$id(String value);
    public void realmSet$username(String value);
    public void realmSet$password(String value);
    public void realmSet$name(String value);
    public void realmSet$appuser(String value);
    public void realmSet$ip(String value);
    public void realmSet$checkuserdetails(String value);
    public void realmSet$apikey(String value);
    public void realmSet$machineId(String value);
    public void realmSet$authtoken(String value);
    public void realmSet$device(String value);
    public void realmSet$empId(String value);
    public void realmSet$biometricid(String value);
    public void realmSet$employeecode(String value);
    public void realmSet$firstname(String value);
    public void realmSet$middlename(String value);
    public void realmSet$lastname(String value);
    public void realmSet$fathername(String value);
    public void realmSet$mothername(String value);
    public void realmSet$spousename(String value);
    public void realmSet$gender(String value);
    public void realmSet$dob(String value);
    public void realmSet$contactnumberemg(String value);
    public void realmSet$contactpersonnameemg(String value);
    public void realmSet$contactpersonrelation(String value);
    public void realmSet$extraBankDetails(String value);
    public void realmSet$currentaddress(String value);
    public void realmSet$permanentaddress(String value);
    public void realmSet$lastcompanyworkedin(String value);
    public void realmSet$designation(String value);
    public void realmSet$totalworkexperience(String value);
    public void realmSet$totalyearsofexpinlastcompany(String value);
    public void realmSet$shift(String value);
    public void realmSet$shift_name(String value);
    public void realmSet$usertype(String value);
    public void realmSet$address(String value);
    public void realmSet$city(String value);
    public void realmSet$state(String value);
    public void realmSet$active(String value);
    public void realmSet$quali(String value);
    public void realmSet$medium(String value);
    public void realmSet$pantry(String value);
    public void realmSet$classdiv(String value);
    public void realmSet$bloodgroup(String value);
    public void realmSet$grno(String value);
    public void realmSet$branch(String value);
    public void realmSet$department(String value);
    public void realmSet$dateofjoining(String value);
    public void realmSet$reportinghead(String value);
    public void realmSet$intrachatstatus(String value);
    public void realmSet$setpwd(String value);
    public void realmSet$forteorexpetise(String value);
    public void realmSet$languageknown(String value);
    public void realmSet$certficiations(String value);
    public void realmSet$nationality(String value);
    public void realmSet$twostepverification(String value);
    public void realmSet$maritalstatus(String value);
    public void realmSet$fcmtoken(String value);
    public void realmSet$fcmiostoken(String value);
    public void realmSet$studentid(String value);
    public void realmSet$activationcode(String value);
    /**
     * datetime is written as plain text with no date type behind it. The setter accepts any
     * string, and ordering records by this column compares characters, not times.
     */
    public void realmSet$datetime(String value);
    public void realmSet$chatuid(String value);
    public void realmSet$chatpassword(String value);
    public void realmSet$chatuserid(String value);
    public void realmSet$chatemailid(String value);
    public void realmSet$accommodation(String value);
    public void realmSet$carfacility(String value);
    public void realmSet$electionidno(String value);
    public void realmSet$drivinglicenseno(String value);
    public void realmSet$bankname(String value);
    public void realmSet$bankbranch(String value);
    public void realmSet$bankaccountno(String value);
    public void realmSet$pfno(String value);
    public void realmSet$visaissued(String value);
    public void realmSet$visaapplied(String value);
    public void realmSet$visaexpirydate(String value);
    public void realmSet$passportissuedate(String value);
    public void realmSet$passportissuedat(String value);
    public void realmSet$passportno(String value);
    public void realmSet$passportexpirydate(String value);
    public void realmSet$pic(String value);
    public void realmSet$featureid(String value);
    public void realmSet$ans1(String value);
    public void realmSet$ans2(String value);
    public void realmSet$ans3(String value);
    public void realmSet$sq1(String value);
    public void realmSet$sq2(String value);
    public void realmSet$sq3(String value);
    public void realmSet$fpvalue(String value);
    public void realmSet$fpverified(String value);
    public void realmSet$fpappliedon(String value);
    public void realmSet$email(String value);
    public void realmSet$aadharno(String value);
    public void realmSet$fcmwebtoken(String value);
    public void realmSet$dateofbirth(String value);
    public void realmSet$placeofbirth(String value);
    public void realmSet$officialemailid(String value);
    public void realmSet$personalemailid(String value);
    public void realmSet$personalmobileno(String value);
    public void realmSet$officiallandlineno(String value);
    public void realmSet$officialcampuscontactno(String value);
    public void realmSet$homelandline(String value);
    public void realmSet$mothertongue(String value);
    public void realmSet$fatherdob(String value);
    public void realmSet$motherdob(String value);
    public void realmSet$spousedob(String value);
    public void realmSet$child1name(String value);
    public void realmSet$child1dob(String value);
    public void realmSet$child1gender(String value);
    public void realmSet$child2name(String value);
    public void realmSet$child2dob(String value);
    public void realmSet$child2gender(String value);
    public void realmSet$religion(String value);
    public void realmSet$lastdayofworking(String value);
    public void realmSet$behaviourduringnoticeperiod(String value);
    public void realmSet$promoteddesigntion(String value);
    public void realmSet$dateofpromotion(String value);
    public void realmSet$dateofresignation(String value);
    public void realmSet$dateofresignationacceptance(String value);
    public void realmSet$dateofrelieving(String value);
    public void realmSet$dateofconfirmation(String value);
    public void realmSet$noticeperiodf(String value);
    public void realmSet$noticeperiodt(String value);
    public void realmSet$dateofannicersary(String value);
    public void realmSet$remarks(String value);
    public void realmSet$acoomodationdetails(String value);
    public void realmSet$loans(String value);
    public void realmSet$empResCountry(String value);
    public void realmSet$daycare(String value);
    public void realmSet$nodaycare(String value);
    public void realmSet$daycareNote(String value);
    public void realmSet$fab(String value);
    public void realmSet$hrmsTags(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$mostusefeature(String value);
    public void realmSet$foodHabitat(String value);
    public void realmSet$childfeeswaiver(String value);
    public void realmSet$noofchild(String value);
    public void realmSet$noofchildfeeswaiver(String value);
    public void realmSet$barcode(String value);
    public void realmSet$board(String value);
    public void realmSet$joiningdate(String value);
    public void realmSet$mobile(String value);
    public void realmSet$panno(String value);
    public void realmSet$qualification(String value);
    public void realmSet$rfid(String value);
    public void realmSet$specialization(String value);
    public void realmSet$teachingstaff(String value);
    /**
     * transport closes the setter block just as it closes the getter block. A column added to the
     * model needs a getter appended to the first block and a setter appended to the second, at
     * matching positions, to keep the n-th pairing intact.
     */
    public void realmSet$transport(String value);
}
