/*
 * Realm accessors for one fee line of a student in a class. id and amount are boxed Integer, so
 * either can be null, while totalassignfee is text and must be parsed before it can be compared
 * with amount.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface {
    public String realmGet$_class();
    public void realmSet$_class(String value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Integer realmGet$amount();
    public void realmSet$amount(Integer value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$studentbarcode();
    public void realmSet$studentbarcode(String value);
    public String realmGet$totalassignfee();
    public void realmSet$totalassignfee(String value);
}
