/*
 * Holds one sub route as Gson parses it from the transport replies. Each field is filled from the
 * JSON key in its annotation and stays null when that key is missing. There are only getters, so
 * the object is read-only once built. Implementing Serializable lets it travel as an Intent extra,
 * which works because every field is a String.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One sub route: its id, name and vehicle, and its responsible person, conductor and nanny (name,
 * username and picture each). Handed between the transport screens as an extra.
 */
public class AdminTPSubrouteData implements Serializable {

    /**
     * The sub route id as the server sends it, kept as a String rather than a number.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("subroutename")
    private String subroutename;

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("resp_person")
    private String respPerson;

    @SerializedName("conductor")
    private String conductor;

    @SerializedName("nanny")
    private String nanny;

    /**
     * The keys ending in "u" each pair with the key of the same stem above, and the getters keep
     * those spellings.
     */
    @SerializedName("resp_personu")
    private String respPersonu;

    @SerializedName("conductoru")
    private String conductoru;

    @SerializedName("nannyu")
    private String nannyu;

    @SerializedName("resppic")
    private String resppic;

    @SerializedName("cpic")
    private String cpic;

    @SerializedName("npic")
    private String npic;

    public String getId() {
        return id;
    }

    public String getSubroutename() {
        return subroutename;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getRespPerson() {
        return respPerson;
    }

    public String getConductor() {
        return conductor;
    }

    public String getNanny() {
        return nanny;
    }

    public String getRespPersonu() {
        return respPersonu;
    }

    public String getConductoru() {
        return conductoru;
    }

    public String getNannyu() {
        return nannyu;
    }

    public String getResppic() {
        return resppic;
    }

    public String getCpic() {
        return cpic;
    }

    public String getNpic() {
        return npic;
    }
}
