/*
 * Binds a list of support-desk ticket records into folding RecyclerView rows and starts follow-up
 * screens from them. onCreateViewHolder inflates a row, and its ViewHolder looks up every view
 * once and wires fold toggling. onBindViewHolder then fills two sets of views from the record at
 * that position and attaches click handlers that capture that record. Those handlers open an
 * attached file in the Webview activity, start the call prompt, or show the static showMoreDetails
 * dialog with the ticket's app, user and device fields. A missing assignee name, designation or
 * estimated date falls back to "Not Assigned".
 */
package com.galrinix.milgrasp.SupportDesk;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.ramotion.foldingcell.FoldingCell;

import java.util.List;

import static com.galrinix.milgrasp.Common.CommonPicasso.showImageWithPicasso;
import static com.galrinix.milgrasp.Common.CommonValidation.isNotNull;

/**
 * Stores the caller's list as passed rather than a copy, so after the host changes that list it
 * must call a notify method on the adapter for rows to update.
 */
public class SupportDeskAdapter extends RecyclerView.Adapter<SupportDeskAdapter.ViewHolder> {
    Context context;
    List<SupportDeskData> dataList;
    UserDataSQLite userDataSQLite;

    public SupportDeskAdapter(Context context, List<SupportDeskData> dataList) {
        this.context = context;
        this.dataList = dataList;
        userDataSQLite = new UserDataSQLite(context);
    }

    @NonNull
    @Override
    public SupportDeskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params but leaves attaching to the RecyclerView; attaching here would make its
        // later add fail because the view would already have a parent.
        View rowLayout = LayoutInflater.from(context).inflate(R.layout.support_desk_single_view, parent, false);
        return new SupportDeskAdapter.ViewHolder(rowLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Runs every time a holder is reused, so every text and every data-dependent listener is
        // set again here; any view left unset would keep the previous row's values after
        // recycling. The listeners close over this local record, not the position, so they act on
        // the ticket bound at this moment.
        SupportDeskData data = dataList.get(position);

        // Consume long presses on the card
        holder.tap.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as handled, so releasing after it does not
                // also fire the card's click listener that toggles the fold.
                return true;
            }
        });

        // Stays empty unless isNotNull accepts the employee picture, so both assigned-picture
        // loads below get either the checked value or an empty string.
        String assigned_pic = "";
        if (isNotNull(data.getEmp_pic())) {
            assigned_pic = data.getEmp_pic();
        }
        // The requester image is loaded at 40 by 40 and the assignee image at 30 by 30 here, while
        // the two later loads for the second set of views both use 40 by 40.
        showImageWithPicasso(context, holder.ic_profile_pic, data.getPic(), 40, 40, CommonPicasso.user);
        showImageWithPicasso(context, holder.ic_assigned_pic, assigned_pic, 30, 30, CommonPicasso.user);

        holder.tv_user.setText(data.getFromuser());
        holder.tv_datetime.setText(data.getDatetime());
        holder.tv_ticket_no.setText(data.getTicketno());
        holder.tv_status.setText(data.getStatus());
        holder.tv_title.setText(data.getTitle());
        holder.tv_description.setText(data.getDescription());
        // Name and designation fall back independently, so a ticket with an assignee name but no
        // designation shows that name with "Not Assigned" as its designation.
        String empName = "Not Assigned";
        if (CommonValidation.isNotNull(data.getEmp_name())) {
            empName = data.getEmp_name();
        }
        String desg = "Not Assigned";
        if (isNotNull(data.getEmp_designation())) {
            desg = data.getEmp_designation();
        }
        // The same empName is shown again in tv_assigned_back below, so both places always show
        // the same assignee text.
        holder.tv_assigned_name.setText(empName);

        // The second set of views repeats the requester and assignee images and adds the detailed
        // ticket fields.
        showImageWithPicasso(context, holder.ic_profile_back, data.getPic(), 40, 40, CommonPicasso.user);
        showImageWithPicasso(context, holder.ic_assigned_back, assigned_pic, 40, 40, CommonPicasso.user);

        holder.tv_name_back.setText(data.getFromuser());
        holder.tv_designation.setText(data.getUsertype());
        // Same fallback as the assignee fields: "Not Assigned" unless isNotNull accepts the
        // estimated date.
        String approxdate = "Not Assigned";
        if (isNotNull(data.getApproxdate())) {
            approxdate = data.getApproxdate();
        }
        holder.tv_approx_date.setText(approxdate);
        holder.tv_assigned_back.setText(empName);
        holder.tv_assigned_designation.setText(desg);
        holder.tv_subdomain.setText(data.getSubdomain());
        holder.tv_feature.setText(data.getFeature());
        holder.tv_app_version.setText(data.getAppversion());
        holder.tv_section.setText(data.getSection());
        holder.tv_date.setText(data.getDate());
        holder.tv_time.setText(data.getTime());
        holder.tv_type.setText(data.getType());
        holder.tv_from.setText(data.getFrom());
        // The raw file path is shown as the text and is also what both file listeners open; if
        // isNotNull rejects it, a click does nothing.
        holder.ic_file.setText(data.getFilepath());
        holder.ic_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNotNull(data.getFilepath())) {
                    String filepath = data.getFilepath();
                    // The Filename helper derives the extension from the path using '/' and '.' as
                    // its separators, and it is sent together with the full path as the url extra
                    // so Webview receives both.
                    String ext = new Filename(filepath, '/', '.').extension();

                    // No FLAG_ACTIVITY_NEW_TASK is set, so this start relies on the adapter's
                    // Context being an Activity.
                    Intent intent = new Intent(context, Webview.class);
                    intent.putExtra("ext", ext);
                    intent.putExtra("url", data.getFilepath());
                    intent.putExtra("from", "milearth");
                    context.startActivity(intent);
                }
            }
        });

        holder.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number passed is a fixed literal rather than a ticket field, so every row
                // offers the same call.
                CommonIntents.callAlert(context, "Support Executive","5550100000");
            }
        });
        holder.tv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands this row's record to the static dialog builder, so the dialog shows the
                // same ticket the row shows.
                showMoreDetails(context, data);
            }
        });
        // Repeats the ic_file open-in-Webview steps exactly; a change to one handler needs the
        // same change in the other.
        holder.tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNotNull(data.getFilepath())) {
                    String filepath = data.getFilepath();
                    String ext = new Filename(filepath, '/', '.').extension();

                    Intent intent = new Intent(context, Webview.class);
                    intent.putExtra("ext", ext);
                    intent.putExtra("url", data.getFilepath());
                    intent.putExtra("from", "milearth");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is read straight from the stored list on each call, so it reflects the list's
        // current size.
        return dataList.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; all views are found once per
     * holder here rather than on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        FoldingCell folding_cell;
        CardView tap;
        ImageView ic_profile_pic;
        ImageView ic_assigned_pic;
        TextView tv_user;
        TextView tv_datetime;
        TextView tv_ticket_no;
        TextView tv_status;
        TextView tv_title;
        TextView tv_description;
        TextView tv_assigned_name;
        ImageView ic_profile_back;
        TextView tv_name_back;
        TextView tv_designation;
        TextView tv_approx_date;
        ImageView ic_assigned_back;
        TextView tv_assigned_back;
        TextView tv_assigned_designation;
        TextView tv_subdomain;
        TextView tv_feature;
        TextView tv_app_version;
        TextView tv_section;
        TextView tv_date;
        TextView tv_time;
        TextView tv_type;
        TextView tv_from;
        TextView ic_file;
        TextView tv_chat;
        TextView tv_call;
        TextView tv_more;
        TextView tv_file;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            folding_cell = itemView.findViewById(R.id.folding_cell);
            // Fold toggling does not depend on row data, so it is wired once per holder instead of
            // in onBindViewHolder; both the folding cell and the tap card toggle it, so a click on
            // either flips the fold.
            folding_cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    folding_cell.toggle(false);
                }
            });
            tap = itemView.findViewById(R.id.tap);
            tap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    folding_cell.toggle(false);
                }
            });
            ic_profile_pic = itemView.findViewById(R.id.ic_profile_pic);
            ic_assigned_pic = itemView.findViewById(R.id.ic_assigned_pic);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_datetime = itemView.findViewById(R.id.tv_datetime);
            tv_ticket_no = itemView.findViewById(R.id.tv_ticket_no);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_assigned_name = itemView.findViewById(R.id.tv_assigned_name);
            ic_profile_back = itemView.findViewById(R.id.ic_profile_back);
            tv_name_back = itemView.findViewById(R.id.tv_name_back);
            tv_designation = itemView.findViewById(R.id.tv_designation);
            tv_approx_date = itemView.findViewById(R.id.tv_approx_date);
            ic_assigned_back = itemView.findViewById(R.id.ic_assigned_back);
            tv_assigned_back = itemView.findViewById(R.id.tv_assigned_back);
            tv_assigned_designation = itemView.findViewById(R.id.tv_assigned_designation);
            tv_subdomain = itemView.findViewById(R.id.tv_subdomain);
            tv_feature = itemView.findViewById(R.id.tv_feature);
            tv_app_version = itemView.findViewById(R.id.tv_app_version);
            tv_section = itemView.findViewById(R.id.tv_section);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_from = itemView.findViewById(R.id.tv_from);
            ic_file = itemView.findViewById(R.id.ic_file);
            tv_chat = itemView.findViewById(R.id.tv_chat);
            tv_call = itemView.findViewById(R.id.tv_call);
            tv_more = itemView.findViewById(R.id.tv_more);
            tv_file = itemView.findViewById(R.id.tv_file);
        }
    }

    /**
     * Static and rebuilt on each call: it inflates a fresh dialog layout, copies the ticket's app,
     * user and device fields into it and shows it, so nothing is kept between calls.
     */
    public static void showMoreDetails(Context context, SupportDeskData data) {
        UserDataSQLite sqLite = new UserDataSQLite(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the dialog supplies the container when setView
        // attaches this view.
        View layoutview = inflater.inflate(R.layout.dialog_my_details_for_support, null);
        TextView tv_app_version_code = layoutview.findViewById(R.id.tv_app_version_code);
        TextView tv_subdomain = layoutview.findViewById(R.id.tv_subdomain);
        TextView tv_username = layoutview.findViewById(R.id.tv_username);
        TextView tv_usertype = layoutview.findViewById(R.id.tv_usertype);
        TextView tv_department = layoutview.findViewById(R.id.tv_department);
        TextView tv_permission = layoutview.findViewById(R.id.tv_permission);
        Button btn_ok = layoutview.findViewById(R.id.btn_ok);

        tv_app_version_code.setText(data.getAppversion());
        tv_subdomain.setText(data.getSubdomain());
        tv_username.setText(data.getFromusername());
        tv_usertype.setText(data.getUsertype());
        tv_department.setText(data.getDepartment());

        LinearLayout ll_device = layoutview.findViewById(R.id.ll_device);
        // Forced visible here, so the device section shows whatever visibility the layout gives it
        // by default.
        ll_device.setVisibility(View.VISIBLE);

        TextView connection_type = layoutview.findViewById(R.id.connection_type);
        TextView wifi_status = layoutview.findViewById(R.id.wifi_status);
        TextView manufacture = layoutview.findViewById(R.id.manufacture);
        TextView model = layoutview.findViewById(R.id.model);
        TextView device_name = layoutview.findViewById(R.id.device_name);
        TextView mobile_network_status = layoutview.findViewById(R.id.mobile_network_status);
        TextView kernel = layoutview.findViewById(R.id.kernel);
        TextView serial = layoutview.findViewById(R.id.serial);
        TextView baseband = layoutview.findViewById(R.id.baseband);
        TextView version_os = layoutview.findViewById(R.id.version_os);
        TextView build_num = layoutview.findViewById(R.id.build_num);
        TextView screen_res = layoutview.findViewById(R.id.screen_res);
        TextView bluetooth_status = layoutview.findViewById(R.id.bluetooth_status);
        TextView tv_net_speed = layoutview.findViewById(R.id.tv_net_speed);

        // Device values come from the ticket record passed in, not from the device now showing the
        // dialog.
        model.setText(data.getAndroidmodel());
        device_name.setText(data.getAndroiddevice());
        version_os.setText(data.getAndroidversion());
        connection_type.setText(data.getAndroidconnectiontype());
        wifi_status.setText(data.getAndroidwifistatus());
        mobile_network_status.setText(data.getAndroidmobilenetstatus());
        screen_res.setText(data.getAndroidscreenres());
        tv_net_speed.setText(data.getAndroidnetspeed());

        builder.setIcon(R.mipmap.milgrasplogo)
        .setTitle("Details")
        .setView(layoutview);
        // The dialog must exist before the OK listener is attached because that listener captures
        // it to dismiss it; attaching after show still works since the button belongs to the view
        // already set on the dialog.
        AlertDialog dialog = builder.create();
        dialog.show();

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
