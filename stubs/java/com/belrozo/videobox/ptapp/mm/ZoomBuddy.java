// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): a chat contact.
package com.belrozo.videobox.ptapp.mm;

public class ZoomBuddy {
    private final String jid;

    public ZoomBuddy(String jid) {
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }
}
