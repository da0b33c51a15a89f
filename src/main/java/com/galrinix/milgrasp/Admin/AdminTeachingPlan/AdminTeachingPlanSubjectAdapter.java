/*
 * Shows teaching-plan chapter rows in a RecyclerView, colouring the status labels and showing or
 * hiding the action icons based on approval status, the listing source in `from` and a
 * permission-flag array. The constructor reads the session values from UserDataSQLite once, and
 * the resubmit and delete requests sent through APIClient's Retrofit interface reuse them. Row
 * taps either open the add or chapter activity with the model serialized in a Bundle, or hand a
 * dialog off to TeachingPlanCommon. A successful delete removes the row from the shared list and
 * broadcasts refresh actions, and a successful resubmit broadcasts "refresh.subjectlist". When a
 * delete empties the list, the adapter casts its context to AdminTeachingPlanSubjectActivity, so
 * delete needs that activity as its context.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdminTeachingPlanSubjectAdapter extends RecyclerView.Adapter<AdminTeachingPlanSubjectAdapter.SubjectHolder> {

    /**
     * Backing list passed in by the caller and used without copying; deleteTeachingPlan removes
     * entries from it directly, so the caller's list shrinks too.
     */
    List<TeachingPlanModel> data;
    Context context;
    /**
     * Listing source, compared against "My", "Others", "For Approval" and "All" to decide which
     * actions a row offers.
     */
    String from;
    TeachingPlanCommon teachingPlanCommon;
    String branch, academicyear, usertype, username, barcode, name;
    /**
     * Permission flags where "1" means granted; only index 1 (add) and index 3 (delete) are read
     * here. The constructor replaces this four-"0" default with its argument, so a shorter array
     * would throw when a row is bound.
     */
    String[] permissions = new String[]{"0", "0", "0", "0"};


    AdminTeachingPlanSubjectAdapter(Context context, List<TeachingPlanModel> data, String from, String[] permissions) {
        this.context = context;
        this.data = data;
        this.from = from;
        this.permissions = permissions;
        // This instance serves only the approve click; the other dialog clicks build a fresh
        // TeachingPlanCommon each time.
        teachingPlanCommon = new TeachingPlanCommon(context);
        // Session fields are copied into Strings once here, so a session change made after
        // construction does not reach requests sent by this adapter.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        name = userDataSQLite.getName();

    }

    @NonNull
    @Override
    public SubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.teachingplan_item_subject, parent, false);
        return new SubjectHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final SubjectHolder holder, int position) {
        // Any NullPointerException, for example a null approval or chapter status reaching
        // equals(), ends binding for that row at that point; the rest of its views keep whatever
        // state they had from layout or recycling.
        try {
            final TeachingPlanModel model = data.get(position);
            holder.tvChapter.setText(model.getChapterName());
            holder.tvIntegratedWith.setText(model.getIntegratedSubjectName()+" - "+model.getIntegratedChapterName());
            holder.tvChapterStatus.setText(model.getChapterStatus());
            holder.tvSubTopic.setText(model.getSubtopic());
            holder.tvCompleted.setText(model.getCompleted());
            holder.tvUsername.setText("Submitted by :"+model.getUsername());
            holder.tvPlatform.setText("From : "+model.getPlatform());
            holder.tvApprovedStatus.setText(model.getChapterApprovalStatus());

            // Approval badge tint: Pending is red, Resubmit is orange, and every other value,
            // Approved and Rejected included, is greenDark.
            if (model.getChapterApprovalStatus().equals("Pending")) {
                holder.tvApprovedStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.red));
            } else if (model.getChapterApprovalStatus().equals("Resubmit")) {
                holder.tvApprovedStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.orange));
            } else {
                holder.tvApprovedStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.greenDark));
            }
            // Chapter status text colour: In Progress orange, Not Started red, Completed
            // greenDark, anything else flatBlack.
            if (model.getChapterStatus().equals("In Progress")) {
                holder.tvChapterStatus.setTextColor(context.getResources().getColor(R.color.orange));
            } else if (model.getChapterStatus().equals("Not Started")) {
                holder.tvChapterStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else if (model.getChapterStatus().equals("Completed")) {
                holder.tvChapterStatus.setTextColor(context.getResources().getColor(R.color.greenDark));
            } else {
                holder.tvChapterStatus.setTextColor(context.getResources().getColor(R.color.flatBlack));
            }
            if (!model.getChapterApprovalStatus().equals("Approved")) {
                holder.changeStatus.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
            } else {
                if (from.equals("My") || from.equals("Others")) {
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.changeStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.changeStatus.setVisibility(View.GONE);
                    holder.delete.setVisibility(View.GONE);
                }
            }

            // Sets delete again regardless of approval status, replacing what the block above
            // chose for it.
            if (from.equals("My") || from.equals("Others")) {
                holder.delete.setVisibility(View.VISIBLE);
                holder.add.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
                holder.add.setVisibility(View.GONE);
            }

            // The comments link appears only for Approved or Resubmit rows and opens the same
            // feedback dialog with the "Comments" mode.
            if (model.getChapterApprovalStatus().equals("Approved") || model.getChapterApprovalStatus().equals("Resubmit")) {
                holder.tvViewComments.setVisibility(View.VISIBLE);
            } else {
                holder.tvViewComments.setVisibility(View.GONE);
            }
            // The add screen receives the model as a Serializable under "model" inside a Bundle
            // stored under "data", with action "addsubtopic" selecting the subtopic flow.
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", model);
                    context.startActivity(new Intent(context, AdminTeachingPlanAddActivity.class).putExtra("action", "addsubtopic").putExtra("data", bundle));
                }
            });
            holder.feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeachingPlanCommon teachingPlanCommon = new TeachingPlanCommon(context);
                    teachingPlanCommon.showFeedbackDialog(model, "Feedback");
                }
            });
            holder.changeStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeachingPlanCommon teachingPlanCommon = new TeachingPlanCommon(context);
                    teachingPlanCommon.showChangeStatusDialog(model, "Chapter");
                }
            });
            holder.log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeachingPlanCommon teachingPlanCommon = new TeachingPlanCommon(context);
                    teachingPlanCommon.showLogDialog(model);
                }
            });
            holder.tvViewComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeachingPlanCommon teachingPlanCommon = new TeachingPlanCommon(context);
                    teachingPlanCommon.showFeedbackDialog(model, "Comments");
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens, not the bound position, because
                    // earlier deletes shift rows without rebinding them.
                    deleteTeachingPlan(holder.getAbsoluteAdapterPosition());
                }
            });

            holder.resubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation is cancelable; only "Yes" triggers the network call.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Resubmit for Approval ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The request is sent only when a connection is detected;
                                    // otherwise a "No Internet" flash appears and nothing is sent.
                                    if (CommonInternetChecker.isOnline(context)) {
                                        final ProgressDialog progressDialog = new ProgressDialog(context);
                                        CommonProgressDialog.showProgressDialog(progressDialog, "Please wait..");
                                        // The feature-id list holds only this row's id and is sent
                                        // alongside the session parameter map.
                                        List<String> list = new ArrayList<>();
                                        list.add(model.getFeatureid());
                                        Map<String, String> params = new HashMap<>();
                                        params.put("requestfrom", AppConfig.requestfrom);
                                        params.put("academicyear", academicyear);
                                        params.put("branch", branch);
                                        params.put("username", username);
                                        params.put("name", name);
                                        params.put("usertype", usertype);
                                        params.put("platform", AppConfig.Android);
                                        params.put("platform", AppConfig.Android);

                                        // The call runs asynchronously, and the progress dialog is
                                        // dismissed on both the response and failure paths. Only a
                                        // successful HTTP response closes the confirmation,
                                        // broadcasts "refresh.subjectlist" so listeners can
                                        // reload, and shows the success toast.
                                        APIClient.getRetrofit(context, "").resubmitTeachingPlan(params, list).enqueue(new Callback<Void>() {
                                            @Override
                                            public void onResponse(Call<Void> call, Response<Void> response) {
                                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                                                if (response.isSuccessful()) {
                                                    dialog.dismiss();
                                                    context.sendBroadcast(new Intent().setAction("refresh.subjectlist"));
                                                    Toast.makeText(context, "Resubmitted Successfuly", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Void> call, Throwable t) {
                                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                                                Toast.makeText(context, "Resubmission Failed ", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    } else {
                                        CommonInternetChecker.showFlash(context, "No Internet");
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true).show();

                }
            });
            // Tapping the card opens the chapter screen and forwards `from`, so that screen can
            // apply the same listing rules.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", model);
                    context.startActivity(new Intent(context, AdminTeachingPlanChapterActivity.class).putExtra("from", from).putExtra("data", bundle));
                }
            });
            // Permission flags override the from-based add and delete visibility set above.
            if (permissions[1].equals("1")) {
                holder.add.setVisibility(View.VISIBLE);
            } else {
                holder.add.setVisibility(View.GONE);
            }
            if (permissions[3].equals("1")) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
            // "Others" listings never offer add, even with the add permission. Other listings
            // re-show add when permitted, which matters only if nothing earlier hid it.
            if (from.equals("Others")) {
                holder.add.setVisibility(View.GONE);
            } else {
                if (permissions[1].equals("1")) {
                    holder.add.setVisibility(View.VISIBLE);
                }
            }
            // Approved chapters can never be added to or deleted, whatever the permissions.
            if (model.getChapterApprovalStatus().equals("Approved")) {
                holder.add.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
            }

            // A resubmit icon is shown only for Resubmit rows in the My or Others listings; other
            // statuses hide it.
            if (model.getChapterApprovalStatus().equals("Resubmit")) {
                if (from.equals("My") || from.equals("Others")) {
                    holder.resubmit.setVisibility(View.VISIBLE);
                }
            } else {
                holder.resubmit.setVisibility(View.GONE);
            }

            // Rejected rows lose add and changeStatus, but delete keeps its earlier state.
            if (model.getChapterApprovalStatus().equals("Rejected")) {
                holder.add.setVisibility(View.GONE);
                holder.changeStatus.setVisibility(View.GONE);
            }

            // "For Approval" and "All" are review listings, so all editing icons are hidden.
            // Approve is shown only under "For Approval" for rows not yet Approved, and its click
            // goes to the shared TeachingPlanCommon.
            if (from.equals("For Approval") || from.equals("All")) {
                holder.changeStatus.setVisibility(View.GONE);
                holder.add.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                if (from.equals("For Approval")) {
                    if (model.getChapterApprovalStatus().equals("Approved")) {
                        holder.approve.setVisibility(View.GONE);
                    } else {
                        holder.approve.setVisibility(View.VISIBLE);
                    }
                    holder.approve.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            teachingPlanCommon.showApprovePopup(model);
                        }
                    });
                } else {
                    holder.approve.setVisibility(View.GONE);
                }
            } else {
                holder.approve.setVisibility(View.GONE);
            }
        } catch (
                NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Item count follows the shared list, so a removal in deleteTeachingPlan must be matched
        // by the notify call made there.
        return data.size();
    }

    /**
     * Looks up each child view once per inflated row so that rebinding a recycled row needs no
     * further findViewById calls.
     */
    public class SubjectHolder extends RecyclerView.ViewHolder {
        TextView tvChapter, tvApprovedStatus, tvSubTopic, tvIntegratedWith,tvChapterStatus,tvCompleted,tvUsername,tvPlatform;
        ImageView feedback, log, changeStatus, approve, delete, resubmit, add;CardView layout;TextView tvViewComments;

        public SubjectHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);

            tvChapterStatus = itemView.findViewById(R.id.tv_chapterstatus);
            tvChapter = itemView.findViewById(R.id.tv_chaptername);
            tvApprovedStatus = itemView.findViewById(R.id.tv_approved_status);
            tvViewComments = itemView.findViewById(R.id.tv_view_comments);
            tvSubTopic = itemView.findViewById(R.id.tv_subtopic);
            tvCompleted = itemView.findViewById(R.id.tv_completed);
            tvIntegratedWith = itemView.findViewById(R.id.tv_integratedwith);
            feedback = itemView.findViewById(R.id.iv_feedback);
            changeStatus = itemView.findViewById(R.id.iv_changestatus);
            log = itemView.findViewById(R.id.iv_log);
            approve = itemView.findViewById(R.id.iv_approve);
            delete = itemView.findViewById(R.id.iv_delete);
            resubmit = itemView.findViewById(R.id.iv_resubmit);
            add = itemView.findViewById(R.id.iv_add);
            tvUsername = itemView.findViewById(R.id.username);
            tvPlatform = itemView.findViewById(R.id.platform);
        }
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside; position is
     * the adapter position captured when delete was clicked.
     */
    public void deleteTeachingPlan(final int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Are you sure to delete this Teaching Plan ?").setTitle("Confirmation");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                if (CommonInternetChecker.isOnline(context)) {
                    final ProgressDialog progressDialog = new ProgressDialog(context);
                    CommonProgressDialog.showProgressDialog(progressDialog, "Please wait..");
                    // The feature id and class name are read from the list at the moment "Yes" is
                    // pressed and sent with the session fields as separate call arguments.
                    APIClient.getRetrofit(context, "").deleteTeachingPlan(branch, academicyear, AppConfig.requestfrom, data.get(position).getFeatureid(), username, name, data.get(position).getClassName(), usertype, AppConfig.Android).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            if (response.isSuccessful()) {
                                // Whether this is the last row must be checked before removal.
                                // Example: size 1 sets the flag, remove(0) leaves size 0, and the
                                // no-data view is shown while the RecyclerView is hidden.
                                boolean dialogFlag = false;
                                if (data.size() == 1) {
                                    dialogFlag = true;
                                }
                                data.remove(position);
                                // Notifying a one-item removal animates only that row; rows below
                                // shift up without rebinding, which is why the delete click reads
                                // the current position.
                                notifyItemRangeRemoved(position, 1);
                                if (dialogFlag) {
                                    ((AdminTeachingPlanSubjectActivity) context).noDataFoundView.setVisibility(View.VISIBLE);
                                    ((AdminTeachingPlanSubjectActivity) context).recyclerView.setVisibility(View.GONE);
                                }
                                // Both the My and Others listings are told to reload, since either
                                // may show the deleted plan.
                                context.sendBroadcast(new Intent().setAction("refresh.my"));
                                context.sendBroadcast(new Intent().setAction("refresh.others"));
                                Toast.makeText(context, "Delete Successfully.", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // On failure the list is left unchanged and only a toast reports the
                            // error.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            Toast.makeText(context, "Failed to Delete", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Nothing is sent until the user confirms in this dialog.
        alertDialog.show();

    }

}
