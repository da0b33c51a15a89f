/*
 * Declares the accessor contract for a Realm model of library fine entries: 18 String fields, each
 * with a realmGet$ and a realmSet$ method, linking a book, a borrower and fine amounts.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLibrary_LibraryBookFine_AdminLibraryBooksFineDataRealmProxyInterface {
    /**
     * actualfineamt and fineamt are separate fields, as are totalactualfineamt and totalfineamt,
     * so each pair can hold different values.
     */
    public String realmGet$actualfineamt();
    public String realmGet$actualoverdueamt();
    public String realmGet$bookcode();
    public String realmGet$bookname();
    public String realmGet$classorusertype();
    public String realmGet$contact();
    public String realmGet$email();
    public String realmGet$fineamt();
    public String realmGet$finetype();
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$overduetype();
    public String realmGet$pic();
    public String realmGet$returndate();
    public String realmGet$rid();
    public String realmGet$rollno();
    /**
     * Totals are Strings; summing entries means parsing each, and parsing null or empty text
     * throws NumberFormatException.
     */
    public String realmGet$totalactualfineamt();
    public String realmGet$totalfineamt();
    /**
     * Setters write through only on a managed instance inside a write transaction.
     */
    public void realmSet$actualfineamt(String value);
    public void realmSet$actualoverdueamt(String value);
    public void realmSet$bookcode(String value);
    public void realmSet$bookname(String value);
    public void realmSet$classorusertype(String value);
    public void realmSet$contact(String value);
    public void realmSet$email(String value);
    public void realmSet$fineamt(String value);
    public void realmSet$finetype(String value);
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$overduetype(String value);
    public void realmSet$pic(String value);
    public void realmSet$returndate(String value);
    public void realmSet$rid(String value);
    public void realmSet$rollno(String value);
    public void realmSet$totalactualfineamt(String value);
    public void realmSet$totalfineamt(String value);
}
