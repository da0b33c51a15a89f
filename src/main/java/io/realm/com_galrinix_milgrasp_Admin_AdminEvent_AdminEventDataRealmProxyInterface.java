/*
 * Lists Realm's read and write accessors for each persisted field of an event record. The record
 * carries the event's schedule, audience, permission-request details, approval outcome and
 * reactions. Realm sends field access on the model through these methods. On a managed event,
 * reads come from the stored row and every setter needs an open write transaction, while an
 * unmanaged event keeps its values in plain memory.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxyInterface {
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    /**
     * image and pic are separate fields, so setting one leaves the other unchanged.
     */
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$fromdate();
    public void realmSet$fromdate(String value);
    public String realmGet$todate();
    public void realmSet$todate(String value);
    public String realmGet$usertype();
    public void realmSet$usertype(String value);
    public String realmGet$activity();
    public void realmSet$activity(String value);
    public String realmGet$loginfrom();
    public void realmSet$loginfrom(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$feature();
    public void realmSet$feature(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    /**
     * intrested and notintrested are strings, and each accessor name must match its field name
     * exactly, so neither side can be renamed alone.
     */
    public String realmGet$intrested();
    public void realmSet$intrested(String value);
    public String realmGet$notintrested();
    public void realmSet$notintrested(String value);
    public String realmGet$showto();
    public void realmSet$showto(String value);
    public String realmGet$purpose();
    public void realmSet$purpose(String value);
    public String realmGet$prequired();
    public void realmSet$prequired(String value);
    public String realmGet$neededby();
    public void realmSet$neededby(String value);
    public String realmGet$pdeadline();
    public void realmSet$pdeadline(String value);
    public String realmGet$parent();
    public void realmSet$parent(String value);
    public String realmGet$student();
    public void realmSet$student(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$staff();
    public void realmSet$staff(String value);
    public String realmGet$forclass();
    public void realmSet$forclass(String value);
    /**
     * class_ puts the underscore at the end, unlike _class in the other models, because class is a
     * reserved word; code that copies between models has to map the two names.
     */
    public String realmGet$class_();
    public void realmSet$class_(String value);
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$featureaction();
    public void realmSet$featureaction(String value);
    /**
     * Approval is spread over approvalstatus, approval and the two reason fields, all strings;
     * nothing here ties them together, so a writer must keep them consistent.
     */
    public String realmGet$approvalstatus();
    public void realmSet$approvalstatus(String value);
    public String realmGet$youliked();
    public void realmSet$youliked(String value);
    public String realmGet$youdisliked();
    public void realmSet$youdisliked(String value);
    /**
     * likecount and dislike are text, so totals must be parsed before any arithmetic.
     */
    public String realmGet$likecount();
    public void realmSet$likecount(String value);
    public String realmGet$dislike();
    public void realmSet$dislike(String value);
    public String realmGet$approval();
    public void realmSet$approval(String value);
    public String realmGet$approvedreason();
    public void realmSet$approvedreason(String value);
    public String realmGet$rejectedreason();
    public void realmSet$rejectedreason(String value);
}
