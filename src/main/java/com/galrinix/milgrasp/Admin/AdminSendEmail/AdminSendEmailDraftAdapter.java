/*
 * Lists saved email drafts, with each row showing the draft name and its user type. Tapping a row
 * passes the row position to the DraftAdapterListener supplied by the caller. Tapping the preview
 * area opens a web-view dialog with the draft's subject and body. The caller also supplies
 * fromtype, and user details are read from SQLite at construction.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminSendEmailDraftAdapter extends RecyclerView.Adapter<AdminSendEmailDraftAdapter.ViewHolder> {
    private Context context;
    private List<AdminSendEmailData> dataList;
    String burl;
    private DraftAdapterListener listener;

    //progressdialog
    ProgressDialog progressDialog;

    //user details
    String name, branch, usertype, username, barcode, academicyear;
    String fromtype = "";

    /**
     * The caller decides what choosing a draft does, and this adapter only passes along the row
     * position.
     */
    public interface DraftAdapterListener {
        public void onDraftClicked(int position);
    }

    public AdminSendEmailDraftAdapter(Context context, List<AdminSendEmailData> dataList, String burl, DraftAdapterListener listener, String fromtype) {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
        this.listener = listener;
        progressDialog = new ProgressDialog(context);
        this.fromtype = fromtype;

        //getting user details
        UserDataSQLite db = new UserDataSQLite(context);

        name = db.getName();
        branch = db.getBranch();
        usertype = db.getUsertype();
        username = db.getUsername();
        barcode = db.getBarcode();
        academicyear = db.getAcademicyear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and without explicit layout params, unlike the detail adapter.
        View v = LayoutInflater.from(context).inflate(R.layout.admin_send_email_draft_single_view, null, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AdminSendEmailData data = dataList.get(position);

        final String subject = data.getSubject();
        final String body = data.getMail_body();
        final String usertype = data.getUsertype();
        final String draft_name = data.getDraft_name();

        // The subject text view shows draft_name and falls back to "N/A" when
        // CommonValidation.isNull flags the subject. The user-type view uses its own value.
        holder.tv_subject.setText(CommonValidation.isNull(subject) ? "N/A" : draft_name);
        holder.tv_user_type.setText(CommonValidation.isNull(usertype) ? "N/A" : usertype);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound and passed unchanged to the
                // listener.
                listener.onDraftClicked(position);
            }
        });

        holder.lin_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject and body captured for this row are passed to the web-view dialog.
                CommonDialogs.showCommonDiloagWebView(context, subject, body);
            }
        });

        // The preview icon is tinted gray each time a row is bound.
        holder.preview.setColorFilter(ContextCompat.getColor(context, R.color.gray));

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_subject, tv_user_type;
        LinearLayout lin_preview;
        ImageView preview;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            tv_user_type = (TextView) itemView.findViewById(R.id.tv_user_type);
            lin_preview = (LinearLayout) itemView.findViewById(R.id.lin_preview);
            preview = (ImageView) itemView.findViewById(R.id.preview);

        }
    }


}
