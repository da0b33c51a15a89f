/*
 * Declares the accessor contract for a Realm model of book issue and due records: 23 String fields
 * covering the book, the borrower, dates and overdue values. Each field has a realmGet$ and a
 * realmSet$ method, and Realm routes the model's field access through them.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryBooksIssueDueDataRealmProxyInterface {
    public String realmGet$addedon();
    public String realmGet$bookcode();
    public String realmGet$bookname();
    public String realmGet$classorusertype();
    public String realmGet$contact();
    public String realmGet$email();
    /**
     * extradays and fineamountperday are Strings, so any figure derived from them, such as 3 extra
     * days at 2 per day giving 6, requires parsing both first; a null or empty value throws
     * NumberFormatException.
     */
    public String realmGet$extradays();
    public String realmGet$fineamountperday();
    public String realmGet$id();
    /**
     * Date fields such as issuedon, addedon and returndate are text, and ordering them by
     * comparison works only if all share one year-first format.
     */
    public String realmGet$issuedon();
    public String realmGet$issuedto();
    public String realmGet$issueorreturn();
    public String realmGet$issuertype();
    public String realmGet$name();
    public String realmGet$overdue();
    public String realmGet$pic();
    public String realmGet$returndate();
    public String realmGet$rid();
    public String realmGet$rollno();
    public String realmGet$studentid();
    public String realmGet$temp();
    public String realmGet$user();
    public String realmGet$usertype();
    /**
     * Each setter writes immediately on a managed instance and throws outside a write transaction.
     */
    public void realmSet$addedon(String value);
    public void realmSet$bookcode(String value);
    public void realmSet$bookname(String value);
    public void realmSet$classorusertype(String value);
    public void realmSet$contact(String value);
    public void realmSet$email(String value);
    public void realmSet$extradays(String value);
    public void realmSet$fineamountperday(String value);
    public void realmSet$id(String value);
    public void realmSet$issuedon(String value);
    public void realmSet$issuedto(String value);
    public void realmSet$issueorreturn(String value);
    public void realmSet$issuertype(String value);
    public void realmSet$name(String value);
    public void realmSet$overdue(String value);
    public void realmSet$pic(String value);
    public void realmSet$returndate(String value);
    public void realmSet$rid(String value);
    public void realmSet$rollno(String value);
    public void realmSet$studentid(String value);
    public void realmSet$temp(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
}
