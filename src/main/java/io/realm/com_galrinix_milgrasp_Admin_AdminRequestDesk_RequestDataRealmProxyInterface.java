/*
 * Declares the Realm accessors for a request-desk record, one String property per
 * realmGet$/realmSet$ pair. It lists the same properties as the MyRequestData interface except
 * anonymous. A record copied from that shape therefore loses its anonymous value unless the caller
 * keeps it elsewhere.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestDataRealmProxyInterface {
    public String realmGet$academicyear();
    public void realmSet$academicyear(String value);
    /**
     * request_source and request_type use underscores, while complainSource and complainType below
     * use camel case. Both pairs exist side by side, and the exact spelling must be used wherever
     * a property is named, such as in a query.
     */
    public String realmGet$request_source();
    public void realmSet$request_source(String value);
    public String realmGet$request_type();
    public void realmSet$request_type(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$assigneduser();
    public void realmSet$assigneduser(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    public String realmGet$fdate();
    public void realmSet$fdate(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$approxdate();
    public void realmSet$approxdate(String value);
    public String realmGet$branch();
    public void realmSet$branch(String value);
    public String realmGet$complainSource();
    public void realmSet$complainSource(String value);
    public String realmGet$complainType();
    public void realmSet$complainType(String value);
    public String realmGet$completeDate();
    public void realmSet$completeDate(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$department();
    public void realmSet$department(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$fromuser();
    public void realmSet$fromuser(String value);
    public String realmGet$severity();
    public void realmSet$severity(String value);
    /**
     * status is free text; no set of allowed values is fixed by this contract.
     */
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$ticketno();
    public void realmSet$ticketno(String value);
    public String realmGet$fromusername();
    public void realmSet$fromusername(String value);
    public String realmGet$assignedusername();
    public void realmSet$assignedusername(String value);
    /**
     * rid is a String here, unlike the long rid of the RequestCountData interface, so the two
     * cannot be compared without converting one of them.
     */
    public String realmGet$rid();
    public void realmSet$rid(String value);
}
