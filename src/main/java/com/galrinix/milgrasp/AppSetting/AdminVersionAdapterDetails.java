/*
 * Adapts the version list to cards that show each entry's name, version number, release date,
 * changes and icon. A red-ribbon style marker appears on the row whose version number equals the
 * version_no given to the constructor. Tapping a card opens a detail dialog built from that
 * entry's own fields. onBindViewHolder copies the entry's fields into shared adapter fields before
 * filling the holder's views.
 */
package com.galrinix.milgrasp.AppSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminVersionAdapterDetails extends RecyclerView.Adapter<AdminVersionAdapterDetails.ProductViewHolder> {
    private Context context;
    private List<AdminVersionResponseData> dataList;
    CommonSpinner commonSpinner;
    String comp_id;
    /**
     * These fields are overwritten on every bind and hold the last bound row's values, which is
     * why the click listener reads from data rather than from them.
     */
    String username, barcode, usertype,academicyear,branch,burl,time,date,icon,name,disc,version_model,changes,highlight,versionno,version_no=null;

    ProgressDialog progressDialog;

    public AdminVersionAdapterDetails(Context context, List<AdminVersionResponseData> dataList, String version_no) {
        this.context = context;
        this.dataList = dataList;
        this.version_no = version_no;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        View view = LayoutInflater.from(context).inflate(R.layout.admin_version_single_view, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // The entry for this position is captured as final so the click listener reads that row
        // and not whichever row was bound last.
        final AdminVersionResponseData data = dataList.get(position);
        commonSpinner = new CommonSpinner(context);
        name =data.getName();
        disc=data.getDiscription();
        highlight = data.getHighlights();
        date = data.getReleasedate();
        time = data.getTime();
        icon = data.getIcon();
        version_model = data.getGetversiondetails();
        changes = data.getChanges();
        versionno = data.getVersionno();
        // The comparison ignores case, so "V2.1" matches "v2.1"; version_no must be non-null.
        if(version_no.equalsIgnoreCase(data.getVersionno())){
            // The ribbon is shown on a match and hidden otherwise, so a recycled holder does not
            // keep a ribbon from an earlier row.
            holder.ribbon_main.setVisibility(View.VISIBLE);
        } else {
            holder.ribbon_main.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing name shows "N/A".
        holder.tv_name.setText(TextUtils.isEmpty(name) ? "N/A" : name);
        holder.tv_highlight.setText(TextUtils.isEmpty(highlight) ? "N/A" : versionno);
        holder.tv_release_date.setText(TextUtils.isEmpty(date) ? "N/A" : date);
        // The release date fills both tv_release_date and tv_date.
        holder.tv_date.setText(TextUtils.isEmpty(date) ? "N/A" : date);
        // Missing changes leave the view blank rather than showing "N/A".
        holder.tv_changes.setText(TextUtils.isEmpty(changes) ? "" : changes);
        // The icon string is parsed as a Uri and loaded at a 100 by 100 target size.
        CommonPicasso.showImageWithPicassoFromUri(
                context, holder.thumbnail, Uri.parse(icon), 100, 100, CommonPicasso.user);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   CommonDialogs.showCommonVesionDetailView(context,data.getGetversiondetails(),data.getName(),data.getDiscription(),data.getReleasedate(),data.getIcon(),data.getVersionno());
                                               }
                                           });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, so an empty list shows no rows.
        return dataList.size();
    }

    /**
     * Looks up the row's views once per holder, so binding a recycled holder does not search the
     * view tree again.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ribbon_main;
        TextView tv_name, tv_highlight,tv_release_date,tv_changes,tv_current_version,tv_date;
        ImageView thumbnail;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ribbon_main =itemView.findViewById(R.id.ribbon_main);
            // The field tv_highlight is bound to the view with id tv_version.
            tv_highlight = (TextView) itemView.findViewById(R.id.tv_version);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_release_date = itemView.findViewById(R.id.tv_release_date);
            tv_changes = itemView.findViewById(R.id.tv_changes);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }

}
