/*
 * Holds the name, last date, last message and icon string of one chat group. Gson fills these
 * fields by name when it parses the group list, and the group adapter reads them for its text, its
 * icon and the chat extras.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

public class TeacherCommunicationGroupData {
    private String groupname;
    private String lastdate;
    private String lastmsg;
    private String groupicon;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getLastmsg() {
        return lastmsg;
    }

    public void setLastmsg(String lastmsg) {
        this.lastmsg = lastmsg;
    }

    public String getGroupicon() {
        return groupicon;
    }

    public void setGroupicon(String groupicon) {
        this.groupicon = groupicon;
    }
}
