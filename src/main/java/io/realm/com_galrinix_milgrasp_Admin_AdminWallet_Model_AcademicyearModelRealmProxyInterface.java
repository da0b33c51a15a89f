/*
 * Declares the Realm proxy accessors for an academic year record with its start and end, plus
 * active, approval, visibility and deletion properties, all ten held as Strings with matching
 * getters and setters.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxyInterface {
    public String realmGet$academicyear();
    public String realmGet$active();
    public String realmGet$approvalstatus();
    /**
     * delete is only a String property, so setting it changes the stored value and does not remove
     * the object.
     */
    public String realmGet$delete();
    public String realmGet$end();
    public String realmGet$id();
    public String realmGet$pastandpresent();
    public String realmGet$rid();
    public String realmGet$showto();
    public String realmGet$start();
    public void realmSet$academicyear(String value);
    public void realmSet$active(String value);
    public void realmSet$approvalstatus(String value);
    public void realmSet$delete(String value);
    public void realmSet$end(String value);
    public void realmSet$id(String value);
    public void realmSet$pastandpresent(String value);
    public void realmSet$rid(String value);
    public void realmSet$showto(String value);
    public void realmSet$start(String value);
}
