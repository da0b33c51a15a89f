package com.galrinix.milgrasp.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

/**
 * Gson model of the app version response. Every field is a String, so the server's text is kept
 * unchanged, and Gson also stores a JSON number or boolean here as its text.
 */
public class apkversionJSONResponseData implements RealmModel {

    /**
     * JSON keys match case-sensitively. Version and Comingsoon start with a capital and freetrial
     * does not, so each name must match the server exactly. Renaming a field does not change its
     * key.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("Version")
    @Expose
    private String Version;
    @SerializedName("androidForceUpdate")
    @Expose
    private String androidForceUpdate;
    @SerializedName("androidNewFeature")
    @Expose
    private String androidNewFeature;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("Comingsoon")
    @Expose
    private String Comingsoon;
    @Expose
    @SerializedName("freetrial")
    private String freetrial;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }


    /**
     * @return The Version
     */
    public String getVersion() {
        return Version;
    }

    /**
     * @param Version The Version
     */
    public void setVersion(String Version) {
        this.Version = Version;
    }

    /**
     * @return The androidForceUpdate
     */
    public String getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    /**
     * @param androidForceUpdate The androidForceUpdate
     */
    public void setAndroidForceUpdate(String androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }

    /**
     * @return The androidNewFeature
     */
    public String getAndroidNewFeature() {
        return androidNewFeature;
    }

    /**
     * @param androidNewFeature The androidNewFeature
     */
    public void setAndroidNewFeature(String androidNewFeature) {
        this.androidNewFeature = androidNewFeature;
    }

    /**
     * @return The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return The Comingsoon
     */
    public String getComingsoon() {
        return Comingsoon;
    }

    /**
     * @param Comingsoon The Comingsoon
     */
    public void setComingsoon(String Comingsoon) {
        this.Comingsoon = Comingsoon;
    }


    /**
     * @return The freetrial
     */
    public String getFreetrial() {
        return freetrial;
    }

    /**
     * @param freetrial The freetrial
     */
    public void setFreetrial(String freetrial) {
        this.freetrial = freetrial;
    }

}
