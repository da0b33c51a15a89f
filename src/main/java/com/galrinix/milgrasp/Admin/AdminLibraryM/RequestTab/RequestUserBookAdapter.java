/*
 * Binds the books of a user's request into rows with a checkbox and a reject icon. Ticking a
 * checkbox flips the selectBook flag on that row's model and then signals the optional
 * OnItemClickListener so the host can react. The reject icon asks for confirmation and calls
 * submitRejected with the row's book code, requester and current position. On a quoted "Done"
 * reply the row is removed, the rows after it are renotified and the listener is signalled again.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab;

import static com.galrinix.milgrasp.Common.CommonProgressDialog.dismissProgressDialog;
import static com.galrinix.milgrasp.Common.CommonProgressDialog.showProgressDialog;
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
import android.widget.CheckBox;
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

public class RequestUserBookAdapter extends RecyclerView.Adapter<RequestUserBookAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list object itself: selection flags live on its models, and rejected rows are
     * removed from it.
     */
    List<RequestUserModel> list;
    ProgressDialog progressDialog;
    String branch = "",academicyear = "",username = "" ,usertype = "" ,department = "";
    /**
     * May stay null; every call site checks for null before signalling.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Reads the session values from UserDataSQLite once; every reject call sends these values.
     */
    public RequestUserBookAdapter(Context context, List<RequestUserModel> list) {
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

    /**
     * A new listener replaces the old one, and passing null stops the signals.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RequestUserBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_request_user_book_view, parent, false);
        RequestUserBookAdapter.ViewHolder viewHolder = new RequestUserBookAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RequestUserBookAdapter.ViewHolder holder, int position) {
        String bookName = getNonNullStringCustom(list.get(position).getBookname(),"NA");
        String author = getNonNullStringCustom(list.get(position).getAuthors(),"NA");
        // Shown fields default to "NA", while book code and requester default to empty, since they
        // are passed on to the reject call.
        String category = getNonNullStringCustom(list.get(position).getCategory(),"NA");
        String bookcode = getNonNullStringCustom(list.get(position).getBookcode(),"");
        String requestBy = getNonNullStringCustom(list.get(position).getRequestBy(),"");

        holder.tv_book_name.setText(bookName);
        holder.tv_author.setText(author);
        holder.tv_category.setText(category);
        holder.tv_barcode.setText(bookcode);

        // Set from the model on every bind, because a recycled row's checkbox would otherwise keep
        // the previous row's state.
        holder.cbSelectBook.setChecked(list.get(position).isSelectBook());
        // Toggles the model flag rather than reading the checkbox, so the two agree only because
        // the box was set from the model above.
        holder.cbSelectBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it follows rows that moved up after a
                // removal.
                if (list.get(holder.getAbsoluteAdapterPosition()).isSelectBook()) {
                    list.get(holder.getAbsoluteAdapterPosition()).setSelectBook(false);
                } else {
                    list.get(holder.getAbsoluteAdapterPosition()).setSelectBook(true);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.ItemClick();
                }
            }
        });

        // No connectivity check runs before this dialog; a call made offline ends in onFailure
        // instead.
        holder.deselect_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryCommon.showConfirmationDialog(context, "Library", "Are you sure you want to reject book request ?",
                        new LibraryCommon.AlertDialogRes() {
                            @Override
                            public void response() {
                                submitRejected(bookcode, requestBy, holder.getAbsoluteAdapterPosition());
                            }
                        });
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Carries no position or item; it only signals that the selection or the list changed, and the
     * receiver must inspect the list itself.
     */
    public interface OnItemClickListener {
        void ItemClick();
    }

    /**
     * Static, so holders keep no reference to the adapter; book_image is looked up here but never
     * set in onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_name,tv_author,tv_barcode,tv_category;
        CheckBox cbSelectBook;
        ImageView deselect_book,book_image;
        public ViewHolder(View itemView){
            super(itemView);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
            deselect_book = itemView.findViewById(R.id.deselect_book);
            tv_category = itemView.findViewById(R.id.tv_category);
            book_image = itemView.findViewById(R.id.book_image);
            cbSelectBook = itemView.findViewById(R.id.cbSelectBook);
        }
    }

    /**
     * Shows the dialog, builds a client for the reject URL and sends the call asynchronously; idx
     * is the position read when the user confirmed, and it must still index the same row when the
     * reply arrives.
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
                        // Must match the quoted JSON string "Done" exactly, ignoring case; any
                        // other 2xx body shows no success toast and keeps the row.
                        if (response.body().string().equalsIgnoreCase("\"Done\"")) {
                            CommonToast.showToast(context, "Book Rejected Successfully.");
                            // Removing and then notifying the same index keeps the list and
                            // RecyclerView's item animation in step.
                            list.remove(idx);
                            notifyItemRemoved(idx);
                            // The rows from the removed one to the end have moved up by one.
                            notifyItemRangeChanged(idx, list.size() - idx);
                            // Signals again after a removal, since the removed row may have been
                            // selected and the host's view of the selection must be refreshed.
                            if (onItemClickListener != null) {
                                onItemClickListener.ItemClick();
                            }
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
                // Dismissed before anything else, so the dialog never stays up after a failure.
                dismissProgressDialog(progressDialog);
                Log.d("Error",""+ t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
