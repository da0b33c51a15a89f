/*
 * Feeds a RecyclerView with featured-story cards that show only a title and a thumbnail, and opens
 * StudentFeaturedStoryDetailedView when a card is tapped. The adapter keeps the caller's list
 * reference, so that list's size and contents drive getItemCount and every bind. Each time a view
 * holder is created, the adapter reloads the branch, user type, username, barcode and academic
 * year from UserDataSQLite into fields. Binding reads the story at the bound index, and the tap
 * listener builds the detail intent from that same index when the tap happens.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryDetailedView;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class StudentDashFStoryAdapter extends RecyclerView.Adapter<StudentDashFStoryAdapter.ProductViewHolder> {
    static List<String> barcodeList;
    static List<String> desginationList;
    String academicyear;
    String barcode;
    String barcodefromnew;
    String branch;
    CommonSpinner commonSpinner;
    String comp_id;
    private final List<StudentFeaturedStoryData> dataList;
    String desgination;
    ProgressDialog progressDialog;
    String status;
    String statusnew;
    String username;
    String usertype;
    private final Context context;

    /**
     * Keeps the context for inflating rows, loading images and starting the detail activity. The
     * list is held as given, so changes the caller makes to it appear once the adapter is
     * notified.
     */
    public StudentDashFStoryAdapter(Context context, List<StudentFeaturedStoryData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.progressDialog = new ProgressDialog(context);
    }

    /**
     * This runs once per new holder rather than once per row, so the user fields are refreshed
     * from local storage each time RecyclerView needs another row view.
     */
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserDataSQLite userData = new UserDataSQLite(this.context);
        this.branch = userData.getBranch();
        this.usertype = userData.getUsertype();
        this.username = userData.getUsername();
        this.barcode = userData.getBarcode();
        this.academicyear = userData.getAcademicyear();
        View view = LayoutInflater.from(this.context).inflate(R.layout.student_fstory_dashboard_single_view, null);
        return new ProductViewHolder(view);
    }

    /**
     * The title and image path go through CommonValidation.getNonNullStringNA before display,
     * while img keeps the raw getImage value for the intent.
     */
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        StudentFeaturedStoryData data = dataList.get(position);

        String img = dataList.get(position).getImage();
        String title = CommonValidation.getNonNullStringNA(data.getTitle());
        String imagePath = CommonValidation.getNonNullStringNA(data.getImage());
        holder.tv_title.setText(title);
        CommonPicasso.showImageWithPicasso(context, holder.img_timeline, imagePath, 120, 120, CommonPicasso.bigimage);
        // The listener captures the bound position and rereads dataList at tap time, so it sends
        // whatever entry sits at that index when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // String concatenation turns a null part into the text null, so a missing last
                // name gives a name such as "A null".
                String name = dataList.get(position).getFirstname() + " " + dataList.get(position).getLastname();
                String category = dataList.get(position).getClass_();
                String description = CommonValidation.getNonNullStringNA(dataList.get(position).getDescription());
                Intent i = new Intent(context, StudentFeaturedStoryDetailedView.class);
                // Extras use short keys, and changing a key changes what the started activity
                // receives under it. "p" carries the unfiltered image value, while most other text
                // extras go through getNonNullStringNA.
                i.putExtra("n", name);
                i.putExtra("c", category);
                i.putExtra("d", description);
                i.putExtra("p", img);
                i.putExtra("pro", CommonValidation.getNonNullStringNA(dataList.get(position).getPic()));
                i.putExtra("nam", CommonValidation.getNonNullStringNA(dataList.get(position).getUser()));
                i.putExtra("tim", CommonValidation.getNonNullStringNA(dataList.get(position).getDatetime()));
                i.putExtra("dat", CommonValidation.getNonNullStringNA(dataList.get(position).getDate()));
                i.putExtra("tit", CommonValidation.getNonNullStringNA(dataList.get(position).getTitle()));
                i.putExtra("id", dataList.get(position).getId());
                context.startActivity(i);
            }
        });
    }

    public int getItemCount() {
        return this.dataList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView img_timeline;
        RelativeLayout rel;

        /**
         * Looks up the title, thumbnail and container views once per holder, so each bind only has
         * to set their contents.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            img_timeline = (ImageView) itemView.findViewById(R.id.img_timeline);
            rel = (RelativeLayout) itemView.findViewById(R.id.rel);
        }
    }
}
