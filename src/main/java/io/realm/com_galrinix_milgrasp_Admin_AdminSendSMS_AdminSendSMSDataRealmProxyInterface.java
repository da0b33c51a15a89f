/*
 * Declares the accessor contract for a stored send-SMS record, with one realmGet$ getter and one
 * realmSet$ setter per field, all typed String. Realm model classes and their proxies implement
 * interfaces like this, so each field is read and written through these methods rather than
 * directly. Adding, removing or renaming a pair changes the persisted schema, and Realm accepts
 * that only with a matching schema version and migration.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxyInterface {
    /**
     * Each setter takes the same type its getter returns. On a managed object, Realm allows
     * realmSet$ calls only inside a write transaction.
     */
    String realmGet$rid();
    void realmSet$rid(String rid);
    String realmGet$msgid();
    void realmSet$msgid(String msgid);
    String realmGet$jobid();
    void realmSet$jobid(String jobid);
    String realmGet$datetime();
    void realmSet$datetime(String datetime);
    String realmGet$barcodeorusername();
    void realmSet$barcodeorusername(String barcodeorusername);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$mobile();
    void realmSet$mobile(String mobile);
    String realmGet$branch();
    void realmSet$branch(String branch);
    String realmGet$academicyear();
    void realmSet$academicyear(String academicyear);
    String realmGet$smsprofilename();
    void realmSet$smsprofilename(String smsprofilename);
    String realmGet$smsclass();
    void realmSet$smsclass(String smsclass);
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$username();
    void realmSet$username(String username);
    String realmGet$classordesg();
    void realmSet$classordesg(String classordesg);
    String realmGet$usertype();
    void realmSet$usertype(String usertype);
    String realmGet$message();
    void realmSet$message(String message);
    String realmGet$fdate();
    void realmSet$fdate(String fdate);
    String realmGet$approved();
    void realmSet$approved(String approved);
    String realmGet$ip();
    void realmSet$ip(String ip);
    String realmGet$delivery_status();
    void realmSet$delivery_status(String delivery_status);
    String realmGet$showto();
    void realmSet$showto(String showto);
    String realmGet$delete();
    void realmSet$delete(String delete);
    String realmGet$approvalstatus();
    void realmSet$approvalstatus(String approvalstatus);
    /**
     * totaluser is text like every other field here. A caller doing arithmetic with it must parse
     * it and cope with null or non-numeric values.
     */
    String realmGet$totaluser();
    void realmSet$totaluser(String totaluser);
    String realmGet$draft_name();
    void realmSet$draft_name(String draft_name);
    String realmGet$featureid();
    void realmSet$featureid(String featureid);
}
