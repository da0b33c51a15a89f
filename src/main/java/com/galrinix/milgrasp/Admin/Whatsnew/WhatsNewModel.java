/*
 * Holds one release-note entry that Gson fills from the JSON keys named in @SerializedName and
 * that Realm can persist because it extends RealmObject. Every field is a String with a plain
 * getter and setter, and nothing is parsed or checked. The Gson key and the Java name differ for
 * update_details and update_date, so the annotations, not the field names, decide the mapping. rid
 * is the Realm primary key and has no Gson annotations. A Gson instance that skips fields without
 * @Expose never fills it, which leaves setRid to assign it.
 */
package com.galrinix.milgrasp.Admin.Whatsnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm works through accessor methods on managed instances, so other code should use the getters
 * and setters rather than the fields.
 */
public class WhatsNewModel extends RealmObject {

        /**
         * The server's own id, kept apart from rid, which is the key Realm stores by.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("usertype")
        private String usertype;
        /**
         * Realm keeps at most one stored object per rid value, with null counting as one value.
         * Entries left without setRid therefore share the same key.
         */
        @PrimaryKey
        private String rid;
        /**
         * Kept exactly as received. The adapter shows version and updateDate as raw text after a
         * label, so no number or date formatting happens anywhere shown.
         */
        @Expose
        @SerializedName("packagename")
        private String packagename;
        @Expose
        @SerializedName("version")
        private String version;
        @Expose
        @SerializedName("feature")
        private String feature;
        /**
         * The JSON key is update_details, so renaming this field does not change parsing as long
         * as the annotation stays.
         */
        @Expose
        @SerializedName("update_details")
        private String updateDetails;
        @Expose
        @SerializedName("submodule")
        private String submodule;
        /**
         * Mapped from update_date and held as text, so dates are neither parsed nor validated
         * here.
         */
        @Expose
        @SerializedName("update_date")
        private String updateDate;
        @Expose
        @SerializedName("platform")
        private String platform;

        /**
         * No args constructor for use in serialization
         *
         */
        public WhatsNewModel() {
        }

    /**
     * No JSON key maps to rid, so it has a value only if some caller sets it.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
         *
         * @return
         * The id
         */
        public String getId() {
            return id;
        }

        /**
         *
         * @param id
         * The id
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         *
         * @return
         * The usertype
         */
        public String getUsertype() {
            return usertype;
        }

        /**
         *
         * @param usertype
         * The usertype
         */
        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        /**
         *
         * @return
         * The packagename
         */
        public String getPackagename() {
            return packagename;
        }

        /**
         *
         * @param packagename
         * The packagename
         */
        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        /**
         *
         * @return
         * The version
         */
        public String getVersion() {
            // Read by WhatsNewAdapter and shown after the "Version : " label.
            return version;
        }

        /**
         *
         * @param version
         * The version
         */
        public void setVersion(String version) {
            this.version = version;
        }

        /**
         *
         * @return
         * The feature
         */
        public String getFeature() {
            return feature;
        }

        /**
         *
         * @param feature
         * The feature
         */
        public void setFeature(String feature) {
            this.feature = feature;
        }

        /**
         *
         * @return
         * The updateDetails
         */
        public String getUpdateDetails() {
            // The adapter adds the "Description : " label, so the stored text carries no prefix.
            return updateDetails;
        }

        /**
         *
         * @param updateDetails
         * The update_details
         */
        public void setUpdateDetails(String updateDetails) {
            this.updateDetails = updateDetails;
        }

        /**
         *
         * @return
         * The submodule
         */
        public String getSubmodule() {
            return submodule;
        }

        /**
         *
         * @param submodule
         * The submodule
         */
        public void setSubmodule(String submodule) {
            this.submodule = submodule;
        }

        /**
         *
         * @return
         * The updateDate
         */
        public String getUpdateDate() {
            return updateDate;
        }

        /**
         *
         * @param updateDate
         * The update_date
         */
        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         *
         * @return
         * The platform
         */
        public String getPlatform() {
            return platform;
        }

        /**
         *
         * @param platform
         * The platform
         */
        public void setPlatform(String platform) {
            this.platform = platform;
        }

}
