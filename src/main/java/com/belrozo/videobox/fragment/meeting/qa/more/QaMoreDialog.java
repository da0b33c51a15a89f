/*
 * Shows a Q&A settings panel with a checkbox for anonymous questions, a choice between two
 * question-visibility modes, and, only in the all-questions mode, checkboxes for upvoting and
 * commenting. Each tap reads the current setting from the ConfMgr singleton, sends a numeric
 * command through handleConfCmd, and updates the matching widget only when that call returns true.
 * updateCheckedState pulls the settings back from ConfMgr and hands the visibility mode to
 * applyViewMode, which also greys out choices the conference context marks as not changeable.
 * Between onResume and onPause a conference listener reruns that refresh on selected status
 * events.
 */
package com.belrozo.videobox.fragment.meeting.qa.more;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class QaMoreDialog extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Every widget field is reassigned each time the layout is inflated (onCreateView,
     * onCreateDialog or inflateView), so later updates act on the most recently inflated copy;
     * until the first inflation all of them are null, which updateCheckedState checks through
     * allowAskQaCheck.
     */
    private View        answerQaOnlyView;

    private View        allQuestionsView;

    private ImageView   answerQaOnlyImage;

    private ImageView   allQuestionsImage;

    private TextView    answerQaOnlyText;

    private TextView    allQuestionsText;

    private View        canUpVoteOption;

    private View        canCommentOption;

    private View        allowAskQaOption;

    private View        dividerView;

    private CheckedTextView allowAskQaCheck;

    private CheckedTextView canUpVoteCheck;

    private CheckedTextView canCommentCheck;

    private TextView    canUpVoteText;

    private TextView    canCommentText;

    private Button      backButton;

    /**
     * Marks the fragment cancelable so back or dismissal from outside can close it.
     */
    public QaMoreDialog() {
        setCancelable(true);
    }

    /**
     * Built lazily on the first onResume and reused afterwards, so the instance removed in onPause
     * is the same one added in onResume.
     */
    private ConfUI.IConfUIListener mConfUIListener;

    /**
     * Does nothing for a null or destroyed activity; the fragment is tagged with the class name,
     * the same tag that dismissIfShown and refreshIfAdded look up.
     */
    private static void showDialog(ZMActivity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        QaMoreDialog dialog = new QaMoreDialog();
        dialog.show(activity.getSupportFragmentManager(), QaMoreDialog.class.getName());
    }

    /**
     * Passes the class name, an empty Bundle and 0 to SimpleActivity.a rather than showing the
     * fragment in the given activity.
     */
    public static void startInActivity(ZMActivity activity) {
        Bundle args = new Bundle();
        SimpleActivity.a(activity, QaMoreDialog.class.getName(), args, 0);
    }

    /**
     * A null manager is ignored; the cast assumes any fragment stored under this tag is a
     * QaMoreDialog.
     */
    public static void dismissIfShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        QaMoreDialog dlg = (QaMoreDialog) fragmentManager.findFragmentByTag(QaMoreDialog.class.getName());
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    /**
     * Refreshes only while the activity reports active and the tagged fragment is added, because
     * applyViewMode calls getResources, which needs the fragment attached to a context.
     */
    private static void refreshIfAdded(ZMActivity activity) {
        if (activity == null || !activity.isActive()) {
            return;
        }
        QaMoreDialog qaMoreDialog = (QaMoreDialog) activity.getSupportFragmentManager().findFragmentByTag(QaMoreDialog.class.getName());
        if (qaMoreDialog != null && qaMoreDialog.isAdded()) {
            qaMoreDialog.updateCheckedState();
        }
    }

    /**
     * Inflates the settings layout into the container, binds each widget, routes clicks from the
     * option rows, the two mode rows and the back button to onClick, then fills every state from
     * ConfMgr before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_dialog_qa_more, container, false);

        allowAskQaOption = view.findViewById(R.id.optionChkAllowAskQA);
        canCommentOption = view.findViewById(R.id.optionChkCanComment);
        canUpVoteOption = view.findViewById(R.id.optionChkCanUpVote);
        backButton = view.findViewById(R.id.btnBack);

        allowAskQaOption.setOnClickListener(this);
        canCommentOption.setOnClickListener(this);
        canUpVoteOption.setOnClickListener(this);

        allowAskQaCheck = view.findViewById(R.id.chkAllowAskQA);
        canUpVoteCheck = view.findViewById(R.id.chkCanUpVote);
        canCommentCheck = view.findViewById(R.id.chkCanComment);

        canCommentText = view.findViewById(R.id.txtCanComment);
        canUpVoteText = view.findViewById(R.id.txtCanUpVote);

        allQuestionsView = view.findViewById(R.id.llAllQuestions);
        answerQaOnlyView = view.findViewById(R.id.llAnswerQaOnly);
        allQuestionsImage = view.findViewById(R.id.imgSelectedAllQuestions);
        answerQaOnlyImage = view.findViewById(R.id.imgSelectedAnswerQaOnly);
        allQuestionsText = view.findViewById(R.id.txtAllQuestions);
        answerQaOnlyText = view.findViewById(R.id.txtAnswerQaOnly);
        dividerView = view.findViewById(R.id.viewDivider);
        allQuestionsView.setOnClickListener(this);
        answerQaOnlyView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        updateCheckedState();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds an alert dialog around its own themed inflation of the same layout; this rebinding
     * overwrites the widget fields, and unlike onCreateView it wires no back button, leaving the
     * cancel button, back or an outside tap to close it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTheme(R.style.ZMDialog_Material);
        View view = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material), R.layout.zm_dialog_qa_more, null);

        allowAskQaOption = view.findViewById(R.id.optionChkAllowAskQA);
        canCommentOption = view.findViewById(R.id.optionChkCanComment);
        canUpVoteOption = view.findViewById(R.id.optionChkCanUpVote);

        allowAskQaOption.setOnClickListener(this);
        canCommentOption.setOnClickListener(this);
        canUpVoteOption.setOnClickListener(this);

        allowAskQaCheck = view.findViewById(R.id.chkAllowAskQA);
        canUpVoteCheck = view.findViewById(R.id.chkCanUpVote);
        canCommentCheck = view.findViewById(R.id.chkCanComment);

        canCommentText = view.findViewById(R.id.txtCanComment);
        canUpVoteText = view.findViewById(R.id.txtCanUpVote);

        allQuestionsView = view.findViewById(R.id.llAllQuestions);
        answerQaOnlyView = view.findViewById(R.id.llAnswerQaOnly);
        allQuestionsImage = view.findViewById(R.id.imgSelectedAllQuestions);
        answerQaOnlyImage = view.findViewById(R.id.imgSelectedAnswerQaOnly);
        allQuestionsText = view.findViewById(R.id.txtAllQuestions);
        answerQaOnlyText = view.findViewById(R.id.txtAnswerQaOnly);
        dividerView = view.findViewById(R.id.viewDivider);

        allQuestionsView.setOnClickListener(this);
        answerQaOnlyView.setOnClickListener(this);
        updateCheckedState();

        builder.setView(view)
                .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        Dialog alertDialog = builder.create();
        // Lets a tap outside the dialog cancel it, matching the cancelable setting from the
        // constructor.
        alertDialog.setCanceledOnTouchOutside(true);
        return alertDialog;
    }

    /**
     * Removal pairs with the add in onResume, so status events stop touching the views while the
     * fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        ConfUI.getInstance().removeListener(mConfUIListener);
    }

    /**
     * Registers the listener and refreshes at once, since settings may have changed while paused
     * when no events were delivered.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mConfUIListener == null) {
            mConfUIListener = new ConfUI.SimpleConfUIListener() {
                @Override
                public boolean onConfStatusChanged2(int event, long data) {
                    // Q&A related status changes refresh the options
                    switch (event) {
                        case 30:
                        case 32:
                        case 33:
                        case 34:
                            updateCheckedState();
                            break;
                    }

                    // True is returned for every event, including the ones that trigger no
                    // refresh.
                    return true;
                }
            };
        }
        ConfUI.getInstance().addListener(mConfUIListener);
        updateCheckedState();
    }

    /**
     * Repeats the binding of onCreateDialog without a dialog builder, returning a themed view with
     * click listeners set and states already filled.
     */
    private View inflateView() {
        View view = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material), R.layout.zm_dialog_qa_more, null);

        allowAskQaOption = view.findViewById(R.id.optionChkAllowAskQA);
        canCommentOption = view.findViewById(R.id.optionChkCanComment);
        canUpVoteOption = view.findViewById(R.id.optionChkCanUpVote);

        allowAskQaOption.setOnClickListener(this);
        canCommentOption.setOnClickListener(this);
        canUpVoteOption.setOnClickListener(this);

        allowAskQaCheck = (CheckedTextView) view.findViewById(R.id.chkAllowAskQA);
        canUpVoteCheck = (CheckedTextView) view.findViewById(R.id.chkCanUpVote);
        canCommentCheck = (CheckedTextView) view.findViewById(R.id.chkCanComment);

        canCommentText = (TextView) view.findViewById(R.id.txtCanComment);
        canUpVoteText = (TextView) view.findViewById(R.id.txtCanUpVote);

        allQuestionsView = view.findViewById(R.id.llAllQuestions);
        answerQaOnlyView = view.findViewById(R.id.llAnswerQaOnly);
        allQuestionsImage = (ImageView) view.findViewById(R.id.imgSelectedAllQuestions);
        answerQaOnlyImage = (ImageView) view.findViewById(R.id.imgSelectedAnswerQaOnly);
        allQuestionsText = (TextView) view.findViewById(R.id.txtAllQuestions);
        answerQaOnlyText = (TextView) view.findViewById(R.id.txtAnswerQaOnly);
        dividerView = view.findViewById(R.id.viewDivider);

        allQuestionsView.setOnClickListener(this);
        answerQaOnlyView.setOnClickListener(this);
        updateCheckedState();

        return view;
    }

    private void updateCheckedState() {
        // Before any inflation the widgets are null, so a call from onResume or the listener then
        // does nothing instead of failing.
        if (allowAskQaCheck == null) {
            return;
        }
        ConfMgr confMgr = ConfMgr.getInstance();

        allowAskQaCheck.setChecked(confMgr.isAllowAskQuestionAnonymously());

        // The current view-all flag from ConfMgr decides which mode applyViewMode shows, and that
        // method also refreshes the upvote and comment checks.
        applyViewMode(confMgr.isAllowAttendeeViewAllQuestion());
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id; the toggles hang off the option rows, not the inner
        // checkboxes, so tapping anywhere on a row flips its setting.
        int id = v.getId();
        if (id == R.id.optionChkAllowAskQA) {
            toggleAllowAskQa();
        } else if (id == R.id.optionChkCanComment) {
            toggleCanComment();
        } else if (id == R.id.optionChkCanUpVote) {
            toggleCanUpVote();
        } else if (id == R.id.llAnswerQaOnly) {
            selectAnswerQaOnly();
        } else if (id == R.id.llAllQuestions) {
            selectAllQuestions();
        } else if (id == R.id.btnBack) {
            finishFragment(true);
        }
    }

    private void closeFragment() {
        finishFragment(true);
    }

    private void selectAnswerQaOnly() {
        // Ignored when the view-all flag is already false, so a repeated tap sends no command;
        // when handleConfCmd(123) returns true the panel switches mode immediately rather than
        // waiting for a status event.
        ConfMgr confMgr = ConfMgr.getInstance();
        if (!confMgr.isAllowAttendeeViewAllQuestion()) {
            return;
        }

        if (confMgr.handleConfCmd(123)) {
            applyViewMode(false);
        }

    }

    private void selectAllQuestions() {
        // Mirror of selectAnswerQaOnly: skipped when the view-all flag is already true, otherwise
        // handleConfCmd(122) and, on success, the view-all layout with its extra rows.
        ConfMgr confMgr = ConfMgr.getInstance();
        if (confMgr.isAllowAttendeeViewAllQuestion()) {
            return;
        }

        if (confMgr.handleConfCmd(122)) {
            applyViewMode(true);
        }
    }

    // Each toggle sends the command that flips the option's current state
    private void toggleAllowAskQa() {
        // For example, if the setting reads true, 121 is sent and the box is unchecked on success;
        // if false, 120 is sent and the box checked. A false return leaves the box unchanged.
        boolean isAllowed = ConfMgr.getInstance().isAllowAskQuestionAnonymously();

        if (ConfMgr.getInstance().handleConfCmd(isAllowed ? 121 : 120)) {
            allowAskQaCheck.setChecked(!isAllowed);
        }
    }

    private void toggleCanComment() {
        // Same pattern with the answer setting: true sends 127, false sends 126, and the comment
        // box flips only on success.
        boolean isAllowed = ConfMgr.getInstance().isAllowAttendeeAnswerQuestion();
        if (ConfMgr.getInstance().handleConfCmd(isAllowed ? 127 : 126)) {
            canCommentCheck.setChecked(!isAllowed);
        }
    }

    private void toggleCanUpVote() {
        // Same pattern with the upvote setting: true sends 125, false sends 124.
        boolean isAllowed = ConfMgr.getInstance().isAllowAttendeeUpvoteQuestion();
        if (ConfMgr.getInstance().handleConfCmd(isAllowed ? 125 : 124)) {
            canUpVoteCheck.setChecked(!isAllowed);
        }
    }

    private void applyViewMode(boolean isViewAllSelected) {
        ConfMgr confMgr = ConfMgr.getInstance();
        // Without a conference context the whole update is skipped, leaving widgets as they were.
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return;
        }
        Resources resources = getResources();

        // One changeable flag governs both mode rows: when false they are disabled, their tick
        // images drop to 30% alpha and both labels use the secondary text color.
        if(confContext.isAllowAttendeeViewAllQuestionChangable()) {
            allQuestionsView.setEnabled(true);
            answerQaOnlyView.setEnabled(true);

            allQuestionsImage.setAlpha(1.0f);
            answerQaOnlyImage.setAlpha(1.0f);

            allQuestionsText.setTextColor(resources.getColor(R.color.zm_v2_txt_primary));
            answerQaOnlyText.setTextColor(resources.getColor(R.color.zm_v2_txt_primary));
        } else {
            allQuestionsView.setEnabled(false);
            answerQaOnlyView.setEnabled(false);

            allQuestionsImage.setAlpha(0.3f);
            answerQaOnlyImage.setAlpha(0.3f);

            allQuestionsText.setTextColor(resources.getColor(R.color.zm_v2_txt_secondary));
            answerQaOnlyText.setTextColor(resources.getColor(R.color.zm_v2_txt_secondary));
        }

        // Only the view-all mode shows the divider and the upvote and comment rows; their checks
        // are re-read from ConfMgr each time, and each row's enablement and label color follow its
        // own changeable flag.
        if (isViewAllSelected) {
            allQuestionsImage.setVisibility(View.VISIBLE);
            answerQaOnlyImage.setVisibility(View.INVISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            canCommentOption.setVisibility(View.VISIBLE);
            canUpVoteOption.setVisibility(View.VISIBLE);
            canUpVoteCheck.setChecked(confMgr.isAllowAttendeeUpvoteQuestion());
            canCommentCheck.setChecked(confMgr.isAllowAttendeeAnswerQuestion());

            if (confContext.isAllowAttendeeUpvoteQuestionChangable()) {
                canUpVoteOption.setEnabled(true);
                canUpVoteCheck.setEnabled(true);
                canUpVoteText.setTextColor(resources.getColor(R.color.zm_v2_txt_primary));
            } else {
                canUpVoteOption.setEnabled(false);
                canUpVoteCheck.setEnabled(false);
                canUpVoteText.setTextColor(resources.getColor(R.color.zm_v2_txt_secondary));
            }

            if (confContext.isAllowAttendeeAnswerQuestionChangable()) {
                canCommentOption.setEnabled(true);
                canCommentCheck.setEnabled(true);
                canCommentText.setTextColor(resources.getColor(R.color.zm_v2_txt_primary));
            } else {
                canCommentOption.setEnabled(false);
                canCommentCheck.setEnabled(false);
                canCommentText.setTextColor(resources.getColor(R.color.zm_v2_txt_secondary));
            }

        } else {
            // GONE removes the divider and both rows from the layout so the panel shrinks; their
            // check states are left untouched until view-all is shown again and they are re-read.
            allQuestionsImage.setVisibility(View.INVISIBLE);
            answerQaOnlyImage.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
            canCommentOption.setVisibility(View.GONE);
            canUpVoteOption.setVisibility(View.GONE);
        }
    }
}
