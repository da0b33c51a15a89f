/*
 * Shows a list of admin users in a RecyclerView and handles the actions on each row. Each bound
 * row shows a picture, name, department and designation. Tapping the row opens the profile screen
 * with the user's fields as intent extras. The three-dot icon opens a popup with edit and delete.
 * Delete passes through a yes/no check and a second confirmation dialog, then sends a Retrofit
 * request, and the list is changed only from that request's callback.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SuperAdminAdminAdapter extends RecyclerView.Adapter<SuperAdminAdminAdapter.SuperAdminAdminRawHolder> {

    private List<SuperAdminAdminData> superAdminAdminDataList;
    /**
     * Static, so it is shared by every adapter instance, and each new adapter replaces the context
     * that all instances use for dialogs, toasts and starting activities.
     */
    private static Context mContext;
    /**
     * Passed through unchanged as the "usertype" extra to both the profile and the edit screens.
     */
    String usertype = "";
    String burl;
    public SuperAdminAdminAdapter(Context context, List<SuperAdminAdminData> superAdminAdminDataList, String usertype) {
        this.superAdminAdminDataList = superAdminAdminDataList;
        mContext = context;
        this.usertype = usertype;
        // Resolved once here; the click listener and deleteAdminUser each read the subdomain again
        // into their own local burl.
        burl = CommonSubdomain.getSubdomain(context);
    }

    @NonNull
    @Override
    public SuperAdminAdminRawHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.super_admin_admin_single_view, null);
        SuperAdminAdminRawHolder superAdminAdminRawHolder = new SuperAdminAdminRawHolder(view, mContext);
        return superAdminAdminRawHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SuperAdminAdminRawHolder superAdminAdminRawHolder, final int position) {
        // The row object and the position are captured at bind time, so the listeners below act on
        // whichever index this holder was last bound to.
        final SuperAdminAdminData superAdminAdminData = superAdminAdminDataList.get(position);
        String url = superAdminAdminData.getPic();
        // Loads the picture at 120 by 120 into the reused holder's ImageView; tapping it opens the
        // same URL in the full profile-image dialog.
        CommonPicasso.showImageWithPicasso(mContext,superAdminAdminRawHolder.thumbnail,url,120,120,CommonPicasso.bigimage);
        superAdminAdminRawHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(mContext,superAdminAdminData.getPic());

            }
        });
        // Html.fromHtml renders any markup or entities in the server strings as styled text rather
        // than showing the raw tags.
        superAdminAdminRawHolder.title.setText(Html.fromHtml(superAdminAdminData.getName()));
        superAdminAdminRawHolder.tv_department.setText(Html.fromHtml(superAdminAdminData.getDepartment()));
        superAdminAdminRawHolder.tv_designation.setText(Html.fromHtml(superAdminAdminData.getDesignation()));
        superAdminAdminRawHolder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, position);
            }
        });

        superAdminAdminRawHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String burl = CommonSubdomain.getSubdomain(mContext);
                Intent intent = new Intent(mContext,SuperAdminAdminProfileView.class);
                // The extras are read again from the list at the captured position when the row is
                // tapped. The key strings are what the receiving activity gets, so changing a key
                // here changes the extra it receives. The edit screen is sent the same keys.
                intent.putExtra("pi",superAdminAdminDataList.get(position).getPic());
                intent.putExtra("fn",superAdminAdminDataList.get(position).getName());
                intent.putExtra("un",superAdminAdminDataList.get(position).getUsername());
                intent.putExtra("do",superAdminAdminDataList.get(position).getDob());
                intent.putExtra("em",superAdminAdminDataList.get(position).getEmail());
                intent.putExtra("mo",superAdminAdminDataList.get(position).getMobile());
                intent.putExtra("ge",superAdminAdminDataList.get(position).getGender());
                intent.putExtra("ad",superAdminAdminDataList.get(position).getAddress());
                intent.putExtra("pa",superAdminAdminDataList.get(position).getPassword());
                intent.putExtra("id",superAdminAdminDataList.get(position).getId());
                intent.putExtra("usertype",usertype);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return superAdminAdminDataList != null ? superAdminAdminDataList.size() : 0;
    }

    /**
     * The views are looked up once per holder, and onBindViewHolder only rebinds their content
     * when RecyclerView reuses a holder.
     */
    public class SuperAdminAdminRawHolder extends RecyclerView.ViewHolder {

        protected ImageView thumbnail;
        protected TextView title;
        TextView tv_department;
        TextView tv_designation;
        ImageView imageButton;

        public SuperAdminAdminRawHolder(View view, final Context context) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.title = (TextView) view.findViewById(R.id.title);
            this.tv_department=(TextView) view.findViewById(R.id.tv_department);
            this.tv_designation=(TextView) view.findViewById(R.id.tv_designation);
            this.imageButton = (ImageView) view.findViewById(R.id.sa_admin_threedot);
        }

    }

    /**
     * The popup menu is inflated from a shared three-dot menu resource; only the edit and delete
     * item ids are handled, and any other item does nothing.
     */
    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.edit:
                        // The edit screen opens only when CommonInternetChecker reports a
                        // connection; otherwise a connection-error dialog is shown instead.
                        if (CommonInternetChecker.isOnline(mContext)) {
                            Intent intent = new Intent(mContext, SuperAdminAdminEdit.class);
                            intent.putExtra("fn", superAdminAdminDataList.get(position).getName());
                            intent.putExtra("un", superAdminAdminDataList.get(position).getUsername());
                            intent.putExtra("do", superAdminAdminDataList.get(position).getDob());
                            intent.putExtra("em", superAdminAdminDataList.get(position).getEmail());
                            intent.putExtra("mo", superAdminAdminDataList.get(position).getMobile());
                            intent.putExtra("pa", superAdminAdminDataList.get(position).getPassword());
                            intent.putExtra("pi", superAdminAdminDataList.get(position).getPic());
                            intent.putExtra("ad", superAdminAdminDataList.get(position).getAddress());
                            intent.putExtra("ge", superAdminAdminDataList.get(position).getGender());
                            intent.putExtra("id", superAdminAdminDataList.get(position).getId());
                            intent.putExtra("usertype", usertype);
                            mContext.startActivity(intent);
                        }else{
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(mContext, " delete User");
                        }

                        break;
                    case R.id.delete:
                        if (CommonInternetChecker.isOnline(mContext)) {
                            // deletePopup is reached only when showYesNoDialog returns true, and
                            // it then asks again with its own dialog before any request is made.
                            if (CommonDialogs.showYesNoDialog(mContext, "Confirmation", "Are you sure to delete user - " + superAdminAdminDataList.get(position).getName())) {
                                deletePopup(position);
                            }
                        }else{
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(mContext, " delete User");
                        }
                        break;
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        popup.show();
    }

    public void deletePopup( final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Non-cancelable, so the dialog closes only through Yes or No and not through back or an
        // outside touch.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete !").setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the row object rather than its index, so the callback can find the row
                // again even if the list has shifted by the time the server replies.
                deleteAdminUser(superAdminAdminDataList.get(position));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /** The row leaves the list only once the server confirms the delete. */
    public void deleteAdminUser(final SuperAdminAdminData row) {
        // Builds a new Retrofit client for each delete, with the base URL made from the subdomain
        // plus AppConfig.SuperAdmin_API_URL_DEMO, and Gson parses the reply.
        String burl = CommonSubdomain.getSubdomain(mContext);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(burl + AppConfig.SuperAdmin_API_URL_DEMO)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        SuperAdminAdminApiInterface client = retrofit.create(SuperAdminAdminApiInterface.class);
        Call<SuperAdminNoticeJSONResponse> call = client.deleteAdminUser(row.getId());
        call.enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminNoticeJSONResponse> call, Response<SuperAdminNoticeJSONResponse> response) {
                System.out.println("Response status code: " + response.code());
                // Looks up the row again with indexOf (which uses equals) because the list may
                // have changed while the request was in flight; -1 means the row is no longer
                // present.
                int position = superAdminAdminDataList.indexOf(row);
                // Success needs a 2xx status, a parsed body and an error field that is exactly
                // Boolean.FALSE, so a null error counts as failure. For example, a 200 reply with
                // error=false for a row now at index 3 removes index 3. The same reply with
                // error=true, or with error missing, only shows the failure message.
                if (!response.isSuccessful() || response.body() == null || !Boolean.FALSE.equals(response.body().getError())) {
                    CommonInternetChecker.showFlash(mContext, "Unable to delete user");
                } else if (position >= 0) {
                    superAdminAdminDataList.remove(position);
                    notifyItemRemoved(position);
                    // Rebinding the rows from the removed index onward refreshes the positions
                    // their listeners captured, so later taps use the shifted indexes.
                    notifyItemRangeChanged(position, superAdminAdminDataList.size());
                }
            }

            @Override
            public void onFailure(Call<SuperAdminNoticeJSONResponse> call, Throwable t) {
                System.out.println("onFailure");
                System.out.println(t.getMessage());
                // A timeout shows a slow-connection message; any other failure shows the same
                // generic message as a rejected delete. The list is not changed in either case.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(mContext, "Slow Internet Connection");
                } else {
                    CommonInternetChecker.showFlash(mContext, "Unable to delete user");
                }
            }
        });
    }
}
