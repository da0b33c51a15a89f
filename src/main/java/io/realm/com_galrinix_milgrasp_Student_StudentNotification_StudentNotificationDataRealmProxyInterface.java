/*
 * Lists the Realm accessors of the StudentNotificationData model: twenty getters and twenty
 * setters, one pair per persisted property, each setter taking the type its getter returns. Every
 * property is a String except rid, which is a primitive long.
 */
package io.realm;

public interface com_galrinix_milgrasp_Student_StudentNotification_StudentNotificationDataRealmProxyInterface {
    public String realmGet$androidlink();
    public String realmGet$body();
    public String realmGet$clickaction();
    public String realmGet$featureaction();
    public String realmGet$featuretype();
    public String realmGet$from();
    public String realmGet$icon();
    public String realmGet$id();
    public String realmGet$image();
    public String realmGet$interval();
    /**
     * isread is typed as String, not boolean, so nothing in this interface limits which text it
     * holds, and any true/false reading of it is left to callers.
     */
    public String realmGet$isread();
    public String realmGet$longmessage();
    public String realmGet$message();
    public String realmGet$mobileicon();
    /**
     * rid is the only non-String property here. As a primitive long it can never read back as
     * null, while every other accessor passes String references that may be null.
     */
    public long realmGet$rid();
    public String realmGet$sound();
    public String realmGet$timestamp();
    public String realmGet$title();
    public String realmGet$user();
    public String realmGet$users();
    public void realmSet$androidlink(String value);
    public void realmSet$body(String value);
    public void realmSet$clickaction(String value);
    public void realmSet$featureaction(String value);
    public void realmSet$featuretype(String value);
    public void realmSet$from(String value);
    public void realmSet$icon(String value);
    public void realmSet$id(String value);
    public void realmSet$image(String value);
    public void realmSet$interval(String value);
    public void realmSet$isread(String value);
    public void realmSet$longmessage(String value);
    public void realmSet$message(String value);
    public void realmSet$mobileicon(String value);
    /**
     * This setter takes a primitive long, so a boxed Long is unboxed before the call, and a null
     * Long throws NullPointerException.
     */
    public void realmSet$rid(long value);
    public void realmSet$sound(String value);
    public void realmSet$timestamp(String value);
    public void realmSet$title(String value);
    public void realmSet$user(String value);
    public void realmSet$users(String value);
}
