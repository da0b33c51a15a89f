/*
 * Declares a getter and setter for each of twenty-one persisted String fields, implemented by
 * Realm's proxy so that calls on a managed object go straight to the stored row. Because every
 * field is a String, any number, date or flag carried here must be parsed by the caller.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWorksheet_WorksheetDataRealmProxyInterface {
    public String realmGet$rid();
    public String realmGet$classdiv();
    /**
     * isgroup is a String, so it must be compared as text and cannot serve as a boolean condition.
     */
    public String realmGet$isgroup();
    public String realmGet$approvalstatus();
    public String realmGet$pic();
    public String realmGet$status();
    public String realmGet$featureaction();
    public String realmGet$showto();
    public String realmGet$id();
    public String realmGet$groupName();
    public String realmGet$ip();
    public String realmGet$name();
    public String realmGet$usertype();
    public String realmGet$datetime();
    public String realmGet$neededby();
    public String realmGet$notesName();
    public String realmGet$pdfimg();
    public String realmGet$description();
    public String realmGet$subject();
    public String realmGet$user();
    public String realmGet$featureid();
    /**
     * On a managed object each setter must be called within a write transaction, or Realm throws
     * IllegalStateException; on an unmanaged object it only sets the field.
     */
    public void realmSet$rid(String value);
    public void realmSet$classdiv(String value);
    public void realmSet$isgroup(String value);
    public void realmSet$approvalstatus(String value);
    public void realmSet$pic(String value);
    public void realmSet$status(String value);
    public void realmSet$featureaction(String value);
    public void realmSet$showto(String value);
    public void realmSet$id(String value);
    public void realmSet$groupName(String value);
    public void realmSet$ip(String value);
    public void realmSet$name(String value);
    public void realmSet$usertype(String value);
    public void realmSet$datetime(String value);
    public void realmSet$neededby(String value);
    public void realmSet$notesName(String value);
    public void realmSet$pdfimg(String value);
    public void realmSet$description(String value);
    public void realmSet$subject(String value);
    public void realmSet$user(String value);
    public void realmSet$featureid(String value);
}
