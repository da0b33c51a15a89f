/*
 * Opens a dialog titled "Approval Timeline" that lists an item's edit history through
 * AdminEventEditApprovalTimelineAdapter. The data is passed in already loaded, so the refresh
 * spinner and the progress bar are turned off at once. A list with fewer than two entries shows
 * the no-data view instead of the timeline. The view is displayed in an AlertDialog built here,
 * whose "Ok" button dismisses it.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.CommonEditApproval;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminApproval.AdminCompareDataModel;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;

public class ViewDeatilsEditApproval {
    public static void editedInDetails(Context context, ArrayList<AdminCompareDataModel> aproveTimelineData, String feature) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.approval_editview_dialog, null);
        LinearLayout nodatafoundview = view.findViewById(R.id.nodatafoundview);
        SwipeRefreshLayout swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        RecyclerView mRecyclerView = view.findViewById(R.id.recycler_viewi);
        Button ok_btn = view.findViewById(R.id.ok_btn);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipe_refresh_layout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // At least two entries are required; an empty or single-entry list hides the RecyclerView
        // and shows nodatafoundview.
        if (aproveTimelineData.size() > 1) {
            mRecyclerView.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
            AdminEventEditApprovalTimelineAdapter adapter = new AdminEventEditApprovalTimelineAdapter(context, aproveTimelineData);
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
        // The button is tinted while pressed and set back to white on release, when cancel is also
        // called on the Dialog created at the top. Returning true for both events consumes them.
        ok_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ok_btn.setBackgroundColor(Color.parseColor("#e5d7d7d7"));
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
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
        // builder.show() creates and displays a separate AlertDialog that holds the inflated view.
        // The positive button's handler dismisses the DialogInterface it receives, which is that
        // AlertDialog.
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Approval Timeline")
                .setView(view).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }

        });

        builder.show();
    }
}
