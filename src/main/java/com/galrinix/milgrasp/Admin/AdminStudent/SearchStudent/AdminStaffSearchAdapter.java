/*
 * Presents staff records held as AdminStudentsData in admin_staff_single_view rows, with a
 * picture, full name and designation. Tapping the designation asks CommonApis for the username
 * behind the barcode, then opens a designation dialog for the current academic year and branch.
 * Tapping the row opens the staff details dialog, or the SOS dialog when the adapter was built for
 * SOS. The subdomain and online state are read once in the constructor and reused by later clicks
 * and by openDetailedActivity. With barcodesearch set to "yes", binding the first row opens the
 * detail screen straight away.
 */
package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSAdd;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;
import java.util.Map;

public class AdminStaffSearchAdapter extends RecyclerView.Adapter<AdminStaffSearchAdapter.ViewHolder> {
    private static final int UNSELECTED = -1;
    private List<AdminStudentsData> adminStudentsDataList;
    Context context;
    private List<String> feature;
    boolean wasNetOnLoad;
    String barcodesearch;
    String burl;
    private int selectedItem = UNSELECTED;
    SchoolSQLiteHandler school_db;
    String from = "";
    String user;

    public AdminStaffSearchAdapter(Context context, List<AdminStudentsData> adminStudentsDataList,
                                        String barcodesearch, List<String> feature, String from) {
        this.adminStudentsDataList = adminStudentsDataList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        // A snapshot taken at construction time; later changes in connectivity do not update it.
        wasNetOnLoad = CommonInternetChecker.isOnline(context);
        this.barcodesearch = barcodesearch;
        this.feature = feature;
        this.from = from;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.admin_staff_single_view, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final AdminStudentsData adminStudentsData = adminStudentsDataList.get(i);
        // A new UserDataSQLite is made on every bind, and the designation click reads academic
        // year and branch from it when the tap happens.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        String thumnail = adminStudentsDataList.get(i).getPic();
        CommonPicasso.showImageWithPicasso(context, viewHolder.thumbnail, thumnail,
                180, 180, CommonPicasso.bigimage);
        String fullname = adminStudentsData.getFirstname() + " " + adminStudentsData.getLastname();
        viewHolder.title.setText(fullname);
        viewHolder.tv_class_style.setText(adminStudentsData.getDesignation());

        viewHolder.tv_class_style.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The result arrives through the listener. On success the username is stored in
                // user and passed on with the record's usertype; on failure only a toast is shown.
                CommonApis.getUsernameFromBarcode(context, adminStudentsData.getBarcode(),
                        CommonFeature.staff,
                        new CommonUsernameResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, String response) {
                                if (isReceived) {
                                    user = response;
                                    CommonDialogs.ShowSearchDesignationDetails(context,
                                            userDataSQLite.getAcademicyear(), userDataSQLite.getBranch(), user,
                                            adminStudentsData.getUsertype());
                                } else {
                                    CommonToast.somethingWentWrong(context);
                                }
                            }
                        });
            }
        });

        String sig = adminStudentsData.getSSign();
        String thu = adminStudentsData.getSThumb();
        String ba = adminStudentsData.getBarcode();

        // The SOS branch of the row click reads barc, firs, fNam and Clas from these locals.
        String firs = adminStudentsData.getFirstname();
        String las = adminStudentsData.getLastname();
        String fat = adminStudentsData.getFathername();
        String Clas = adminStudentsData.getClass_();

        String fNam = adminStudentsData.getFathername();
        String fnum = adminStudentsData.getFMobile();
        String fmai = adminStudentsData.getFEmail();

        String mNam = adminStudentsData.getMName();
        String mnum = adminStudentsData.getMMobile();
        String mmai = adminStudentsData.getMEmail();

        String barc = adminStudentsData.getBarcode();
        String roll = adminStudentsData.getRollno();
        String note = adminStudentsData.getNotes();

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // School details are read again on each click. Keys are matched ignoring case, and
                // logo or whitelabel stays "" when its key is absent.
                school_db = new SchoolSQLiteHandler(context);
                Map<String, String> schooldetails = school_db.getSchoolDetails();
                String logo = "", whitelabel="";
                for (String s : schooldetails.keySet()) {
                    String value = schooldetails.get(s);
                    if (s.equalsIgnoreCase("logo")) {
                        logo = value;
                    } else if (s.equalsIgnoreCase("school_white_labeling")) {
                        whitelabel = value;
                    }
                }

                // Any from value other than CommonFeature.sos, including the default "", leads to
                // the staff details dialog.
                if (!from.equals(CommonFeature.sos)) {

                    CommonDialogs.showSearchStaffDetails(context, burl, adminStudentsData, feature, logo, whitelabel);

                } else {
                    // The SOS dialog gets the barcode, the first name joined by a space to the
                    // father's name, and the class.
                    AdminSOSAdd.openSOSDialog(context, barc,
                            firs+" "+fNam, Clas);

                }

            }
        });
        // A barcode search opens the first match straight away
        if (barcodesearch.equals("yes")) {
            // Runs each time position 0 is bound, not only on the first display, because
            // onBindViewHolder is called again whenever that row is rebound.
            if (i == 0){
                AdminStudentsData id = adminStudentsDataList.get(i);
                openDetailedActivity(id);
            }
        }
    }

    @Override
    public int getItemCount() {
        return adminStudentsDataList.size();
    }

    public void openDetailedActivity(AdminStudentsData adminStudentsData) {

        Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
        // The full record is added only when the device was online at construction, while the id
        // and the barcode are always sent under prke and barc.
        if (wasNetOnLoad) {
            intent.putExtra("sobj", adminStudentsData);
        }
        intent.putExtra("prke", adminStudentsData.getId());
        intent.putExtra("barc", adminStudentsData.getBarcode());
        context.startActivity(intent);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView thumbnail;
        protected TextView title;
        /**
         * Shows the designation and carries the username lookup click.
         */
        TextView tv_class_style;

        public ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            title = (TextView) view.findViewById(R.id.title);
            tv_class_style = (TextView) view.findViewById(R.id.tv_class_style);
        }
    }
}
