/*
 * Shows a question's options as read-only rows, each with a letter label before the answer text,
 * for example "(A)  Paris" for the first row, with the divider hidden.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class OnlineExamOptionAdapter extends RecyclerView.Adapter<OnlineExamOptionAdapter.ViewHolder> {
    Context context;
    List<OnlineExamQuestionOptionData> data;
    /**
     * Letter labels indexed by row position; each bind appends A to Z once per item, so position p
     * is labelled with the letter at p mod 26.
     */
    List<String> alphabetData = new ArrayList<>();
    String department, usertype, name, username, branch, academicyear;

    public OnlineExamOptionAdapter(Context context, List<OnlineExamQuestionOptionData> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public OnlineExamOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_single_row, parent, false);
        return new OnlineExamOptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String option = CommonValidation.getNonNullStringCustom(data.get(position).getAnswer(), "");
        CommonValidation.getNonNullStringCustom(data.get(position).getOption_no(), "");
        for (int i = 0; i < data.size(); i++) {
            for (char alphabet = 'A'; alphabet <= 'Z'; alphabet++) {
                alphabetData.add(String.valueOf(alphabet));
            }
        }
        // Two spaces separate the label from the text; a 27th row would be labelled A again,
        // because the labels repeat every 26.
        holder.tv_name.setText("(" + alphabetData.get(position) + ")  " + option);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View item_divider;
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            item_divider = view.findViewById(R.id.item_divider);

            // The divider is hidden on every row, so the options read as one continuous list.
            item_divider.setVisibility(View.GONE);

        }
    }
}
