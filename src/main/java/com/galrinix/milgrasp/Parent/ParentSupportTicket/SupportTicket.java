/*
 * Gson model of one "support_tickets" entry. Every field is a String, left null when its key is
 * absent. Nothing is parsed or converted here, so dates and status stay exactly as the server sent
 * them.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support ticket of a ticket list (rest_api_support getMy...SupportTickets/): what was raised,
 * by whom, its status and the support contacts to call about it.
 */
public class SupportTicket {

    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as the server's text; no date parsing happens in this class.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    /**
     * Two separate contacts are carried: the general support contact and the school's own support
     * contact.
     */
    @SerializedName("supportcontact")
    @Expose
    private String supportcontact;
    @SerializedName("schoolsupportcontact")
    @Expose
    private String schoolsupportcontact;
    /**
     * fromuser, fromuserpic and fromuserdesignation together describe who raised the ticket.
     */
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("fromuserpic")
    @Expose
    private String fromuserpic;
    @SerializedName("fromuserdesignation")
    @Expose
    private String fromuserdesignation;

    public String getFeatureid() {
        return featureid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getSupportcontact() {
        return supportcontact;
    }

    public String getSchoolsupportcontact() {
        return schoolsupportcontact;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getFromuserpic() {
        return fromuserpic;
    }

    public String getFromuserdesignation() {
        return fromuserdesignation;
    }
}
