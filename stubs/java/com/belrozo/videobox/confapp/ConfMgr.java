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

    /** Leaves the meeting. */
    public void leaveConference() {
        commands.add("leave");
    }
}
