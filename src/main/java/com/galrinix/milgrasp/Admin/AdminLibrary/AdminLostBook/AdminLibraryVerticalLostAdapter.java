/*
 * Lists issued-book entries that carry fines, one card per entry showing the book picture,
 * borrower name, fine per day, contact number, book name and issuer type. Tapping a card fetches
 * that entry's fine receipt from the library REST endpoint by its id and, on success, opens a
 * receipt popup. Branch, user type, username, barcode and academic year come from the local
 * session store at construction and are read again before each request. The last receipt fetched
 * is kept in a static field shared by every instance.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBookFineInDeatilsDataModel;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineJSONResponse;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminLibraryVerticalLostAdapter extends RecyclerView.Adapter<AdminLibraryVerticalLostAdapter.ViewHolder> {

    private List<AdminLibraryBooksIssueDueData> adminLibraryBooksIssueDataList;
    Context context;
    String burl, branch, usertype, username, barcode, academicyear;
    RandomColors randomColors;
    String barcodesearch;
    ProgressBar progressBar;
    /**
     * Static, so a receipt fetched by any instance replaces it; it is written only after a
     * successful reply with no error flag.
     */
    private static AdminLibraryBookFineInDeatilsDataModel duedata;

    /**
     * Session values are read here so the adapter holds them from its first bind, before any click
     * refreshes them.
     */
    public AdminLibraryVerticalLostAdapter(Context context, List<AdminLibraryBooksIssueDueData> adminLibraryBooksFineDataList) {
        this.adminLibraryBooksIssueDataList = adminLibraryBooksFineDataList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        randomColors = new RandomColors();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();

    }

    @Override
    public AdminLibraryVerticalLostAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        progressBar = new ProgressBar(context);
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.a_book_single_vertical_fine_recycler, viewGroup, false);
        return new AdminLibraryVerticalLostAdapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final AdminLibraryVerticalLostAdapter.ViewHolder viewHolder, final int position) {

        String img_url = adminLibraryBooksIssueDataList.get(position).getPic();
        String uesrname = adminLibraryBooksIssueDataList.get(position).getName();
        String status = adminLibraryBooksIssueDataList.get(position).getIssuertype();
        String bookname = adminLibraryBooksIssueDataList.get(position).getBookname();
        adminLibraryBooksIssueDataList.get(position).getOverdue();
        String fineamtperdat = adminLibraryBooksIssueDataList.get(position).getFineamountperday();
        String id = adminLibraryBooksIssueDataList.get(position).getId();
        String contact = adminLibraryBooksIssueDataList.get(position).getContact();

        // Values that CommonValidation.isNull flags fall back before display: names, issuer type,
        // book name and contact become "N/A", and fine per day becomes "0", which prints as
        // "0/Day".
        uesrname = CommonValidation.isNull(uesrname) ? "N/A" : uesrname;
        status = CommonValidation.isNull(status) ? "N/A" : status;
        bookname = CommonValidation.isNull(bookname) ? "N/A" : bookname;
        fineamtperdat = CommonValidation.isNull(fineamtperdat) ? "0" : fineamtperdat;
        contact = CommonValidation.isNull(contact) ? "N/A" : contact;


        // The picture uses the book image kind at 80 by 80, and img_url gets no fallback before
        // this call.
        CommonPicasso.showImageWithPicasso(context, viewHolder.thumbnail, img_url, 80, 80, CommonPicasso.book);
        viewHolder.tv_uesrname.setText(uesrname);
        // A per-day fine of "5" displays as "5/Day".
        viewHolder.tv_overdueamt.setText(fineamtperdat + "/Day");
        viewHolder.contact_no.setText(contact);
        viewHolder.tv_bookname.setText(bookname);
        viewHolder.status.setText(status);

        // A new listener is set on every bind and captures this row's id, so a recycled card
        // requests the receipt for the item it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TogetdataInDeatils(id);
            }
        });


    }

    /**
     * Re-reads the session values first so the request carries the current branch and academic
     * year, then sends an asynchronous GET for the receipt. Retrofit on Android runs the callbacks
     * on the main thread, which the dialog and toast calls depend on.
     */
    private void TogetdataInDeatils(String id) {

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();


        // The id becomes a path segment followed by a slash: id "57" gives rest_api_Library +
        // "getlibraryfinereceiptdata/57/".
        String url = AppConfig.rest_api_Library + "getlibraryfinereceiptdata/"+id+"/";
        CommonNetworking.getRetroClient(context, url, false)
                .create(AdminLibraryApiInterface.class)
                .getBookFineReceipt(AppConfig.requestfrom,branch,academicyear)
                .enqueue(new Callback<AdminLibraryBooksFineJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminLibraryBooksFineJSONResponse> call, Response<AdminLibraryBooksFineJSONResponse> response) {
                        // This branch needs a 2xx status, and then the body and its error flag
                        // must be non-null, because unboxing a null flag throws.
                        if (response.isSuccessful()) {

                            // A reply flagged as an error is only logged, and the user sees no
                            // message.
                            if (response.body().getError()) {
                                Log.d("error", "reees");

                            } else {
                                // The receipt is stored in the static field before the popup is
                                // built from it.
                                duedata = response.body().getResponse();
                                CommonDialogs.ShowBookFineReceiptPopUp(context, duedata);
                            }
                        } else {
                            // A non-2xx response shows the shared generic failure toast.
                            CommonToast.somethingWentWrong(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminLibraryBooksFineJSONResponse> call, Throwable t) {
                        // A null message is logged as "null". Failures other than a timeout
                        // show nothing to the user.
                        Log.d("Error", String.valueOf(t.getMessage()));
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });


    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, which is held by reference rather than copied.
        return adminLibraryBooksIssueDataList.size();
    }

    /**
     * Looks up the card, the click area and the text views; the click handler is attached to the
     * whole item view, not to rl_click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView tv_uesrname, tv_overdueamt, tv_bookname, contact_no;
        protected ImageView thumbnail;
        TextView tv_rating, status;
        CardView cardview;
        RelativeLayout rl_click;

        public ViewHolder(View view) {
            super(view);

            cardview = view.findViewById(R.id.card_view);
            thumbnail = view.findViewById(R.id.userpic);
            tv_uesrname = view.findViewById(R.id.tv_uesrname);
            tv_overdueamt = view.findViewById(R.id.tv_overdueamt);
            rl_click = view.findViewById(R.id.rl_click);
            contact_no = view.findViewById(R.id.contact_no);
            status = view.findViewById(R.id.status);
            tv_bookname = view.findViewById(R.id.tv_bookname);

        }
    }
}
