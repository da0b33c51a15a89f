/*
 * Shows the books due in a vertical list. onCreate builds the toolbar and a linear RecyclerView;
 * then, only when the device is online, loadDueBooks posts the session's year and branch to
 * TotalDueData/. On the main thread the returned rows go to an AdminLibraryIssueDueAdapter in
 * "vertical" mode. The list and the no-data view are toggled as a pair, so exactly one of them
 * shows after every reply or failure. Offline, only the connection dialog appears and both views
 * keep their layout visibility.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every book issued and due, opened from the library dashboard's "view all" of the books due
 * (MobileCommon/TotalDueData/), in the issue-due list's vertical rows.
 */
public class AdminLibraryBookIssueDueVerticalTableActivity extends AppCompatActivity {

    private Context context;
    private RecyclerView recyclerView;
    private View noDataFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_books_due);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Books Due");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        noDataFound = findViewById(R.id.nodatafoundview);
        // When the device is offline no request is queued, and nothing here retries it later.
        if (CommonInternetChecker.isOnline(context)) {
            loadDueBooks();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    private void loadDueBooks() {
        // Year and branch are read from the stored session each time this runs.
        UserDataSQLite user = new UserDataSQLite(context);
        CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "TotalDueData/", false)
                .create(AdminLibraryApiInterface.class)
                .getDueData(AppConfig.requestfrom, user.getAcademicyear(), user.getBranch())
                .enqueue(new Callback<AdminLibraryBooksIssueDueResponse>() {
                    @Override
                    public void onResponse(Call<AdminLibraryBooksIssueDueResponse> call, Response<AdminLibraryBooksIssueDueResponse> response) {
                        // any is true only for a successful HTTP reply whose body has error not
                        // TRUE (a null error counts as no error) and a non-empty result. For
                        // example, a 200 with error false and zero rows gives false.
                        boolean any = response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())
                                && response.body().getResult() != null && !response.body().getResult().isEmpty();
                        if (any) {
                            recyclerView.setAdapter(new AdminLibraryIssueDueAdapter(context, response.body().getResult(), "vertical"));
                        } else if (!response.isSuccessful()) {
                            CommonToast.somethingWentWrong(context);
                        }
                        // When any is false no adapter is set, so an earlier one, if present,
                        // stays attached but hidden.
                        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
                        noDataFound.setVisibility(any ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<AdminLibraryBooksIssueDueResponse> call, Throwable t) {
                        // A network or parse failure gets the same empty state as an error reply,
                        // plus a toast.
                        CommonToast.somethingWentWrong(context);
                        recyclerView.setVisibility(View.GONE);
                        noDataFound.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. Every item is still passed to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
