/*
 * Supplies Realm's getter and setter for each persisted field of a discussion post, covering its
 * author, text, like counts and the viewer's own reaction. Realm routes the model's field access
 * through these pairs, so a managed post reads from the database and may only be changed inside a
 * write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminDiscussion_AdminDiscussionDataRealmProxyInterface {
    public String realmGet$rid();
    public void realmSet$rid(String value);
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
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$commentDisable();
    public void realmSet$commentDisable(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    /**
     * like and dislike are text, so incrementing one means parsing it first: "4" parsed, plus one,
     * and written back as a string gives "5".
     */
    public String realmGet$like();
    public void realmSet$like(String value);
    public String realmGet$dislike();
    public void realmSet$dislike(String value);
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$staff();
    public void realmSet$staff(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$youliked();
    public void realmSet$youliked(String value);
    public String realmGet$youdisliked();
    public void realmSet$youdisliked(String value);
}
