/*
 * Inherits the whole notice screen from AdminNotice and adds editNotice, which posts an edited
 * notice through its own Retrofit client. The edit screen calls editNotice on a separate instance
 * that is never shown, so the method uses the application instance from RealmApplicationClass for
 * the subdomain and for its toasts instead of this activity. The result is only logged, plus a
 * toast on failure; nothing is refreshed here.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import android.util.Log;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminNotice.AdminNotice;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The super-admin's notice list (drawer item 202 of the super-admin homes): the school's notices as
 * staff see them, with each notice's detail, edit and delete and a new notice, as the user's
 * "Notice" permission allows. Also sends a notice's edit (SuperAdminApi/update_notice) for the edit
 * screen, which calls it on an instance of its own.
 */
public class SuperAdminNotice extends AdminNotice {

    /**
     * The arguments are passed on in the interface's order (branch, academic year, board, medium,
     * class, title, description, name, usertype, id, username), which differs from this method's
     * order. Callers must therefore follow this method's signature, not the interface's.
     */
    public void editNotice(String description, String title, String board, String medium, String classs, String name,
                           String branch, String usertype, String academicyear, String id, String username) {
        new Retrofit.Builder()
                .baseUrl(CommonSubdomain.getSubdomain(RealmApplicationClass.getInstance()) + AppConfig.SuperAdmin_API_URL_DEMO)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(SuperAdminNoticeApiInterface.class)
                .editNotice(branch, academicyear, board, medium, classs, title, description, name, usertype, id, username)
                .enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
                    @Override
                    public void onResponse(Call<SuperAdminNoticeJSONResponse> call, Response<SuperAdminNoticeJSONResponse> response) {
                        // Logs the status code of every reply.
                        Log.d("notice", "update_notice: " + response.code());
                        // Only a non-2xx status is reported; a 2xx reply counts as done, and its
                        // body is never read.
                        if (!response.isSuccessful()) {
                            Toast.makeText(RealmApplicationClass.getInstance(), "Notice could not be updated", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperAdminNoticeJSONResponse> call, Throwable t) {
                        Log.d("notice", "update_notice failed: " + t.getMessage());
                        Toast.makeText(RealmApplicationClass.getInstance(), "Notice could not be updated", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
