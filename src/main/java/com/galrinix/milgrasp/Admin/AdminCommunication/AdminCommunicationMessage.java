/*
 * Immutable holder for one chat message, set once through the constructor. All values are strings
 * except leMien, which decides whether the message is the user's own. Only the text, attachment,
 * leMien, time and date have getters.
 */
package com.galrinix.milgrasp.Admin.AdminCommunication;

/**
 * One message of the communication chat: its key, sender, text, attachment, whether it is the
 * user's own (leMien: shown in the outgoing bubble), its time (heure), read mark and date.
 */
public class AdminCommunicationMessage {

    private final String cle, user, message, attach, heure, lu, date;
    private final boolean leMien;

    /**
     * The constructor takes leMien fifth, between attach and heure, so the argument order differs
     * from the field order.
     */
    public AdminCommunicationMessage(String cle, String user, String message, String attach, boolean leMien,
                                     String heure, String lu, String date) {
        this.cle = cle;
        this.user = user;
        this.message = message;
        this.attach = attach;
        this.leMien = leMien;
        this.heure = heure;
        this.lu = lu;
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public String getAttach() {
        return attach;
    }

    public boolean getleMien() {
        return leMien;
    }

    public String getHeure() {
        return heure;
    }

    public String getDate() {
        return date;
    }
}
