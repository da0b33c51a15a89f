/*
 * Declares the Realm accessors for an email record, with every property a String, including counts
 * such as totaluser and markers such as delete and editstarted, which must be compared as text.
 * Several names pair up without being linked: mail_body and mailbody, email and emailid, username
 * and barcodeorusername each have their own setter. A caller must therefore write every one of
 * them that readers use.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$editstarted();
    public void realmSet$editstarted(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$draft_name();
    public void realmSet$draft_name(String value);
    /**
     * cc, like bcc below, is a single String rather than a list, so several addresses have to be
     * joined into one value and split again on reading.
     */
    public String realmGet$cc();
    public void realmSet$cc(String value);
    /**
     * delete is allowed as a property name because it is not a Java keyword; realmGet$delete is an
     * ordinary accessor and does not remove the record.
     */
    public String realmGet$delete();
    public void realmSet$delete(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    public String realmGet$approvalstatus();
    public void realmSet$approvalstatus(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$intable();
    public void realmSet$intable(String value);
    /**
     * mail_body and the later mailbody are spelled differently and are separate properties, so a
     * query or mapping must use the exact spelling it means.
     */
    public String realmGet$mail_body();
    public void realmSet$mail_body(String value);
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$branch();
    public void realmSet$branch(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$usertype();
    public void realmSet$usertype(String value);
    public String realmGet$mailbody();
    public void realmSet$mailbody(String value);
    public String realmGet$emailid();
    public void realmSet$emailid(String value);
    public String realmGet$hashvalue();
    public void realmSet$hashvalue(String value);
    public String realmGet$classordesg();
    public void realmSet$classordesg(String value);
    public String realmGet$fdate();
    public void realmSet$fdate(String value);
    public String realmGet$showto();
    public void realmSet$showto(String value);
    public String realmGet$s_pic();
    public void realmSet$s_pic(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$barcodeorusername();
    public void realmSet$barcodeorusername(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$columnname();
    public void realmSet$columnname(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$totaluser();
    public void realmSet$totaluser(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$bcc();
    public void realmSet$bcc(String value);
    public String realmGet$featureShortCode();
    public void realmSet$featureShortCode(String value);
    public String realmGet$toSendData();
    public void realmSet$toSendData(String value);
}
