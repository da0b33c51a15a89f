/*
 * Gson model of one feature row in the settings reply. The adapter shows its name and icon, and
 * reads and updates isSelected and ischecked when the switch is toggled.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdminAlertFeaturesData implements Serializable {

    private final static long serialVersionUID = 1L;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ViewName")
    @Expose
    private String viewName;

    @SerializedName("AndroidIcon")
    @Expose
    private String androidIcon;

    @SerializedName("AndroidOrder")
    @Expose
    private String androidOrder;
    private boolean isSelected;

    /**
     * Kept as a string. The adapter treats "1" as on and "0" as off, and any other value leaves
     * the switch at isSelected.
     */
    @SerializedName("ischecked")
    @Expose
    private String ischecked;


    /**
     * Server id of the feature. The toggle request sends viewName rather than this id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getAndroidIcon() {
        return androidIcon;
    }

    public void setAndroidIcon(String androidIcon) {
        this.androidIcon = androidIcon;
    }

    public String getAndroidOrder() {
        return androidOrder;
    }

    public void setAndroidOrder(String androidOrder) {
        this.androidOrder = androidOrder;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIschecked() {
        return ischecked;
    }

    public void setIschecked(String ischecked) {
        this.ischecked = ischecked;
    }

}
