/*
 * Shows quick-employee records as cards in a RecyclerView and runs the per-row actions an admin
 * picks from a popup menu. Binding fills each card from a QuickEmployeeData entry. Tapping the
 * card, or choosing Edit, Update Details or Make App User, first fetches the full employee record
 * through Retrofit and hands it to openDetail, which picks a screen or dialog by a mode string.
 * Delete, Make Alumni, Add Branch and Make App User post form requests through the shared Volley
 * queue; delete, alumni and app-user change dataList and redraw on success. Menu entries follow
 * edit and delete permission strings that each new ViewHolder fetches and stores in fields shared
 * by all rows.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.AllStaffTab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminHrmsApiResponse;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminHrmsJSONResopnse;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.QuickEditEmployee;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuickEmployeeAdapter extends RecyclerView.Adapter<QuickEmployeeAdapter.ViewHolder> {
    Context context;
    List<QuickEmployeeData> dataList;
    /**
     * Permission flags as returned by CommonPermission; only the exact string "1" grants the
     * right. They start at "0", so until a permission reply arrives rows hide their menu icon and
     * the menu drops the guarded entries. Both fields belong to the adapter, so the most recent
     * reply decides for every row.
     */
    private String permission_edit = "0";
    private String permission_delete = "0";
    /**
     * Item ids for the row popup menu. showPopup also removes entries by raw number, so these
     * values must stay in step with those removeItem calls; for example 4 and 5 remove Print and
     * Verification Email from every menu.
     */
    private final int MENU_ITEM_EDIT = 1;
    private final int MENU_ITEM_DELETE = 2;
    private final int MENU_ITEM_UPDATE = 3;
    private final int MENU_ITEM_PRINT = 4;
    private final int MENU_ITEM_EMAIL_VERIFICATION = 5;
    private final int MENU_ITEM_ALUMNI = 6;
    private final int MENU_ITEM_ADD_BRANCH = 7;
    private final int MENU_ITEM_APP_USER = 8;
    /**
     * Session values filled by the constructor, then the Add Branch dialog's current picks from
     * branch1 to shiftId1. The picks are fields, not locals, so a value chosen in one dialog stays
     * until a spinner listener in a later dialog overwrites it.
     */
    private String branch,academicyear,usertype,username,name,department,branch1 = "",designation1 = "",department1 = "",foodHabit1 = "",shift1 = "",shiftId1 = "";
    /**
     * Reused buffer for the branch names returned by get_remain_branches; it is cleared before
     * each fill and handed to addEmpBranchDialog.
     */
    private List<String> branch_list=new ArrayList<>();
    /**
     * Reads the signed-in user's session once, so a later change of branch or academic year is not
     * seen by this adapter instance. The context is cast to Activity for the Edit and Update
     * screens, so it must be an Activity whenever those menu items are used.
     */
    public QuickEmployeeAdapter(Context context, List<QuickEmployeeData> dataList) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        this.branch = userDataSQLite.getBranch();
        this.academicyear = userDataSQLite.getAcademicyear();
        this.usertype = userDataSQLite.getUsertype();
        this.username = userDataSQLite.getUsername();
        this.name = userDataSQLite.getName();
        this.department=userDataSQLite.getDepartment();
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_quick_employee_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Listeners below capture this data object and the bind-time position; delete, alumni and
        // app-user replies later use that position to change the list, and notifyDataSetChanged
        // afterwards rebinds every row so the captured positions are refreshed.
        final QuickEmployeeData data = dataList.get(position);
        // Loads the photo at 120 by 120; tapping it opens the full-size profile image dialog with
        // the same picture.
        CommonPicasso.showImageWithPicasso(context,holder.thumbnail,data.getPic(),120,120,CommonPicasso.bigimage);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,data.getPic());
            }
        });
        holder.tv_name.setText(data.getName());
        // Null fields fall back to "NA", or to an empty string for department and date added,
        // through getNonNullStringCustom.
        holder.tv_department.setText("Department : "+CommonValidation.getNonNullStringCustom(data.getDepartment(),""));
        holder.tv_designation.setText("Designation : "+CommonValidation.getNonNullStringCustom(data.getDesignation(),"NA"));
        // Only an app-user value of "1", in any case, shows Yes; null, empty or any other value
        // shows No.
        holder.tv_app_user.setText("App user : "+(CommonValidation.getNonNullStringCustom(data.getAppuser(),"").equalsIgnoreCase("1")?"Yes":"No"));
        holder.tv_barcode.setText("Barcode : "+CommonValidation.getNonNullStringCustom(data.getBarcode(),"NA"));
        holder.tv_joining_date.setText("Joining : "+CommonValidation.getNonNullStringCustom(data.getDateofjoining(),"NA"));
        holder.tv_emp_code.setText("Employee code : "+CommonValidation.getNonNullStringCustom(data.getEmployeecode(),"NA"));
        holder.tv_dob.setText(CommonValidation.getNonNullStringCustom(data.getDateofbirth(),"NA"));
        holder.tv_added_by.setText("Added By : "+CommonValidation.getNonNullStringCustom(data.getUsername(),"NA"));
        holder.tv_added_date.setText(" "+CommonValidation.getNonNullStringCustom(data.getDatetime(),""));
        // A null gender is passed on as "NA", which matches none of setGender's cases, so the icon
        // is left exactly as it was.
        setGender(holder.gender_type,CommonValidation.getNonNullStringCustom(data.getGender(),"NA"));
        // Only a value of "1" shows the teaching-staff badge; a null value counts as "0" and hides
        // it.
        if (CommonValidation.getNonNullStringCustom(data.getTeachingstaff(),"0").equalsIgnoreCase("1")){
            holder.teaching_staff.setVisibility(View.VISIBLE);
        }
        else {
            holder.teaching_staff.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card fetches the full record first, then moreInfo opens the detail
                // pager in View mode.
                moreInfo(data,"View",position);
            }
        });
        // Hides the menu icon when neither right is held at bind time. Nothing in binding makes it
        // visible again; only the permission callback started in the ViewHolder constructor does.
        if (!permission_edit.equals("1") && !permission_delete.equals("1")) {
            holder.editicon.setVisibility(View.GONE);
        }
        holder.editicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v,data,position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the row's views. Each newly created holder also starts its own permission request, so
     * one request goes out per created holder rather than per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView thumbnail;
        TextView tv_name, tv_department, tv_designation, tv_barcode,tv_app_user,tv_dob,tv_joining_date,tv_emp_code,tv_added_by,tv_added_date;
       ImageView editicon,gender_type,teaching_staff;
        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = (CircleImageView) itemView.findViewById(R.id.thumbnail);
            tv_name =  itemView.findViewById(R.id.tv_name);
            tv_department =  itemView.findViewById(R.id.tv_department);
            tv_designation =  itemView.findViewById(R.id.tv_designation);
            tv_barcode =  itemView.findViewById(R.id.tv_barcode);
            tv_app_user = itemView.findViewById(R.id.tv_app_user);
            editicon =  itemView.findViewById(R.id.editicon);
            // The date-of-birth text is held by the view whose id is textView.
            tv_dob= itemView.findViewById(R.id.textView);
            gender_type=itemView.findViewById(R.id.gender_type);
            tv_joining_date = itemView.findViewById(R.id.tv_joining_date);
            tv_emp_code =itemView.findViewById(R.id.tv_emp_code);
            teaching_staff = itemView.findViewById(R.id.teaching_staff);
            tv_added_by =itemView.findViewById(R.id.tv_added_by);
            tv_added_date = itemView.findViewById(R.id.tv_added_date);

            checkPermission(editicon);
        }
    }

    /**
     * Picks icon and tint for male, female or transgender, ignoring case, and shows the view. Any
     * other value, including "NA", changes nothing, so the view keeps whatever drawable and
     * visibility it already had.
     */
    public void setGender(ImageView imgGender_staff, String gender){
        if (gender.equalsIgnoreCase("male")){
            imgGender_staff.setImageDrawable(context.getResources().getDrawable(R.drawable.mars));
            imgGender_staff.setColorFilter(context.getResources().getColor(R.color.lineBlueDark));
            imgGender_staff.setVisibility(View.VISIBLE);
        }else if (gender.equalsIgnoreCase("female")){
            imgGender_staff.setImageDrawable(context.getResources().getDrawable(R.drawable.femenine));
            imgGender_staff.setColorFilter(context.getResources().getColor(R.color.colorPink));
            imgGender_staff.setVisibility(View.VISIBLE);
        }else if (gender.equalsIgnoreCase("transgender")){
            imgGender_staff.setImageDrawable(context.getResources().getDrawable(R.drawable.transgender));
            imgGender_staff.setColorFilter(context.getResources().getColor(R.color.purple));
            imgGender_staff.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches the full employee record for this row by barcode and passes the first result to
     * openDetail with the given mode. The progress dialog is dismissed on every outcome. Callers
     * pass "View", "edit", "update" or "app_user", and openDetail compares them ignoring case.
     */
    private void moreInfo(final QuickEmployeeData data, final String mode, final int position) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading.. Please Wait");
        pd.show();
        // The path carries two fixed numeric segments after the endpoint name.
        String serverUrl = AppConfig.mobile_common_api+"bindallusersDetails/" + 10 + "/" + 0 + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, serverUrl, false);

        AdminHrmsApiResponse apiservice =
                retrofit.create(AdminHrmsApiResponse.class);

        // The barcode identifies the employee; branch, academic year and username come from the
        // session values read in the constructor.
        Call<AdminHrmsJSONResopnse> call = apiservice.getbinalluserindetails(AppConfig.requestfrom,branch,academicyear,username,data.getBarcode());

        call.enqueue(new Callback<AdminHrmsJSONResopnse>() {
            @Override
            public void onResponse(Call<AdminHrmsJSONResopnse> call, Response<AdminHrmsJSONResopnse> response) {
                pd.dismiss();
                try {

                    if (response.isSuccessful()) {
                        // A successful HTTP reply with no body throws here and lands in the catch
                        // below, which shows the server-error toast.
                        if (response.body().getError()) {
                            CommonToast.showToast(context, "No Data Found from server");
                        } else {

                            List<AdminEmployeeDetailsData> list = response.body().getResult();
                            // A null result list and an empty one both show No Data Found.
                            if (list == null) {
                                CommonToast.showToast(context, "No Data Found");
                            } else if (list.isEmpty()) {
                                CommonToast.showToast(context, "No Data Found");
                            } else {
                                // Only the first record is used even when the list holds more than
                                // one.
                                openDetail(list.get(0),mode,position);
                            }

                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AdminHrmsJSONResopnse> call, Throwable t) {
                pd.dismiss();
                // A Throwable without a message is logged as the text "null".
                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);
                // A timeout shows an extra slow-connection notice on top of the generic toast
                // already shown.
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Routes the fetched record by mode, ignoring case: View opens the detail pager, Edit opens
     * QuickEditEmployee, update opens EmployeeUpdateDetailsActivity and app_user opens the
     * confirmation dialog. Any other mode does nothing. The pager receives the record under the
     * key "listdata", the two edit screens under "staffdata".
     */
    private void openDetail(AdminEmployeeDetailsData adminEmployeeDetailsData,String mode,int position) {
        if (mode.equalsIgnoreCase("View")){
            Bundle args = new Bundle();
            Intent intent;
            intent = new Intent(context, AdminEmployeeDetailedViewPager.class);
            // A null first or last name is joined in as the text "null", as Java string
            // concatenation does.
            intent.putExtra("name", adminEmployeeDetailsData.getFirstname() + " " + adminEmployeeDetailsData.getLastname());
            args.putSerializable("listdata", adminEmployeeDetailsData);
            intent.putExtras(args);
            intent.putExtra("usertype", usertype);
            context.startActivity(intent);
        }
        else if (mode.equalsIgnoreCase("Edit")){
            // Edit and Update start for a result, which needs the context to be an Activity; the
            // outcome comes back to that Activity's onActivityResult with request code 1029 here
            // and 1031 for update.
            Bundle args = new Bundle();
            Intent intent;
            intent = new Intent(context, QuickEditEmployee.class);
            intent.putExtra("mode", "edit");
            intent.putExtra("name", adminEmployeeDetailsData.getFirstname() + " " + adminEmployeeDetailsData.getLastname());
            args.putSerializable("staffdata", adminEmployeeDetailsData);
            intent.putExtras(args);
            intent.putExtra("usertype", usertype);
            ((Activity) context).startActivityForResult(intent,1029);
        }else if (mode.equalsIgnoreCase("update")){
            Bundle args = new Bundle();
            Intent intent;
            intent = new Intent(context, EmployeeUpdateDetailsActivity.class);
            intent.putExtra("mode", "edit");
            intent.putExtra("name", adminEmployeeDetailsData.getFirstname() + " " + adminEmployeeDetailsData.getLastname());
            args.putSerializable("staffdata", adminEmployeeDetailsData);
            intent.putExtras(args);
            intent.putExtra("usertype", usertype);
            ((Activity) context).startActivityForResult(intent,1031);
        }
        else if (mode.equalsIgnoreCase("app_user")){
            // The mobile number and email passed on are the official campus contact number and
            // official email taken from the full record fetched by moreInfo.
            makeAppDialog(adminEmployeeDetailsData.getBarcode(),adminEmployeeDetailsData.getFirstname(),adminEmployeeDetailsData.getOfficialcampuscontactno(),adminEmployeeDetailsData.getOfficialemailid(),position);
        }
    }


    /**
     * Asks CommonPermission for the HRMS permission row and stores the edit and delete flags in
     * the shared fields. The reply is asynchronous; it shows the given icon when either flag is
     * "1" but never hides it. When offline, or when no permission is received, both flags are
     * reset to "0" and the icon stays as binding left it.
     */
    public void checkPermission(final ImageView editicon) {
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.hrms, CommonFeature.permission, branch, academicyear, usertype,
                    new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                            if (isReceived) {
                                permission_edit = edit;
                                permission_delete = delete;
                                if (permission_edit.equalsIgnoreCase("1") || permission_delete.equalsIgnoreCase("1")) {
                                    editicon.setVisibility(View.VISIBLE);
                                }
                            } else {
                                permission_edit = "0";
                                permission_delete = "0";
                            }
                        }
                    });
        } else {
            permission_edit = "0";
            permission_delete = "0";
        }
    }
    /**
     * Builds the row menu in insertion order, then prunes it. Print and Verification Email are
     * removed right after being added. Without edit permission Edit, Update Details, Add Branch,
     * Make Alumni and Make App User go; without delete permission Delete goes; a row whose
     * app-user value is "1" loses Make App User.
     */
    public void showPopup(View v, final QuickEmployeeData data, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenu().add(Menu.NONE, MENU_ITEM_EDIT, Menu.NONE, "Edit");
        popup.getMenu().add(Menu.NONE, MENU_ITEM_DELETE, Menu.NONE, "Delete");
        popup.getMenu().add(Menu.NONE, MENU_ITEM_UPDATE, Menu.NONE, "Update Details");
        popup.getMenu().add(Menu.NONE, MENU_ITEM_ALUMNI, Menu.NONE, "Make Alumni");
        popup.getMenu().add(Menu.NONE, MENU_ITEM_PRINT, Menu.NONE, "Print");
        popup.getMenu().add(Menu.NONE, MENU_ITEM_ADD_BRANCH, Menu.NONE, "Add Branch");
        popup.getMenu().add(Menu.NONE, MENU_ITEM_EMAIL_VERIFICATION, Menu.NONE, "Verification Email");
        popup.getMenu().add(Menu.NONE, MENU_ITEM_APP_USER, Menu.NONE, "Make App User");
        popup.getMenu().removeItem(4);
        popup.getMenu().removeItem(5);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch checks connectivity before acting and returns false. Edit, Update
                // and Make App User fetch the full record first through moreInfo; Delete, Make
                // Alumni and Add Branch act on the row data directly.
                switch (item.getItemId()) {
                    case MENU_ITEM_EDIT:
                        if (CommonInternetChecker.isOnline(context)) {
                            moreInfo(data, "edit", position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit");
                        }
                        return false;
                    case MENU_ITEM_UPDATE:
                        if (CommonInternetChecker.isOnline(context)) {
                            moreInfo(data, "update", position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "update");
                        }
                        return false;
                    case MENU_ITEM_DELETE:
                        if (CommonInternetChecker.isOnline(context)) {
                            String id = data.getId();
                            deleteConfirmDialog(id,position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete");
                        }
                        return false;


                    case MENU_ITEM_EMAIL_VERIFICATION:
                        if (CommonInternetChecker.isOnline(context)) {
                            String firstname1 = data.getFirstname();
                            sendVerificationEmailDialog(firstname1);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Email");
                        }
                        return false;
                    case MENU_ITEM_ALUMNI:
                        if (CommonInternetChecker.isOnline(context)) {
                            String barcode = data.getBarcode();
                            String firstname = data.getFirstname();
                            makeAlumniDialog(barcode,firstname,position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Alumni");
                        }
                        return false;
                    case MENU_ITEM_ADD_BRANCH:
                        if (CommonInternetChecker.isOnline(context)) {
                            getEmpRemainingBranch(data,position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "SMS");
                        }
                        return false;

                    case MENU_ITEM_APP_USER:
                        if (CommonInternetChecker.isOnline(context)) {
                            moreInfo(data,"app_user",position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Alumni");
                        }
                        return false;

                }
                return false;

            }
        });
        // The flags are read when the menu opens, so a permission reply that arrived after binding
        // still takes effect here. The raw ids match the constants: 1 Edit, 3 Update, 7 Add
        // Branch, 6 Alumni, 8 App User.
        if (!permission_edit.equals("1")) {
            popup.getMenu().removeItem(1);
            popup.getMenu().removeItem(3);
            popup.getMenu().removeItem(7);
            popup.getMenu().removeItem(6);
            popup.getMenu().removeItem(8);
            
        }
        if (!permission_delete.equals("1")) {
            popup.getMenu().removeItem(2);

        }
        // A row that is already an app user does not offer Make App User. A null app-user value
        // counts as not an app user.
        if ("1".equals(data.getAppuser())) {
            // Removing id 8 again after the permission step is harmless, since removing an id not
            // in the menu does nothing.
            popup.getMenu().removeItem(8);

        }

        popup.show();

    }

    /**
     * Confirms before calling makeAppUser; the name is used only in the message text.
     */
    public void makeAppDialog(String barcode, String name, String officemobileno, String officeemailno, int position){
        AlertDialog.Builder builer = new AlertDialog.Builder(context);
        builer.setMessage("Are you sure to make \""+name+"\"  app user ?");

        builer.setPositiveButton("Make App user", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                makeAppUser(barcode,officemobileno,officeemailno,position);
                dialog.dismiss();
            }
        });
        builer.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builer.create();
        dialog.show();
    }

    /**
     * Posts make_app_user for the employee's barcode with appuser set to 1. On success the local
     * row is marked as an app user and the list redrawn, so the card reads Yes and the menu stops
     * offering Make App User. A reply that is not JSON or lacks the error key shows the
     * server-error toast.
     */
    public void makeAppUser(final String barcode, final String officemobileno, final String officeemailno, final int position) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading ...");
        pd.show();
        final String subdomain = CommonSubdomain.getSubdomain(context);
        String serverUrl = subdomain + AppConfig.mobile_common_api+"make_app_user/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, serverUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        pd.dismiss();
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                // Updates the cached row in place instead of reloading the whole
                                // list from the server.
                                dataList.get(position).setAppuser("1");
                                notifyDataSetChanged();
                                CommonToast.success(context);
                            } else {
                                CommonToast.showToast(context,"Failed");
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.serverErrorToast(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        pd.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear",academicyear);
                params.put("mobileos", AppConfig.Android);
                // name and department are the signed-in user's session values, not the employee's;
                // the employee is identified by the barcode parameter.
                params.put("name",name);
                params.put("usertype", usertype);
                params.put("username", username);
                params.put("barcode",barcode);
                params.put("mobile",officemobileno);
                params.put("emailid", officeemailno);
                params.put("appuser", "1");
                params.put("department",department);
                Log.e("makeAppUser()", "" + params.toString());
                return params;
            }
        };

        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

    }
    /**
     * Asks the server which branches the employee is not yet in. A reply with the error flag false
     * fills branch_list from each result's branch key and opens the Add Branch dialog; a reply
     * with the flag set shows the all-branches alert instead. The progress dialog closes before
     * parsing, so a parse failure still leaves it closed.
     */
    public void getEmpRemainingBranch(final QuickEmployeeData data, final int position) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading ...");
        pd.show();
        final String subdomain = CommonSubdomain.getSubdomain(context);
        String serverUrl = subdomain + AppConfig.mobile_common_api+"get_remain_branches/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, serverUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        pd.dismiss();
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                branch_list.clear();
                                for (int n = 0; n < jsonArray.length(); n++) {
                                    JSONObject object = jsonArray.getJSONObject(n);
                                    // A result item without a branch key throws JSONException,
                                    // which ends the loop and skips the dialog, showing the
                                    // server-error toast instead.
                                    String branch = object.getString("branch");
                                    branch_list.add(branch);

                                }
                                addEmpBranchDialog(branch_list,data,position);

                            } else {
                                allBranchDialog();
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.serverErrorToast(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        pd.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear",academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("id", CommonValidation.getNonNullStringCustom(data.getId(),""));

                params.put("barcode", CommonValidation.getNonNullStringCustom(data.getBarcode(),""));
                params.put("isencodeid", "yes");

                Log.e("getEmpRemainingBranch()", "" + params.toString());
                return params;
            }
        };

        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

    }

    /**
     * Shows the Add Branch form and drives its cascading spinners: picking a branch enables and
     * reloads department, shift and food-habit spinners for that branch, and picking a department
     * shows and reloads designations. The Add button checks the picks in a fixed order and, once
     * all pass, closes the form and calls addEmployeeBranch with the stored picks.
     */
    public void addEmpBranchDialog(final List<String> branchList, final QuickEmployeeData data, final int position){
        //initializing the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Add Branch");
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        final View dialog_view = LayoutInflater.from(context).inflate(R.layout.add_emp_branch_dialog,null);
        final SingleSpinnerSearchFinal sp_branch = dialog_view.findViewById(R.id.sp_branch);
        final SingleSpinnerSearchFinal sp_designation = dialog_view.findViewById(R.id.sp_designation);
        final SingleSpinnerSearchFinal sp_department = dialog_view.findViewById(R.id.sp_department);
        final EditText et_employee_id = dialog_view.findViewById(R.id.et_employee_id);


        final SingleSpinnerSearchFinal sp_shift = dialog_view.findViewById(R.id.spinner_shift_1);
        final SingleSpinnerSearchFinal sp_food_habits = dialog_view.findViewById(R.id.spinner_food_habits_1);

        final CheckBox transport_yes = dialog_view.findViewById(R.id.Transport_yes_1);
        final CheckBox transport_no = dialog_view.findViewById(R.id.Transport_no_1);
        final CheckBox day_yes = dialog_view.findViewById(R.id.Day_care_1_yes);
        final CheckBox day_no = dialog_view.findViewById(R.id.Day_care_1_no);
        final CheckBox pantry_yes = dialog_view.findViewById(R.id.Pantry_1_yes);
        final CheckBox pantry_no = dialog_view.findViewById(R.id.Pantry_1_no);
        final TextInputLayout day_note_layout = dialog_view.findViewById(R.id.day_care_note_1_layout);
        final LinearLayout spinner_foodhabit_layout = dialog_view.findViewById(R.id.spinner_food_habits_layout_1);
        final EditText ed_day_note = dialog_view.findViewById(R.id.day_care_note_1);

        final Button btnAddBranch = dialog_view.findViewById(R.id.btnAddBranch);
        final Button btnCancel = dialog_view.findViewById(R.id.btnCancel);

        // Shift names and ids filled by the shift spinner's callback at matching indices; the
        // shift listener maps a chosen name to its id through them.
        final List<String> shift_name_list_1 = new ArrayList<>();
        final List<String> shift_id_list_1 = new ArrayList<>();

        // One-element arrays so the checkbox listeners in checkChange can write values the Add
        // button reads later; each slot stays null until its listener first runs.
        final String[] transport_check = new String[1];
        final String[] day_care_check =new String[1];
        final String[] pantry_check=new String[1];
        // The employee code field shows the empty-field marker from the moment the form opens.
        et_employee_id.setError("Field is empty.");

        //adding view to layout of dialog
        builder.setView(dialog_view);

        // The layout's own Add and Cancel buttons close the dialog, so the builder gets no buttons
        // of its own.
        final AlertDialog addDialog = builder.create();

        addDialog.show();

        btnAddBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A branch equal to the session branch is rejected along with an empty one,
                // because the branch listener resets a placeholder pick to the session branch; so
                // the user's own current branch cannot be chosen here.
                if (branch1.isEmpty()||branch1.equals(branch)){
                    CommonToast.showToast(context,"Select Branch");
                    sp_branch.performClick();
                }
                else if (department1.isEmpty()){
                    // Each failed check names the missing field and opens that spinner, so the
                    // user lands on it directly.
                    CommonToast.showToast(context,"Select Department");
                    sp_department.performClick();
                }
                else if (designation1.isEmpty()){
                    CommonToast.showToast(context,"Select Designation");
                    sp_designation.performClick();
                }
                else if (shift1.isEmpty()){
                    CommonToast.showToast(context,"Select Shift");
                    sp_shift.performClick();
                } else if (et_employee_id.getText().toString().isEmpty()) {
                    CommonToast.showToast(context, "Please Enter Employee code.");
                    et_employee_id.requestFocus();
                } else {
                    addDialog.dismiss();
                    // shiftId1, the id matched from the shift name, is sent as the shift rather
                    // than the name itself.
                    addEmployeeBranch(branch1, department1, designation1, et_employee_id.getText().toString(), transport_check[0], shiftId1, day_care_check[0], ed_day_note.getText().toString(), pantry_check[0], foodHabit1, data, position);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
            }
        });

        final CommonSpinner commonSpinner = new CommonSpinner(context);
        // Fills the branch spinner from the branch list returned by get_remain_branches.
        commonSpinner.getRemainBranches(sp_branch, branchList, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> spinnerList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {
                if (isRecieved) {

                }
            }
        });

        sp_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A placeholder or empty pick disables the dependent spinners and resets branch1
                // to the session branch, which the Add button treats as no branch. Either way the
                // shift, food-habit and department spinners are then reloaded for branch1.
                branch1 = CommonValidation.getNonNullStringCustom(sp_branch.getSelectedItem().toString(), "");
                if (!branch1.equals("Select Branch")&&!branch1.equals("")&&!branch1.equals("Select")) {
                    sp_department.setEnabled(true);
                    sp_shift.setEnabled(true);
                    sp_food_habits.setEnabled(true);
                }
                else {
                    sp_department.setEnabled(false);
                    sp_shift.setEnabled(false);
                    sp_food_habits.setEnabled(false);
                    branch1=branch;
                }
                commonSpinner.getShiftTimingSingleSpinner(branch1, academicyear, username, sp_shift, "", "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> spinnerList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {
                        if (isRecieved) {
                            // In this callback usernameList is copied into the shift names and
                            // barcodeList into the shift ids; both lists are replaced together so
                            // their indices stay aligned.
                            shift_name_list_1.clear();
                            shift_name_list_1.addAll(usernameList);
                            shift_id_list_1.clear();
                            shift_id_list_1.addAll(barcodeList);

                        }
                    }
                });
                commonSpinner.getMealCategorySingleSelection(branch1, academicyear, usertype, sp_food_habits, "", "", false);
                commonSpinner.getDepartmentSingleSpinner(branch1, academicyear, usertype, sp_department, "", "", false);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A placeholder pick hides the designation row and clears department1;
                // designations are then reloaded for that department, which may be empty.
                department1 = CommonValidation.getNonNullStringCustom(sp_department.getSelectedItem().toString(), "");
                if (!department1.equals("Select Department")&&!department1.equals("")&&!department1.equals("Select")) {
                    sp_designation.setEnabled(true);
                    dialog_view.findViewById(R.id.designation_layout).setVisibility(View.VISIBLE);
                }
                else {
                    sp_designation.setEnabled(false);
                    dialog_view.findViewById(R.id.designation_layout).setVisibility(View.GONE);
                    department1="";
                }
                commonSpinner.getDesignationFormDepartmentSingleSelect(branch1, academicyear, sp_designation, "", "", department1, false);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Placeholder labels are cleared to empty so the Add button reports a missing
                // designation.
                designation1 = CommonValidation.getNonNullStringCustom(sp_designation.getSelectedItem().toString(), "");
                if (designation1.equals("Select Designation")||designation1.equals("")||designation1.equals("Select")) {
                    designation1="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Placeholder labels are cleared to empty; the name is then split on commas and
                // each part matched, ignoring case and outer spaces, against the shift names. The
                // id at the last matching index wins: with names Morning and Evening and ids 3 and
                // 7, picking Evening sets shiftId1 to 7. When nothing matches, shiftId1 keeps its
                // earlier value.
                shift1 = CommonValidation.getNonNullStringCustom(sp_shift.getSelectedItem().toString(),"");
                if (shift1.equals("Select Department")||shift1.equals("")||shift1.equals("Select")) {
                    shift1="";
                }
                List<String> listFromCommaString = CommonString.getListFromCommaString(shift1);
                for (int j = 0; j < listFromCommaString.size(); j++) {
                    for (int i = 0; i < shift_name_list_1.size(); i++) {
                        if (shift_name_list_1.get(i).trim().equalsIgnoreCase(listFromCommaString.get(j).trim())) {
                            shiftId1 = shift_id_list_1.get(i);
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Wires each yes/no pair into slot 0 of its array. The day-care note field shows only
        // while day-care Yes is ticked, and the food-habit spinner only while pantry Yes is
        // ticked; transport has no linked view.
        checkChange(transport_yes, transport_no, 0, transport_check,null);
        checkChange(day_yes, day_no, 0, day_care_check,day_note_layout);
        checkChange(pantry_yes, pantry_no, 0, pantry_check, spinner_foodhabit_layout);

        sp_food_habits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Placeholder labels are cleared to empty, so an unset food habit is sent as an
                // empty string.
                foodHabit1 = CommonValidation.getNonNullStringCustom(sp_food_habits.getSelectedItem().toString(), "");
                if (foodHabit1.equals("Select Department")||foodHabit1.equals("")||foodHabit1.equals("Select")) {
                    foodHabit1="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    /**
     * Makes two checkboxes act as a pair where one stays ticked: ticking one unticks the other,
     * and unticking one while the other is unticked re-ticks it. vCheck[pos] becomes "yes" or "no"
     * to match, and the optional view shows only with Yes. The final setChecked on the No box
     * fires its listener only if the box started unticked; otherwise vCheck[pos] stays null until
     * the user changes the pair.
     */
    private void checkChange(final CheckBox yesBox, final CheckBox noBox , final int pos, final String[] vCheck,final View edit_text){
        yesBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    if (yesBox.getText().toString().equalsIgnoreCase("Yes")){
                        // Written only when the box's label reads Yes, ignoring case.
                        vCheck[pos] = "yes";
                    }
                    noBox.setChecked(false);
                    // Shown after unticking the No box, because the No box's listener hides this
                    // view on every change; reversing these steps would leave it hidden.
                    if (edit_text!=null) {
                        edit_text.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (edit_text!=null) {
                        edit_text.setVisibility(View.GONE);
                    }
                    // Re-ticking from inside the listener runs this listener again with isChecked
                    // true before the lines below continue.
                    if (!noBox.isChecked()){
                        yesBox.setChecked(true);
                        vCheck[pos] = "yes";
                        if (edit_text!=null) {
                            edit_text.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        noBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    if (noBox.getText().toString().equalsIgnoreCase("No")){
                        vCheck[pos] = "no";
                    }
                    yesBox.setChecked(false);
                }
                else {
                    if (!yesBox.isChecked()){
                        noBox.setChecked(true);
                        vCheck[pos] = "no";
                    }
                }
                // Runs on every change of the No box, ticked or not, so the linked view is always
                // hidden after it.
                if (edit_text!=null) {
                    edit_text.setVisibility(View.GONE);
                }

            }
        });
        noBox.setChecked(true);
    }
    /**
     * Posts add_employee_branch for the employee's barcode with the picks from the Add Branch
     * form. The parameters branch1, department1 and designation1 hide the same-named fields, so
     * the request uses the values passed in, while branch, name, department and the rest still
     * come from the session. The row list is not changed on success.
     */
    public void addEmployeeBranch(final String branch1,final String department1,final String designation1,final String e_code,final String transport,final String shift,final String day_care,final String day_care_note,final String pantry,final String food_habit,final QuickEmployeeData data,final int position) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading ...");
        pd.show();
        final String subdomain = CommonSubdomain.getSubdomain(context);
        String serverUrl = subdomain + AppConfig.mobile_common_api+"add_employee_branch/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, serverUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        pd.dismiss();
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                CommonToast.success(context);
                            } else {
                                CommonToast.showToast(context,"Failed");
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.serverErrorToast(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        pd.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                // branch is the session branch; emp_add_branch carries the branch being added.
                params.put("branch", branch);
                params.put("academicyear",academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("username", username);
                params.put("name", name);
                params.put("usertype", usertype);
                params.put("emp_add_branch",branch1);
                params.put("emp_department", department1);
                params.put("employeecode",e_code);
                params.put("designation",designation1);
                params.put("emp_barcode",CommonValidation.getNonNullStringCustom(data.getBarcode(),""));
                params.put("transport",transport);
                params.put("shift", shift);
                params.put("daycare",day_care);
                params.put("daycare_note",day_care_note);
                params.put("pantry",pantry);
                params.put("food_habitat",food_habit);
                params.put("department",department);

                Log.e("addEmployeeBranch()", "" + params.toString());
                return params;
            }
        };

        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

    }

    /**
     * Shown when get_remain_branches answers with its error flag set; it only offers Close.
     */
    public void allBranchDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Alert");
        builder.setMessage("User is Available in all Branch ?");
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Confirms, then calls delete with the row's id and its bind-time position.
     */
    public void deleteConfirmDialog(final String id, final int position){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure to delete this employee ?");

        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delete(id,position);
                dialog.dismiss();

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog ad = builder.create();
        ad.show();

    }
    /**
     * Posts deletequickemployee for the id. Only a reply whose error flag is false removes the row
     * at the captured position and redraws; a set flag shows Failed and leaves the list unchanged.
     */
    public void delete(final String id, final int position) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Deleting ...");
        pd.show();
        final String subdomain = CommonSubdomain.getSubdomain(context);
        String serverUrl = subdomain + AppConfig.mobile_common_api+"deletequickemployee/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, serverUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        pd.dismiss();
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                dataList.remove(position);
                                notifyDataSetChanged();
                                CommonToast.success(context);
                            } else {
                                CommonToast.showToast(context,"Failed");
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.serverErrorToast(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        pd.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("id", id);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("isencodeid", "yes");
                params.put("name", name);
                params.put("department",department);

                Log.e("deleteEmp()", "" + params.toString());
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

    }


    public void sendVerificationEmailDialog(final String name){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure to resend verification email to " +name+ " ? ");

        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog ad = builder.create();
        ad.show();

       }
    /**
     * Asks for a discontinuation date, filled by tapping the field to open setDate, and an
     * optional reason. The positive button closes the dialog, so an empty date shows a toast and
     * opens a fresh dialog by calling itself, which drops any reason typed. A filled date goes on
     * to makeAlumni.
     */
    public void makeAlumniDialog(final String barcode, final String name, final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Are you sure you want to mark \"" + name + "\" as discontinued staff ?");
        final View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_make_alumnie, null);
        builder.setView(view);
        final EditText et_date = view.findViewById(R.id.et_d_date);
        // The date field shows the empty marker at once; its text is written only by the picker.
        et_date.setError("Field is Empty.");

        final EditText et_reason = view.findViewById(R.id.et_reason);

        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(et_date);
            }
        });
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (et_date.getText().toString().isEmpty()) {
                    CommonToast.showToast(context, "Please Select Date");
                    makeAlumniDialog(barcode,name,position);
                } else {
                    makeAlumni(barcode,et_date.getText().toString(),et_reason.getText().toString(),position);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens a date picker preset to today and writes the pick as day/month/year. The picker's
     * month is zero-based, so one is added; no zero padding is applied, so day and month may be
     * one or two digits.
     */
    public void setDate(final EditText editText) {

        Calendar m_cal = Calendar.getInstance();
        int year = m_cal.get(Calendar.YEAR);
        int month = m_cal.get(Calendar.MONTH);
        int date = m_cal.get(Calendar.DATE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {


                        String modifiedDateOfBirth = (dayOfMonth) + "/" + (monthOfYear + 1) + "/" + year;
                        editText.setText(modifiedDateOfBirth);
                    }
                }, year, month, date);

        datePickerDialog.show();

    }
    /**
     * Posts staff_discontinued under rest_api_common rather than mobile_common_api. Success
     * removes the row at the captured position and shows Success; a set error flag only logs the
     * server message, with no toast. A reply that cannot be parsed shows the generic error toast.
     */
    public void makeAlumni(final String barcode,final String et_date,final String et_reason, final int position) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading ...");
        pd.show();
        final String subdomain = CommonSubdomain.getSubdomain(context);
        String serverUrl = subdomain + AppConfig.rest_api_common+"staff_discontinued/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, serverUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);
                        pd.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                dataList.remove(position);
                                notifyDataSetChanged();
                                CommonToast.showToast(context,"Success");
                            }
                             else {
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));

                            }
                        } catch (JSONException e) {
                            CommonToast.somethingWentWrong(context);
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        pd.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear",academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("username", username);
                params.put("usertype",usertype);
                // name, department and usertype are the signed-in user's session values; the
                // employee is identified by barcode.
                params.put("name",name);
                params.put("department",department);
                params.put("barcode",barcode);
                // Sent in the day/month/year form that setDate writes into the field.
                params.put("discontinuation_date", et_date);
                params.put("discontinuation_reason", et_reason);

                Log.e("makeAlumni()", "" + params.toString());
                return params;
            }
        };

        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);


    }

}
