/*
 * Fills RecyclerView rows with certificate summaries, each showing the name, the target group and
 * the generated, declared and issued counts held as numeric strings on the model. On every bind,
 * the counts decide whether the Declare and Issue buttons appear. Each of the three buttons opens
 * its own activity with the row's group id, target and name, through startActivityForResult on the
 * hosting Certificate_MainActivity. The adapter keeps the list reference it was given and reads it
 * on each bind and click.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.MyViewHolder> {

    /**
     * Overwritten by every onCreateViewHolder call, so it only holds the most recently inflated
     * row.
     */
    View root;
    UserDataSQLite userDataSQLite;
    String username, usertype, department, branch, academicyear, name;
    Context context;
    List<Certificate_model> mData;
    List<String> namelist;
    List<String> barlist = new ArrayList<>();
    String permissionedit, permissiondelete, burl;
    boolean perm_add = false;

    private static final int PERMISSION_REQUEST_CODE = 1;


    /**
     * Stores the list by reference, so changes to it show up only after the owner notifies the
     * adapter. The context must be a Certificate_MainActivity, because every button click casts it
     * to start the next screen.
     */
    public CertificateAdapter(Context context, List<Certificate_model> mData, String burl, String permissionedit, String permissiondelete) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;


    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {

        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        root = LayoutInflater.from(context).inflate(R.layout.certificate_item, viewGroup, false);


        MyViewHolder vHolder = new MyViewHolder(root);
        return vHolder;


    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // The count getters must return integer strings: the Integer.parseInt calls below throw
        // NumberFormatException on anything else.
        myViewHolder.Certificate_Profile.setText(mData.get(position).getCertificateName());
        myViewHolder.Certificate_For.setText("Certificate For : "+mData.get(position).getCertificateFor());
        myViewHolder.Total_Generated.setText(mData.get(position).getGenerated());
        // Each branch below sets both visibility and enabled, because a recycled holder would
        // otherwise keep the previous item's button state.
        myViewHolder.Declared.setText(mData.get(position).getDeclared());
        // Declaring is only offered while some generated certificates are still undeclared
        if (mData.get(position).getDeclared().equals(mData.get(position).getGenerated())) {
            // For example, declared "5" and generated "5" means everything is declared, so the
            // button is hidden.
            myViewHolder.Declare.setVisibility(View.GONE);
            myViewHolder.Declare.setEnabled(false);
        } else if (Integer.parseInt(mData.get(position).getGenerated()) > Integer.parseInt(mData.get(position).getDeclared())) {
            myViewHolder.Declare.setVisibility(View.VISIBLE);
            myViewHolder.Declare.setEnabled(true);
        } else {
            myViewHolder.Declare.setVisibility(View.GONE);
            myViewHolder.Declare.setEnabled(false);
        }
        // Issuing is only offered while some declared certificates are still unissued
        if (mData.get(position).getIssue().equals(mData.get(position).getGenerated())) {
            myViewHolder.Issue.setVisibility(View.GONE);
            myViewHolder.Issue.setEnabled(false);
        } else if (mData.get(position).getDeclared().equals("0")) {
            myViewHolder.Issue.setVisibility(View.GONE);
            myViewHolder.Issue.setEnabled(false);
        } else if (Integer.parseInt(mData.get(position).getDeclared()) == Integer.parseInt(mData.get(position).getIssue())) {
            myViewHolder.Issue.setVisibility(View.GONE);
            myViewHolder.Issue.setEnabled(false);
        }
        else if (Integer.parseInt(mData.get(position).getDeclared()) > Integer.parseInt(mData.get(position).getIssue())) {
            // For example, declared 5 and issued 3 leaves 2 to issue, so the button is shown.
            myViewHolder.Issue.setVisibility(View.VISIBLE);
            myViewHolder.Issue.setEnabled(true);
        }

        else {
            // Reached when the issued count exceeds the declared count; the row logs both values
            // and hides the button.
            Log.e("mndmnsndmbsds", "onBindViewHolder: "+Integer.parseInt(mData.get(position).getDeclared())+"_>"+Integer.parseInt(mData.get(position).getIssue()));
            myViewHolder.Issue.setVisibility(View.GONE);
            myViewHolder.Issue.setEnabled(false);
        }
        myViewHolder.Issue_count.setText(mData.get(position).getIssue());

        // Listeners are set again on each bind, replacing the previous item's, and they read the
        // row's data from the list when clicked.
        myViewHolder.Declare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three buttons use request code 1001, so the returned result does not show
                // which screen it came from.
                Intent i = new Intent(context, Declare_Certificate_activity.class);
                i.putExtra("group_id", mData.get(position).getGroupId());
                i.putExtra("certificate_for", mData.get(position).getCertificateFor());
                i.putExtra("certificate_name", mData.get(position).getCertificateName());
                ((Certificate_MainActivity) context).startActivityForResult(i, 1001);
            }
        });
        myViewHolder.Issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, Declare_done_issue_Certificate_activity.class);
                i.putExtra("group_id", mData.get(position).getGroupId());
                i.putExtra("certificate_for", mData.get(position).getCertificateFor());
                i.putExtra("certificate_name", mData.get(position).getCertificateName());
                ((Certificate_MainActivity) context).startActivityForResult(i, 1001);
            }
        });
        myViewHolder.View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, View_Certificate_activity.class);
                i.putExtra("group_id", mData.get(position).getGroupId());
                i.putExtra("certificate_for", mData.get(position).getCertificateFor());
                i.putExtra("certificate_name", mData.get(position).getCertificateName());
                ((Certificate_MainActivity) context).startActivityForResult(i, 1001);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list simply yields no rows.
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView Certificate_Profile, Declare, Issue, Total_Generated, Declared, Issue_count,Certificate_For,View;

        ImageView threedots, ic_showDesignation, editicon, viewClass, fab_view, play_audio, fab_nofile, faboffline;
        WebView description, webView;
        TextView more;
        LinearLayout grade_card, audio_lay;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only these eight text views are looked up; the holder's other view fields are not
            // assigned here.
            Certificate_Profile = itemView.findViewById(R.id.Certificate_Profile);
            Declare = itemView.findViewById(R.id.Declare);
            Issue = itemView.findViewById(R.id.Issue);
            Total_Generated = itemView.findViewById(R.id.Total_Generated);
            Declared = itemView.findViewById(R.id.Declared);
            Issue_count = itemView.findViewById(R.id.Issue_count);
            Certificate_For = itemView.findViewById(R.id.Certificate_For);
            // The field named View holds the row's view button; where a type is expected, Java
            // still resolves View to android.view.View.
            View = itemView.findViewById(R.id.View);

        }
    }
}
