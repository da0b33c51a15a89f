/*
 * Binds HomeWorkData rows to student_homework_single_view, passing every text through
 * CommonValidation so a null shows as empty text (or NA for the due date). Clicks are not handled
 * here. The row and its share icon cast the adapter's Context to StudentHomeworkClickListener and
 * hand over the current position, the tapped view and the whole list, so the Context given to the
 * constructor must implement that interface or a tap throws ClassCastException.
 */
package com.galrinix.milgrasp.Student.StudentHomeWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Homework rows: subject (or group and subject), title, description, teacher and the dates. A tap
 * opens the homework and the share icon shares it, both through the hosting screen, which is a
 * StudentHomeworkClickListener.
 */
public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.ViewHolder> {

    private final Context context;
    private final List<HomeWorkData> homeWorkDataList;

    /**
     * The list is kept by reference, so whoever changes it must also notify this adapter.
     */
    public HomeWorkAdapter(Context context, List<HomeWorkData> homeWorkDataList, String burl) {
        this.context = context;
        this.homeWorkDataList = homeWorkDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.student_homework_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HomeWorkData data = homeWorkDataList.get(position);
        // For a group homework the subject becomes, for example, group "Science A" with subject
        // "Physics" shown as "Science A (Physics)". Otherwise it is the subject alone, or empty
        // text when there is none.
        String subject = CommonValidation.getNonNullStringEmpty(data.getSubject());
        // Uses contains rather than equals, so any isgroup text holding the character 1 marks a
        // group. A null value is first turned into empty text, which never matches.
        if (CommonValidation.getNonNullStringEmpty(data.getIsgroup()).contains("1")) {
            subject = data.getGroupName() + " (" + subject + ")";
        }
        holder.tv_subject.setText(subject);
        holder.tv_title.setText(CommonValidation.getNonNullStringEmpty(data.getTitle()));
        // The description goes through CommonHTMLParser.getParsedHTML before display instead of
        // being set as raw text.
        holder.tv_description.setText(CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringEmpty(data.getDescription())));
        holder.tv_teacher.setText(CommonValidation.getNonNullStringEmpty(data.getUser()));
        holder.tv_date.setText(CommonValidation.getNonNullStringEmpty(data.getDatetime()));
        // A missing submission date shows as "Due: " followed by the NA text from
        // getNonNullStringNA, rather than an empty string.
        holder.tv_due_date.setText("Due: " + CommonValidation.getNonNullStringNA(data.getSubDate()));
        // The teacher's picture is loaded at 80 by 80. A missing pic URL is passed on as empty
        // text.
        CommonPicasso.showImageWithPicasso(context, holder.teacherpic, CommonValidation.getNonNullStringEmpty(data.getPic()), 80, 80, CommonPicasso.user);
        // getAbsoluteAdapterPosition is read at click time, not at bind time, so the index still
        // matches the row after rows above it are inserted or removed. It can be NO_POSITION (-1)
        // while the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StudentHomeworkClickListener) context).onItemClick(holder.getAbsoluteAdapterPosition(), v, homeWorkDataList);
            }
        });
        // Follows the same position rule. The listener receives the full list and looks up the
        // item by that index itself.
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StudentHomeworkClickListener) context).onShareButtonClick(holder.getAbsoluteAdapterPosition(), v, homeWorkDataList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeWorkDataList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject, tv_title, tv_description, tv_teacher, tv_date, tv_due_date;
        ImageView teacherpic, iv_share;

        ViewHolder(View itemView) {
            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_teacher = itemView.findViewById(R.id.tv_teacher);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_due_date = itemView.findViewById(R.id.tv_due_date);
            teacherpic = itemView.findViewById(R.id.teacherpic);
            iv_share = itemView.findViewById(R.id.iv_share);
        }
    }
}
