/*
 * Holds one minutes-of-meeting row as plain strings, set once through the constructor and only
 * read afterwards. Just some fields have getters: name, date, times, place, party, purpose,
 * document, id and timestamp. The others are stored but never read within the class.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

/**
 * One minutes-of-meeting row as the server lists it (bindamomtable, otherbindamomtable,
 * get_mom_trans), in the order of its keys.
 */
public class Mommodel {
    /**
     * All eighteen values are kept as strings, including the date, the times and the id, so any
     * parsing or comparison is left to the caller.
     */
    private String fullname, date, from, to, location, staff, meeting_with, purpose, description,
            mom, conclusion, mom_doc, mom_follower, id, mom_tag, follower, user, datetime;

    /**
     * Every parameter is a String, so the compiler cannot catch two values passed in the wrong
     * order. Callers must follow the key order exactly, or fields such as from and to silently
     * swap.
     */
    public Mommodel(String fullname, String date, String from, String to, String location, String staff,
                    String meeting_with, String purpose, String description, String mom, String conclusion,
                    String mom_doc, String mom_follower, String id, String mom_tag, String follower,
                    String user, String datetime) {
        this.fullname = fullname;
        this.date = date;
        this.from = from;
        this.to = to;
        this.location = location;
        this.staff = staff;
        this.meeting_with = meeting_with;
        this.purpose = purpose;
        this.description = description;
        this.mom = mom;
        this.conclusion = conclusion;
        this.mom_doc = mom_doc;
        this.mom_follower = mom_follower;
        this.id = id;
        this.mom_tag = mom_tag;
        this.follower = follower;
        this.user = user;
        this.datetime = datetime;
    }

    public String getFullname() {
        return fullname;
    }

    public String getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getLocation() {
        return location;
    }

    public String getMeeting_with() {
        return meeting_with;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getMomDoc() {
        return mom_doc;
    }

    public String getId() {
        return id;
    }

    public String getDatetime() {
        return datetime;
    }
}
