/*
 * Exposes Realm accessors for one student's fee summary within a class view: identity, barcode,
 * assigned and paid amounts, and chart figures. Realm routes field access on the model through
 * these pairs, so a managed row is read from the database and must be changed inside a write
 * transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface {
    public String realmGet$classname();
    public void realmSet$classname(String value);
    public String realmGet$_class();
    public void realmSet$_class(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$barcode();
    public void realmSet$barcode(String value);
    public String realmGet$totalassigned();
    public void realmSet$totalassigned(String value);
    public String realmGet$discount();
    public void realmSet$discount(String value);
    public String realmGet$totalfees();
    public void realmSet$totalfees(String value);
    /**
     * totalpaid, totalpenalty, remainig and percentpaid are boxed Integer, so each may be null and
     * must be checked before unboxing, while totalassigned, discount and totalfees above stay
     * strings.
     */
    public Integer realmGet$totalpaid();
    public void realmSet$totalpaid(Integer value);
    public Integer realmGet$totalpenalty();
    public void realmSet$totalpenalty(Integer value);
    public Integer realmGet$remainig();
    public void realmSet$remainig(Integer value);
    public Integer realmGet$percentpaid();
    public void realmSet$percentpaid(Integer value);
    public String realmGet$hostel();
    public void realmSet$hostel(String value);
    public String realmGet$feesprofile();
    public void realmSet$feesprofile(String value);
    /**
     * The chart fields are primitive float and cannot be null; an unset one reads as 0.0, and
     * float keeps only about seven significant digits, so 123456789 is held as 123456792.
     */
    public float realmGet$chart_totalassigned();
    public void realmSet$chart_totalassigned(float value);
    public float realmGet$chart_totalactual();
    public void realmSet$chart_totalactual(float value);
    public float realmGet$chart_totaldiscount();
    public void realmSet$chart_totaldiscount(float value);
    public float realmGet$chart_totalcollected();
    public void realmSet$chart_totalcollected(float value);
    public float realmGet$chart_totalremaining();
    public void realmSet$chart_totalremaining(float value);
}
