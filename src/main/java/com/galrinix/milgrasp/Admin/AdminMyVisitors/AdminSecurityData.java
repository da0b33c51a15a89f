/*
 * Maps one gate visit from its JSON keys and doubles as a Realm row keyed by the string rid, so
 * the visitor list Gson parses can be cached and shown offline. Gson writes the private fields
 * directly by reflection. The public getters and setters go through realmGet$/realmSet$, which
 * Realm's proxy overrides so that a managed row reads and writes the database and an unmanaged
 * object uses its fields. Every value, times and bag counts included, stays a string.
 */
package com.galrinix.milgrasp.Admin.AdminMyVisitors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A visitor entry at the gate (who came, whom to meet, check-in and check-out), as the server sends it and as cached offline.
 */
public class AdminSecurityData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminMyVisitors_AdminSecurityDataRealmProxyInterface {

    /**
     * visitid, visitorid and rid come from three separate keys and are stored independently; only
     * rid is the primary key.
     */
    @SerializedName("visitid")
    @Expose
    private String visitid;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * mobile has a public getter but no setter; phone below is a separate key with both.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("vehicle")
    @Expose
    private String vehicle;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * pic and userpic are two separate image values, each stored as the raw string sent.
     */
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Unlike in the request record, user has a public getter and setter here.
     */
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("visitorid")
    @Expose
    private String visitorid;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("concern")
    @Expose
    private String concern;
    @SerializedName("companion")
    @Expose
    private String companion;
    /**
     * Only a getter is public, so a new value lands here by parsing a fresh reply or through
     * realmSet$to_meet_signature.
     */
    @SerializedName("to_meet_signature")
    @Expose
    private String to_meet_signature;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("userpic")
    @Expose
    private String userpic;
    /**
     * String primary key: Realm keeps one row per value, so an update-style write of a visit
     * already cached replaces that row, while a plain insert of it fails.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    /**
     * checkIn and checkOut are kept as the raw strings sent; an empty or null checkOut is stored
     * as is and not interpreted here.
     */
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    @SerializedName("checkOut")
    @Expose
    private String checkOut;
    /**
     * Bag counts stay strings too; nothing here checks that they are numbers or that the deposited
     * count stays within the carried count.
     */
    @SerializedName("carryingBags")
    @Expose
    private String carryingBags;
    @SerializedName("depositedBags")
    @Expose
    private String depositedBags;

    /**
     * Runs for every instance; only Realm's proxy subclass passes the instanceof check and has its
     * object context injected, so a Gson-built or new object stays a plain holder.
     */
    public AdminSecurityData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$ so a managed instance returns the database value; the proxy
     * does not keep the plain fields filled, so reading them directly would miss it.
     */
    public String getVisitid() {
        return realmGet$visitid();
    }

    /**
     * On a managed instance Realm accepts this only inside a write transaction on the Realm's
     * thread and throws otherwise; on an unmanaged one it just sets the field.
     */
    public void setVisitid(String visitid) {
        realmSet$visitid(visitid);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public String getVehicle() {
        return realmGet$vehicle();
    }

    public void setVehicle(String vehicle) {
        realmSet$vehicle(vehicle);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getPic() {
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public void setDesignation(String designation) {
        realmSet$designation(designation);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getUser() {
        return realmGet$user();
    }

    public void setUser(String user) {
        realmSet$user(user);
    }

    public String getVisitorid() {
        return realmGet$visitorid();
    }

    public void setVisitorid(String visitorid) {
        realmSet$visitorid(visitorid);
    }

    public String getUsertype() {
        return realmGet$usertype();
    }

    public void setUsertype(String usertype) {
        realmSet$usertype(usertype);
    }

    public String getConcern() {
        return realmGet$concern();
    }

    public void setConcern(String concern) {
        realmSet$concern(concern);
    }

    public String getCompanion() {
        return realmGet$companion();
    }

    public void setCompanion(String companion) {
        realmSet$companion(companion);
    }

    public String getTo_meet_signature() {
        return realmGet$to_meet_signature();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getUserpic() {
        return realmGet$userpic();
    }

    public void setUserpic(String userpic) {
        realmSet$userpic(userpic);
    }

    /**
     * Returns the primary key; here, unlike in the request record, it has a public getter.
     */
    public String getRid() {
        return realmGet$rid();
    }

    /**
     * Realm refuses to change the primary key of a managed row, so set rid before the object is
     * copied in.
     */
    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getCheckIn() {
        return realmGet$checkIn();
    }

    public void setCheckIn(String checkIn) {
        realmSet$checkIn(checkIn);
    }

    public String getCheckOut() {
        return realmGet$checkOut();
    }

    public void setCheckOut(String checkOut) {
        realmSet$checkOut(checkOut);
    }

    public String getCarryingBags() {
        return realmGet$carryingBags();
    }

    public void setCarryingBags(String carryingBags) {
        realmSet$carryingBags(carryingBags);
    }

    public String getDepositedBags() {
        return realmGet$depositedBags();
    }

    public void setDepositedBags(String depositedBags) {
        realmSet$depositedBags(depositedBags);
    }

    /**
     * These base implementations are used while the object is unmanaged; Realm's proxy overrides
     * each pair to go through the database.
     */
    @Override
    public String realmGet$visitid() {
        return visitid;
    }

    @Override
    public void realmSet$visitid(String value) {
        this.visitid = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        this.address = value;
    }

    /**
     * Within this class, realmSet$mobile is the only method that writes mobile.
     */
    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public void realmSet$mobile(String value) {
        this.mobile = value;
    }

    @Override
    public String realmGet$vehicle() {
        return vehicle;
    }

    @Override
    public void realmSet$vehicle(String value) {
        this.vehicle = value;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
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
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        this.date = value;
    }

    @Override
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public void realmSet$designation(String value) {
        this.designation = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(String value) {
        this.user = value;
    }

    @Override
    public String realmGet$visitorid() {
        return visitorid;
    }

    @Override
    public void realmSet$visitorid(String value) {
        this.visitorid = value;
    }

    @Override
    public String realmGet$usertype() {
        return usertype;
    }

    @Override
    public void realmSet$usertype(String value) {
        this.usertype = value;
    }

    @Override
    public String realmGet$concern() {
        return concern;
    }

    @Override
    public void realmSet$concern(String value) {
        this.concern = value;
    }

    @Override
    public String realmGet$companion() {
        return companion;
    }

    @Override
    public void realmSet$companion(String value) {
        this.companion = value;
    }

    /**
     * Likewise, within this class only realmSet$to_meet_signature writes the signature value.
     */
    @Override
    public String realmGet$to_meet_signature() {
        return to_meet_signature;
    }

    @Override
    public void realmSet$to_meet_signature(String value) {
        this.to_meet_signature = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$userpic() {
        return userpic;
    }

    @Override
    public void realmSet$userpic(String value) {
        this.userpic = value;
    }

    /**
     * Backs getRid; on a managed row the proxy reads the key from the database.
     */
    @Override
    public String realmGet$rid() {
        return rid;
    }

    /**
     * Backs setRid; the proxy override rejects a change once the row is managed.
     */
    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }

    @Override
    public String realmGet$checkIn() {
        return checkIn;
    }

    @Override
    public void realmSet$checkIn(String value) {
        this.checkIn = value;
    }

    @Override
    public String realmGet$checkOut() {
        return checkOut;
    }

    @Override
    public void realmSet$checkOut(String value) {
        this.checkOut = value;
    }

    @Override
    public String realmGet$carryingBags() {
        return carryingBags;
    }

    @Override
    public void realmSet$carryingBags(String value) {
        this.carryingBags = value;
    }

    @Override
    public String realmGet$depositedBags() {
        return depositedBags;
    }

    /**
     * Like the rest, this stores whatever it is given, with no check on the value.
     */
    @Override
    public void realmSet$depositedBags(String value) {
        this.depositedBags = value;
    }
}
