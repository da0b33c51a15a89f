/*
 * Shows the admin's list of featured stories, one card per story, and handles the per-story
 * actions. Each card has a horizontal slider of the story's images, an optional student list and a
 * share icon. Tapping a card opens the detailed view. An overflow menu leads to the edit screen,
 * or to a confirmation dialog and then a server delete that removes the row locally on success.
 * The user-detail fields are filled from the SQLite session only when a delete runs.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row is bound from itemList at its adapter position, and click listeners capture that
 * position. Because of this, the list must change only through the delete path, which notifies
 * RecyclerView so later rows are rebound with updated positions.
 */
public class AdminFeatureStoryAdapter extends RecyclerView.Adapter<AdminFeatureStoryAdapter.ViewHolder> {
    /**
     * Holds the image URLs of the row bound most recently; it is overwritten on every bind.
     */
    List<String> items;
    private Context context;
    private List<AdminFeatureStoryData> itemList;
    /**
     * Session values copied from the SQLite user details in deleteEvent and sent with the delete
     * request.
     */
    String name, branch, usertype, academicyear, username, department;
    LinearLayoutManager layoutManager;
    LinearLayout dotsLayout;
    AdminEventAdapterIMG adapter;
    ArrayList<String> img_layouts;
    /**
     * Permission flags compared against "1" in showPopup, so neither may be null when the menu is
     * opened.
     */
    String permissionedit;
    String permissiondelete;
    /**
     * Student barcodes split from the story's comma string when the student icon is tapped.
     */
    List<String> barlist = new ArrayList<>();
    /**
     * Second list returned by the barcode lookup; it is stored but not read elsewhere in this
     * adapter.
     */
    List<String> namepass = new ArrayList<>();

    String tempname;

    List<String> namelist;

    /**
     * The caller passes the list that will later be mutated on delete. The context is cast to
     * Activity when the edit screen is started.
     */
    public AdminFeatureStoryAdapter(Context context, List<AdminFeatureStoryData> itemList, String burl, String permissionedit, String permissiondelete) {
        this.itemList = itemList;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;
    }

    String burl;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {

        // Inflates one story card. attachToRoot is false so that RecyclerView can add the view
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_featured_story_single_view_final_final, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final AdminFeatureStoryAdapter.ViewHolder viewHolder, final int position) {
        // Captured by the click listener so the detailed view receives the raw, unsplit image
        // string.
        String full_string_img_name = itemList.get(position).getImage();
        final String des = itemList.get(position).getDescription();
        // A null student field becomes an empty string, which drives the visibility check below
        // and the barcode split in the student click handler.
        final String studentBarcodes = CommonValidation.getNonNullStringCustom(itemList.get(position).getStudentname(), "");
        final String className = itemList.get(position).getClass_();
        itemList.get(position).getDesignation();

        viewHolder.name.setText(itemList.get(position).getName());
        viewHolder.timestamp.setText(itemList.get(position).getDatetime());
        // The description is stored as HTML and is rendered as parsed text here.
        viewHolder.tv_description.setText(CommonHTMLParser.getParsedHTML(des));
        viewHolder.tv_date.setText(itemList.get(position).getDate());
        viewHolder.tv_title.setText(itemList.get(position).getTitle());

        // The tint is set on every bind, independent of visibility, so recycled views always show
        // the same colours.
        viewHolder.viewDesg.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        viewHolder.viewClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));

        /*
         * Hide the student icon when no student is selected,
         * and the designation icon when no designation is selected.
         */
        if (studentBarcodes.equalsIgnoreCase("")) {
            // Both branches set visibility explicitly. A recycled holder would otherwise keep the
            // state of whichever story it showed before.
            viewHolder.viewClass.setVisibility(View.GONE);
        } else {
            viewHolder.viewClass.setVisibility(View.VISIBLE);
        }

        // Same null-to-empty rule as for students: the designation icon appears only when the
        // story has a designation value.
        if ((CommonValidation.getNonNullStringCustom(itemList.get(position).getDesignation(), "")).equalsIgnoreCase("")) {
            viewHolder.viewDesg.setVisibility(View.GONE);
        } else {
            viewHolder.viewDesg.setVisibility(View.VISIBLE);
        }

        // The avatar is loaded at 80x80 using the user placeholder style. Tapping it opens the
        // same picture in a dialog.
        CommonPicasso.showImageWithPicasso(context, viewHolder.profilePic, itemList.get(position).getPic(), 80, 80, CommonPicasso.user);
        viewHolder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,itemList.get(position).getPic());
            }
        });
        // adapter for loading event images
        items = Arrays.asList(itemList.get(position).getImage().replace("|-|", ",").split("\\s*,\\s*"));
        // The image field uses "|-|" as a separator, and the split also trims spaces around
        // commas, so "a.jpg|-|b.jpg" becomes ["a.jpg", "b.jpg"]. split always returns at least one
        // element, so an empty image string yields a list with one empty entry.
        if (items.size() > 0) {
            adapter = new AdminEventAdapterIMG(context, items, itemList, position);
            viewHolder.recyclerView.setAdapter(adapter);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detailed view receives the first and last name joined by a single space,
                // e.g. "Asha" and "Rao" become "Asha Rao".
                String name = "";
                name = itemList.get(position).getFirstname();
                name = name + " ";
                name = name + itemList.get(position).getLastname();
                Intent i = new Intent(context, AdminFeatureStoryDetailedView.class);
                i.putExtra("sna", name);
                i.putExtra("cla", className);
                i.putExtra("des", des);
                i.putExtra("img", full_string_img_name);
                i.putExtra("pic", itemList.get(position).getPic());
                i.putExtra("nam", itemList.get(position).getName());
                i.putExtra("tim", itemList.get(position).getDatetime());
                i.putExtra("dat", itemList.get(position).getDate());
                i.putExtra("tit", itemList.get(position).getTitle());
                i.putExtra("id", itemList.get(position).getId());
                i.putExtra("barcode", itemList.get(position).getStudentname());
                context.startActivity(i);
            }
        });


        // Sets up the share icon with the story's title, description and date.
        CommonDialogs.fstory_shareicon(context, viewHolder.share,
                itemList.get(position).getTitle(),
                des,
                itemList.get(position).getDate());

        /*
         * Shows a dialog listing the students this story was posted for.
         */
        viewHolder.viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name list is reset before each lookup so that a previous tap's names are not
                // shown again.
                tempname = "";
                namelist = new ArrayList<>();
                barlist = CommonString.getListFromCommaString(studentBarcodes);

                // Barcodes are resolved to student names asynchronously. The dialog is shown only
                // inside the callback, after the response arrives, and nothing is shown when it
                // fails.
                CommonApis.getStudentUsernameFromBarcode(context, barlist, new CommonResponseListenerTwoId() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                        // response holds the display names shown in the list dialog, and response1
                        // is kept in namepass.
                        if (isRecieved) {
                            namelist = response;
                            namepass = response1;
                            CommonDialogs.showListDialog(AdminFeatureStoryAdapter.this.context,"FeatureStory For Student List:",namelist);
                        }
                    }
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, String response, String studentName) {}
                });
            }
        });



        /*
         * Loads the designations selected for this feature story.
         */
        viewHolder.viewDesg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A progress dialog is created per tap and passed to the shared show and dismiss
                // helpers.
                ProgressDialog pd = new ProgressDialog(context);
                CommonProgressDialog.showProgressDialog(pd, "Loading");
                tempname = "";
                namelist = new ArrayList<>();

                List<String> barlist = new ArrayList<>(), classlist = new ArrayList<>();
                barlist = CommonString.getListFromCommaString(studentBarcodes);
                classlist = CommonString.getListFromCommaString(className);
                namelist = new ArrayList<>();
                final String id = itemList.get(position).getId();
                // The designations are fetched by story id, and the list that comes back is
                // assigned to namelist.
                CommonDialogs.getfeaturestorydesg(context, id, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> response) {
                        if (isReceived) {
                            namelist = response;
                        }
                    }
                });
                CommonProgressDialog.dismissProgressDialog(pd);
            }
        });

        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bound position so the menu actions act on this row's story.
                showPopup(view, position);
            }
        });
    }

    // Adapter that loads the story images into the horizontal slider
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder> {

        /**
         * Image URLs for a single story, in the order produced by the split in the outer bind.
         */
        private List<String> adminResultDataList;
        Context context;
        List<AdminFeatureStoryData> MainDataList;

        RandomColors randomColors = new RandomColors();

        /**
         * Index of the owning story in MainDataList, used to build download file names.
         */
        int pos;

        /**
         * The context stored here is replaced in onCreateViewHolder with the parent's context.
         */
        public AdminEventAdapterIMG(Context context, List<String> items, List<AdminFeatureStoryData> itemList, int pos) {
            MainDataList = itemList;
            this.pos = pos;
            this.adminResultDataList = items;
            this.context = context;
        }


        @Override
        public AdminEventAdapterIMG.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            // Takes the context from the RecyclerView so that Picasso and dialogs use the hosting
            // view's context.
            context = viewGroup.getContext();
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_image_view, viewGroup, false);
            return new AdminEventAdapterIMG.ViewHolder(view, context);

        }

        @Override
        public void onBindViewHolder(final AdminEventAdapterIMG.ViewHolder holder, final int position) {

            holder.downloadImageview.setVisibility(View.VISIBLE);
            holder.img_full_mode.setVisibility(View.VISIBLE);

            // Each slide is loaded at 300x300 in the big-image style. The full-screen dialog uses
            // 400x400.
            CommonPicasso.showImageWithPicasso(context, holder.iv_event, adminResultDataList.get(position), 300, 300, CommonPicasso.bigimage);

            holder.img_full_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both icons are made visible on every bind, so recycled slides keep working
                    // controls.
                    CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(position), 400, 400, CommonFeature.feature_story);
                }
            });
            holder.downloadImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // From Android M on, storage access is a runtime permission, so the download
                    // runs only if it is already granted. Otherwise the user sees a long toast and
                    // nothing is downloaded. Older versions download directly.
                    if (CommonRuntimePermission.isVersionAfterM()) {
                        if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                            // The file name is the story title followed by the slide index, e.g.
                            // title "Sports Day" and slide 2 give "Sports Day2".
                            CommonDialogs.downloadImage(context, adminResultDataList.get(position), MainDataList.get(pos).getTitle() + position);
                        } else {
                            Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CommonDialogs.downloadImage(context, adminResultDataList.get(position), MainDataList.get(pos).getTitle() + position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One slide per split image entry, which is always at least one.
            return adminResultDataList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids follow position, so they change when items move.
            return (long) position;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_proxydate, tv_timefrom, tv_timeto, tv_std, tv_medium, tv_div, tv_homework_teacher_name, tv_homework_title;
            int color = randomColors.getRandomColor();
            ImageView iv_event, img_full_mode, downloadImageview;

            public ViewHolder(View itemView, final Context context) {
                super(itemView);

                // Looks up the image and its two action icons once per holder so that bind only
                // sets content.
                iv_event = (ImageView) itemView.findViewById(R.id.ic_image);
                img_full_mode = (ImageView) itemView.findViewById(R.id.img_full_mode);
                downloadImageview = (ImageView) itemView.findViewById(R.id.downloadImageview);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, timestamp, tv_description, tv_title, tv_date;
        ImageView profilePic, edit, viewDesg, viewClass, share;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            profilePic = (ImageView) itemView.findViewById(R.id.profilePic);
            name = (TextView) itemView.findViewById(R.id.name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            edit = (ImageView) itemView.findViewById(R.id.editicon);
            viewDesg = (ImageView) itemView.findViewById(R.id.viewDesg);
            viewClass = (ImageView) itemView.findViewById(R.id.viewClass);
            share = (ImageView) itemView.findViewById(R.id.shareicon);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);

            // Each card has its own horizontal image list. The outer dotsLayout and layoutManager
            // fields keep only the ones created by the most recent holder.
            recyclerView = itemView.findViewById(R.id.recyclerView);
            dotsLayout = itemView.findViewById(R.id.layoutDots);
            // Horizontal and reversed by the constructor, then reverseLayout is set back to false,
            // so slides run left to right in list order.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            layoutManager.setReverseLayout(false);

            // The slider's size does not depend on its adapter contents, which lets RecyclerView
            // skip relayout when the images change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        // The shared three-dots menu includes a view item that is always hidden here, leaving only
        // edit and delete.
        popup.getMenu().findItem(R.id.view).setVisible(false);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                // Both actions need network access first. When offline, a connection error dialog
                // names the blocked action, and neither the delete confirmation nor the edit
                // screen opens.
                if (itemId == R.id.delete) {
                    if (CommonInternetChecker.isOnline(context)) {
                        sureToDelete(position);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Featured Story");
                    }
                } else if (itemId == R.id.edit) {
                    if (CommonInternetChecker.isOnline(context)) {
                        // Every extra is passed through the null-to-empty helper, so the edit
                        // screen never receives null for these keys.
                        Intent i = new Intent(context, AdminFeaturedStoryEdit.class);
                        i.putExtra("fid", CommonValidation.getNonNullStringCustom(itemList.get(position).getFeatureid(), ""));
                        i.putExtra("eid", CommonValidation.getNonNullStringCustom(itemList.get(position).getId(), ""));
                        i.putExtra("tit", CommonValidation.getNonNullStringCustom(itemList.get(position).getTitle(), ""));
                        i.putExtra("dat", CommonValidation.getNonNullStringCustom(itemList.get(position).getDate(), ""));
                        i.putExtra("cla", CommonValidation.getNonNullStringCustom(itemList.get(position).getClass_(), ""));
                        i.putExtra("des", CommonValidation.getNonNullStringCustom(itemList.get(position).getDescription(), ""));
                        i.putExtra("bar", CommonValidation.getNonNullStringCustom(itemList.get(position).getStudentname(), ""));
                        i.putExtra("desg", CommonValidation.getNonNullStringCustom(itemList.get(position).getDesignation(), ""));
                        i.putExtra("pic", CommonValidation.getNonNullStringCustom(itemList.get(position).getPic(), ""));
                        // The edit screen is started for result with request code 32, which
                        // returns to the hosting Activity's onActivityResult.
                        i.putExtra("picurl", CommonValidation.getNonNullStringCustom(itemList.get(position).getImage(), ""));
                        ((Activity) context).startActivityForResult(i, 32);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Featured Story");
                    }
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        // Without edit permission the item stays visible but is disabled.
        if (permissionedit.equals("1")) {
            popup.getMenu().findItem(R.id.edit).setEnabled(true);
        } else {
            popup.getMenu().findItem(R.id.edit).setEnabled(false);
        }
        // Without delete permission the item is hidden rather than disabled.
        if (permissiondelete.equals("1")) {
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }
        popup.show();
    }

    //Are you sure to delete dialog
    public void sureToDelete(final int pos) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // The dialog is not cancelable, so it closes only through Yes or No.
        alert.setCancelable(false);
        alert.setIcon(R.mipmap.milgrasplogo);
        alert.setMessage("Are you sure to delete this Featured Story !")
                .setTitle("Confirmation");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The id and image names are read at confirmation time from the row index given to
                // showPopup. The server uses the image names together with the id in the delete
                // call.
                final String eventid = itemList.get(pos).getId();
                final String picname = itemList.get(pos).getImage();
                deleteEvent(eventid, picname, pos);
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    // Deletes a featured story on the server
    public void deleteEvent(final String id, final String oldpicname,
                            final int position) {
        // Reads the logged-in user's session details on each delete and sends them with the
        // request.
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Deleting Featured Story...Please wait");
        progressDialog.show();
        // The delete endpoint is built by appending the feature path to the configured base delete
        // URL.
        String url = AppConfig.rest_api_delete_query_final + "FeaturedstoryAdv/";
        // The call runs asynchronously. The progress dialog is not cancelable and is dismissed in
        // both callbacks, so the user cannot act until the request finishes or fails.
        CommonNetworking.getRetroClient(context, url, false).create(AdminFeatureStoryApiInterface.class)
                .deleteFeaturedstoryFinal(AppConfig.requestfrom, AppConfig.Android, id, oldpicname, branch, academicyear, username, usertype, name, department).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Only a body whose result equals "success" removes the row. Any other result
                    // shows a generic error, and non-2xx responses just close the dialog.
                    if (response.body().getResult().equals("success")) {
                        Toast.makeText(context, "Featuredstory Deleted Successfully !", Toast.LENGTH_SHORT).show();
                        // The story is removed from the list before the removal is reported to
                        // RecyclerView, so the item count already matches when the animation runs.
                        itemList.remove(position);
                        notifyItemRemoved(position);
                        // Rows after the removed one are rebound so their listeners capture their
                        // new positions. For example, deleting row 1 of 4 rebinds rows 1 to 3.
                        notifyItemRangeChanged(position, itemList.size());
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(context);
                // Every failure shows the generic error, and a timeout also shows a
                // slow-connection message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
