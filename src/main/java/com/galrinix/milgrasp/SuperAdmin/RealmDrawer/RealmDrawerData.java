/*
 * Realm model of one drawer feature. ReamDrawerList fills it from the cached feature list and
 * reads back the name, category, screen link and order. The icon and expandable values are stored
 * with the row but are not read back there.
 */
package com.galrinix.milgrasp.SuperAdmin.RealmDrawer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A feature of the server's drawer (Common/Sidebar featurelist) kept in Realm: its name, category,
 * icon, the screen it opens (androidlink) and its place in the drawer.
 */
public class RealmDrawerData extends RealmObject {

    /**
     * Primary key that copyToRealmOrUpdate matches on. ReamDrawerList sets it to the feature's
     * position in the cached list, so the first feature gets 0.
     */
    @PrimaryKey
    private Integer id;
    private String viewName;
    private String visibleon;
    private String mobileCategory;
    private String androidIcon;
    private String androidLink;
    private String androidExpandable;
    private String androidExpandLinksIcon;
    private String androidExpandabledata;
    private String androidExpandLinks;
    /**
     * Sort key for the drawer list. ReamDrawerList always sets it, using the feature's position
     * when AndroidOrder is missing, so rows written there never hold null.
     */
    private Integer androidOrder;
    private String accessedBy;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getMobileCategory() {
        return mobileCategory;
    }

    public void setMobileCategory(String mobileCategory) {
        this.mobileCategory = mobileCategory;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public void setAndroidIcon(String androidIcon) {
        this.androidIcon = androidIcon;
    }

    public void setAndroidExpandable(String androidExpandable) {
        this.androidExpandable = androidExpandable;
    }

    public void setAndroidExpandabledata(String androidExpandabledata) {
        this.androidExpandabledata = androidExpandabledata;
    }

    public Integer getAndroidOrder() {
        return androidOrder;
    }

    public void setAndroidOrder(Integer androidOrder) {
        this.androidOrder = androidOrder;
    }
}
