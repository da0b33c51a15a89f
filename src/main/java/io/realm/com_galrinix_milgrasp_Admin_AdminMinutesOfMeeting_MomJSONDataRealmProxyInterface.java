/*
 * Declares the accessors Realm uses for one stored record type: each realmGet$/realmSet$ pair
 * reads or writes a single property named by the text after the dollar sign. Every property here
 * is a String, so dates, the ticket number and the status are all held as text, and any parsing,
 * comparison or validation has to happen in the callers.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomJSONDataRealmProxyInterface {
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$branch();
    public void realmSet$branch(String value);
    public String realmGet$assigneduser();
    public void realmSet$assigneduser(String value);
    public String realmGet$fromuser();
    public void realmSet$fromuser(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$academicyear();
    public void realmSet$academicyear(String value);
    public String realmGet$assignedusername();
    public void realmSet$assignedusername(String value);
    /**
     * date, datetime, fdate, approxdate and completeDate are declared as separate properties, each
     * with its own setter, so code that changes a record's date must write every one of them that
     * readers rely on.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    public String realmGet$department();
    public void realmSet$department(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$fdate();
    public void realmSet$fdate(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$fromusername();
    public void realmSet$fromusername(String value);
    public String realmGet$approxdate();
    public void realmSet$approxdate(String value);
    public String realmGet$ticketno();
    public void realmSet$ticketno(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$complainSource();
    public void realmSet$complainSource(String value);
    public String realmGet$complainType();
    public void realmSet$complainType(String value);
    public String realmGet$completeDate();
    public void realmSet$completeDate(String value);
}
