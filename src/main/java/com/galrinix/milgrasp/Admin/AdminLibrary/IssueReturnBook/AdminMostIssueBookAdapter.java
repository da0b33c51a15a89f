/*
 * Binds a list of library book records into cards that show the cover, the title, the copy count,
 * the issue count and how many copies are currently available. For each row, onBindViewHolder
 * fills in missing strings with defaults and splits the comma-separated bookcode, status and
 * issuedto fields into lists. A tap on the row hands those lists to
 * AdminLibraryBooksAdapter.showIssueReturnDialog. When the adapter is built with barcodesearch
 * "yes", it also opens that dialog automatically for the first row, once per adapter instance,
 * using barcodeDialogShown.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksAdapter;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdminMostIssueBookAdapter extends RecyclerView.Adapter<AdminMostIssueBookAdapter.ViewHolder> {
    private List<AdminLibraryBooksData> adminLibraryBooksDataList;
    Context context;
    /**
     * barcodesearch is compared with "yes" on every bind, so it has to be non-null.
     */
    String barcodesearch, burl;
    /**
     * One instance serves every row, and each bind asks it for two badge colors.
     */
    RandomColors randomColors;
    /**
     * Stays false until the automatic dialog opens and is never reset, so only a new adapter
     * instance can open it automatically again.
     */
    private boolean barcodeDialogShown;

    public AdminMostIssueBookAdapter(Context context, List<AdminLibraryBooksData> adminLibraryBooksDataList, String barcodesearch) {
        this.adminLibraryBooksDataList = adminLibraryBooksDataList;
        this.context = context;
        this.burl = CommonSubdomain.getSubdomain(context);
        this.barcodesearch = barcodesearch;
        this.randomColors = new RandomColors();
    }

    @Override
    public AdminMostIssueBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_book_single_hor_recycler, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final AdminMostIssueBookAdapter.ViewHolder holder, int position) {
        final AdminLibraryBooksData booksData = adminLibraryBooksDataList.get(position);

        String authorname = booksData.getAuthors();
        String publishername = booksData.getPublishername();
        String booksubject = booksData.getBooksubject();
        String bindingType = booksData.getBindingtype();
        String quantity = booksData.getQuantity();
        String totalIssued = booksData.getTotalissued();
        String price = booksData.getPrice();

        authorname = CommonValidation.isNull(authorname) ? "" : authorname;
        // A missing price becomes "0", so both dialog calls always receive a value.
        if(CommonValidation.isNull(price)){
            price = "0";
        }
        publishername = CommonValidation.isNull(publishername) ? "" : publishername;
        booksubject = CommonValidation.isNull(booksubject) ? "" : booksubject;
        bindingType = CommonValidation.isNull(bindingType) ? "" : bindingType;
        // A missing quantity shows as "N/A" in the count badge, and a missing issue count becomes
        // "0" so that it takes the simple branch below.
        quantity = CommonValidation.isNull(quantity) ? "N/A" : quantity;
        totalIssued = CommonValidation.isNull(totalIssued) ? "0" : totalIssued;

        final String finalUrl = booksData.getImage();

        CommonPicasso.showImageWithPicasso(context, holder.thumbnail, finalUrl, 80, 80, CommonPicasso.book);

        holder.title.setText(booksData.getBookname());
        holder.tv_book_count.setText(quantity);

        // setBackground only exists from API 16, so older devices use setBackgroundDrawable
        // instead.
        if (Build.VERSION.SDK_INT < 16) {
            holder.tv_rating.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_star));
        } else {
            holder.tv_rating.setBackground(context.getResources().getDrawable(R.drawable.ic_star));
        }
        // Any value other than the literal "0" is parsed as a double and cast to int, which
        // truncates: "12.0" shows 12 and "2.7" shows 2.
        if (!totalIssued.equals("0")) {
            int round_no = (int) Double.parseDouble(totalIssued);
            holder.tv_rating.setText("" + round_no);
        } else {
            holder.tv_rating.setText("0");
        }

        // Oval badge behind the quantity text, colored from randomColors; shapedrawable1 below
        // does the same for the available count.
        ShapeDrawable shapedrawable3 = new ShapeDrawable(new OvalShape());
        shapedrawable3.setIntrinsicHeight(30);
        shapedrawable3.setIntrinsicWidth(30);
        shapedrawable3.setBounds(new Rect(30, 30, 30, 30));
        shapedrawable3.getPaint().setColor(randomColors.getRandomColor());
        holder.tv_book_count.setBackgroundDrawable(shapedrawable3);

        String bookcode = booksData.getBookcode();
        String status = booksData.getStatus();
        String issuedto = booksData.getIssuedto();

        status = CommonValidation.getNonNullStringCustom(status, "");
        issuedto = CommonValidation.getNonNullStringCustom(issuedto, "");
        final String finalPrice = price;
        // Commas and the whitespace around them act as separators, so "B1 , B2" becomes [B1, B2];
        // the three lists are passed side by side to the dialog.
        final List<String> booklist = Arrays.asList(bookcode.split("\\s*,\\s*"));
        final List<String> statuslist = Arrays.asList(status.split("\\s*,\\s*"));
        final List<String> bookissuedtolist = Arrays.asList(issuedto.split("\\s*,\\s*"));

        // Counts entries that exactly equal "Available", case-sensitive: a status of "Available,
        // Issued ,Available" splits into three entries and gives 2.
        int freq = Collections.frequency(statuslist, "Available");
        ShapeDrawable shapedrawable1 = new ShapeDrawable(new OvalShape());
        shapedrawable1.setIntrinsicHeight(30);
        shapedrawable1.setIntrinsicWidth(30);
        shapedrawable1.setBounds(new Rect(30, 30, 30, 30));
        shapedrawable1.getPaint().setColor(randomColors.getRandomColor());
        holder.tv_book_count_avl.setText("" + freq);
        holder.tv_book_count_avl.setBackgroundDrawable(shapedrawable1);

        // The listener captures final copies of this row's data, so a tap opens the dialog for the
        // item bound at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdminLibraryBooksAdapter.showIssueReturnDialog(context, finalUrl, booksData.getIsbn(), booksData.getBookname(), booklist, statuslist, bookissuedtolist, booksData, finalPrice);
            }
        });

        // With barcodesearch "yes" the dialog opens during the first binding of position 0 only.
        if (barcodesearch.equals("yes") && position == 0 && !barcodeDialogShown) {
            barcodeDialogShown = true;
            AdminLibraryBooksAdapter.showIssueReturnDialog(context, finalUrl, booksData.getIsbn(), booksData.getBookname(), booklist, statuslist, bookissuedtolist, booksData, price);
        }
    }

    /**
     * The count follows the list passed to the constructor, so whoever owns that list must notify
     * the adapter after changing it.
     */
    @Override
    public int getItemCount() {
        return adminLibraryBooksDataList.size();
    }

    /**
     * Looks up the child views once per inflated item, so later binds reuse them without searching
     * the view hierarchy.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        TextView tv_book_count, tv_rating,tv_book_count_avl;

        protected ImageView thumbnail;

        public ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            title = (TextView) view.findViewById(R.id.title);
            tv_book_count = (TextView) view.findViewById(R.id.tv_book_count);
            tv_rating = (TextView) view.findViewById(R.id.tv_rating);
            tv_book_count_avl = (TextView)view.findViewById(R.id.tv_book_count_avl);
        }
    }
}
