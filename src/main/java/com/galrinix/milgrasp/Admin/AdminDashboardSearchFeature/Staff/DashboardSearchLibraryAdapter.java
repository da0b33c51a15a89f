/*
 * RecyclerView adapter that shows library book rows from a list of MyBookModel, each with a status
 * badge, dates, cover image and action buttons. The constructor reads session values from
 * UserDataSQLite once and keeps them in fields, and both network calls send them. onBindViewHolder
 * fills each row and picks which date rows and buttons show from the row's status text. The
 * download callback leads to booksDownloadCount, and a confirmed delete leads to myBookDelete. A
 * successful delete sends the LibraryCommon.RefreshAll broadcast rather than changing the list
 * here. Both calls share the one ProgressDialog created in the constructor.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Admin.AdminLibraryM.MyBookTab.MyBookModel;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class DashboardSearchLibraryAdapter extends RecyclerView.Adapter<DashboardSearchLibraryAdapter.ViewHolder> {

    public OnMyBookListener onMyBookListener;
    Context context;
    List<MyBookModel> list;

    ProgressDialog progressDialog;

    /**
     * Session values filled in the constructor and reused for every request; they are not reread
     * later, so a session change only takes effect in a new adapter.
     */
    String academicyear = "", department, branch = "", username = "", usertype = "", barcode = "";
    /**
     * Status keys matched against the server status with equalsIgnoreCase, so "ISSUE" or "issue"
     * both match Issued; these are match keys, while the badge text is set separately in each
     * branch.
     */
    String Issued = "Issue";
    String Requested = "Requested";
    String Approved = "Approved";
    String Unavailable = "Unavailable";
    String Returned = "Return";
    String Downloaded = "download";
    String Rejected = "Rejected";

    public void setOnMyBookListener(OnMyBookListener onMyBookListener) {
        this.onMyBookListener = onMyBookListener;
    }

    /**
     * The list reference is kept as given, and getItemCount reads its size on each call, so a
     * caller that changes the list must notify the adapter. The same context inflates rows and
     * also shows dialogs and toasts and sends the refresh broadcast.
     */
    public DashboardSearchLibraryAdapter(Context context, List<MyBookModel> list) {
        this.context = context;
        this.list = list;
        progressDialog = new ProgressDialog(context);

        // Reads the session once here; the barcode read below belongs to the session, not to any
        // book, and is sent with both the download and delete requests.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        barcode = userDataSQLite.getBarcode();
        department = userDataSQLite.getDepartment();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout params, and leaves
        // attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_book_view, parent, false);
        return new ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Display fields fall back to "NA" when null, while dates, paths, link and status fall
        // back to "" because emptiness checks below decide visibility; a null status becomes ""
        // and so lands in the final else branch.
        final String bookname = CommonValidation.getNonNullStringCustom(list.get(position).getBookname(), "NA");
        String category = CommonValidation.getNonNullStringCustom(list.get(position).getCategory(), "NA");
        String author = CommonValidation.getNonNullStringCustom(list.get(position).getAuthors(), "NA");
        final String bookCode = CommonValidation.getNonNullStringCustom(list.get(position).getBookcode(), "NA");
        String requestedate = CommonValidation.getNonNullStringCustom(list.get(position).getRequestdate(), "");
        String issuedDate = CommonValidation.getNonNullStringCustom(list.get(position).getIssueddate(), "");
        String downloadDate = CommonValidation.getNonNullStringCustom(list.get(position).getDownloaddate(), "");
        String filepath = CommonValidation.getNonNullStringCustom(list.get(position).getFilepath(), "");
        String url_link = CommonValidation.getNonNullStringCustom(list.get(position).getUrlLink(), "");
        String status = CommonValidation.getNonNullStringCustom(list.get(position).getStatus(), "");
        String bookpic = CommonValidation.getNonNullStringCustom(list.get(position).getBookPic(), "");
        String returnDate = CommonValidation.getNonNullStringCustom(list.get(position).getReturndate(), "");


        holder.tv_book_name.setText(bookname);
        holder.tv_category.setText(category);
        holder.tv_author.setText(author);
        holder.tv_barcode.setText(bookCode);
        // Every date is formatted on every bind whether it will show or not; the status branch
        // below decides which of them stays visible.
        holder.tv_requested_date.setText(LibraryCommon.convertDDMMYYYY(requestedate));
        holder.tv_issue_date.setText(LibraryCommon.convertDDMMYYYY(issuedDate));
        holder.tv_download_date.setText(LibraryCommon.convertDDMMYYYY(downloadDate));
        holder.tv_return_date.setText(LibraryCommon.convertDDMMYYYY(returnDate));

        // Set Picasso Image
        CommonPicasso.showImageWithPicasso(context, holder.book_image, bookpic, 70, 70, CommonPicasso.book);


        // The badge is hidden only when the book code is the empty string; a null code has already
        // become "NA", so such a row still shows a badge.
        if (bookCode.isEmpty()) {
            holder.tv_book_status.setVisibility(View.GONE);
        } else {
            holder.tv_book_status.setVisibility(View.VISIBLE);
            // Each status branch sets all four date views, their layout containers and the delete
            // button, because held views are reused for other rows and any view left unset would
            // keep the previous row's state. For example, Issued shows only the issue date, and
            // Returned shows the issue and return dates.
            if (status.equalsIgnoreCase(Issued)) {
                holder.tv_book_status.setText("Issued");
                holder.tv_requested_date.setVisibility(View.GONE);
                // The date layout containers are not cached in ViewHolder, so they are looked up
                // on each bind.
                holder.itemView.findViewById(R.id.tv_requested_date_layout).setVisibility(View.GONE);
                holder.tv_issue_date.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_issue_date_layout).setVisibility(View.VISIBLE);
                holder.tv_download_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_download_date_layout).setVisibility(View.GONE);
                holder.tv_return_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_return_date_layout).setVisibility(View.GONE);
                holder.btnDeleteBook.setVisibility(View.GONE);
                holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_book_status.setBackgroundResource(R.color.green);
            } else if (status.equalsIgnoreCase(Requested)) {
                holder.tv_book_status.setText("Requested");
                holder.tv_requested_date.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_requested_date_layout).setVisibility(View.VISIBLE);
                holder.tv_issue_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_issue_date_layout).setVisibility(View.GONE);
                holder.tv_download_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_download_date_layout).setVisibility(View.GONE);
                holder.tv_return_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_return_date_layout).setVisibility(View.GONE);
                holder.btnDeleteBook.setVisibility(View.VISIBLE);
                holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_book_status.setBackgroundResource(R.color.blue_600);
            } else if (status.equalsIgnoreCase(Approved)) {
                holder.tv_book_status.setText("Approved");
                holder.tv_requested_date.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_requested_date_layout).setVisibility(View.VISIBLE);
                holder.tv_issue_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_issue_date_layout).setVisibility(View.GONE);
                holder.tv_download_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_download_date_layout).setVisibility(View.GONE);
                holder.tv_return_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_return_date_layout).setVisibility(View.GONE);
                holder.btnDeleteBook.setVisibility(View.GONE);
                holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_book_status.setBackgroundResource(R.color.greenLight1);
            } else if (status.equalsIgnoreCase(Returned)) {
                holder.tv_book_status.setText("Returned");
                holder.tv_requested_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_requested_date_layout).setVisibility(View.GONE);
                holder.tv_issue_date.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_issue_date_layout).setVisibility(View.VISIBLE);
                holder.tv_download_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_download_date_layout).setVisibility(View.GONE);
                holder.tv_return_date.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_return_date_layout).setVisibility(View.VISIBLE);
                holder.btnDeleteBook.setVisibility(View.GONE);
                holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_book_status.setBackgroundResource(R.color.android_text_color);
            } else if (status.equalsIgnoreCase(Downloaded)) {
                holder.tv_book_status.setText("Downloaded");
                holder.tv_requested_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_requested_date_layout).setVisibility(View.GONE);
                holder.tv_issue_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_issue_date_layout).setVisibility(View.GONE);
                holder.tv_download_date.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_download_date_layout).setVisibility(View.VISIBLE);
                holder.tv_return_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_return_date_layout).setVisibility(View.GONE);
                holder.btnDeleteBook.setVisibility(View.GONE);
                holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_book_status.setBackgroundResource(R.color.purple);
            } else {
                holder.tv_book_status.setText("Unavailable");
                holder.tv_requested_date.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_requested_date_layout).setVisibility(View.VISIBLE);
                holder.tv_issue_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_issue_date_layout).setVisibility(View.GONE);
                holder.tv_download_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_download_date_layout).setVisibility(View.GONE);
                holder.tv_return_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_return_date_layout).setVisibility(View.GONE);
                // Within that fallback, only Rejected rows allow deleting the request.
                if (status.equalsIgnoreCase(Rejected)) {
                    holder.btnDeleteBook.setVisibility(View.VISIBLE);
                } else {
                    holder.btnDeleteBook.setVisibility(View.GONE);
                }
                holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_book_status.setBackgroundResource(R.color.red);
            }
        }

        // With no file path both file buttons are hidden; otherwise LibraryCommon.setDownload
        // takes charge of the download button, view button and progress bar for this path.
        if (filepath.isEmpty()) {
            holder.btnDownload.setVisibility(View.GONE);
            holder.btnViewFile.setVisibility(View.GONE);
        } else {
            LibraryCommon.setDownload(filepath, holder.btnDownload, holder.btnViewFile, holder.progressBar, context, new LibraryCommon.DownloadStatus() {
                @Override
                public void onStatus() {
                    // The status callback from setDownload records a download on the server only
                    // when the device is online; offline it shows the connection dialog and sends
                    // nothing.
                    if (CommonInternetChecker.isOnline(context)) {
                        // The position is read from the holder at callback time, since the bound
                        // position parameter may be out of date by then; bookCode identifies the
                        // book and barcode is the session field.
                        booksDownloadCount(bookname, bookCode, barcode, holder.getAbsoluteAdapterPosition());
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
            });
        }

        // The link listener is attached only when a link exists; when it is empty the view is
        // hidden, so a listener left over from an earlier row cannot be clicked.
        if (url_link.isEmpty()) {
            holder.viewBookLink.setVisibility(View.GONE);
        } else {
            holder.viewBookLink.setVisibility(View.VISIBLE);
            holder.viewBookLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LibraryCommon.linkRedirect(url_link, context);
                }
            });
        }

        // The listener is attached on every bind, but the button is visible only for Requested and
        // Rejected rows. The online check comes before the confirmation dialog, and the request is
        // sent only from the dialog's response callback.
        holder.btnDeleteBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    LibraryCommon.showConfirmationDialog(context, "Library",
                            "Are you sure you want to delete book request ?", new LibraryCommon.AlertDialogRes() {
                                @Override
                                public void response() {
                                    myBookDelete(bookCode, barcode, holder.getAbsoluteAdapterPosition());
                                }
                            });
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once per inflated row so that binding avoids repeated lookups;
     * the date layout containers are looked up in onBindViewHolder instead.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_book_name, tv_category, tv_author, tv_barcode, tv_requested_date, tv_issue_date, tv_download_date;
        ImageView btnDownload, btnViewFile, viewBookLink, btnDeleteBook;
        TextView tv_book_status;
        ImageView book_image;
        TextView tv_return_date;
        ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
            tv_requested_date = itemView.findViewById(R.id.tv_requested_date);
            tv_issue_date = itemView.findViewById(R.id.tv_issue_date);
            tv_download_date = itemView.findViewById(R.id.tv_download_date);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            btnViewFile = itemView.findViewById(R.id.btnViewFile);
            viewBookLink = itemView.findViewById(R.id.viewBookLink);
            btnDeleteBook = itemView.findViewById(R.id.btnDeleteBook);
            tv_book_status = itemView.findViewById(R.id.tv_book_status);
            book_image = itemView.findViewById(R.id.book_image);
            tv_return_date = itemView.findViewById(R.id.tv_return_date);
            progressBar = itemView.findViewById(R.id.progressBar);

        }
    }

    interface OnMyBookListener {
        void onClick();
    }

    /**
     * Shows the shared progress dialog, builds a Retrofit client whose base URL is library_api
     * plus "mybooksdownload/", and sends the book and session fields through submitRequest. The
     * call runs asynchronously, and its callbacks dismiss the dialog.
     */
    private void booksDownloadCount(String bookName, String bookCode, String barcode, int position) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "mybooksdownload/";

        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface apiService = retrofit.create(LibraryApiInterface.class);
        Call<ResponseBody> call = apiService.submitRequest(AppConfig.requestfrom, branch, academicyear, bookName, bookCode, barcode, username, usertype, AppConfig.Android, department);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                // Dismissed before the body is read, so the dialog closes even if reading the body
                // throws.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // The body is compared with quoted literals such as "\"Done\"", because
                        // the server returns a JSON string with its quotes included; string()
                        // reads the whole body.
                        String res = response.body().string();
                        // Both known replies are only logged; any other body from a successful
                        // response is ignored without telling the user.
                        if (res.equalsIgnoreCase("\"Done\"")) {
                            Log.e("MyBookAdapter", "Book count insert successfully.");
                        } else if (res.equalsIgnoreCase("\"Alredy\"")) {
                            Log.e("MyBookAdapter", "Already Book count inserted.");
                        }
                    } else {
                        // A non-2xx response shows the generic error toast; exceptions while
                        // reading the body are only printed.
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {                     //when time out.
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Same request pattern as booksDownloadCount, but against "mybooksdelete/" with deleteMyBook,
     * which sends no book name, username or user type.
     */
    private void myBookDelete(String bookCode, String barcode, int position) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "mybooksdelete/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface apiService = retrofit.create(LibraryApiInterface.class);
        Call<ResponseBody> call = apiService.deleteMyBook(AppConfig.requestfrom, branch, academicyear, bookCode, barcode, AppConfig.Android, department);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        String resString = response.body().string();
                        // Only an exact "\"Done\"" reply, ignoring case, counts as success; any
                        // other successful body gives no feedback and triggers no refresh.
                        if (resString.equalsIgnoreCase("\"Done\"")) {
                            CommonToast.showToast(context, "Book remove successfully.");
                            // The local list is left unchanged; the row disappears only if a
                            // receiver listening for RefreshAll reloads the data.
                            sendRefreshBroadcast();
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {                     //when time out.
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends a broadcast carrying only the LibraryCommon.RefreshAll action, with no extras, so
     * receivers get no details of which book changed.
     */
    private void sendRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction(LibraryCommon.RefreshAll);
        context.sendBroadcast(intent);
    }
}
