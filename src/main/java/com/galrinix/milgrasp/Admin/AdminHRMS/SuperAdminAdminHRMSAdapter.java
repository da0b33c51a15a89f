/*
 * Shows a list of employee records as rows with a picture, first name, department and designation,
 * and manages the delete and edit actions for each row. onBindViewHolder either attaches a click
 * listener that opens AdminEmployeeDetailedViewPager for the tapped row, or, when fromDirect is
 * "yes", starts that activity while the row is being bound. showPopup offers delete and edit. A
 * delete passes through a yes/no check, then a second confirmation dialog, then deleteAdminUser,
 * which calls the server and removes the row only after a successful reply. All methods share the
 * static context and the list passed to the constructor.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminApiInterface;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminEdit;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SuperAdminAdminHRMSAdapter extends RecyclerView.Adapter<SuperAdminAdminHRMSAdapter.SuperAdminAdminRawHolder> {
  /**
   * This is the caller's own list, not a copy, so a successful delete removes the entry from the
   * caller's list as well.
   */
  private  List<AdminEmployeeDetailsData> superAdminAdminDataList ;
  /**
   * Static: every new adapter overwrites it, so the delete callbacks use whichever context was
   * set last.
   */
  private static Context context;

  /**
   * Holds the designation passed to the constructor and is forwarded under the "usertype" extra to
   * every activity this adapter starts.
   */
  String usertype="";
  String burl;
  /**
   * It is compared with "yes" exactly, so it must not be null. Any other value, including "Yes",
   * gives clickable rows instead of an immediate launch.
   */
  String fromDirect;


  public SuperAdminAdminHRMSAdapter(Context context, List<AdminEmployeeDetailsData> userDataList, String designation, String fromDirect) {

    this.superAdminAdminDataList = userDataList;
    // Assigning through this still writes the shared static field, so the most recently built
    // adapter sets the context for all instances.
    this.context = context;
    this.usertype = designation;
    this.burl= CommonSubdomain.getSubdomain(context);
    this.fromDirect=fromDirect;


  }

  @NonNull
  @Override
  public SuperAdminAdminRawHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // inflating the single row view
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.super_admin_hrms_single_view, null);
    return new SuperAdminAdminRawHolder(view, context);
  }

  @Override
  public void onBindViewHolder(@NonNull SuperAdminAdminRawHolder superAdminAdminRawHolder, final int position) {

    // The record is read once here and captured by the click listener below, so a tap always opens
    // the record that was bound to that view.
    final AdminEmployeeDetailsData adminEmploeeData = superAdminAdminDataList.get(position);
    //Profile pics
    CommonPicasso.showImageWithPicasso(context, superAdminAdminRawHolder.ic_user, adminEmploeeData.getPic(),70,70, CommonPicasso.user);


    superAdminAdminRawHolder.title.setText(adminEmploeeData.getFirstname());

    //department name
    superAdminAdminRawHolder.tv_department.setText(Html.fromHtml(adminEmploeeData.getDepartment()));
    //designation name
    superAdminAdminRawHolder.tv_designation.setText(Html.fromHtml(adminEmploeeData.getDesignation()));


    // when opened directly, go straight to the detail view of this employee
    if(fromDirect.equals("yes"))
    {
      // The launch happens when the row is bound, not on a tap. The host is finished only when the
      // adapter's context is an AdminHrmsDash, and otherwise it stays on the back stack.
      String subdomain = CommonSubdomain.getSubdomain(context);
      Bundle bundle=new Bundle();
      Intent intent= new Intent(context, AdminEmployeeDetailedViewPager.class);
      // The title extra joins first and last name with a single space, so "Ana" and "Ruiz" give
      // "Ana Ruiz".
      intent.putExtra("name",(adminEmploeeData.getFirstname()+" "+adminEmploeeData.getLastname()));
      // The whole record travels under "listdata", so the detail screen receives every field
      // without a further request.
      bundle.putSerializable("listdata",adminEmploeeData);
      intent.putExtras(bundle);
      intent.putExtra("usertype",usertype);
      context.startActivity(intent);
      if(context instanceof AdminHrmsDash)
      {
        ((AdminHrmsDash) context).finish();
      }
    }
    else {
      // setting on click event to rawHolder
      superAdminAdminRawHolder.itemView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          String subdomain = CommonSubdomain.getSubdomain(context);
          Bundle bundle = new Bundle();
          Intent intent = new Intent(context, AdminEmployeeDetailedViewPager.class);
          intent.putExtra("name", (adminEmploeeData.getFirstname() + " " + adminEmploeeData.getLastname()));
          bundle.putSerializable("listdata", adminEmploeeData);
          intent.putExtras(bundle);
          intent.putExtra("usertype", usertype);
          context.startActivity(intent);

        }
      });
    }
  }

  @Override
  public int getItemCount() {
    //returns the superAdminAdminDataList size
    return superAdminAdminDataList != null ? superAdminAdminDataList.size() : 0;
  }



  public class SuperAdminAdminRawHolder extends  RecyclerView.ViewHolder
  {
    // view objects

    protected ImageView  ic_user;
    protected TextView title;
    TextView tv_department;
    TextView tv_designation;


    public SuperAdminAdminRawHolder( View view,final Context context) {

      super(view);

      this.ic_user =view.findViewById(R.id.ic_user);
      this.title =view.findViewById(R.id.title);

      this.tv_department = view.findViewById(R.id.tv_department);
      this.tv_designation = view.findViewById(R.id.tv_designation);



    }
  }

  /**
   * The position is read from the list only when a menu item is clicked, so it has to be valid at
   * that moment, not just when the menu opens.
   */
  public void showPopup(View v, final int position) {
    //Creating object for PopupMenu
    PopupMenu popupMenu = new PopupMenu(context, v);
    //Menu inflater
    MenuInflater menuInflater = popupMenu.getMenuInflater();
    //Inflating menu resource file
    menuInflater.inflate(R.menu.admin_notice_three_dots,popupMenu.getMenu());
    //Click listener for popup menu item click
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

      @Override
      public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId())
        {
          case R.id.delete:
            if (CommonInternetChecker.isOnline(context)) {
              // A yes from this first check only leads to deletePopup, which asks for a second
              // confirmation before anything is sent.
              if (CommonDialogs.showYesNoDialog(context,"Confirmation", "Are you sure to delete user - " +superAdminAdminDataList.get(position).getFirstname())) {
                deletePopup(position);
              }

            } else {
              CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, " delete User");
            }
            break;
          case R.id.edit:{
            if (CommonInternetChecker.isOnline(context)) {
              Intent intent= new Intent(context, SuperAdminAdminEdit.class);
              // The edit screen receives the gender as "ge", the record id as "id" and the user
              // type, and loads the rest of the record itself.
              intent.putExtra("ge",superAdminAdminDataList.get(position).getGender());
              intent.putExtra("id",superAdminAdminDataList.get(position).getId());
              intent.putExtra("usertype",usertype);
              context.startActivity(intent);
            }
            else {
              CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, " delete User");
            }
          }
          break;
        }
        // Returning false reports the click as unhandled by this listener, even after one of the
        // actions has run.
        return false;
      }
    });
    //Displaying the popup
    popupMenu.show();
  }

  // delete popup method
  public void deletePopup(final int position) {
    // shows dialog to confirm delete
    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
    // With cancelling disabled, the back key and outside taps do not close the dialog, so the user
    // has to press Yes or No.
    alertDialogBuilder.setCancelable(false);
    alertDialogBuilder.setIcon(R.mipmap.milgrasplogo);
    alertDialogBuilder.setMessage("Are you sure to delete !")
            .setTitle("Confirmation");

    alertDialogBuilder.setPositiveButton("Yes",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                // if user clicks on yes delete the user from list
                // The row is removed from the list only once the server confirms the delete.
                deleteAdminUser(superAdminAdminDataList.get(position));
                dialog.dismiss();
              }
            });

    alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener(){
      @Override
      public void onClick(DialogInterface dialog, int id) {
        // close the pop up

        dialog.dismiss();
      }
    });
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
  }
  /**
   * A new Retrofit instance is built for each delete. Its base URL is the current subdomain
   * followed by AppConfig.SuperAdmin_API_URL_DEMO, and Gson parses the reply.
   */
  public void deleteAdminUser(final AdminEmployeeDetailsData row) {
    String subdomain = CommonSubdomain.getSubdomain(context);
  Retrofit retrofit = new retrofit2.Retrofit.Builder()
              .baseUrl(subdomain + AppConfig.SuperAdmin_API_URL_DEMO)
              .addConverterFactory(GsonConverterFactory.create())
              .build();
    SuperAdminAdminApiInterface superAdminAdminApiInterface = retrofit.create(SuperAdminAdminApiInterface.class);
    Call<SuperAdminNoticeJSONResponse> call =superAdminAdminApiInterface.deleteAdminUser(row.getId());
    call.enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
      @Override
      public void onResponse(Call<SuperAdminNoticeJSONResponse> call, Response<SuperAdminNoticeJSONResponse> response) {
        System.out.println("Response status code: " + response.code());
        // The index is looked up again when the reply arrives because the list may have changed
        // since the menu was opened. indexOf matches the captured row using equals.
        int position = superAdminAdminDataList.indexOf(row);
        // Only a 2xx reply whose body has getError() exactly FALSE counts as success. A missing
        // body, a null error flag or TRUE all show the failure message and leave the row in place.
        if (!response.isSuccessful() || response.body() == null || !Boolean.FALSE.equals(response.body().getError())) {
          CommonInternetChecker.showFlash(context, "Unable to delete user");
        } else if (position >= 0) {
          superAdminAdminDataList.remove(position);
          notifyItemRemoved(position);
          // The rows after the removed index are rebound so that their positions match the
          // shortened list.
          notifyItemRangeChanged(position, superAdminAdminDataList.size());
        }
      }

      @Override
      public void onFailure(Call<SuperAdminNoticeJSONResponse> call, Throwable t) {
        System.out.println("onFailure");
        System.out.println(t.getMessage());
        // A timeout and other failures are each shown to the user, and the row stays.
        if (t instanceof SocketTimeoutException) {
          CommonInternetChecker.showFlash(context, "Slow Internet Connection");}
        else {
          CommonInternetChecker.showFlash(context, "Unable to delete user");}
      }
    });
  }

}
