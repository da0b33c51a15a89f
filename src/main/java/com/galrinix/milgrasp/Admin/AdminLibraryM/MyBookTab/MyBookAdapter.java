/*
 * Binds a list of MyBookModel records into RecyclerView rows that show each book's details and a
 * colored status badge. The badge's status decides which date rows and which buttons appear. The
 * constructor reads branch, academic year, user name, user type, barcode and department from
 * UserDataSQLite once, and both server calls send those values. Downloading a file runs
 * LibraryCommon.setDownload, whose callback posts a download count through booksDownloadCount.
 * Deleting, after a confirmation dialog, posts through myBookDelete and on success broadcasts
 * LibraryCommon.RefreshAll instead of editing the list itself. Both calls share one
 * ProgressDialog, shown before each request and dismissed in both callbacks.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.MyBookTab;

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
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyBookAdapter extends RecyclerView.Adapter<MyBookAdapter.ViewHolder> {

    /**
     * Session values are copied here in the constructor, so an adapter already built does not see
     * a later change to the session.
     */
    String academicyear = "",branch = "",username = "",usertype = "",barcode = "",department;
    /**
     * Status words are compared case-insensitively in onBindViewHolder. Issued, Returned and
     * Downloaded hold the server's words "Issue", "Return" and "download", not the badge text that
     * is shown. A status of "ISSUE" therefore matches Issued.
     */
    String Issued = "Issue",Requested = "Requested",Approved = "Approved",Unavailable = "Unavailable",Returned = "Return",Downloaded = "download",Rejected = "Rejected";

    /**
     * One dialog is shared by both network calls. Each call shows it before enqueuing and
     * dismisses it in onResponse and in onFailure.
     */
    ProgressDialog progressDialog;

    Context context;
    /**
     * Held by reference. getItemCount and onBindViewHolder read it directly, so whoever changes it
     * must also make the matching RecyclerView notify call.
     */
    List<MyBookModel> list;

    public OnMyBookListener onMyBookListener;

    /**
     * The same context inflates rows, builds the shared dialog, shows toasts and dialogs, and
     * sends the refresh broadcast.
     */
    public MyBookAdapter(Context context, List<MyBookModel> list) {
        this.context = context;
        this.list = list;

        progressDialog = new ProgressDialog(context);

        UserDataSQLite session = new UserDataSQLite(context);
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        username = session.getUsername();
        usertype = session.getUsertype();
        barcode = session.getBarcode();
        department = session.getDepartment();
    }

    public void setOnMyBookListener(OnMyBookListener onMyBookListener) {
        this.onMyBookListener = onMyBookListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_my_book_view,parent,false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

         // Book name, category, authors and code fall back to "NA". Dates, file path, link, status
         // and picture fall back to an empty string, which the isEmpty checks below read as
         // absent.
         final String
                bookName = CommonValidation.getNonNullStringCustom(list.get(position).getBookname(),"NA"),
                category = CommonValidation.getNonNullStringCustom(list.get(position).getCategory(),"NA"),
                authors = CommonValidation.getNonNullStringCustom(list.get(position).getAuthors(),"NA"),
                bookcode = CommonValidation.getNonNullStringCustom(list.get(position).getBookcode(),"NA"),
                requestDate = CommonValidation.getNonNullStringCustom(list.get(position).getRequestdate(),""),
                issuedDate = CommonValidation.getNonNullStringCustom(list.get(position).getIssueddate(),""),
                downloadDate = CommonValidation.getNonNullStringCustom(list.get(position).getDownloaddate(),""),
                filePath = CommonValidation.getNonNullStringCustom(list.get(position).getFilepath(),""),
                url_link = CommonValidation.getNonNullStringCustom(list.get(position).getUrlLink(),""),
                status = CommonValidation.getNonNullStringCustom(list.get(position).getStatus(),""),
                bookPic = CommonValidation.getNonNullStringCustom(list.get(position).getBookPic(),""),
                returnDate = CommonValidation.getNonNullStringCustom(list.get(position).getReturndate(),"");

        holder.tv_book_name.setText(bookName);
        holder.tv_category.setText(category);
        holder.tv_author.setText(authors);
        holder.tv_barcode.setText(bookcode);
        // Every date is converted and set even when its row is hidden later. The visibility choice
        // per status comes afterwards, so the text is already in place whichever rows end up
        // shown.
        holder.tv_requested_date.setText(LibraryCommon.convertDDMMYYYY(requestDate));
        holder.tv_issue_date.setText(LibraryCommon.convertDDMMYYYY(issuedDate));
        holder.tv_download_date.setText(LibraryCommon.convertDDMMYYYY(downloadDate));
        holder.tv_return_date.setText(LibraryCommon.convertDDMMYYYY(returnDate));
        // Loads the cover picture into the row's image at a 70 by 70 size.
        CommonPicasso.showImageWithPicasso(context,holder.book_image,bookPic,70,70, CommonPicasso.book);

        // With no book code, the badge is hidden and all status branches are skipped. The date
        // rows and the delete button then keep the visibility this holder was last given.
        if (bookcode.isEmpty()){
            holder.tv_book_status.setVisibility(View.GONE);
        }else {
            holder.tv_book_status.setVisibility(View.VISIBLE);
            // Each branch sets all four date rows, their label layouts and the delete button,
            // because rows are recycled and a view hidden for one status must be shown again for
            // another. Example: status "ISSUE" lands here, and only the issue date shows, under a
            // green badge.
            if (status.equalsIgnoreCase(Issued)){
                holder.tv_book_status.setText("Issued");
                holder.tv_requested_date.setVisibility(View.GONE);
                // The label layout around each date is looked up by id on every bind, rather than
                // being held in the ViewHolder.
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
            }else if (status.equalsIgnoreCase(Requested)){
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
            }else if (status.equalsIgnoreCase(Approved)){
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
            }else if (status.equalsIgnoreCase(Returned)){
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
            }else if (status.equalsIgnoreCase(Downloaded)){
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
            }else {
                holder.tv_book_status.setText("Unavailable");
                holder.tv_requested_date.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_requested_date_layout).setVisibility(View.VISIBLE);
                holder.tv_issue_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_issue_date_layout).setVisibility(View.GONE);
                holder.tv_download_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_download_date_layout).setVisibility(View.GONE);
                holder.tv_return_date.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_return_date_layout).setVisibility(View.GONE);
                if (status.equalsIgnoreCase(Rejected)){
                    holder.btnDeleteBook.setVisibility(View.VISIBLE);
                }else {
                    holder.btnDeleteBook.setVisibility(View.GONE);
                }
                holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_book_status.setBackgroundResource(R.color.red);
            }
        }

        // Without a file path, both file buttons are hidden. Otherwise LibraryCommon.setDownload
        // wires them, and its onStatus callback posts the download count.
        if (filePath.isEmpty()){
            holder.btnDownload.setVisibility(View.GONE);
            holder.btnViewFile.setVisibility(View.GONE);
        }else {
            LibraryCommon.setDownload(filePath, holder.btnDownload,holder.btnViewFile,holder.progressBar, context, new LibraryCommon.DownloadStatus() {
                @Override
                public void onStatus() {
                    // Connectivity is checked when the callback fires, not at bind time. When
                    // offline, only the connection dialog appears and nothing is sent.
                    if (CommonInternetChecker.isOnline(context)) {
                        // barcode here is the session field, not the book's own code, which
                        // travels separately as bookcode.
                        booksDownloadCount(bookName, bookcode, barcode,holder.getAbsoluteAdapterPosition());
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
            });
        }

        // The link button's listener is set again on every bind, because a recycled row may still
        // hold another book's link.
        if (url_link.isEmpty()){
            holder.viewBookLink.setVisibility(View.GONE);
        }else {
            holder.viewBookLink.setVisibility(View.VISIBLE);
            holder.viewBookLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LibraryCommon.linkRedirect(url_link,context);
                }
            });
        }

        // The listener is attached whatever the status. The status branches above make the button
        // visible only for Requested and Rejected.
        holder.btnDeleteBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the confirmation dialog, so a user who is offline
                // is never asked to confirm.
                if (CommonInternetChecker.isOnline(context)){
                    LibraryCommon.showConfirmationDialog(context, "Library", "Are you sure you want to delete book request ?", new LibraryCommon.AlertDialogRes() {
                        @Override
                        public void response() {
                            // The deletion runs only from the dialog's confirm callback, and the
                            // position is read at that moment, not at bind time.
                            myBookDelete(bookcode,barcode,holder.getAbsoluteAdapterPosition());
                        }
                    });
                }else {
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
     * Looks up the row's views once per inflated layout, so that onBindViewHolder does not search
     * for them on each bind. The date label layouts are the exception.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_book_name,tv_category,tv_author,tv_barcode,tv_requested_date,tv_issue_date,tv_download_date,tv_book_status,tv_return_date;
        ImageView btnDownload,btnViewFile,viewBookLink,btnDeleteBook,book_image;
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

    /**
     * Callback type taken by setOnMyBookListener. Its single method has no arguments.
     */
    interface OnMyBookListener {
        void onClick();
    }

    /**
     * Posts one download record for the book, together with the session's branch, year, user, type
     * and department. The reply is compared as raw body text, so success is the word Done in
     * double quotes, and "Alredy" in quotes only logs. Any other successful body does nothing
     * visible, while HTTP errors and network failures show a toast.
     */
    private void booksDownloadCount(String bookname, String bookcode, String barcode,int adapterPosition) {

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        // The endpoint path is appended to AppConfig.library_api and passed to
        // getRetroClientCustomTimeout as the base URL.
        String url = AppConfig.library_api+"mybooksdownload/";

        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context,url,false);

        LibraryApiInterface libraryApiInterface = retrofit.create(LibraryApiInterface.class);

        Call<ResponseBody> call = libraryApiInterface.submitRequest(
                AppConfig.requestfrom,
                branch,
                academicyear,
                bookname,
                bookcode,
                barcode,
                username,
                usertype,
                AppConfig.Android,
                department
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed first, so it closes whatever the outcome, including an
                // exception thrown below.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // OkHttp's string() reads the body once and throws on a read failure,
                        // which the catch below only prints.
                        String res = response.body().string();
                        if (res.equalsIgnoreCase("\"Done\"")) {
                            Log.e("MyBookAdapter", "Book count insert successfully.");
                        } else if (res.equalsIgnoreCase("\"Alredy\"")) {
                            Log.e("MyBookAdapter", "Already Book count inserted.");
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",""+t.getMessage());
                CommonToast.somethingWentWrong(context);
                // A timeout gets both the generic toast and an extra slow-connection message.
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Deletes the request for this bookcode and session barcode. On a quoted Done reply it toasts
     * and broadcasts a refresh rather than removing the row from list, so the shown list changes
     * only when a receiver reloads it.
     */
    private void myBookDelete(String bookcode, String barcode,int adapterPosition) {

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String url = AppConfig.library_api+"mybooksdelete/";

        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context,url,false);

        LibraryApiInterface libraryApiInterface = retrofit.create(LibraryApiInterface.class);

        Call<ResponseBody> call = libraryApiInterface.deleteMyBook(
                AppConfig.requestfrom,
                branch,
                academicyear,
                bookcode,
                barcode,
                AppConfig.Android,
                department
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        if (res.equalsIgnoreCase("\"Done\"")) {
                            CommonToast.showToast(context,"Book remove successfully.");
                            // Only a quoted Done, in any case, triggers the refresh. Any other
                            // body on HTTP success shows nothing.
                            sendRefreshBroadcast();
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",""+t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    // Tells the library screens to reload their lists
    private void sendRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction(LibraryCommon.RefreshAll);
        // The intent carries no extras, so only the action string LibraryCommon.RefreshAll tells
        // receivers what happened.
        context.sendBroadcast(intent);
    }
}
