/*
 * Declares the accessor contract for a Realm model of library book entries: 21 String fields, each
 * with one realmGet$ and one realmSet$ method. Realm sends the model's field access through these
 * methods, so a managed instance tracks its stored row.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryBooksDataRealmProxyInterface {
    public String realmGet$about();
    public String realmGet$authors();
    public String realmGet$bindingtype();
    public String realmGet$bookcode();
    public String realmGet$bookname();
    public String realmGet$booksubject();
    public String realmGet$id();
    public String realmGet$image();
    public String realmGet$isbn();
    public String realmGet$issuedto();
    public String realmGet$language();
    public String realmGet$library();
    public String realmGet$name();
    /**
     * price and quantity are Strings; a stock value such as quantity "5" with totalissued "2" must
     * be parsed to 5 and 2 before any arithmetic can give 3.
     */
    public String realmGet$price();
    public String realmGet$publishername();
    public String realmGet$quantity();
    public String realmGet$rid();
    public String realmGet$srno();
    public String realmGet$status();
    public String realmGet$totalissued();
    public String realmGet$wef();
    /**
     * Setters on a managed instance write immediately and need an open write transaction.
     */
    public void realmSet$about(String value);
    public void realmSet$authors(String value);
    public void realmSet$bindingtype(String value);
    public void realmSet$bookcode(String value);
    public void realmSet$bookname(String value);
    public void realmSet$booksubject(String value);
    public void realmSet$id(String value);
    public void realmSet$image(String value);
    public void realmSet$isbn(String value);
    public void realmSet$issuedto(String value);
    public void realmSet$language(String value);
    public void realmSet$library(String value);
    public void realmSet$name(String value);
    public void realmSet$price(String value);
    public void realmSet$publishername(String value);
    public void realmSet$quantity(String value);
    public void realmSet$rid(String value);
    public void realmSet$srno(String value);
    public void realmSet$status(String value);
    public void realmSet$totalissued(String value);
    public void realmSet$wef(String value);
}
