/*
 * Declares Realm's per-field getter and setter pairs for a feature-story post: author details,
 * content, image, audience, approval state and school context. Realm routes the model's field
 * reads and writes through these methods, so a managed story reflects the stored row and any
 * setter call has to happen inside a write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface {
    public String realmGet$_class();
    public void realmSet$_class(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$usertype();
    public void realmSet$usertype(String value);
    /**
     * Unlike the string rid in the calendar, discussion and event models, rid here is a primitive
     * long: it can never be null, and an unset value reads as 0.
     */
    public long realmGet$rid();
    public void realmSet$rid(long value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$showto();
    public void realmSet$showto(String value);
    public String realmGet$approvalstatus();
    public void realmSet$approvalstatus(String value);
    /**
     * name, firstname, lastname and studentname are separate fields, so a display name built from
     * one does not update the others.
     */
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$sPic();
    public void realmSet$sPic(String value);
    public String realmGet$branch();
    public void realmSet$branch(String value);
    public String realmGet$board();
    public void realmSet$board(String value);
    public String realmGet$medium();
    public void realmSet$medium(String value);
    public String realmGet$academicyear();
    public void realmSet$academicyear(String value);
    public String realmGet$studentname();
    public void realmSet$studentname(String value);
}
