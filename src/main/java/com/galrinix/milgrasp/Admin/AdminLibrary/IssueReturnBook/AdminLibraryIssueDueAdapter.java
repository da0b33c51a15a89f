/*
 * Shows a list of issued, overdue library books and lets staff notify the borrower or start a
 * return. onCreateViewHolder picks a row layout from the shared direction field, and
 * onBindViewHolder fills each row from the borrower's data. A row click opens
 * showIssueReturnDialog, which reads the item at that position again. Its return button shows the
 * shared progress dialog and calls TogetdataInDeatils, which fetches the book's details over
 * Retrofit and passes them, with the open dialog, to CommonDialogs.ShowUserBookInDetail_Hor_Issue.
 * Branch and academic year come from the local session read in the constructor and are sent with
 * every request.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksInDeatils;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue;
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

public class AdminLibraryIssueDueAdapter  extends RecyclerView.Adapter<AdminLibraryIssueDueAdapter.ViewHolder> {

    private List<AdminLibraryBooksIssueDueData> adminLibraryBooksIssue_DueDataList;
    Context context;

    /**
     * Static, so every instance shares one value and the most recently constructed adapter sets
     * the layout for all of them; it must be non-null because onCreateViewHolder and
     * onBindViewHolder call equals on it.
     */
    static String direction;
    static String burl;
    RandomColors randomColors;

    /**
     * data holds the result list of the latest book-detail response and is overwritten by each
     * successful request.
     */
    String branch,academicyear,searchkey,bus,barcodesearch,username,usertype,teachingstaff,selectedLib = "",library = "", language = "", bookid = "",category = "", author = "", publisher = "";private List<AdminLibraryDetailsBookdata_issue> data;
    int count;
    /**
     * Created again on every bind, so the dialog that the return click shows and the callbacks
     * dismiss is the one made at the most recent bind.
     */
    ProgressDialog progressDialog;

    /**
     * Reads branch and academic year from the SQLite session once; TogetdataInDeatils sends them
     * as query values, so the session must be loaded before the adapter is built.
     */
    public AdminLibraryIssueDueAdapter(Context context, List<AdminLibraryBooksIssueDueData> dueDataList, String direction) {
        this.adminLibraryBooksIssue_DueDataList = dueDataList;
        this.context = context;
        this.direction = direction;
        this.burl=CommonSubdomain.getSubdomain(context);
        this.barcodesearch = barcodesearch;
        randomColors = new RandomColors();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        teachingstaff = userDataSQLite.getUsertype();


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only "horizontal" gets the horizontal layout; "vertical" and any other value fall
        // through to the vertical layout.
        if (direction.equals("horizontal")) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.a_book_single_hor_issue_recycler, parent, false);
            return new ViewHolder(itemView);
        } else if (direction.equals("vertical")) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.a_book_single_vertical_issue_recycler, parent, false);
            return new ViewHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.a_book_single_vertical_issue_recycler, parent, false);
            return new ViewHolder(itemView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        progressDialog = new ProgressDialog(context);
        barcodesearch ="no";
        bus="no";
        searchkey="";
        // The item is read here and again by position in showIssueReturnDialog, so the list must
        // not change between binding and the click.
        final AdminLibraryBooksIssueDueData issueDueData = adminLibraryBooksIssue_DueDataList.get(position);
        final String user_pic = issueDueData.getPic();
        final String username = issueDueData.getName();
        final String bookcode = issueDueData.getBookcode();
        final String bookname = issueDueData.getBookname();
        final String tv_overdueamt = issueDueData.getOverdue();
        final String issuedtouser = issueDueData.getIssuedto();
        final String tv_issue_date = issueDueData.getIssuedon();
        final String tv_returnddate =issueDueData.getReturndate();
        final String tv_useremail =issueDueData.getEmail();
        final String tv_userid =issueDueData.getId();
        final String contact =issueDueData.getContact();
        String userNameC=username;
        String issuedat=tv_issue_date;
        String duedate=tv_returnddate;
        String overdueC=tv_overdueamt;

        // Missing values are replaced for display only; the click listener still passes the raw
        // contact and book fields.
        if (CommonValidation.isNull(userNameC))
        {
            userNameC="N/A";
        }
        if (CommonValidation.isNull(overdueC))
        {
            // Defaults to "0" so that parseInt below does not get a null.
            overdueC="0";
        }
        if (CommonValidation.isNull(issuedat))
        {
            issuedat="N/A";
        }
        if (CommonValidation.isNull(duedate))
        {
            duedate="N/A";
        }
        final String finalIssuedat = issuedat;
        final String finalDuedate = duedate;

        // parseInt throws NumberFormatException for any non-numeric overdue text, which would fail
        // the bind; the sign is then dropped, so "-3" and "3" both become 3 and display as
        // "3Days".
        int overdueint=Integer.parseInt(overdueC);
        final int overdue=overdueint>=0?overdueint:-overdueint;
        CommonPicasso.showImageWithPicasso(context,holder.thumbnail,user_pic,100,100,CommonPicasso.user);
        holder.tv_uesrname.setText(userNameC);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list and the position rather than the item, so the dialog looks
                // the item up itself.
                showIssueReturnDialog(context,user_pic, bookcode, bookname,finalIssuedat,finalDuedate,contact,overdue,adminLibraryBooksIssue_DueDataList,position);
            }
        });



        holder.tv_overdueamt.setText(overdue+"Days");
        // Horizontal rows show only the issue date, and vertical rows show fine per day, code and
        // contact; with any other direction only the name, picture and overdue days are set.
        if (direction.equals("horizontal")){
            holder.tv_issue_date.setText(issuedat);
        }else if (direction.equals("vertical")){
            holder.tv_fineperday.setText(issueDueData.getFineamountperday()+"/day");
            holder.tv_bookcode.setText(issueDueData.getBookcode());
            holder.tv_contact.setText(issueDueData.getContact());
        }

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * ctx is cast to Activity, so callers must pass an Activity context or the cast throws
     * ClassCastException. The dialog's texts come from the list item at position, while the
     * passed-in strings are forwarded to the return request.
     */
    public void showIssueReturnDialog(final Context ctx, final String user_pic, final String bookcode, final String bookname, final String issudate, final String returndate,final String contact, final Integer overdue, List<AdminLibraryBooksIssueDueData> adminLibraryBooksIssue_DueDataList, int position) {
        Activity activity = (Activity)ctx;
        View view = LayoutInflater.from(activity).inflate(R.layout.library_hor_issue_due__popup_dialog, null);

        TextView bookNotify = (TextView) view.findViewById(R.id.ic_notify);
        TextView return_book = (TextView) view.findViewById(R.id.return_book);
        final ImageView book_pic = (ImageView) view.findViewById(R.id.ic_user_pic);
        final TextView tv_book_name = (TextView) view.findViewById(R.id.tv_bookname);
        final TextView tv_user_name = (TextView) view.findViewById(R.id.tv_username);
        final TextView tv_bookcode = (TextView) view.findViewById(R.id.tv_bookcode);
        final TextView tv_overdue_day = (TextView) view.findViewById(R.id.tv_overdue_day);
        final TextView tv_returndate = (TextView) view.findViewById(R.id.tv_returndate);
        ImageView close = view.findViewById(R.id.close);

        AdminLibraryBooksIssueDueData issueDueData = adminLibraryBooksIssue_DueDataList.get(position);
        final String user_pic1 = issueDueData.getPic();
        CommonPicasso.showImageWithPicasso(activity,book_pic,user_pic1,100,100,CommonPicasso.book);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(view);
        // show() both displays the dialog and returns it; the reference is kept so the close
        // button can dismiss it and the detail dialog can receive it.
        final AlertDialog alertDialog = dialogBuilder.show();
        tv_book_name.setText(issueDueData.getBookname());
        tv_user_name.setText(issueDueData.getName());
        tv_returndate.setText(issueDueData.getReturndate());
        tv_overdue_day.setText(issueDueData.getFineamountperday());
        tv_bookcode.setText(issueDueData.getBookcode());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        bookNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a push to the borrower id in getIssuedto, with the overdue value from the
                // item placed in the message text.
                CommonDialogs.sendPush(activity,issueDueData.getIssuedto(),issueDueData.getName(),"Book Issue","Your fine amount ₹ "+issueDueData.getOverdue(),"");
            }
        });

        return_book.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The progress dialog stays up until the request's response or failure callback.
                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.library);
                // The book code is sent as the search term, so book details are fetched by that
                // code.
                TogetdataInDeatils(alertDialog,activity,user_pic,bookcode,bookname,overdue,issudate,returndate,contact);

            }
        });

    }

    /**
     * Runs asynchronously: it returns at once and the callbacks run later. On a successful,
     * error-free, non-empty result it opens the detail dialog. An empty result shows nothing. A
     * flagged error only logs, a non-2xx response shows a toast, and a failed call shows a notice
     * only for timeouts.
     */
    public void TogetdataInDeatils(final AlertDialog alertDialog, final Context ctx, final String picture, String searchbar, final String tv_book_name, final int overdue, final String tv_issue_date, final String tv_returnddate, final String tv_contact) {
        count = 0;

        Retrofit retrofit = CommonNetworking.getRetroClient(ctx, AppConfig.mobile_common_api+"getBookDetailsFromId/",false);
        AdminLibraryApiInterface apiService = retrofit.create(AdminLibraryApiInterface.class);

        Call<AdminLibraryBooksInDeatils> call = apiService.getBookgetBookDetail(AppConfig.requestfrom,branch,academicyear,searchbar);

        call.enqueue(new Callback<AdminLibraryBooksInDeatils>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksInDeatils> call, Response<AdminLibraryBooksInDeatils> response) {
                // Dismissed first in both callbacks, so the progress dialog shown by the return
                // click closes whatever the outcome.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()){
                    final AdminLibraryBooksInDeatils responseBody = response.body();
                    if (responseBody.getError()!=true) {
                        data = response.body().getResult();
                        if (!data.isEmpty()) {
                            barcodesearch="no";
                            CommonDialogs.ShowUserBookInDetail_Hor_Issue(alertDialog,ctx,picture,data,tv_issue_date,tv_returnddate,tv_contact, overdue);
                        }
                    }else{
                        Log.d("error","reees");
                    }
                }
                else
                CommonToast.somethingWentWrong(ctx);
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksInDeatils> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",String.valueOf(t.getMessage()));
                // Only timeouts give the user visible feedback; other failures are logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, so changes to that list show only after the
        // adapter is notified.
        return adminLibraryBooksIssue_DueDataList.size();
    }

    /**
     * Looks up every field for both layouts; binding then touches only the fields that its
     * direction uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ImageView thumbnail;
        protected TextView tv_uesrname;
        TextView tv_overdueamt,tv_issue_date;
        protected TextView tv_fineperday, tv_bookcode,tv_contact;
        public ViewHolder(View convertView) {
            super(convertView);
            thumbnail = (ImageView) convertView.findViewById(R.id.userpic);
            tv_uesrname = (TextView) convertView.findViewById(R.id.tv_uesrname);
            tv_issue_date = (TextView) convertView.findViewById(R.id.tv_issue_date);
            tv_overdueamt = (TextView) convertView.findViewById(R.id.tv_overdueamt);
            tv_fineperday = (TextView) convertView.findViewById(R.id.tv_fineperday);
            tv_bookcode = (TextView) convertView.findViewById(R.id.tv_bookcode);
            tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);

        }
    }

}
