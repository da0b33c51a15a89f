/*
 * Binds a list of library book records to RecyclerView rows, and builds two dialogs around a
 * single book. Each row shows the cover, the title, and the author, publisher, subject and
 * binding, using "N/A" where a value is missing. Each row also shows the total quantity and a
 * count of copies whose status is "Available". Per-copy data arrives on each record as three
 * comma-separated strings (codes, statuses, issued-to), which are split into lists. The details
 * dialog hands those lists to AdminLibraryBooksDetailsAdapter, and the issue/return dialog hands
 * them, along with the record and price, to AdminLibraryIssueReturnAdapter.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryIssueReturnAdapter;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonWebview.CommonWebview;
import com.galrinix.milgrasp.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdminLibraryBooksAdapter extends RecyclerView.Adapter<AdminLibraryBooksAdapter.ViewHolder> {
    Context context;
    RandomColors randomColors;
    /**
     * barcodesearch is compared with "yes" through equals on every bind, so it must not be null.
     * burl receives the subdomain from CommonSubdomain in the constructor and again in
     * showBookDetailsDialog.
     */
    String barcodesearch,burl;
    /**
     * Holds the caller's list by reference, so getItemCount and onBindViewHolder always reflect
     * its current contents.
     */
    private List<AdminLibraryBooksData> adminLibraryBooksDataList;

    public AdminLibraryBooksAdapter(Context context,List<AdminLibraryBooksData> adminLibraryBooksDataList, String barcodesearch) {
        this.adminLibraryBooksDataList = adminLibraryBooksDataList;
        this.context=context;
        burl=CommonSubdomain.getSubdomain(context);
        this.barcodesearch=barcodesearch;
        randomColors = new RandomColors();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_library_books_single_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position comes from RecyclerView and must stay below getItemCount, which is the size of
        // this same list.
        AdminLibraryBooksData adminLibraryBooksData = adminLibraryBooksDataList.get(position);
        String image = adminLibraryBooksData.getImage();
        String authors = adminLibraryBooksData.getAuthors();
        String publishername = adminLibraryBooksData.getPublishername();
        String booksubject = adminLibraryBooksData.getBooksubject();
        String bindingtype = adminLibraryBooksData.getBindingtype();
        String quantity = adminLibraryBooksData.getQuantity();
        String price = adminLibraryBooksData.getPrice();
        String bookcode = adminLibraryBooksData.getBookcode();

        // Missing text fields are replaced with "N/A" so the labels below read, for example, "by :
        // N/A" instead of printing null.
        if (CommonValidation.isNull(authors)) {
            authors = "N/A";
        }
        if (CommonValidation.isNull(price)) {
        }

        if (CommonValidation.isNull(publishername)) {
            publishername = "N/A";
        }
        if (CommonValidation.isNull(booksubject)) {
            booksubject = "N/A";
        }
        if (CommonValidation.isNull(bindingtype)) {
            bindingtype = "N/A";
        }
        if (CommonValidation.isNull(quantity)) {
            quantity = "N/A";
        }

        // Loads the cover into the thumbnail through CommonPicasso at 80 by 80, passing
        // CommonPicasso.book as its last argument.
        CommonPicasso.showImageWithPicasso(context, holder.thumbnail, image, 80, 80, CommonPicasso.book);
        holder.title.setText(adminLibraryBooksData.getBookname());

        holder.tv_author.setText("by : " + authors);
        holder.tv_publisher.setText("Publisher : " + publishername);
        holder.tv_subject.setText("Subject : " + booksubject);
        holder.tv_binding.setText("Binding : " + bindingtype);
        // quantity is displayed as-is without parsing, so any text the server sends appears
        // unchanged in the count badge.
        holder.tv_book_count.setText(quantity);
        // A fresh oval badge with a random colour is built on every bind, so a row can change
        // colour when it is scrolled off and rebound.
        ShapeDrawable shapedrawable = new ShapeDrawable(new OvalShape());
        shapedrawable.setIntrinsicHeight(30);
        shapedrawable.setIntrinsicWidth(30);
        shapedrawable.setBounds(new Rect(30, 30, 30, 30));
        // Set the shape color in run time
        shapedrawable.getPaint().setColor(randomColors.getRandomColor());
        holder.tv_book_count.setBackgroundDrawable(shapedrawable);

        String bookcodee = adminLibraryBooksData.getBookcode();
        String statuss = adminLibraryBooksData.getStatus();
        String issuedtoo = adminLibraryBooksData.getIssuedto();

        // Missing values become "" so the split calls below always have a string to work on.
        bookcodee = CommonValidation.getNonNullStringCustom(bookcodee, "");
        statuss = CommonValidation.getNonNullStringCustom(statuss, "");
        issuedtoo = CommonValidation.getNonNullStringCustom(issuedtoo, "");
        // The split trims spaces around commas, so "B1 , B2,B3" gives [B1, B2, B3]. An empty
        // string still gives one element, [""], so each list has at least one entry.
        List<String> bookcodelist = Arrays.asList(bookcodee.split("\\s*,\\s*"));
        List<String> statuslist = Arrays.asList(statuss.split("\\s*,\\s*"));
        List<String> issuedtolist = Arrays.asList(issuedtoo.split("\\s*,\\s*"));

        // Number of copies currently available
        int newavl = Collections.frequency(statuslist, "Available");
        ShapeDrawable shapedrawable2 = new ShapeDrawable(new OvalShape());
        shapedrawable2.setIntrinsicHeight(30);
        shapedrawable2.setIntrinsicWidth(30);
        shapedrawable2.setBounds(new Rect(30, 30, 30, 30));
        // Set the shape color in run time
        shapedrawable2.getPaint().setColor(randomColors.getRandomColor());
        // Collections.frequency counts exact, case-sensitive matches. Statuses "Available, Issued,
        // Available" give 2, and an empty status string gives [""] and so 0.
        holder.tv_book_count_avl.setText(newavl + "");

        holder.tv_book_count_avl.setBackgroundDrawable(shapedrawable2);

        if (barcodesearch.equals("yes")) {
        }
    }


    @Override
    public int getItemCount() {
        // The item count is the size of the backing list at the moment RecyclerView asks.
        return adminLibraryBooksDataList.size();
    }

    /**
     * Looks up each child view once when a row is inflated, so binding only sets values on cached
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ImageView thumbnail;
        ImageView ic_call;
        protected TextView title;
        TextView tv_book_count;
        protected TextView tv_author, tv_publisher, tv_subject, tv_binding;
        RelativeLayout click;

        TextView tv_book_count_avl;

        public ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);

            title = (TextView) view.findViewById(R.id.title);

            tv_author = (TextView) view.findViewById(R.id.tv_author);
            tv_publisher = (TextView) view.findViewById(R.id.tv_publisher);
            tv_subject = (TextView) view.findViewById(R.id.tv_subject);
            tv_binding = (TextView) view.findViewById(R.id.tv_binding);
            tv_book_count = (TextView) view.findViewById(R.id.tv_book_count);
            click = (RelativeLayout) view.findViewById(R.id.click);
            ic_call = (ImageView) view.findViewById(R.id.ic_call);
            tv_book_count_avl = (TextView) view.findViewById(R.id.tv_book_count_avl);
        }
    }

    /**
     * Shows per-copy details in an AlertDialog built from the inflated list layout. Because a
     * split of an empty string yields one element, bookcodelist.size() is at least 1 for lists
     * built as in onBindViewHolder, and such lists take the adapter branch.
     */
    public void showBookDetailsDialog(Context context, List<String> bookcodelist,
                                      List<String> statuslist,List<String> issuedtolist) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.class_tt_teachers_list_dialog, null);

        burl= CommonSubdomain.getSubdomain(context);


        final LinearLayout noDataView = (LinearLayout) dialogView.findViewById(R.id.nodatafoundview);
        final LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.loadMoreProgress);

        final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) dialogView.findViewById(R.id.swipe_refresh_layout);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);

        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_viewi);
        Button ok_btn = (Button) dialogView.findViewById(R.id.ok_btn);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Log.d("data", "Number of data received: " + bookcodelist.size());


            // The data is already in hand, so the refresh indicator and progress bar are switched
            // off before the list or the empty view is shown.
            mSwipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            if (bookcodelist.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                recyclerView.setAdapter(new AdminLibraryBooksDetailsAdapter(context, bookcodelist, statuslist,issuedtolist));

            } else {
                recyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
            }



        // Returning true on both down and up consumes the gesture. The press tints the button, and
        // the release cancels the Dialog created at the top of this method and restores the white
        // background.
        ok_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == motionEvent.ACTION_DOWN) {
                    ok_btn.setBackgroundColor(Color.parseColor("#e5d7d7d7"));
                    return true;
                } else if (motionEvent.getAction() == motionEvent.ACTION_UP) {
                    dialog.cancel();
                    ok_btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    return true;
                }
                return false;
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // builder.show() both creates and displays the AlertDialog, and the "Ok" button dismisses
        // that AlertDialog.
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Books Details")
                .setView(dialogView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }


    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. The
     * dialog is shown first and filled in afterwards, which works because dialogView is the same
     * view tree it displays.
     */
    public static void showIssueReturnDialog(final Context contextt, final String picurl,
                                             final String title, final String name, List<String> bookcodelist,
                                             List<String> statuslist,List<String> issuedtolist,
                                             AdminLibraryBooksData adminLibraryBooksData, String price) {
        Activity cxt = ((Activity) contextt);
        LayoutInflater inflater = LayoutInflater.from(contextt);
        View dialogView = inflater.inflate(R.layout.library_issue_return_dialog, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(cxt);
        dialogBuilder.setView(dialogView);

        // The shown AlertDialog is kept so the cancel button and the issue/return adapter can both
        // dismiss it.
        AlertDialog alertDialog = dialogBuilder.show();

        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView ic_title = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView ic_mobile = (TextView) dialogView.findViewById(R.id.tv_name);

        ImageView ic_pic = (ImageView) dialogView.findViewById(R.id.ic_pic);
        ImageView ic_info = (ImageView) dialogView.findViewById(R.id.ic_info);

        ImageView imgshare = (ImageView) dialogView.findViewById(R.id.ic_share);

        ic_title.setText(title);

        ic_mobile.setText(name);

        CommonPicasso.showImageWithPicasso(cxt, ic_pic, picurl, 100, 100, CommonPicasso.book);

        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(cxt));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(cxt));

        Log.d("data", "Number of data received: " + bookcodelist.size());

        // Shares plain text through the system chooser: the book name, title labelled as ISBN, and
        // the subdomain as a link.
        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appurl = CommonSubdomain.getSubdomain(cxt);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Library Book");
                String shareMessage = "Book info: \n\n" +"Name : "+ name +"\n"+"ISBN : "+title+"\n"+"For more click here to visit\n"+appurl;
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                cxt.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        ic_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search URL is built by plain concatenation of name and title, then opened
                // inside CommonWebview through the "url" extra.
                String authorlink = "https://www.google.com/search?q="+name+" book "+title;
                Intent i = new Intent(cxt, CommonWebview.class);
                i.putExtra("url", authorlink);
                cxt.startActivity(i);
            }
        });

        TextView tv_author = (TextView) dialogView.findViewById(R.id.tv_author);
        TextView tv_publisher = (TextView) dialogView.findViewById(R.id.tv_publisher);
        TextView tv_subject = (TextView) dialogView.findViewById(R.id.tv_subject);
        TextView tv_binding = (TextView) dialogView.findViewById(R.id.tv_binding);
        TextView tv_book_count = (TextView) dialogView.findViewById(R.id.tv_book_count);

        String authors = adminLibraryBooksData.getAuthors();
        String publishername = adminLibraryBooksData.getPublishername();
        String booksubject = adminLibraryBooksData.getBooksubject();
        String bindingtype = adminLibraryBooksData.getBindingtype();
        String quantity = adminLibraryBooksData.getQuantity();

        // The same "N/A" fallbacks as in onBindViewHolder keep the dialog labels consistent with
        // the list row.
        if (CommonValidation.isNull(authors)) {
            authors = "N/A";
        }

        if (CommonValidation.isNull(publishername)) {
            publishername = "N/A";
        }
        if (CommonValidation.isNull(booksubject)) {
            booksubject = "N/A";
        }
        if (CommonValidation.isNull(bindingtype)) {
            bindingtype = "N/A";
        }
        if (CommonValidation.isNull(quantity)) {
            quantity = "N/A";
        }

        tv_author.setText("by : " + authors);
        tv_publisher.setText("Publisher : " + publishername);
        tv_subject.setText("Subject : " + booksubject);
        tv_binding.setText("Binding : " + bindingtype);
        tv_book_count.setText(quantity);


        // The adapter receives the live dialog together with the book's lists, record and price.
        AdminLibraryIssueReturnAdapter adminIssuedtoAdapter = new AdminLibraryIssueReturnAdapter(alertDialog,cxt,picurl,title,
                name,
                bookcodelist, statuslist,issuedtolist,adminLibraryBooksData,price);
        recyclerView.setAdapter(adminIssuedtoAdapter);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the same AlertDialog returned by dialogBuilder.show() above.
                alertDialog.dismiss();
            }
        });
    }
}
