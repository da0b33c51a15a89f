// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): a contact in the chat contact list.
package com.belrozo.videobox.view;

public class IMBuddyItem {
    public String screenName, email, sortKey;
    public int presence, unreadMessageCount;
    public boolean isNoneFriend, isPending;
}
