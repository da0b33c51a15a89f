/*
 * One Gson model serves many reply shapes. Gson fills only the fields whose keys appear, so each
 * caller reads the getters for its own call and ignores the rest. json_data nests this same class,
 * so a user-type reply is a list of objects, each with its own feature name and permission flags.
 * There are no setters, so values come only from deserialisation. Every field carries @Expose, so
 * all of them are read whether or not the Gson instance excludes unexposed fields.
 */
package com.galrinix.milgrasp.Common;

import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData;
import com.galrinix.milgrasp.Admin.AdminSetting.SecurityQuestionJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem;
import com.galrinix.milgrasp.AppSetting.AdminVersionResponseData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the school server's shared replies: {"error": ...} plus what the call asks for,
 * e.g. the permission flags of a feature (add, edit, view, delete, approve, "1" or "0"; the
 * Volley permission calls read them capitalised, "Add" ...), the
 * features of a user type (json_data[].feature), the user of a barcode (username[]), the security
 * questions, the app versions, a tuck shop order. Fields the reply lacks stay null.
 */
public class CommonJSONResponse {

    /**
     * A boxed Boolean, so a reply without "error" gives null rather than false; check for null
     * before unboxing.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    @SerializedName("feature")
    @Expose
    private String feature;

    /**
     * alternate lets Gson accept either spelling of the key; when both appear in one reply, the
     * last one read wins.
     */
    @SerializedName(value = "add", alternate = "Add")
    @Expose
    private String add;

    @SerializedName(value = "edit", alternate = "Edit")
    @Expose
    private String edit;

    @SerializedName(value = "view", alternate = "View")
    @Expose
    private String view;

    @SerializedName(value = "delete", alternate = "Delete")
    @Expose
    private String delete;

    @SerializedName(value = "approve", alternate = "Approve")
    @Expose
    private String approve;

    /**
     * Each entry is itself a CommonJSONResponse, read through getFeature and the permission
     * getters.
     */
    @SerializedName("json_data")
    @Expose
    private List<CommonJSONResponse> json_data;

    /**
     * The key "username" maps to a list of apkversionJSONResponseData objects, not to a single
     * string.
     */
    @SerializedName("username")
    @Expose
    private List<apkversionJSONResponseData> username;

    @SerializedName("usernamelist")
    @Expose
    private String usernamelist;

    @SerializedName("remarkcount")
    @Expose
    private List<AdminCalenderData> remarkcount;

    /**
     * checkhead and version both hold AdminVersionResponseData entries.
     */
    @SerializedName("checkhead")
    @Expose
    private List<AdminVersionResponseData> checkhead;

    @SerializedName("security")
    @Expose
    private List<SecurityQuestionJSONResponse> security;

    @SerializedName("version")
    @Expose
    private List<AdminVersionResponseData> version;

    @SerializedName("result")
    @Expose
    private String result;

    /**
     * Boxed like error, so null means the key was absent, not that the item is in stock.
     */
    @SerializedName("item_out_of_stock")
    @Expose
    private Boolean item_out_of_stock;

    @SerializedName("tuckdatalist")
    @Expose
    private List<TuckShopItem> tuckdatalist;

    /**
     * Held as a String. Gson's String reading also accepts a JSON number here and keeps its text,
     * so parse it before any arithmetic.
     */
    @SerializedName("order_id")
    @Expose
    private String order_id;

    @SerializedName("max_id")
    @Expose
    private String max_id;

    public Boolean getError() {
        return error;
    }

    public String getFeature() {
        return feature;
    }

    public String getAdd() {
        return add;
    }

    public String getEdit() {
        return edit;
    }

    public String getView() {
        return view;
    }

    public String getDelete() {
        return delete;
    }

    public String getApprove() {
        return approve;
    }

    public List<CommonJSONResponse> getJson_data() {
        return json_data;
    }

    public List<apkversionJSONResponseData> getUsername() {
        return username;
    }

    public String getUsernamelist() {
        return usernamelist;
    }

    public List<AdminCalenderData> getRemarkCount() {
        return remarkcount;
    }

    public List<AdminVersionResponseData> getCheckHead() {
        return checkhead;
    }

    public List<SecurityQuestionJSONResponse> getSecurity() {
        return security;
    }

    public List<AdminVersionResponseData> getVersion() {
        return version;
    }

    public String getResult() {
        return result;
    }

    public Boolean getItem_out_of_stock() {
        return item_out_of_stock;
    }

    public List<TuckShopItem> getTuckdatalist() {
        return tuckdatalist;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getMax_id() {
        return max_id;
    }
}
