/*
 * Binds a list of discussion topics to RecyclerView rows and turns row taps into network actions
 * on those topics. onBindViewHolder fills each row from adminDiscussionDataList and attaches
 * listeners that capture the bound position. Those listeners call the helper methods: like and
 * dislike go through updateLike/updateDislike, which then chain to insertLike/deleteLike or
 * insertDislike/deleteDislike. Edit, delete and comment toggling go through showPopup,
 * deletePopup/deleteNotice and disableComment. Every helper posts with Volley or Retrofit and, on
 * a successful reply, changes the shared list in place and notifies the adapter so the row is
 * rebound from the updated model.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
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
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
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
import retrofit2.Retrofit;

/**
 * The adapter owns no copy of the topics: it mutates the list passed to its constructor (remove,
 * setLike, setCommentDisable), so the caller sees those changes in its own list.
 */
public class AdminDiscussionAdapter extends RecyclerView.Adapter<AdminDiscussionAdapter.ViewHolder> {
    /**
     * Fade length in milliseconds, read by setFadeAnimation.
     */
    private static final int FADE_DURATION = 1000; // in milliseconds
    /**
     * Replaced in onCreateViewHolder by the RecyclerView's context, which later code casts to
     * Activity and FragmentActivity, so the adapter must sit inside such an Activity.
     */
    private Context context;
    RandomColors randomColors;
    private List<AdminDiscussionData> adminDiscussionDataList;
    /**
     * permissionedit and permissiondelete are compared with "1" in showPopup, and from is compared
     * with CommonFeature.dashboard in onBindViewHolder; the remaining strings are session values
     * sent as POST parameters.
     */
    String permissionedit, permissiondelete, burl, from, department, name, branch, academicyear, usertype, username;
    private int lastPosition = -1;
    UserDataSQLite userDataSQLite;
    /**
     * Set by showLikePopup to the list of users in the latest likes or dislikes reply; starts
     * empty.
     */
    List<AdminDiscussionData> data = new ArrayList<>();

    /**
     * Reads the session values once from UserDataSQLite, so requests sent later reuse these copies
     * rather than re-reading the store, except the insert and delete helpers that read some values
     * again.
     */
    public AdminDiscussionAdapter( Context context, List<AdminDiscussionData> adminDiscussionDataList, String burl, String permissionedit, String permissiondelete,String from) {
        this.adminDiscussionDataList = adminDiscussionDataList;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;
        randomColors = new RandomColors();
        userDataSQLite = new UserDataSQLite(context);
        this.from = from;
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
    }

    /**
     * Inflates one row layout per holder; ViewHolder gives each new holder its random colour line
     * at this point.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_discussion_single_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs for every bind, including the rebinds that notifyItemChanged triggers after a like,
     * dislike or comment toggle, so the row always redraws from the model in the list.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // From the dashboard the edit icon is hidden, so showPopup and with it edit, delete and
        // comment toggling can only be reached from other screens.
        if (from.equals(CommonFeature.dashboard)) {
            holder.ic_edit.setVisibility(View.GONE);

        } else {
            holder.ic_edit.setVisibility(View.VISIBLE);
        }
        // Counts are captured as strings at bind time; the like and dislike handlers parse these
        // captured values. After a successful update the row is rebound, so the next tap sees
        // fresh counts.
        final String profilePicFinal = adminDiscussionDataList.get(position).getPic();
        final String likescount = adminDiscussionDataList.get(position).getLike();
        final String dislikecount = adminDiscussionDataList.get(position).getDislike();

        holder.tv_user.setText(adminDiscussionDataList.get(position).getName());
        holder.tv_datetime.setText(adminDiscussionDataList.get(position).getDatetime());
        holder.tv_discussion_topic.setText(adminDiscussionDataList.get(position).getTitle());
        // The description is stored as HTML and rendered through CommonHTMLParser; the share text
        // uses the same parsed form.
        holder.tv_description.setText(CommonHTMLParser.getParsedHTML(adminDiscussionDataList.get(position).getDescription()));
        holder.tv_likes_count.setText(String.valueOf(adminDiscussionDataList.get(position).getLike()));
        holder.tv_dislikes_count.setText(String.valueOf(adminDiscussionDataList.get(position).getDislike()));
        // Loads the poster's picture at 80 by 80 through the app's Picasso wrapper;
        // CommonPicasso.user is passed as its last argument.
        CommonPicasso.showImageWithPicasso(context, holder.ic_profilepic, profilePicFinal,80,80, CommonPicasso.user);

        // Tapping the picture opens it in a dialog using the same URL that was loaded into the
        // row.
        holder.ic_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, profilePicFinal);
            }
        });
        holder.image_topic.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));


        // "1" greys the reply label and any other value shows it in the primary colour; when the
        // flag is null neither branch runs and the label keeps the colour left over from the
        // recycled view.
        if (adminDiscussionDataList.get(position).getCommentDisable() != null) {
            if (adminDiscussionDataList.get(position).getCommentDisable().equals("1")) {

                holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.iron));
            } else {

                holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        }

        // getYouliked must not be null here or equals throws. Values other than "yes" or "no"
        // leave the icon tint and tag as they were on the recycled view; the same holds for the
        // dislike check below.
        if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));
            holder.ic_like.setTag(adminDiscussionDataList.get(position));
        } else if (adminDiscussionDataList.get(position).getYouliked().equals("no")) {

            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
            holder.ic_like.setTag(adminDiscussionDataList.get(position));
        }
        if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));
            holder.ic_dislike.setTag(adminDiscussionDataList.get(position));
        } else if (adminDiscussionDataList.get(position).getYoudisliked().equals("no")) {
            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));
            holder.ic_dislike.setTag(adminDiscussionDataList.get(position));
        }
        // Each bind plays a scale-in animation, so rows also re-animate when they are rebound
        // after an update.
        setAnimation(holder.itemView, position);
        // The response area opens the screen listing who responded, guarded by an online check;
        // offline shows the connection error dialog instead.
        holder.ic_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    showLikeDislikeActivity(position, "");
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        // Shows the discussion's class value in a list dialog titled "Discussion For".
        holder.ic_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(context, "Discussion For", adminDiscussionDataList.get(position).getClass_());
            }
        });

        // Comments open only when the flag is exactly "0"; "0".equals also treats a null flag as
        // disabled, so null, "1" or anything else shows the error dialog.
        holder.btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras copy every field of the topic plus the permissions, base URL and user
                // name, so the comments screen can render without another fetch. "focus" is "yes"
                // here and "no" for a tap on the whole row. "pos" lets the result be matched back
                // to this row.
                if ("0".equals(adminDiscussionDataList.get(position).getCommentDisable())) {
                    Intent intent = new Intent(context, AdminComments.class);
                    intent.putExtra("idd", adminDiscussionDataList.get(position).getFeatureid());
                    intent.putExtra("did", adminDiscussionDataList.get(position).getId());
                    intent.putExtra("use", adminDiscussionDataList.get(position).getUser());
                    intent.putExtra("uty", adminDiscussionDataList.get(position).getUsertype());
                    intent.putExtra("dat", adminDiscussionDataList.get(position).getDatetime());
                    intent.putExtra("cla", adminDiscussionDataList.get(position).getClass_());
                    intent.putExtra("tit", adminDiscussionDataList.get(position).getTitle());
                    intent.putExtra("des", adminDiscussionDataList.get(position).getDescription());
                    intent.putExtra("lik", adminDiscussionDataList.get(position).getLike());
                    intent.putExtra("dis", adminDiscussionDataList.get(position).getDislike());
                    intent.putExtra("yli", adminDiscussionDataList.get(position).getYouliked());
                    intent.putExtra("ydi", adminDiscussionDataList.get(position).getYoudisliked());
                    intent.putExtra("ped", permissionedit);
                    intent.putExtra("pde", permissiondelete);
                    intent.putExtra("pic", profilePicFinal);
                    intent.putExtra("bur", burl);
                    intent.putExtra("nam", name);
                    intent.putExtra("focus", "yes");
                    intent.putExtra("com", adminDiscussionDataList.get(position).getCommentDisable());
                    intent.putExtra("pos", position);
                    ((Activity) context).startActivityForResult(intent, 35);
                } else {
                    CommonDialogs.showErrorDialog(context, "Oops !", "Comments has been disabled for this Discussion Topic !");
                }

            }
        });

        // Builds a plain-text share message from title, class, date, parsed description and the
        // base URL, and lets the user pick the target app through the system chooser.
        holder.ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp Discussion Forum");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        adminDiscussionDataList.get(position).getTitle() + "\n"
                                + "\nClass : " + adminDiscussionDataList.get(position).getClass_()
                                + "\n\nDate : " + adminDiscussionDataList.get(position).getDatetime()
                                + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(adminDiscussionDataList.get(position).getDescription())
                                + "\n\nFor more click here to visit " + burl);
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });
        // Passes the holder along so disableComment can recolour this row's reply label directly.
        holder.ic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, position, holder);
            }
        });

        // A tap anywhere on the row opens the same comments screen as the comment button, but
        // without checking the comment-disable flag, so disabled topics can still be viewed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shadows the field with the clicked view's context; the cast below needs this to
                // be an Activity.
                Context context = view.getContext();

                Intent intent = new Intent(context, AdminComments.class);
                intent.putExtra("idd", adminDiscussionDataList.get(position).getFeatureid());
                intent.putExtra("did", adminDiscussionDataList.get(position).getId());
                intent.putExtra("use", adminDiscussionDataList.get(position).getUser());
                intent.putExtra("uty", adminDiscussionDataList.get(position).getUsertype());
                intent.putExtra("dat", adminDiscussionDataList.get(position).getDatetime());
                intent.putExtra("cla", adminDiscussionDataList.get(position).getClass_());
                intent.putExtra("tit", adminDiscussionDataList.get(position).getTitle());
                intent.putExtra("des", adminDiscussionDataList.get(position).getDescription());
                intent.putExtra("lik", adminDiscussionDataList.get(position).getLike());
                intent.putExtra("dis", adminDiscussionDataList.get(position).getDislike());
                intent.putExtra("yli", adminDiscussionDataList.get(position).getYouliked());
                intent.putExtra("ydi", adminDiscussionDataList.get(position).getYoudisliked());
                intent.putExtra("ped", permissionedit);
                intent.putExtra("pde", permissiondelete);
                intent.putExtra("pic", profilePicFinal);
                intent.putExtra("bur", burl);
                intent.putExtra("nam", name);
                intent.putExtra("focus", "no");
                intent.putExtra("com", adminDiscussionDataList.get(position).getCommentDisable());
                intent.putExtra("pos", position);
                ((Activity) context).startActivityForResult(intent, 35);
            }
        });

        // The like tap toggles the user's like. Example with likes "5" and dislikes "3": if
        // already liked it sends 4 as an unlike. If not liked but disliked, it first sends
        // dislikes 2 as an undislike, then likes 6 as a new like. Otherwise it just sends likes 6.
        holder.ic_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    // parseInt throws NumberFormatException if the captured count is not a plain
                    // integer string; nothing here catches it.
                    if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
                        int count = Integer.parseInt(likescount) - 1;
                        updateLike(holder, true, position, count);
                    } else {
                        // Liking while the dislike is active clears the dislike first, so the user
                        // never holds both. The two requests are queued together, and each shows
                        // its own progress dialog.
                        if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
                            int count = Integer.parseInt(dislikecount) - 1;
                            updateDislike(holder, true, position, count);
                        }
                        int count = Integer.parseInt(likescount) + 1;
                        updateLike(holder, false, position, count);
                    }
                    // The dashboard refresh is called right after the requests are queued, not
                    // when they finish.
                    CommonDialogs.updateDashbboard(context, CommonFeature.discussion);
                } else {
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Mirror of the like handler. Example with dislikes "3" and likes "5": already disliked
        // sends 2. Disliking while liked sends likes 4 first, then dislikes 4.
        holder.ic_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
                        int count = Integer.parseInt(dislikecount) - 1;
                        updateDislike(holder, true, position, count);
                    } else {
                        if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
                            int count = Integer.parseInt(likescount) - 1;
                            updateLike(holder, true, position, count);
                        }
                        int count = Integer.parseInt(dislikecount) + 1;
                        updateDislike(holder, false, position, count);
                    }
                    CommonDialogs.updateDashbboard(context, CommonFeature.discussion);
                } else {
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The row count is the live size of the shared list, so removals in deleteNotice show up after
     * the notify calls.
     */
    @Override
    public int getItemCount() {
        return adminDiscussionDataList.size();
    }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    /**
     * Scales the row from zero to full size around its centre; nextInt(501) gives a duration from
     * 0 to 500 ms, so some rows appear at once.
     */
    private void setAnimation(View viewToAnimate, int position) {
        ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(new Random().nextInt(501));//to make duration random number between [0,501)
        viewToAnimate.startAnimation(anim);
        lastPosition = position;
    }

    /**
     * Holds the row's views. The colour line gets a random colour when the holder is created, not
     * when it is bound, so a recycled holder keeps its colour when it shows a different topic.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_discussion_topic, tv_description, tv_user, tv_datetime, tv_likes_count, tv_dislikes_count;
        ImageView image_topic, ic_profilepic, ic_share, ic_edit, ic_like, ic_dislike, ic_for;
        LinearLayout btn_comment, discusion_color_line;
        RelativeLayout ic_response;
        TextView tv_reply;

        public ViewHolder(View v) {
            super(v);
            // Uses the adapter's RandomColors instance, which is why ViewHolder is an inner class
            // rather than a static nested one.
            int randomColor = randomColors.getRandomColor();

            tv_discussion_topic = v.findViewById(R.id.tv_discussion_topic);
            tv_description = v.findViewById(R.id.tv_discussion_description);
            tv_user = v.findViewById(R.id.tv_user);
            tv_datetime = v.findViewById(R.id.tv_datetime);
            tv_likes_count = v.findViewById(R.id.tv_likes_count);
            tv_dislikes_count = v.findViewById(R.id.tv_dislikes_count);

            image_topic = v.findViewById(R.id.discussion_topic_image);
            ic_profilepic = v.findViewById(R.id.ic_profilepic);
            ic_share = v.findViewById(R.id.ic_share);
            ic_edit = v.findViewById(R.id.ic_edit);
            ic_like = v.findViewById(R.id.ic_like);
            ic_dislike = v.findViewById(R.id.ic_dislike);
            ic_for = v.findViewById(R.id.ic_for);

            btn_comment = v.findViewById(R.id.btn_comment);
            discusion_color_line = v.findViewById(R.id.discussion_color_line);
            ic_response = v.findViewById(R.id.ic_response);
            tv_reply = v.findViewById(R.id.discussion_reply);
            discusion_color_line.setBackgroundColor(randomColor);

        }
    }

    /**
     * Starts the like/dislike list screen with the base URL, a fixed action of "discussion" and
     * the topic id; the action argument is not used.
     */
    public void showLikeDislikeActivity(int position, String action) {
        Intent intent = new Intent(context, AdminDiscussionLikeDislike.class);
        intent.putExtra("burl", burl);
        intent.putExtra("action", "discussion");
        intent.putExtra("id", adminDiscussionDataList.get(position).getId());
        context.startActivity(intent);
    }

    /**
     * Shows a dialog with a two-tab pager whose tabs get like and dislike icons. The dialog is
     * shown first and the pager is filled afterwards, which works because the view is already
     * inflated.
     */
    public void showLikeDislikePopup(int position, String action) {
        int[] icons = {R.drawable.ic_like, R.drawable.ic_dislike};

        View view = LayoutInflater.from(context).inflate(R.layout.admin_discussion_like_view_pager, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Setting Icon to Dialog
        alertDialog.setIcon(R.mipmap.milgrasplogo).setTitle("Response").setView(view).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alertDialog.show();

        final TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.masterViewPager);
        // The pager's fragments are managed by the host activity's support FragmentManager, so
        // context must be a FragmentActivity.
        AdminDiscussionLikeDislikeAdapter adapter = new AdminDiscussionLikeDislikeAdapter(((FragmentActivity) context).getSupportFragmentManager());

        adapter.addFragment(new AdminDiscussionLikeFragment(), "Likes");
        adapter.addFragment(new AdminDiscussionLikeFragment(), "Dislikes");
        viewPager.setAdapter(adapter);

        // setupWithViewPager creates one tab per page, so the getTabAt(0) and getTabAt(1) calls
        // below rely on exactly two fragments having been added.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(icons[0]);
        tabLayout.getTabAt(1).setIcon(icons[1]);
    }

    /**
     * Fetches and lists the users who liked or disliked the topic at position inside a dialog. Any
     * action other than "like" takes the dislike branch, so "like" gives getlike/ with title
     * "Likes" and everything else gives getdislike/ with title "Dislikes".
     */
    public void showLikePopup(int position, final String action) {
        String finalURL = "";
        String title = "";
        if (action.equals("like")) {
            finalURL = AppConfig.rest_api_common + "getlike" + "/";
            title = "Likes";
        } else {
            finalURL = AppConfig.rest_api_common + "getdislike" + "/";
            title = "Dislikes";
        }
        View view = LayoutInflater.from(context).inflate(R.layout.discussion_like_popup, null);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final TextView tv_nodata = view.findViewById(R.id.tv_nodata);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        // The URL selected above becomes the Retrofit base URL, so the same getLikeJSON call
        // serves both lists.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, finalURL, false);
        AdminDiscussionApiInterface apiService = retrofit.create(AdminDiscussionApiInterface.class);
        Call<AdminDiscussionJSONResponse> call;
        // The call is queued before the dialog is built; its callbacks only touch views from the
        // inflated layout, so the order of these two steps does not matter.
        call = apiService.getLikeJSON(adminDiscussionDataList.get(position).getId(), AppConfig.requestfrom);
        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, Response<AdminDiscussionJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                // A null body, for example after a non-2xx response, counts as failure: a toast
                // plus the no-data label, leaving the list as it is.
                if (response.body() == null) {
                    CommonToast.somethingWentWrong(context);
                    tv_nodata.setVisibility(View.VISIBLE);
                    return;
                }
                // A true error flag from the server is shown as "No Data Found", with the list
                // hidden in favour of the no-data label.
                if (response.body().getError()) {
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(context, "No Data Found !", Toast.LENGTH_SHORT).show();
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // The reply list is also kept in the data field before it is handed to a new
                    // AdminDiscussionLikeAdapter.
                    data = response.body().getDiscussion();
                    Log.d("data", "Number of data received: " + data.size());
                    AdminDiscussionLikeAdapter adapter = new AdminDiscussionLikeAdapter(context, data);
                    recyclerView.setAdapter(adapter);
                    tv_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.d("data", t.toString());
                CommonToast.somethingWentWrong(context);
                tv_nodata.setVisibility(View.VISIBLE);
                // Timeouts also get a slow-connection flash on top of the generic failure toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Setting Icon to Dialog
        alertDialog.setIcon(R.mipmap.milgrasplogo).setTitle(title).setView(view).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * Builds the row's overflow menu. Item visibility follows the permission strings and the
     * current comment-disable flag, and each item is guarded by an online check before it starts
     * its action.
     */
    public void showPopup(View v, final int position, final ViewHolder holder) {
        final PopupMenu popup = new PopupMenu(context, v);

        popup.getMenuInflater().inflate(R.menu.admin_discussion_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Enable sends "0" and disable sends "1" to disableComment, matching how the flag
                // is read elsewhere in this adapter.
                switch (item.getItemId()) {
                    case R.id.edit:
                        if (CommonInternetChecker.isOnline(context)) {
                            {
                                Intent intent = new Intent(context, AdminDiscussionEdit.class);
                                intent.putExtra("idd", adminDiscussionDataList.get(position).getFeatureid());
                                intent.putExtra("use", adminDiscussionDataList.get(position).getUser());
                                intent.putExtra("uty", adminDiscussionDataList.get(position).getUsertype());
                                intent.putExtra("dat", adminDiscussionDataList.get(position).getDatetime());
                                intent.putExtra("cla", adminDiscussionDataList.get(position).getClass_());
                                intent.putExtra("staff", adminDiscussionDataList.get(position).getStaff());
                                intent.putExtra("tit", adminDiscussionDataList.get(position).getTitle());
                                intent.putExtra("des", adminDiscussionDataList.get(position).getDescription());
                                intent.putExtra("ped", permissionedit);
                                intent.putExtra("pde", permissiondelete);
                                intent.putExtra("bur", burl);
                                ((Activity) context).startActivityForResult(intent, 35);
                            }
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Discussion");
                        }

                        break;

                    case R.id.delete:

                        if (CommonInternetChecker.isOnline(context)) {
                            deletePopup(position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Discussion");
                        }

                        break;
                    case R.id.enable:

                        if (CommonInternetChecker.isOnline(context)) {
                            disableComment(holder, position, "0");
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "enable Comments");
                        }

                        break;
                    case R.id.disable:

                        if (CommonInternetChecker.isOnline(context)) {
                            disableComment(holder, position, "1");
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "disable Comments");
                        }
                        break;
                    default:
                        return false;
                }
                return false;
            }
        });

        // With edit permission "1", only the toggle that changes the current state is shown: a
        // topic whose flag is "1" offers enable, and any other flag, null included, offers
        // disable. Without edit permission, edit is greyed out and both toggles are hidden.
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

        // Delete appears only when permissiondelete is exactly "1"; a null permission string
        // throws here.
        if (permissiondelete.equals("1")) {
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }
        popup.show();
    }

    /**
     * Asks for confirmation before deleting the topic at position; only Yes starts deleteNotice.
     */
    public void deletePopup(final int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user has to choose Yes
        // or No.
        alert.setCancelable(false);
        alert.setIcon(R.mipmap.milgrasplogo);
        alert.setMessage("Are you sure to delete !").setTitle("Confirmation");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The id is read when Yes is pressed, so it comes from whichever topic is at that
                // index at that moment.
                String deleteid = adminDiscussionDataList.get(position).getId();
                deleteNotice(deleteid, position);
                dialog.dismiss();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Posts a delete for the topic and, on success, removes it from the shared list. A modal,
     * non-cancelable progress dialog blocks the screen until either listener dismisses it.
     */
    public void deleteNotice(final String deleteid, final int position) {

        String subdomain = CommonSubdomain.getSubdomain(context);
        // Unlike the other requests, which prefix burl, this URL is built from the subdomain
        // returned by CommonSubdomain plus the delete endpoint and "Discussion/".
        String url = AppConfig.rest_api_delete_query_final + "Discussion/";
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Discussion ...");
        pDialog.show();


        StringRequest strReq = new StringRequest(Request.Method.POST, subdomain + url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());

                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Removing by index assumes the list has not shifted since the delete was
                        // requested; the index comes from the bind that created the menu.
                        adminDiscussionDataList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds every row from position onward, because their listeners captured
                        // the old indices. Example: deleting index 2 of 5 leaves 4 items, and this
                        // call rebinds from index 2 with a count of 4, so the former items 3 and 4
                        // now carry positions 2 and 3.
                        notifyItemRangeChanged(position, adminDiscussionDataList.size());
                        Toast.makeText(context, "Discussion deleted successfully !", Toast.LENGTH_SHORT).show();


                    } else {
                        // On a server error the message is only logged; the user sees the generic
                        // toast. A missing error_msg key throws a JSONException that the catch
                        // below turns into the same toast.
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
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
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);

            }
        }) {
            // Volley calls getParams when it builds the body, after the queue picks the request
            // up. The title sent as student_name is therefore read then, which is still before the
            // success branch removes the item.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("deleteid", deleteid);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                params.put("student_name", adminDiscussionDataList.get(position).getTitle());

                Log.e("DeleteDiscussion", params.toString());

                return params;
            }

        };
        // The request goes to the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Sets the comment flag of the topic at position to the given value, "1" to disable or "0" to
     * enable. Once the server reports no error, the row and the model are updated.
     */
    public void disableComment(final ViewHolder holder, final int position, final String disable) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The endpoint is built from burl plus the common REST path, the same pattern the like and
        // dislike requests use.
        StringRequest seenRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "disablecomment/"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {

                        // Only the disable branch shows a confirmation toast; enabling succeeds
                        // silently.
                        if (disable.equals("1")) {
                            holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.iron));
                            adminDiscussionDataList.get(position).setCommentDisable("1");
                            // Rebinding reapplies the reply colour from the updated flag, so the
                            // direct setTextColor just above and the bind logic end with the same
                            // colour.
                            notifyItemChanged(position);
                            Toast.makeText(context, "Comments Disabled", Toast.LENGTH_SHORT).show();

                        } else {

                            holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            adminDiscussionDataList.get(position).setCommentDisable("0");
                            notifyItemChanged(position);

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

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("disable", disable);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("department", department);
                params.put("username", username);
                params.put("usertype", usertype);
                Log.e("disableDiscussion", params.toString());
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(seenRequest);
    }

    /**
     * First step of a like change: posts the new like count computed by the caller. On success it
     * updates the model and rebinds the row, then records or removes this user's like through
     * deleteLike or insertLike. alreadyliked true means the like is being taken back.
     */
    public void updateLike(final ViewHolder holder, final boolean alreadyliked, final int position, final int likes) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest seenRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "updatelike/"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        // The model's youliked flag is flipped here, and the rebind uses it to
                        // choose the tint, so the next tap reverses this action.
                        if (alreadyliked) {

                            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));
                            holder.tv_likes_count.setText(String.valueOf(likes));
                            adminDiscussionDataList.get(position).setYouliked("no");
                            adminDiscussionDataList.get(position).setLike(String.valueOf(likes));
                            // The follow-up request starts only after this one succeeds, so a
                            // failed count update never adds or removes the user's like record.
                            notifyItemChanged(position);
                            deleteLike(position);
                        } else {
                            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));
                            holder.tv_likes_count.setText(String.valueOf(likes));
                            adminDiscussionDataList.get(position).setYouliked("yes");
                            adminDiscussionDataList.get(position).setLike(String.valueOf(likes));
                            notifyItemChanged(position);
                            insertLike(position);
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

                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("name", name);
                params.put("department", department);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("id", adminDiscussionDataList.get(position).getId());
                // Sends the absolute count computed by the caller, not a plus or minus step.
                params.put("like", "" + likes);
                Log.e("DiscussionLike", params.toString());
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(seenRequest);
    }

    /**
     * Same flow as updateLike for dislikes: post the count, then on success flip youdisliked,
     * store the count, rebind, and chain to deleteDislike or insertDislike.
     */
    public void updateDislike(final ViewHolder holder, final boolean alreadydisliked, final int position, final int dislikes) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest seenRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "updatedislike/"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        // alreadydisliked true clears the user's dislike and false adds it; the
                        // model flag set here decides the tint on rebind.
                        if (alreadydisliked) {
                            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));

                            holder.tv_dislikes_count.setText(String.valueOf(dislikes));
                            adminDiscussionDataList.get(position).setYoudisliked("no");
                            adminDiscussionDataList.get(position).setDislike(String.valueOf(dislikes));
                            notifyItemChanged(position);
                            deleteDislike(position);
                        } else {
                            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));

                            holder.tv_dislikes_count.setText(String.valueOf(dislikes));
                            adminDiscussionDataList.get(position).setYoudisliked("yes");
                            adminDiscussionDataList.get(position).setDislike(String.valueOf(dislikes));
                            notifyItemChanged(position);
                            insertDislike(position);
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
            // A network error here only logs and closes the dialog; no toast is shown, unlike the
            // like path.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("name", name);
                params.put("department", department);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("dislike", "" + dislikes);
                Log.d("discussionDislike", params.toString());
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(seenRequest);
    }

    /**
     * Second step of a new like: records this user, including their picture, against the topic.
     * Reply handling only reports problems; nothing in the list changes here.
     */
    public void insertLike(final int position) {

        // Re-reads session values into locals that shadow the fields of the same names, and adds
        // the user's picture, which the constructor does not load.
        UserDataSQLite userDataSQLiteObject = new UserDataSQLite(context);
        final String department = userDataSQLiteObject.getDepartment();
        final String name = userDataSQLiteObject.getName();
        final String username = userDataSQLiteObject.getUsername();
        final String profilePicFinal = userDataSQLiteObject.getPic();
        final String usertype = userDataSQLiteObject.getUsertype();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Posts to burl plus the common REST path plus "insertlike/", only after updateLike
        // succeeded with alreadyliked false.
        StringRequest seenRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "insertlike/"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    // Only an explicit error true triggers a toast; a missing "error" key throws a
                    // JSONException, which gets the same toast.
                    if (error) {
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
            // branch and academicyear come from the fields, while name, username, pic, usertype
            // and department come from the locals read at the start of this method.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.Android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("name", name);
                params.put("username", username);
                params.put("pic", profilePicFinal);
                params.put("usertype", usertype);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);

                Log.e("insertLike", params.toString());
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(seenRequest);
    }

    /**
     * Dislike counterpart of insertLike, called after updateDislike succeeds with alreadydisliked
     * false; it sends the same parameter set to "insertdislike/".
     */
    public void insertDislike(final int position) {
        // A fresh session read, as in insertLike, so the user's picture is available for the
        // parameters.
        UserDataSQLite userDataSQLiteObject = new UserDataSQLite(context);
        final String department = userDataSQLiteObject.getDepartment();
        final String name = userDataSQLiteObject.getName();
        final String username = userDataSQLiteObject.getUsername();
        final String profilePicFinal = userDataSQLiteObject.getPic();
        final String usertype = userDataSQLiteObject.getUsertype();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest seenRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "insertdislike/"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (error) {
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

                Map<String, String> params = new HashMap<>();
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("name", name);
                params.put("username", username);
                params.put("pic", profilePicFinal);
                params.put("usertype", usertype);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);

                Log.e("discussionIntDislike", params.toString());
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(seenRequest);
    }

    /**
     * Second step of an unlike: removes this user's like record once updateLike has stored the
     * lowered count. Failures are only reported with a toast, so the count and the record can end
     * up out of step.
     */
    public void deleteLike(final int position) {
        // Only department and username are re-read here; the other parameters come from the
        // constructor's copies.
        UserDataSQLite userDataSQLiteObject = new UserDataSQLite(context);
        final String department = userDataSQLiteObject.getDepartment();
        final String username = userDataSQLiteObject.getUsername();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest seenRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "deletelike/"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (error) {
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

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.Android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("username", username);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                // Session fields from the constructor round out the request; the topic id is read
                // from the list when Volley builds the body.
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("usertype", usertype);
                Log.d("deleteLike", params.toString());
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(seenRequest);
    }

    /**
     * Dislike counterpart of deleteLike, called after updateDislike succeeds with alreadydisliked
     * true.
     */
    public void deleteDislike(final int position) {
        UserDataSQLite userDataSQLiteObject = new UserDataSQLite(context);
        final String department = userDataSQLiteObject.getDepartment();
        final String username = userDataSQLiteObject.getUsername();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest seenRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "deletedislike/"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (error) {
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
            // This request carries only the request source, OS, topic id, username, department and
            // mobile OS, fewer fields than deleteLike sends.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("username", username);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);

                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(seenRequest);
    }

    /**
     * Pager adapter that keeps fragments and their titles in two parallel lists filled by
     * addFragment, so index i in one list matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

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
         * Pages appear in the order they are added; getCount follows the fragment list size.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Returns null for every page, so a TabLayout linked to this adapter gets no text titles
         * from it.
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
