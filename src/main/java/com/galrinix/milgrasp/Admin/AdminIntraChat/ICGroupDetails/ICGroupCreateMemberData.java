/*
 * Gson fills each private field from the JSON key named in its annotation. Since the class has
 * getters only, a record's values come solely from the parsed reply, and any key the reply omits
 * leaves that field null.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An IntraChat user as the member lists send it: chat id, picture and chat status. Serializable, as
 * the search hands the whole record to the profile screen.
 */
public class ICGroupCreateMemberData implements Serializable {

    @SerializedName("chatuserid")
    private String chatuserid;

    @SerializedName("pic")
    private String pic;

    @SerializedName("intrachatstatus")
    private String intrachatstatus;

    public String getChatuserid() {
        return chatuserid;
    }

    public String getPic() {
        return pic;
    }

    public String getIntrachatstatus() {
        return intrachatstatus;
    }
}
