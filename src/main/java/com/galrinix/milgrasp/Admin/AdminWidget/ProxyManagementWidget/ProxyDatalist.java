/*
 * Plain mutable row holder that the factory fills from server or stored proxy data and getViewAt
 * renders.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ProxyManagementWidget;

public class ProxyDatalist {

    public String subject;
    public String class_name;
    public String designations;
    public String assignedto;
    public String proxyof;
    public String timefrom;
    public String timeto;
    public String date;
    public String name;
}
