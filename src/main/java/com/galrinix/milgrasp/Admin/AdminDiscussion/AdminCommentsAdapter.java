/*
 * Shows a list of discussion comments and lets the signed-in user like, dislike or delete them
 * through server calls. The constructor reads the session profile once from UserDataSQLite.
 * onBindViewHolder fills each row and wires click handlers that call updateLike or updateDislike;
 * when the server accepts, those methods flip the stored flags and counts, rebind the row, and
 * record the user's own vote through insertLike/deleteLike or insertDislike/deleteDislike. Every
 * Volley request goes through one lazily fetched queue, and each call shows a non-cancelable
 * progress dialog until its reply or error arrives. adminCommentDataList is shared and edited in
 * place by these callbacks, so row positions, vote flags and counts change as replies return.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over a list supplied by the caller, which it both reads and edits: a confirmed delete
 * removes entries, and confirmed votes rewrite the youliked, youdisliked, like and dislike values
 * of list items.
 */
public class AdminCommentsAdapter extends RecyclerView.Adapter<AdminCommentsAdapter.AdminCommentsViewHolder>{
    /**
     * The same list object the caller passed in; removals and setter calls here are seen by anyone
     * else holding it.
     */
    private List<AdminCommentData> adminCommentDataList;
    private Context context;
    /**
     * burl is the base that deleteComment and the update, insert and delete vote methods put
     * before their endpoint paths; department and usertype come from the session in the
     * constructor.
     */
    String burl,department,usertype;
    UserDataSQLite userDataSQLite;
    /**
     * Only permissiondelete is compared, in showPopup, where the exact string "1" enables the
     * delete menu item and any other value disables it.
     */
    String permissionedit,permissiondelete;
    /**
     * Highest adapter position animated so far. Starting at -1 lets position 0 animate on the
     * first bind.
     */
    private int lastPosition = -1;
    /**
     * Supplies one colour per view holder when the holder is created, not one per comment.
     */
    RandomColors randomColors=new RandomColors();
    /**
     * Session values read once in the constructor. They are sent as form fields by deleteComment,
     * and branch and academicyear also by insertLike and insertDislike.
     */
    String sesname,sesusername,sesusertype,branch, academicyear;
    /**
     * Replaced by the list from the last successful showLikePopup reply and handed to the adapter
     * of that popup.
     */
    List<AdminDiscussionData> data = new ArrayList<AdminDiscussionData>();
    /**
     * Null until getRequestQueue first runs; after that every request in this adapter reuses it.
     */
    private RequestQueue sharedRequestQueue;
    /**
     * All session values are read here once, so later changes to the stored session are not seen
     * by these fields. insertLike, deleteLike, insertDislike and deleteDislike read some values
     * again from a fresh UserDataSQLite.
     */
    public AdminCommentsAdapter(List<AdminCommentData> adminCommentDataList, Context context, String burl,
                                String permissionedit, String permissiondelete) {
        this.adminCommentDataList = adminCommentDataList;
        this.context = context;
        this.burl = burl;
        userDataSQLite=new UserDataSQLite(context);
        department=userDataSQLite.getDepartment();
        usertype=userDataSQLite.getUsertype();
        sesname=userDataSQLite.getName();
        sesusername=userDataSQLite.getUsername();
        sesusertype=userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();

        this.permissionedit=permissionedit;
        this.permissiondelete=permissiondelete;

    }

    @Override
    public AdminCommentsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.admin_comments_single_view, viewGroup, false);

        return new AdminCommentsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AdminCommentsViewHolder holder, final int position) {

        // fullpath, likescount and dislikecount are captured when the row is bound, and the click
        // handlers below work out new totals from these strings. Example: likescount "5" sends 4
        // when removing a like and 6 when adding one. A confirmed vote calls notifyItemChanged,
        // which rebinds the row and captures fresh values.
        final String fullpath=adminCommentDataList.get(position).getPic();
        final String likescount=adminCommentDataList.get(position).getLike();
        final String dislikecount=adminCommentDataList.get(position).getDislike();
        holder.tv_user.setText(adminCommentDataList.get(position).getCommenter());
        holder.tv_datetime.setText(adminCommentDataList.get(position).getDatetime());
        holder.tv_comment_title.setText(adminCommentDataList.get(position).getComment());
        holder.tv_likes_count.setText(adminCommentDataList.get(position).getLike());
        holder.tv_dislikes_count.setText(adminCommentDataList.get(position).getDislike());
        // Loads the commenter's picture into the round profile view using the shared Picasso
        // helper and its user placeholder type.
        CommonPicasso.showImageWithPicasso(context,
                holder.ic_profilepic,
                fullpath,
                70,
                70,
                CommonPicasso.user);
        // Tapping the picture opens a dialog for the same path that was loaded into the row.
        holder.ic_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,fullpath);
            }
        });
        // youliked is compared to the exact strings "yes" and "no". Any other value leaves the
        // tint and tag that the recycled holder already had, and a null value throws
        // NullPointerException on equals.
        if(adminCommentDataList.get(position).getYouliked().equals("yes")){
            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));
            holder.ic_like.setTag(adminCommentDataList.get(position));
        } else if (adminCommentDataList.get(position).getYouliked().equals("no")) {
            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
            holder.ic_like.setTag(adminCommentDataList.get(position));
        }
        // The dislike icon follows the same yes/no rule on youdisliked, tinted red when disliked
        // and dark grey when not.
        if(adminCommentDataList.get(position).getYoudisliked().equals("yes")){
            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));
            holder.ic_dislike.setTag(adminCommentDataList.get(position));
        }
        else if(adminCommentDataList.get(position).getYoudisliked().equals("no")){
            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
            holder.ic_dislike.setTag(adminCommentDataList.get(position));

        }
        // Toggles the user's like. If the comment is already liked, it sends likes - 1 and removes
        // the like. Otherwise it first removes any existing dislike (dislikes - 1) and then sends
        // likes + 1. Example: 3 likes and 2 dislikes with a current dislike sends dislike 1 and
        // like 4 as two separate queued requests.
        holder.ic_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while offline; the user only sees a short toast.
                if(CommonInternetChecker.isOnline(context)){
                    if(adminCommentDataList.get(position).getYouliked().equals("yes")){
                        // Integer.parseInt throws NumberFormatException if the stored count is not
                        // a plain integer string.
                        int tlike=Integer.parseInt(likescount)-1;
                        updateLike(holder, true, position, tlike);
                    } else {
                        // Clearing the dislike first stops a comment from ending up both liked and
                        // disliked by the same user.
                        if(adminCommentDataList.get(position).getYoudisliked().equals("yes")){
                            int tdislike=Integer.parseInt(dislikecount)-1;
                            updateDislike(holder,true,position,tdislike);
                        }
                        int tlike=Integer.parseInt(likescount)+1;
                        updateLike(holder,false,position,tlike);
                    }
                } else {
                    Toast.makeText(context,"Internet is not connected",Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Mirror of the like handler. It removes an existing dislike, or else removes any like
        // first and then adds a dislike with dislikes + 1.
        holder.ic_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(context)){
                    if(adminCommentDataList.get(position).getYoudisliked().equals("yes")){
                        int tdislike=Integer.parseInt(dislikecount)-1;
                        updateDislike(holder,true,position,tdislike);

                    } else {
                        if(adminCommentDataList.get(position).getYouliked().equals("yes")){
                            int tlike=Integer.parseInt(likescount)-1;
                            updateLike(holder,true,position,tlike);
                        }
                        int tdislike=Integer.parseInt(dislikecount)+1;
                        updateDislike(holder,false,position,tdislike);
                    }
                } else {
                    Toast.makeText(context,"Internet is not connected",Toast.LENGTH_SHORT).show();

                }

            }
        });
        // ic_edit is hidden for Student and Parent sessions by the view holder, so only other user
        // types reach this popup.
        holder.ic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view,position);
            }
        });
        // Opens the screen that lists reactions to this comment.
        holder.ic_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLikeDislikeActivity(position,"");
            }
        });
        // Called on every bind, but setAnimation only plays for positions not yet reached.
        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        // The row count always equals the current list size, so removing from the list must be
        // followed by a notify call.
        return adminCommentDataList.size();
    }

    /**
     * Fetches the queue from VolleySingleton on first use and caches it in sharedRequestQueue, so
     * later calls skip the lookup.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        }
        return sharedRequestQueue;
    }

    /**
     * Plays a scale-in only when position is greater than lastPosition. Scrolling back up, or
     * rebinding after notifyItemChanged, does not replay it. Example: binding 0, 1, 2 and then 1
     * again animates only the first three.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            // Scales both axes from 0 to full size with the pivot at the view's own centre (0.5
            // relative to self).
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(new Random().nextInt(501));//to make duration random number between [0,501)
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }

    /**
     * Holds the row views. Its constructor also sets the coloured side line and hides the edit
     * icon based on the session user type.
     */
    public class AdminCommentsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_user,tv_datetime,tv_comment_title,tv_likes_count,tv_dislikes_count;
        ImageView ic_profilepic,ic_like,ic_dislike,ic_edit;
        RelativeLayout ic_response;
        LinearLayout color_line;
        public AdminCommentsViewHolder(View v) {
            super(v);
            // The colour is picked once per holder, so it stays with the recycled view rather than
            // with a particular comment.
            int randomcolor=randomColors.getRandomColor();
            tv_user=(TextView)v.findViewById(R.id.tv_user);
            tv_datetime=(TextView)v.findViewById(R.id.tv_datetime);
            tv_comment_title=(TextView)v.findViewById(R.id.tv_comment_title);
            tv_likes_count=(TextView)v.findViewById(R.id.tv_likes_count);
            tv_dislikes_count=(TextView)v.findViewById(R.id.tv_dislikes_count);
            ic_profilepic=(ImageView)v.findViewById(R.id.ic_profilepic);
            ic_like=(ImageView)v.findViewById(R.id.ic_like);
            ic_dislike=(ImageView)v.findViewById(R.id.ic_dislike);
            ic_edit=(ImageView)v.findViewById(R.id.ic_edit);
            color_line=(LinearLayout)v.findViewById(R.id.comment_color_line);
            ic_response=(RelativeLayout)v.findViewById(R.id.ic_response);
            color_line.setBackgroundColor(randomcolor);

            // usertype is the outer adapter field loaded from the session. If the session has no
            // user type, this equals call throws.
            if(usertype.equals("Student") || usertype.equals("Parent")){
                ic_edit.setVisibility(View.GONE);
            } else {
                ic_edit.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Starts AdminDiscussionLikeDislike with the base URL, the action "comment" and the comment
     * id, so that screen loads the reactions for this comment.
     */
    public void showLikeDislikeActivity(int position, String flag) {
        Intent i = new Intent(context, AdminDiscussionLikeDislike.class);
        i.putExtra("burl",burl);
        i.putExtra("action","comment");
        i.putExtra("id",adminCommentDataList.get(position).getId());
        context.startActivity(i);
    }
    /**
     * Shows a dialog listing who liked or disliked the comment. A flag of exactly "like" picks the
     * getlike1 endpoint; any other flag picks getdislike1. Unlike the other methods, the URL is
     * passed to getRetroClient without burl in front.
     */
    public void showLikePopup(int position, String flag) {
        String url,title;
        if(flag.equals("like")){
            url = AppConfig.rest_api_common + "getlike1" +"/";
            title = "Likes";
        } else {
            url = AppConfig.rest_api_common + "getdislike1" +"/";
            title = "Dislikes";
        }
        View view = LayoutInflater.from(context).inflate(R.layout.discussion_like_popup, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // The chosen endpoint path is the Retrofit base URL, so the same interface method serves
        // both likes and dislikes.
        AdminDiscussionApiInterface apiInterface = CommonNetworking.getRetroClient(context,url,false)
                .create(AdminDiscussionApiInterface.class);
        // Sends the comment id and AppConfig.requestfrom. The request runs asynchronously while
        // the dialog below is already showing.
        Call<AdminDiscussionJSONResponse> call = apiInterface.getLikeJSON(adminCommentDataList.get(position).getId(), AppConfig.requestfrom);
        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, Response<AdminDiscussionJSONResponse> response) {
                // The spinner is hidden on any reply. A non-successful HTTP code then changes
                // neither the list nor the no-data label.
                progressBar.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    // An error flag of true in the body means no entries, so the list is hidden
                    // and the no-data text is shown.
                    if(response.body().getError()){
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(context,"No Data Found !",Toast.LENGTH_SHORT).show();
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        // Replaces the adapter's data field with the reply's list and shows it
                        // through a new AdminDiscussionLikeAdapter.
                        data = response.body().getDiscussion();
                        AdminDiscussionLikeAdapter adapter = new AdminDiscussionLikeAdapter(context,data);
                        recyclerView.setAdapter(adapter);
                        tv_nodata.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.d("data",t.toString());
                CommonToast.somethingWentWrong(context);
                tv_nodata.setVisibility(View.VISIBLE);
                // Timeouts get an extra slow-connection message on top of the generic error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

        // The dialog is built and shown right after the request is enqueued, so the callbacks
        // update views inside a dialog that is already on screen.
        AlertDialog.Builder alert_box = new AlertDialog.Builder(context);
        alert_box.setIcon(R.mipmap.milgrasplogo)
                .setTitle(title)
                .setView(view)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        alert_box.show();
    }

    /**
     * Inflates the comment menu for the tapped view. Delete stays visible for every allowed user
     * but is enabled only when permissiondelete is "1".
     */
    public void showPopup(View v, final int position) {

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_discussion_comment_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:
                        // Checks connectivity before the confirmation step, so an offline user
                        // never sees the confirm dialog.
                        if(CommonInternetChecker.isOnline(context)){
                            deletePopup(position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"delete Discussion");
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
        // Runs before popup.show(), so the enabled state is correct on first display. A null
        // permissiondelete would throw here.
        if(permissiondelete.equals("1")){
            popup.getMenu().findItem(R.id.delete).setEnabled(true);
        } else {
            popup.getMenu().findItem(R.id.delete).setEnabled(false);
        }
        popup.show();
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside. Only "Yes"
     * goes on to deleteComment; "No" just closes it.
     */
    public void deletePopup(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete !").setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String delete_id = adminCommentDataList.get(position).getId();
                deleteComment(position);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Posts the delete to burl + the delete path + "ViewDiscussion/". The item is removed from the
     * list only after the server replies with error false, so a failed call leaves the row in
     * place.
     */
    public void deleteComment(final int position) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // final so the anonymous listener classes can refer to it.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_delete_query_final + "ViewDiscussion/",

                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                // Removes the item locally only after the server confirms.
                                // Example: with 5 comments, deleting position 2 leaves 4, and the
                                // following calls animate the removal and rebind positions 2
                                // onward.
                                adminCommentDataList.remove(position);
                                notifyItemRemoved(position);
                                // Needed because each row's click handlers captured their position
                                // at bind time. Without rebinding, the rows after the removed one
                                // would act on the wrong index.
                                notifyItemRangeChanged(position, adminCommentDataList.size());
                                Toast.makeText(context,"Comment deleted successfully !",Toast.LENGTH_SHORT).show();

                            } else {
                                // A reply with error true leaves the list untouched and only shows
                                // the generic toast.
                                CommonToast.somethingWentWrong(context);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminCommentDataList.get(position).getId());
                params.put("username", sesusername);
                params.put("name", sesname);
                params.put("usertype", sesusertype);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("deleteid", adminCommentDataList.get(position).getId());
                params.put("department", department);
                params.put("mobileos",AppConfig.Android);
                Log.e("deleteComment", params.toString());

                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        // The shared queue runs the request asynchronously, and its callbacks come back on the
        // main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the new total like count for the comment. alreadyliked true means the like is being
     * removed. Only after the server returns error false does the row change and the matching
     * per-user record get written: deleteLike when removing, insertLike when adding.
     */
    public void updateLike(final AdminCommentsViewHolder holder, final boolean alreadyliked, final int position, final int likes){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Each request is added to one Volley RequestQueue that is shared across calls.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "updatelike1/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        // The dialog is dismissed before parsing, so it closes even when the reply
                        // is not valid JSON.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error=jsonObject.getBoolean("error");
                            if(!error){
                                if(alreadyliked){
                                    // The tint set here lasts only until the rebind from
                                    // notifyItemChanged, after which onBindViewHolder tints the
                                    // icon again from youliked.
                                    holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));
                                    holder.tv_likes_count.setText(String.valueOf(likes));
                                    // Flags and counts are written to the list before
                                    // notifyItemChanged, so the rebind shows and captures the new
                                    // state.
                                    adminCommentDataList.get(position).setYouliked("no");
                                    adminCommentDataList.get(position).setLike(String.valueOf(likes));
                                    notifyItemChanged(position);
                                    // Removing the user's like record is a separate request with
                                    // its own progress dialog, started only after the count update
                                    // succeeded.
                                    deleteLike(position);
                                    Toast.makeText(context,"Removed Liked "+adminCommentDataList.get(position).getUser()+" 's Comment !",Toast.LENGTH_SHORT).show();
                                } else {
                                    holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));
                                    holder.tv_likes_count.setText(String.valueOf(likes));
                                    adminCommentDataList.get(position).setYouliked("yes");
                                    adminCommentDataList.get(position).setLike(String.valueOf(likes));
                                    notifyItemChanged(position);
                                    // Adds the per-user like record, again as a separate request
                                    // after the count update.
                                    insertLike(position);
                                    Toast.makeText(context,"Liked "+adminCommentDataList.get(position).getUser()+" 's Comment !",Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // A reply with error true changes nothing locally, so the icon and
                                // count keep their old values.
                                CommonToast.somethingWentWrong(context);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminCommentDataList.get(position).getId());
                // The count is sent as a decimal string built by concatenation.
                params.put("like", ""+likes);

                return params;
            }

        };

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);

    }
    /**
     * Same flow as updateLike for dislikes. alreadydisliked true means the dislike is being
     * removed and leads to deleteDislike; otherwise the call leads to insertDislike. Unlike
     * updateLike, this request also sends mobileos.
     */
    public void updateDislike(final AdminCommentsViewHolder holder, final boolean alreadydisliked, final int position, final int dislikes){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "updatedislike1/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error=jsonObject.getBoolean("error");
                            if(!error){
                                if (alreadydisliked){
                                    // Removing the dislike resets the tint to dark grey, which
                                    // matches the tint that onBindViewHolder uses for "no".
                                    holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
                                    holder.tv_dislikes_count.setText(String.valueOf(dislikes));
                                    adminCommentDataList.get(position).setYoudisliked("no");
                                    adminCommentDataList.get(position).setDislike(String.valueOf(dislikes));
                                    notifyItemChanged(position);
                                    deleteDislike(position);
                                    Toast.makeText(context,"Removed Disliked "+adminCommentDataList.get(position).getUser()+" 's Comment !",Toast.LENGTH_SHORT).show();
                                } else {
                                    holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));
                                    holder.tv_dislikes_count.setText(String.valueOf(dislikes));
                                    adminCommentDataList.get(position).setYoudisliked("yes");
                                    adminCommentDataList.get(position).setDislike(String.valueOf(dislikes));
                                    notifyItemChanged(position);
                                    // Adds the per-user dislike record only after the count update
                                    // returned error false.
                                    insertDislike(position);
                                    Toast.makeText(context,"Disliked "+adminCommentDataList.get(position).getUser()+" 's Comment !",Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                CommonToast.somethingWentWrong(context);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminCommentDataList.get(position).getId());
                params.put("dislike", ""+dislikes);
                params.put("mobileos",AppConfig.Android);

                return params;
            }

        };

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Records that the current user liked this comment. It reads name, username, pic, usertype and
     * department again from a new UserDataSQLite, while branch and academicyear come from the
     * adapter fields.
     */
    public void insertLike(final int position){
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String name = userDataSQLite.getName();
        final String username = userDataSQLite.getUsername();
        final String pic = userDataSQLite.getPic();
        final String usertype = userDataSQLite.getUsertype();
        final String department = userDataSQLite.getDepartment();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "insertlike1/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error=jsonObject.getBoolean("error");
                            // A reply with error true is only logged; the user is not told, and
                            // the local state already set by updateLike stays as it is.
                            if(error){
                                Log.d("Spinnner", "");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }

        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                // The comment id is read from the list when Volley builds the body, at the
                // position captured when updateLike ran.
                params.put("id", adminCommentDataList.get(position).getId());
                params.put("name", name);
                params.put("username", username);
                params.put("pic", pic);
                params.put("usertype", usertype);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                params.put("branch",branch);
                params.put("academicyear", academicyear);
                Log.d("commentIntLike", params.toString());

                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Removes the current user's like record for this comment. It identifies the record by comment
     * id, username and department.
     */
    public void deleteLike(final int position){
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String username = userDataSQLite.getUsername();
        final String department = userDataSQLite.getDepartment();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "deletelike1/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error=jsonObject.getBoolean("error");
                            // As in insertLike, a reply with error true is only logged.
                            if(error){
                                Log.d("Spinnner", "");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            // A network failure shows the generic toast and closes this call's progress dialog.
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonToast.somethingWentWrong(context);
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }

        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminCommentDataList.get(position).getId());
                params.put("username", username);
                params.put("department", department);
                params.put("mobileos",AppConfig.Android);

                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Records that the current user disliked this comment, with the same fields as insertLike,
     * including branch and academicyear from the adapter.
     */
    public void insertDislike(final int position){
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String name = userDataSQLite.getName();
        final String username = userDataSQLite.getUsername();
        final String pic = userDataSQLite.getPic();
        final String usertype = userDataSQLite.getUsertype();
        final String department = userDataSQLite.getDepartment();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "insertdislike1/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error=jsonObject.getBoolean("error");
                            // A reply with error true is only logged, so the local dislike state
                            // set by updateDislike stays as it is.
                            if(error){
                                Log.d("Spinnner", "");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }

        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminCommentDataList.get(position).getId());
                params.put("name", name);
                params.put("username", username);
                params.put("pic", pic);
                params.put("usertype", usertype);
                params.put("department", department);
                params.put("mobileos",AppConfig.Android);
                params.put("branch",branch);
                params.put("academicyear", academicyear);
                Log.e("CommentIntDisLike", params.toString());

                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Removes the current user's dislike record, identified by comment id, username and
     * department.
     */
    public void deleteDislike(final int position){
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String username = userDataSQLite.getUsername();
        final String department = userDataSQLite.getDepartment();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "deletedislike1/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error=jsonObject.getBoolean("error");
                            // As with the other record calls, a reply with error true only reaches
                            // the log.
                            if(error){
                                Log.d("Spinnner", "");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }

        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminCommentDataList.get(position).getId());
                params.put("username", username);
                params.put("department", department);
                params.put("mobileos",AppConfig.Android);

                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        // Queued on the same shared queue as the updateDislike request that started this call. The
        // record change is sent only after that update returned success.
        requestQueue.add(stringRequest);
    }
}
