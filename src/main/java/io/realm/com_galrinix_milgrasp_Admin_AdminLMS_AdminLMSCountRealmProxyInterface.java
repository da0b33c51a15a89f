/*
 * Declares the accessors for a small Realm model holding four status totals as Strings, plus an
 * error flag and a message.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSCountRealmProxyInterface {
    /**
     * A boxed Boolean, so it can be null as well as true or false, and unboxing an unset value in
     * a condition throws NullPointerException.
     */
    public Boolean realmGet$error();
    public String realmGet$message();
    public String realmGet$totalassigned();
    public String realmGet$totalclose();
    public String realmGet$totalopen();
    public String realmGet$totalunderprocess();
    public void realmSet$error(Boolean value);
    public void realmSet$message(String value);
    public void realmSet$totalassigned(String value);
    public void realmSet$totalclose(String value);
    public void realmSet$totalopen(String value);
    public void realmSet$totalunderprocess(String value);
}
