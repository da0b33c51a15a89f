// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the signed-in user's account settings (here: the account's meeting passcode policy).
package com.belrozo.videobox.ptapp;

public class PTUserProfile {
    public int passcodeMinLength;
    public boolean passcodeNeedsLetter, passcodeNeedsNumber, passcodeNeedsSpecialChar, passcodeOnlyNumeric;
    /** The account's meeting security policy. */
    public boolean waitingRoomNewLogic, forceAllowWaitingRoom, forceDenyWaitingRoom, forceAllowSecurityOption,
            forceDenySecurityOption, passcodeOptionHidden, passcodeOnByDefault, passcodeForced, waitingRoomOnByDefault;
    public com.belrozo.videobox.view.ScheduledMeetingItem defaultMeeting;

    /** A new passcode that meets the account's rules. */
    public String getRandomPassword() {
        java.security.SecureRandom random = new java.security.SecureRandom();
        int length = Math.max(6, passcodeMinLength);
        StringBuilder passcode = new StringBuilder();
        String letters = passcodeOnlyNumeric ? "" : "abcdefghjkmnpqrstuvwxyz";
        if (!letters.isEmpty()) passcode.append(letters.charAt(random.nextInt(letters.length())));
        if (passcodeNeedsSpecialChar && !passcodeOnlyNumeric) passcode.append('@');
        while (passcode.length() < length) passcode.append(random.nextInt(10));
        return passcode.toString();
    }
}
