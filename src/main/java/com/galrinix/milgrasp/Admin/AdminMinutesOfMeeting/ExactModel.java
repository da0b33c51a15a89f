/*
 * Immutable desk-list row whose four values are set once in the constructor. Only name and
 * relation can be read back; date and with are stored but have no getter.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

/**
 * A row of the MOM desk list: the meeting's name, the relation (place or party) that also keys its
 * timeline, its date and the person it was held with.
 */
public class ExactModel {

    private final String name;
    private final String relation;
    private final String date;
    private final String with;

    public ExactModel(String name, String relation, String date, String with) {
        this.name = name;
        this.relation = relation;
        this.date = date;
        this.with = with;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }
}
