/*
 * Binds a list of certificate recipients into toggle rows for issuing a certificate, and stores
 * each row's choice in the issue field of the shared model list. On bind, a row shows student name
 * and class or staff name and designation, chosen by certificate_for, and its switch mirrors the
 * model's issue value. A tap writes "1" or "0" into that same item and calls changeCount on the
 * hosting Declare_done_issue_Certificate_activity. It then rebinds every row. getlist exposes the
 * mutated list itself, so the activity can collect the chosen recipients from it.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Declare_Certificate_activity;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Declare_done_issue_Certificate_activity;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Certificate_Issue_student_Adapter extends RecyclerView.Adapter<Certificate_Issue_student_Adapter.MyViewHolder> {

    private static final int PERMISSION_REQUEST_CODE = 1;
    List<String> barlist = new ArrayList<>();
    String burl;
    String subdomainInitial = "";
    String permissionedit, permissiondelete;
    boolean perm_add = false;
    String branch, department, academicyear, usertype, name, username;
    TextView count;
    UserDataSQLite userDataSQLite;
    Declare_done_issue_Certificate_activity declare_done_issue_certificate_activity;
    Declare_Certificate_activity declare_certificate_activity;
    SwitchCompat checkbox_select_all;
    /**
     * Hands back the list instance that toggles update, not a separate collection, so it always
     * holds the current issue flags.
     */
    public List<Certificate_model.Certificategenerationformload> getlist() {
        return mData;
    }

    /**
     * The constructor resolves just four views (name, class, picture and switch); the remaining
     * fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tv_class;
        CircleImageView student_image;
        SwitchCompat chkSelected2;
        LinearLayout grade_card;
        ImageView threedots, play_audio, fabdownload, fab_view, faboffline,
                ic_showDesignation, viewClass, fab_nofile, editicon;
        WebView description, webView;
        TextView tvDownloadStatus, added_by, audio_text;

        LinearLayout audio_lay;

        TextView more;

        public MyViewHolder(final View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tv_class = itemView.findViewById(R.id.tv_class);
            student_image = itemView.findViewById(R.id.student_image);
            chkSelected2 = itemView.findViewById(R.id.chkSelected2);
        }
    }

    List<Certificate_model.Certificategenerationformload> mData;
    View root;
    Context context;

    String certificate_for = "";
    List<String> namelist;
    /**
     * The count text view and the list are forwarded unchanged to the activity's changeCount each
     * time a switch is tapped.
     */
    public Certificate_Issue_student_Adapter(Context context, List<Certificate_model.Certificategenerationformload> mData, String burl, String permissionedit, String permissiondelete, SwitchCompat checkbox_select_all, String certificate_for, TextView count) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.checkbox_select_all = checkbox_select_all;
        this.certificate_for = certificate_for;
        this.count = count;
        subdomainInitial = "https://cdn.example/";
        // Casting the context ties this adapter to Declare_done_issue_Certificate_activity; any
        // other context makes construction throw ClassCastException.
        declare_done_issue_certificate_activity = (Declare_done_issue_Certificate_activity) context;
        // Appends the subdomain's first name plus a slash to the fixed prefix; a first name of abc
        // yields the prefix followed by abc/.
        subdomainInitial = subdomainInitial + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/";
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        root = mInflater.inflate(com.galrinix.milgrasp.R.layout.certificate_single_student_view, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(root);
        return myViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // The certificate_for match ignores case; a value other than student or staff leaves the
        // name, class and picture of a recycled row unchanged.
        if (certificate_for.equalsIgnoreCase("student")) {

            myViewHolder.tvName.setText(mData.get(position).getFirstname() + " " + mData.get(position).getLastname());
            myViewHolder.tv_class.setText(mData.get(position).getClass_());
            CommonPicasso.showImageWithPicasso(context, myViewHolder.student_image, mData.get(position).getSPic(), 40, 40, CommonPicasso.user);
        } else if (certificate_for.equalsIgnoreCase("staff")) {
            myViewHolder.tvName.setText(mData.get(position).getName());
            myViewHolder.tv_class.setText(mData.get(position).getDesignation());
            CommonPicasso.showImageWithPicasso(context, myViewHolder.student_image, mData.get(position).getPic(), 40, 40, CommonPicasso.user);
        }
        // Values other than exactly "1" are rewritten as "0", so the model ends up holding only
        // "1" or "0"; getIssue has to be non-null for equals to be called.
        if (mData.get(position).getIssue().equals("1")) {
            mData.get(position).setIssue("1");
            myViewHolder.chkSelected2.setChecked(true);
        } else {
            mData.get(position).setIssue("0");
            myViewHolder.chkSelected2.setChecked(false);
        }

        // position is fixed when the row is bound; notifyDataSetChanged then rebinds every row so
        // each switch gets a listener for its current index.
        myViewHolder.chkSelected2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchCompat switchCompat = (SwitchCompat) view;
                if (switchCompat.isChecked()) {
                    mData.get(position).setIssue("1");
                    declare_done_issue_certificate_activity.changeCount(mData, count, mData.size());
                } else {
                    mData.get(position).setIssue("0");
                    declare_done_issue_certificate_activity.changeCount(mData, count, mData.size());
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
