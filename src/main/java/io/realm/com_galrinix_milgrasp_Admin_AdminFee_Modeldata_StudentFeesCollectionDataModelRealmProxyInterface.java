/*
 * Provides Realm's getter and setter for each persisted field of a student fee-collection record:
 * the payment, its receipt and status, the student, and running totals. Realm sends field access
 * on the model through these pairs, so managed values come from the database and setters require a
 * write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminFee_Modeldata_StudentFeesCollectionDataModelRealmProxyInterface {
    public String realmGet$_class();
    public void realmSet$_class(String value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public Integer realmGet$amount();
    public void realmSet$amount(Integer value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$receipt_no();
    public void realmSet$receipt_no(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$studentbarcode();
    public void realmSet$studentbarcode(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * The totals mix types: totalfeespaid, totalpenalty, totalpayble and actualfees are strings,
     * while totalremainig and discount are nullable Integer, so a sum across them needs parsing
     * and null checks first.
     */
    public String realmGet$totalfeespaid();
    public void realmSet$totalfeespaid(String value);
    public String realmGet$totalpenalty();
    public void realmSet$totalpenalty(String value);
    public String realmGet$totalpayble();
    public void realmSet$totalpayble(String value);
    public Integer realmGet$totalremainig();
    public void realmSet$totalremainig(Integer value);
    public Integer realmGet$discount();
    public void realmSet$discount(Integer value);
    public String realmGet$actualfees();
    public void realmSet$actualfees(String value);
}
