/*
 * Binds a list of book requests into rows that show the book, author, requester and dates, with a
 * coloured status label. For a row whose status is Requested, the approve and reject icons are
 * visible. Each icon checks connectivity, asks for confirmation, then calls submitApproved or
 * submitRejected with the row's book code, requester and current position. Those methods send the
 * session values read once in the constructor, and on a quoted "Done" reply they remove the row
 * from the shared list and redraw. One progress dialog per adapter covers whichever call is
 * running.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab;

import static com.galrinix.milgrasp.Common.CommonInternetChecker.isOnline;
import static com.galrinix.milgrasp.Common.CommonInternetChecker.showConnectionErrorDialog;
import static com.galrinix.milgrasp.Common.CommonInternetChecker.showFlash;
import static com.galrinix.milgrasp.Common.CommonProgressDialog.dismissProgressDialog;
import static com.galrinix.milgrasp.Common.CommonProgressDialog.showProgressDialog;
import static com.galrinix.milgrasp.Common.CommonToast.showToast;
import static com.galrinix.milgrasp.Common.CommonToast.somethingWentWrong;
import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;
import static com.galrinix.milgrasp.Features.CommonFeature.loading;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.Android;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.library_api;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.requestfrom;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.ViewHolder> {
    Context context;
    /**
     * The adapter keeps the caller's list object rather than a copy, so rows removed after an
     * approve or reject also vanish from the caller's list.
     */
    List<RequestModel> list;
    /**
     * Created once with the adapter's context and reused by both network methods, which show it
     * before the call and dismiss it in either callback.
     */
    ProgressDialog progressDialog;
    /**
     * Session values filled in the constructor and sent with every approve or reject call; they
     * are not reread if the session changes while the adapter lives.
     */
    String branch = "",academicyear = "",username = "" ,usertype = "" ,department = "";

    /**
     * Reads branch, academic year, user name, user type and department from UserDataSQLite once,
     * so later requests all carry these values.
     */
    public RequestAdapter(Context context, List<RequestModel> list) {
        this.context = context;
        this.list = list;
        this.progressDialog = new ProgressDialog(context);
        UserDataSQLite userDataSQLite =new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear =userDataSQLite.getAcademicyear();
        username=userDataSQLite.getUsername();
        usertype=userDataSQLite.getUsertype();
        department=userDataSQLite.getDepartment();
    }

    @Override
    public RequestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_request_view, parent, false);
        RequestAdapter.ViewHolder viewHolder = new RequestAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RequestAdapter.ViewHolder holder, int position) {
        // Author and name default to "NA" so they always show text; the other fields default to
        // empty, which the emptiness checks below rely on.
        String author = getNonNullStringCustom(list.get(position).getAuthors(),"NA");
        String bookName = getNonNullStringCustom(list.get(position).getBookname(),"NA");
        String bookCode = getNonNullStringCustom(list.get(position).getBookcode(),"");
        String requestBy = getNonNullStringCustom(list.get(position).getRequestBy(),"");
        String requestByName = getNonNullStringCustom(list.get(position).getRequest_by_name(),"");
        String designation = getNonNullStringCustom(list.get(position).getDesignation(),"");
        String requestDate = getNonNullStringCustom(list.get(position).getRequestDate(),"");
        String status = getNonNullStringCustom(list.get(position).getStatus(),"");
        String issuedDate = getNonNullStringCustom(list.get(position).getIssued_date(),"");

        // Example: name "Physics" and code "B12" show as "Physics - B12"; with no code the name
        // stands alone.
        if (!bookCode.isEmpty()){
            bookName = bookName + " - " + bookCode;
        }
        // Example: requester "R" with designation "Teacher" shows as "R (Teacher)"; an empty
        // designation adds nothing.
        if (!designation.isEmpty()){
           requestByName  = requestByName + " (" + designation + ")";
        }
        // Turns "issue" in any case into past tense, e.g. "Issue" becomes "Issued", so it matches
        // the Issued colour branch and reads well in the date title.
        if (!status.isEmpty() && status.equalsIgnoreCase("issue") ){
           status = status + "d";
        }
        holder.tv_author.setText(author);
        holder.tv_book_name.setText(bookName);
        holder.tv_requested_by.setText(requestByName);
        // Marks the view selected, which a marquee-style TextView needs before long text will
        // scroll.
        holder.tv_requested_by.setSelected(true);
        holder.tv_requested_date.setText(LibraryCommon.convertDDMMYYYY(requestDate));
        // The title follows the status, e.g. "Approved Date : ", while the date beside it always
        // comes from the issued date field.
        holder.tv_other_date_title.setText(status.concat(" Date : "));
        holder.tv_other_date.setText(LibraryCommon.convertDDMMYYYY(issuedDate));

        // bookCode and requestBy are captured at bind time, but the row index is read only when
        // the dialog is confirmed, so it reflects removals made since binding.
        holder.imgViewApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked when the icon is tapped, before the dialog opens, not
                // again when the user confirms.
                if (isOnline(context))
                    LibraryCommon.showConfirmationDialog(context, "Library", "Are you sure you want to approved book request ?",
                            new LibraryCommon.AlertDialogRes() {
                                @Override
                                public void response() {
                                    submitApproved(bookCode, requestBy, holder.getAbsoluteAdapterPosition());
                                }
                    });
                else {
                    showConnectionErrorDialog(context);
                }
            }
        });
        holder.imgViewRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOnline(context))
                    LibraryCommon.showConfirmationDialog(context, "Library", "Are you sure you want to reject book request ?",
                            new LibraryCommon.AlertDialogRes() {
                                @Override
                                public void response() {
                                    submitRejected(bookCode, requestBy, holder.getAbsoluteAdapterPosition());
                                }
                            });
                else {
                    showConnectionErrorDialog(context);
                }
            }
        });

        // Only pending requests show the action icons and the request-date block; every other
        // status hides them and shows the other-date line instead. Listeners are attached either
        // way, but hidden icons cannot be tapped.
        if (status.equalsIgnoreCase("Requested")) {
            holder.imgViewApproved.setVisibility(View.VISIBLE);
            holder.imgViewRejected.setVisibility(View.VISIBLE);
            holder.tv_other_date.setVisibility(View.GONE);
            holder.tv_other_date_title.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.layout_request_date).setVisibility(View.VISIBLE);
        } else {
            holder.imgViewApproved.setVisibility(View.GONE);
            holder.imgViewRejected.setVisibility(View.GONE);
            holder.tv_other_date.setVisibility(View.VISIBLE);
            holder.tv_other_date_title.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.layout_request_date).setVisibility(View.GONE);
        }

        // Blue for Requested, green for Approved, yellow for Issued, red for Rejected. Any other
        // status sets nothing here, so the label keeps whatever text and colour the recycled view
        // last had.
        if (status.equalsIgnoreCase("Requested")){
            holder.btnBookStatus.setText(status);
            holder.btnBookStatus.setBackgroundColor(context.getResources().getColor(R.color.blue_600));
        }else if(status.equalsIgnoreCase("Approved")){
            holder.btnBookStatus.setText(status);
            holder.btnBookStatus.setBackgroundColor(context.getResources().getColor(R.color.green));
        }else if(status.equalsIgnoreCase("Issued")){
            holder.btnBookStatus.setText(status);
            holder.btnBookStatus.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else if(status.equalsIgnoreCase("Rejected")){
            holder.btnBookStatus.setText(status);
            holder.btnBookStatus.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
    }
    /**
     * Counts the live list, which shrinks by one after each successful approve or reject.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner (non-static) class, so each holder refers to its adapter; views are looked up once
     * here and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgViewApproved,imgViewRejected;
        TextView tv_book_name,tv_author,tv_requested_by,tv_requested_date,tv_other_date,btnBookStatus,tv_other_date_title;

        public ViewHolder(View itemView){
            super(itemView);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_requested_date = itemView.findViewById(R.id.tv_requested_date);
            tv_requested_by = itemView.findViewById(R.id.tv_requested_by);
            imgViewApproved = itemView.findViewById(R.id.imgViewApproved);
            imgViewRejected = itemView.findViewById(R.id.imgViewRejected);
            btnBookStatus = itemView.findViewById(R.id.btnBookStatus);
            tv_other_date_title = itemView.findViewById(R.id.tv_other_date_title);
            tv_other_date = itemView.findViewById(R.id.tv_other_date);
        }
    }

    /**
     * Shows the progress dialog, builds a Retrofit client for the approve endpoint and sends the
     * call asynchronously; idx is the adapter position read when the user confirmed.
     */
    public void submitApproved(String bookCode, String userID, int idx) {
        showProgressDialog(progressDialog, loading);
        String url = library_api + "bookapprovestatus/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context,url,false);
        LibraryApiInterface apiService = retrofit.create(LibraryApiInterface.class);
        Call<ResponseBody> call1 = apiService.submitBookApprove(requestfrom, branch, academicyear, bookCode, userID,username,usertype, Android, department);
        // enqueue returns at once, so this method ends with the dialog still showing; one of the
        // two callbacks later dismisses it.
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first on every reply, successful or not, before the body is read.
                dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // The success toast shows only when the body is "Done"; any other 2xx
                        // reply keeps the row.
                        // The body is compared with its JSON quotes, so it must read exactly
                        // "Done" including the quotes, in any case. string() consumes the body, so
                        // it can be read only once.
                        if (response.body().string().equalsIgnoreCase("\"Done\"")) {
                            showToast(context, "Book Approved Successfully.");
                            // Removing by the saved index and then notifying the whole data set
                            // makes every remaining row rebind at its new position.
                            list.remove(idx);
                            notifyDataSetChanged();
                        }
                    } else {
                        // A non-2xx reply shows the generic error toast; an exception while
                        // reading the body is only printed, with no toast.
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs on a network or conversion failure: the generic error toast always shows,
                // and a timeout adds a slow-connection flash.
                dismissProgressDialog(progressDialog);
                Log.d("Error",""+ t.getMessage());
                somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Same flow as submitApproved, except that the client is built for the "bookrejectestatus/"
     * URL and the success toast reports a rejection.
     */
    public void submitRejected(String bookCode, String userID, int idx) {
        showProgressDialog(progressDialog, loading);
        String url = library_api + "bookrejectestatus/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context,url,false);
        LibraryApiInterface apiService = retrofit.create(LibraryApiInterface.class);
        Call<ResponseBody> call1 = apiService.submitBookApprove(requestfrom, branch, academicyear, bookCode, userID,username,usertype, Android,department);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // As in submitApproved, only a body reading exactly "Done" with its
                        // quotes, in any case, removes the row.
                        if (response.body().string().equalsIgnoreCase("\"Done\"")) {
                            CommonToast.showToast(context, "Book Rejected Successfully.");
                            list.remove(idx);
                            notifyDataSetChanged();
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog(progressDialog);
                Log.d("Error",""+ t.getMessage());
                CommonToast.somethingWentWrong(context);
                // A timeout gets the extra slow-connection flash on top of the generic toast shown
                // just above.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

}
