/*
 * Binds Dash_mom items to cards in two modes chosen by the dash flag. With dash true, each card
 * shows the purpose and date and opens Mom_Deatil_View with the item's momId as the "id" extra
 * when tapped. With dash false, the same text view shows the author's full name, the date row is
 * hidden, and taps do nothing. In both modes the transcript note is rendered as HTML in a WebView
 * with JavaScript turned off, or the WebView is cleared and hidden when there is no note. Missing
 * or empty text values are shown as "NA".
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class DashboardMOMAdapter extends RecyclerView.Adapter<DashboardMOMAdapter.MyViewHolder> {
    String burl, username;
    Context context;
    String name, department;
    List<Dash_mom> mData;
    String academicyear, branch;
    String usertype;
    private static final int PERMISSION_REQUEST_CODE = 1;
    View root;
    UserDataSQLite userDataSQLite;
    String permissionedit, permissiondelete;
    /**
     * Picks the card mode for the whole list and is fixed when the adapter is built.
     */
    boolean dash=false;

    public DashboardMOMAdapter(Context context, List<Dash_mom> mData,boolean dash) {
        this.context = context;
        this.mData = mData;
        this.dash=dash;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The last inflated row is also kept in root, so the field only refers to the most recent
        // card.
        root = LayoutInflater.from(context).inflate(R.layout.admin_mom_dash_view, viewGroup, false);

        return new MyViewHolder(root);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        if(dash){
            // Both null and empty count as missing, so an item with purpose "" still shows "NA".
            if(mData.get(position).getPurpose()==null || mData.get(position).getPurpose().isEmpty()){
                myViewHolder.Purpose.setText("NA");
            }else {
                myViewHolder.Purpose.setText(mData.get(position).getPurpose());
            }
            if(mData.get(position).getDate()==null || mData.get(position).getDate().isEmpty()){
                myViewHolder.date.setText("NA");
            }else {
                myViewHolder.date.setText(mData.get(position).getDate());
            }
        }else{
            // Outside the dashboard the Purpose view is reused to show the author's name, and the
            // date row is hidden, not filled.
            if(mData.get(position).getFullname()==null || mData.get(position).getFullname().isEmpty()){
                myViewHolder.Purpose.setText("NA");
            }else {
                myViewHolder.Purpose.setText(mData.get(position).getFullname());
            }
            // Only this branch sets the date row's visibility, which is safe only because the dash
            // flag never changes for the adapter's rows.
            myViewHolder.date_layout.setVisibility(View.GONE);
        }


        // The WebView is only filled when a note exists. Otherwise it is cleared and hidden.
        if (mData.get(position).getTranscriptNote() != null && mData.get(position).getTranscriptNote().length() != 0) {
            myViewHolder.webview.setVisibility(View.VISIBLE);
            // The note is server-supplied HTML, so scripts in it are not run.
            myViewHolder.webview.getSettings().setJavaScriptEnabled(false);
            myViewHolder.webview.setVisibility(View.VISIBLE);
            String html_note = CommonValidation.getNonNullStringCustom(mData.get(position).getTranscriptNote(), "");
            // Base64 with the "base64" encoding argument lets loadData accept characters such as
            // '#' and '%' that plain loadData would treat as URL syntax.
            String base64note = Base64.encodeToString(html_note.getBytes(), Base64.DEFAULT);
            // The charset declared here must match the bytes made by getBytes(), which on Android
            // use UTF-8 by default.
            myViewHolder.webview.loadData(base64note, "text/html; charset=UTF-8", "base64");
        } else {
            // A recycled row may still show the previous item's note, so the page is cleared
            // before the view is hidden.
            myViewHolder.webview.loadUrl("about:blank");
            myViewHolder.webview.setVisibility(View.GONE);
        }

        // Details open only from the dashboard list
        myViewHolder.Cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is attached in both modes, but only the dashboard mode opens the
                // detail screen.
                if(dash) {

                    Intent intent = new Intent(context, Mom_Deatil_View.class);
                    // Mom_Deatil_View receives the meeting under the extra key "id"; a null momId
                    // is passed through unchanged.
                    intent.putExtra("id", mData.get(position).getMomId());
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Only Purpose, date_layout, date, webview and Cardview are looked up; the other view fields
     * stay null and must not be used without a findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_time_from, tv_time_to, Purpose,date, Atteneded_By, loc;
        LinearLayout li_time, li_att, li_loc,date_layout;
        WebView  webview;
        CardView Cardview;

        ImageView editicon, faboffline, fabdownload, fab_nofile, fab_view;
        private TextView tvDownloadStatus;

        public MyViewHolder(final View itemView) {
            super(itemView);
            Purpose = itemView.findViewById(R.id.exam_name);
            date_layout = itemView.findViewById(R.id.date_layout);

            date = itemView.findViewById(R.id.date);

            webview= itemView.findViewById(R.id.weeb_view);
            Cardview= itemView.findViewById(R.id.cardview);

        }
    }


}
