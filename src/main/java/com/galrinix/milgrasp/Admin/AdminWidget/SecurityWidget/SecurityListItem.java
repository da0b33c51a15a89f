/*
 * Holds the display text for one visitor row of the security widget, set by the factory.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget;

public class SecurityListItem {

    public String date;
    public String in;
    public String out;
    public String visitor;
    public String visitor_designation ;
    public String visitor_img ;
    public String visitorID;
    public String tv_visit_id;
}
