/*
 * Shows the signed-in user's profile, read as a key/value map from the local SQLite handler.
 * setViews chooses which sections to show based on the user type and fills in the text fields.
 * setProfilePic loads the picture through the Picasso helper. When online, onCreate asks the
 * server for profile-edit permission, which decides whether the edit fab appears, and refreshes
 * the profile; on success it re-reads the map and redraws. The shared reload flag becomes "yes"
 * after an edit screen reports a reload, and back or up then hands it to the caller in the result
 * Intent.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminProfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonLogin;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.EditUserProfileWithCrop;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.EditStudentProfileActivity;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;

import java.util.HashMap;
import java.util.List;

/** SuperAdminProfile
 * show Profile of superadmin
 */
public class SuperAdminProfile extends AppCompatActivity {
    /**
     * Assigned to the current instance in onCreate, so it always points at the most recently
     * created profile screen.
     */
    public static Activity pa;
    /**
     * Also serves as the key under which FirstTimeSession records whether the tutorial for this
     * screen has been shown.
     */
    public static String TAG = "SuperAdminProfile";  // used in FirstTimeAppLaunch

    Context context;
    private SQLiteHandler db;
    private SessionManager session;
    /**
     * Column values for the stored user. It is replaced with a fresh read from SQLite after each
     * successful refresh or reload result, and every view is filled from it.
     */
    HashMap<String, String> user;

    ImageView profile_pic;
    TextView fullname, username, phone, email, address, dob, gender;
    TextView tvempid, tvdepartment, tvclassdiv, tvdesignation, tv_burl;
    ImageView barcodeimage;
    String barcodePath, burl;


    LinearLayout admin_view, student_view, barcode_view;
    String usertype;
    Button editprofilebutton;

    //permission
    public String permissionview = "0", permissionadd = "0", permissionedit = "0",
            permissiondelete = "0", permissionapproval = "0";
    String academicyear, branch;
    String isReloadRequired;
    /**
     * Starts as "no" in onCreate. It is overwritten by the "reload" extra returned from the edit
     * screen, and onBackPressed and the up button pass it on only when it equals "yes".
     */
    String reload;

    // First Time App Launch
    FirstTimeSession firstTimeSession;

    FloatingActionButton fab, fab_refresh;

    /**
     * onCreate
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_profile);

        firstTimeSession = new FirstTimeSession(this);

        reload = "no";
        context = this;
        pa = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        db = new SQLiteHandler(getApplicationContext());
        session = new SessionManager(getApplicationContext());

        user = db.getUserDetails();

        burl = CommonSubdomain.getSubdomain(this);
        tv_burl = findViewById(R.id.tv_burl);

        String burlLast = CommonSubdomain.getSubdomain(context);
        String burlLast1 = burlLast.substring(burlLast.indexOf("/") + 2, burlLast.length() - 1);
        tv_burl.setText(burlLast1);

        editprofilebutton = findViewById(R.id.btn_edit_profile);

        fullname = findViewById(R.id.fullname);
        username = findViewById(R.id.username);
        phone = findViewById(R.id.phone);
        email = findViewById(R.id.email);
        address = findViewById(R.id.address);
        dob = findViewById(R.id.tvNumber12);
        gender = findViewById(R.id.tvNumber123);
        profile_pic = findViewById(R.id.profile_image);

        barcodeimage = findViewById(R.id.barcodeimage);

        admin_view = findViewById(R.id.admin_view); // employee iD, department, designation = also included class div
        student_view = findViewById(R.id.student_view); //only classrom div
        barcode_view = findViewById(R.id.barcode_view); //only barcode

        tvempid = findViewById(R.id.tvempid);
        tvdepartment = findViewById(R.id.tvdepartment);
        tvdesignation = findViewById(R.id.tvdesignation);
        tvclassdiv = findViewById(R.id.tvclassdiv);

        // Branch, academic year and user type form the scope of the permission request below.
        branch = user.get("branch");
        academicyear = user.get("academicyear");
        usertype = user.get("usertype");

        fab = findViewById(R.id.fab);

        // edit permission
        if (CommonInternetChecker.isOnline(context)) {
            // The request is asynchronous, so the fab keeps its layout visibility until this
            // callback runs. Only an edit value of exactly "1" shows it; a failed request hides
            // it.
            CommonPermission.getPermission(context, CommonFeature.profile_edit, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    if (isReceived) {
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;

                        if (permissionedit.equals("1")) {
                            fab.setVisibility(View.VISIBLE);
                        } else {
                            fab.setVisibility(View.GONE);
                        }
                    } else {
                        fab.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
            fab.setVisibility(View.GONE);
        }

        // on button click
        fab_refresh = findViewById(R.id.fab_refresh);
        // Unlike the automatic refresh at the end of onCreate, this button calls refreshProfile
        // without checking connectivity first.
        fab_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonLogin.refreshProfile(context, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> response) {
                        if (isReceived) {
                            user = db.getUserDetails();
                            setProfilePic("yes");
                            setViews();
                        }
                    }
                });
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usertype = user.get("usertype");
                // Parents and students go to the student edit screen and everyone else to the
                // cropping editor. In both cases this screen finishes, so no result comes back
                // here.
                if (usertype.equalsIgnoreCase("Parent") || usertype.equalsIgnoreCase("Student")) {

                    Intent intent = new Intent(context, EditStudentProfileActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, EditUserProfileWithCrop.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        editprofilebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the one onActivityResult checks. This screen stays open, so
                // the returned reload flag can trigger a redraw.
                Intent intent = new Intent(SuperAdminProfile.this, EditUserProfileWithCrop.class);
                startActivityForResult(intent, 1);
            }
        });

        // refresh
        if (CommonInternetChecker.isOnline(context)) {
            // Runs only when online. On success it re-reads the user from SQLite, then redraws the
            // picture with a fresh URL and refills the fields.
            CommonLogin.refreshProfile(context, new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    if (isReceived) {
                        user = db.getUserDetails();
                        setProfilePic("yes");
                        setViews();
                    }
                }
            });
        }

        // first time app launch
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startTutorialScreen();
            }
        }, 500);
    }

    /**
     * onActivityResult
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws only when all of these hold: the result is OK, the code is 1, "dataSent" is
        // "yes" and "reload" is "yes". The reload field is still updated from any returned
        // "reload" extra, so back/up forwards it.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data.hasExtra("dataSent")) {
                String returnValue = data.getExtras().getString("dataSent");
                if (returnValue.equals("yes")) {
                    if (data.hasExtra("reload")) {
                        reload = data.getStringExtra("reload");
                        if (reload.equals("yes")) {
                            user = db.getUserDetails();
                            setProfilePic("yes");
                            setViews();
                        }
                    }
                }
            }
        }
    }

    /**
     * setViews
     */
    public void setViews() {
        String pname = user.get("name");
        String username1 = user.get("username");
        String pemail = user.get("email");
        String pphone = user.get("phone");
        String pbarcode = user.get("barcode");
        String paddress = user.get("address");
        String user_type = user.get("usertype");

        // Students get the barcode and class/division sections, parents get none, and any other
        // type gets the barcode and employee sections. Each case also sets barcodePath, which the
        // image load at the end uses.
        if (user_type.equalsIgnoreCase("Student")) {
            barcode_view.setVisibility(View.VISIBLE);
            student_view.setVisibility(View.VISIBLE);
            admin_view.setVisibility(View.GONE);

            tvclassdiv.setText(user.get("classdiv"));
            // Student barcodes are read from a different folder than parent and staff barcodes,
            // named by the stored barcode value.
            barcodePath = ("Upload/barcode-img/" + pbarcode + ".png");

        } else if (user_type.equalsIgnoreCase("Parent")) {
            barcode_view.setVisibility(View.GONE);
            student_view.setVisibility(View.GONE);
            admin_view.setVisibility(View.GONE);
            tvclassdiv.setText("N/A");
            barcodePath = ("Upload/user-barcode/" + pbarcode + ".png");
        } else {
            barcode_view.setVisibility(View.VISIBLE);
            admin_view.setVisibility(View.VISIBLE);
            student_view.setVisibility(View.GONE);

            tvempid.setText(user.get("emp_id"));
            tvdepartment.setText(user.get("department"));
            tvdesignation.setText(user.get("designation"));

            // Class/division is shown only when CommonValidation.isNull returns true and the value
            // is non-empty; every other case shows "N/A".
            if (CommonValidation.isNull(user.get("classdiv"))) {
                if (!user.get("classdiv").equals("")) {
                    tvclassdiv.setText(user.get("classdiv"));
                } else {
                    tvclassdiv.setText("N/A");
                }
            } else {
                tvclassdiv.setText("N/A");
            }

            barcodePath = ("Upload/user-barcode/" + pbarcode + ".png");
        }

        dob.setText(user.get("dob"));
        gender.setText(user.get("gender"));
        fullname.setText(pname);
        username.setText(username1);

        // Phone, email and address each show "N/A" when stored as an empty string.
        if (pphone.equals("")) {
            phone.setText("N/A");
        } else {
            phone.setText(pphone);
        }

        if (pemail.equals("")) {
            email.setText("N/A");
        } else {
            email.setText(pemail);
        }

        if (paddress.equals("")) {
            address.setText("N/A");
        } else {
            address.setText(paddress);
        }

        // This check is case-sensitive, unlike the equalsIgnoreCase branches above. For the exact
        // value "Parent" the barcode image is left as it is.
        if (!user_type.equals("Parent")) {
            barcodeimage.setVisibility(View.VISIBLE);
            CommonPicasso.showImageWithPicasso(context, barcodeimage, barcodePath, 100, 100, CommonPicasso.barcode);
        }

    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the fields reflect the
        // current user map. The profile picture is not reloaded here; that happens only after a
        // refresh or a reload result.
        setViews();
    }

    /**
     * setProfilePic
     * @param reload String
     */
    public void setProfilePic(String reload) {
        // A "yes" argument forces a new URL and records it in the session. Any other value reuses
        // the URL saved in the session if one is flagged as saved, otherwise the raw stored URL.
        String pphotoUrl = user.get("pic");

        String pphotoUrl2;

        if (reload.equals("yes")) {
            Log.d("reload", reload);
            // Appending the current time makes each URL unique, e.g. "pic.png?time=1234", so an
            // image cached under an earlier URL is not reused.
            pphotoUrl2 = pphotoUrl + "?time=" + System.currentTimeMillis();
            // Saving the timestamped URL lets the non-reload path below show the same fresh
            // picture without building a new one.
            session.setisProfilePicSaved(true);
            session.setProfilePic(pphotoUrl2);
            CommonPicasso.showImageWithPicasso(context, profile_pic, pphotoUrl2, 180, 180, CommonPicasso.user);
        } else {
            if (session.isProfilePicSaved()) //true
            {
                pphotoUrl2 = session.getProfilePic();

            } else {
                pphotoUrl2 = pphotoUrl;
            }
            Log.d("reload", reload);
            CommonPicasso.showImageWithPicasso(context, profile_pic, pphotoUrl2, 180, 180, CommonPicasso.user);

            // This path also loads the barcode, using the barcodePath left by the most recent
            // setViews call.
            barcodeimage.setVisibility(View.VISIBLE);
            CommonPicasso.showImageWithPicasso(context, barcodeimage, barcodePath, 100, 100,CommonPicasso.barcode);
        }
    }

    /**
     * startTutorialScreen
     */
    protected void startTutorialScreen() {
        // Shown once per TAG. The flag is cleared right after showing, so later launches skip the
        // spotlight on the edit fab.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {   // true
            String addTitle = this.getString(R.string.edit_title);
            String addSubTitle = this.getString(R.string.edit_profile);
            AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, this,
                    fab, addTitle, addSubTitle, FirstTimeSession.edit);
            // mark the tutorial as shown for this screen
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }

    /**
     * onBackPressed
     */
    @Override
    public void onBackPressed() {
        // If reload is not "yes", no result is set and the caller receives the default cancelled
        // result.
        if (reload.equals("yes")) {
            Intent intent = new Intent();
            intent.putExtra("dataSent", "yes");
            intent.putExtra("reload", reload);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * onOptionsItemSelected
     * @param item MenuItem
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Mirrors onBackPressed so the up arrow returns the same reload result before
                // finishing. The case has no break, so the method then returns super's value.
                if (reload.equals("yes")) {
                    Intent intent = new Intent();
                    intent.putExtra("dataSent", "yes");
                    intent.putExtra("reload", reload);
                    setResult(RESULT_OK, intent);
                }
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
