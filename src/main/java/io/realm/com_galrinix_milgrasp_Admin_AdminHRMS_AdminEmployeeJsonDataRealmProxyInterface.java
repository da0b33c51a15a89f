/*
 * Declares the Realm accessor contract for the AdminEmployeeJsonData employee record: 100
 * realmGet$ methods followed by 100 realmSet$ methods, one pair per persisted column. Every column
 * is a String except rid, which is a primitive long. Many column names also appear in the
 * AdminEmployeeDetailsData accessors, but the two interfaces are separate types backed by separate
 * Realm tables. A value written through one is therefore not visible through the other unless code
 * copies it across.
 */
package io.realm;

/**
 * This record has rid, which the details record lacks. It lacks columns such as password,
 * authtoken, fcmtoken and the android and ios device columns. Code converting between the two
 * types has to handle each name that is present in only one of them.
 */
public interface com_galrinix_milgrasp_Admin_AdminHRMS_AdminEmployeeJsonDataRealmProxyInterface {
    /**
     * rid is the only long column, so it cannot hold null; a Java long field that is never
     * assigned reads as 0, and a caller that needs an absent marker must pick a number for it.
     * Because it is numeric, ordering by rid follows numeric order, so 9 comes before 10, unlike
     * the String ids.
     */
    public long realmGet$rid();
    /**
     * setpwd and datetime are kept as text. Because datetime is not a date type, sorting records
     * by it is a character comparison, and it only gives time order if every stored value uses the
     * same fixed-width layout.
     */
    public String realmGet$setpwd();
    public String realmGet$datetime();
    public String realmGet$id();
    public String realmGet$firstname();
    public String realmGet$middlename();
    public String realmGet$lastname();
    public String realmGet$fathername();
    public String realmGet$mothername();
    public String realmGet$spousename();
    public String realmGet$employeecode();
    public String realmGet$username();
    public String realmGet$appuser();
    public String realmGet$gender();
    public String realmGet$contactnumberemg();
    public String realmGet$contactpersonnameemg();
    public String realmGet$contactpersonrelation();
    public String realmGet$extraBankDetails();
    public String realmGet$currentaddress();
    public String realmGet$permanentaddress();
    public String realmGet$designation();
    public String realmGet$city();
    public String realmGet$state();
    public String realmGet$bloodgroup();
    public String realmGet$department();
    public String realmGet$dateofjoining();
    public String realmGet$reportinghead();
    public String realmGet$forteorexpetise();
    public String realmGet$languageknown();
    public String realmGet$certficiations();
    public String realmGet$nationality();
    public String realmGet$maritalstatus();
    public String realmGet$chatuid();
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
    public String realmGet$aadharno();
    /**
     * dateofbirth exists here, but the short dob column of the details record does not. The same
     * goes for joiningdate, which appears there alongside dateofjoining. Code copying from the
     * details record must decide which source column feeds each target.
     */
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
    public String realmGet$lastcompanyworkedin();
    public String realmGet$behaviourduringnoticeperiod();
    public String realmGet$promoteddesigntion();
    public String realmGet$dateofpromotion();
    public String realmGet$dateofresignation();
    public String realmGet$dateofresignationacceptance();
    public String realmGet$dateofrelieving();
    public String realmGet$dateofconfirmation();
    /**
     * noticeperiodf and noticeperiodt are independent, and no relation between them is enforced.
     * Any range check has to be done by the caller.
     */
    public String realmGet$noticeperiodf();
    public String realmGet$noticeperiodt();
    public String realmGet$dateofannicersary();
    public String realmGet$remarks();
    public String realmGet$acoomodationdetails();
    public String realmGet$loans();
    public String realmGet$nodaycare();
    public String realmGet$daycare();
    /**
     * totalworkexperience, totalyearsofexpinlastcompany, noofchild and noofchildfeeswaiver are
     * text, so arithmetic needs parsing. "7" and "3" give a difference of 4 only after
     * Integer.parseInt turns them into 7 and 3, and a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    public String realmGet$totalworkexperience();
    public String realmGet$totalyearsofexpinlastcompany();
    public String realmGet$academicyear();
    public String realmGet$childfeeswaiver();
    public String realmGet$noofchild();
    public String realmGet$noofchildfeeswaiver();
    public String realmGet$ip();
    public String realmGet$barcode();
    public String realmGet$branch();
    public String realmGet$name();
    public String realmGet$panno();
    public String realmGet$pic();
    public String realmGet$qualification();
    public String realmGet$specialization();
    public String realmGet$teachingstaff();
    /**
     * Setters follow in the same order as the getters, starting with the single long setter. On a
     * managed Realm object, each call needs an open write transaction on the owning thread, or
     * Realm throws IllegalStateException.
     */
    public void realmSet$rid(long value);
    public void realmSet$setpwd(String value);
    public void realmSet$datetime(String value);
    /**
     * id is a String column separate from rid. Nothing here keeps the two consistent, so setting
     * one does not derive or change the other.
     */
    public void realmSet$id(String value);
    public void realmSet$firstname(String value);
    public void realmSet$middlename(String value);
    public void realmSet$lastname(String value);
    public void realmSet$fathername(String value);
    public void realmSet$mothername(String value);
    public void realmSet$spousename(String value);
    public void realmSet$employeecode(String value);
    public void realmSet$username(String value);
    public void realmSet$appuser(String value);
    public void realmSet$gender(String value);
    public void realmSet$contactnumberemg(String value);
    public void realmSet$contactpersonnameemg(String value);
    public void realmSet$contactpersonrelation(String value);
    public void realmSet$extraBankDetails(String value);
    public void realmSet$currentaddress(String value);
    public void realmSet$permanentaddress(String value);
    public void realmSet$designation(String value);
    public void realmSet$city(String value);
    public void realmSet$state(String value);
    public void realmSet$bloodgroup(String value);
    public void realmSet$department(String value);
    public void realmSet$dateofjoining(String value);
    public void realmSet$reportinghead(String value);
    public void realmSet$forteorexpetise(String value);
    public void realmSet$languageknown(String value);
    public void realmSet$certficiations(String value);
    public void realmSet$nationality(String value);
    public void realmSet$maritalstatus(String value);
    public void realmSet$chatuid(String value);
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
    public void realmSet$aadharno(String value);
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
    public void realmSet$lastcompanyworkedin(String value);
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
    public void realmSet$nodaycare(String value);
    public void realmSet$daycare(String value);
    public void realmSet$totalworkexperience(String value);
    public void realmSet$totalyearsofexpinlastcompany(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$childfeeswaiver(String value);
    public void realmSet$noofchild(String value);
    public void realmSet$noofchildfeeswaiver(String value);
    /**
     * ip is a plain String with no format check in this contract, so an address of any form, or
     * any other text, is stored as given.
     */
    public void realmSet$ip(String value);
    public void realmSet$barcode(String value);
    public void realmSet$branch(String value);
    public void realmSet$name(String value);
    public void realmSet$panno(String value);
    public void realmSet$pic(String value);
    public void realmSet$qualification(String value);
    public void realmSet$specialization(String value);
    /**
     * teachingstaff ends the setter block as it ends the getter block, keeping both blocks at 100
     * entries with matching positions. A new column needs one entry appended to each block.
     */
    public void realmSet$teachingstaff(String value);
}
