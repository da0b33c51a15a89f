/*
 * Declares the Realm accessor contract for a holiday record: 14 String columns, each with a
 * realmGet$ method and, in the same order, a realmSet$ method. Here rid is a String rather than
 * the long used in the employee JSON record. The date columns fromdate, todate, fromdate1, todate1
 * and trimmeddate are text, so comparing them orders by characters, not by date.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxyInterface {
    public String realmGet$user();
    public String realmGet$id();
    public String realmGet$rid();
    public String realmGet$trimmeddate();
    public String realmGet$fromdate();
    public String realmGet$todate();
    public String realmGet$title();
    public String realmGet$description();
    public String realmGet$holidayfor();
    public String realmGet$classordesignation();
    public String realmGet$fromdate1();
    public String realmGet$todate1();
    public String realmGet$ip();
    public String realmGet$datetime();
    public void realmSet$user(String value);
    public void realmSet$id(String value);
    public void realmSet$rid(String value);
    public void realmSet$trimmeddate(String value);
    public void realmSet$fromdate(String value);
    public void realmSet$todate(String value);
    public void realmSet$title(String value);
    public void realmSet$description(String value);
    public void realmSet$holidayfor(String value);
    public void realmSet$classordesignation(String value);
    public void realmSet$fromdate1(String value);
    public void realmSet$todate1(String value);
    public void realmSet$ip(String value);
    public void realmSet$datetime(String value);
}
