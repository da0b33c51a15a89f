/*
 * Declares the Realm accessors for SuperAdminNoticeData: twenty getters and twenty setters, each
 * setter taking the type its getter returns. All properties are String except isSelected, which is
 * a primitive boolean.
 */
package io.realm;

public interface com_galrinix_milgrasp_SuperAdmin_SuperAdminNotice_SuperAdminNoticeDataRealmProxyInterface {
    /**
     * The property is _class because class is a reserved word in Java and cannot name the model
     * field these accessors mirror.
     */
    public String realmGet$_class();
    public String realmGet$classwithline();
    public String realmGet$date();
    public String realmGet$datetime();
    public String realmGet$description();
    public String realmGet$designation();
    public String realmGet$designationwithline();
    public String realmGet$featureid();
    public String realmGet$id();
    public String realmGet$ip();
    /**
     * isSelected is the only primitive here, so it never reads back as null. By contrast,
     * isdayboarder and ishostel are Strings and carry whatever text was stored, including null.
     */
    public boolean realmGet$isSelected();
    public String realmGet$isdayboarder();
    public String realmGet$ishostel();
    public String realmGet$name();
    public String realmGet$noticeatt();
    public String realmGet$pic();
    public String realmGet$rid();
    public String realmGet$title();
    public String realmGet$user();
    public String realmGet$usertype();
    public void realmSet$_class(String value);
    public void realmSet$classwithline(String value);
    public void realmSet$date(String value);
    public void realmSet$datetime(String value);
    public void realmSet$description(String value);
    public void realmSet$designation(String value);
    public void realmSet$designationwithline(String value);
    public void realmSet$featureid(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$isSelected(boolean value);
    public void realmSet$isdayboarder(String value);
    public void realmSet$ishostel(String value);
    public void realmSet$name(String value);
    public void realmSet$noticeatt(String value);
    public void realmSet$pic(String value);
    public void realmSet$rid(String value);
    public void realmSet$title(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
}
