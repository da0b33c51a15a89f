/*
 * Carries one fee row in two roles: Gson fills it from dashboard replies, and Realm stores it so
 * AdminClassChildFees can show cached rows offline. All public accessors delegate to the realmGet$
 * and realmSet$ methods instead of touching fields, so the same calls work on a Realm-managed
 * copy. Amounts come in mixed types: strings for assigned, discount and total fees; nullable
 * integers for paid, penalty, remaining and percent; and primitive floats for the chart values.
 */
package com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A class-wise (or student-wise) fee row of the fee dashboard: assigned, discount, paid, penalty and remaining amounts.
 */
public class AdminFeesClassWiseData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface {

    /**
     * Offline lookups in AdminClassChildFees match cached rows on this classname field, not on
     * _class.
     */
    @SerializedName("classname")
    @Expose
    private String classname;
    /**
     * The JSON key "class" is a reserved word in Java, so its value lands in _class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * Primary key of the stored rows, taken from "rid"; the separate id field has no role in
     * identity.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * Assigned, discount and total fees are strings. ChildAdapter prints them with a "0" fallback
     * and does no arithmetic on them.
     */
    @SerializedName("totalassigned")
    @Expose
    private String totalassigned;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("totalfees")
    @Expose
    private String totalfees;
    /**
     * A boxed Integer, so a missing "totalpaid" stays null rather than 0. ChildAdapter checks for
     * null before printing, as it does for remainig and percentpaid.
     */
    @SerializedName("totalpaid")
    @Expose
    private Integer totalpaid;
    @SerializedName("totalpenalty")
    @Expose
    private Integer totalpenalty;
    /**
     * The field, the JSON key and the accessors all use the spelling remainig. Gson matches on the
     * annotation, so the key must stay exactly as written.
     */
    @SerializedName("remainig")
    @Expose
    private Integer remainig;
    @SerializedName("percentpaid")
    @Expose
    private Integer percentpaid;
    @SerializedName("hostel")
    @Expose
    private String hostel;
    @SerializedName("feesprofile")
    @Expose
    private String feesprofile;
    /**
     * Primitive floats, so a missing key leaves 0.0. The chart values have public setters but no
     * public getters, so they are read back only through realmGet$.
     */
    @SerializedName("chart_totalassigned")
    @Expose
    private float chart_totalassigned;
    @SerializedName("chart_totalactual")
    @Expose
    private float chart_totalactual;
    @SerializedName("chart_totaldiscount")
    @Expose
    private float chart_totaldiscount;
    @SerializedName("chart_totalcollected")
    @Expose
    private float chart_totalcollected;
    @SerializedName("chart_totalremaining")
    @Expose
    private float chart_totalremaining;

    /**
     * Realm creates managed objects as proxy subclasses. For those the check is true and the
     * object context is injected; a plain new or Gson-built instance skips it.
     */
    public AdminFeesClassWiseData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getClassname() {
        return realmGet$classname();
    }

    /**
     * Named getClass_ because Object.getClass is final and cannot be redeclared here.
     */
    public String getClass_() {
        return realmGet$_class();
    }

    public String getRid() {
        return realmGet$rid();
    }

    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getFirstname() {
        return realmGet$firstname();
    }

    public void setFirstname(String firstname) {
        realmSet$firstname(firstname);
    }

    public String getLastname() {
        return realmGet$lastname();
    }

    public void setLastname(String lastname) {
        realmSet$lastname(lastname);
    }

    public String getPic() {
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public String getBarcode() {
        return realmGet$barcode();
    }

    public void setBarcode(String barcode) {
        realmSet$barcode(barcode);
    }

    public String getTotalassigned() {
        return realmGet$totalassigned();
    }

    public void setTotalassigned(String totalassigned) {
        realmSet$totalassigned(totalassigned);
    }

    public String getDiscount() {
        return realmGet$discount();
    }

    /**
     * totalfees, discount, totalpaid, remainig, percentpaid and hostel have getters only. Their
     * values come from Gson, from Realm or from the realmSet$ methods.
     */
    public String getTotalfees() {
        return realmGet$totalfees();
    }

    public Integer getTotalpaid() {
        return realmGet$totalpaid();
    }

    public Integer getRemainig() {
        return realmGet$remainig();
    }

    /**
     * Returned as the server sent it; nothing here derives it from totalpaid and totalassigned.
     */
    public Integer getPercentpaid() {
        return realmGet$percentpaid();
    }

    public String getHostel() {
        return realmGet$hostel();
    }

    public void setChart_totalassigned(float chart_totalassigned) {
        realmSet$chart_totalassigned(chart_totalassigned);
    }

    public void setChart_totalactual(float chart_totalactual) {
        realmSet$chart_totalactual(chart_totalactual);
    }

    public void setChart_totaldiscount(float chart_totaldiscount) {
        realmSet$chart_totaldiscount(chart_totaldiscount);
    }

    public void setChart_totalcollected(float chart_totalcollected) {
        realmSet$chart_totalcollected(chart_totalcollected);
    }

    public void setChart_totalremaining(float chart_totalremaining) {
        realmSet$chart_totalremaining(chart_totalremaining);
    }

    /**
     * On an unmanaged instance these pairs just read or write the field. A managed proxy overrides
     * them, which is why every public accessor goes through them.
     */
    @Override
    public String realmGet$classname() {
        return classname;
    }

    @Override
    public void realmSet$classname(String value) {
        this.classname = value;
    }

    @Override
    public String realmGet$_class() {
        return _class;
    }

    @Override
    public void realmSet$_class(String value) {
        this._class = value;
    }

    @Override
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$firstname() {
        return firstname;
    }

    @Override
    public void realmSet$firstname(String value) {
        this.firstname = value;
    }

    @Override
    public String realmGet$lastname() {
        return lastname;
    }

    @Override
    public void realmSet$lastname(String value) {
        this.lastname = value;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public void realmSet$pic(String value) {
        this.pic = value;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public void realmSet$barcode(String value) {
        this.barcode = value;
    }

    @Override
    public String realmGet$totalassigned() {
        return totalassigned;
    }

    @Override
    public void realmSet$totalassigned(String value) {
        this.totalassigned = value;
    }

    @Override
    public String realmGet$discount() {
        return discount;
    }

    @Override
    public void realmSet$discount(String value) {
        this.discount = value;
    }

    @Override
    public String realmGet$totalfees() {
        return totalfees;
    }

    @Override
    public void realmSet$totalfees(String value) {
        this.totalfees = value;
    }

    @Override
    public Integer realmGet$totalpaid() {
        return totalpaid;
    }

    @Override
    public void realmSet$totalpaid(Integer value) {
        this.totalpaid = value;
    }

    /**
     * totalpenalty and feesprofile are reachable only through their realm accessors; no public
     * getter or setter wraps them.
     */
    @Override
    public Integer realmGet$totalpenalty() {
        return totalpenalty;
    }

    @Override
    public void realmSet$totalpenalty(Integer value) {
        this.totalpenalty = value;
    }

    @Override
    public Integer realmGet$remainig() {
        return remainig;
    }

    @Override
    public void realmSet$remainig(Integer value) {
        this.remainig = value;
    }

    @Override
    public Integer realmGet$percentpaid() {
        return percentpaid;
    }

    @Override
    public void realmSet$percentpaid(Integer value) {
        this.percentpaid = value;
    }

    @Override
    public String realmGet$hostel() {
        return hostel;
    }

    @Override
    public void realmSet$hostel(String value) {
        this.hostel = value;
    }

    @Override
    public String realmGet$feesprofile() {
        return feesprofile;
    }

    @Override
    public void realmSet$feesprofile(String value) {
        this.feesprofile = value;
    }

    @Override
    public float realmGet$chart_totalassigned() {
        return chart_totalassigned;
    }

    @Override
    public void realmSet$chart_totalassigned(float value) {
        this.chart_totalassigned = value;
    }

    @Override
    public float realmGet$chart_totalactual() {
        return chart_totalactual;
    }

    @Override
    public void realmSet$chart_totalactual(float value) {
        this.chart_totalactual = value;
    }

    @Override
    public float realmGet$chart_totaldiscount() {
        return chart_totaldiscount;
    }

    @Override
    public void realmSet$chart_totaldiscount(float value) {
        this.chart_totaldiscount = value;
    }

    @Override
    public float realmGet$chart_totalcollected() {
        return chart_totalcollected;
    }

    @Override
    public void realmSet$chart_totalcollected(float value) {
        this.chart_totalcollected = value;
    }

    @Override
    public float realmGet$chart_totalremaining() {
        return chart_totalremaining;
    }

    @Override
    public void realmSet$chart_totalremaining(float value) {
        this.chart_totalremaining = value;
    }
}
