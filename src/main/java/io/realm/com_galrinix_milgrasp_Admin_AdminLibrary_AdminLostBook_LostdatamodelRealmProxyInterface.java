/*
 * Declares the accessor contract for a Realm model of lost-book entries that pairs book details
 * with the holder's contact details. It has 17 String fields, each with a realmGet$ and a
 * realmSet$ method through which Realm routes field access.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLibrary_AdminLostBook_LostdatamodelRealmProxyInterface {
    public String realmGet$authors();
    public String realmGet$bookcode();
    public String realmGet$bookname();
    public String realmGet$booksubject();
    /**
     * A single String field named classorusertype, used as written.
     */
    public String realmGet$classorusertype();
    public String realmGet$contact();
    public String realmGet$email();
    public String realmGet$id();
    public String realmGet$image();
    public String realmGet$isbn();
    public String realmGet$language();
    public String realmGet$name();
    public String realmGet$pic();
    /**
     * price is stored as text, so it has to be parsed before any amount is computed from it.
     */
    public String realmGet$price();
    public String realmGet$publishername();
    public String realmGet$rid();
    public String realmGet$rollno();
    /**
     * Writes through these setters reach the stored row only on a managed instance inside a write
     * transaction.
     */
    public void realmSet$authors(String value);
    public void realmSet$bookcode(String value);
    public void realmSet$bookname(String value);
    public void realmSet$booksubject(String value);
    public void realmSet$classorusertype(String value);
    public void realmSet$contact(String value);
    public void realmSet$email(String value);
    public void realmSet$id(String value);
    public void realmSet$image(String value);
    public void realmSet$isbn(String value);
    public void realmSet$language(String value);
    public void realmSet$name(String value);
    public void realmSet$pic(String value);
    public void realmSet$price(String value);
    public void realmSet$publishername(String value);
    public void realmSet$rid(String value);
    public void realmSet$rollno(String value);
}
