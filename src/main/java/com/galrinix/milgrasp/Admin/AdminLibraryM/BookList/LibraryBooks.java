/*
 * Lists the catalogue and searches it. onCreate reads branch and year from the stored session,
 * attaches one adapter to the shared bookList, and wires a SearchView so that submitting a query
 * or clearing the box calls getBooks. It then calls getBooks once with an empty key for the first
 * load. getBooks posts to getallbooks/ and, on the main thread, refills bookList in place and
 * notifies the adapter, so the adapter is never rebuilt.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.BookList;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryJSONRes;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The library's catalogue, opened from the library dashboard's book tile: every title with its copies on the
 * shelf and in all, searched by name or code (library_api getallbooks/).
 */
public class LibraryBooks extends AppCompatActivity {

    private Context context;
    /**
     * Final and shared with the adapter, so it must be changed in place (clear, addAll) and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private final List<LibraryAllBookModel> bookList = new ArrayList<>();
    private LibraryBooksAdapter adapter;
    private RecyclerView recyclerView;
    private View noDataFound;
    /**
     * Read once in onCreate, so a session change is not picked up until the screen is recreated.
     */
    private String branch, academicyear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_books);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Books");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();

        recyclerView = findViewById(R.id.rv_book_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LibraryBooksAdapter(context, bookList);
        recyclerView.setAdapter(adapter);
        noDataFound = findViewById(R.id.nodatafoundview);
        SearchView searchView = findViewById(R.id.searchViewBookSearch);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getBooks(query);
                // clearFocus drops focus from the box after a submit. Returning false leaves the
                // default submit handling to the SearchView.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not search; only an emptied box reloads the full list. For
                // example, deleting the last letter of "m" triggers getBooks("").
                if (newText.isEmpty()) {
                    getBooks("");
                }
                return false;
            }
        });
        // Runs after the listener is wired and shows the whole catalogue until a query is
        // submitted.
        getBooks("");
    }

    private void getBooks(String searchKey) {
        // Offline, only the dialog appears; the list and the empty view stay as they were.
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showConnectionErrorDialog(context);
            return;
        }
        // A client with the custom timeout is built on every call. The five trailing empty strings
        // fill the remaining parameters of getAllBooks.
        LibraryApiInterface api = CommonNetworking.getRetroClientCustomTimeout(context, AppConfig.library_api + "getallbooks/", false)
                .create(LibraryApiInterface.class);
        api.getAllBooks(academicyear, AppConfig.requestfrom, branch, searchKey, "", "", "", "", "")
                .enqueue(new Callback<LibraryJSONRes.AllBook>() {
                    @Override
                    public void onResponse(Call<LibraryJSONRes.AllBook> call, Response<LibraryJSONRes.AllBook> response) {
                        // The list is cleared before the reply is checked, so a failed or empty
                        // reply empties it instead of keeping the previous search's rows.
                        bookList.clear();
                        if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                            bookList.addAll(response.body().getResult());
                        } else if (!response.isSuccessful()) {
                            CommonToast.somethingWentWrong(context);
                        }
                        // The adapter is notified after every reply, because the list contents
                        // have been replaced wholesale.
                        adapter.notifyDataSetChanged();
                        noDataFound.setVisibility(bookList.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(bookList.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<LibraryJSONRes.AllBook> call, Throwable t) {
                        // bookList is not cleared here, so the old rows stay in the adapter even
                        // though the list is hidden.
                        CommonToast.somethingWentWrong(context);
                        noDataFound.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
