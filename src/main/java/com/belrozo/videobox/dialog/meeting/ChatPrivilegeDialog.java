/*
 * Cancelable dialog that lists the attendee chat privilege choices for a meeting or a webinar,
 * marks the current one, and applies the row the user picks. showChatPrivilegeDialog stores mode
 * and privilege in the arguments; onCreateDialog copies them into mMode and mPrivilege, builds the
 * rows, and fills the shared adapter. The click listener passes the row position to
 * changeChatPrivilege, which maps it back to a privilege code or conference command. The row order
 * built here and the position mapping there must stay in step, or a click applies the wrong
 * privilege.
 */
package com.belrozo.videobox.dialog.meeting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.monitor.MeetingTrackHelper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMChoiceAdapter;
import us.zoom.androidlib.widget.ZMSimpleMenuItem;
import us.zoom.videomeetings.R;

// Attendee chat privilege codes: 1 everyone (incl. private), 2 all panelists, 3 host only, 4 no one, 5 host and public.
public class ChatPrivilegeDialog extends ZMDialogFragment {
    /**
     * The code tests mMode against the literal 0, so only this value selects the meeting list; any
     * other value gives the webinar list.
     */
    public static final int MODE_MEETING = 0;
    public static final int MODE_WEBINAR = 1;


    /**
     * Kept across onCreateDialog calls: an existing adapter is cleared and refilled rather than
     * recreated.
     */
    private ZMChoiceAdapter<ZMSimpleMenuItem> mAdapter;

    private static final String KEY_MODE = "MODE";
    private static final String KEY_CURRENT_PRIVILEGE = "CURRENT_PRIVILEDGE";

    private int mMode;
    /**
     * A code from the table above; defaults to 1 when the arguments lack it, and stays 0 when
     * there are no arguments at all, which selects no meeting row.
     */
    private int mPrivilege;

    /**
     * The class name is used as the fragment tag, which is what dismissChatPrivilegeDialog looks
     * up.
     */
    public static void showChatPrivilegeDialog(FragmentManager fragmentManager, int mode, int privilege) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MODE, mode);
        bundle.putInt(KEY_CURRENT_PRIVILEGE, privilege);
        ChatPrivilegeDialog listDialog = new ChatPrivilegeDialog();
        listDialog.setArguments(bundle);
        listDialog.show(fragmentManager, ChatPrivilegeDialog.class.getName());
    }

    /**
     * Does nothing for a null manager or when no dialog with this tag is attached.
     */
    public static void dismissChatPrivilegeDialog(FragmentManager fragmentManager){
        if(fragmentManager == null)
            return;

        ChatPrivilegeDialog chatPrivilegeDialog = (ChatPrivilegeDialog) fragmentManager.findFragmentByTag(ChatPrivilegeDialog.class.getName());
        if (chatPrivilegeDialog != null) {
            chatPrivilegeDialog.dismiss();
        }
    }

    public ChatPrivilegeDialog() {
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mMode = bundle.getInt(KEY_MODE, MODE_MEETING);
            mPrivilege = bundle.getInt(KEY_CURRENT_PRIVILEGE, 1);
        }

        List<ZMSimpleMenuItem> listMenu = new ArrayList<>();

        // Meeting rows are no one (0), host only (1), host and public (2), and everyone (3), the
        // last added only when a conference context exists and private chat is not off, so the
        // list has three or four rows.
        if (mMode == 0) {
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_no_one_65892), null));
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_host_only_11380), null));
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_host_and_public_65892), null));

            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null) {
                if (!confContext.isPrivateChatOFF()) {
                    listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_everyone_122046), null));
                }
            }

            // Maps code to row as 4→0, 3→1, 5→2, 1→3; code 1 is marked only when row 3 exists,
            // which keeps get(3) in range, and any other code, e.g. 2, marks nothing.
            switch (mPrivilege) {
                case 3:
                    listMenu.get(1).setSelected(true);
                    break;
                case 5:
                    listMenu.get(2).setSelected(true);
                    break;
                case 4:
                    listMenu.get(0).setSelected(true);
                    break;
                case 1:
                    if (confContext != null) {
                        if (!confContext.isPrivateChatOFF()) {
                            listMenu.get(3).setSelected(true);
                        }
                    }
                    break;
            }
        } else {
            // Webinar selection comes first from ConfMgr's attendee-chat flag: when chat is not
            // allowed, row 0 is marked whatever mPrivilege holds; otherwise code 2 marks row 1 and
            // any other code marks row 2.
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_no_one_11380), null));
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_webinar_txt_all_panelists), null));
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_panelists_and_attendees_11380), null));

            if (!ConfMgr.getInstance().isAllowAttendeeChat()) {
                listMenu.get(0).setSelected(true);
            } else if (mPrivilege == 2) {
                listMenu.get(1).setSelected(true);
            } else {
                listMenu.get(2).setSelected(true);
            }
        }

        if (mAdapter == null) {
            mAdapter = new ZMChoiceAdapter<ZMSimpleMenuItem>(getActivity(), R.drawable.zm_group_type_select,
                    context.getString(R.string.zm_accessibility_icon_item_selected_19247));
        } else {
            mAdapter.clear();
        }

        mAdapter.addAll(listMenu);

        // The title follows the conference context's webinar flag, not mMode, so the two can
        // disagree.
        int nTitle = R.string.zm_mi_allow_participants_chat_75334;
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            if (confContext.isWebinar()) {
                nTitle = R.string.zm_mi_allow_attendees_chat_75334;
            }
        }

        // The clicked position goes straight to changeChatPrivilege, so the list order above
        // defines which privilege each row applies.
        ZMAlertDialog dialog =  new ZMAlertDialog.Builder(context)
                .setTitle(nTitle)
                .setAdapter(mAdapter, (dialog1, which) -> changeChatPrivilege(which))
                .create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Builds the same rows and selection as onCreateDialog into the shared adapter and returns it;
     * the two copies must change together.
     */
    private ZMChoiceAdapter<ZMSimpleMenuItem> buildAdapter(Context context) {
        List<ZMSimpleMenuItem> listMenu = new ArrayList<>();
        if (mMode == 0) {
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_no_one_65892), null));
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_host_only_11380), null));
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_host_and_public_65892), null));

            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null) {
                if (!confContext.isPrivateChatOFF()) {
                    listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_everyone_122046), null));
                }
            }

            switch (mPrivilege) {
                case 3:
                    listMenu.get(1).setSelected(true);
                    break;
                case 5:
                    listMenu.get(2).setSelected(true);
                    break;
                case 4:
                    listMenu.get(0).setSelected(true);
                    break;
                case 1:
                    if (confContext != null) {
                        if (!confContext.isPrivateChatOFF()) {
                            listMenu.get(3).setSelected(true);
                        }
                    }
                    break;
            }
        } else {
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_no_one_11380), null));
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_webinar_txt_all_panelists), null));
            listMenu.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_panelists_and_attendees_11380), null));

            if (!ConfMgr.getInstance().isAllowAttendeeChat()) {
                listMenu.get(0).setSelected(true);
            } else if (mPrivilege == 2) {
                listMenu.get(1).setSelected(true);
            } else {
                listMenu.get(2).setSelected(true);
            }
        }

        if (mAdapter == null) {
            mAdapter = new ZMChoiceAdapter<ZMSimpleMenuItem>(getActivity(), R.drawable.zm_group_type_select,
                    context.getString(R.string.zm_accessibility_icon_item_selected_19247));
        } else {
            mAdapter.clear();
        }

        mAdapter.addAll(listMenu);

        return mAdapter;
    }

    /**
     * Does nothing without a conference status object. In meeting mode, rows 0–3 send codes 4, 3,
     * 5 and 1, the inverse of the selection mapping, and each records its own tracking action.
     */
    private void changeChatPrivilege(int which) {

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus confStatus = confMgr.getConfStatusObj();
        if (confStatus == null)
            return;

        // A meeting row index above 3 matches no case and changes nothing.
        if (mMode == 0) {
            switch (which) {
                case 0:
                    confStatus.changeAttendeeChatPriviledge(4);
                    MeetingTrackHelper.trackAction(53);
                    break;
                case 1:
                    confStatus.changeAttendeeChatPriviledge(3);
                    MeetingTrackHelper.trackAction(54);
                    break;
                case 2:
                    confStatus.changeAttendeeChatPriviledge(5);
                    MeetingTrackHelper.trackAction(55);
                    break;
                case 3:
                    confStatus.changeAttendeeChatPriviledge(1);
                    MeetingTrackHelper.trackAction(56);
                    break;
            }
        } else {
            switch (which) {
                case 0:
                    // Row 0 sends command 117 only while attendee chat is allowed and leaves the
                    // privilege code unchanged, so choosing it again sends nothing.
                    if (confMgr.isAllowAttendeeChat()) {
                        confMgr.handleConfCmd(117);
                    }
                    MeetingTrackHelper.trackAction(53);
                    break;
                case 1:
                    if (!confMgr.isAllowAttendeeChat()) {
                        confMgr.handleConfCmd(116);
                    }
                    // then change attendees' privilege to panelists.
                    confStatus.changeAttendeeChatPriviledge(2);
                    MeetingTrackHelper.trackAction(57);
                    break;
                // Covers row 2 and any other index: command 116 is sent first if attendee chat is
                // not allowed, then code 1 is applied.
                default:
                    if (!confMgr.isAllowAttendeeChat()) {
                        confMgr.handleConfCmd(116);
                    }
                    confStatus.changeAttendeeChatPriviledge(1);
                    MeetingTrackHelper.trackAction(58);
                    break;
            }
        }
    }
}
