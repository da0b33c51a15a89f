/*
 * Shows AdminSendEmailData entries in a RecyclerView, one row per entry with its title. A tap on a
 * row is reported back through MessageAdapterListener with that row's position. The constructor
 * stores the data list, message text and base URL, and loads the signed-in user's session details
 * from UserDataSQLite; binding reads only each entry's title.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminSendHashValueAdapter extends RecyclerView.Adapter<AdminSendHashValueAdapter.ViewHolder>
{
    private Context context;
    private List<AdminSendEmailData> dataList;
    ProgressDialog progressDialog;
    String burl,
            name,
            branch,
            usertype,
            username,
            barcode,
            fromtype,
            academicyear;
    String body = "";

    /**
     * Must be non-null, because the row click handler calls it without a check.
     */
    private AdminSendHashValueAdapter.MessageAdapterListener listener;

    public AdminSendHashValueAdapter(Context context,
                                     List<AdminSendEmailData> dataList,
                                     String burl,
                                     String message,
                                     AdminSendHashValueAdapter.MessageAdapterListener listener)
    {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
        this.listener = listener;
        fromtype = "SmsParent";
        body = message;
        // user session manager
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
    }

    @Override
    public AdminSendHashValueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.admin_send_email_hashvalue_single_view, null, false);
        return new AdminSendHashValueAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminSendHashValueAdapter.ViewHolder holder, final int position)
    {
        final AdminSendEmailData data = dataList.get(position);
        String title = data.getTitle();
        String hashvalue = data.getHashvalue();
        // Titles that CommonValidation.isNull flags are shown as N/A instead of an empty or null
        // label.
        holder.title.setText((CommonValidation.isNull(title)) ? "N/A" : title);
        // The handler keeps the position from bind time and passes it to onItemClicked. The caller
        // can use it to index the same dataList it gave this adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // send clicked position in callback
                listener.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // dataList must be non-null. The adapter reads the caller's list directly, so changes to
        // it appear only after the adapter is notified.
        return dataList.size();
    }

    /**
     * Holds the row views, looked up once per inflated row so binding does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView title, tv_user_type;
        LinearLayout card_view;

        public ViewHolder(View itemView)
        {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            card_view = (LinearLayout) itemView.findViewById(R.id.card_view);
        }
    }
    /**
     * Receives the adapter position of the tapped row.
     */
    public interface MessageAdapterListener
    {
        void onItemClicked(int position);
    }
}
