/*
 * Lists the Realm accessors of the SupportDeskData model, the widest in this set: forty-two
 * getters and forty-two setters, one pair per persisted property. Every property is a String,
 * including the ones named for dates, times and device readings, so none reads back as a primitive
 * and each getter may return null. The getters come first, and the setters follow in the same name
 * order.
 */
package io.realm;

public interface com_galrinix_milgrasp_SupportDesk_SupportDeskDataRealmProxyInterface {
    public String realmGet$academicyear();
    /**
     * The androidconnectiontype through androidwifistatus accessors are plain Strings, and the
     * interface imposes no format on them, so any parsing of these values happens outside this
     * interface.
     */
    public String realmGet$androidconnectiontype();
    public String realmGet$androiddevice();
    public String realmGet$androidmobilenetstatus();
    public String realmGet$androidmodel();
    public String realmGet$androidnetspeed();
    public String realmGet$androidscreenres();
    public String realmGet$androidversion();
    public String realmGet$androidwifistatus();
    /**
     * approxdate, completedate, date, datetime and time are separate String properties. Nothing
     * here derives one from another, so setting one leaves the others unchanged.
     */
    public String realmGet$approxdate();
    public String realmGet$appversion();
    public String realmGet$assignedto();
    public String realmGet$assignedusername();
    public String realmGet$branch();
    public String realmGet$completedate();
    public String realmGet$date();
    public String realmGet$datetime();
    public String realmGet$department();
    public String realmGet$description();
    /**
     * emp_designation, emp_name and emp_pic keep their underscores. Each getter pairs with the
     * realmSet$ method of identical spelling below.
     */
    public String realmGet$emp_designation();
    public String realmGet$emp_name();
    public String realmGet$emp_pic();
    public String realmGet$feature();
    public String realmGet$featureid();
    public String realmGet$filepath();
    public String realmGet$from();
    public String realmGet$fromuser();
    public String realmGet$fromusername();
    public String realmGet$id();
    public String realmGet$ip();
    public String realmGet$mobile();
    public String realmGet$pic();
    public String realmGet$rid();
    public String realmGet$section();
    public String realmGet$status();
    public String realmGet$subdomain();
    /**
     * ticketno is a String, so comparing or sorting on it compares text, and "10" orders before
     * "9".
     */
    public String realmGet$ticketno();
    public String realmGet$time();
    public String realmGet$title();
    public String realmGet$type();
    public String realmGet$user();
    public String realmGet$usertype();
    /**
     * Every setter takes a String, so each accepts null. On a managed object, Realm requires these
     * calls to run inside a write transaction.
     */
    public void realmSet$academicyear(String value);
    public void realmSet$androidconnectiontype(String value);
    public void realmSet$androiddevice(String value);
    public void realmSet$androidmobilenetstatus(String value);
    public void realmSet$androidmodel(String value);
    public void realmSet$androidnetspeed(String value);
    public void realmSet$androidscreenres(String value);
    public void realmSet$androidversion(String value);
    public void realmSet$androidwifistatus(String value);
    public void realmSet$approxdate(String value);
    public void realmSet$appversion(String value);
    public void realmSet$assignedto(String value);
    public void realmSet$assignedusername(String value);
    public void realmSet$branch(String value);
    public void realmSet$completedate(String value);
    public void realmSet$date(String value);
    public void realmSet$datetime(String value);
    public void realmSet$department(String value);
    public void realmSet$description(String value);
    public void realmSet$emp_designation(String value);
    public void realmSet$emp_name(String value);
    public void realmSet$emp_pic(String value);
    public void realmSet$feature(String value);
    public void realmSet$featureid(String value);
    public void realmSet$filepath(String value);
    public void realmSet$from(String value);
    public void realmSet$fromuser(String value);
    public void realmSet$fromusername(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$mobile(String value);
    public void realmSet$pic(String value);
    public void realmSet$rid(String value);
    public void realmSet$section(String value);
    public void realmSet$status(String value);
    public void realmSet$subdomain(String value);
    public void realmSet$ticketno(String value);
    public void realmSet$time(String value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
}
