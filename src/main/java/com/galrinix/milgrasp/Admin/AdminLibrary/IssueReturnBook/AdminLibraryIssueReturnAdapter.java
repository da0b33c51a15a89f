/*
 * Lists the copies of one book in a dialog, one row per book code, with its status and borrower.
 * The three lists are parallel and indexed by row position, and bookcodelist sets the row count.
 * An "Available" row offers issue, which closes the dialog and opens AdminLibraryBooksIssueDialog
 * for a result. Any other status offers return through CommonDialogs.showReturnDialog, which gets
 * the same lists, position and dialog.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminLibraryIssueReturnAdapter extends RecyclerView.Adapter<AdminLibraryIssueReturnAdapter.ViewHolder>{

    /**
     * statuslist and issuedtolist must be at least as long as bookcodelist, or binding throws
     * IndexOutOfBoundsException.
     */
    List<String> bookcodelist;
    List<String> statuslist;
    List<String> issuedtolist;
    /**
     * The dialog hosting this list; it is dismissed before the issue screen opens and is handed to
     * the return dialog.
     */
    AlertDialog alertDialog;
    AdminLibraryBooksData libraryBooksData;
    Context context;
    String picurl;
    String title;
    String name;
    String price;

    View view;
    String burl;
    public AdminLibraryIssueReturnAdapter(AlertDialog alertDialog, Context context, String picurl,String title,String name, List<String> bookcodelist, List<String> statuslist, List<String> issuedtolist, AdminLibraryBooksData libraryBooksData, String price) {

        this.bookcodelist = bookcodelist;
        this.statuslist = statuslist;
        this.issuedtolist = issuedtolist;
        this.alertDialog=alertDialog;
        this.libraryBooksData=libraryBooksData;
        this.context=context;
        this.burl = CommonSubdomain.getSubdomain(context);
        this.picurl=picurl;
        this.title=title;
        this.name=name;
        this.price=price;

    }


    @Override
    public AdminLibraryIssueReturnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        context=parent.getContext();
        // context was just replaced with the parent's context, which the issue click later casts
        // to Activity and which supplies the row colours.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_library_issue_return_single_view, parent, false);
        AdminLibraryIssueReturnAdapter.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_bookcode.setText("Book Code : " + bookcodelist.get(position));
        holder.tv_status.setText("Status : " + statuslist.get(position));
        // The match is exact and case-sensitive; any other status, including null-safe text such
        // as "available", is treated as issued. Both branches set visibility and listeners because
        // holders are recycled between rows.
        if (statuslist.get(position).equals("Available")){
            holder.tv_issuedto.setText("Not Issued !");
            holder.ll_line.setBackgroundColor(ContextCompat.getColor(context,R.color.green));
            holder.ll_issue.setVisibility(View.VISIBLE);
            holder.ll_return.setVisibility(View.GONE);
            holder.ll_issue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonInternetChecker.isOnline(context)) {
                        Intent intent = new Intent(context, AdminLibraryBooksIssueDialog.class);
                        intent.putExtra("picurl", picurl);
                        intent.putExtra("title", title);
                        intent.putExtra("name", name);
                        intent.putExtra("libraryBooksData", libraryBooksData);
                        intent.putExtra("bookcodelistitem", bookcodelist.get(position));
                        // The dialog is closed before the launch; the result comes back to the
                        // hosting Activity's onActivityResult with request code 12.
                        alertDialog.dismiss();
                        ((Activity) context).startActivityForResult(intent, 12);
                    }else {
                        CommonToast.noNetworkFound(context);
                    }
                }
            });
        }else {
            holder.tv_issuedto.setText("issued to : "+issuedtolist.get(position));
            holder.ll_line.setBackgroundColor(ContextCompat.getColor(context,R.color.red));
            holder.ll_issue.setVisibility(View.GONE);
            holder.ll_return.setVisibility(View.VISIBLE);
            holder.ll_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the full lists and position plus the selected book code, so the
                    // return dialog can work on the same data.
                    CommonDialogs.showReturnDialog(alertDialog, context,picurl,title,name,bookcodelist,statuslist,issuedtolist,position,libraryBooksData,bookcodelist.get(position),price);
                }
            });
        }

    }
    @Override
    public int getItemCount() {

        return bookcodelist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bookcode,tv_issuedto,tv_status;
        LinearLayout ll_issue,ll_return,ll_line;

        public ViewHolder(View v) {
            super(v);

            tv_bookcode = v.findViewById(R.id.tv_bookcode);
            tv_status = v.findViewById(R.id.tv_status);
            tv_issuedto = v.findViewById(R.id.tv_issuedto);
            ll_issue = v.findViewById(R.id.ll_issue);
            ll_return = v.findViewById(R.id.ll_return);
            ll_line = v.findViewById(R.id.ll_line);

        }
    }
}
