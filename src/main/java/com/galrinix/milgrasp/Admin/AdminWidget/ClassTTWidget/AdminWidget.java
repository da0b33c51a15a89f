/*
 * Shows a list of feature names in a RecyclerView, one row per string, and shows "N/A" when a name
 * is empty. The constructor keeps the list, the base URL and the ConfigurationActivity, and
 * creates a ProgressDialog. Each onCreateViewHolder call reloads the signed-in user's branch,
 * type, name, barcode and academic year from UserDataSQLite, and replaces burl with the
 * CommonSubdomain value. Tapping a row reads the stored child count from the "childdataselection"
 * preferences.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminWidget extends RecyclerView.Adapter<AdminWidget.ProductViewHolder> {
    /**
     * These fields are filled in onCreateViewHolder, not in the constructor, so they stay null
     * until the first row view is created.
     */
    String branch, usertype, username, barcode, academicyear,barcodefromnew;
    String comp_id;
    private Context context;
    List<String> feature;
    /**
     * The value passed to the constructor lasts only until the first onCreateViewHolder call,
     * which overwrites it with CommonSubdomain.getSubdomain.
     */
    String burl;
    ProgressDialog progressDialog;
    ConfigurationActivity configurationActivity;
    public AdminWidget(Context context, List<String> feature_name, String burl, ConfigurationActivity configurationActivity) {
        this.context = context;
        this.feature = feature_name;
        this.burl = burl;
        this.configurationActivity = configurationActivity;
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

        View view = LayoutInflater.from(context).inflate(R.layout.activity_widgetlistview, null);
        // The view is inflated with a null parent, so the XML root's layout params are not
        // applied; these params make the row full width with a height that wraps its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AdminWidget.ProductViewHolder productViewHolder = new AdminWidget.ProductViewHolder(view);
        return productViewHolder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // TextUtils.isEmpty is true for both null and "", so either one shows as "N/A".
        holder.feature_name.setText(TextUtils.isEmpty(feature.get(position)) ? "N/A" : feature.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences sharedpreferences = context.getSharedPreferences("childdataselection", Context.MODE_PRIVATE);
                // Falls back to 0 when "totalchild" has never been stored.
                int totalchild = sharedpreferences.getInt("totalchild", 0);




            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, not copied, so the row count follows whatever list the
        // caller passed in.
        return feature.size();
    }
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView feature_name;
        public ProductViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder and then reused on every bind.
            feature_name = itemView.findViewById(R.id.tv_feature_name);
        }
    }

}
