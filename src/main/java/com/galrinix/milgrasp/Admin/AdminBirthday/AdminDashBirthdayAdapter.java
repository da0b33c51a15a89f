/*
 * RecyclerView adapter that shows staff birthdays, one StaffBirthdayList entry per row in the
 * shared dashboard birthday layout, with full name, designation and photo. Tapping a row opens a
 * two-item dialog that either calls the official campus contact number or sends a WhatsApp message
 * through CommonDialogs. The list is stored as passed in, without a copy, and its size gives the
 * row count.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdminDashBirthdayAdapter extends RecyclerView.Adapter<AdminDashBirthdayAdapter.ViewHolder> {

    Context context;
    private List<StaffBirthdayList> staffBirthdayLists;
    String usertype,username,academicyear,branch,name;
    UserDataSQLite userDataSQLite;

    public AdminDashBirthdayAdapter(Context context, List<StaffBirthdayList> staffBirthdayLists) {
        this.context = context;
        this.staffBirthdayLists = staffBirthdayLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating single row view layout xml file
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_birthday_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The full name is joined before setString runs, and Java concatenation turns a null part
        // into the text null. For example, a null first name with last name X gives "null X".
        final String name = CommonValidation.setString(staffBirthdayLists.get(position).getFirstname()+" "+staffBirthdayLists.get(position).getLastname());
        final String designation = CommonValidation.setString(staffBirthdayLists.get(position).getDesignation());
        final String picUrl = CommonValidation.setString(staffBirthdayLists.get(position).getPic());
        // One number, the official campus contact number, serves both Call and WhatsApp. These
        // locals are final so the listeners below capture this row's values.
        final String mobile = CommonValidation.setString(staffBirthdayLists.get(position).getOfficialcampuscontactno());

        /// Set Values
        holder.tv_user.setText(name);
        holder.tv_user_designation.setText(designation);
        CommonPicasso.showImageWithPicasso(context,holder.ic_profilepic,picUrl,100,100,CommonPicasso.user);
        /// events
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] options = {"Call", "WhatsApp"};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Pick an option");
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cases follow the index order of options: 0 is Call and 1 is
                        // WhatsApp. Reordering the array means changing these cases too, and any
                        // other index does nothing.
                        switch (which) {
                            case 0:// call
                                CommonDialogs.callUser(context, mobile);
                                break;
                            case 1:// whatsapp
                                CommonDialogs.sendToWhatsappStaff(context, name, mobile);
                                break;
                        }
                    }
                });
                builder.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // This reads the constructor's list each time, so a null list throws here. Changes to that
        // list appear only after the adapter is notified.
        return staffBirthdayLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        LinearLayout lin_in;
        CircleImageView ic_profilepic;
        TextView tv_user,tv_user_designation,tv_std,tv_class,tv_gender,tv_status,tv_academic_year,tv_source;
        View view_vertical_line;


        /**
         * Only the name, designation and photo views are looked up, so onBindViewHolder can rely
         * on just these three; the other holder fields are never assigned here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_user_designation = itemView.findViewById(R.id.tv_user_designation);
            ic_profilepic = itemView.findViewById(R.id.ic_profilepic);
        }
    }

}
