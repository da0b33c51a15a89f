/*
 * Binds a list of featured-story records to RecyclerView rows, showing author, class, timestamps,
 * the description passed through CommonHTMLParser, and two images loaded through CommonPicasso.
 * Tapping a row opens AdminFeatureStoryDetailedView with the record's fields as extras. The share
 * control sends the title, parsed description and base URL through a chooser, while a long press
 * or the edit control opens a popup menu. Delete reads the stored user from SQLiteHandler, posts
 * through AdminFeatureStoryApiInterface, and on a "success" result removes the row from the shared
 * list.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdminFeatureStoryAdapter4 extends RecyclerView.Adapter<AdminFeatureStoryViewHolders> {

    private Context context;

    /**
     * Holds the caller's list by reference, so a removal in deleteEvent also changes the list the
     * caller passed in.
     */
    private List<AdminFeatureStoryData> itemList;
    /**
     * The permission strings must not be null, because showPopup calls equals on them; only the
     * exact value "1" grants the action. burl is appended to shared text.
     */
    String permissionedit,permissiondelete,burl;
    /**
     * These are overwritten from the SQLite user record on every deleteEvent call, just before the
     * request is built.
     */
    String name, branch, usertype, academicyear, username;

    public AdminFeatureStoryAdapter4 (Context context, List<AdminFeatureStoryData> itemList, String url, String perm_edit, String perm_delete) {
        this.itemList = itemList;
        this.context = context;
        permissionedit=perm_edit;
        permissiondelete=perm_delete;
        burl=url;
    }
    @Override
    public AdminFeatureStoryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_featured_story_single_view_final_final, null);
        AdminFeatureStoryViewHolders rcv = new AdminFeatureStoryViewHolders(layoutView);
        return rcv;
    }
    @Override
    public void onBindViewHolder(AdminFeatureStoryViewHolders holder, final int position) {

        // The image and description are kept in final locals so the click and share listeners
        // below can use them.
        final String img = itemList.get(position).getImage();
        final String des = itemList.get(position).getDescription();
        holder.title.setText(itemList.get(position).getFirstname() + " " + itemList.get(position).getLastname());
        holder.classdiv.setText(itemList.get(position).getClass_());
        holder.name.setText(itemList.get(position).getUser());
        holder.timestamp.setText(itemList.get(position).getDatetime());
        holder.tv_description.setText(CommonHTMLParser.getParsedHTML(des));
        holder.tv_date.setText(itemList.get(position).getDate());
        holder.tv_title.setText(itemList.get(position).getTitle());

        // Both image requests ask for 80 by 80 and differ only in the target view, the source
        // value and the CommonPicasso constant passed last.
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,itemList.get(position).getPic(),80,80,CommonPicasso.user);
        CommonPicasso.showImageWithPicasso(context,holder.feedImage,img,80,80,CommonPicasso.bigimage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String sna = itemList.get(position).getFirstname() + " " + itemList.get(position).getLastname();
                String cla = itemList.get(position).getClass_();
                // The detailed view must read these same short extra keys, such as "sna" for the
                // full name and "tit" for the title.
                Intent a = new Intent(context, AdminFeatureStoryDetailedView.class);
                a.putExtra("sna", sna);
                a.putExtra("cla", cla);
                a.putExtra("des", des);
                a.putExtra("img", img);
                a.putExtra("pic",itemList.get(position).getPic());
                a.putExtra("nam",itemList.get(position).getUser());
                a.putExtra("tim",itemList.get(position).getDatetime());
                a.putExtra("dat",itemList.get(position).getDate());
                a.putExtra("tit",itemList.get(position).getTitle());
                context.startActivity(a);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press and the edit control both open the same popup for the bound
                // position.
                showPopup(v,position);
                // Returning true consumes the long press, so the view does not treat it as a
                // normal click as well.
                return true;
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT,"MilGrasp");
                // For a title of "Sports Day" the text is "Sports Day", a blank line, the parsed
                // description, then a line ending in the value of burl.
                share.putExtra(Intent.EXTRA_TEXT, itemList.get(position).getTitle() + "\n\n" +CommonHTMLParser.getParsedHTML(des)+ "\nFor more click here to visit "+ burl);
                context.startActivity(Intent.createChooser(share, "Share via"));
            }
        });



        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }
    /**
     * Builds the popup from admin_notice_three_dots, applies the permission strings to its edit
     * and delete items, and then shows it.
     */
    public void showPopup(View v, int position) {

        final PopupMenu menu = new PopupMenu(context, v);

        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, menu.getMenu());
        // The position is copied into a final local so the anonymous listener can capture it.
        final int a=position;

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:
                        // Both actions check connectivity first; when offline, a dialog names the
                        // blocked feature and no request or activity starts.
                        if (CommonInternetChecker.isOnline(context)) {
                            String eid = itemList.get(a).getId();
                            // The image value is sent as deleteimage alongside the story id.
                            String oldpicname = itemList.get(a).getImage();
                            deleteEvent(eid, oldpicname,a);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"delete Featured Story");
                        }


                        break;
                    case R.id.edit:
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent a1 = new Intent(context, AdminFeaturedStoryEdit.class);
                            a1.putExtra("eid", itemList.get(a).getId());
                            a1.putExtra("tit", itemList.get(a).getTitle());
                            a1.putExtra("dat", itemList.get(a).getDate());
                            a1.putExtra("cla", itemList.get(a).getClass_());
                            a1.putExtra("des", itemList.get(a).getDescription());
                            // "bar" carries getStudentname, while "pic" and "picurl" both carry
                            // the same image value.
                            a1.putExtra("bar", itemList.get(a).getStudentname());
                            a1.putExtra("stu", itemList.get(a).getFirstname()+" "+itemList.get(a).getLastname());
                            a1.putExtra("pic", itemList.get(a).getImage());
                            a1.putExtra("picurl", itemList.get(a).getImage());
                            context.startActivity(a1);
                        }else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Featured Story");
                        }

                        break;
                }
                return false;
            }
        });

        // Any value other than "1", for example "0" or "true", leaves edit visible but disabled.
        if (permissionedit.equals("1")){
            menu.getMenu().findItem(R.id.edit).setEnabled(true);
        }else {
            menu.getMenu().findItem(R.id.edit).setEnabled(false);
        }

        // Unlike edit, a missing delete permission hides the item entirely.
        if (permissiondelete.equals("1")){
            menu.getMenu().findItem(R.id.delete).setVisible(true);
        }else {
            menu.getMenu().findItem(R.id.delete).setVisible(false);
        }

        menu.show();
    }
    /**
     * Builds a Retrofit client with Gson conversion; Retrofit requires ROOT_URL to end with "/" or
     * the builder throws.
     */
    Retrofit getRetroClient(String ROOT_URL){
        return new Retrofit.Builder()
                .baseUrl(ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    /**
     * s is the story id, p the image value and position the row to remove on success; the progress
     * dialog cannot be cancelled and stays up until a response or failure arrives.
     */
    public void deleteEvent(final String s, String p, final int position){
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        final ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Deleting Featured Story...Please wait");
        mProgressDialog.show();

        // The interface posts to "./", so the request goes to this URL ending in "Featuredstory/".
        String URL= AppConfig.rest_api_delete_query_final+"Featuredstory/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,URL,false);

        AdminFeatureStoryApiInterface fullQcApiInterface = retrofit.create(AdminFeatureStoryApiInterface.class);

        Call<Result> call = fullQcApiInterface.deleteFeaturedstoryFinal(AppConfig.requestfrom,AppConfig.Android,s,p,branch,academicyear,username,usertype,name,"");
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                mProgressDialog.dismiss();
                // A non-successful HTTP status only dismisses the dialog, with no message shown.
                if(response.isSuccessful())
                {
                    if (response.body().getResult().equals("success")){
                        Toast.makeText(context, "Featuredstory Deleted Successfully !", Toast.LENGTH_SHORT).show();
                        // The row is removed first so that notifyItemRemoved sees the new size;
                        // the range change then makes the later rows rebind, since their listeners
                        // captured positions when they were bound.
                        itemList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, itemList.size());
                    }else{
                        CommonToast.somethingWentWrong(context);
                    }
                }
            }
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                mProgressDialog.dismiss();
                CommonToast.somethingWentWrong(context);
                // A generic error toast appears on any failure; a timeout also shows a flash about
                // a slow connection.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
}
