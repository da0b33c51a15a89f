/*
 * Defines Realm accessors for a fee-dashboard record that repeats the class-wise fee fields, adds
 * a shift, and links to a list of per-student class-wise fee rows. Realm routes the model's field
 * access through these methods, so a managed record reads from the database and its setters,
 * including the list setter, need a write transaction.
 */
package io.realm;

import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;

public interface com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface {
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
    public Integer realmGet$totalpaid();
    public void realmSet$totalpaid(Integer value);
    public Integer realmGet$totalpenalty();
    public void realmSet$totalpenalty(Integer value);
    public Integer realmGet$remainig();
    public void realmSet$remainig(Integer value);
    public Integer realmGet$percentpaid();
    public void realmSet$percentpaid(Integer value);
    public String realmGet$shift();
    public void realmSet$shift(String value);
    /**
     * A to-many link: on a managed record the returned RealmList is live and its elements are
     * managed class-wise fee objects, so adding to it writes to the database.
     */
    public RealmList<AdminFeesClassWiseData> realmGet$adminFeesClassWiseData();
    public void realmSet$adminFeesClassWiseData(RealmList<AdminFeesClassWiseData> value);
    /**
     * Chart totals are primitive float, so unlike the Integer totals above they never hold null.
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
