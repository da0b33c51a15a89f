/*
 * Displays the edit history of one approval item as a timeline of cards, each built from a JSON
 * string held by an AdminCompareDataModel. Every bind parses all entries into parallel lists of
 * title, date range, description, class and timestamp, then fills the card for the current
 * position from those lists. Row 0 shows the first entry in full, with the submitter's name, type
 * and picture, and stores its displayed text in fields. Row 1 hides the fields that match those
 * stored values, so it depends on row 0 having been bound earlier by the same adapter. Later rows
 * compare directly with the entry just before them in the parsed lists.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.CommonEditApproval;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminApproval.AdminCompareDataModel;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminEventEditApprovalTimelineAdapter extends RecyclerView.Adapter<AdminEventEditApprovalTimelineAdapter.ViewHolder> {
    List<AdminCompareDataModel> approvalTimelineDataList;
    String burl;
    Context context;
    String deadline;
    String temp_data;
    String temp_disc;
    String temp_user,temp_class;
    String temp_timeline;
    String temp_title;
    public AdminEventEditApprovalTimelineAdapter(Context context, ArrayList<AdminCompareDataModel> aproveTimelineData) {
        this.approvalTimelineDataList = aproveTimelineData;
        this.context = context;
        burl= CommonSubdomain.getSubdomain(context);



    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_edit_popup_layout, parent, false);
        return new ViewHolder(view);
    }
    /**
     * These lists are rebuilt on every bind and shared by all holders, so they only hold the
     * result of the most recent bind.
     */
    ArrayList<String> stringtitle;
    ArrayList<String> stringdeadline;
    ArrayList<String> stringdescription;
    ArrayList<String> stringclass;
    ArrayList<String> timing;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        stringtitle = new ArrayList<>();
        stringdeadline = new ArrayList<>();
        stringdescription = new ArrayList<>();
        stringclass = new ArrayList<>();
        timing = new ArrayList<>();
        // Visibility is reset first because a recycled holder may still have views set to GONE by
        // a bind for another position.
        holder.tv_title.setVisibility(View.VISIBLE);
        holder.lin_deadline.setVisibility(View.VISIBLE);
        holder.tv_disc.setVisibility(View.VISIBLE);
        holder.lin_for_class.setVisibility(View.VISIBLE);
        try {
            String image = "";
            String forclass = "";
            // Every entry is parsed on each bind so the current row can be compared with its
            // neighbour. If a key is missing, getString throws, the catch below skips the rest of
            // this bind, and the card keeps its previous text.
            for (int i=0; i< approvalTimelineDataList.size(); i++){
                temp_data = approvalTimelineDataList.get(i).getData();
                JSONObject object = new JSONObject(temp_data);
                String title = object.getString("title");
                String description = object.getString("description");
                String fromdate = object.getString("fromdate");
                String todate = object.getString("todate");
                // Every pipe character is removed, so a value such as "A|B" becomes "AB".
                forclass = object.getString("forclass").replace("|","");
                String datetime = object.getString("datetime");
                image = object.getString("image");
                stringtitle.add(title);
                // The dates are joined with a spaced dash, so fromdate "X" and todate "Y" give "X
                // - Y".
                stringdeadline.add(fromdate+" "+"-"+" "+todate);
                // The description is passed through CommonHTMLParser, and the string form of its
                // result is stored.
                String text  =  String.valueOf(CommonHTMLParser.getParsedHTML(description));
                stringdescription.add(text);
                stringclass.add(forclass);
                timing.add(datetime);
            }
            // After the loop, image holds the last entry's value; the class dialog shows this
            // row's class.
            String finalForclass = stringclass.get(position);
            // The listener captures this row's class string, so each card's icon opens a list
            // dialog with its own classes.
            holder.ic_more_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogs.showListDialog(context, "Approval For Class:", finalForclass);
                }
            });
            if (position == 0) {
                holder.tv_title.setText(stringtitle.get(position));
                holder.tv_disc.setText(stringdescription.get(position));
                holder.tv_deadline.setText(stringdeadline.get(position));
                holder.tv_class.setText(stringclass.get(position));
                holder.tv_timeline.setText(timing.get(position));

                holder.tv_timeline.setText(timing.get(position));
                // These values are read back from the views after setText and kept in fields, so
                // the bind for row 1 can compare against what row 0 displayed.
                temp_title = holder.tv_title.getText().toString();
                 deadline = holder.tv_deadline.getText().toString();
                 temp_disc = holder.tv_disc.getText().toString();
                 temp_class = holder.tv_class.getText().toString();
                 temp_timeline = holder.tv_timeline.getText().toString();
                 temp_user = holder.tv_username.getText().toString();
                String  user_type  = approvalTimelineDataList.get(position).getUsertype();
                holder.tv_usertype.setText(TextUtils.isEmpty(user_type) ? "N/A": user_type);
                holder.tv_username.setText(!TextUtils.isEmpty(approvalTimelineDataList.get(position).getName()) ? approvalTimelineDataList.get(position).getName():"N/A");
                // The image value left by the parsing loop is loaded into iv_img at 80 by 80, with
                // the CommonPicasso.user option.
                CommonPicasso.showImageWithPicasso(context,holder. iv_img,image,80,80,CommonPicasso.user);


            }
            else  if (position == 1) {
                holder.tv_title.setText(TextUtils.isEmpty(stringtitle.get(position)) ?" ":stringtitle.get(position));
                holder.tv_timeline.setText(TextUtils.isEmpty(timing.get(position)) ?" ":timing.get(position));
                holder.tv_disc.setText((TextUtils.isEmpty(stringdescription.get(position)) ?" ":stringdescription.get(position)));
                holder.tv_class.setText(TextUtils.isEmpty(stringclass.get(position)) ?" ":stringclass.get(position));
                holder.tv_deadline.setText((!TextUtils.isEmpty(stringdeadline.get(position)) ? stringdeadline.get(position):" "));
                holder.tv_username.setText(TextUtils.isEmpty(approvalTimelineDataList.get(position).getName()) ? "N/A": approvalTimelineDataList.get(position).getName());
                String  user_type  = approvalTimelineDataList.get(position).getUsertype();
                holder.tv_usertype.setText(!TextUtils.isEmpty(user_type) ? user_type :"N/A");

                // Compare against the first entry and hide the fields that did not change
                if (!holder.tv_title.getText().toString().equals(temp_title) && !holder.tv_deadline.getText().toString().equals(deadline) && !holder.tv_disc.getText().toString().equals(temp_disc)) {

                    if (!holder.tv_title.getText().toString().equals(temp_title) || !holder.tv_deadline.getText().toString().equals(deadline))
                    {
                        holder.tv_title.setVisibility(View.VISIBLE);
                        holder.lin_deadline.setVisibility(View.VISIBLE);
                        holder.lin_for_class.setVisibility(View.VISIBLE);
                        holder.tv_disc.setVisibility(View.VISIBLE);
                    }

                }
                else
                {
                    if (holder.tv_title.getText().toString().equals(temp_title)) {
                        holder.tv_title.setVisibility(View.GONE);
                    }
                    if (holder.tv_deadline.getText().toString().equals(deadline)) {
                        holder.lin_deadline.setVisibility(View.GONE);
                    }
                    if (holder.tv_disc.getText().toString().equals(temp_disc)) {
                        holder.tv_disc.setVisibility(View.GONE);
                    }
                    // The class row is hidden when it matches row 0's class, or when row 0 showed
                    // no class at all.
                    if (holder.tv_class.getText().toString().equals(temp_class) || temp_class.isEmpty())
                    {
                        holder.lin_for_class.setVisibility(View.GONE);
                    }
                }
            }
            else{
                // Here the deadline view gets the date range and the timeline view gets the
                // datetime, as in rows 0 and 1.
                holder.tv_title.setText(TextUtils.isEmpty(stringtitle.get(position)) ?" ":stringtitle.get(position));
                holder.tv_deadline.setText((!TextUtils.isEmpty(stringdeadline.get(position)) ? stringdeadline.get(position):" "));
                holder.tv_disc.setText((TextUtils.isEmpty(stringdescription.get(position)) ?" ":stringdescription.get(position)));
                holder.tv_class.setText(TextUtils.isEmpty(stringclass.get(position)) ?" ":stringclass.get(position));
                holder.tv_timeline.setText(TextUtils.isEmpty(timing.get(position)) ?" ":timing.get(position));
                // Hide fields identical to the previous entry
                if (stringtitle.get(position - 1).equals(stringtitle.get(position)) && stringdeadline.get(position - 1).equals(stringdeadline.get(position)) &&
                        stringdescription.get(position - 1).equals(stringdescription.get(position)) &&
                        stringclass.get(position - 1).equals(stringclass.get(position)))
                {
                    if (stringtitle.get(position - 1).equals(stringtitle.get(position))) {
                        holder.tv_title.setVisibility(View.GONE);
                    }
                    if (stringdeadline.get(position - 1).equals(stringdeadline.get(position))) {
                        holder.lin_deadline.setVisibility(View.GONE);
                    }
                    if (stringdescription.get(position - 1).equals(stringdescription.get(position))) {
                        holder.tv_disc.setVisibility(View.GONE);
                    }
                    if (stringclass.get(position - 1).equals(stringclass.get(position)))
                    {
                        holder.lin_for_class.setVisibility(View.GONE);
                    }
                }
            }


        } catch (
                JSONException e) {
            // The exception is only printed; nothing reports the failed row to the caller.
            e.printStackTrace();
        }



    }

    @Override
    public int getItemCount() {
        // There is one card per entry, and the position indexes both this list and the parsed
        // lists directly.
        return approvalTimelineDataList.size();
    }


    public class  ViewHolder extends  RecyclerView.ViewHolder{
        LinearLayout lin_for_class;
        TextView tv_username,user_type;
        ImageView profilePic,iv_img;
        TextView tv_usertype,tv_class,tv_disc,tv_title,tv_timeline,tv_deadline;
        LinearLayout lin_deadline;
        ImageView ic_more_class;

        public    ViewHolder(@NonNull View v) {
            super(v);
            tv_username =  v.findViewById(R.id.tv_username);
            user_type =  v.findViewById(R.id.user_type);
            profilePic =  v.findViewById(R.id.profilePic);
            iv_img =  v.findViewById(R.id.iv_img);
            // tv_usertype and user_type both look up R.id.user_type, so they refer to the same
            // view.
            tv_usertype =  v.findViewById(R.id.user_type);
            tv_class =  v.findViewById(R.id.tv_class);
            tv_disc =  v.findViewById(R.id.tv_disc);
            tv_title =  v.findViewById(R.id.tv_title);
            tv_timeline =  v.findViewById(R.id.tv_timeline);
            tv_deadline =  v.findViewById(R.id.tv_deadline);
            ic_more_class =  v.findViewById(R.id.ic_more_class);
            lin_deadline =  v.findViewById(R.id.lin_deadline);
            lin_for_class =  v.findViewById(R.id.lin_for_class);

        }


    }
}
