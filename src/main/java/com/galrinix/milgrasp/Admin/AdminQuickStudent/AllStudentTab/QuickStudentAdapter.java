/*
 * Shows a scrollable list of student rows and runs the row actions: viewing, editing, updating
 * details, SMS, email, deleting and marking a student as discontinued. The constructor reads the
 * session values from UserDataSQLite and starts two network checks that fill the permission and
 * feature flags. Those flags decide whether a row's menu icon appears and which popup entries
 * remain. Tapping a row or choosing edit, update, SMS or email calls moreInfo, which fetches the
 * full AdminStudentsData record through Retrofit and passes it to openDetailedActivity to pick the
 * target screen. Delete and discontinue send Volley POST requests and remove the row from dataList
 * on success, using the position captured when the row was bound.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendemail.QuickStudentSendEmailActivity;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendsms.QuickStudentSMSActivity;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickAddStudent;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuickStudentAdapter extends RecyclerView.Adapter<QuickStudentAdapter.ViewHolder> {
    /**
     * Session values are read once in the constructor. They are sent as identity and scope fields
     * with every request this adapter makes.
     */
    private String branch="",academicyear="",usertype="",username="",name="",department="";
    /**
     * Menu item ids. The same constants add the popup entries, pick the switch branch in the click
     * listener and remove entries the user may not use. Because they are final fields set from
     * literals, Java accepts them as switch case labels.
     */
    private final int MENU_ITEM_DELETE = 2;
    private final int MENU_ITEM_EDIT = 1;
    private final int MENU_ITEM_UPDATE = 3;
    private final int MENU_ITEM_SMS = 4;
    private final int MENU_ITEM_EMAIL = 5;
    private final int MENU_ITEM_ALUMNI = 6;

    /**
     * The value "1" means granted, and any other value means denied. Both start at "0", so until
     * checkPermission's callback arrives, edit and delete count as not allowed.
     */
    private String permission_edit="0",permission_delete="0";
    /**
     * These flags follow the same "1" rule and are set by checkFeature. They start at "0", so SMS
     * and email entries stay hidden until the feature list arrives.
     */
    private String feature_sms="0",feature_email="0";
    private Context context;
    private List<QuickStudentData> dataList;

    /**
     * The checks it starts are asynchronous, so the flags can change after rows are already drawn.
     * Their callbacks call notifyDataSetChanged so that every row is bound again with the new
     * flags.
     */
    public QuickStudentAdapter(Context context, List<QuickStudentData> dataList) {
        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        name=userDataSQLite.getName();
        department=userDataSQLite.getDepartment();

        this.context = context;
        this.dataList = dataList;
        // This must run after context and the session fields are assigned, because both checks
        // pass context, branch, academicyear and usertype to the server calls.
        checkPermission();
        checkFeature();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself. Passing parent
        // still lets the layout params from the row layout apply.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_quick_student_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The row's data object is final because the click listeners below capture it.
        final QuickStudentData data = dataList.get(position);
        // The photo is loaded at a 120 by 120 size. Tapping it opens the same picture in a profile
        // image dialog.
        CommonPicasso.showImageWithPicasso(context,holder.thumbnail, data.getsPic(),120,120,CommonPicasso.bigimage);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, data.getsPic());
            }
        });
        holder.tv_name.setText(data.getFirstname() + " " + data.getLastname());
        // Each optional field passes through CommonValidation.getNonNullStringCustom with a
        // placeholder. The placeholder is "NA" for most fields and "0" for the roll number.
        holder.tv_gr_no.setText("Gr No : " + CommonValidation.getNonNullStringCustom(data.getGrno(),"NA"));
        holder.tv_class.setText("Class " + CommonValidation.getNonNullStringCustom(data.get_class(),"NA"));
        holder.tv_hostel.setText("Hostel : " + CommonValidation.getNonNullStringCustom(data.getHostel_name(),"NA"));
        holder.tv_house.setText("House : " + CommonValidation.getNonNullStringCustom(data.getGroup(),"NA"));
        holder.tv_gender.setText( CommonValidation.getNonNullStringCustom(data.getGender(),"NA"));
        // The gender and type text views are filled but hidden. Gender is shown only through the
        // icon that setGender picks.
        holder.tv_gender.setVisibility(View.GONE);
        holder.tv_type.setText("Gender : " + CommonValidation.getNonNullStringCustom(data.getGender(),"NA"));
        holder.tv_type.setVisibility(View.GONE);
        holder.tv_roll_no.setText("Roll No : " + CommonValidation.getNonNullStringCustom(data.getRollno(),"0"));
        holder.tv_tags.setText("Tags : " + CommonValidation.getNonNullStringCustom(data.getTags(),"NA"));

        holder.tv_added_by.setText("Added By : "+CommonValidation.getNonNullStringCustom(data.getUsername(),"NA"));
        holder.tv_added_date.setText(CommonValidation.getNonNullStringCustom(data.getDatetime(),"NA"));

        // When the row has no gender, "NA" is passed. That matches none of setGender's cases, so
        // the icon view is left as it was.
        setGender(holder.gender_type, CommonValidation.getNonNullStringCustom(data.getGender(),"NA"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "view" matches the "View" branch because openDetailedActivity compares
                // modes without regard to case.
                moreInfo(data, "view");
            }
        });
        // The menu icon is hidden only when all four flags are something other than "1". For
        // example, with edit "0", delete "0", SMS "1" and email "0", the icon shows and the popup
        // will hold only Send SMS.
        if(!permission_edit.equals("1") &&
                !permission_delete.equals("1") &&
                !feature_email.equals("1") &&
                !feature_sms.equals("1")
        ){
            holder.editicon.setVisibility(View.GONE);
        }else{
            holder.editicon.setVisibility(View.VISIBLE);
        }

        holder.editicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind-time position is passed on to the delete and discontinue paths, which
                // later use it to index and remove from dataList.
                showPopup(view, data, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A list row holds only summary fields. This fetches the full record for the row's class and
     * barcode, then hands the first student returned to openDetailedActivity with the same mode.
     */
    private void moreInfo(final QuickStudentData data, final String mode) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading... Please Wait");
        // The progress dialog stays up until the response or failure callback dismisses it.
        progressDialog.show();
        // The server path is built from fixed segments and given to
        // CommonNetworking.getRetroClient as the Retrofit base URL.
        String url = AppConfig.rest_api_common + "bindstudentmobile" + "/" + 10 + "/" + 0 + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminStudentsApiInterface apiInterface = retrofit.create(AdminStudentsApiInterface.class);
        // The filter sends the request source, the session branch, usertype and academic year, the
        // row's class and the row's barcode. The other filter slots are empty strings.
        Call<AdminStudentsJSONResponse> call = apiInterface.filterStudentDetails(
                AppConfig.requestfrom,
                branch,
                usertype,
                academicyear,
                data.get_class(),
                "",
                "",
                "",
                data.getBarcode(),
                ""
        );
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, where the dialog and toasts can be touched.
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
                // The dialog is dismissed first, so every branch below, including the exception
                // path, leaves it closed.
                progressDialog.dismiss();
                // Any exception while reading the body, such as a null body, ends in the server
                // error toast instead of crashing the click.
                try {
                    // For a response with an unsuccessful HTTP status, nothing is shown beyond
                    // closing the dialog.
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getStudents() == null) {
                            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            // This local list shadows the adapter's dataList field. Only the
                            // server result is read here.
                            List<AdminStudentsData> dataList = response.body().getStudents();
                            Log.d("data", "Number of data received: " + dataList.size());
                            // An empty student list opens nothing. Only the first match is used,
                            // even if the barcode and class return more than one student.
                            if (!dataList.isEmpty()) {
                                openDetailedActivity(dataList.get(0), mode);
                            }
                        }
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
                CommonToast.somethingWentWrongTryRefreshing(context);
                // A timeout adds a slow connection flash on top of the generic toast already
                // shown.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * This chooses the target screen by comparing mode without regard to case against View, Edit,
     * Update, Sms and Email. Any other mode does nothing.
     */
    public void openDetailedActivity(AdminStudentsData adminStudentsData, String mode) {
        if (mode.equalsIgnoreCase("View")) {
            Intent i = new Intent(context, AdminStudentsDetailedViewPager.class);
            // The whole object is attached only when online. The individual extras below are added
            // in every case, so the detail screen gets the fields either way.
            if (CommonInternetChecker.isOnline(context)) {
                i.putExtra("sobj", adminStudentsData);
            }
            // Each extra uses a short key. The detail screen must read exactly these keys, so
            // renaming one here leaves that field empty on the other side.
            i.putExtra("prke", adminStudentsData.getId());
            i.putExtra("barc", adminStudentsData.getBarcode());
            i.putExtra("name", adminStudentsData.getFirstname() + " " + adminStudentsData.getLastname());
            i.putExtra("spic", adminStudentsData.getSPic());
            i.putExtra("ssig", adminStudentsData.getSSign());
            i.putExtra("sthu", adminStudentsData.getSThumb());
            // The barcode image path is built from the barcode value. For example, barcode "A12"
            // gives "./Upload/barcode-img/A12.png".
            i.putExtra("sbar", "./Upload/barcode-img/" + adminStudentsData.getBarcode() + ".png");
            i.putExtra("firs", adminStudentsData.getFirstname());
            i.putExtra("last", adminStudentsData.getLastname());
            i.putExtra("fnam", adminStudentsData.getF_name());
            i.putExtra("gend", adminStudentsData.getGender());
            i.putExtra("bday", adminStudentsData.getBirthdate());
            i.putExtra("host", adminStudentsData.getHostel());
            i.putExtra("sbus", adminStudentsData.getBus());
            i.putExtra("moto", adminStudentsData.getMothertongue());
            i.putExtra("note", adminStudentsData.getNotes());
            i.putExtra("tags", adminStudentsData.getTags());
            i.putExtra("otnt", adminStudentsData.getOthernotes());
            i.putExtra("hotn", adminStudentsData.getHostel_name());
            i.putExtra("Boar", adminStudentsData.getBoard());
            i.putExtra("Medi", adminStudentsData.getMedium());
            i.putExtra("Clas", adminStudentsData.getClass_());
            i.putExtra("Roll", adminStudentsData.getRollno());
            i.putExtra("GRNo", adminStudentsData.getGrno());
            i.putExtra("Exam", adminStudentsData.getExamseatno());
            i.putExtra("Enro", adminStudentsData.getEnrollmentno());
            i.putExtra("Libr", adminStudentsData.getLibraryno());
            i.putExtra("Admi", adminStudentsData.getAdminssionno());
            i.putExtra("UIDd", adminStudentsData.getUid());
            i.putExtra("Degr", adminStudentsData.getDegreename());
            i.putExtra("Prev", adminStudentsData.getPreeducation());
            i.putExtra("Totm", adminStudentsData.getTotalmarks());
            i.putExtra("Totg", adminStudentsData.getTotalgained());
            i.putExtra("Perc", adminStudentsData.getPercentage());
            i.putExtra("Mob1", adminStudentsData.getMobile1());
            i.putExtra("Mob2", adminStudentsData.getMobile2());
            i.putExtra("What", adminStudentsData.getWhatsapp());
            i.putExtra("Aadh", adminStudentsData.getAadhaarno());
            i.putExtra("Aads", adminStudentsData.getAadhaarseeding());
            i.putExtra("Resi", adminStudentsData.getResAdd());
            i.putExtra("Pinc", adminStudentsData.getResPin());
            i.putExtra("Stat", adminStudentsData.getResState());
            i.putExtra("City", adminStudentsData.getResCity());
            i.putExtra("Perm", adminStudentsData.getPerAdd());
            i.putExtra("Ppin", adminStudentsData.getPerPin());
            i.putExtra("Psta", adminStudentsData.getPerState());
            i.putExtra("Pcit", adminStudentsData.getPerCity());
            i.putExtra("Phon", adminStudentsData.getPhone());
            i.putExtra("Emai", adminStudentsData.getEmail());
            i.putExtra("Join", adminStudentsData.getJoiningdate());
            // This carries the same value as the "fnam" extra under a second key.
            i.putExtra("fNam", adminStudentsData.getF_name());
            i.putExtra("fMob", adminStudentsData.getFMobile());
            i.putExtra("fBir", adminStudentsData.getFBirthdate());
            i.putExtra("fQua", adminStudentsData.getFQualification());
            i.putExtra("fOrg", adminStudentsData.getFOraganization());
            i.putExtra("fDes", adminStudentsData.getFDesignation());
            i.putExtra("fOcc", adminStudentsData.getFOccupation());
            i.putExtra("fOca", adminStudentsData.getFOccupationadd());
            i.putExtra("fSal", adminStudentsData.getFSalary());
            i.putExtra("fEma", adminStudentsData.getFEmail());
            i.putExtra("fpic", adminStudentsData.getFPic());
            i.putExtra("fsig", adminStudentsData.getFSign());
            i.putExtra("mNam", adminStudentsData.getMName());
            i.putExtra("mMob", adminStudentsData.getMMobile());
            i.putExtra("mBir", adminStudentsData.getMBirthdate());
            i.putExtra("mQua", adminStudentsData.getMQualification());
            i.putExtra("mOrg", adminStudentsData.getMOraganization());
            i.putExtra("mDes", adminStudentsData.getMDesignation());
            i.putExtra("mOcc", adminStudentsData.getMOccupation());
            i.putExtra("mOca", adminStudentsData.getMOccupationadd());
            i.putExtra("mSal", adminStudentsData.getMSalary());
            i.putExtra("mEma", adminStudentsData.getMEmail());
            i.putExtra("mpic", adminStudentsData.getMPic());
            i.putExtra("msig", adminStudentsData.getMSign());
            i.putExtra("Heif", adminStudentsData.getHeightft());
            i.putExtra("Weif", adminStudentsData.getWeightft());
            i.putExtra("Heis", adminStudentsData.getHeightst());
            i.putExtra("Weis", adminStudentsData.getWeightst());
            i.putExtra("Birt", adminStudentsData.getBirthplace());
            i.putExtra("Admd", adminStudentsData.getAdmissiondate());
            i.putExtra("Adms", adminStudentsData.getAdmissionstd());
            i.putExtra("Work", adminStudentsData.getWorkingdays());
            i.putExtra("Pres", adminStudentsData.getPresentdays());
            i.putExtra("pantry", adminStudentsData.getPantry());
            i.putExtra("food", adminStudentsData.getFoodHabits());
            i.putExtra("Cate", adminStudentsData.getCategory());
            i.putExtra("Cast", adminStudentsData.getCaste());
            i.putExtra("SubC", adminStudentsData.getSubcaste());
            i.putExtra("Reli", adminStudentsData.getReligion());
            i.putExtra("Lefd", adminStudentsData.getLeftdate());
            i.putExtra("Lefs", adminStudentsData.getLeftstd());
            i.putExtra("LCDa", adminStudentsData.getLcdate());
            i.putExtra("LCNo", adminStudentsData.getLcno());
            i.putExtra("Inac", adminStudentsData.getInactivereason());
            i.putExtra("Lefr", adminStudentsData.getLeftreason());
            i.putExtra("Bank", adminStudentsData.getBankname());
            i.putExtra("Acco", adminStudentsData.getAccountno());
            i.putExtra("IFSC", adminStudentsData.getIfsccode());
            // The detail screen is started with the adapter's context and returns no result.
            context.startActivity(i);
        } else if (mode.equalsIgnoreCase("Edit")) {
            // Edit and Update cast context to Activity for startActivityForResult, so this adapter
            // must be built with an Activity context or these branches throw ClassCastException.
            Intent intent = new Intent(context, QuickAddStudent.class);
            intent.putExtra("mode", "edit");
            intent.putExtra("studentdata", adminStudentsData);
            ((Activity) context).startActivityForResult(intent, 1025);
        } else if (mode.equalsIgnoreCase("Update")) {
            Intent intent = new Intent(context, UpdateDetailsActivity.class);
            intent.putExtra("mode", "edit");
            intent.putExtra("studentdata", adminStudentsData);
            ((Activity) context).startActivityForResult(intent, 1027);
        } else if (mode.equalsIgnoreCase("Sms")) {
            // SMS and email screens receive the full record and are started without waiting for a
            // result.
            Intent intent = new Intent(context, QuickStudentSMSActivity.class);
            intent.putExtra("studentdata", adminStudentsData);
            context.startActivity(intent);
        } else if (mode.equalsIgnoreCase("Email")) {
            Intent intent = new Intent(context, QuickStudentSendEmailActivity.class);
            intent.putExtra("studentdata", adminStudentsData);
            context.startActivity(intent);
        }
    }

    /**
     * This asks the server for this usertype's rights on the existing student feature and keeps
     * only the edit and delete values. When offline, both flags are set to "0" without a request.
     */
    public void checkPermission() {
        if (CommonInternetChecker.isOnline(context)){
            CommonPermission.getPermission(context, CommonFeature.existing_student, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    // The received strings are stored as they come, and only the exact value "1"
                    // later counts as granted.
                    if(isReceived){
                        permission_edit=edit;
                        permission_delete=delete;
                        notifyItemChanged(dataList.size());
                        // Rebinding every row makes each menu icon check its visibility again
                        // against the new flags.
                        notifyDataSetChanged();
                    }else{
                        // A failed permission lookup resets both flags to "0", which hides edit,
                        // update, make alumni and delete.
                        permission_edit="0";
                        permission_delete="0";
                    }
                }
            });
        }else{
                permission_edit="0";
                permission_delete="0";
        }


    }
    /**
     * This loads the feature names enabled for this usertype and turns on SMS or email when "Send
     * Sms" or "Send Email" appears, compared without regard to case. The flags are only ever set
     * to "1" here, and isReceived is not read.
     */
    public void checkFeature(){
        if (CommonInternetChecker.isOnline(context)){
            CommonPermission.getPermissionsFeaturebyUsertype(context, usertype, new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> res) {
                    // For example, a list holding "Attendance" and "send sms" sets feature_sms to
                    // "1" and leaves feature_email unchanged.
                    for(int i=0;i<res.size();i++){
                        if(res.get(i).equalsIgnoreCase("Send Sms")){
                            feature_sms="1";
                        }else if(res.get(i).equalsIgnoreCase("Send Email")){
                            feature_email="1";
                        }
                    }
                    // Rows are rebound after the loop so the menu icon can appear once a feature
                    // is enabled.
                    notifyItemChanged(dataList.size());
                    notifyDataSetChanged();
                }
            });
        }else{
            feature_sms="0";
            feature_email="0";
        }
    }
    /**
     * The menu is built with all six entries, and the entries the flags do not allow are removed
     * just before it is shown. Edit permission controls Edit, Update Details and Make Alumni.
     * Delete permission controls Delete.
     */
    public void showPopup(View v, final QuickStudentData data, final int position) {
        @SuppressLint("RestrictedApi") androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(context, v);
        popupMenu.getMenu().add(Menu.NONE, MENU_ITEM_EDIT, Menu.NONE, "Edit");
        popupMenu.getMenu().add(Menu.NONE, MENU_ITEM_DELETE, Menu.NONE, "Delete");
        popupMenu.getMenu().add(Menu.NONE, MENU_ITEM_UPDATE, Menu.NONE, "Update Details");
        popupMenu.getMenu().add(Menu.NONE, MENU_ITEM_ALUMNI, Menu.NONE, "Make Alumni");
        popupMenu.getMenu().add(Menu.NONE, MENU_ITEM_SMS, Menu.NONE, "Send SMS");
        popupMenu.getMenu().add(Menu.NONE, MENU_ITEM_EMAIL, Menu.NONE, "Send Email");

        // Every action checks connectivity again at click time. When offline it shows a dialog
        // naming the feature instead of starting the request.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case MENU_ITEM_EDIT:
                        // Edit, update, SMS and email all go through moreInfo to fetch the full
                        // record before any screen opens.
                        if (CommonInternetChecker.isOnline(context))
                            moreInfo(data, "edit");
                        else
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit");
                        break;
                    case MENU_ITEM_DELETE:
                        if (CommonInternetChecker.isOnline(context)){
                            // Delete needs only the row's id and feature id, so it skips the full
                            // record fetch. The user confirms first in deleteConfirmDialog.
                            String studentId = data.getId();
                            String featureId = data.getFeatureid();
                            deleteConfirmDialog(studentId, featureId,position);
                        }else
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete");
                        break;
                    case MENU_ITEM_UPDATE:
                        if (CommonInternetChecker.isOnline(context))
                            moreInfo(data, "update");
                        else
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "update");
                        break;
                    case MENU_ITEM_SMS:
                        if (CommonInternetChecker.isOnline(context))
                            moreInfo(data, "Sms");
                        else CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "SMS");
                        break;
                    case MENU_ITEM_EMAIL:
                        if (CommonInternetChecker.isOnline(context))
                            moreInfo(data, "Email");
                        else CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Email");
                        break;
                    case MENU_ITEM_ALUMNI:
                        if (CommonInternetChecker.isOnline(context)){
                            // Make Alumni uses the barcode to identify the student and the first
                            // name only for the dialog title.
                            String barcode = data.getBarcode();
                            String name = data.getFirstname();
                            alumniDialog(barcode, name,position);
                        }else
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Alumni");
                        break;
                }
                // Returning false reports the click as not consumed. Each action has already been
                // started inside the switch.
                return false;
            }
        });

        // Entries are removed after the listener is set but before show, so the user never sees an
        // entry the flags deny.
        if(!permission_edit.equals("1")) {
            popupMenu.getMenu().removeItem(MENU_ITEM_EDIT);
            popupMenu.getMenu().removeItem(MENU_ITEM_UPDATE);
            popupMenu.getMenu().removeItem(MENU_ITEM_ALUMNI);
        }
        if(!permission_delete.equals("1")) {
            popupMenu.getMenu().removeItem(MENU_ITEM_DELETE);
        }
        if(!feature_sms.equals("1")) {
            popupMenu.getMenu().removeItem(MENU_ITEM_SMS);
        }
        if(!feature_email.equals("1")) {
            popupMenu.getMenu().removeItem(MENU_ITEM_EMAIL);
        }
        popupMenu.show();
    }


    public void sendSMS() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Custom SMS");
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_student_sms, null);
        builder.setView(view);
    }

    /**
     * This asks for a discontinuation date and an optional reason, then calls makeAlumni. The date
     * field opens a date picker rather than taking typed input.
     */
    public void alumniDialog(final String barcode, final String name, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Are you sure you want to mark \"" + name + "\" as discontinued student ?");
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_make_alumnie, null);
        builder.setView(view);

        final EditText et_date = (EditText) view.findViewById(R.id.et_d_date);
        // The field is marked as empty from the start to show that a date is required.
        et_date.setError("Field is Empty.");

        final EditText et_reason = (EditText) view.findViewById(R.id.et_reason);
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDate(et_date);
            }
        });



        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // AlertDialog closes the dialog once a button is clicked, so an empty date cannot
                // keep it open. Instead, a fresh dialog is built.
                if(et_date.getText().toString().isEmpty()){
                    CommonToast.showToast(context, "Please Select Date");
                    // The new dialog inflates a new view, so any reason already typed is lost.
                    alumniDialog(barcode, name,position);
                }else{
                    makeAlumni(barcode, et_date.getText().toString(), et_reason.getText().toString(),position);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This posts the discontinuation to the server with the session fields, the row's class,
     * barcode, date and reason. When the server reports no error, the row at position is removed
     * from the list.
     */
    public void makeAlumni(final String barcode,final String et_date,final String et_reason,final int position) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        String subdomain = CommonSubdomain.getSubdomain(context);
        // The full URL is the subdomain from CommonSubdomain followed by the common API path and
        // the student_discontinued endpoint.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, subdomain+AppConfig.rest_api_common+"student_discontinued/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when "error" is missing or not a boolean,
                    // which leads to the catch below.
                    if (!jsonObject.getBoolean("error")) {
                        // The row is removed by the position captured when it was bound, and the
                        // whole list is redrawn.
                        dataList.remove(position);
                        notifyDataSetChanged();
                        CommonToast.showToast(context, "Success");
                    } else {
                        // When the server reports an error, only the log records it. The user sees
                        // the dialog close with no message.
                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    CommonToast.somethingWentWrong(context);
                    e.printStackTrace();

                }
            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            // Volley calls getParams when it builds the request body, so dataList.get(position)
            // reads the list at send time, not when the dialog was submitted.
            @Override
            protected Map<String, String> getParams() {
                // Parameters sent in the POST body
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("name", name);
                params.put("department", department);

                // The class name is taken from the list row itself, not from the full student
                // record.
                params.put("class_name", dataList.get(position).get_class());
                params.put("barcode", barcode);
                // The date string is in the format written by setDate.
                params.put("discontinuation_date", et_date);
                params.put("discontinuation_reason", et_reason);
                Log.d("makeAlumni", "" + params.toString());
                return params;
            }
        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * This opens a date picker set to today and writes the chosen date into editText as
     * day/month/year without zero padding.
     */
    public void setDate(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        int d_year = calendar.get(Calendar.YEAR);
        int d_month = calendar.get(Calendar.MONTH);
        int d_date = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                // DatePicker months count from zero, so one is added. For example, date 5 and
                // month 2 give "5/3/" followed by the year.
                String date_str = date + "/" + (month + 1) + "/" + year;
                editText.setText(date_str);
            }
        }, d_year, d_month, d_date);
        datePickerDialog.show();
    }


    /**
     * Deletion happens only after the user confirms. Cancel just dismisses the dialog.
     */
    public void deleteConfirmDialog(final String id,final String fid,final int position){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setMessage("Are you sure to delete this information ?");
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                delete(id,fid,position);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }
    /**
     * This posts a delete for the student id to the delete endpoint with the session fields. When
     * the server reports no error, the row at position is removed and a success toast is shown.
     */
    public void delete(final String id,final String fid,final int position){
        final ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Deleting ...");
        progressDialog.show();
        String subdomain= CommonSubdomain.getSubdomain(context);
        // The endpoint is the subdomain, then the delete API path, then the "Student/" segment.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, subdomain+ AppConfig.rest_api_delete_query_final+"Student/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // A false "error" flag means the delete succeeded. A true flag shows "Failed"
                    // and logs the server's error_msg.
                    if(!jsonObject.getBoolean("error")){
                        dataList.remove(position);
                        notifyDataSetChanged();
                        CommonToast.success(context);
                    }else{
                        CommonToast.showToast(context,"Failed");
                        Log.d("Spinnner",""+jsonObject.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.serverErrorToast(context);
                }

            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                // Parameters sent in the POST body
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("deleteid", id);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("name", name);
                // The "isencodeid" value "yes" is sent with every delete. The id comes straight
                // from the row's getId value.
                params.put("isencodeid", "yes");
                params.put("department", department);
                // Like makeAlumni, this reads the row at send time to include the student's first
                // name.
                params.put("student_name", dataList.get(position).getFirstname());
                Log.e("deleteStudent", params.toString());
                return params;
            }
        };
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * The gender is matched without regard to case against male, female and transgender, and each
     * sets its own icon and tint color. Any other value, including the "NA" placeholder, leaves
     * the image and tint unchanged.
     */
    public void setGender(ImageView imgGender_staff, String gender) {
        if (gender.equalsIgnoreCase("male")) {
            imgGender_staff.setImageDrawable(context.getResources().getDrawable(R.drawable.mars));
            imgGender_staff.setColorFilter(context.getResources().getColor(R.color.lineBlueDark));
        } else if (gender.equalsIgnoreCase("female")) {
            imgGender_staff.setImageDrawable(context.getResources().getDrawable(R.drawable.femenine));
            imgGender_staff.setColorFilter(context.getResources().getColor(R.color.colorPink));
        } else if (gender.equalsIgnoreCase("transgender")) {
            imgGender_staff.setImageDrawable(context.getResources().getDrawable(R.drawable.transgender));
            imgGender_staff.setColorFilter(context.getResources().getColor(R.color.purple));
        }
    }

    /**
     * Holds the views of one inflated row. They are looked up once when the row is created, so
     * onBindViewHolder can fill them without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView thumbnail;
        TextView tv_name, tv_class, tv_gender, tv_roll_no,tv_gr_no;

        ImageView editicon, gender_type;
        TextView tv_type, tv_hostel, tv_house, tv_tags;
        TextView tv_added_date, tv_added_by;

        /**
         * Every id must exist in the row layout. A missing id leaves its field null, and binding
         * would then throw.
         */
        public ViewHolder(View v) {
            super(v);
            thumbnail = (CircleImageView) v.findViewById(R.id.thumbnail);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_class = (TextView) v.findViewById(R.id.tv_class);
            tv_gender = (TextView) v.findViewById(R.id.tv_gender);
            tv_roll_no = (TextView) v.findViewById(R.id.tv_roll_no);
            tv_gr_no = (TextView) v.findViewById(R.id.tv_gr_no);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            tv_hostel = (TextView) v.findViewById(R.id.tv_hostel);
            tv_house = (TextView) v.findViewById(R.id.tv_house);
            tv_tags = (TextView) v.findViewById(R.id.tv_tags);
            editicon = (ImageView) v.findViewById(R.id.editicon);
            gender_type = (ImageView) v.findViewById(R.id.gender_type);
            tv_added_date = (TextView) v.findViewById(R.id.tv_added_date);
            tv_added_by = (TextView) v.findViewById(R.id.tv_added_by);
        }
    }
}
