/*
 * On launch, checks whether the signed-in parent's children are already stored. If not, saveChild
 * fetches them through Retrofit, writes one preferences file per child plus a selection file, sets
 * the saved flag and then calls showChild. If they are stored, showChild runs at once: it reads
 * the selected index for the toolbar subtitle, builds the parent drawer and places the dashboard
 * fragment. The same savedInstanceState is carried through the asynchronous fetch, so the drawer
 * and the fragment check still receive it.
 */
package com.galrinix.milgrasp.Parent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminAppUsers.CurrentDeviceInfo;
import com.galrinix.milgrasp.Admin.AdminWidget.WidgetHandleActivity;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LogoutFinal;
import com.galrinix.milgrasp.Parent.ParentChild.ParentChildApiInterface;
import com.galrinix.milgrasp.Parent.ParentChild.ParentChildData;
import com.galrinix.milgrasp.Parent.ParentChild.ParentChildJSONResponse;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentDashboard.StudentDashboardNewFragment;
import com.galrinix.milgrasp.sessionsqlite.ParentChildPrefs;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home of a parent after login: fetches the parent's children once (each into "childdata" +
 * index, the count and selection into "childdataselection"), then shows the parent drawer, whose
 * header switches between the children.
 */
public class ParentActivity extends AppCompatActivity {

    /**
     * Set to the newest instance in onCreate before the login check, so it points at this activity
     * even when the activity is about to log out.
     */
    public static Activity parentActivity;
    Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);
        parentActivity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // With no session, the user is logged out and the method returns before any child data is
        // read or fetched.
        if (!new SessionManager(this).isLoggedIn()) {
            new LogoutFinal(this).logout();
            return;
        }
        // The saved flag is set only after a successful fetch has written all child preferences.
        // So when it is true, the "childdata" files and the selection counts exist.
        if (new ParentChildPrefs(this).isChildSaved()) {
            showChild(savedInstanceState);
        } else {
            saveChild(savedInstanceState);
        }
    }

    private void showChild(Bundle savedInstanceState) {
        // The selected index picks which "childdata" file SessionParentChild reads. For example,
        // index 1 puts the second child's name in the subtitle.
        int selected = new SessionParentChild(this).getSelectedChild();
        toolbar.setSubtitle(new SessionParentChild(this, selected).getChildname());
        new CommonDrawerParent(this, savedInstanceState).setupDrawer();
        // The widget feature check and the app version and device info update are handed to
        // CommonDrawerOffline.whenSaved instead of being run directly here.
        CommonDrawerOffline.whenSaved(this, () -> {
            new WidgetHandleActivity().check_feature(this);
            new CurrentDeviceInfo(this).checkAppVersionAndUpdateDeviceInfo();
        });
        // the selected child's dashboard (the student dashboard reads a parent's selected child)
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.dashboard_container, new StudentDashboardNewFragment()).commit();
        }
    }

    public void saveChild(final Bundle savedInstanceState) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving child's Information.. Wait for a while...");
        progressDialog.show();
        // The client's base URL is the common REST path plus getchildfordrawer/, and the
        // interface's "./" posts to that URL.
        ParentChildApiInterface api = CommonNetworking.getRetroClient(this, AppConfig.rest_api_common + "getchildfordrawer/", false)
                .create(ParentChildApiInterface.class);
        // requestfrom comes from AppConfig. The branch, academic year, username and barcode come
        // from the stored user data.
        api.getJSON(AppConfig.requestfrom, userDataSQLite.getBranch(), userDataSQLite.getAcademicyear(),
                userDataSQLite.getUsername(), userDataSQLite.getBarcode()).enqueue(new Callback<ParentChildJSONResponse>() {
            @Override
            public void onResponse(Call<ParentChildJSONResponse> call, Response<ParentChildJSONResponse> response) {
                progressDialog.dismiss();
                ParentChildJSONResponse body = response.body();
                // Boolean.TRUE.equals treats a missing error flag as no error. A null body, an
                // error of true or a missing child list all stop here without setting the saved
                // flag, so the next launch fetches again.
                if (body == null || Boolean.TRUE.equals(body.getError()) || body.getChildList() == null) {
                    CommonToast.somethingWentWrong(ParentActivity.this);
                    return;
                }
                List<ParentChildData> data = body.getChildList();
                // Example: two children write "childdata0" and "childdata1", and the selection
                // file then holds totalchild 2 and selectedchild 0.
                for (int i = 0; i < data.size(); i++) {
                    ParentChildData child = data.get(i);
                    // commit writes synchronously, so showChild and SessionParentChild can read
                    // the new values straight after this loop.
                    getSharedPreferences("childdata" + i, MODE_PRIVATE).edit()
                            .putString("parentusername", child.getParentusername())
                            .putString("childbarcode", child.getChildbarcode())
                            .putString("childname", child.getChildname())
                            .putString("childboard", child.getChildboard())
                            .putString("childclass", child.getClass_())
                            .putString("verified", child.getVerified())
                            .putString("selected", child.getSelected())
                            .putString("childpic", child.getSPic())
                            .putString("childid", child.getChildid())
                            .putString("studentid", child.getStudentid())
                            .putString("childbranch", child.getBranch())
                            .commit();
                }
                SharedPreferences.Editor editor = getSharedPreferences("childdataselection", MODE_PRIVATE).edit();
                // A fresh fetch always selects the first child. The server's per-child "selected"
                // values are stored, but they don't set this index.
                editor.putInt("selectedchild", 0);
                editor.putInt("totalchild", data.size());
                editor.commit();
                // The flag is set only after all data is written. An empty child list still sets
                // it, with totalchild 0.
                new ParentChildPrefs(ParentActivity.this).setChildSaved(true);
                showChild(savedInstanceState);
            }

            @Override
            public void onFailure(Call<ParentChildJSONResponse> call, Throwable t) {
                // A failure leaves the saved flag false, so the fetch runs again on the next
                // onCreate.
                Log.d("Error", "" + t.getMessage());
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(ParentActivity.this);
            }
        });
    }
}
