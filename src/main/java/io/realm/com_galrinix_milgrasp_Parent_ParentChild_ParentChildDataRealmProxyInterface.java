/*
 * Declares paired realmGet$ and realmSet$ accessors for sixteen fields of a parent-child link
 * record, getters first and setters in matching order. Every field is a String except rid, which
 * is a long.
 */
package io.realm;

public interface com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface {
    /**
     * rid is a primitive long here, while the other interfaces in this package declare rid as a
     * String. Values moved between these types need an explicit conversion, and this rid has no
     * null state.
     */
    public long realmGet$rid();
    public String realmGet$parentusername();
    public String realmGet$id();
    public String realmGet$studentid();
    public String realmGet$relation();
    public String realmGet$childname();
    public String realmGet$childbarcode();
    public String realmGet$class_();
    public String realmGet$branch();
    public String realmGet$childmedium();
    public String realmGet$childboard();
    public String realmGet$childclass();
    public String realmGet$childid();
    /**
     * selected and verified are Strings, so their states are text values rather than booleans.
     */
    public String realmGet$selected();
    public String realmGet$verified();
    public String realmGet$sPic();
    public void realmSet$rid(long value);
    public void realmSet$parentusername(String value);
    public void realmSet$id(String value);
    public void realmSet$studentid(String value);
    public void realmSet$relation(String value);
    public void realmSet$childname(String value);
    public void realmSet$childbarcode(String value);
    public void realmSet$class_(String value);
    public void realmSet$branch(String value);
    public void realmSet$childmedium(String value);
    public void realmSet$childboard(String value);
    public void realmSet$childclass(String value);
    public void realmSet$childid(String value);
    public void realmSet$selected(String value);
    public void realmSet$verified(String value);
    public void realmSet$sPic(String value);
}
