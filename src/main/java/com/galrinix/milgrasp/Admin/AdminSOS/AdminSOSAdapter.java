/*
 * Binds each AdminSOSData entry to a card that shows the student's name, class, note, time, user
 * and photo. The card has actions to view the photo, call the father's or mother's number, send an
 * email, share a text summary or open the full note. The user type, branch and other session
 * values are read once from UserDataSQLite in the constructor. The user type decides whether the
 * edit icon shows. Each holder gets one random colour at creation, and both of its layouts use it.
 */
package com.galrinix.milgrasp.Admin.AdminSOS;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminSOSAdapter extends RecyclerView.Adapter<AdminSOSAdapter.ViewHolder> {

    Context context;
    RandomColors randomColors = new RandomColors();
    UserDataSQLite userDataSQLite;
    /**
     * Read once in the constructor, so a change to the stored user data only takes effect in a new
     * adapter.
     */
    String branch, department, usertype, academicyear, username;

    private List<AdminSOSData> adminSOSDataList;
    /**
     * burl is appended to the end of every shared summary.
     */
    String permissiondelete, permissionedit, burl;

    public AdminSOSAdapter(String permissionedit, String permissiondelete, Context context, List<AdminSOSData> myDataset, String burl) {
        adminSOSDataList = myDataset;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
    }

    @Override
    public AdminSOSAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // From here on, click handlers and image loading use the parent's context instead of the
        // constructor's.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_sos_single_view, parent, false);
        return new AdminSOSAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminSOSAdapter.ViewHolder holder, final int position) {

        // usertype is the same for every row, so hiding the icon never has to be undone when a
        // holder is rebound.
        if (usertype.equalsIgnoreCase("Student") || usertype.equalsIgnoreCase("Parent")) {
            holder.ic_edit.setVisibility(View.GONE);
        }

        // The listeners below read the list at the position captured here, so the list must not
        // change without the adapter being notified and the rows rebound.
        String name = adminSOSDataList.get(position).getFirstname() + " " + adminSOSDataList.get(position).getLastname();
        holder.tv_student.setText(name);
        holder.tv_class.setText(adminSOSDataList.get(position).getClass_());
        holder.tv_description.setText(adminSOSDataList.get(position).getNote());
        holder.tv_date.setText(adminSOSDataList.get(position).getDatetime());
        holder.tv_user.setText(adminSOSDataList.get(position).getUser());
        final String stuPicFinal = adminSOSDataList.get(position).getSPic();

        // Loads the student picture into the row icon at 150 by 150, with CommonPicasso.user as
        // the last argument.
        CommonPicasso.showImageWithPicasso(context, holder.ic_stu_pic, stuPicFinal, 150, 150, CommonPicasso.user);

        holder.ic_stu_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the photo opens the same image address in a profile image dialog.
                CommonDialogs.dialogViewProfileImage(context, stuPicFinal);
            }
        });
        // This empty listener is replaced by the one set further down, because a view holds only
        // one click listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes both the father's and the mother's numbers to the call dialog.
                CommonDialogs.showCommonStudentCallDialogForSOS(context, adminSOSDataList.get(position).getFMobile(), adminSOSDataList.get(position).getMMobile());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else on the card shows the full note under a fixed title.
                CommonDialogs.showCommonDescriptionForSOS(context, "SOS Description", adminSOSDataList.get(position).getNote());
            }
        });

        holder.ic_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = adminSOSDataList.get(position).getEmail();
                // A mailto URI built from the row's address limits the chooser to apps that handle
                // email, and the subject and body are fixed placeholder text.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", email, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                intent.putExtra(Intent.EXTRA_TEXT, "Body");
                context.startActivity(Intent.createChooser(intent, "Send email..."));
            }
        });

        holder.ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSubject = "SOS";
                // Fields are joined with blank lines between them, for example "SOS", then
                // "Student Name : A B", then "Class : ...", and so on, ending with the visit line
                // and burl.
                String shareBody = "SOS" + "\n\n" + "Student Name : " + adminSOSDataList.get(position).getFirstname() + " " + adminSOSDataList.get(position).getLastname() + "\n\n" + "Class : " + adminSOSDataList.get(position).getClass_() + "\n\n" + "Note : " + adminSOSDataList.get(position).getNote() + "\n\n" + "Email id : " + adminSOSDataList.get(position).getEmail() + "\n\n" + "Father Mobile no : " + adminSOSDataList.get(position).getFMobile() + "\n\n" + "Mother Mobile no : " + adminSOSDataList.get(position).getMMobile() + "\n\n" + "For more click here to visit " + burl;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));

            }
        });

    }

    @Override
    public int getItemCount() {
        return adminSOSDataList.size();
    }

    /**
     * Colours and view lookups happen once per holder; binding only changes text, the image and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_student, tv_class, tv_description, tv_date, tv_user;
        ImageView ic_stu_pic, ic_share, ic_edit, ic_call, ic_email;
        RelativeLayout ll_vertical;
        LinearLayout ll_horizontal;

        public ViewHolder(View view) {
            super(view);

            tv_student = view.findViewById(R.id.tv_student);
            tv_class = view.findViewById(R.id.tv_class);
            tv_description = view.findViewById(R.id.tv_description);
            tv_user = view.findViewById(R.id.tv_user);
            tv_date = view.findViewById(R.id.tv_date);
            ic_stu_pic = view.findViewById(R.id.ic_stu_pic);
            ic_share = view.findViewById(R.id.ic_share);
            ic_edit = view.findViewById(R.id.ic_edit);
            ic_call = view.findViewById(R.id.ic_call);
            ic_email = view.findViewById(R.id.ic_email);
            ll_vertical = view.findViewById(R.id.ll_vertical);
            ll_horizontal = view.findViewById(R.id.ll_horizontal);

            // A single draw per holder, so both layouts always match.
            int color = randomColors.getRandomColor();

            ll_vertical.setBackgroundColor(color);
            ll_horizontal.setBackgroundColor(color);
        }
    }
}
