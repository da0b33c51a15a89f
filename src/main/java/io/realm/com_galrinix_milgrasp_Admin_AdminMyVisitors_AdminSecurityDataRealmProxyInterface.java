/*
 * Declares the Realm accessors for a visitor entry: each pair gets or sets one String property,
 * including check-in and check-out times kept as text. Every property it declares also exists in
 * the AdminSecurityAllData interface. There, though, rid is a long rather than a String, so
 * copying between the two needs rid converted.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxyInterface {
    public String realmGet$visitid();
    public void realmSet$visitid(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$vehicle();
    public void realmSet$vehicle(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$visitorid();
    public void realmSet$visitorid(String value);
    public String realmGet$usertype();
    public void realmSet$usertype(String value);
    public String realmGet$concern();
    public void realmSet$concern(String value);
    public String realmGet$companion();
    public void realmSet$companion(String value);
    public String realmGet$to_meet_signature();
    public void realmSet$to_meet_signature(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$userpic();
    public void realmSet$userpic(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    /**
     * checkIn and checkOut are plain Strings; nothing in this contract marks a visit as open or
     * closed, so callers decide that from what these two hold.
     */
    public String realmGet$checkIn();
    public void realmSet$checkIn(String value);
    public String realmGet$checkOut();
    public void realmSet$checkOut(String value);

    public String realmGet$carryingBags();

    /**
     * Naming this parameter carryingBags, as with depositedBags below, changes nothing for
     * callers; it behaves like the value parameter of every other setter.
     */
    public void realmSet$carryingBags(String carryingBags);

    public String realmGet$depositedBags();

    public void realmSet$depositedBags(String depositedBags);
}
