/*
 * Shows a grid of dashboard features from three parallel arrays: icon names, target class names
 * and labels. Each bind resolves the feature's link to a class by reflection. A tap starts that
 * class, or an error page when no class was found, and it raises the feature's stored use count
 * first. The arrays are static, so they are shared by every instance of this adapter.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.ErrorPage.PageNotFoundActivity;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.StoreFeatureCount;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

public class StudentFeatureDashAdapter extends RecyclerView.Adapter<StudentFeatureDashAdapter.ProductViewHolder> {
    /**
     * Static, so building a second adapter replaces the arrays seen by any earlier one.
     */
    static String[] androidicon;
    static String[] links;
    static String[] names;
    private Context context;
    CommonSpinner commonSpinner;
    ProgressDialog progressDialog;

    /**
     * Session values are refreshed in onCreateViewHolder.
     */
    String branch, usertype, username, barcode, academicyear, status, statusnew, comp_id, burl;

    StoreFeatureCount storeFeatureCount;
    CommonApis commonApis;

    /**
     * Only the context stays per instance; the three arrays go into the shared static fields.
     */
    public StudentFeatureDashAdapter(Context context, String[] androidicon, String[] links, String[] names) {
        this.context = context;
        StudentFeatureDashAdapter.androidicon = androidicon;
        StudentFeatureDashAdapter.links = links;
        StudentFeatureDashAdapter.names = names;
        progressDialog = new ProgressDialog(context);
        storeFeatureCount = new StoreFeatureCount(context);
        commonApis = new CommonApis(context);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Re-reads the session each time a row is created, not once per adapter.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        // Inflated with no parent, so the row is not given layout params from the RecyclerView at
        // inflation.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.admin_student_dashboard_single_view, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        // When CommonValidation.isNull rejects the label, the holder is left with whatever it
        // showed before.
        if (!CommonValidation.isNull(names[position])) {
            final String link = links[position];
            commonSpinner = new CommonSpinner(context);
            holder.title.setText(names[position]);

            // An empty icon name falls back to CommonFeature.iconDefault before the Pixeden
            // lookup.
            String iconDotClass = TextUtils.isEmpty(androidicon[position]) ? CommonFeature.iconDefault : androidicon[position];
            Pixeden7Stroke pixeden = new Pixeden7Stroke();

            // The colour comes from RandomColors.getRandomFlatColorDark on every bind.
            IconicsDrawable headerStrokeIconAlpha =
                    new IconicsDrawable(context)
                            .icon(pixeden.getIcon(iconDotClass))
                            .color(RandomColors.getRandomFlatColorDark());

            holder.icon.setImageDrawable(headerStrokeIconAlpha);

            Class aClass = null;

            // With no link, "Dashboard" resolves to the ParentActivity under the app's package,
            // and any other label resolves to Common.LostActivityView.
            if (links[position] == null || links[position] == "" || links[position].isEmpty() || links[position].equals("") || TextUtils.isEmpty(links[position])) {
                try {
                    if (names[position] != "" || names[position] != null) {
                        if (names[position].equals("Dashboard")) {
                            aClass = Class.forName(context.getPackageName() + ".Parent.ParentActivity");
                        } else {
                            aClass = Class.forName(CommonString.package_name + ".Common.LostActivityView");
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A link without the package name gets it prepended: "Student.X" becomes
                    // package_name + ".Student.X". A link that already contains it is used as is.
                    // ClassNotFoundException leaves the class null.
                    if (!links[position].contains(CommonString.package_name)) {
                        aClass = Class.forName(CommonString.package_name + "." + links[position]);
                    } else {
                        aClass = Class.forName(links[position]);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            final Class finalAClass = aClass;
            // The Dashboard entry only gets a no-op listener. A null class opens
            // PageNotFoundActivity without counting the click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dashboard entry itself does nothing on click
                    if (!names[position].equals("Dashboard")) {
                        if (finalAClass == null) {
                            Intent intent = new Intent(context, PageNotFoundActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, finalAClass);
                            // The count is stored before the activity starts, keyed by the label
                            // text.
                            IncreaseFeatureCount(names[position]);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Treats a missing or empty stored count as "0", so a first tap stores 1; a stored "4" becomes
     * 5. Integer.parseInt throws on any non-numeric stored value.
     */
    private void IncreaseFeatureCount(String name) {
        String count = storeFeatureCount.isFeatureCount(name);
        count = TextUtils.isEmpty(count) ? "0" : storeFeatureCount.isFeatureCount(name);
        int currentCount = Integer.parseInt(count);
        storeFeatureCount.setFeatureCount(name, currentCount + 1);
    }

    @Override
    public int getItemCount() {
        // Row count follows links, so names and androidicon must be at least as long.
        return links.length;
    }

    /**
     * Holds the label and icon views that onBindViewHolder fills.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        ImageView icon;

        public ProductViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            icon = (ImageView) itemView.findViewById(R.id.ic_icon);
        }
    }
}
