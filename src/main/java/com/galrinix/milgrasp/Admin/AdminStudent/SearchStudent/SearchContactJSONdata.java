/*
 * Read-only holder: with no setters or constructor, its fields can only be set directly, such as
 * by a JSON parser, so each field name must equal the reply's key. Every value, the phone numbers
 * included, is kept as text and is null when the reply omits it.
 */
package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

/**
 * A searched staff member's contact card: emergency contact and relation, personal mobile and e-mail, official campus number.
 */
public class SearchContactJSONdata {
    private String contactpersonnameemg;
    private String contactnumberemg;
    private String contactpersonrelation;
    private String personalmobileno;
    private String personalemailid;
    private String officialcampuscontactno;

    public String getContactpersonnameemg() {
        return contactpersonnameemg;
    }

    public String getContactnumberemg() {
        return contactnumberemg;
    }

    public String getContactpersonrelation() {
        return contactpersonrelation;
    }

    public String getPersonalmobileno() {
        return personalmobileno;
    }

    public String getPersonalemailid() {
        return personalemailid;
    }

    public String getOfficialcampuscontactno() {
        return officialcampuscontactno;
    }
}
