/*
 * Builds the grid of feature tiles shown after an admin picks one student or staff record in quick
 * search, and makes each tile open that person's view of the feature. The constructor reads the
 * session (branch, academic year, username, user type, subdomain) once; onBindViewHolder then
 * matches each label in demoList against CommonFeature constants, in one table when type is the
 * student value and another when it is the staff value. The matching branch sets the shared
 * drawable field and a click listener. That listener launches an activity with extras taken from
 * the searched record, opens a CommonDialogs view, or makes a Retrofit request and navigates from
 * its result. Labels with no branch hide their card, and the chosen icon is applied at the end of
 * every bind.
 */
package com.galrinix.milgrasp.Admin.QuickSearch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ParentDetails.ParentsInfoActivity;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStaff.StaffInfoActivity;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignment;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalender;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchAnnouncement;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchAssignment;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchClassDiary;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchEvent;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchFeatureStory;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchLeave;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchLibrary;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchNotes;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchNotice;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchSupportTicket;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchTeachingPlan;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchTextBook;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchTimeSheet;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchVisitor;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryFinal;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminHrmsDash;
import com.galrinix.milgrasp.Admin.AdminHealthcare.AdminHealthcare;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICActivities.ICProfileActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences.IntraChatApiReference;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails.ICGroupCreateMemberData;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails.ICGroupMembersJSONResponse;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsDashboardSearch;
import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendance;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintActivity;
import com.galrinix.milgrasp.Admin.AdminMyLeave.AdminMyLeave;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestActivity;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailAdd;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSAdd;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStaffData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceTabView;
import com.galrinix.milgrasp.Admin.AdminWallet.WalletMainActivity;
import com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarSingleUserActivity;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Certificate_MainActivity;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesManagementDash;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.ParentTicketRaiseActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.StudentAssignment;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryActivity;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEvents;
import com.galrinix.milgrasp.Student.StudentHomeWork.StudentHomeWork;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNotice;
import com.galrinix.milgrasp.Student.StudentRequestDesk.StudentRequestDeskActivity;
import com.galrinix.milgrasp.Student.StudentSOS.StudentSOSActivity;
import com.galrinix.milgrasp.Student.StudentTextbook.StudentTextbookDash;
import com.galrinix.milgrasp.Student.StudentToDo.StudentToDo;
import com.galrinix.milgrasp.Student.StudentWorksheet.StudentWorksheet;
import com.galrinix.milgrasp.Student.Student_Announcement.Student_Announcement_MainActivity;
import com.galrinix.milgrasp.Student.Student_Certificate.Student_certificate_view;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTable;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holder views are recycled, so every bind resets card visibility and replaces the item's click
 * listener rather than adding to it. The only per-row input is the label at the bound position;
 * everything else comes from fields fixed at construction or filled by asynchronous callbacks.
 */
public class RecyclerGridSearchViewAdapter extends RecyclerView.Adapter<RecyclerGridSearchViewAdapter.ProductViewHolder> {

    /**
     * user holds a username looked up from the record's barcode by
     * CommonApis.getUsernameFromBarcode for the logs, complaint and request desk tiles, and it is
     * read later by their click listeners. It starts as an empty string and is shared by every
     * row, so it holds whatever the most recent callback wrote. classdiv is copied from
     * data.get_class() on each student bind and sent as the "classdiv" extra.
     */
    String user = "", classdiv;
    /**
     * The constructor is handed an Activity, so startActivity calls made through this context run
     * inside the existing task and need no new-task flag.
     */
    private Context context;
    /**
     * Feature labels, one per grid cell, in display order. Their number is what getItemCount
     * reports, including labels that end up hidden. Labels are compared with CommonFeature
     * constants by exact, case-sensitive equals, except the send_sms branches, which use
     * equalsIgnoreCase.
     */
    private List<String> demoList;
    static List<String> feature_name = new ArrayList<>();
    static List<String> dbfeature = new ArrayList<>();
    static List<String> finalfeature_name = new ArrayList<>();
    String split_list_feature_with_permission;
    /**
     * Icon chosen by the branch that matched during the current bind and applied to ic_feature at
     * the end of onBindViewHolder. Because it is a field rather than a local, a label that matches
     * no branch leaves it holding the icon from the previous bind, on a card that is then set to
     * GONE.
     */
    Drawable drawable;
    /**
     * The searched record. Both the student and the staff tables read from it: barcode, username,
     * class, phone numbers, parent details and staff fields such as getOfficialcampuscontactno and
     * getPic. Click listeners call its getters when tapped, not when bound.
     */
    AdminStudentsData data;
    AdminStaffData sdata;
    /**
     * branch, academicyear, username and usertype describe the logged-in user, read from
     * UserDataSQLite once in the constructor. They are sent to the shared dialogs and to most
     * staff activities. burl is the school's subdomain base, used as a prefix for image paths and
     * passed to the library dialog.
     */
    String branch, academicyear, username, usertype, burl;
    /**
     * Starts as an empty list and is replaced wholesale by the student list returned from the
     * "other details" request before the first element is forwarded to
     * AdminStudentsDetailedViewPager.
     */
    List<AdminStudentsData> student_data;
    /**
     * Chooses which dispatch table onBindViewHolder uses: CommonFeature.student or
     * CommonFeature.staff. It is also re-checked inside several click listeners. It must be
     * non-null, because every bind calls equals on it. A value equal to neither constant skips
     * both tables, leaving the card visible with no text or listener set by this bind.
     */
    String type;
    /**
     * One dialog, created in the constructor, serves every "other details" tap in student mode. It
     * is shown before the request and dismissed in both onResponse and onFailure.
     * loadIntrachatUser creates its own dialog instead of using this one.
     */
    ProgressDialog progressDialog;

    /**
     * The parameter must be an Activity rather than a plain Context, because the last constructor
     * step reaches the window to set the keyboard mode. Session values are read once here, so
     * changes to the stored session after construction are not picked up by this adapter.
     */
    public RecyclerGridSearchViewAdapter(Activity context, List<String> demoList,
                                         AdminStudentsData data, AdminStaffData sdata, String type) {
        this.context = context;
        this.demoList = demoList;
        this.data = data;
        this.sdata = sdata;
        this.type = type;
        // The session store is opened with the activity context, and the four values below are
        // copied out immediately; nothing keeps the UserDataSQLite object after the constructor
        // returns.
        UserDataSQLite data1 = new UserDataSQLite(context);
        branch = data1.getBranch();
        academicyear = data1.getAcademicyear();
        student_data = new ArrayList<>();
        usertype = data1.getUsertype();
        username = data1.getUsername();
        // The subdomain is resolved once. The "other details" flow joins it to relative upload
        // paths such as "./Upload/barcode-img/…".
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the on-screen keyboard hidden whenever the hosting
        // window gains focus. This changes the whole activity window, not just the grid, and stays
        // in effect after the adapter is discarded.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Every row uses the same layout; viewType is ignored, because tiles differ only in text, icon
     * and click behaviour, all of which are set in onBindViewHolder.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        //Inflating the layout
        final View view = inflater.inflate(R.layout.admin_singleview_quick_search, null);
        //creating our viewholder object
        ProductViewHolder viewHolder = new ProductViewHolder(view);
        return viewHolder;
    }

    /**
     * Reports whether a package with the given name is installed, by asking PackageManager for its
     * info. A NameNotFoundException is the only signal of absence that is caught; the returned
     * PackageInfo itself is not inspected.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            // The GET_ACTIVITIES flag asks for the package's activity list as well, but only
            // whether the call throws matters to the result.
            PackageInfo info = pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Each bind first restores visibility, then picks the student or staff table by type, and
     * finally applies the drawable field to the icon view. Inside a table the label is compared
     * against the branches in order and only the first match runs, so a label that appears twice
     * in a chain only ever reaches its first branch. A match sets both the icon and a fresh click
     * listener; no match sets the card to GONE.
     */
    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // A recycled holder may have been hidden for an unknown label in an earlier bind, so
        // visibility is reset before matching; without this, a valid feature could stay invisible
        // after scrolling.
        holder.cardview.setVisibility(View.VISIBLE);
        if (type.equals(CommonFeature.student))
        {
            final String feature_data = demoList.get(position);
            final String copy_feature_data = demoList.get(position);
            // classdiv is a field, not a local, so listeners created on earlier binds read
            // whatever the latest bind stored. Every row binds the same record, so the value does
            // not differ between rows.
            classdiv = data.get_class();
            // The label text is set before matching, so even a card that ends up hidden carries
            // the current label.
            holder.tv_feature.setText(feature_data);
            // The icon font resolves the icon names held in CommonFeature into icon objects that
            // IconicsDrawable can render.
            Pixeden7Stroke stroke = new Pixeden7Stroke();

            // The date is taken when the row is bound, not when it is tapped. With the
            // "dd/MM/yyyy" pattern it becomes a two-digit day, a two-digit month and a four-digit
            // year joined by slashes, and only the student attendance tile sends it, as the "date"
            // extra.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            Date d = c.getTime();
            String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(d.getTime());
            String formattedDate = df.format(c.getTime());
            // Most student branches follow one pattern: build a tinted icon, then attach a
            // listener that checks connectivity and either launches the feature screen with extras
            // describing the searched student or shows a "No Internet Connection" toast. The
            // marker "isFromStudentSearch" = "yes" tells the target screen to show that student
            // rather than the logged-in user.
            if (feature_data.equals(CommonFeature.announcement))
            {
                // IconicsDrawable renders a font glyph as a drawable. color() takes a resolved
                // ARGB value, which is why the colour resource is passed through
                // ContextCompat.getColor.
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_announcement))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));

                // setOnClickListener replaces any listener left by a previous bind of this holder,
                // so a recycled tile does not keep navigating to its old feature.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Connectivity is checked at tap time, not bind time, so a tile bound
                        // while offline still works once the device reconnects.
                        if (CommonInternetChecker.isOnline(context))
                        {
                            // type is assigned only in the constructor, so this inner check always
                            // agrees with the outer student check that led here.
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, Student_Announcement_MainActivity.class);
                                intent.putExtra("isFromStudentSearch","yes");
                                // These extras come from the searched record, not the session:
                                // that student's barcode, username, academic year and branch.
                                // usertype is the adapter's type value.
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("usertype",type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                intent.putExtra("branch",data.getBranch());
                                context.startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.notice))
            {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_notice))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, StudentNotice.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("usertype", type);
                                // classdiv was captured from data.get_class() during the bind; the
                                // listener reads the field when tapped.
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                intent.putExtra("branch", data.getBranch());
                                context.startActivity(intent);
                            }
                        }
                        else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.event)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_event))
                        .color(ContextCompat.getColor(context, R.color.red));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            if (type.equals(CommonFeature.student))
                            {
                                Intent intent = new Intent(context, StudentEvents.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("usertype", type);
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                intent.putExtra("branch", data.getBranch());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.assignment)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_assignment))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            if (type.equals(CommonFeature.student))
                            {
                                Intent intent = new Intent(context, StudentAssignment.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("usertype", type);
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.class_diary)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_class_diary))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            if (type.equals(CommonFeature.student))
                            {
                                Intent intent = new Intent(context, StudentClassDiaryActivity.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("usertype", type);
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.textbook)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_textbook))
                        .color(ContextCompat.getColor(context, R.color.reddark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, StudentTextbookDash.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.certificate)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_certificate))
                        .color(ContextCompat.getColor(context, R.color.reddark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, Student_certificate_view.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.complaint)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_compaint_desk))
                        .color(ContextCompat.getColor(context, R.color.reddark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, MyComplaintActivity.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.todo)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_todo))
                        .color(ContextCompat.getColor(context, R.color.blue));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            if (type.equals(CommonFeature.student))
                            {
                                Intent intent = new Intent(context, StudentToDo.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.wallet)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_wallet))
                        .color(ContextCompat.getColor(context, R.color.blue));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, WalletMainActivity.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.worksheet)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_worksheet))
                        .color(ContextCompat.getColor(context, R.color.blue));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            if (type.equals(CommonFeature.student))
                            {
                                Intent intent = new Intent(context, StudentWorksheet.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.complaint)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_compaint_desk))
                        .color(ContextCompat.getColor(context, R.color.reddark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, MyComplaintActivity.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.requestdesk))
            {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_request_desk))
                        .color(ContextCompat.getColor(context, R.color.reddark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, StudentRequestDeskActivity.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.support_ticket)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_ticket))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student)) {
                                Intent intent = new Intent(context, ParentTicketRaiseActivity.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("username", data.getUsername());
                                intent.putExtra("classdiv", classdiv);
                                intent.putExtra("usertype", type);
                                intent.putExtra("academicyear", data.getAcademicyear());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.student_attendance)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_attendance))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (type.equals(CommonFeature.student))
                            {
                                Intent intent = new Intent(context, AdminStudentAttendanceTabView.class);
                                intent.putExtra("classdiv",classdiv);
                                intent.putExtra("date",formattedDate);
                                // The display name joins first and last name with one space; a
                                // record with first name "A" and last name "B" sends "A B".
                                intent.putExtra("name",data.getFirstname()+" "+data.getLastname());
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", data.getBarcode());
                                intent.putExtra("img", data.getSPic());
                                context.startActivity(intent);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.remark_calendar)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_remark))
                        .color(ContextCompat.getColor(context, R.color.lineYellowDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminCalender.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("barcode", data.getBarcode());
                            intent.putExtra("class", data.getClass_());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.sos)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_sos))
                        .color(ContextCompat.getColor(context, R.color.lineRedDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, StudentSOSActivity.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("barcode", data.getBarcode());
                            intent.putExtra("class", data.getClass_());
                            intent.putExtra("usertype", "Student");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.feature_story)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_feature_story))
                        .color(ContextCompat.getColor(context, R.color.lineYellowDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminFeatureStoryFinal.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("barcode", data.getBarcode());
                            intent.putExtra("class", data.getClass_());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.app_user)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_app_user))
                        .color(ContextCompat.getColor(context, R.color.lineYellowDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, ParentsInfoActivity.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("barcode", data.getBarcode());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.result)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_result))
                        .color(ContextCompat.getColor(context, R.color.linePinkDark));
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.result,
                                    academicyear, branch, data.getBarcode(), username, usertype,
                                    type, data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.library_mang)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_library))
                        .color(ContextCompat.getColor(context, R.color.chart_value_2));
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            CommonDialogs.showLibraryUserDetailsView(context, burl, academicyear, branch, data.getBarcode(), data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.intrachat)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_intrachat))
                        .color(ContextCompat.getColor(context, R.color.Saladgreen));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "pending.... ", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.logs)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_logs))
                        .color(ContextCompat.getColor(context, R.color.linePurple));
                CommonApis.getUsernameFromBarcode(context, data.getBarcode(), type, new CommonUsernameResponseListener()
                {
                    @Override
                    public void onResponseReceived(Boolean isReceived, String response)
                    {
                        Log.d("response data : ", isReceived +"***" + response);
                        // Only a successful lookup overwrites user. A failed one leaves the
                        // previous value, which is the initial empty string if nothing has
                        // succeeded yet.
                        if (isReceived)
                        {
                            user = response;
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            Intent intent = new Intent(context, AdminLogsDashboardSearch.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            // The logs screen is opened only when a username has been resolved. A
                            // tap made before the callback arrives, or for a record with no app
                            // account, shows the "not App User" toast instead.
                            if (CommonValidation.isNotNull(user))
                            {
                                intent.putExtra("username", user);
                                context.startActivity(intent);
                            }else
                            {
                                Toast.makeText(context, "This is user not App User", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.notes)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_notes))
                        .color(ContextCompat.getColor(context, R.color.flatPinkDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.notes,
                                    academicyear, branch, data.getBarcode(), username, usertype,
                                    type, data);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.worksheet)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_worksheet))
                        .color(ContextCompat.getColor(context, R.color.flatRedDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.worksheet,
                                    academicyear, branch, data.getBarcode(), username, usertype,
                                    type, data);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equalsIgnoreCase(CommonFeature.send_sms))
            {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_sms))
                        .color(ContextCompat.getColor(context, R.color.materialGreeBlue));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminSendSMSAdd.class);
                            // The SMS composer receives a boolean true for "isFromStudentSearch",
                            // while most other screens here get the string "yes". A boolean extra
                            // read with getStringExtra returns null, so the receiver must read it
                            // with getBooleanExtra.
                            intent.putExtra("type", "Parent");
                            intent.putExtra("isFromStudentSearch", true);
                            intent.putExtra("usertype", "Student");
                            // username here is the logged-in user's session name, not the searched
                            // student's; the student is identified by barcodeFromSearch, and
                            // mobileFromSearch pre-fills the number to message.
                            intent.putExtra("username", username);
                            intent.putExtra("barcodeFromSearch", data.getBarcode());
                            intent.putExtra("mobileFromSearch", data.getPhone());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.send_mail)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_email))
                        .color(ContextCompat.getColor(context, R.color.lineBlackDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminSendEmailAdd.class);
                            intent.putExtra("type", "Parent");
                            intent.putExtra("isFromStudentSearch", true);
                            intent.putExtra("usertype", "Student");
                            intent.putExtra("username", username);
                            intent.putExtra("barcodeFromSearch", data.getBarcode());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.whatsapp)) {
                // The WhatsApp tile uses a bitmap resource instead of an icon-font glyph, so no
                // tint colour is applied.
                drawable = context.getResources().getDrawable(R.drawable.whatsapp);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            // Father and mother names plus four parent numbers (two each) are
                            // passed; choosing among the numbers is left to
                            // CommonDialogs.sendToWhatsapp.
                            CommonDialogs.sendToWhatsapp(context,data.getFathername(),data.getMName(),
                                    data.getFMobile(),data.getFMobile2(),data.getMMobile(),data.getMMobile2());
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.contact)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_call))
                        .color(ContextCompat.getColor(context, R.color.lineRedDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            // The call dialog takes a long positional list of parent, guardian and
                            // student fields plus the literals "direct" and "". Its argument order
                            // must match CommonDialogs.showCommonStudentCallDialog exactly,
                            // because adjacent String parameters would swap silently if reordered.
                            CommonDialogs.showCommonStudentCallDialog(context, data.getFMobile(),
                                    data.getFMobile2(),data.getMMobile(),data.getMMobile2(),
                                    data.getFEmail(),data.getMEmail(),data.getBarcode(),
                                    data.getRollno(),data.getFirstname(),data.getLastname(),
                                    data.getFathername(),
                                    data.getMName(),data.getSPic(),data.getNotes(),
                                    data.getClass_(),"direct",data.getFDesignation(), data.getMDesignation(),
                                    data.getFPic(),data.getMPic(),data.getGPic(),"",
                                    data.getGName(),data.getSec_g_name(),data.getGMobile(),
                                    data.getSec_g_mobile());
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.fee)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_fee))
                        .color(ContextCompat.getColor(context, R.color.lineBlack));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, StudentFeesManagementDash.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("from", "admin");
                            intent.putExtra("barcode", data.getBarcode());
                            intent.putExtra("class", data.getClass_());
                            intent.putExtra("studentname",data.getFirstname()+" "+data.getLastname());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.homework)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_homework))
                        .color(ContextCompat.getColor(context, R.color.flatCyanDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, StudentHomeWork.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("barcode", data.getBarcode());
                            intent.putExtra("class", data.getClass_());
                            intent.putExtra("usertype", "Student");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.healthcare)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_healthcare))
                        .color(ContextCompat.getColor(context, R.color.lineYellowDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminHealthcare.class);
                            intent.putExtra("filterkey",data.getBarcode());
                            intent.putExtra("class","");
                            intent.putExtra("mode","");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.assignment))
            {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_assignment))
                        .color(ContextCompat.getColor(context, R.color.flatBlack));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminAssignment.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("barcode", data.getBarcode());
                            intent.putExtra("class", data.getClass_());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.otherdetails)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_diamond))
                        .color(ContextCompat.getColor(context, R.color.flatBlueDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            // The shared dialog is shown here and closed when the response
                            // or a failure arrives.
                            CommonProgressDialog.showProgressDialog(progressDialog, "Loading....");
                            // The full endpoint path is used as the Retrofit base address;
                            // AdminStudentsApiInterface supplies the rest of the request.
                            String url = AppConfig.rest_api_common + "bindstudentmobile/10/0/";
                            Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
                            AdminStudentsApiInterface apiService = retrofit.create(AdminStudentsApiInterface.class);
                            // Every filter argument except the barcode is sent as an empty string,
                            // so the barcode alone selects the student; branch, usertype and
                            // academic year come from the session.
                            Call<AdminStudentsJSONResponse> apiResponseCall = apiService.filterStudentDetails
                                    (AppConfig.requestfrom, branch, usertype, academicyear, "",
                                            "", "", "", data.getBarcode(), "");
                            // enqueue runs the request off the main thread, and Retrofit on
                            // Android delivers onResponse and onFailure on the main thread, which
                            // is why the callbacks can touch the dialog and start activities
                            // directly.
                            apiResponseCall.enqueue(new Callback<AdminStudentsJSONResponse>() {
                                @Override
                                public void onResponse(Call<AdminStudentsJSONResponse> call, final Response<AdminStudentsJSONResponse> response) {
                                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                                    // For a non-2xx response, or a body with its error flag set,
                                    // the dialog is already closed and nothing else happens; the
                                    // user gets no message.
                                    if (response.isSuccessful()) {
                                        if (!response.body().getError()) {
                                            student_data = response.body().getStudents();
                                            // The returned list is written to the local Realm
                                            // cache under the admin_student key before navigation,
                                            // so later offline screens can read it.
                                            CommonRealmAdmin.storeOffline(student_data, CommonRealmAdmin.admin_student);
                                            Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
                                            // Only the first returned student is forwarded. The
                                            // whole object goes under "sobj", and its id and
                                            // barcode are also sent separately.
                                            intent.putExtra("sobj", student_data.get(0));
                                            intent.putExtra("prke", student_data.get(0).getId());
                                            intent.putExtra("barc", student_data.get(0).getBarcode());
                                            // name, spic, ssig, sthu and sbar are put twice. The
                                            // later puts replace these values, so the activity
                                            // receives the bare relative paths without the burl
                                            // prefix: for barcode 1001, "sbar" ends up as
                                            // "./Upload/barcode-img/1001.png".
                                            intent.putExtra("name", student_data.get(0).getFirstname() + " " + student_data.get(0).getLastname());
                                            intent.putExtra("spic", burl + student_data.get(0).getSPic());
                                            intent.putExtra("ssig", burl + student_data.get(0).getSSign());
                                            intent.putExtra("sthu", burl + student_data.get(0).getSThumb());
                                            intent.putExtra("sbar", burl + "./Upload/barcode-img/" + student_data.get(0).getBarcode() + ".png");
                                            intent.putExtra("name", student_data.get(0).getFirstname() + " " + student_data.get(0).getLastname());
                                            intent.putExtra("spic", student_data.get(0).getSPic());
                                            intent.putExtra("ssig", student_data.get(0).getSSign());
                                            intent.putExtra("sthu", student_data.get(0).getSThumb());
                                            intent.putExtra("sbar", "./Upload/barcode-img/" + student_data.get(0).getBarcode() + ".png");
                                            // The remaining fields are copied one by one under
                                            // four-letter keys that AdminStudentsDetailedViewPager
                                            // must read back exactly. Keys are case-sensitive, so
                                            // "fnam" and "fNam" are two separate extras, even
                                            // though both carry the father's name.
                                            intent.putExtra("firs", student_data.get(0).getFirstname());
                                            intent.putExtra("last", student_data.get(0).getLastname());
                                            intent.putExtra("fnam", student_data.get(0).getFathername());
                                            intent.putExtra("gend", student_data.get(0).getGender());
                                            intent.putExtra("bday", student_data.get(0).getBirthdate());
                                            intent.putExtra("host", student_data.get(0).getHostel());
                                            intent.putExtra("sbus", student_data.get(0).getBus());
                                            intent.putExtra("moto", student_data.get(0).getMothertongue());
                                            intent.putExtra("note", student_data.get(0).getNotes());
                                            intent.putExtra("Boar", student_data.get(0).getBoard());
                                            intent.putExtra("Medi", student_data.get(0).getMedium());
                                            intent.putExtra("Clas", student_data.get(0).getClass_());
                                            intent.putExtra("Roll", student_data.get(0).getRollno());
                                            intent.putExtra("GRNo", student_data.get(0).getGrno());
                                            intent.putExtra("Exam", student_data.get(0).getExamseatno());
                                            intent.putExtra("Enro", student_data.get(0).getEnrollmentno());
                                            intent.putExtra("Libr", student_data.get(0).getLibraryno());
                                            intent.putExtra("Admi", student_data.get(0).getAdminssionno());
                                            intent.putExtra("UIDd", student_data.get(0).getUid());
                                            intent.putExtra("Degr", student_data.get(0).getDegreename());
                                            intent.putExtra("Prev", student_data.get(0).getPreeducation());
                                            intent.putExtra("Totm", student_data.get(0).getTotalmarks());
                                            intent.putExtra("Totg", student_data.get(0).getTotalgained());
                                            intent.putExtra("Perc", student_data.get(0).getPercentage());
                                            intent.putExtra("Mob1", student_data.get(0).getMobile1());
                                            intent.putExtra("Mob2", student_data.get(0).getMobile2());
                                            intent.putExtra("What", student_data.get(0).getWhatsapp());
                                            intent.putExtra("Aadh", student_data.get(0).getAadhaarno());
                                            intent.putExtra("Aads", student_data.get(0).getAadhaarseeding());
                                            intent.putExtra("Resi", student_data.get(0).getResAdd());
                                            intent.putExtra("Pinc", student_data.get(0).getResPin());
                                            intent.putExtra("Stat", student_data.get(0).getResState());
                                            intent.putExtra("City", student_data.get(0).getResCity());
                                            intent.putExtra("Perm", student_data.get(0).getPerAdd());
                                            intent.putExtra("Ppin", student_data.get(0).getPerPin());
                                            intent.putExtra("Psta", student_data.get(0).getPerState());
                                            intent.putExtra("Pcit", student_data.get(0).getPerCity());
                                            intent.putExtra("Phon", student_data.get(0).getPhone());
                                            intent.putExtra("Emai", student_data.get(0).getEmail());
                                            intent.putExtra("Join", student_data.get(0).getJoiningdate());
                                            // Father block: name, mobile, birth date,
                                            // qualification, organisation, designation,
                                            // occupation, occupation address, salary, email, photo
                                            // and signature, each under an "f…" key.
                                            intent.putExtra("fNam", student_data.get(0).getFathername());
                                            intent.putExtra("fMob", student_data.get(0).getFMobile());
                                            intent.putExtra("fBir", student_data.get(0).getFBirthdate());
                                            intent.putExtra("fQua", student_data.get(0).getFQualification());
                                            intent.putExtra("fOrg", student_data.get(0).getFOraganization());
                                            intent.putExtra("fDes", student_data.get(0).getFDesignation());
                                            intent.putExtra("fOcc", student_data.get(0).getFOccupation());
                                            intent.putExtra("fOca", student_data.get(0).getFOccupationadd());
                                            intent.putExtra("fSal", student_data.get(0).getFSalary());
                                            intent.putExtra("fEma", student_data.get(0).getFEmail());
                                            intent.putExtra("fpic", student_data.get(0).getFPic());
                                            intent.putExtra("fsig", student_data.get(0).getFSign());
                                            // Mother block, mirroring the father's fields under
                                            // "m…" keys.
                                            intent.putExtra("mNam", student_data.get(0).getMName());
                                            intent.putExtra("mMob", student_data.get(0).getMMobile());
                                            intent.putExtra("mBir", student_data.get(0).getMBirthdate());
                                            intent.putExtra("mQua", student_data.get(0).getMQualification());
                                            intent.putExtra("mOrg", student_data.get(0).getMOraganization());
                                            intent.putExtra("mDes", student_data.get(0).getMDesignation());
                                            intent.putExtra("mOcc", student_data.get(0).getMOccupation());
                                            intent.putExtra("mOca", student_data.get(0).getMOccupationadd());
                                            intent.putExtra("mSal", student_data.get(0).getMSalary());
                                            intent.putExtra("mEma", student_data.get(0).getMEmail());
                                            intent.putExtra("mpic", student_data.get(0).getMPic());
                                            intent.putExtra("msig", student_data.get(0).getMSign());
                                            // Height and weight are each sent twice, from the ft
                                            // and st getters, under separate keys.
                                            intent.putExtra("Heif", student_data.get(0).getHeightft());
                                            intent.putExtra("Weif", student_data.get(0).getWeightft());
                                            intent.putExtra("Heis", student_data.get(0).getHeightst());
                                            intent.putExtra("Weis", student_data.get(0).getWeightst());
                                            intent.putExtra("Birt", student_data.get(0).getBirthplace());
                                            intent.putExtra("Admd", student_data.get(0).getAdmissiondate());
                                            intent.putExtra("Adms", student_data.get(0).getAdmissionstd());
                                            intent.putExtra("Work", student_data.get(0).getWorkingdays());
                                            intent.putExtra("Pres", student_data.get(0).getPresentdays());
                                            intent.putExtra("Cate", student_data.get(0).getCategory());
                                            intent.putExtra("Cast", student_data.get(0).getCaste());
                                            intent.putExtra("SubC", student_data.get(0).getSubcaste());
                                            intent.putExtra("Reli", student_data.get(0).getReligion());
                                            // Leaving-certificate and inactivity fields follow,
                                            // then bank details; empty values are passed through
                                            // unchanged.
                                            intent.putExtra("Lefd", student_data.get(0).getLeftdate());
                                            intent.putExtra("Lefs", student_data.get(0).getLeftstd());
                                            intent.putExtra("LCDa", student_data.get(0).getLcdate());
                                            intent.putExtra("LCNo", student_data.get(0).getLcno());
                                            intent.putExtra("Inac", student_data.get(0).getInactivereason());
                                            intent.putExtra("Lefr", student_data.get(0).getLeftreason());
                                            intent.putExtra("Bank", student_data.get(0).getBankname());
                                            intent.putExtra("Acco", student_data.get(0).getAccountno());
                                            intent.putExtra("IFSC", student_data.get(0).getIfsccode());
                                            context.startActivity(intent);
                                        }
                                    }
                                }

                                // Every failure closes the dialog and logs the message. Only a
                                // socket timeout also tells the user, with a "Slow Internet
                                // Connection" flash; other failures leave no visible message.
                                @Override
                                public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                                    Log.d("Error", String.valueOf(t.getMessage()));
                                    if (t instanceof SocketTimeoutException) {
                                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else {
                // A student label that matches no branch hides its card, but it still counts in
                // getItemCount and keeps its position in the grid.
                holder.cardview.setVisibility(View.GONE);
            }

        }
        else if (type.equals(CommonFeature.staff))
        {
            final String feature_data = demoList.get(position);
            holder.tv_feature.setText(feature_data);
            Pixeden7Stroke stroke = new Pixeden7Stroke();

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            Date d = c.getTime();
            String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(d.getTime());
            String formattedDate = df.format(c.getTime());
            // Staff attendance sends the barcode under "id" and only the first name as "name".
            if (feature_data.equals(CommonFeature.staff_attendance)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_staff_attendance))
                        .color(ContextCompat.getColor(context, R.color.lineBlueDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminMyAttendance.class);
                            intent.putExtra("id", data.getBarcode());
                            intent.putExtra("name", data.getFirstname());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.workcalendar))
            {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_workcalendar))
                        .color(ContextCompat.getColor(context, R.color.lineYellowDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminWorkCalendarSingleUserActivity.class);
                            intent.putExtra("isFromStudentSearch","yes");
                            intent.putExtra("barcode", data.getBarcode());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.app_user)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_app_user))
                        .color(ContextCompat.getColor(context, R.color.lineYellowDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, StaffInfoActivity.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("barcode", data.getBarcode());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.todo)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_todo))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.todo,
                                    academicyear,branch,data.getBarcode(),username,usertype,type,data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.contact)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_attendance))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.contact,
                                    academicyear,branch,data.getBarcode(),username,usertype,type,data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.logs)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_attendance))
                        .color(ContextCompat.getColor(context, R.color.md_yellow_600));
                CommonApis.getUsernameFromBarcode(context, data.getBarcode(), type, new CommonUsernameResponseListener()
                {
                    @Override
                    public void onResponseReceived(Boolean isReceived, String response) {
                        Log.d("response data : ", isReceived +"***" + response);
                        if (isReceived)
                        {
                            user = response;
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminLogsDashboardSearch.class);
                            intent.putExtra("isFromStudentSearch", "yes");
                            intent.putExtra("username", user);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equalsIgnoreCase(CommonFeature.send_sms))
            {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_sms))
                        .color(ContextCompat.getColor(context, R.color.materialGreeBlue));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.send_sms,
                                    academicyear,branch,data.getBarcode(),username,usertype,type,data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.send_mail)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_email))
                        .color(ContextCompat.getColor(context, R.color.lineBlackDark));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.send_mail,
                                    academicyear,branch,data.getBarcode(),username,usertype,type,data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.whatsapp)) {
                drawable = context.getResources().getDrawable(R.drawable.whatsapp);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (CommonValidation.isNotNull(data.getOfficialcampuscontactno()))
                            {
                                CommonDialogs.sendToWhatsappStaff(context,data.getFirstname()+" "+data.getLastname(),data.getOfficialcampuscontactno());
                            }
                            else
                            {
                                Toast.makeText(context, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.leave)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_attendance))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminMyLeave.class);
                            intent.putExtra("barcode",data.getBarcode());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.remark_calendar)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_attendance))
                        .color(ContextCompat.getColor(context, R.color.lineGreenDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.remark_calendar,
                                    academicyear,branch,data.getBarcode(),username,usertype,type,data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.complaint))
            {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_compaint_desk))
                        .color(ContextCompat.getColor(context, R.color.lineRedDark));

                CommonApis.getUsernameFromBarcode(context, data.getBarcode(), type, new CommonUsernameResponseListener()
                {
                    @Override
                    public void onResponseReceived(Boolean isReceived, String response) {
                        Log.d("response data : ", isReceived +"***" + response);
                        if (isReceived)
                        {
                            user = response;
                        }else
                        {
                            user = " ";
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, MyComplaintActivity.class);
                            intent.putExtra("barcode",data.getBarcode());

                            // When the username check fails, the toast is shown but the complaint
                            // screen is still opened, with barcode and "from" = "Search" and no
                            // "username" extra.
                            if (CommonValidation.isNotNull(user))
                            {
                                intent.putExtra("username", user);
                            }else
                            {
                                Toast.makeText(context, "This is user not App User", Toast.LENGTH_SHORT).show();
                            }

                            intent.putExtra("from","Search");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.requestdesk))
            {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_request_desk))
                        .color(ContextCompat.getColor(context, R.color.linePurple));

                CommonApis.getUsernameFromBarcode(context, data.getBarcode(), type, new CommonUsernameResponseListener()
                {
                    @Override
                    public void onResponseReceived(Boolean isReceived, String response) {
                        Log.d("response data : ", isReceived +"***" + response);
                        if (isReceived)
                        {
                            user = response;
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, MyRequestActivity.class);
                            intent.putExtra("from","Search");
                            intent.putExtra("barcode",data.getBarcode());

                            if (CommonValidation.isNotNull(user))
                            {
                                intent.putExtra("username", user);
                                intent.putExtra("from","Search");
                                context.startActivity(intent);
                            }else
                            {
                                Toast.makeText(context, "This is user not App User", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.visitor)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_visitor))
                        .color(ContextCompat.getColor(context, R.color.lineOrange));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchVisitor.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.otherdetails)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_diamond))
                        .color(ContextCompat.getColor(context, R.color.flatYellowDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminHrmsDash.class);
                            intent.putExtra("barcode", data.getBarcode());
                            intent.putExtra("from", "yes");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.notes)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_notes))
                        .color(ContextCompat.getColor(context, R.color.flatPinkDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchNotes.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.worksheet)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_worksheet))
                        .color(ContextCompat.getColor(context, R.color.materialize_accent));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.worksheet,
                                    academicyear,branch,data.getBarcode(),username,usertype,type,data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.classtt)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_classtt))
                        .color(ContextCompat.getColor(context, R.color.linePurpleDark));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, TeacherClassTimeTable.class);
                            intent.putExtra("barcode", data.getBarcode());
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.intrachat)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_intrachat))
                        .color(ContextCompat.getColor(context, R.color.Saladgreen));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context))
                        {
                            loadIntrachatUser();
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.homework)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_homework))
                        .color(ContextCompat.getColor(context, R.color.md_yellow_800));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.homework,
                                    academicyear,branch,data.getBarcode(),username,usertype,type,data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.assignment)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_assignment))
                        .color(ContextCompat.getColor(context, R.color.md_yellow_800));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchAssignment.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.my_time_sheet)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_time_sheet))
                        .color(ContextCompat.getColor(context, R.color.md_red_400));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchTimeSheet.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.my_library)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.iconstudent_library))
                        .color(ContextCompat.getColor(context, R.color.md_light_green_700));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchLibrary.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.leave_application)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_leave_application))
                        .color(ContextCompat.getColor(context, R.color.md_blue_grey_600));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchLeave.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            intent.putExtra("pic",data.getPic());
                            context.startActivity(intent);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.class_diary)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_class_diary))
                        .color(ContextCompat.getColor(context, R.color.md_deep_orange_400));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchClassDiary.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.announcement)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_announcement))
                        .color(ContextCompat.getColor(context, R.color.md_deep_purple_A400));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchAnnouncement.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.teaching_plan)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_teaching_plane))
                        .color(ContextCompat.getColor(context, R.color.md_indigo_800));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchTeachingPlan.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.event)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_event))
                        .color(ContextCompat.getColor(context, R.color.md_deep_purple_A400));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchEvent.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.feature_story)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_feature_store))
                        .color(ContextCompat.getColor(context, R.color.md_light_green_700));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchFeatureStory.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.notice)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_notice))
                        .color(ContextCompat.getColor(context, R.color.md_teal_900));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchNotice.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
            else if (feature_data.equals(CommonFeature.my_textbook)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_textbook))
                        .color(ContextCompat.getColor(context, R.color.md_dark_cards));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchTextBook.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.support_ticket)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_support_ticket))
                        .color(ContextCompat.getColor(context, R.color.md_cyan_500));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, DashboardSearchSupportTicket.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.wallet)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_wallet))
                        .color(ContextCompat.getColor(context, R.color.md_green_700));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, WalletMainActivity.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            intent.putExtra("isDashboardSearchStaff",true);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.certificate)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_certificate))
                        .color(ContextCompat.getColor(context, R.color.md_green_700));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, Certificate_MainActivity.class);
                            intent.putExtra("barcode",data.getBarcode());
                            intent.putExtra("username",data.getUsername());
                            intent.putExtra("usertype",data.getUsertype());
                            intent.putExtra("academicyear",academicyear);
                            intent.putExtra("branch",branch);
                            intent.putExtra("isDashboardSearchStaff",true);
                            context.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else if (feature_data.equals(CommonFeature.mom)) {
                drawable = new IconicsDrawable(context)
                        .icon(stroke.getIcon(CommonFeature.icon_mom))
                        .color(ContextCompat.getColor(context, R.color.md_yellow_800));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (CommonInternetChecker.isOnline(context)) {
                            CommonDialogs.CommonSearchDetailsView(context,CommonFeature.mom,
                                    academicyear,branch,data.getBarcode(),username,usertype,type,data);
                        }
                        else
                        {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else {
                // As in the student table, an unmatched staff label hides its card without
                // removing it from the count.
                holder.cardview.setVisibility(View.GONE);
            }

        }

        // The icon is applied once, after both tables, from whichever branch last set drawable;
        // this single call serves every feature branch.
        holder.ic_feature.setImageDrawable(drawable);

    }


    /**
     * The count includes labels that are later hidden, so hidden tiles still occupy positions, and
     * demoList must be non-null.
     */
    @Override
    public int getItemCount() {
        return demoList.size();
    }


    /**
     * Looks up the label, icon and card views once per inflated row, so binds can update them
     * without searching the view tree again.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tv_feature;
        ImageView ic_feature;
        CardView cardview;


        public ProductViewHolder(View itemView) {
            super(itemView);
            tv_feature = (TextView) itemView.findViewById(R.id.tv_feature);
            ic_feature = (ImageView) itemView.findViewById(R.id.ic_feature);
            // cardview is what onBindViewHolder hides or shows; the listener is attached to
            // itemView, the row's root view.
            cardview = (CardView) itemView.findViewById(R.id.cardview);
        }
    }

    /**
     * Finds the searched person's chat account by barcode and opens its profile. If the server
     * returns an error, an empty list or a non-2xx status, the same "not started the app" toast is
     * shown instead.
     */
    private void loadIntrachatUser()
    {
        // A fresh dialog is created for each call, so an intrachat lookup never closes or reuses
        // the shared dialog used by the student "other details" request.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, "Pleas wait !");
        // The endpoint path again serves as the Retrofit base address, built from the intrachat
        // API root.
        String url = AppConfig.rest_api_intrachat + "searchusersforchat/1/0/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        IntraChatApiReference apiService = retrofit.create(IntraChatApiReference.class);
        // The search is scoped by the session branch and academic year; the record's barcode
        // identifies the person.
        Call<ICGroupMembersJSONResponse> apiResponseCall = apiService.searchChatUsers(AppConfig.requestfrom, branch, academicyear, data.getBarcode());
        apiResponseCall.enqueue(new Callback<ICGroupMembersJSONResponse>() {
            @Override
            public void onResponse(Call<ICGroupMembersJSONResponse> call, Response<ICGroupMembersJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // An error flag in the body is treated the same way as having no chat account.
                    if (response.body().getError()) {
                        CommonToast.notStartedTheApp(context);
                    } else {
                        List<ICGroupCreateMemberData> s = response.body().getResponse();
                        Log.d("data", "Number of data received: " + s.size());
                        // Only the first match is opened; any further matches are ignored.
                        if (s.size() > 0) {
                            String str_chatuserid = s.get(0).getChatuserid();
                            String str_pic = s.get(0).getPic();
                            String str_status = s.get(0).getIntrachatstatus();
                            Intent intent = new Intent(context, ICProfileActivity.class);
                            intent.putExtra("userId", str_chatuserid);
                            // The cast selects putExtra(String, Serializable), so
                            // ICGroupCreateMemberData must implement Serializable, or the cast
                            // throws ClassCastException when the tap happens.
                            intent.putExtra("data", (Serializable) s.get(0));
                            intent.putExtra("pic", str_pic);
                            intent.putExtra("status", str_status);
                            // The "from" marker tells ICProfileActivity it was opened from barcode
                            // search.
                            intent.putExtra("from", CommonFeature.barcode_search_from);
                            context.startActivity(intent);
                        } else {
                            CommonToast.notStartedTheApp(context);
                        }
                    }
                }
                else
                {
                    CommonToast.notStartedTheApp(context);
                }
            }

            // Any failure closes the dialog and shows the generic "something went wrong" toast. A
            // socket timeout additionally shows a slow-connection flash, so the user sees two
            // messages in that case.
            @Override
            public void onFailure(Call<ICGroupMembersJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
