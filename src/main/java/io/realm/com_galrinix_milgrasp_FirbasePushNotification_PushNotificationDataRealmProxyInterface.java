/*
 * Declares the accessor contract for a stored push-notification record: 24 getters and 24 setters,
 * named realmGet$ and realmSet$ plus a field name, each getter paired with one setter for the same
 * field. Every field is a String, including timestamp, date and isread, so any parsing or flag
 * check happens in the code that calls these accessors.
 */
package io.realm;

public interface com_galrinix_milgrasp_FirbasePushNotification_PushNotificationDataRealmProxyInterface {
    /**
     * The getters come first and the setters follow in the same field order, so adding a field
     * means adding one line to each block to keep the pairs matched.
     */
    public String realmGet$rid();
    public String realmGet$androidlink();
    public String realmGet$body();
    public String realmGet$icon();
    public String realmGet$id();
    public String realmGet$sound();
    public String realmGet$title();
    public String realmGet$timestamp();
    public String realmGet$from();
    public String realmGet$image();
    public String realmGet$clickaction();
    public String realmGet$featuretype();
    public String realmGet$featureaction();
    public String realmGet$featureid();
    public String realmGet$longmessage();
    public String realmGet$date();
    public String realmGet$userpic();
    public String realmGet$notificationid();
    public String realmGet$interval();
    public String realmGet$user();
    public String realmGet$message();
    public String realmGet$users();
    public String realmGet$mobileicon();
    /**
     * isread is a String, so read state is compared as text, and the type admits null rather than
     * defaulting to false.
     */
    public String realmGet$isread();
    public void realmSet$rid(String value);
    public void realmSet$androidlink(String value);
    public void realmSet$body(String value);
    public void realmSet$icon(String value);
    public void realmSet$id(String value);
    public void realmSet$sound(String value);
    public void realmSet$title(String value);
    public void realmSet$timestamp(String value);
    public void realmSet$from(String value);
    public void realmSet$image(String value);
    public void realmSet$clickaction(String value);
    public void realmSet$featuretype(String value);
    public void realmSet$featureaction(String value);
    public void realmSet$featureid(String value);
    public void realmSet$longmessage(String value);
    public void realmSet$date(String value);
    public void realmSet$userpic(String value);
    public void realmSet$notificationid(String value);
    public void realmSet$interval(String value);
    public void realmSet$user(String value);
    public void realmSet$message(String value);
    public void realmSet$users(String value);
    public void realmSet$mobileicon(String value);
    public void realmSet$isread(String value);
}
