/*
 * Holds the Realm accessor pairs for RealmDrawerData: twelve getters and twelve setters, one pair
 * per persisted property.
 */
package io.realm;

public interface com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface {
    public String realmGet$accessedBy();
    public String realmGet$androidExpandLinks();
    public String realmGet$androidExpandLinksIcon();
    public String realmGet$androidExpandable();
    public String realmGet$androidExpandabledata();
    public String realmGet$androidIcon();
    public String realmGet$androidLink();
    /**
     * androidOrder and id are boxed Integer rather than int, so both can return null. Unboxing
     * either into an int or doing arithmetic on it without a null check throws
     * NullPointerException.
     */
    public Integer realmGet$androidOrder();
    public Integer realmGet$id();
    public String realmGet$mobileCategory();
    public String realmGet$viewName();
    public String realmGet$visibleon();
    public void realmSet$accessedBy(String value);
    public void realmSet$androidExpandLinks(String value);
    public void realmSet$androidExpandLinksIcon(String value);
    public void realmSet$androidExpandable(String value);
    public void realmSet$androidExpandabledata(String value);
    public void realmSet$androidIcon(String value);
    public void realmSet$androidLink(String value);
    /**
     * Unlike the primitive setters in the other interfaces, this boxed parameter lets a caller
     * pass null.
     */
    public void realmSet$androidOrder(Integer value);
    public void realmSet$id(Integer value);
    public void realmSet$mobileCategory(String value);
    public void realmSet$viewName(String value);
    public void realmSet$visibleon(String value);
}
