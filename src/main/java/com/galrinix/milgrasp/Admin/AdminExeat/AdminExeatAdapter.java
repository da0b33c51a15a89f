/*
 * Binds reporting and exeat records to the rows of an admin list, and gives each row three
 * actions. onBindViewHolder uses the row's type to pick a student layout (Day Scholar, Boarder) or
 * a staff layout (On Campus, Off Campus). It then shows the row as Reporting or Exeat depending on
 * whether an exeat date is present. The call, WhatsApp and email icons pass the row's four
 * contacts to dialogContact, whose rows launch the chosen channel. The timeline icon calls
 * showTimeline, which clears the shared exeatDataList1, attaches a new AdminExeatTimelineAdapter
 * to it and then calls getTimeline; the POST response from getTimeline refills that list and
 * notifies that adapter.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminExeatAdapter extends RecyclerView.Adapter<AdminExeatAdapter.ViewHolder> {

    /**
     * Rows shown by the main list. The constructor stores the caller's list reference as given,
     * without copying it, so getItemCount and every bind read that list directly. The caller must
     * notify the adapter after changing it.
     */
    private List<AdminExeatData> exeatDataList;

    /**
     * Backing list for the timeline dialog's inner adapter. showTimeline and getTimeline both
     * clear it, and getTimeline's response fills it, so it holds only one timeline's entries at a
     * time. Opening a second timeline empties the entries of the first.
     */
    List<AdminExeatData>   exeatDataList1 = new ArrayList<>();

    Context context;

    /**
     * Filled from UserDataSQLite inside getTimeline's getParams each time a timeline request body
     * is built. onBindViewHolder declares its own local name, which hides this field inside that
     * method.
     */
    String name;
    String branch;
    String username;
    String usertype;
    String academicyear;

    /**
     * Created by showTimeline before getTimeline queues its request. The response handler calls
     * notifyDataSetChanged on this field, so it must already point at the adapter the dialog is
     * showing.
     */
    AdminExeatTimelineAdapter timelineAdapter;

    UserDataSQLite userDataSQLite;
    LinearLayoutManager layoutManager;

    /**
     * Scratch values reused by getTimeline's parse loop. Every pass of the loop assigns all four
     * before building an entry, so no name or relation carries over from the previous entry.
     */
    String reporting_name,report_relation, exeat_name, exeat_relation;

    /**
     * The context is used for inflation, Picasso loads, toasts, starting activities and
     * AlertDialog.Builder. The dialogs built here therefore need an activity context.
     */
    public AdminExeatAdapter(Context context, List<AdminExeatData>  exeatDataList) {
        this.context = context;
        this.exeatDataList = exeatDataList;
    }

    @Override
    public AdminExeatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout's root parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_exeat_single_row, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminExeatAdapter.ViewHolder viewHolder, int position) {

        // Every value is read from the row at this position and passed through
        // CommonValidation.setString. The values are final so the anonymous click listeners
        // created below can capture them; each bind replaces the listeners, so a recycled holder
        // never keeps the previous row's values.
        final String name = CommonValidation.setString(exeatDataList.get(position).getStudentName());
        final String className = CommonValidation.setString(exeatDataList.get(position).getClass_());
        final String barcode = CommonValidation.setString(exeatDataList.get(position).getBarcode());
        final String reportingName = CommonValidation.setString(exeatDataList.get(position).getReportingName());
        final String reportRelation = CommonValidation.setString(exeatDataList.get(position).getReportRelation());
        final String exeat_date = CommonValidation.setString(exeatDataList.get(position).getExeatDate());
        final String exeatTime = CommonValidation.setString(exeatDataList.get(position).getExeatTime());
        final String studentPic = CommonValidation.setString(exeatDataList.get(position).getSPic());
        final String reportingPic = CommonValidation.setString(exeatDataList.get(position).getReportingPic());
        final String exeatPic = CommonValidation.setString(exeatDataList.get(position).getExeatPic());

        final String exeatName = CommonValidation.setString(exeatDataList.get(position).getExeatName());
        final String exeatRelation =CommonValidation.setString(exeatDataList.get(position).getExeatRelation());
        final String type =CommonValidation.setString(exeatDataList.get(position).getType());
        final String reportingDate =CommonValidation.setString(exeatDataList.get(position).getReportingDate());
        final String reporting_pic =reportingPic;
        final String reportingTime =CommonValidation.setString(exeatDataList.get(position).getReportingTime());
        final String exeat_pic =exeatPic;

        // Four contacts are read for every row: the prefixes f_, m_, g_ and sec_g_ feed the
        // father, mother, guardian and second guardian slots of dialogContact. They are handed
        // over unchanged when a contact icon is tapped.
        final String f_name =CommonValidation.setString(exeatDataList.get(position).getF_name());
        final String f_mobile =CommonValidation.setString(exeatDataList.get(position).getF_mobile());
        final String f_email =CommonValidation.setString(exeatDataList.get(position).getF_email());

        final String m_name =CommonValidation.setString(exeatDataList.get(position).getM_name());
        final String m_mobile =CommonValidation.setString(exeatDataList.get(position).getM_mobile());
        final String m_email =CommonValidation.setString(exeatDataList.get(position).getM_email());

        final String g_name =CommonValidation.setString(exeatDataList.get(position).getG_name());
        final String g_mobile =CommonValidation.setString(exeatDataList.get(position).getG_mobile());
        final String g_email =CommonValidation.setString(exeatDataList.get(position).getG_email());

        final String sec_g_name =CommonValidation.setString(exeatDataList.get(position).getSec_g_name());
        final String sec_g_mobile =CommonValidation.setString(exeatDataList.get(position).getSec_g_mobile());
        final String sec_g_email =CommonValidation.setString(exeatDataList.get(position).getSec_g_email());


        // Matching ignores case. Day Scholar and Boarder rows get contact icons and a
        // person-to-meet block. On Campus and Off Campus rows get neither. A type that matches
        // none of the four skips both branches and only receives the click listeners set after
        // them.
        if (type.equalsIgnoreCase("Day Scholar")  || type.equalsIgnoreCase("Boarder")){
            // Shown again here because a holder recycled from a staff row arrives with these icons
            // hidden.
            viewHolder.img_call.setVisibility(View.VISIBLE);
            viewHolder.img_whatsapp.setVisibility(View.VISIBLE);
            viewHolder.img_email.setVisibility(View.VISIBLE);
            // A row with no exeat date is a reporting entry. An exeat_date of "N/A" or "null" in
            // any case, for example "n/a", takes this branch. Any other value, such as an actual
            // date, takes the Exeat branch below.
            if (exeat_date.equalsIgnoreCase("N/A") || exeat_date == null || exeat_date.equalsIgnoreCase("null")){
                viewHolder.tv_type.setText("Reporting");
                // The exeat date block is hidden here and shown in the Exeat branch, so every
                // rebind sets it one way or the other.
                viewHolder.layoutExeatDate.setVisibility(View.GONE);
                viewHolder.tv_reporting_date.setText(reportingDate + " "+ reportingTime);
                CommonPicasso.showImageWithPicasso(context,viewHolder.profile_pic,studentPic,60,60,CommonPicasso.user);
                viewHolder.tv_name.setText(name);
                viewHolder.tv_class.setText(className);
                // The barcode text is filled in but kept hidden in student rows. The same barcode
                // is the key the timeline icon sends to the server.
                viewHolder.tv_barcode.setVisibility(View.GONE);
                viewHolder.tv_barcode.setText(barcode);
                viewHolder.tv_name_to_meet.setText(reportingName);
                viewHolder.tv_relation_to_meet.setText(reportRelation);

                // Tablets get text sizes 14 and 12, phones 10 and 8. setTextSize without a unit
                // uses scaled pixels. Both paths size the same views, so a recycled holder never
                // keeps the other device's sizes.
                if (CommonDialogs.isTablet(context)) {
                    viewHolder.tv_name.setTextSize(14.0F);
                    viewHolder.tv_name_to_meet.setTextSize(14.0F);
                    viewHolder.tv_class.setTextSize(12.0F);
                    viewHolder.tv_relation_to_meet.setTextSize(12.0F);

                    viewHolder.tv_reporting_date.setTextSize(12.0F);
                    viewHolder.tv_added_date_label.setTextSize(12.0F);

                }
                else{
                    viewHolder.tv_name.setTextSize(10.0F);
                    viewHolder.tv_name_to_meet.setTextSize(10.0F);
                    viewHolder.tv_class.setTextSize(8.0F);
                    viewHolder.tv_relation_to_meet.setTextSize(8.0F);

                    viewHolder.tv_reporting_date.setTextSize(8.0F);
                    viewHolder.tv_added_date_label.setTextSize(8.0F);
                }

                // A reporting name of "N/A" in any case hides the person-to-meet block and its
                // arrow. Any other value loads the reporting person's photo and shows both, which
                // also restores them on a holder recycled from a hidden state.
                if (reportingName.equalsIgnoreCase("N/A")){
                    viewHolder.to_meet_layout.setVisibility(View.GONE);
                    viewHolder.layoutArrow.setVisibility(View.GONE);
                }
                else{
                    CommonPicasso.showImageWithPicasso(context,viewHolder.profile_pic_to_meet,reporting_pic,60,60,CommonPicasso.user);
                    viewHolder.to_meet_layout.setVisibility(View.VISIBLE);
                    viewHolder.layoutArrow.setVisibility(View.VISIBLE);
                }
            }
            else{
                // Exeat rows show both the reporting and the exeat date and time. The
                // person-to-meet block is filled from the exeat name, relation and photo instead
                // of the reporting ones.
                viewHolder.tv_type.setText("Exeat");
                viewHolder.layoutExeatDate.setVisibility(View.VISIBLE);
                viewHolder.tv_reporting_date.setText(reportingDate + " "+ reportingTime);
                viewHolder.tv_exeat_date.setText(exeat_date + " "+ exeatTime);

                CommonPicasso.showImageWithPicasso(context,viewHolder.profile_pic,studentPic,60,60,CommonPicasso.user);
                viewHolder.tv_name.setText(name);
                viewHolder.tv_class.setText(className);
                viewHolder.tv_barcode.setVisibility(View.GONE);
                viewHolder.tv_barcode.setText(barcode);
                viewHolder.tv_name_to_meet.setText(exeatName);
                viewHolder.tv_relation_to_meet.setText(exeatRelation);


                if (CommonDialogs.isTablet(context)) {
                    viewHolder.tv_name.setTextSize(14.0F);
                    viewHolder.tv_name_to_meet.setTextSize(14.0F);
                    viewHolder.tv_class.setTextSize(12.0F);
                    viewHolder.tv_relation_to_meet.setTextSize(12.0F);

                    viewHolder.tv_reporting_date.setTextSize(12.0F);
                    viewHolder.tv_added_date_label.setTextSize(12.0F);
                    // Only this branch sizes the exeat date views, since the Reporting branch
                    // hides the block that holds them.
                    viewHolder.tv_exeat_date.setTextSize(12.0F);
                    viewHolder.tv_exeat_date_label.setTextSize(12.0F);

                }
                else{
                    viewHolder.tv_name.setTextSize(10.0F);
                    viewHolder.tv_name_to_meet.setTextSize(10.0F);
                    viewHolder.tv_class.setTextSize(8.0F);
                    viewHolder.tv_relation_to_meet.setTextSize(8.0F);

                    viewHolder.tv_reporting_date.setTextSize(8.0F);
                    viewHolder.tv_added_date_label.setTextSize(8.0F);
                    viewHolder.tv_exeat_date.setTextSize(8.0F);
                    viewHolder.tv_exeat_date_label.setTextSize(8.0F);
                }

                // Unlike the reporting check above, this test also treats the text "null" in any
                // case as no person, hiding the block and arrow.
                if (exeatName.equalsIgnoreCase("N/A") || exeatName == null || exeatName.equalsIgnoreCase("null")){
                    viewHolder.to_meet_layout.setVisibility(View.GONE);
                    viewHolder.layoutArrow.setVisibility(View.GONE);
                }
                else{
                    CommonPicasso.showImageWithPicasso(context,viewHolder.profile_pic_to_meet,exeat_pic,60,60,CommonPicasso.user);
                    viewHolder.to_meet_layout.setVisibility(View.VISIBLE);
                    viewHolder.layoutArrow.setVisibility(View.VISIBLE);
                }
            }

            // Tapping the student photo opens studentPic in CommonDialogs' image dialog.
            viewHolder.profile_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogs.dialogViewProfileImage(context,studentPic);
                }
            });

            // Repeats the row's reporting or exeat test when tapped, so the dialog shows the same
            // photo the row loaded: the reporting photo for reporting rows, the exeat photo
            // otherwise.
            viewHolder.profile_pic_to_meet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (exeat_date.equalsIgnoreCase("N/A") || exeat_date == null || exeat_date.equalsIgnoreCase("null")) {
                        CommonDialogs.dialogViewProfileImage(context,reporting_pic);
                    }
                    else{
                        CommonDialogs.dialogViewProfileImage(context,exeat_pic);
                    }
                }
            });
        }
        else if (type.equalsIgnoreCase("On Campus")  || type.equalsIgnoreCase("Off Campus")){
            // Staff rows have no parent or guardian contacts, so all three contact icons are
            // hidden. Student rows set them back to visible, so a recycled holder does not keep
            // them hidden.
            viewHolder.img_call.setVisibility(View.GONE);
            viewHolder.img_whatsapp.setVisibility(View.GONE);
            viewHolder.img_email.setVisibility(View.GONE);
            // Staff rows use the same exeat date test to choose between Reporting and Exeat
            // labelling.
            if (exeat_date.equalsIgnoreCase("N/A") || exeat_date == null || exeat_date.equalsIgnoreCase("null")){
                viewHolder.tv_type.setText("Reporting");
                viewHolder.layoutExeatDate.setVisibility(View.GONE);
                viewHolder.tv_reporting_date.setText(reportingDate + " "+ reportingTime);
                CommonPicasso.showImageWithPicasso(context,viewHolder.profile_pic,studentPic,60,60,CommonPicasso.user);
                viewHolder.tv_name.setText(name);
                viewHolder.tv_class.setText(className);
                // Staff rows draw the class line in red.
                viewHolder.tv_class.setTextColor(context.getResources().getColor(R.color.red));
                // Staff rows leave the barcode text unset as well as hidden.
                viewHolder.tv_barcode.setVisibility(View.GONE);
                viewHolder.tv_name_to_meet.setText(reportingName);
                viewHolder.tv_relation_to_meet.setText(reportRelation);

                if (CommonDialogs.isTablet(context)) {
                    viewHolder.tv_name.setTextSize(14.0F);
                    viewHolder.tv_name_to_meet.setTextSize(14.0F);
                    viewHolder.tv_class.setTextSize(12.0F);
                    viewHolder.tv_relation_to_meet.setTextSize(12.0F);

                    viewHolder.tv_reporting_date.setTextSize(12.0F);
                    viewHolder.tv_added_date_label.setTextSize(12.0F);

                }
                else{
                    viewHolder.tv_name.setTextSize(10.0F);
                    viewHolder.tv_name_to_meet.setTextSize(10.0F);
                    viewHolder.tv_class.setTextSize(8.0F);
                    viewHolder.tv_relation_to_meet.setTextSize(8.0F);

                    viewHolder.tv_reporting_date.setTextSize(8.0F);
                    viewHolder.tv_added_date_label.setTextSize(8.0F);
                }

                // Staff rows never show the person-to-meet block in either branch. The reporting
                // name and relation are still written into its text views, but the block holding
                // them stays hidden.
                viewHolder.to_meet_layout.setVisibility(View.GONE);
                viewHolder.layoutArrow.setVisibility(View.GONE);




            }
            else{
                // The Exeat branch for staff shows both dates but, like the Reporting branch,
                // keeps the person-to-meet block hidden.
                viewHolder.tv_type.setText("Exeat");
                viewHolder.layoutExeatDate.setVisibility(View.VISIBLE);
                viewHolder.tv_reporting_date.setText(reportingDate + " "+ reportingTime);
                viewHolder.tv_exeat_date.setText(exeat_date + " "+ exeatTime);

                CommonPicasso.showImageWithPicasso(context,viewHolder.profile_pic,studentPic,60,60,CommonPicasso.user);
                viewHolder.tv_name.setText(name);
                viewHolder.tv_class.setText(className);
                viewHolder.tv_class.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.tv_barcode.setVisibility(View.GONE);
                viewHolder.tv_name_to_meet.setText(exeatName);
                viewHolder.tv_relation_to_meet.setText(exeatRelation);


                if (CommonDialogs.isTablet(context)) {
                    viewHolder.tv_name.setTextSize(14.0F);
                    viewHolder.tv_name_to_meet.setTextSize(14.0F);
                    viewHolder.tv_class.setTextSize(12.0F);
                    viewHolder.tv_relation_to_meet.setTextSize(12.0F);

                    viewHolder.tv_reporting_date.setTextSize(12.0F);
                    viewHolder.tv_added_date_label.setTextSize(12.0F);
                    viewHolder.tv_exeat_date.setTextSize(12.0F);
                    viewHolder.tv_exeat_date_label.setTextSize(12.0F);

                }
                else{
                    viewHolder.tv_name.setTextSize(10.0F);
                    viewHolder.tv_name_to_meet.setTextSize(10.0F);
                    viewHolder.tv_class.setTextSize(8.0F);
                    viewHolder.tv_relation_to_meet.setTextSize(8.0F);

                    viewHolder.tv_reporting_date.setTextSize(8.0F);
                    viewHolder.tv_added_date_label.setTextSize(8.0F);
                    viewHolder.tv_exeat_date.setTextSize(8.0F);
                    viewHolder.tv_exeat_date_label.setTextSize(8.0F);
                }

                viewHolder.to_meet_layout.setVisibility(View.GONE);
                viewHolder.layoutArrow.setVisibility(View.GONE);
            }


            // These are the same photo taps as in student rows, and only staff rows reach these
            // lines.
            viewHolder.profile_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogs.dialogViewProfileImage(context,studentPic);
                }
            });

            viewHolder.profile_pic_to_meet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (exeat_date.equalsIgnoreCase("N/A") || exeat_date == null || exeat_date.equalsIgnoreCase("null")) {
                        CommonDialogs.dialogViewProfileImage(context,reporting_pic);
                    }
                    else{
                        CommonDialogs.dialogViewProfileImage(context,exeat_pic);
                    }
                }
            });
        }


        // The contact icons get listeners for every row type, even though staff rows hide them. On
        // a tap the code works out Reporting or Exeat with the same exeat date test and passes it
        // as dialogContact's last argument, mode, which becomes the email subject. The third-last
        // argument picks the channel.
        viewHolder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type;
                if (exeat_date.equalsIgnoreCase("N/A") || exeat_date == null || exeat_date.equalsIgnoreCase("null")){
                    type="Reporting";
                }
                else{
                    type="Exeat";
                }
                dialogContact(f_name,m_name,g_name,sec_g_name,f_mobile,m_mobile,g_mobile,sec_g_mobile,f_email,m_email,g_email,sec_g_email,"call",type);
            }
        });

        // Opens the contact dialog in whatsapp mode, so tapping a contact there opens a WhatsApp
        // link for that contact's mobile number.
        viewHolder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type;
                if (exeat_date.equalsIgnoreCase("N/A") || exeat_date == null || exeat_date.equalsIgnoreCase("null")){
                    type="Reporting";
                }
                else{
                    type="Exeat";
                }
                dialogContact(f_name,m_name,g_name,sec_g_name,f_mobile,m_mobile,g_mobile,sec_g_mobile,f_email,m_email,g_email,sec_g_email,"whatsapp",type);
            }
        });

        // Opens the contact dialog in email mode, which shows email addresses in place of mobile
        // numbers and opens a mail app on a tap.
        viewHolder.img_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type;
                if (exeat_date.equalsIgnoreCase("N/A") || exeat_date == null || exeat_date.equalsIgnoreCase("null")){
                    type="Reporting";
                }
                else{
                    type="Exeat";
                }
                dialogContact(f_name,m_name,g_name,sec_g_name,f_mobile,m_mobile,g_mobile,sec_g_mobile,f_email,m_email,g_email,sec_g_email,"email",type);
            }
        });

        // Staff rows ask for the "staff" timeline and every other row for "student". That value is
        // sent to the server as the user parameter and given to the timeline adapter. The row's
        // class text is shown as the dialog's designation line.
        viewHolder.img_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("On Campus")  || type.equalsIgnoreCase("Off Campus")) {
                    showTimeline(barcode,"staff",studentPic,className,name);
                }
                else {
                    showTimeline(barcode,"student",studentPic,className,name);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return exeatDataList.size();
    }

    /**
     * Builds and shows the timeline dialog for one barcode. The order of steps matters:
     * exeatDataList1 is cleared and timelineAdapter replaced before getTimeline queues its
     * request, because the response writes to that list and notifies that adapter. When the device
     * is offline no request is made, and the dialog opens with an empty list and no message.
     */
    public void showTimeline(String barcode, String user,String pic,String designation,String name) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the AlertDialog provides the container once setView
        // is called.
        View dialogView = inflater.inflate(R.layout.dialog_new_student_status_logs, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView tv_source = (TextView) dialogView.findViewById(R.id.tv_source);
        TextView tv_class = (TextView) dialogView.findViewById(R.id.tv_class);
        TextView tv_academic_year = (TextView) dialogView.findViewById(R.id.tv_academic_year);

        RecyclerView recyclerViewTimeline = (RecyclerView) dialogView.findViewById(R.id.recycler_view_status_log);
        CircleImageView ic_profilepic = (CircleImageView) dialogView.findViewById(R.id.ic_profilepic);
        CommonPicasso.showImageWithPicasso(context, ic_profilepic, pic, 60, 60,CommonPicasso.user);
        // Tells RecyclerView that changes to the adapter's items do not change the list view's own
        // size.
        recyclerViewTimeline.setHasFixedSize(true);

        exeatDataList1.clear();
        timelineAdapter = new AdminExeatTimelineAdapter(context, exeatDataList1,user);
        recyclerViewTimeline.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        recyclerViewTimeline.setAdapter(timelineAdapter);

        if (CommonInternetChecker.isOnline(context)){
            getTimeline(barcode,user);
        }

        tv_name.setText(name);
        // The source and academic year lines of this dialog layout are hidden here.
        tv_source.setVisibility(View.GONE);
        tv_class.setText(designation);
        tv_academic_year.setVisibility(View.GONE);

        // The dialog is shown after the request has been queued. Volley delivers responses on the
        // main thread, so the response can only arrive after this method returns, and the list
        // fills in while the dialog is open.
        final AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Timeline");
        alertDialog.show();

    }

    /**
     * Looks up each row's views once, when the row is inflated, so onBindViewHolder can rebind
     * them without repeating the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_class;
        TextView tv_barcode;
        TextView tv_name_to_meet;
        TextView tv_relation_to_meet;
        TextView tv_type;
        TextView tv_reporting_date,tv_exeat_date;

        CircleImageView profile_pic;
        CircleImageView profile_pic_to_meet;

        ImageView img_call,img_whatsapp,img_email,img_timeline;

        ImageView img_arrow;

        LinearLayout to_meet_layout,layoutExeatDate,layoutReportingDate,layoutArrow;

        TextView tv_added_date_label,tv_exeat_date_label;

        public ViewHolder(View itemView) {
            super(itemView);

            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            this.tv_barcode = (TextView) itemView.findViewById(R.id.tv_barcode);
            this.tv_name_to_meet = (TextView) itemView.findViewById(R.id.tv_name_to_meet);
            this.tv_relation_to_meet = (TextView) itemView.findViewById(R.id.tv_relation_to_meet);
            this.tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            this.tv_reporting_date = (TextView) itemView.findViewById(R.id.tv_reporting_date);
            this.tv_exeat_date = (TextView) itemView.findViewById(R.id.tv_exeat_date);

            this.profile_pic = (CircleImageView) itemView.findViewById(R.id.profile_pic);
            this.profile_pic_to_meet = (CircleImageView) itemView.findViewById(R.id.profile_pic_to_meet);

            this.img_call = (ImageView) itemView.findViewById(R.id.img_call);
            this.img_whatsapp = (ImageView) itemView.findViewById(R.id.img_whatsapp);
            this.img_email = (ImageView) itemView.findViewById(R.id.img_email);
            this.img_timeline = (ImageView) itemView.findViewById(R.id.img_timeline);

            this.img_arrow = (ImageView) itemView.findViewById(R.id.img_arrow);

            this.to_meet_layout = (LinearLayout) itemView.findViewById(R.id.to_meet_layout);
            this.layoutExeatDate = (LinearLayout) itemView.findViewById(R.id.layoutExeatDate);
            this.layoutReportingDate = (LinearLayout) itemView.findViewById(R.id.layoutReportingDate);
            this.layoutArrow = (LinearLayout) itemView.findViewById(R.id.layoutArrow);

            this.tv_added_date_label= (TextView) itemView.findViewById(R.id.tv_added_date_label);
            this.tv_exeat_date_label= (TextView) itemView.findViewById(R.id.tv_exeat_date_label);

        }
    }

    /**
     * Builds a dialog listing four contacts (father, mother, guardian and second guardian) for one
     * channel. type chooses the channel, "call", "email" or "whatsapp", ignoring case, and each
     * contact row shows only that channel's icon. mode is the Reporting or Exeat label used as the
     * email subject. A type matching none of the three leaves the icons as the layout defines
     * them, shows mobile numbers, and makes row taps do nothing.
     */
    public void dialogContact(final String f_name, final String m_name, final String g_name, final String sec_g_name, final String f_mobile, final String m_mobile, final String g_mobile, final String sec_g_mobile, final String f_email, final String m_email, final String g_email, final String sec_g_email, final String type, final String mode){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View compose = LayoutInflater.from(context).inflate(R.layout.dialog_contact_user, null);

        RelativeLayout layout_father = compose.findViewById(R.id.layout_father);
        RelativeLayout layout_mother = compose.findViewById(R.id.layout_mother);
        RelativeLayout layout_guardian = compose.findViewById(R.id.layout_guardian);
        RelativeLayout layout_guardian2 = compose.findViewById(R.id.layout_guardian2);

        TextView tv_father_name = compose.findViewById(R.id.tv_father_name);
        TextView tv_father_no = compose.findViewById(R.id.tv_father_no);

        TextView tv_mother_name = compose.findViewById(R.id.tv_mother_name);
        TextView tv_mother_no = compose.findViewById(R.id.tv_mother_no);

        TextView tv_guardian_name = compose.findViewById(R.id.tv_guardian_name);
        TextView tv_guardian_no = compose.findViewById(R.id.tv_guardian_no);

        TextView tv_guardian2_name = compose.findViewById(R.id.tv_guardian2_name);
        TextView tv_guardian2_no = compose.findViewById(R.id.tv_guardian2_no);

        ImageView img_father_call = compose.findViewById(R.id.img_father_call);
        ImageView img_father_email = compose.findViewById(R.id.img_father_email);
        ImageView img_father_whatsapp = compose.findViewById(R.id.img_father_whatsapp);

        ImageView img_mother_call = compose.findViewById(R.id.img_mother_call);
        ImageView img_mother_email = compose.findViewById(R.id.img_mother_email);
        ImageView img_mother_whatsapp = compose.findViewById(R.id.img_mother_whatsapp);

        ImageView img_guardian_call = compose.findViewById(R.id.img_guardian_call);
        ImageView img_guardian_email = compose.findViewById(R.id.img_guardian_email);
        ImageView img_guardian_whatsapp = compose.findViewById(R.id.img_guardian_whatsapp);

        ImageView img_guardian2_call = compose.findViewById(R.id.img_guardian2_call);
        ImageView img_guardian2_email = compose.findViewById(R.id.img_guardian2_email);
        ImageView img_guardian2_whatsapp = compose.findViewById(R.id.img_guardian2_whatsapp);

        if (type.equalsIgnoreCase("call")){
            img_father_call.setVisibility(View.VISIBLE);
            img_father_email.setVisibility(View.GONE);
            img_father_whatsapp.setVisibility(View.GONE);

            img_mother_call.setVisibility(View.VISIBLE);
            img_mother_email.setVisibility(View.GONE);
            img_mother_whatsapp.setVisibility(View.GONE);

            img_guardian_call.setVisibility(View.VISIBLE);
            img_guardian_email.setVisibility(View.GONE);
            img_guardian_whatsapp.setVisibility(View.GONE);

            img_guardian2_call.setVisibility(View.VISIBLE);
            img_guardian2_email.setVisibility(View.GONE);
            img_guardian2_whatsapp.setVisibility(View.GONE);
        }
        else if (type.equalsIgnoreCase("email")){
            img_father_call.setVisibility(View.GONE);
            img_father_email.setVisibility(View.VISIBLE);
            img_father_whatsapp.setVisibility(View.GONE);

            img_mother_call.setVisibility(View.GONE);
            img_mother_email.setVisibility(View.VISIBLE);
            img_mother_whatsapp.setVisibility(View.GONE);

            img_guardian_call.setVisibility(View.GONE);
            img_guardian_email.setVisibility(View.VISIBLE);
            img_guardian_whatsapp.setVisibility(View.GONE);

            img_guardian2_call.setVisibility(View.GONE);
            img_guardian2_email.setVisibility(View.VISIBLE);
            img_guardian2_whatsapp.setVisibility(View.GONE);
        }
        else if (type.equalsIgnoreCase("whatsapp")){
            img_father_call.setVisibility(View.GONE);
            img_father_email.setVisibility(View.GONE);
            img_father_whatsapp.setVisibility(View.VISIBLE);

            img_mother_call.setVisibility(View.GONE);
            img_mother_email.setVisibility(View.GONE);
            img_mother_whatsapp.setVisibility(View.VISIBLE);

            img_guardian_call.setVisibility(View.GONE);
            img_guardian_email.setVisibility(View.GONE);
            img_guardian_whatsapp.setVisibility(View.VISIBLE);

            img_guardian2_call.setVisibility(View.GONE);
            img_guardian2_email.setVisibility(View.GONE);
            img_guardian2_whatsapp.setVisibility(View.VISIBLE);
        }

        // Names are shown for all four contacts whatever their values, including "N/A".
        tv_father_name.setText(f_name);
        tv_mother_name.setText(m_name);
        tv_guardian_name.setText(g_name);
        tv_guardian2_name.setText(sec_g_name);

        // Email mode puts the email addresses in the number slots; call and whatsapp modes show
        // the mobile numbers.
        if (type.equalsIgnoreCase("email")){
            tv_father_no.setText(f_email);
            tv_mother_no.setText(m_email);
            tv_guardian_no.setText(g_email);
            tv_guardian2_no.setText(sec_g_email);
        }
        else{
            tv_father_no.setText(f_mobile);
            tv_mother_no.setText(m_mobile);
            tv_guardian_no.setText(g_mobile);
            tv_guardian2_no.setText(sec_g_mobile);
        }

        // A tap on the father row acts on the father's own values. A value of "N/A" in any case
        // shows a toast instead of launching anything. Otherwise it dials, opens an email or opens
        // WhatsApp, depending on type.
        layout_father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("call")){
                    if (f_mobile.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Phone number found to call !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // Placing the call is left to CommonDialogs.callUser.
                        CommonDialogs.callUser(context,f_mobile);
                    }
                }
                else if (type.equalsIgnoreCase("email")){
                    if (f_email.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Email ID found to send an Email !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                        // email addresses. Uri.fromParts adds the address as the scheme-specific
                        // part, so no manual encoding is needed. The body is empty and the subject
                        // is mode.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto",f_email, null));
                        intent.putExtra(Intent.EXTRA_SUBJECT, mode);
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        context.startActivity(Intent.createChooser(intent, "Send email..."));
                    }
                }
                else if (type.equalsIgnoreCase("whatsapp")){
                    if (f_mobile.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Phone number found to Whatsapp !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // The link is built from the fixed digits 91 followed by the stored mobile
                        // number, with an empty message. For a stored 9876543210 the phone
                        // parameter becomes 919876543210. It opens through ACTION_VIEW, so any app
                        // registered for the link can handle it.
                        Uri uri = Uri.parse(
                                "https://api.whatsapp.com/send?phone=" + "91" + f_mobile + "&text=" + "" +
                                        "&source=&data=");
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(whatsappIntent);
                    }
                }
            }
        });

        // Uses the same handling as the father row, applied to the mother's mobile number and
        // email.
        layout_mother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("call")){
                    if (m_mobile.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Phone number found to call !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        CommonDialogs.callUser(context,m_mobile);
                    }
                }
                else if (type.equalsIgnoreCase("email")){
                    if (m_email.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Email ID found to send an Email !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto",m_email, null));
                        intent.putExtra(Intent.EXTRA_SUBJECT, mode);
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        context.startActivity(Intent.createChooser(intent, "Send email..."));
                    }
                }
                else if (type.equalsIgnoreCase("whatsapp")){
                    if (m_mobile.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Phone number found to Whatsapp !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Uri uri = Uri.parse(
                                "https://api.whatsapp.com/send?phone=" + "91" + m_mobile + "&text=" + "" +
                                        "&source=&data=");
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(whatsappIntent);
                    }
                }
            }
        });

        // Uses the same handling as the father row, applied to the guardian's mobile number and
        // email.
        layout_guardian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("call")){
                    if (g_mobile.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Phone number found to call !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        CommonDialogs.callUser(context,g_mobile);
                    }
                }
                else if (type.equalsIgnoreCase("email")){
                    if (g_email.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Email ID found to send an Email !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto",g_email, null));
                        intent.putExtra(Intent.EXTRA_SUBJECT, mode);
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        context.startActivity(Intent.createChooser(intent, "Send email..."));
                    }
                }
                else if (type.equalsIgnoreCase("whatsapp")){
                    if (g_mobile.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Phone number found to Whatsapp !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Uri uri = Uri.parse(
                                "https://api.whatsapp.com/send?phone=" + "91" + g_mobile + "&text=" + "" +
                                        "&source=&data=");
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(whatsappIntent);
                    }
                }
            }
        });

        // Uses the same handling as the father row, applied to the second guardian's mobile number
        // and email.
        layout_guardian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("call")){
                    if (sec_g_mobile.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Phone number found to call !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        CommonDialogs.callUser(context,sec_g_mobile);
                    }
                }
                else if (type.equalsIgnoreCase("email")){
                    if (sec_g_email.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Email ID found to send an Email !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto",sec_g_email, null));
                        intent.putExtra(Intent.EXTRA_SUBJECT, mode);
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        context.startActivity(Intent.createChooser(intent, "Send email..."));
                    }
                }
                else if (type.equalsIgnoreCase("whatsapp")){
                    if (sec_g_mobile.equalsIgnoreCase("N/A")){
                        Toast.makeText(context,"No Phone number found to Whatsapp !",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Uri uri = Uri.parse(
                                "https://api.whatsapp.com/send?phone=" + "91" + sec_g_mobile + "&text=" + "" +
                                        "&source=&data=");
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(whatsappIntent);
                    }
                }
            }
        });

        builder.setView(compose);
        // The title reads Call Alert for all three channels.
        builder.setTitle("Call Alert");

        // Cancel only dismisses the dialog; choosing a contact row does not close it.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * POSTs the barcode and user kind to the getUserTimeline endpoint. On success it rebuilds
     * exeatDataList1 from the result array and notifies timelineAdapter. showTimeline must have
     * created timelineAdapter first, because the response handler uses it directly.
     */
    public void getTimeline(String barcode, String user) {

        exeatDataList1.clear();
        // The URL joins the subdomain from CommonSubdomain, AppConfig.exeat_api and the method
        // name.
        String url_get_status = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api + "getUserTimeline";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_get_status, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jobj = new JSONObject(response);
                    boolean error = false;
                    // The error flag is read as text: only "false" in any case counts as success.
                    // A JSON boolean false also passes, because getString returns its text. "true"
                    // or any other value shows the No data found toast. A missing error or result
                    // key throws a JSONException, which is only printed.
                    error = !jobj.getString("error").equalsIgnoreCase("false");
                    if (!error) {
                        JSONArray timeline_array = jobj.getJSONArray("result");
                        for (int k = 0; k <timeline_array.length(); k++) {
                            JSONObject obj = timeline_array.getJSONObject(k);

                            // Each result entry must carry all six of these keys. One missing key
                            // jumps to the JSONException catch. Entries added before it stay in
                            // exeatDataList1, but the adapter is not notified of them.
                            String barcode = obj.getString("barcode");
                            String type = obj.getString("type");
                            String reportingDate = obj.getString("reporting_date");
                            String reportingTime = obj.getString("reporting_time");
                            String exeatDate = obj.getString("exeat_date");
                            String exeatTime = obj.getString("exeat_time");

                            // Only student types carry reporting and exeat names. Staff entries
                            // get empty strings, so AdminExeatData's nine-argument constructor
                            // never receives another entry's names.
                            if (type.equalsIgnoreCase("Day Scholar")  || type.equalsIgnoreCase("Boarder")){
                                reporting_name=obj.getString("reporting_name");
                                report_relation=obj.getString("report_relation");
                                exeat_name=obj.getString("exeat_name");
                                exeat_relation=obj.getString("exeat_relation");
                            }
                            else{
                                reporting_name="";
                                report_relation="";
                                exeat_name="";
                                exeat_relation="";
                            }

                            AdminExeatData data = new AdminExeatData(barcode, reportingDate, reportingTime, exeatDate, exeatTime,reporting_name,report_relation,exeat_name,exeat_relation);
                            exeatDataList1.add(data);


                        }
                        // A single notify after the whole loop, so the dialog list redraws once
                        // per response.
                        timelineAdapter.notifyDataSetChanged();

                    } else {
                        // The "No data found" toast is shown when the error flag is anything but
                        // "false"; the dialog list stays as getTimeline left it, cleared.
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts show the VolleyError's text as a toast, and the
                // timeline list stays empty.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {


            @Override
            protected Map<String, String> getParams() {

                // Volley calls getParams while building the POST body. The session values are
                // therefore read from UserDataSQLite at request time, not when the adapter was
                // created, and are also stored in the adapter's fields. barcode and user come from
                // getTimeline's arguments.
                userDataSQLite = new UserDataSQLite(context);
                name=userDataSQLite.getName();
                branch=userDataSQLite.getBranch();
                usertype=userDataSQLite.getUsertype();
                username=userDataSQLite.getUsername();
                academicyear=userDataSQLite.getAcademicyear();

                Map<String, String> params = new HashMap<String, String>();
                // The server receives the session's identity (request source, username, branch,
                // academic year, user type) along with the barcode and the staff or student kind.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("user", user);

            return params;
            }

        };
        // Volley's DefaultRetryPolicy adds timeout × multiplier to the timeout after each retry.
        // With 300 s, Volley's default retry count of one and a multiplier of 1, the attempts
        // wait 300 and 600 s, which is two tries in all before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(300),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, //number of retries
                1f));

        // Every timeline opening uses the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

    }

}
