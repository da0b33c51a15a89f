/*
 * Lists library books in a RecyclerView and sends book requests and download counts to the library
 * API. The constructor reads the signed-in user's branch, academic year, name, type, barcode and
 * department from the local SQLite session once, and both network calls reuse those values.
 * onBindViewHolder fills each row from a LibraryBookModel. It chooses which icons and buttons show
 * from the file path, the link and the islost/available pair, and wires clicks to submitRequest or
 * booksDownloadCount. Both calls run asynchronously through Retrofit and share one ProgressDialog,
 * and a successful book request ends with a refresh broadcast.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryBookTab;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

/**
 * The adapter keeps the caller's list by reference, so a caller that changes that list must also
 * call one of RecyclerView's notify methods for the rows to update.
 */
public class LibraryBookAdapter extends RecyclerView.Adapter<LibraryBookAdapter.ViewHolder> {
    Context context;
    List<LibraryBookModel> list;
    /**
     * One dialog is shared by both network calls and is shown and dismissed around each of them.
     * Showing a dialog needs a window, so the context passed in should be an Activity.
     */
    ProgressDialog progressDialog;
    /**
     * This barcode is the user's barcode from the session, not a book's. onBindViewHolder declares
     * a local barcode for the book code, which shadows this field there.
     */
    String branch="",academicyear="",username="",usertype="",barcode="",department;

    public LibraryBookAdapter(Context context, List<LibraryBookModel> list) {
        this.context = context;
        this.list = list;
        progressDialog = new ProgressDialog(context);
        // Session values are read only here, so a change to the stored session shows up only when
        // a new adapter is built.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        username=userDataSQLite.getUsername();
        usertype=userDataSQLite.getUsertype();
        barcode=userDataSQLite.getBarcode();
        department=userDataSQLite.getDepartment();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching the view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_library_book_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The second argument is the fallback given for each field: "NA" for text the user sees,
        // and "" for the flags, path, link and image, which later code tests with isEmpty and
        // equalsIgnoreCase.
        String book_name=CommonValidation.getNonNullStringCustom(list.get(position).getBookname(),"NA");
        String category=CommonValidation.getNonNullStringCustom(list.get(position).getBookcategoary(),"NA");
        String author=CommonValidation.getNonNullStringCustom(list.get(position).getAuthors(),"NA");
        // This local holds the book's code. The user's barcode is reached below as
        // LibraryBookAdapter.this.barcode.
        String barcode=CommonValidation.getNonNullStringCustom(list.get(position).getBookcode(),"NA");
        String status=CommonValidation.getNonNullStringCustom(list.get(position).getStatus(),"");
        String islost=CommonValidation.getNonNullStringCustom(list.get(position).getIslost(),"");
        String available=CommonValidation.getNonNullStringCustom(list.get(position).getAvailable(),"");
        String filepath=CommonValidation.getNonNullStringCustom(list.get(position).getFilepath(),"");
        String url_link=CommonValidation.getNonNullStringCustom(list.get(position).getUrlLink(),"");
        String book_image=CommonValidation.getNonNullStringCustom(list.get(position).getBookPic(),"");
        holder.tv_book_name.setText(book_name);
        holder.tv_category.setText(category);
        holder.tv_author.setText(author);
        holder.tv_barcode.setText(barcode);
        CommonPicasso.showImageWithPicasso(context,holder.book_image,book_image,70,70,CommonPicasso.book);

        // Visibility is set in both branches because a recycled holder keeps whatever state the
        // previous row left on it.
        if (filepath.isEmpty()){
            holder.downloadBook.setVisibility(View.GONE);
        }
        else {
            holder.downloadBook.setVisibility(View.VISIBLE);
        }

        if (url_link.isEmpty()){
            holder.viewBookLink.setVisibility(View.GONE);
        }
        else {
            holder.viewBookLink.setVisibility(View.VISIBLE);
            // A recycled holder may keep an older listener when the link is empty, but the icon is
            // GONE in that case.
            holder.viewBookLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LibraryCommon.linkRedirect(url_link,context);
                }
            });
        }

        // A book counts as available only when islost is "0" and available is "1". Any other pair,
        // for example islost "1" with available "1", is shown as unavailable.
        if (islost.equalsIgnoreCase("0") && available.equalsIgnoreCase("1")){
            holder.tv_book_status.setText("Available");
            holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_book_status.setBackgroundResource(R.color.green);
            holder.btnRequest.setVisibility(View.VISIBLE);
            // setDownload receives the file path and the row's download, view and progress views.
            // Its onStatus callback records a download count here, but only when online. When
            // offline it shows the connection dialog instead.
            LibraryCommon.setDownload(filepath, holder.downloadBook, holder.viewBook,holder.progressBar,context, new LibraryCommon.DownloadStatus() {
                @Override
                public void onStatus() {
                    if (CommonInternetChecker.isOnline(context)) {
                        // The position is read when the callback fires, not at bind time, because
                        // the row may have moved in the list since it was bound.
                        booksDownloadCount(book_name,barcode,LibraryBookAdapter.this.barcode,holder.getAbsoluteAdapterPosition());
                    }
                    else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
            });
        }
        else {
            // This branch runs after the filepath and link checks and hides both icons again. A
            // book with islost "1" that has a file path and a link therefore offers neither.
            holder.tv_book_status.setText("Unavailable");
            holder.tv_book_status.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_book_status.setBackgroundResource(R.color.red);
            holder.btnRequest.setVisibility(View.GONE);
            holder.viewBookLink.setVisibility(View.GONE);
            holder.downloadBook.setVisibility(View.GONE);
        }
        // The listener is set on every row, but the button is GONE for unavailable books, so only
        // available rows can send a request. The confirmation dialog has to be accepted before
        // submitRequest runs.
        holder.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    LibraryCommon.showConfirmationDialog(context, "Library", "Are you sure you want to send book request ?", new LibraryCommon.AlertDialogRes() {
                        @Override
                        public void response() {
                            submitRequest(book_name, barcode, LibraryBookAdapter.this.barcode,holder.getAbsoluteAdapterPosition());
                        }
                    });
                }
                else {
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
     * Sends the book name and code together with the session fields to the "booksrequest/" base
     * URL. A new Retrofit client is built on each call because the base URL changes per endpoint.
     */
    public void submitRequest(String book_name, String bookcode, String barcode, int adapterPosition) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String requestUrl = AppConfig.library_api + "booksrequest/";
        Retrofit mRetroFit = CommonNetworking.getRetroClientCustomTimeout(context, requestUrl, false);
        LibraryApiInterface libraryApiInterface = mRetroFit.create(LibraryApiInterface.class);
        Call<ResponseBody> call = libraryApiInterface.submitRequest(AppConfig.requestfrom,branch,academicyear,book_name,bookcode,barcode,username,usertype,AppConfig.Android,department);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed before the body is read, so it closes even if reading
                // throws. Any such exception is only printed.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        // The body is compared with its double quotes included, as a JSON string
                        // literal. "Done" shows a success alert and broadcasts, "Alredy" is
                        // matched as spelled and shows an already-requested alert, and any other
                        // text shows nothing.
                        if (result.equalsIgnoreCase("\"Done\"")) {
                            LibraryCommon.showAlertDialog(context,"Book request sent successfully.");
                            // The refresh broadcast is sent only after the server confirms a new
                            // request, so a duplicate request does not trigger a reload.
                            sendRefreshBroadCast();
                        } else if (result.equalsIgnoreCase("\"Alredy\"")) {
                            LibraryCommon.showAlertDialog(context,"Already requested this book.");
                        }
                    }
                    else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any transport failure shows the generic toast. A SocketTimeoutException also
                // adds the slow-connection flash on top of it.
                Log.d("Error",   "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Calls the same interface method with the same fields as submitRequest, but against the
     * "mybooksdownload/" base URL. A "Done" or "Alredy" reply is only logged, and only failures
     * reach the user, through toasts.
     */
    private void booksDownloadCount(String book_name, String bookcode, String barcode, int adapterPosition) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String requestUrl = AppConfig.library_api + "mybooksdownload/";
        Retrofit mRetroFit = CommonNetworking.getRetroClientCustomTimeout(context, requestUrl, false);
        LibraryApiInterface libraryApiInterface = mRetroFit.create(LibraryApiInterface.class);
        Call<ResponseBody> call = libraryApiInterface.submitRequest(AppConfig.requestfrom,branch,academicyear,book_name,bookcode,barcode,username,usertype,AppConfig.Android,department);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        if (result.equalsIgnoreCase("\"Done\"")) {
                            Log.e("LibraryBookAdapter","Book count insert successfully.");
                        } else if (result.equalsIgnoreCase("\"Alredy\"")) {
                            Log.e("LibraryBookAdapter","Already Book count inserted.");
                        }
                    }
                    else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",   "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * The intent has no extras and no target component, so any receiver registered for the
     * LibraryCommon.RefreshAll action gets it.
     */
    private void sendRefreshBroadCast(){
        Intent intent = new Intent();
        intent.setAction(LibraryCommon.RefreshAll);
        context.sendBroadcast(intent);
    }

    /**
     * Looks up each row view once when the row is inflated, so binding does not repeat the
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_name,tv_category,tv_author,tv_barcode,tv_book_status;
        ImageView downloadBook,viewBook;
        Button btnRequest;
        ImageView viewBookLink,book_image;
        ProgressBar progressBar;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
            tv_book_status = itemView.findViewById(R.id.tv_book_status);
            downloadBook = itemView.findViewById(R.id.downloadBook);
            viewBook = itemView.findViewById(R.id.viewBook);
            btnRequest = itemView.findViewById(R.id.btnRequest);
            viewBookLink = itemView.findViewById(R.id.viewBookLink);
            book_image = itemView.findViewById(R.id.book_image);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
