/*
 * Binds discussion topics into RecyclerView rows and turns taps on each row into network requests
 * or screen launches. Each row shows the author, title, picture and like and dislike counts, and
 * colors the like, dislike and reply widgets from flags on the item. A like or dislike tap first
 * POSTs the new absolute count. Only after that succeeds does it update the model, notify the
 * adapter and POST a follow-up insert or delete of the user's own vote. The popup menu gates edit,
 * delete and comment enable or disable on the permission strings, and each change to the list is
 * made in place and then followed by a notify call.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.app.Activity;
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminComments;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionApiInterface;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionEdit;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionJSONResponse;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionLikeAdapter;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionLikeDislike;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionLikeDislikeAdapter;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionLikeFragment;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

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
import retrofit2.Retrofit;

/**
 * Holds the caller's list by reference, so the deletions and setter calls made here change the
 * caller's list as well. Most request URLs start with burl. The user identity fields are read from
 * UserDataSQLite once, at construction.
 */
public class AdminDashboardDiscussionAdapter extends RecyclerView.Adapter <AdminDashboardDiscussionAdapter.ViewHolder> {

    /**
     * Fade length in milliseconds for setFadeAnimation. The scale animation used on bind picks its
     * own random length instead.
     */
    private static final int FADE_DURATION = 1000;
    /**
     * Backing list for every row. The positions passed to the request methods are indices into it,
     * so they point at the intended item only while nothing before them is added or removed.
     */
    private List<AdminDiscussionData> adminDiscussionDataList;

    /**
     * Starts as the constructor argument and is replaced in onCreateViewHolder. The casts to
     * Activity and FragmentActivity below need it to be an activity, or they throw
     * ClassCastException.
     */
    private Context context;
    RandomColors randomColors=new RandomColors();
    UserDataSQLite userDataSQLite;
    /**
     * Profile fields are read once in the constructor and sent as request parameters.
     * permissionedit and permissiondelete turn on their menu items only when they equal "1".
     */
    String burl,permissionedit,permissiondelete,department,name,branch,academicyear,usertype,username,from;
    /**
     * Receives the list returned by the likes request in showLikePopup. Each successful response
     * replaces it.
     */
    List<AdminDiscussionData> data = new ArrayList<>();

    /**
     * Stores the list and permission strings and snapshots the signed-in user's details. A profile
     * change after construction does not reach the requests that use these fields, although the
     * vote-record methods re-read several of them from UserDataSQLite.
     */
    public AdminDashboardDiscussionAdapter(Context context, List<AdminDiscussionData> list, String burl, String permissionedit, String permissiondelete, String from) {
        this.adminDiscussionDataList = list;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;

        userDataSQLite = new UserDataSQLite(context);

        this.from = from;
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
    }

    @Override
    public AdminDashboardDiscussionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replacing context with the parent's context means later dialogs, toasts and activity
        // launches use the context of the view hierarchy that hosts the list.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_dashboard_discussion_forum_single_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills a recycled holder from the item at position and attaches fresh listeners on every
     * bind. The listeners capture position and the count strings, so they act on the item as it
     * was when this bind ran.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // These values are captured by the click listeners below, so they describe the item as of
        // this bind. The notifyItemChanged call after each successful vote rebinds the row and
        // refreshes them. likescount and likesFinal1 read the same getter, one for arithmetic and
        // one for display.
        final String profilePicFinal = CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getPic());
        final String likescount = CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getLike());
        final String dislikecount = CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getDislike());

        final String nameFinal = CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getName());
        final String discussiontitle = CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getTitle());

        final String likesFinal1 = CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getLike());
        final String dislikesFinal1 = CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getDislike());

        holder.tv_user.setText(nameFinal);
        holder.tv_discussion_topic.setText(discussiontitle);
        holder.tv_likes_count.setText(String.valueOf(likesFinal1));
        holder.tv_dislikes_count.setText(String.valueOf(dislikesFinal1));

        CommonPicasso.showImageWithPicasso(context,holder.ic_profilepic,profilePicFinal,80,80,CommonPicasso.user);

        // Reply text turns iron when comments are disabled ("1") and green for any other non-null
        // value. A null flag leaves whatever color the recycled holder already had.
        if (adminDiscussionDataList.get(position).getCommentDisable()!=null) {
            if (adminDiscussionDataList.get(position).getCommentDisable().equals("1")) {
                holder.tv_reply.setTextColor(ContextCompat.getColor(context,R.color.iron));
            } else  {
                holder.tv_reply.setTextColor(ContextCompat.getColor(context,R.color.green));
            }
        }

        // The like icon is green when the user liked the topic and dark grey when not. A value
        // other than "yes" or "no" leaves the previous color and tag in place. The tag holds the
        // item object itself.
        if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));
            holder.ic_like.setTag(adminDiscussionDataList.get(position));
        } else if (adminDiscussionDataList.get(position).getYouliked().equals("no")) {
            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
            holder.ic_like.setTag(adminDiscussionDataList.get(position));
        }

        // Same scheme for dislike: red when the user disliked and colorIcons when not. Any other
        // value leaves the holder's earlier color untouched.
        if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));
            holder.ic_dislike.setTag(adminDiscussionDataList.get(position));
        } else if (adminDiscussionDataList.get(position).getYoudisliked().equals("no")) {
            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));
            holder.ic_dislike.setTag(adminDiscussionDataList.get(position));
        }

        // Every bind restarts the entrance animation, including rows scrolled back into view.
        setAnimation(holder.itemView, position);

        // A long press opens the list of who liked or disliked the topic. Returning true means
        // the event is consumed.
        holder.ic_like.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    // The empty type argument goes to showLikeDislikeActivity, which opens a
                    // separate screen rather than a dialog.
                    showLikeDislikeActivity(position,"");
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
                return true;
            }
        });

        holder.btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The comment button opens comments only when the value is exactly "0".
                if ("0".equals(adminDiscussionDataList.get(position).getCommentDisable())) {

                    // Values here are wrapped with getNonNullStringNA, unlike the row click below,
                    // which passes raw getters. focus is "yes" here and "no" on the row click.
                    // Request code 35 and the pos extra let the hosting activity's
                    // onActivityResult identify which row came back.
                    Intent intent=new Intent(context, AdminComments.class);
                    intent.putExtra("idd", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getId()));
                    intent.putExtra("use", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getUser()));
                    intent.putExtra("uty", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getUsertype()));
                    intent.putExtra("dat", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getDatetime()));
                    intent.putExtra("cla", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getClass_()));
                    intent.putExtra("tit", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getTitle()));
                    intent.putExtra("des", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getDescription()));
                    intent.putExtra("lik", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getLike()));
                    intent.putExtra("dis", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getDislike()));
                    intent.putExtra("yli", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getYouliked()));
                    intent.putExtra("ydi", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getYoudisliked()));
                    intent.putExtra("ped", permissionedit);
                    intent.putExtra("pde", permissiondelete);
                    intent.putExtra("pic", profilePicFinal);
                    intent.putExtra("bur", burl);
                    intent.putExtra("nam", name);
                    intent.putExtra("focus","yes");
                    intent.putExtra("com",CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getCommentDisable()));
                    intent.putExtra("pos", position);
                    ((Activity)context).startActivityForResult(intent, 35);

                } else {
                    // Any flag other than "0" reaches this branch, and that includes null.
                    CommonDialogs.showErrorDialog(context,"Oops !","Comments has been disabled for this Discussion Topic !");
                }

            }
        });

        // Tapping anywhere else on the row opens the comments screen without checking the disable
        // flag. It passes the raw getter values, which may be null, and sets focus to "no".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's own context shadows the adapter field for this launch. It must also
                // be an Activity for the cast below.
                Context context = v.getContext();

                Intent intent=new Intent(context, AdminComments.class);
                intent.putExtra("idd",adminDiscussionDataList.get(position).getId());
                intent.putExtra("use",adminDiscussionDataList.get(position).getUser());
                intent.putExtra("uty",adminDiscussionDataList.get(position).getUsertype());
                intent.putExtra("dat",adminDiscussionDataList.get(position).getDatetime());
                intent.putExtra("cla",adminDiscussionDataList.get(position).getClass_());
                intent.putExtra("tit",adminDiscussionDataList.get(position).getTitle());
                intent.putExtra("des",adminDiscussionDataList.get(position).getDescription());
                intent.putExtra("lik",adminDiscussionDataList.get(position).getLike());
                intent.putExtra("dis",adminDiscussionDataList.get(position).getDislike());
                intent.putExtra("yli",adminDiscussionDataList.get(position).getYouliked());
                intent.putExtra("ydi",adminDiscussionDataList.get(position).getYoudisliked());
                intent.putExtra("ped",permissionedit);
                intent.putExtra("pde",permissiondelete);
                intent.putExtra("pic",profilePicFinal);
                intent.putExtra("bur",burl);
                intent.putExtra("nam",name);
                intent.putExtra("focus","no");
                intent.putExtra("com",adminDiscussionDataList.get(position).getCommentDisable());
                intent.putExtra("pos", position);
                ((Activity)context).startActivityForResult(intent, 35);

            }
        });

        // Counts are computed locally from the bind-time strings and sent as absolute values. For
        // example, with likes "4", dislikes "2" and the user currently disliking, the dislike is
        // withdrawn with updateDislike(holder, true, position, 1) and then updateLike(holder,
        // false, position, 5) is sent. That puts two requests and two progress dialogs in flight
        // together. Integer.parseInt throws NumberFormatException if a count is not a plain
        // integer.
        holder.ic_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
                        int like = Integer.parseInt(likescount);
                        like-=1;
                        updateLike(holder,true,position,like);
                    } else {
                        if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
                            int dislike = Integer.parseInt(dislikecount);
                            dislike-=1;
                            updateDislike(holder,true,position,dislike);
                        }
                        int like = Integer.parseInt(likescount);
                        like+=1;
                        updateLike(holder,false,position,like);
                    }
                } else {
                    // Offline taps change nothing and only show a toast, whereas the long press
                    // shows a connection dialog.
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Mirror of the like handler. For example, with likes "3", dislikes "0" and the user
        // currently liking, this sends updateLike(holder, true, position, 2) and then
        // updateDislike(holder, false, position, 1). Withdrawing an existing dislike sends a
        // single request with the count lowered by one.
        holder.ic_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
                        int dislike = Integer.parseInt(dislikecount);
                        dislike-=1;
                        updateDislike(holder,true,position,dislike);
                    } else {
                        if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
                            int like = Integer.parseInt(likescount);
                            like-=1;
                            updateLike(holder,true,position,like);
                        }
                        int dislike = Integer.parseInt(dislikecount);
                        dislike+=1;
                        updateDislike(holder,false,position,dislike);
                    }
                } else {
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the live list. A removal such as the one in deleteNotice must
        // therefore be followed by notifyItemRemoved to keep RecyclerView in step with the data.
        return adminDiscussionDataList.size();
    }

    private void setFadeAnimation(View view) {
        // Goes from fully transparent (0) to fully opaque (1) over FADE_DURATION, which is one
        // second.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    /**
     * Index of the last row passed to setAnimation. It is updated on every bind.
     */
    private int lastPosition = -1;

    /**
     * Scales the row from nothing to full size around its center, using a pivot of 0.5 of its own
     * width and height. nextInt(501) gives a duration from 0 to 500 ms inclusive, so a row may
     * appear at once or take up to half a second.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Random rnd = new Random();
        animation.setDuration(rnd.nextInt((500 - 0) + 1));
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }

    /**
     * Caches the row's child views once per inflated layout, so binds do not repeat findViewById.
     * ic_like and ic_dislike also serve as tap targets, and btn_comment is the comment button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_discussion_topic,tv_user,tv_likes_count,tv_dislikes_count,tv_reply;
        ImageView ic_profilepic,ic_like,ic_dislike;
        LinearLayout btn_comment,ll_highlight_view;


        public ViewHolder(View itemView) {
            super(itemView);

            randomColors.getRandomColor();
            tv_discussion_topic = (TextView) itemView.findViewById(R.id.tv_discussion_topic);
            tv_user = (TextView) itemView.findViewById(R.id.tv_user);
            tv_likes_count = (TextView) itemView.findViewById(R.id.tv_likes_count);
            tv_dislikes_count = (TextView)itemView.findViewById(R.id.tv_dislikes_count);
            ic_profilepic = (ImageView) itemView.findViewById(R.id.ic_profilepic);
            ic_like = (ImageView)itemView.findViewById(R.id.ic_like);
            ic_dislike = (ImageView)itemView.findViewById(R.id.ic_dislike);
            btn_comment=(LinearLayout)itemView.findViewById(R.id.btn_comment);
            ll_highlight_view=(LinearLayout)itemView.findViewById(R.id.ll_highlight_view);
            tv_reply=(TextView)itemView.findViewById(R.id.tv_reply);

        }
    }

    /**
     * Opens AdminDiscussionLikeDislike for the row's topic. The only extras sent are the base URL,
     * the fixed action "discussion" and the topic id. startActivity is used, so no result comes
     * back to the host.
     */
    public void showLikeDislikeActivity(int position,String type) {

        Intent intent=new Intent(context,AdminDiscussionLikeDislike.class);
        intent.putExtra("burl",burl);
        intent.putExtra("action","discussion");
        intent.putExtra("id",adminDiscussionDataList.get(position).getId());
        context.startActivity(intent);
    }

    /**
     * Shows a dialog with two tabs, Likes and Dislikes, and each tab holds its own
     * AdminDiscussionLikeFragment. The dialog is shown before the pager is wired, which works
     * because view1 is already inflated and later changes to it appear in the visible dialog. The
     * context must be a FragmentActivity to supply the support fragment manager.
     */
    public void showLikeDislikePopup(int position,String type) {

        int[] layoutIcons = {R.drawable.ic_like , R.drawable.ic_dislike};
        View view1 = LayoutInflater.from(context).inflate(R.layout.admin_discussion_like_view_pager,null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Response")
                .setView(view1)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.show();

        TabLayout tabView = (TabLayout) view1.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) view1.findViewById(R.id.masterViewPager);
        // The pages come from AdminDiscussionLikeDislikeAdapter, built on the activity's fragment
        // manager. Both fragments are new instances created without arguments.
        AdminDiscussionLikeDislikeAdapter viewPagerAdapter = new AdminDiscussionLikeDislikeAdapter(((FragmentActivity)context).getSupportFragmentManager());
        AdminDiscussionLikeFragment LikeFragment = new AdminDiscussionLikeFragment();
        AdminDiscussionLikeFragment DisLikeFragment = new AdminDiscussionLikeFragment();
        viewPagerAdapter.addFragment(LikeFragment, "Likes");
        viewPagerAdapter.addFragment(DisLikeFragment, "Dislikes");
        viewPager.setAdapter(viewPagerAdapter);
        tabView.setupWithViewPager(viewPager);

        // setupWithViewPager creates one tab per adapter page, so after the two addFragment calls,
        // indices 0 and 1 exist. getTabAt returns null for an index that has no tab, so these
        // lookups must change if the number of pages changes.
        tabView.getTabAt(0).setIcon(layoutIcons[0]);
        tabView.getTabAt(1).setIcon(layoutIcons[1]);

    }

    /**
     * Loads who liked or disliked the topic and lists them in a dialog. A type of "like" selects
     * getlike and the title Likes, and any other string selects getdislike and Dislikes. The
     * request is queued before the dialog is built, and Retrofit delivers the callback on the main
     * thread. The callback may therefore fill the list before or after the dialog appears, which
     * works either way because the views already exist inside view1.
     */
    public void showLikePopup(int position,String type) {

        String txt = "";

        String endpoint = "";
        if (type.equals("like")) {
            endpoint="getlike";
            txt = "Likes";
        } else  {
            endpoint="getdislike";
            txt = "Dislikes";
        }

        // The popup layout supplies the list, a no-data label and a spinner. Both callbacks below
        // hide the spinner.
        View view1 = LayoutInflater.from(context).inflate(R.layout.discussion_like_popup,null);

        final RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView);
        final TextView tv_nodata = (TextView) view1.findViewById(R.id.tv_nodata);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final ProgressBar progressBar = (ProgressBar)view1.findViewById(R.id.progressBar);

        final String finalTxt = txt;
        // errorTag is handed to getRetroClient together with false. The request that runs is fixed
        // by getLikeJSON below, called with the topic id and AppConfig.requestfrom.
        String errorTag = AppConfig.rest_api_common + "" + endpoint + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, errorTag, false);
        AdminDiscussionApiInterface apiService = retrofit.create(AdminDiscussionApiInterface.class);
        Call<AdminDiscussionJSONResponse> call = apiService.getLikeJSON(adminDiscussionDataList.get(position).getId(), AppConfig.requestfrom);
        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, Response<AdminDiscussionJSONResponse> response) {

                // The spinner is hidden first, so it goes away on both the success branch and the
                // error-flag branch.
                progressBar.setVisibility(View.GONE);
                // An error of false shows the body's discussion list. true hides the list and
                // shows the no-data text along with a toast.
                boolean responsecode = response.body().getError();

                if (responsecode!=true) {

                    recyclerView.setVisibility(View.VISIBLE);

                    // The fetched list replaces the adapter field data and feeds a new
                    // AdminDiscussionLikeAdapter each time.
                    data = response.body().getDiscussion();

                    Log.d("data", "Number of data received: " + data.size());
                    AdminDiscussionLikeAdapter adapter = new AdminDiscussionLikeAdapter(context,data);
                    recyclerView.setAdapter(adapter);

                    tv_nodata.setVisibility(View.GONE);

                } else {

                    recyclerView.setVisibility(View.GONE);

                    Toast.makeText(context, "No Data Found !", Toast.LENGTH_SHORT).show();

                    tv_nodata.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                // Log error here since request failed
                progressBar.setVisibility(View.GONE);
                Log.d("data", t.toString());
                CommonToast.somethingWentWrong(context);
                tv_nodata.setVisibility(View.VISIBLE);
                // Timeouts get an extra flash message on top of the generic toast. Other failures
                // get only the toast and the no-data text.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

        // Ok only dismisses the dialog. The request is not cancelled when the dialog closes.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle(finalTxt)
                .setView(view1)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.show();



    }


    /**
     * Builds the admin action menu for one row, anchored to v. The holder is kept so that
     * disableComment can recolor the reply text as soon as it succeeds.
     */
    public void showPopup(View v, final int position, final ViewHolder holder) {

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_discussion_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each action checks connectivity first and, when offline, shows a connection
                // dialog naming the feature. Returning false reports the click as not consumed,
                // but the chosen action has already run by then.
                switch (item.getItemId()) {

                    case R.id.delete:
                        if (CommonInternetChecker.isOnline(context)) {
                            // deletePopup asks for confirmation before any request is sent.
                            deletePopup(position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Discussion");
                        }
                        break;
                    case R.id.disable:
                        if (CommonInternetChecker.isOnline(context)) {
                            // Sending "1" disables comments. The enable item below sends "0"
                            // through the same method.
                            disableComment(holder, position,"1");
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "disable Comments");
                        }
                        break;
                    case R.id.edit:
                        if (CommonInternetChecker.isOnline(context)) {

                            // The edit screen receives getFeatureid under the key idd, while the
                            // comments screen receives getId under the same key. Both launches use
                            // request code 35.
                            Intent intent = new Intent(context, AdminDiscussionEdit.class);

                            intent.putExtra("idd", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getFeatureid()));
                            intent.putExtra("use", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getUser()));
                            intent.putExtra("uty", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getUsertype()));
                            intent.putExtra("dat", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getDatetime()));
                            intent.putExtra("cla", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getClass_()));
                            intent.putExtra("tit", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getTitle()));
                            intent.putExtra("des", CommonValidation.getNonNullStringNA(adminDiscussionDataList.get(position).getDescription()));
                            intent.putExtra("ped", permissionedit);
                            intent.putExtra("pde", permissiondelete);
                            intent.putExtra("bur", burl);

                            ((Activity)context).startActivityForResult(intent, 35);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Discussion");
                        }
                        break;
                    case R.id.enable:
                        if (CommonInternetChecker.isOnline(context)) {
                            disableComment(holder, position,"0");
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "enable Comments");
                        }
                        break;
                    default:
                        break;
                }
                return false;

            }
        });

        // Menu state is set after the listener and before show(). With edit permission "1", edit
        // is enabled and exactly one of enable or disable is visible: a topic whose flag is "1"
        // offers enable, and any other flag offers disable. Without that permission, edit stays in
        // the menu but greyed out, and both comment items are hidden.
        if (permissionedit.equals("1")) {
            popup.getMenu().findItem(R.id.edit).setEnabled(true);
            if ("1".equals(adminDiscussionDataList.get(position).getCommentDisable())) {
                popup.getMenu().findItem(R.id.enable).setVisible(true);
                popup.getMenu().findItem(R.id.disable).setVisible(false);
            } else {
                popup.getMenu().findItem(R.id.enable).setVisible(false);
                popup.getMenu().findItem(R.id.disable).setVisible(true);
            }

        } else {
            popup.getMenu().findItem(R.id.edit).setEnabled(false);
            popup.getMenu().findItem(R.id.enable).setVisible(false);
            popup.getMenu().findItem(R.id.disable).setVisible(false);
        }

        // Delete is visible only when permissiondelete is exactly "1".
        if (permissiondelete.equals("1")) {
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }

        popup.show();
    }

    /**
     * The confirmation ignores back presses and outside taps, so the user must choose Yes or No.
     * Yes reads the id at the moment of the tap and passes it to deleteNotice together with the
     * same position.
     */
    public void deletePopup(final int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete !").setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String deleteid = adminDiscussionDataList.get(position).getId();
                deleteNotice(deleteid, position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Posts the delete to the subdomain plus the delete base path plus "Discussion/", rather than
     * to burl like the other requests here. On success the item is removed locally. For example,
     * with five rows and position 1, the list drops to four, notifyItemRemoved(1) animates the
     * gap, and notifyItemRangeChanged(1, 4) rebinds the rows from index 1 onward so their
     * listeners capture their new positions.
     */
    public void deleteNotice(final String id, final int position) {

        //url
        String apiurl = AppConfig.rest_api_delete_query_final+"Discussion/";
        String subdomain = CommonSubdomain.getSubdomain(context);

        // This progress dialog cannot be cancelled, so it blocks the screen until one of the two
        // listeners dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Discussion ...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,subdomain+apiurl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when the key is missing or not a boolean.
                    // That lands in the catch and shows the generic toast. A server reply with
                    // error true is only logged with error_msg, and the user sees no message.
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        // position is the index captured when the menu was opened. It must still
                        // point at the same item when the response arrives, because removal is by
                        // index.
                        adminDiscussionDataList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, adminDiscussionDataList.size());

                        Toast.makeText(context,"Discussion deleted successfully !",Toast.LENGTH_SHORT).show();

                    } else {
                        Log.d("Spinnner", "" + jObj.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error dismisses the dialog and shows the generic toast, and the row
                // stays in the list.
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Volley sends these pairs as a form-encoded POST body. mobileos is put twice, and
                // the HashMap keeps the later value, AppConfig.Android.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("deleteid", id);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                return params;

            }

        };

        // Adding request to the app's request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * Sends the new comment flag for the topic to disablecomment/ under burl. disable should be
     * "1" or "0", because the success branch treats anything other than "1" as enabling. On
     * success the reply color is set on the given holder at once, the model flag is updated, and
     * notifyItemChanged rebinds the row, which reapplies the same color from the model.
     */
    public void disableComment(final ViewHolder holder, final int position, final String disable) {

        //url
        String burl1 = burl+AppConfig.rest_api_common+"disablecomment/";

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, burl1, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", ""+ response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        if (disable.equals("1")) {
                            holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.iron));
                            adminDiscussionDataList.get(position).setCommentDisable("1");
                            notifyItemChanged(position);
                            Toast.makeText(context, "Comments Disabled", Toast.LENGTH_SHORT).show();
                        } else {
                            holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.green));
                            adminDiscussionDataList.get(position).setCommentDisable("0");
                            notifyItemChanged(position);
                            Toast.makeText(context, "Comments Enabled !", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An error flag leaves the row and the model unchanged and shows nothing
                        // to the user.
                        Log.d("Spinnner", "" );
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
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                // The id is read from the list when Volley builds the request body, not when
                // disableComment is called.
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("disable", disable);
                params.put("mobileos", AppConfig.Android);
                return params;

            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * Sends the new absolute like count to updatelike/ and mirrors it locally only after success.
     * alreadyliked true means the like is being withdrawn: youliked becomes "no" and deleteLike
     * removes the user's like record. false does the reverse and calls insertLike. For example,
     * liking a topic that shows 4 likes sends like=5, then on success sets the count text to 5 and
     * queues insertlike.
     */
    public void updateLike(final ViewHolder holder, final boolean alreadyliked, final int position, final int newlike) {

        //url
        String burl1 = burl+AppConfig.rest_api_common+"updatelike/";

        // Each vote request opens its own blocking progress dialog. Swapping a dislike for a like
        // can therefore show four in turn: update dislike, update like, and then delete dislike
        // and insert like once the first two succeed.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, burl1, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", ""+ response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        if (alreadyliked) {

                            // This color shows until notifyItemChanged rebinds the row, at which
                            // point onBindViewHolder repaints the icon from youliked.
                            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));

                            holder.tv_likes_count.setText(String.valueOf(newlike));

                            adminDiscussionDataList.get(position).setYouliked("no");
                            adminDiscussionDataList.get(position).setLike(String.valueOf(newlike));
                            notifyItemChanged(position);

                            // The vote record is changed only after the count update has
                            // succeeded. A failed updatelike therefore sends neither insertlike
                            // nor deletelike.
                            deleteLike(position);

                            Toast.makeText(context, "Removed Like !", Toast.LENGTH_SHORT).show();

                        } else {

                            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));

                            holder.tv_likes_count.setText(String.valueOf(newlike));

                            adminDiscussionDataList.get(position).setYouliked("yes");
                            adminDiscussionDataList.get(position).setLike(String.valueOf(newlike));
                            notifyItemChanged(position);

                            insertLike(position);

                            Toast.makeText(context, "Liked !", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Log.d("dash discussion", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the icon, the count and the model stay as they were, so a
                // later tap computes from the same counts.
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                // like carries the full new count, not a step of plus or minus one.
                params.put("like", ""+newlike);
                return params;

            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * Counterpart of updateLike for dislikes, posting to updatedislike/. Withdrawing a dislike
     * from 2 sends dislike=1, recolors the icon greyDark, sets youdisliked to "no" and calls
     * deleteDislike. Adding a dislike turns the icon red, sets "yes" and calls insertDislike.
     */
    public void updateDislike(final ViewHolder holder, final boolean alreadydisliked, final int position, final int newdisklike) {

        //url
        String burl1 = burl+AppConfig.rest_api_common+"updatedislike/";

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, burl1, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", ""+ response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        if (alreadydisliked) {

                            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));

                            holder.tv_dislikes_count.setText(String.valueOf(newdisklike));

                            adminDiscussionDataList.get(position).setYoudisliked("no");
                            adminDiscussionDataList.get(position).setDislike(String.valueOf(newdisklike));
                            notifyItemChanged(position);

                            deleteDislike(position);

                            Toast.makeText(context, "Removed Dislike !", Toast.LENGTH_SHORT).show();

                        } else {

                            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));

                            holder.tv_dislikes_count.setText(String.valueOf(newdisklike));

                            adminDiscussionDataList.get(position).setYoudisliked("yes");
                            adminDiscussionDataList.get(position).setDislike(String.valueOf(newdisklike));
                            notifyItemChanged(position);

                            insertDislike(position);

                            Toast.makeText(context, "Disliked !", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // An error flag changes nothing on screen and only writes an empty log
                        // line.
                        Log.d("Spinnner", "" );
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
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("dislike", ""+newdisklike);
                return params;

            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * Records the signed-in user's like for the topic at insertlike/. Name, username, picture,
     * user type and department are read fresh from UserDataSQLite into locals that shadow the
     * fields of the same name. Branch and academic year still come from the values snapshotted in
     * the constructor. A successful reply needs no local change because updateLike has already
     * updated the row.
     */
    public void insertLike(final int position) {

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String department = userDataSQLite.getDepartment();
        final String name = userDataSQLite.getName();
        final String username = userDataSQLite.getUsername();
        final String pic = userDataSQLite.getPic();
        final String usertype = userDataSQLite.getUsertype();

        //url
        String burl1 = burl+AppConfig.rest_api_common+"insertlike/";

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, burl1, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", ""+ response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                    } else {
                        // An error flag only shows this toast. The like count already shown stays
                        // as updateLike set it.
                        Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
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
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("name", name);
                params.put("username", username);
                params.put("pic", pic);
                params.put("usertype", usertype);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                return params;

            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * Same request shape as insertLike, sent to insertdislike/. An error flag here is only logged,
     * with no toast.
     */
    public void insertDislike(final int position) {

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String department = userDataSQLite.getDepartment();
        final String name = userDataSQLite.getName();
        final String username = userDataSQLite.getUsername();
        final String pic = userDataSQLite.getPic();
        final String usertype = userDataSQLite.getUsertype();

        //url
        String burl1 = burl+AppConfig.rest_api_common+"insertdislike/";

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, burl1, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", ""+ response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                    } else {
                        Log.d("Spinnner", "" );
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
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("name", name);
                params.put("username", username);
                params.put("pic", pic);
                params.put("usertype", usertype);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                return params;

            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * Removes the user's like record at deletelike/, identified by the topic id plus the freshly
     * read username and department. No name, picture or branch is sent. An error flag shows a
     * toast.
     */
    public void deleteLike(final int position) {

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String department = userDataSQLite.getDepartment();
        final String username = userDataSQLite.getUsername();

        //url
        String burl1 = burl+AppConfig.rest_api_common+"deletelike/";

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, burl1, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", ""+ response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                    } else {
                        Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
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
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("username", username);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                return params;

            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * Counterpart of deleteLike, sent to deletedislike/ with the same parameters. An error flag is
     * only logged.
     */
    public void deleteDislike(final int position) {

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String department = userDataSQLite.getDepartment();
        final String username = userDataSQLite.getUsername();

        //url
        String burl1 = burl+AppConfig.rest_api_common+"deletedislike/";

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, burl1, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", ""+ response);
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                    } else {
                        Log.d("dashdisuuion", "" );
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
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("username", username);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                return params;

            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * Keeps fragments and titles in two parallel lists that are filled only through addFragment,
     * so index i in each describes the same page. getItem and getCount read only the fragment
     * list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList =new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends one page. As with any PagerAdapter, a page added after the adapter is attached
         * needs notifyDataSetChanged before the pager shows it.
         */
        public void addFragment(Fragment fragment,String title){
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

}
