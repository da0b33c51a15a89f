/*
 * Read back from the database with getValue(ICMessageData.class), which needs the empty
 * constructor to create an instance; time is a long because the sender stores a server timestamp
 * in milliseconds.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICChatUI;

/**
 * One chat message as stored under messages/&lt;user&gt;/&lt;chat user&gt;/&lt;key&gt;: its text, type
 * ("text"), sender's chat id, server time in milliseconds and the sender's thumbnail.
 */
public class ICMessageData {

    private String message, type, from, fromuserthumb;
    private long time;

    public ICMessageData() {
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public long getTime() {
        return time;
    }

    public String getFromuserthumb() {
        return fromuserthumb;
    }
}
