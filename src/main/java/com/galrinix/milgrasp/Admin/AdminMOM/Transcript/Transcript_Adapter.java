/*
 * Binds each transcript entry in a list to a row holding a searchable single-select user spinner,
 * a close icon and an HTML text view. On each bind it asks CommonSpinner to load follower names
 * and their barcodes into two adapter-wide lists. The spinner's selection listener searches those
 * lists to write the chosen follower's barcode, the mode and the selection back into that entry.
 * The close icon removes the entry, decrements AdminMomAdd.trans_index and redraws every row.
 * Tapping the text opens AdminNoticeSummernote2 for a result, and getStudentist hands the same
 * list back to the caller.
 */
package com.galrinix.milgrasp.Admin.AdminMOM.Transcript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminMOM.AdminMomAdd;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNoticeSummernote2;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class Transcript_Adapter extends RecyclerView.Adapter<Transcript_Adapter.MyViewHolder> {
    Context context;
    List<AdminMomAdd.TranscModel> mData;
    View root;
    String academicyear, usertype, branch;
    CommonSpinner commonSpinner;
    /**
     * Parallel lists shared by all rows, where index j of the names matches index j of the
     * barcodes; each load response replaces both, so they hold whatever the latest response
     * delivered.
     */
    List<String> Name_Followers_list=new ArrayList<>();
    List<String> Res_Borcode_Followers_list=new ArrayList<>();
   ArrayList<String> mtransData;


    int pos=0;
    public Transcript_Adapter(Context context,String branch,String academicyear, String usertype, List<AdminMomAdd.TranscModel> mData) {
        this.context = context;
        this.mData = mData;
        this.branch=branch;
        this.academicyear=academicyear;
        this.usertype=usertype;
        commonSpinner = new CommonSpinner(context);
        this.mData=mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int pos) {
        root = LayoutInflater.from(context).inflate(R.layout.admi_mom_transcript, viewGroup, false);
        final MyViewHolder vHolder = new MyViewHolder(root);

        return vHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

        // The entry's current mod and selectclass go along with branch, year and user type; the
        // callback keeps only the name and barcode lists and ignores isRecieved and the section
        // lists.
        commonSpinner.getMomQuickAddFollowerssingle(branch, academicyear, usertype, myViewHolder.spinner,mData.get(position).getMod(),mData.get(position).getSelectclass(), false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> classList, List<String> barcodelist, List<String> listClassSection, List<String> listClassSectionid) {
                    Name_Followers_list = classList;
                    Res_Borcode_Followers_list = barcodelist;


            }
        });

        myViewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent1, View view, int position1, long id) {
                // Only a selection other than the placeholder text updates the entry.
                if (myViewHolder.spinner.getSelectedItem().toString() != "Select User") {

                    List<String> Selected_Main_Member = CommonString.getListFromCommaString(CommonValidation.getNonNullStringCustom(myViewHolder.spinner.getSelectedItem().toString(), ""));

                    // Store the barcode of the follower whose name matches the selection
                    for (int i = 0; i < Selected_Main_Member.size(); i++) {
                        // The selection is split on commas and every name that matches
                        // case-insensitively after trimming overwrites the barcode, so the last
                        // match wins: for "A, B" with both present in the names, B's barcode is
                        // stored.
                        for (int j = 0; j < Name_Followers_list.size(); j++) {
                            if (Name_Followers_list.get(j).trim().equalsIgnoreCase(Selected_Main_Member.get(i).trim())) {
                                mData.get(position).setBarcode(Res_Borcode_Followers_list.get(j));


                            }
                        }
                    }


                }
                // After the barcode lookup the entry is marked "edit" and keeps the selected text,
                // or an empty string if it is null.
                if (myViewHolder.spinner.getSelectedItem().toString() != "Select User") {
                    mData.get(position).setMod("edit");
                    mData.get(position).setSelectclass(CommonValidation.getNonNullStringCustom(myViewHolder.spinner.getSelectedItem().toString(), ""));

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent1) {

            }
        });

        myViewHolder.t_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured when the row was bound; notifyDataSetChanged
                // then rebinds every row so the remaining listeners capture fresh positions.
                mData.remove(position);
                AdminMomAdd.trans_index--;
                notifyDataSetChanged();

            }
        });

        // The stored summernote text is rendered as HTML, so markup shows as formatting rather
        // than tags.
        myViewHolder.textView.setText(Html.fromHtml(mData.get(position).getSummernote()));

        myViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be an Activity for the cast below; the row position is used as
                // the request code, so the result that comes back carries the entry it was started
                // for.
                Intent intent = new Intent(context, AdminNoticeSummernote2.class);
                intent.putExtra("datatoedit", mData.get(position).getSummernote());
                intent.putExtra("mod", "edit");
                ((Activity)context).startActivityForResult(intent,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Only the spinner, the text view and the close icon are looked up from the inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView t_close;
        SingleSpinnerSearchFinal spinner;
        private TextView textView;
        ImageView fab_view, threedots, fab_nofile, faboffline;
        LinearLayout Add_lay;

        public MyViewHolder(final View itemView) {
            super(itemView);
            spinner = itemView.findViewById(R.id.tr_sp_user_list);
            textView =  itemView.findViewById(R.id.tr_tv_summernote);
            t_close  = itemView.findViewById(R.id.t_close);


        }
    }
    /**
     * Returns the adapter's live list rather than a copy, so edits made through the rows are
     * visible to the caller.
     */
    public List<AdminMomAdd.TranscModel> getStudentist() {
        return mData;
    }

}
