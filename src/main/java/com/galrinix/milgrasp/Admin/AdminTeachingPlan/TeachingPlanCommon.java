/*
 * Builds AlertDialogs on the given context and talks to APIClient, holding no state but the
 * context, so callers can create a new instance per click. A status change posts the chosen values
 * together with the session from UserDataSQLite. On success it sends the broadcasts the list
 * screens listen for ("refresh.subjectlist", "refresh.subtopiclist", "refresh.forapproval") so
 * they reload. The log dialog fetches the entries and shows them through
 * AdminTeachingPlanLogAdapter, and opens only when the list is non-empty.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.LogModel;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The teaching plan cards' dialogs: a plan's feedback or reviewer comments, changing the status
 * of a chapter or subtopic, approving or returning a chapter, and the plan's log.
 */
public class TeachingPlanCommon {

    /**
     * Every dialog is built on this context, so it has to be one that can host a dialog window,
     * such as an Activity.
     */
    private final Context context;

    public TeachingPlanCommon(Context context) {
        this.context = context;
    }

    /** "Comments" shows the reviewer's comment, anything else the plan's feedback. */
    public void showFeedbackDialog(TeachingPlanModel model, String title) {
        // The title picks both the field and the fallback text, e.g. "Feedback" with no feedback
        // shows "No feedback".
        String text = "Comments".equals(title) ? model.getComment() : model.getFeedback();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(CommonValidation.getNonNullStringCustom(text, "No " + title.toLowerCase()))
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Asks for the new status and a comment, then saves them. kind is "Chapter", "Subtopic" or
     * "Approval" (a reviewer approving or returning a chapter); the matching list is refreshed.
     */
    public void showChangeStatusDialog(final TeachingPlanModel model, final String kind) {
        // The chosen label is sent verbatim as the status, e.g. "Resubmit" for an approval or "In
        // Progress" for a chapter.
        final String[] statuses = "Approval".equals(kind)
                ? new String[]{"Approved", "Resubmit"}
                : new String[]{"Not Started", "In Progress", "Completed"};
        // Both the spinner and the comment box are built in code and stacked in a vertical layout,
        // so no layout file is involved.
        final Spinner spinner = new Spinner(context);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, statuses));
        final EditText comment = new EditText(context);
        comment.setHint("Comment");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(spinner);
        layout.addView(comment);
        // The dialog closes as soon as Submit is pressed, before the request completes, so a
        // failed save shows only as a toast.
        new AlertDialog.Builder(context)
                .setTitle("Change " + kind + " Status")
                .setView(layout)
                .setPositiveButton("Submit", (dialog, which) -> {
                    UserDataSQLite user = new UserDataSQLite(context);
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", user.getBranch());
                    params.put("academicyear", user.getAcademicyear());
                    params.put("username", user.getUsername());
                    params.put("usertype", user.getUsertype());
                    params.put("name", user.getName());
                    params.put("platform", AppConfig.Android);
                    // The type repeats kind, which lets the server tell chapter, subtopic and
                    // approval changes apart for the same featureid.
                    params.put("type", kind);
                    params.put("featureid", CommonValidation.getNonNullStringCustom(model.getFeatureid(), ""));
                    // A subtopic id is sent only for "Subtopic"; chapter and approval changes send
                    // an empty one.
                    params.put("subtopicid", "Subtopic".equals(kind) ? CommonValidation.getNonNullStringCustom(model.getSubtopicid(), "") : "");
                    // getSelectedItem is never null here because the spinner always holds two or
                    // three items and selects the first by default.
                    params.put("status", spinner.getSelectedItem().toString());
                    // The comment is optional and may be sent empty.
                    params.put("comment", comment.getText().toString());
                    APIClient.getRetrofit(context, "").changeStatus(params).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(context, "Status Updated", Toast.LENGTH_SHORT).show();
                                // "Subtopic" refreshes the subtopic list, "Approval" the approval
                                // list, and anything else, e.g. "Chapter", the subject list.
                                String list = "Subtopic".equals(kind) ? "refresh.subtopiclist"
                                        : "Approval".equals(kind) ? "refresh.forapproval" : "refresh.subjectlist";
                                context.sendBroadcast(new Intent().setAction(list));
                                // An approval also refreshes the subject list, so that screen
                                // shows the new status too.
                                if ("Approval".equals(kind)) {
                                    context.sendBroadcast(new Intent().setAction("refresh.subjectlist"));
                                }
                            } else {
                                CommonToast.somethingWentWrong(context);
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            CommonToast.somethingWentWrong(context);
                        }
                    });
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** A reviewer approves the chapter plan or returns it for resubmission, with a comment. */
    public void showApprovePopup(TeachingPlanModel model) {
        // Same as calling showChangeStatusDialog with kind "Approval".
        showChangeStatusDialog(model, "Approval");
    }

    /** Loads the plan's log and shows it as a timeline. */
    public void showLogDialog(TeachingPlanModel model) {
        UserDataSQLite user = new UserDataSQLite(context);
        APIClient.getRetrofit(context, "").getLog(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(),
                CommonValidation.getNonNullStringCustom(model.getFeatureid(), "")).enqueue(new Callback<APIClient.LogResultModel>() {
            @Override
            public void onResponse(Call<APIClient.LogResultModel> call, Response<APIClient.LogResultModel> response) {
                // An unsuccessful reply, a missing body and a null result all become null, and
                // each shows "No Log Found".
                List<LogModel> logs = response.isSuccessful() && response.body() != null ? response.body().getResult() : null;
                if (logs == null || logs.isEmpty()) {
                    CommonToast.showToast(context, "No Log Found");
                    return;
                }
                // The list is built in code and used as the dialog's whole view.
                RecyclerView recyclerView = new RecyclerView(context);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(new AdminTeachingPlanLogAdapter(context, logs));
                new AlertDialog.Builder(context).setTitle("Log").setView(recyclerView).setPositiveButton("OK", null).show();
            }

            @Override
            public void onFailure(Call<APIClient.LogResultModel> call, Throwable t) {
                CommonToast.somethingWentWrong(context);
            }
        });
    }
}
