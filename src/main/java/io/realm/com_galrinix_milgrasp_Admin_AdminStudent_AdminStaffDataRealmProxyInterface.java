/*
 * Declares the accessor contract for a large stored staff record, where every field is a String
 * with a realmGet$ getter that returns the current value and a realmSet$ setter that replaces it.
 * Realm model classes and their proxies implement this interface, so reads and writes of each
 * field pass through these methods and, on a managed object, through the database. Because every
 * column is text, nothing enforces a type, format or range for dates, numbers, flags or codes, and
 * callers parse and check values themselves. Each pair maps to one stored column, so editing this
 * list changes the schema.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminStudent_AdminStaffDataRealmProxyInterface {
    /**
     * On a managed object, realmSet$ calls are allowed only inside a Realm write transaction. The
     * object may be touched only from the thread whose Realm instance owns it.
     */
    String realmGet$rid();
    void realmSet$rid(String rid);
    String realmGet$username();
    void realmSet$username(String username);
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$ip();
    void realmSet$ip(String ip);
    String realmGet$department();
    void realmSet$department(String department);
    String realmGet$firstname();
    void realmSet$firstname(String firstname);
    String realmGet$lastname();
    void realmSet$lastname(String lastname);
    String realmGet$pic();
    void realmSet$pic(String pic);
    String realmGet$designation();
    void realmSet$designation(String designation);
    String realmGet$branch();
    void realmSet$branch(String branch);
    String realmGet$academicyear();
    void realmSet$academicyear(String academicyear);
    String realmGet$usertype();
    void realmSet$usertype(String usertype);
    String realmGet$datetime();
    void realmSet$datetime(String datetime);
    /**
     * rid and id are separate columns with no link enforced here, so changing one leaves the other
     * as it was.
     */
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$barcode();
    void realmSet$barcode(String barcode);
    String realmGet$splusr();
    void realmSet$splusr(String splusr);
    /**
     * active is a String rather than a boolean, so callers, not the type, decide which values it
     * accepts and how null is handled.
     */
    String realmGet$active();
    void realmSet$active(String active);
    /**
     * Both methods use the name adminssionno exactly as spelled. Renaming it here alone breaks
     * every implementing class, since each must declare methods with matching names.
     */
    String realmGet$adminssionno();
    void realmSet$adminssionno(String adminssionno);
    String realmGet$rollno();
    void realmSet$rollno(String rollno);
    String realmGet$grno();
    void realmSet$grno(String grno);
    String realmGet$examseatno();
    void realmSet$examseatno(String examseatno);
    String realmGet$enrollmentno();
    void realmSet$enrollmentno(String enrollmentno);
    String realmGet$email();
    void realmSet$email(String email);
    String realmGet$phone();
    void realmSet$phone(String phone);
    String realmGet$mobile1();
    void realmSet$mobile1(String mobile1);
    /**
     * birthdate and the other date-like fields are plain text, so comparing or sorting them
     * depends on whatever format the writers use.
     */
    String realmGet$birthdate();
    void realmSet$birthdate(String birthdate);
    String realmGet$bloodgroup();
    void realmSet$bloodgroup(String bloodgroup);
    String realmGet$gender();
    void realmSet$gender(String gender);
    String realmGet$category();
    void realmSet$category(String category);
    /**
     * The per and res address groups are each four separate text columns, so updating one address
     * takes four setter calls.
     */
    String realmGet$perAdd();
    void realmSet$perAdd(String perAdd);
    String realmGet$perCity();
    void realmSet$perCity(String perCity);
    String realmGet$perState();
    void realmSet$perState(String perState);
    String realmGet$perPin();
    void realmSet$perPin(String perPin);
    String realmGet$resAdd();
    void realmSet$resAdd(String resAdd);
    String realmGet$resCity();
    void realmSet$resCity(String resCity);
    String realmGet$resState();
    void realmSet$resState(String resState);
    String realmGet$resPin();
    void realmSet$resPin(String resPin);
    String realmGet$feature();
    void realmSet$feature(String feature);
    String realmGet$joiningdate();
    void realmSet$joiningdate(String joiningdate);
    String realmGet$featureid();
    void realmSet$featureid(String featureid);
    /**
     * The leading underscore keeps the accessor names legal Java, since class is a reserved word.
     */
    String realmGet$_class();
    void realmSet$_class(String _class);
    String realmGet$sThumb();
    void realmSet$sThumb(String sThumb);
    String realmGet$middlename();
    void realmSet$middlename(String middlename);
    String realmGet$accountno();
    void realmSet$accountno(String accountno);
    /**
     * fees, workingdays and presentdays are text, so arithmetic on them needs parsing that handles
     * null and non-numeric strings.
     */
    String realmGet$fees();
    void realmSet$fees(String fees);
    String realmGet$workingdays();
    void realmSet$workingdays(String workingdays);
    String realmGet$presentdays();
    void realmSet$presentdays(String presentdays);
    /**
     * fAnnualincome is text like its m and g counterparts further down, so figures must be parsed
     * before any comparison.
     */
    String realmGet$fAnnualincome();
    void realmSet$fAnnualincome(String fAnnualincome);
    String realmGet$feesCategory();
    void realmSet$feesCategory(String feesCategory);
    /**
     * fSign, mSign, gSign and sSign are text columns like pic and the other image-named fields.
     * This interface does not fix what their strings hold.
     */
    String realmGet$fSign();
    void realmSet$fSign(String fSign);
    String realmGet$reasonschoolleaving();
    void realmSet$reasonschoolleaving(String reasonschoolleaving);
    String realmGet$fQualification();
    void realmSet$fQualification(String fQualification);
    String realmGet$fathername();
    void realmSet$fathername(String fathername);
    String realmGet$medium();
    void realmSet$medium(String medium);
    String realmGet$fBirthdate();
    void realmSet$fBirthdate(String fBirthdate);
    String realmGet$group();
    void realmSet$group(String group);
    String realmGet$fPic();
    void realmSet$fPic(String fPic);
    String realmGet$bus();
    void realmSet$bus(String bus);
    String realmGet$mSign();
    void realmSet$mSign(String mSign);
    String realmGet$feesprofile();
    void realmSet$feesprofile(String feesprofile);
    String realmGet$mQualification();
    void realmSet$mQualification(String mQualification);
    String realmGet$mAnnualincome();
    void realmSet$mAnnualincome(String mAnnualincome);
    String realmGet$mOccupation();
    void realmSet$mOccupation(String mOccupation);
    String realmGet$mPic();
    void realmSet$mPic(String mPic);
    String realmGet$hostel();
    void realmSet$hostel(String hostel);
    String realmGet$mBirthdate();
    void realmSet$mBirthdate(String mBirthdate);
    String realmGet$libraryno();
    void realmSet$libraryno(String libraryno);
    String realmGet$mMobile();
    void realmSet$mMobile(String mMobile);
    String realmGet$mName();
    void realmSet$mName(String mName);
    String realmGet$feesdefault();
    void realmSet$feesdefault(String feesdefault);
    String realmGet$employeecode();
    void realmSet$employeecode(String employeecode);
    /**
     * bankname, accountno and ifsccode are plain text like every other field, with no format check
     * at this level.
     */
    String realmGet$bankname();
    void realmSet$bankname(String bankname);
    String realmGet$mMobile2();
    void realmSet$mMobile2(String mMobile2);
    String realmGet$fEmail();
    void realmSet$fEmail(String fEmail);
    String realmGet$mOccupationadd();
    void realmSet$mOccupationadd(String mOccupationadd);
    String realmGet$fMobile2();
    void realmSet$fMobile2(String fMobile2);
    String realmGet$mOraganization();
    void realmSet$mOraganization(String mOraganization);
    String realmGet$mEmail();
    void realmSet$mEmail(String mEmail);
    String realmGet$ifsccode();
    void realmSet$ifsccode(String ifsccode);
    String realmGet$totalgained();
    void realmSet$totalgained(String totalgained);
    String realmGet$mOfficeno();
    void realmSet$mOfficeno(String mOfficeno);
    String realmGet$mDesignation();
    void realmSet$mDesignation(String mDesignation);
    String realmGet$admissiondate();
    void realmSet$admissiondate(String admissiondate);
    String realmGet$preclass();
    void realmSet$preclass(String preclass);
    String realmGet$caste();
    void realmSet$caste(String caste);
    String realmGet$subcaste();
    void realmSet$subcaste(String subcaste);
    /**
     * percentage, totalmarks and totalgained are text, so any numeric meaning or range has to be
     * checked where they are read.
     */
    String realmGet$percentage();
    void realmSet$percentage(String percentage);
    String realmGet$board();
    void realmSet$board(String board);
    String realmGet$previousboard();
    void realmSet$previousboard(String previousboard);
    /**
     * gMobile, gMobile2, mMobile2 and fMobile2 are columns separate from mobile1 and phone, and
     * setting one does not copy into the others.
     */
    String realmGet$gMobile();
    void realmSet$gMobile(String gMobile);
    String realmGet$studentusername();
    void realmSet$studentusername(String studentusername);
    String realmGet$birthplace();
    void realmSet$birthplace(String birthplace);
    /**
     * heightft and weightft are both text, and this contract enforces no unit or numeric range.
     */
    String realmGet$heightft();
    void realmSet$heightft(String heightft);
    String realmGet$weightft();
    void realmSet$weightft(String weightft);
    String realmGet$totalmarks();
    void realmSet$totalmarks(String totalmarks);
    String realmGet$gOfficeno();
    void realmSet$gOfficeno(String gOfficeno);
    String realmGet$religion();
    void realmSet$religion(String religion);
    String realmGet$allergies();
    void realmSet$allergies(String allergies);
    String realmGet$allergiesdetails();
    void realmSet$allergiesdetails(String allergiesdetails);
    String realmGet$lefteyepower();
    void realmSet$lefteyepower(String lefteyepower);
    String realmGet$righteyepower();
    void realmSet$righteyepower(String righteyepower);
    /**
     * aadhaarno and aadhaarseeding are stored as text with no checks here, so any validation of
     * their content belongs to callers.
     */
    String realmGet$aadhaarno();
    void realmSet$aadhaarno(String aadhaarno);
    String realmGet$aadhaarseeding();
    void realmSet$aadhaarseeding(String aadhaarseeding);
    String realmGet$fMobile();
    void realmSet$fMobile(String fMobile);
    String realmGet$officialcampuscontactno();
    void realmSet$officialcampuscontactno(String officialcampuscontactno);
    /**
     * teachingstaff is text rather than a boolean, so the code that reads it decides which strings
     * count as true.
     */
    String realmGet$teachingstaff();
    void realmSet$teachingstaff(String teachingstaff);
    String realmGet$fOccupation();
    void realmSet$fOccupation(String fOccupation);
    String realmGet$fDesignation();
    void realmSet$fDesignation(String fDesignation);
    /**
     * notes, othernotes, contactnotes and educationnotes are four independent free-text columns.
     */
    String realmGet$notes();
    void realmSet$notes(String notes);
    String realmGet$mothertongue();
    void realmSet$mothertongue(String mothertongue);
    String realmGet$gName();
    void realmSet$gName(String gName);
    String realmGet$gSign();
    void realmSet$gSign(String gSign);
    String realmGet$sPic();
    void realmSet$sPic(String sPic);
    String realmGet$fOccupationadd();
    void realmSet$fOccupationadd(String fOccupationadd);
    String realmGet$fOfficeno();
    void realmSet$fOfficeno(String fOfficeno);
    String realmGet$sSign();
    void realmSet$sSign(String sSign);
    String realmGet$fOraganization();
    void realmSet$fOraganization(String fOraganization);
    String realmGet$othernotes();
    void realmSet$othernotes(String othernotes);
    String realmGet$familydrname();
    void realmSet$familydrname(String familydrname);
    String realmGet$foodHabits();
    void realmSet$foodHabits(String foodHabits);
    String realmGet$pantry();
    void realmSet$pantry(String pantry);
    String realmGet$contactnotes();
    void realmSet$contactnotes(String contactnotes);
    String realmGet$familydrno();
    void realmSet$familydrno(String familydrno);
    String realmGet$gAddress();
    void realmSet$gAddress(String gAddress);
    String realmGet$educationnotes();
    void realmSet$educationnotes(String educationnotes);
    String realmGet$gAnnualincome();
    void realmSet$gAnnualincome(String gAnnualincome);
    String realmGet$gBirthdate();
    void realmSet$gBirthdate(String gBirthdate);
    String realmGet$gOccupationadd();
    void realmSet$gOccupationadd(String gOccupationadd);
    String realmGet$gDesignation();
    void realmSet$gDesignation(String gDesignation);
    String realmGet$gEmail();
    void realmSet$gEmail(String gEmail);
    String realmGet$gQualification();
    void realmSet$gQualification(String gQualification);
    String realmGet$gOraganization();
    void realmSet$gOraganization(String gOraganization);
    String realmGet$gOccupation();
    void realmSet$gOccupation(String gOccupation);
    /**
     * gPic and gMobile2 close the list of pairs. A new field needs both a realmGet$ and a
     * realmSet$ declared here and in every implementing class.
     */
    String realmGet$gPic();
    void realmSet$gPic(String gPic);
    String realmGet$gMobile2();
    void realmSet$gMobile2(String gMobile2);
}
