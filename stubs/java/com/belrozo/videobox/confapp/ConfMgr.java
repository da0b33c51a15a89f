// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's state and commands.
package com.belrozo.videobox.confapp;

import java.util.ArrayList;
import java.util.List;

public class ConfMgr {
    public static final int USER_CMD_ADMIT = 43;
    private static final ConfMgr INSTANCE = new ConfMgr();

    /** The meeting's state as the engine holds it; a meeting screen reads it. */
    public CmmConfContext confContext = new CmmConfContext();
    public CmmConfStatus confStatus = new CmmConfStatus();
    public RecordMgr recordMgr = new RecordMgr();
    public final List<CmmUser> onHoldUsers = new ArrayList<>();
    public boolean inDriveMode, presenting;
    /** The webinar's Q&A settings. */
    public boolean allowAskQuestionAnonymously, allowAttendeeViewAllQuestion, allowAttendeeUpvoteQuestion, allowAttendeeAnswerQuestion;
    /** Commands sent to the meeting, as "command:node". */
    public final List<String> commands = new ArrayList<>();

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    public CmmConfContext getConfContext() { return confContext; }
    public CmmConfStatus getConfStatusObj() { return confStatus; }
    public RecordMgr getRecordMgr() { return recordMgr; }

    /** The participants waiting in the waiting room. */
    public List<CmmUser> getClientOnHoldUserList() {
        return new ArrayList<>(onHoldUsers);
    }

    /** A host command on a participant (43: admit from the waiting room). */
    public boolean handleUserCmd(int cmd, long nodeId) {
        commands.add(cmd + ":" + nodeId);
        if (cmd == USER_CMD_ADMIT) {
            for (CmmUser user : onHoldUsers) {
                if (user.getNodeId() == nodeId) {
                    onHoldUsers.remove(user);
                    break;
                }
            }
        }
        return true;
    }

    public boolean isAllowAskQuestionAnonymously() { return allowAskQuestionAnonymously; }
    public boolean isAllowAttendeeViewAllQuestion() { return allowAttendeeViewAllQuestion; }
    public boolean isAllowAttendeeUpvoteQuestion() { return allowAttendeeUpvoteQuestion; }
    public boolean isAllowAttendeeAnswerQuestion() { return allowAttendeeAnswerQuestion; }

    /** A host command on the meeting (120-127: the Q&A settings on/off); false when the meeting refuses it. */
    public boolean handleConfCmd(int cmd) {
        commands.add(String.valueOf(cmd));
        switch (cmd) {
            case 120: case 121: allowAskQuestionAnonymously = cmd == 120; return true;
            case 122: case 123: allowAttendeeViewAllQuestion = cmd == 122; return true;
            case 124: case 125: allowAttendeeUpvoteQuestion = cmd == 124; return true;
            case 126: case 127: allowAttendeeAnswerQuestion = cmd == 126; return true;
            default: return false;
        }
    }

    /** Leaves the meeting. */
    public void leaveConference() {
        commands.add("leave");
    }
}
