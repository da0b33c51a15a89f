/*
 * Shows one staff member's app-user account in an admin screen and lets the admin act on it.
 * onCreate reads the session values and the staff barcode, then loadJSON fetches that user; on
 * success assignInfo copies the first record into fields and setInfo fills the views and wires the
 * click handlers. The handlers open dialogs that toggle the active status, view, copy or replace
 * the Android, iOS and web push tokens, and send a refresh-drawer notification. Status changes and
 * notifications call loadJSON again after a one-second delay, which rebuilds the whole screen.
 * Token updates only recolour the matching icon.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStaff;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserApiInterface;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserJSONResponse;
import com.galrinix.milgrasp.Admin.AdminAppUsers.ChangeStatusJSONResponse;
import com.galrinix.milgrasp.Admin.AdminAppUsers.CommonSession;
import com.galrinix.milgrasp.Admin.AdminAppUsers.SuperAdminAdminAdapter;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffInfoActivity extends AppCompatActivity {

    /**
     * Round icons whose background must be a GradientDrawable, because fcmStatus and
     * backgroundColor cast it before tinting.
     */
    ImageView img_fix_noti, img_token_android, img_token_ios, img_token_web, img_custom_push_noti, img_device_info;
    /**
     * textView_active shows the status as coloured text, and textViewActive shows it as a coloured
     * badge that also opens the change-status dialog.
     */
    TextView textView_staff_name, textView_staff_designation, staff_department, staff_barcode, textView_username, textView_password, textView_emp_id, textViewActive, textView_active;
    TextView staff_email,staff_contact;
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;
    Context context;
    CommonSpinner commonSpinner;
    /**
     * Usernames picked in the refresh-drawer dialog. The list is recreated on every opening of the
     * dialog and filled by the multi-select listener.
     */
    ArrayList<String> users;
    /**
     * Signed-in admin's session values, read once in onCreate and sent with the refresh-drawer
     * request.
     */
    String session_department, session_username, session_usertype, session_name;

    /**
     * Latest picks from the refresh-drawer spinners. The Send button checks rdTitle, so it must
     * start as an empty string and not null.
     */
    String rdTitle = "", rdName = "";
    /**
     * Branch and academic year from the local session. Every request in this screen sends them.
     */
    String branch, academicyear;
    /**
     * Copies of the loaded record's values. The click listeners read these fields at click time,
     * so a token changed by updateToken is the one the next token dialog shows.
     */
    String isFromStaffSearch, barcode, pic, name, designation, department, emp_id, username, password, s_active, s_fcm_token_android, s_fcm_token_ios, s_fcm_token_web, contact, email;
    /**
     * Password visibility flag: 1 means the password is masked, 0 means it is shown. Each tap on
     * the change-password row flips it.
     */
    int sPasswordNotVisible = 1;
    CircleImageView civ_staff_image;
    /**
     * Result of the last load; only element 0 is ever read, by assignInfo and refreshDrawerDialog.
     */
    List<AdminEmployeeDetailsData> staffDataList;
    /**
     * Recreated on every setInfo call; used only to fetch device info for the shown username.
     */
    SuperAdminAdminAdapter appUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_info);
        context = this;
        // The action bar can be null if the theme has none, so the title and up button are set
        // only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("App User Info");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressDialog = new ProgressDialog(context);
        userDataSQLite = new UserDataSQLite(context);
        // Session values are read once here; a later change in the local store is not seen until
        // the activity is recreated.
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        session_username = userDataSQLite.getUsername();
        session_usertype = userDataSQLite.getUsertype();
        session_name = userDataSQLite.getName();
        session_department = userDataSQLite.getDepartment();

        commonSpinner = new CommonSpinner(context);
        staffDataList = new ArrayList<>();

        // The barcode extra picks the staff member for loadJSON. If it is missing, barcode stays
        // null and is sent as null.
        Intent intent = getIntent();
        if (intent != null) {
            isFromStaffSearch = intent.getStringExtra("isFromStudentSearch");
            barcode = intent.getStringExtra("barcode");
        }
        civ_staff_image = findViewById(R.id.civ_staff_image);
        civ_staff_image.setImageResource(R.drawable.addimagedefault);
        textView_staff_name = findViewById(R.id.textView_staff_name);
        textView_staff_designation = findViewById(R.id.textView_staff_designation);
        staff_department = findViewById(R.id.staff_department);
        staff_barcode = findViewById(R.id.staff_barcode);
        textView_username = findViewById(R.id.textView_username);
        textView_password = findViewById(R.id.textView_password);
        textView_active = findViewById(R.id.textView_active);
        textView_emp_id = findViewById(R.id.textView_emp_id);
        img_token_web = findViewById(R.id.img_token_web);
        img_token_android = findViewById(R.id.img_token_android);
        img_token_ios = findViewById(R.id.img_token_ios);
        textViewActive = findViewById(R.id.textViewActive);
        img_device_info = findViewById(R.id.img_device_info);
        img_fix_noti = findViewById(R.id.img_fix_noti);
        img_custom_push_noti = findViewById(R.id.img_custom_push_noti);
        staff_email = findViewById(R.id.staff_email);
        staff_contact = findViewById(R.id.staff_contact);

        // This screen hides the plain active-status row and shows the push-token row, with its
        // token icons and active badge.
        findViewById(R.id.layout_active_status).setVisibility(View.GONE);
        findViewById(R.id.layout_fcm_status).setVisibility(View.VISIBLE);

        // The first load runs only after every view is bound, because assignInfo and setInfo write
        // to those views.
        loadJSON();

    }

    /**
     * Fetches the selected staff user by branch, academic year and barcode, and fills the screen
     * through assignInfo. It also runs again one second after a status change or a drawer
     * notification succeeds. The progress dialog shown here is dismissed in both callbacks, so it
     * never stays up after a reply or a failure.
     */
    public void loadJSON() {
        progressDialog.setTitle("Loading ");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        String BASE_URL = AppConfig.app_user_list_api + "getappuserlistmobileStaff/";
        CommonNetworking.getRetroClient(context, BASE_URL, false)
                .create(AppUserApiInterface.class)
                .getAppUserSelectedUser(AppConfig.requestfrom, branch, academicyear, barcode)
                .enqueue(new Callback<AppUserJSONResponse>() {
                    @Override
                    public void onResponse(Call<AppUserJSONResponse> call, Response<AppUserJSONResponse> response) {
                        Log.e("onResponse", "" + response);
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            // A successful HTTP reply can still carry an error flag in its body.
                            // That case shows a server-error toast and leaves the screen
                            // unchanged.
                            if (response.body().getError()) {
                                Log.d(CommonString.tagerror, " error true ");
                                CommonToast.showToast(context, "Server Error");
                            } else {
                                // A null list and an empty list are handled differently: null
                                // shows "No Data Found", while an empty list does nothing and
                                // keeps the previous values on screen.
                                if (response.body().getStaffUsers() == null) {
                                    CommonToast.showToast(context, "No Data Found");
                                } else {
                                    staffDataList = response.body().getStaffUsers();
                                    if (!staffDataList.isEmpty()) {
                                        assignInfo();
                                    }
                                }
                            }
                        } else {
                            CommonToast.somethingWentWrongTryRefreshing(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<AppUserJSONResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d(CommonString.tagerror, "" + t.getMessage());
                        CommonToast.somethingWentWrong(context);
                        // A timeout shows the slow-connection notice in addition to the generic
                        // failure toast.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
    }

    /**
     * Copies the first record into the fields that setInfo and the click listeners read, then
     * redraws. The barcode field is overwritten with the server's value, so the next loadJSON uses
     * that value.
     */
    public void assignInfo() {
        AdminEmployeeDetailsData data = staffDataList.get(0);
        pic = data.getPic();
        name = data.getName();
        designation = data.getDesignation();
        department = data.getDepartment();
        barcode = data.getBarcode();
        emp_id = data.getEmpId();
        username = data.getUsername();
        password = data.getPassword();
        s_active = data.getActive();
        s_fcm_token_android = data.getFcmtoken();
        s_fcm_token_ios = data.getFcmiostoken();
        s_fcm_token_web = data.getFcmwebtoken();
        contact = data.getOfficialcampuscontactno();
        email = data.getOfficialemailid();
        setInfo();

    }

    private void setInfo() {
        // The 120 by 120 size is passed to the image helper; tapping the picture opens it full
        // size, using the pic value at click time.
        CommonPicasso.showImageWithPicasso(context, civ_staff_image, pic, 120, 120, CommonPicasso.bigimage);
        civ_staff_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context, pic);
            }
        });

        // Every text falls back to "-" when the value is null, as handled by the validation
        // helper.
        textView_staff_name.setText(CommonValidation.getNonNullStringCustom(name, "-"));
        textView_staff_designation.setText(CommonValidation.getNonNullStringCustom(designation, "-"));
        staff_department.setText(CommonValidation.getNonNullStringCustom(department, "-"));
        staff_email.setText(CommonValidation.getNonNullStringCustom(email, "-"));
        staff_barcode.setText(CommonValidation.getNonNullStringCustom(barcode, "-"));
        staff_contact.setText(CommonValidation.getNonNullStringCustom(contact, "-"));
        textView_username.setText(CommonValidation.getNonNullStringCustom(username, "-"));
        textView_password.setText(CommonValidation.getNonNullStringCustom(password, "-"));
        // This raw status text is replaced at once by status(), which writes Active or Inactive
        // with a colour.
        textView_active.setText(CommonValidation.getNonNullStringCustom(s_active, "-"));
        status(s_active, textView_active);
        textView_emp_id.setText(CommonValidation.getNonNullStringCustom(emp_id, "-"));
        // The password always starts masked after a load, and the eye icon is reset to hidden to
        // match. The flag is not reset, so the icon and the flag can disagree after a reload.
        textView_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        findViewById(R.id.ivContactItem144).setBackgroundResource(R.drawable.icon_password_eye_hidden);
        ((RelativeLayout) findViewById(R.id.sLayoutChangePassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the visible-password and masked input types and swaps the eye
                // icon to match.
                if(sPasswordNotVisible==1){
                    textView_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    sPasswordNotVisible=0;
                    findViewById(R.id.ivContactItem144).setBackgroundResource(R.drawable.icon_password_eye);
                }else{
                    textView_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    sPasswordNotVisible=1;
                    findViewById(R.id.ivContactItem144).setBackgroundResource(R.drawable.icon_password_eye_hidden);
                }
            }
        });
        // The badge uses the status and all three tokens; then each token icon turns green if its
        // token is non-blank and red otherwise.
        activeStatus(s_active, textViewActive, s_fcm_token_android, s_fcm_token_web, s_fcm_token_ios);
        fcmStatus(s_fcm_token_android, img_token_android);
        fcmStatus(s_fcm_token_ios, img_token_ios);
        fcmStatus(s_fcm_token_web, img_token_web);
        // The three action icons always get the same blue tint, whatever the data.
        backgroundColor(R.color.blue_400, img_fix_noti);
        backgroundColor(R.color.blue_400, img_device_info);
        backgroundColor(R.color.blue_400, img_custom_push_noti);
        appUserAdapter = new SuperAdminAdminAdapter(context);
        textViewActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the status, username and badge as they are when tapped, so a reloaded
                // status is used.
                changeStatusDialog(s_active, username, textViewActive);
            }
        });
        img_token_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type string sent here, "Android", "Ios" or "Web", is what updateToken
                // matches when deciding which field and icon to refresh.
                fcmTokenDialog(s_fcm_token_android, "Android", username);
            }
        });
        img_token_ios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fcmTokenDialog(s_fcm_token_ios, "Ios", username);
            }
        });
        img_token_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fcmTokenDialog(s_fcm_token_web, "Web", username);
            }
        });
        img_device_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUserAdapter.getDeviceInfo(username);
            }
        });
        img_fix_noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshDrawerDialog();
            }
        });
        img_custom_push_noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Builds and shows the refresh-drawer dialog. It offers one selectable user (this staff
     * member), a title chosen from three fixed options, and a message. Send posts the notification
     * only if all three are given. The names list and the username array are parallel, so a
     * selected display name maps back to the username at the same index.
     */
    public void refreshDrawerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Refresh Drawer");
        String[] username;
        View view = LayoutInflater.from(context).inflate(R.layout.refresh_drawer_dialog, null);
        MultiSpinnerSearch multiSpinnerSearch = view.findViewById(R.id.multi_spinner_select_parent_student);

        users = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        // Example: a record named X with username u gives names = ["X (Staff)"] and username =
        // ["u"]. Picking "X (Staff)" then adds "u" to users.
        names.add(staffDataList.get(0).getName() + " (Staff)");
        username = new String[]{staffDataList.get(0).getUsername()};
        // The single name is passed as the preselected value. Whether that fires the selection
        // listener depends on CommonSpinner, so users may stay empty until the admin picks.
        commonSpinner.setUser(names, multiSpinnerSearch, "edit", names.get(0), false);

        multiSpinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection comes back as a comma-separated string of display names. Each name
                // is trimmed and matched without regard to case, then mapped to its username.
                // users is cleared first so a changed selection does not keep stale entries.
                rdName = CommonValidation.getNonNullStringCustom(multiSpinnerSearch.getSelectedItem().toString(), "");
                users.clear();
                List<String> rNames = CommonString.getListFromCommaString(rdName);
                for (int i = 0; i < rNames.size(); i++) {
                    for (int j = 0; j < names.size(); j++) {
                        if (names.get(j).trim().equalsIgnoreCase(rNames.get(i).trim())) {
                            users.add(username[j]);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        SingleSpinnerSearchFinal singleSpinnerSearch = view.findViewById(R.id.single_spinner_select_parent_student);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("Sidebar");
        titles.add("Suspended");
        titles.add("Force Logout");

        // rdTitle is not reset here, so a title picked on an earlier opening still counts if no
        // new pick is made.
        commonSpinner.setTitle(titles, singleSpinnerSearch, "", "", false);
        singleSpinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rdTitle = CommonValidation.getNonNullStringCustom(singleSpinnerSearch.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        EditText editText = view.findViewById(R.id.et_message);
        // The error marker is set before anything is typed, so the field shows it from the start.
        editText.setError("Message Field is Empty.");

        builder.setView(view);
        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks run in order: user, then title, then message. A title that is empty or
                // equal to "Select" counts as missing.
                if (users.size() == 0) {
                    CommonToast.showToast(context, "Please select User");
                } else if (rdTitle.isEmpty() || rdTitle.trim().equalsIgnoreCase("Select")) {
                    CommonToast.showToast(context, "Please Select Title");
                } else if (editText.getText().toString().isEmpty()) {
                    CommonToast.showToast(context, "Message Field is Empty.");
                    // The dialog closes after a button click, so an empty message opens a fresh
                    // dialog with a new, empty user list and a blank message.
                    refreshDrawerDialog();
                } else {
                    refreshDrawerNotification(users, rdTitle, editText.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Posts the refresh-drawer notification with the chosen usernames, the title and the message,
     * plus the admin's own session details. On a successful HTTP reply it reloads the user after
     * one second. Any HTTP success code counts as sent, and the body is not read.
     */
    public void refreshDrawerNotification(ArrayList<String> users, String notiTitle, String notiMssg) {
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();
        // tempUsers concatenates the usernames with no separator. The request sends the users list
        // itself.
        String tempUsers = "";
        for (int i = 0; i < users.size(); i++) {
            tempUsers = tempUsers + users.get(i);
        }
        String BASE_URL = AppConfig.rest_api_search + "staffrefreshdrawer_push_notification/";
        CommonNetworking.getRetroClient(context, BASE_URL, false)
                .create(AppUserApiInterface.class)
                .sendRefreshDrawerNotificationStaff(AppConfig.requestfrom, branch, academicyear, users, notiTitle, notiMssg, session_name, AppConfig.Android, session_department, session_usertype, session_username)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.e("onResponse", " " + response);
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            CommonToast.showToast(context, "Send Success");
                            // The handler is created on the main thread, so the delayed reload
                            // runs there and can touch views.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadJSON();
                                }
                            }, 1000);
                        } else {
                            CommonToast.showToast(context, "Send Failure");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        progressDialog.dismiss();
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * Writes Active in dark green only for exactly "1". Null, empty, "0" and any other value show
     * Inactive in red. Only the text colour changes, not the background.
     */
    public void status(String sActiveStatus, TextView textViewActive) {
        if (CommonValidation.getNonNullStringCustom(sActiveStatus, "").length() != 0) {
            if (sActiveStatus.equals("0")) {
                textViewActive.setText("Inactive");
                textViewActive.setTextColor(Color.RED);
            } else if (sActiveStatus.equals("1")) {
                textViewActive.setText("Active");
                textViewActive.setTextColor(getResources().getColor(R.color.greenDark));
            } else {
                textViewActive.setText("Inactive");
                textViewActive.setTextColor(Color.RED);
            }
        } else {
            textViewActive.setText("Inactive");
            textViewActive.setTextColor(Color.RED);
        }
    }

    /**
     * Tints the given icon's background green when the token is non-blank after trimming, and red
     * otherwise. For example, a token of "  " counts as missing.
     */
    public void fcmStatus(String fcm_token, ImageView img_token_ios) {
        if (CommonValidation.getNonNullStringCustom(fcm_token, "").trim().length() != 0) {
            GradientDrawable drawable = (GradientDrawable) img_token_ios.getBackground();
            drawable.setColor(ContextCompat.getColor(context, R.color.green));
        } else {
            GradientDrawable drawable = (GradientDrawable) img_token_ios.getBackground();
            drawable.setColor(ContextCompat.getColor(context, R.color.red));
        }
    }

    /**
     * Sets the badge text and background colour. In practice only a status of exactly "1" shows
     * Active in dark green. A status of "0" shows Inactive whether or not any token exists,
     * because the else branch also gives Inactive. An empty or null status shows Inactive too.
     */
    public void activeStatus(String sActiveStatus, TextView textViewActive, String androidToken, String webToken, String iosToken) {
        boolean fcm_status = true;
        String s_token_android = CommonValidation.getNonNullStringCustom(androidToken, "");
        String s_token_web = CommonValidation.getNonNullStringCustom(webToken, "");
        String s_token_ios = CommonValidation.getNonNullStringCustom(iosToken, "");
        // fcm_status is false only when all three tokens are null or empty. Tokens are not trimmed
        // here, unlike in fcmStatus.
        if (s_token_android.isEmpty() && s_token_ios.isEmpty() && s_token_web.isEmpty()) {
            fcm_status = false;
        }

        GradientDrawable drawable = (GradientDrawable) textViewActive.getBackground();
        if (CommonValidation.getNonNullStringCustom(sActiveStatus, "").length() != 0) {
            if (sActiveStatus.equals("0") && fcm_status == false) {
                textViewActive.setText("Inactive");
                drawable.setColor(ContextCompat.getColor(context, R.color.red));
            } else if (sActiveStatus.equals("1")) {
                textViewActive.setText("Active");
                drawable.setColor(ContextCompat.getColor(context, R.color.greenDark));
            } else {
                textViewActive.setText("Inactive");
                drawable.setColor(ContextCompat.getColor(context, R.color.red));
            }

        } else {
            textViewActive.setText("Inactive");
            drawable.setColor(ContextCompat.getColor(context, R.color.red));
        }
        drawable.mutate();
    }

    public void backgroundColor(int color, ImageView img_noti) {
        GradientDrawable drawable = (GradientDrawable) img_noti.getBackground();
        drawable.setColor(ContextCompat.getColor(context, color));
    }

    /**
     * Opens a confirmation that flips the status. Current "1" is shown as Active and offers to
     * send "0"; anything else, null included, is shown as Inactive and offers to send "1". For
     * example, a null status maps to " ", which is not "1", so the dialog offers Active and sends
     * "1".
     */
    public void changeStatusDialog(String sActiveStatus, final String username, final TextView textViewActive) {
        String finalStatus = "";
        String status_text = "";
        if (CommonValidation.getNonNullStringCustom(sActiveStatus, " ").equals("1")) {
            status_text = "Active";
        } else {
            status_text = "Inactive";
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Confirmation");
        View view = LayoutInflater.from(context).inflate(R.layout.change_status_dialog, null);
        TextView tv_current_status = view.findViewById(R.id.tv_current_status);
        tv_current_status.setText("Current Status : " + status_text);

        TextView tv_change_status = view.findViewById(R.id.tv_change_status);
        String new_status_text = status_text;
        // status_text is always Active or Inactive at this point, so one of the two branches
        // always sets finalStatus.
        if (CommonValidation.getNonNullStringCustom(status_text, " ").equalsIgnoreCase("Active")) {
            finalStatus = "0";
            new_status_text = "Inactive";
        } else if (CommonValidation.getNonNullStringCustom(status_text, " ").equalsIgnoreCase("Inactive")) {
            finalStatus = "1";
            new_status_text = "Active";
        }
        tv_change_status.setText("Are you sure to Change Status ? " + new_status_text);
        builder.setView(view);
        // A final copy is needed because the anonymous click listener can only capture effectively
        // final locals.
        final String statusToSend = finalStatus;
        builder.setPositiveButton("Change Status", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                changeStatus(username, textViewActive, statusToSend);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();

    }

    /**
     * Sends the new status for the username together with the session string from CommonSession. A
     * reply counts as a success only if it has a body and no error flag. On success the screen
     * reloads after one second, so the badge and text show the server's value.
     */
    public void changeStatus(final String username, TextView textView_active, final String status) {
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();

        String BASE_URL = AppConfig.app_user_list_api + "updateStatusOfUser/";
        CommonNetworking.getRetroClient(context, BASE_URL, false)
                .create(AppUserApiInterface.class).changeUserStatus(
                        CommonSession.getSessionWithoutBarcode(context), AppConfig.requestfrom, branch, academicyear, username, status)
                .enqueue(new Callback<ChangeStatusJSONResponse>() {
                    @Override
                    public void onResponse(Call<ChangeStatusJSONResponse> call, Response<ChangeStatusJSONResponse> response) {
                        progressDialog.dismiss();
                        if (response.body() == null || response.body().getError()) {
                            CommonToast.somethingWentWrong(context);
                        } else {
                            CommonToast.showToast(context, "Request Send");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadJSON();
                                }
                            }, 1000);
                            Log.e(" status value ", "" + status);
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangeStatusJSONResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * Shows the token in an editable field with Copy, Cancel and Update. A null token is shown as
     * the placeholder "NA \n". Update sends the field's text as the new token, but sends an empty
     * string when the text still equals that placeholder, so saving an untouched empty token keeps
     * it empty.
     */
    public void fcmTokenDialog(String s_fcm_token, final String fcm_type, final String username) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Fcm Token " + fcm_type);
        final LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(linearLayoutParms);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 20, 20, 0);
        final EditText editText = new EditText(context);
        editText.setText(CommonValidation.getNonNullStringCustom(s_fcm_token, "NA \n"));
        editText.setBackgroundResource(R.drawable.bottom_line);
        editText.setPadding(15, 10, 15, 10);
        layout.addView(editText);

        builder.setView(layout);
        builder.setPositiveButton("Copy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonToast.showToast(context, "Copy");
                // Copies whatever is in the field at click time, including the placeholder or
                // unsaved edits.
                CopyFunction("fcm_token", editText.getText().toString());
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String new_token = "";
                if (editText.getText().toString().equalsIgnoreCase("NA \n")) {
                    new_token = "";
                } else {
                    new_token = editText.getText().toString();
                }
                updateToken(new_token, username, fcm_type);
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    /**
     * Puts the text on the system clipboard as plain text, with tokenName as the clip label.
     */
    public void CopyFunction(String tokenName, String fcm_token) {
        ClipData clip = ClipData.newPlainText(tokenName, fcm_token);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Saves a new token of the given type for the username. On a body without an error flag it
     * shows the server's status word, then updates only the field and icon matching the type. It
     * does not reload, so the active badge is not recomputed.
     */
    public void updateToken(final String new_token, String username, final String fcm_type) {
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();

        String BASE_URL = AppConfig.app_user_list_api + "updateFcmToken/";
        CommonNetworking.getRetroClient(context, BASE_URL, false)
                .create(AppUserApiInterface.class).updateFcmToken(AppConfig.requestfrom, branch, academicyear, username, new_token, fcm_type)
                .enqueue(new Callback<ChangeStatusJSONResponse>() {
                    @Override
                    public void onResponse(Call<ChangeStatusJSONResponse> call, Response<ChangeStatusJSONResponse> response) {
                        progressDialog.dismiss();
                        if (response.body() == null || response.body().getError()) {
                            CommonToast.somethingWentWrong(context);
                        } else {
                            CommonToast.showToast(context, response.body().getStatus() + " Successfully");
                            // The type is matched without regard to case against the three strings
                            // passed from setInfo. Any other value changes nothing on screen.
                            if (fcm_type.equalsIgnoreCase("Android")) {
                                s_fcm_token_android = new_token;
                                fcmStatus(s_fcm_token_android, img_token_android);
                            } else if (fcm_type.equalsIgnoreCase("Ios")) {
                                s_fcm_token_ios = new_token;
                                fcmStatus(s_fcm_token_ios, img_token_ios);
                            } else if (fcm_type.equalsIgnoreCase("Web")) {
                                s_fcm_token_web = new_token;
                                fcmStatus(s_fcm_token_web, img_token_web);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangeStatusJSONResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * The up arrow closes the activity. Every menu item reports as handled, since true is returned
     * for any id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
