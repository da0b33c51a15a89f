/*
 * Shows emergency and personal contact details from a list of SearchContactJSONdata records, one
 * contact_search_layout row per record. Binding copies six string fields into text views. Each
 * time a view holder is created, onCreateViewHolder also reloads the logged-in user's branch, user
 * type, username, barcode and academic year from UserDataSQLite into fields, and swaps the stored
 * context for the parent's.
 */
package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Admin_Search_Common_Adapter extends RecyclerView.Adapter<Admin_Search_Common_Adapter.ViewHolder>{

    /**
     * Held by reference, so the row count and the bound values follow the caller's list.
     */
    private List<SearchContactJSONdata> dataList;
    private Context context;

    /**
     * Session values reloaded from UserDataSQLite each time a holder is created, not once per
     * adapter.
     */
    String branch, usertype, username, barcode, academicyear, desgination;
    String barcodefromnew;

    public Admin_Search_Common_Adapter(Context context, List<SearchContactJSONdata> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public Admin_Search_Common_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        // From here on the stored context is the RecyclerView's context rather than the one passed
        // to the constructor.
        context = viewGroup.getContext();

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_search_layout, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Admin_Search_Common_Adapter.ViewHolder holder, int position) {
        // Strings go to the views as they are; TextView shows a null value as empty text.
        SearchContactJSONdata ndata = dataList.get(position);
        holder.tv_personnameemg.setText(ndata.getContactpersonnameemg());
        holder.tv_contactno.setText(ndata.getContactnumberemg());
        holder.tv_personal_mobileno.setText(ndata.getPersonalmobileno());
        holder.tv_personal_email.setText(ndata.getPersonalemailid());
        holder.tv_getContactpersonrelation.setText(ndata.getContactpersonrelation());
        holder.tv_officialcampusno.setText(ndata.getOfficialcampuscontactno());
    }

    @Override
    public int getItemCount() {
        // One row per record; an empty list gives no rows.
        return dataList.size();
    }

    /**
     * Finds each text view once per holder, so binding only sets text; the ids must exist in
     * contact_search_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_contactno,tv_personnameemg,tv_getContactpersonrelation,tv_officialcampusno,tv_personal_mobileno,tv_personal_email;
        ImageView ic_pending_child;
        RelativeLayout rel_call, rel_mail;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_contactno = itemView.findViewById(R.id.tv_contactno);
            tv_personnameemg = itemView.findViewById(R.id.tv_personnameemg);
            tv_getContactpersonrelation = itemView.findViewById(R.id.tv_getContactpersonrelation);
            tv_officialcampusno = itemView.findViewById(R.id.tv_officialcampusno);
            tv_personal_mobileno = itemView.findViewById(R.id.tv_personal_mobileno);
            tv_personal_mobileno = itemView.findViewById(R.id.tv_personal_mobileno);
            tv_personal_email = itemView.findViewById(R.id.tv_personal_email);

            ic_pending_child = itemView.findViewById(R.id.ic_pending_child);
        }
    }

}
