// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the account's meeting security policy (passcode, waiting room), read from the signed-in user's profile.
package com.belrozo.videobox.meeting.security;

import com.belrozo.videobox.confapp.meeting.PRules;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.view.ScheduledMeetingItem;

public class MeetingSecurityHelper {
    private static PTUserProfile policy() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile : new PTUserProfile();
    }

    public static boolean isWaitingRoomNewLogic() { return policy().waitingRoomNewLogic; }
    public static boolean isForceAllowWaitingRoom() { return policy().forceAllowWaitingRoom; }
    public static boolean isForceDenyWaitingRoom() { return policy().forceDenyWaitingRoom; }
    public static boolean isForceAllowSecurityOption(boolean usePmi) { return policy().forceAllowSecurityOption; }
    public static boolean isForceDenySecurityOption(boolean usePmi) { return policy().forceDenySecurityOption; }
    public static boolean isPasscodeOptionHidden(boolean usePmi) { return policy().passcodeOptionHidden; }
    public static boolean isPasscodeOnByDefault(boolean joinBeforeHost, boolean usePmi) { return policy().passcodeOnByDefault; }
    public static boolean isPasscodeForced(boolean usePmi, boolean joinBeforeHost) { return policy().passcodeForced; }
    public static boolean isPasscodeForcedForNewMeeting(boolean joinBeforeHost, boolean usePmi) { return policy().passcodeForced; }
    public static boolean isDefaultPasscodeUsed(boolean usePmi) { return policy().defaultMeeting != null; }
    public static boolean isWaitingRoomOnByDefault(PTUserProfile profile) { return profile.waitingRoomOnByDefault; }
    public static boolean hasDefaultMeetingSettings(PTUserProfile profile) { return profile.defaultMeeting != null; }
    public static ScheduledMeetingItem getDefaultMeetingItem() { return policy().defaultMeeting; }

    public static boolean isWaitingRoomEnabled(PTUserProfile profile, ScheduledMeetingItem meeting) {
        return meeting.isSupportWaitingRoom() && meeting.isEnableWaitingRoom();
    }

    /** 0 when the passcode meets the account's rules, else one bit per unmet rule. */
    public static long getPasscodeRuleError(String passcode) {
        PRules rules = new PRules(policy());
        rules.updateRulesItem(passcode);
        long error = 0;
        for (int i = 0; i < rules.getRules().size(); i++) if (!rules.getRules().get(i).met) error |= 1L << i;
        return error;
    }
}
