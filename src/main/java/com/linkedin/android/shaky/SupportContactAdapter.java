/*
 * Lists support contacts in a RecyclerView and lets the user phone one. Each row shows "school -
 * number", and tapping the row's layoutContact opens callAlert, whose Yes button passes the number
 * to makeCall. makeCall starts an ACTION_CALL tel: intent only when CALL_PHONE is already granted.
 * Otherwise it requests the permission and places no call, so the user must tap again.
 */
package com.linkedin.android.shaky;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SupportContactAdapter extends RecyclerView.Adapter<SupportContactAdapter.MyViewHolder> {

    /**
     * Shows a cancelable Yes/No confirmation. Only Yes acts, and there a null number gives a toast
     * instead of a call; No and cancel just close the dialog.
     */
    public static void callAlert(final Context context, final String person, final String no){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Call Alert");
        alertDialog.setMessage("Confirm to call "+person+" !");
        alertDialog.setIcon(R.drawable.img_lightbulb_56dp);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(no != null) {
                    makeCall(context, person, no);
                }else{
                    Toast.makeText(context, "No Contact Number found to make call !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }

    /**
     * With number "12345" the intent data becomes "tel:12345". The toast shows before the
     * permission check, so it appears even when no call starts.
     */
    public static void makeCall(Context context,String person,String no){
        Toast.makeText(context, "Calling "+person+" !", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(Intent.ACTION_CALL);
        i.setData(Uri.parse("tel:"+no));
        if (ActivityCompat.checkSelfPermission(context,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission(context);
        } else {
            context.startActivity(i);
        }
    }

    // The rationale result is not used; the permission is always requested.
    private static void requestCallPermission(Context context) {
        // The context is cast to Activity here, so a non-Activity context throws
        // ClassCastException. Request code 2 identifies this request in the Activity's permission
        // result callback.
        ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CALL_PHONE);
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 2);
    }

    private List<SupoortContactModel> supoortContactModelList = new ArrayList<>();
    private Context context;

    public SupportContactAdapter(Context context, List<SupoortContactModel> supoortContactModelList){
        this.context = context;
        // Keeps the caller's list itself, replacing the empty default, so later changes to it
        // appear only after the adapter is notified.
        this.supoortContactModelList = supoortContactModelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.support_contact_single_row, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SupoortContactModel supoortContactModel = supoortContactModelList.get(position);
        String schoolName = supoortContactModel.getSchool_name();
        String phoneNumber = supoortContactModel.getMobile_no();
        // For example, "North Campus" and "12345" give "North Campus - 12345"; a null value prints
        // as "null".
        holder.tvSchoolName.setText(schoolName+" - "+phoneNumber);
    }

    @Override
    public int getItemCount() {
        return supoortContactModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvSchoolName;
        ImageView imgCall;
        LinearLayout layoutContact;
        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            tvSchoolName = itemView.findViewById(R.id.tvSchoolName);
            imgCall = itemView.findViewById(R.id.imgCall);
            layoutContact = itemView.findViewById(R.id.layoutContact);
            layoutContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time, not at bind time, so the number matches
                    // the row even after items shift. The empty person name leaves the dialog
                    // message without a name.
                    int position = getAdapterPosition();
                    String mobile_no = supoortContactModelList.get(position).getMobile_no();
                    callAlert(context,"", mobile_no);
                }
            });
        }
    }
}
