/*
 * Declares the Realm accessors for a full security visit record, one property per
 * realmGet$/realmSet$ pair. Nearly all properties are Strings, including readings such as
 * temprature and oximeter and every date field, so numeric checks and date comparisons need
 * parsing first. It holds every property of the AdminSecurityData visitor interface and adds many
 * more. In the visitor interface rid is a String, while here it is a long.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSecurity_AdminSecurityAllDataRealmProxyInterface {
    public String realmGet$visitid();
    public void realmSet$visitid(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$vehicle();
    public void realmSet$vehicle(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$visitorid();
    public void realmSet$visitorid(String value);
    public String realmGet$usertype();
    public void realmSet$usertype(String value);
    public String realmGet$concern();
    public void realmSet$concern(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$companion();
    public void realmSet$companion(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$userpic();
    public void realmSet$userpic(String value);
    public String realmGet$to_meet_signature();
    public void realmSet$to_meet_signature(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * todate, from_date, periodic_date, date, datetime and fdate are separate text properties.
     * Nothing here keeps from_date before todate, so range checks fall to the callers.
     */
    public String realmGet$todate();
    public void realmSet$todate(String value);
    public String realmGet$temprature();
    public void realmSet$temprature(String value);
    public String realmGet$from_date();
    public void realmSet$from_date(String value);
    /**
     * check is the only int in this interface. As a primitive it cannot be null, so an unset value
     * reads as 0, and callers cannot tell that apart from an explicit 0.
     */
    public int realmGet$check();
    public void realmSet$check(int value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$rfid();
    public void realmSet$rfid(String value);
    public String realmGet$to_meet_staff();
    public void realmSet$to_meet_staff(String value);
    public String realmGet$oximeter();
    public void realmSet$oximeter(String value);
    public String realmGet$to_meet_student();
    public void realmSet$to_meet_student(String value);
    /**
     * rid is a primitive long here, so it cannot hold null and reads 0 when unset. The visitor
     * interface stores rid as a String, so copying needs Long.parseLong or String.valueOf, and a
     * non-numeric String makes Long.parseLong throw NumberFormatException.
     */
    public long realmGet$rid();
    public void realmSet$rid(long value);
    public String realmGet$OTP_NO();
    public void realmSet$OTP_NO(String value);
    public String realmGet$academicyear();
    public void realmSet$academicyear(String value);
    public String realmGet$branch();
    public void realmSet$branch(String value);
    public String realmGet$carryingBags();
    public void realmSet$carryingBags(String value);
    public String realmGet$checkIn();
    public void realmSet$checkIn(String value);
    public String realmGet$checkOut();
    public void realmSet$checkOut(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    public String realmGet$depositedBags();
    public void realmSet$depositedBags(String value);
    public String realmGet$fdate();
    public void realmSet$fdate(String value);
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$periodic_date();
    public void realmSet$periodic_date(String value);
    public String realmGet$toMeet();
    public void realmSet$toMeet(String value);
    public String realmGet$toMeetNote();
    public void realmSet$toMeetNote(String value);
    public String realmGet$tomeetfor();
    public void realmSet$tomeetfor(String value);
}
