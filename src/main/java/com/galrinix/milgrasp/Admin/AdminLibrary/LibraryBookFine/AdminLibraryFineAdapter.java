/*
 * Shows library fines in a RecyclerView, using a horizontal or vertical card layout chosen once by
 * the direction string. Binding fills each row from a fine record and replaces missing values with
 * placeholders. Tapping a row shows a progress dialog and asks the server for that fine's receipt
 * data, using branch and academic year from the stored session. A successful reply is kept in a
 * static field and shown in a pop-up. Failed replies bring a toast, and timeouts a flash message.
 * The dialog is closed in every callback.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds the list reference it was given, so callers that change that list must notify the adapter
 * themselves.
 */
public class AdminLibraryFineAdapter extends RecyclerView.Adapter<AdminLibraryFineAdapter.ViewHolder> {

    private List<AdminLibraryBooksFineData> adminLibraryBooksFineDataList;
    Context context;
    ProgressDialog progressDialog;
    String burl;
    /**
     * Static, so one value is shared by every adapter instance, and each successful receipt reply
     * overwrites it.
     */
    private static AdminLibraryBookFineInDeatilsDataModel finedata;
    String barcodesearch;
    String direction;
    String branch;
    String academicyear;
    String usertype;
    String barcode;
    String username;

    RandomColors randomColors;


    /**
     * The direction argument must be non-null, because both view creation and binding call equals
     * on it.
     */
    public AdminLibraryFineAdapter(Context context, List<AdminLibraryBooksFineData> adminLibraryBooksFineDataList, String direction) {
        this.adminLibraryBooksFineDataList = adminLibraryBooksFineDataList;
        this.context = context;
        this.direction = direction;
        burl = CommonSubdomain.getSubdomain(context);
        randomColors = new RandomColors();

    }

    /**
     * "vertical" picks the vertical layout. "horizontal", and any other value, picks the
     * horizontal one.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view;
        if (direction.equals("horizontal")) {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_book_single_hor_fine_recycler, viewGroup, false);
        } else if (direction.equals("vertical")) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_book_single_vertical_fine_recycler, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_book_single_hor_fine_recycler, viewGroup, false);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    /**
     * Only the layout-specific views of the chosen direction get text; the vertical and horizontal
     * branches below never both run.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        AdminLibraryBooksFineData adminLibraryBooksFineData = adminLibraryBooksFineDataList.get(i);
        // A new dialog goes into the shared field on every bind. The click handler and the
        // callbacks read the field when they run, so they use the dialog from the most recent
        // bind.
        progressDialog = new ProgressDialog(context);
        String pic = adminLibraryBooksFineData.getPic();
        String name = adminLibraryBooksFineData.getName();
        String overduetype = adminLibraryBooksFineData.getOverduetype();
        String bookcode = adminLibraryBooksFineData.getBookcode();
        String totalfineamt = adminLibraryBooksFineData.getTotalfineamt();
        String id = adminLibraryBooksFineData.getId();
        String contact = adminLibraryBooksFineData.getContact();
        String returndate = adminLibraryBooksFineData.getReturndate();
        // Missing text values become "N/A", but a missing total becomes "0", so the horizontal row
        // then reads "₹ 0".
        if (CommonValidation.isNull(name))
            name = "N/A";
        if (CommonValidation.isNull(overduetype))
            overduetype = "N/A";
        if (CommonValidation.isNull(bookcode))
            bookcode = "N/A";
        if (CommonValidation.isNull(totalfineamt))
            totalfineamt = "0";
        if (CommonValidation.isNull(contact))
            contact = "N/A";
        returndate = CommonValidation.getNonNullStringCustom(returndate, "");


        if (direction.equals("vertical")) {
            viewHolder.tv_bookcode.setText(bookcode);
            viewHolder.tv_issue_date.setText(returndate);
        }


        // Loads the user's picture into the thumbnail at 100 by 100.
        CommonPicasso.showImageWithPicasso(context, viewHolder.thumbnail,
                pic, 100, 100, CommonPicasso.bigimage);
        viewHolder.tv_uesrname.setText(name);
        viewHolder.tv_overdueamt.setText(overduetype);

        final String finalId = id;


        // The dialog is shown before the request is queued, and each path of the callback
        // dismisses it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
                TogetdataInDeatils(finalId);

            }
        });


        if (direction.equals("horizontal")) {

            viewHolder.contact_no.setText(contact);
            // For a total of "150" the view shows "₹ 150"; the string is not parsed, so any text
            // is shown as given.
            viewHolder.tv_totalfineamt.setText("₹ " + totalfineamt);
        }

    }

    /**
     * Reads the session values fresh on each tap, then builds a Retrofit client whose URL ends
     * with the fine id. For id "42" the URL is rest_api_Library followed by
     * "getlibraryfinereceiptdata/42/". Only requestfrom, branch and academic year are sent as call
     * arguments.
     */
    private void TogetdataInDeatils(String id) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        String url_t = AppConfig.rest_api_Library + "getlibraryfinereceiptdata/" + id + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url_t, false);

        AdminLibraryApiInterface adminLibraryApiInterface = retrofit.create(AdminLibraryApiInterface.class);
        Call<AdminLibraryBooksFineJSONResponse> call = adminLibraryApiInterface.getBookFineReceipt(AppConfig.requestfrom,
                branch, academicyear);

        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch dialogs and views directly.
        call.enqueue(new Callback<AdminLibraryBooksFineJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksFineJSONResponse> call, Response<AdminLibraryBooksFineJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A 2xx reply with error false opens the receipt pop-up. With error true it is
                // only logged, and a non-2xx status shows the generic toast.
                if (response.isSuccessful()) {

                    boolean error = response.body().getError();

                    if (!error) {
                        finedata = response.body().getResponse();
                        CommonDialogs.ShowBookFineReceiptPopUp(context, finedata);
                    } else {
                        Log.d("error", "reees");

                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksFineJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only timeouts produce a visible message. Other failures are just logged, and
                // a null getMessage() is logged as the text "null".
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * The count comes from the list the adapter holds, so it changes when that list changes.
     */
    @Override
    public int getItemCount() {
        return adminLibraryBooksFineDataList.size();
    }


    /**
     * Looks up every view id from both layouts in one holder. A view the inflated layout does not
     * contain is used only in the branch for the other direction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardview;
        protected ImageView thumbnail;
        protected TextView tv_uesrname;
        TextView contact_no, tv_issue_date, tv_bookcode, tv_overdueamt, tv_rating, tv_totalfineamt;
        RelativeLayout rl_click;

        public ViewHolder(View view) {
            super(view);
            cardview = (CardView) view.findViewById(R.id.card_view);
            thumbnail = (ImageView) view.findViewById(R.id.userpic);
            tv_uesrname = (TextView) view.findViewById(R.id.tv_uesrname);
            tv_totalfineamt = (TextView) view.findViewById(R.id.tv_totalfineamt);
            tv_overdueamt = (TextView) view.findViewById(R.id.tv_overdueamt);
            rl_click = (RelativeLayout) view.findViewById(R.id.rl_click);
            contact_no = (TextView) view.findViewById(R.id.contact_no);
            tv_issue_date = (TextView) view.findViewById(R.id.tv_issue_date);
            tv_bookcode = (TextView) view.findViewById(R.id.tv_bookcode);
        }
    }
}
