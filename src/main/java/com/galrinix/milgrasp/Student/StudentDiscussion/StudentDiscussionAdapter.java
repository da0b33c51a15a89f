/*
 * Shows discussion topics in a RecyclerView for the signed-in user and turns taps on each card
 * into screens, dialogs and server requests. Items come from the list handed to the constructor,
 * and the user's identity fields come from UserDataSQLite and go with each Volley POST. Like and
 * dislike taps go through updateLike or updateDislike, whose success handlers change the item,
 * rebind the row and then chain insertLike, deleteLike, insertDislike or deleteDislike. Deleting
 * runs deletePopup then deleteNotice, and the row is removed only after the server's JSON reports
 * no error. The strings permissionedit and permissiondelete equal to "1" unlock editing, comment
 * toggling and deleting.
 */
package com.galrinix.milgrasp.Student.StudentDiscussion;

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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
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
import retrofit2.Retrofit;

/**
 * Binds AdminDiscussionData items by index; every handler looks its item up again through
 * adminDiscussionDataList.get(position) when it runs, so the list must still hold an item at that
 * index.
 */
public class StudentDiscussionAdapter extends RecyclerView.Adapter<StudentDiscussionAdapter.ViewHolder>  {

    /**
     * The caller's list itself, not a copy, so deleteNotice's remove and the setters in the like,
     * dislike and comment handlers change the list the caller holds.
     */
    private List<AdminDiscussionData> adminDiscussionDataList;
    /**
     * Starts empty and is replaced by the likes or dislikes list that showLikePopup receives.
     */
    List<AdminDiscussionData> data = new ArrayList<>();
    /**
     * Overwritten in onCreateViewHolder with the RecyclerView's context; the casts to Activity and
     * FragmentActivity below need that context to be an activity, or they throw
     * ClassCastException.
     */
    private Context context;
    /**
     * Permission flags count as granted only when equal to "1". burl is the base prefixed to the
     * like, dislike and comment-toggle endpoints, appended to shared text and passed to other
     * screens as "bur" or "burl".
     */
    String permissionedit,permissiondelete,burl;
    /**
     * Holds the position most recently animated by setAnimation; -1 before any bind.
     */
    private int lastPosition = -1;
    UserDataSQLite userDataSQLite;
    /**
     * One generator shared by all holders; each holder draws its own color once when it is
     * created.
     */
    RandomColors randomColors = new RandomColors();
    /**
     * Copied from UserDataSQLite in the constructor, so later changes to the stored user are not
     * seen until a new adapter is built.
     */
    String name,branch,academicyear,usertype,username,department;

    /**
     * Keeps the given list and flags and snapshots the user's session fields; the context stored
     * here is later replaced by the one from onCreateViewHolder.
     */
    public StudentDiscussionAdapter(Context context, List<AdminDiscussionData> adminDiscussionDataList, String burl, String permissionedit, String permissiondelete) {
        this.adminDiscussionDataList = adminDiscussionDataList;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        usertype=userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department=userDataSQLite.getDepartment();

    }

    /**
     * Caches the card's views once so that onBindViewHolder only sets values and listeners on
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_discussion_topic,tv_description,tv_user,tv_datetime,tv_likes_count,tv_dislikes_count;
        ImageView image_topic,ic_for,ic_dislike,ic_like,ic_share,ic_profilepic;
        LinearLayout btn_comment,discusion_color_line;
        RelativeLayout ic_response;
        TextView tv_reply;

        public ViewHolder(View v) {
            super(v);

            // Chosen per holder, not per item, so a recycled holder keeps its stripe color
            // whichever topic it shows next.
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
            ic_like = v.findViewById(R.id.ic_like);
            ic_dislike = v.findViewById(R.id.ic_dislike);
            ic_for = v.findViewById(R.id.ic_for);
            btn_comment = v.findViewById(R.id.btn_comment);
            discusion_color_line = v.findViewById(R.id.discussion_color_line);

            ic_response = v.findViewById(R.id.ic_response);
            tv_reply = v.findViewById(R.id.discussion_reply);

            // Set once here; onBindViewHolder never changes the stripe.
            discusion_color_line.setBackgroundColor(randomColor);

        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context, so dialogs, toasts and the Activity casts use the
        // context the RecyclerView itself runs in.
        context = parent.getContext();
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_discussion_single_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills the card from the item at position and installs fresh listeners that capture that
     * position. Because the listeners hold the index, deleteNotice calls notifyItemRangeChanged so
     * rows shifted by a removal bind again with their new indices.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Captured once per bind; the like and dislike handlers compute new totals from these
        // strings, and the rebind triggered by a successful update captures the new values.
        // Integer.parseInt throws NumberFormatException if a count is not a whole number.
        final String profilePicFinal = adminDiscussionDataList.get(position).getPic();
        final String likescount = adminDiscussionDataList.get(position).getLike();
        final String dislikecount = adminDiscussionDataList.get(position).getDislike();

        holder.tv_user.setText(adminDiscussionDataList.get(position).getUser());
        holder.tv_datetime.setText(adminDiscussionDataList.get(position).getDatetime());
        holder.tv_discussion_topic.setText(adminDiscussionDataList.get(position).getTitle());
        // The description is passed through CommonHTMLParser before display; the share text below
        // does the same.
        holder.tv_description.setText(CommonHTMLParser.getParsedHTML(adminDiscussionDataList.get(position).getDescription()));
        // The getter returns a String, so String.valueOf only turns a null into the text "null".
        holder.tv_likes_count.setText(String.valueOf(adminDiscussionDataList.get(position).getLike()));
        holder.tv_dislikes_count.setText(String.valueOf(adminDiscussionDataList.get(position).getDislike()));

        // The profile image is loaded at 80 by 80; tapping it opens the same picture in a larger
        // dialog.
        CommonPicasso.showImageWithPicasso(context, holder.ic_profilepic, profilePicFinal, 80, 80, CommonPicasso.user);
        holder.ic_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,profilePicFinal);
            }
        });

        // Tints the topic image with the bgdark color on every bind.
        holder.image_topic.setColorFilter(ContextCompat.getColor(context, R.color.bgdark));

        // A flag of "1" greys the reply label; there is no branch for "0" here, and disableComment
        // sets the normal color itself when comments are turned back on.
        if(adminDiscussionDataList.get(position).getCommentDisable().equals("1")){
            holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.iron));
        }

        // Only "yes" and "no" are matched; any other value leaves the icon's tint and tag as the
        // recycled view had them. The tag carries the bound item.
        if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));
            holder.ic_like.setTag(adminDiscussionDataList.get(position));
        } else if (adminDiscussionDataList.get(position).getYouliked().equals("no")) {
            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
            holder.ic_like.setTag(adminDiscussionDataList.get(position));
        }

        // Same scheme for dislikes, with red marking an active dislike.
        if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));
            holder.ic_dislike.setTag(adminDiscussionDataList.get(position));
        } else if (adminDiscussionDataList.get(position).getYoudisliked().equals("no")) {
            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
            holder.ic_dislike.setTag(adminDiscussionDataList.get(position));
        }

        // Runs on every bind, so each row replays the grow animation whenever it scrolls back into
        // view.
        setAnimation(holder.itemView, position);

        holder.ic_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty action string makes no difference, since showLikeDislikeActivity
                // always sends "discussion".
                showLikeDislikeActivity(position,"");
            }
        });

        holder.ic_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists the classes the topic is aimed at, using the item's class value.
                CommonDialogs.showListDialog(context,"Discussion For",adminDiscussionDataList.get(position).getClass_());
            }
        });

        holder.btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only "0" opens the comments screen; "1" or any other value shows the disabled
                // dialog instead.
                if (adminDiscussionDataList.get(position).getCommentDisable().equals("0")) {

                    // Opens comments with the whole topic packed under short keys; "focus" is
                    // "yes" here and "no" for a plain row tap, and "com" carries the comment flag.
                    Intent intent = new Intent(context, AdminComments.class);
                    intent.putExtra("idd", adminDiscussionDataList.get(position).getId());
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

                    // "pos" lets the result handler find the row; the result comes back to the
                    // hosting activity under request code 35, the same code the row tap uses.
                    intent.putExtra("pos", position);

                    ((Activity) context).startActivityForResult(intent, 35);
                }
                else{
                    CommonDialogs.showErrorDialog(context,"Oops !","Comments has been disabled for this Discussion Topic !");
                }
            }
        });

        holder.ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares plain text through the system chooser. For a topic titled "Exam" the text
                // begins "Exam", then a blank line and "Description : " with the parsed
                // description, then "Class : " with the classes, and ends with the visit line
                // followed by burl.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp Discussion Forum");
                intent.putExtra(Intent.EXTRA_TEXT, adminDiscussionDataList.get(position).getTitle() + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(adminDiscussionDataList.get(position).getDescription()) + "\n\nClass : "+  adminDiscussionDataList.get(position).getClass_() + "\n\nFor more click here to visit " + burl);
                context.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        // Opens the same comments screen as the comment button but skips the disabled check, so it
        // opens even when comments are off; the screen gets the flag under "com".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This local context, taken from the tapped view, shadows the field for this
                // handler only.
                Context context = view.getContext();

                Intent intent = new Intent(context, AdminComments.class);
                intent.putExtra("idd", adminDiscussionDataList.get(position).getId());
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

        // Toggles the user's like. Already liked: one request sets likes to the count minus one.
        // Not liked: a standing dislike is first undone, then likes go up by one. With likes "4",
        // dislikes "2" and an active dislike, updateDislike sends 1 and updateLike sends 5; both
        // requests are queued at once, each with its own progress dialog.
        holder.ic_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps only show a toast and send nothing.
                if (CommonInternetChecker.isOnline(context)) {

                    if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
                        int likes = Integer.parseInt(likescount) - 1;
                        updateLike(holder, true, position, likes);
                    } else {
                        if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
                            int dislikes = Integer.parseInt(dislikecount) - 1;
                            updateDislike(holder, true, position, dislikes);
                        }
                        int likes = Integer.parseInt(likescount) + 1;
                        updateLike(holder, false, position, likes);
                    }
                } else {
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Mirror of the like handler: an active dislike is removed, otherwise a standing like is
        // undone first and dislikes go up by one.
        holder.ic_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {

                    if (adminDiscussionDataList.get(position).getYoudisliked().equals("yes")) {
                        int dislikes = Integer.parseInt(dislikecount) - 1;
                        updateDislike(holder, true, position, dislikes);
                    } else {
                        if (adminDiscussionDataList.get(position).getYouliked().equals("yes")) {
                            int likes = Integer.parseInt(likescount) - 1;
                            updateLike(holder, true, position, likes);
                        }
                        int dislikes = Integer.parseInt(dislikecount) + 1;
                        updateDislike(holder, false, position, dislikes);
                    }
                } else {
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Returning true consumes the long press, so releasing the press does not also deliver
        // the row click.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Builds a dialog offering Edit and Delete as a single-choice list; the cancel
                // button only dismisses it.
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.milgrasplogo);
                builder.setTitle("Select Option");
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice);
                arrayAdapter.add("Edit");
                arrayAdapter.add("Delete");

                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the label back from the adapter by the tapped index, so the branch
                        // below depends on the exact text added above.
                        String strName = arrayAdapter.getItem(which);
                        dialog.dismiss();
                        // Any choice other than "Edit" falls through to delete. Delete needs
                        // delete permission, asks for confirmation and removes the row after the
                        // server agrees.
                        if(strName.equals("Edit")){
                            // Edit passes only the title and description, fewer extras than the
                            // Edit entry in showPopup sends.
                            Intent intent = new Intent(context, AdminDiscussionEdit.class);
                            intent.putExtra("tit",adminDiscussionDataList.get(position).getTitle());
                            intent.putExtra("des",adminDiscussionDataList.get(position).getDescription());
                            context.startActivity(intent);
                        }
                        else if(permissiondelete.equals("1")){
                            deletePopup(position);
                        }
                    }
                });

                // Shown without keeping a reference; each long press builds a new dialog.
                builder.show();
                return true;
            }
        });
    }

    /**
     * The count follows the list, so it drops as soon as deleteNotice removes an item.
     */
    @Override
    public int getItemCount() {
        return adminDiscussionDataList.size();
    }

    /**
     * Fades a view from fully transparent to opaque over FADE_DURATION.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    /**
     * 1000 ms, so the fade lasts one second.
     */
    private static final int FADE_DURATION = 1000;

    /**
     * Grows the row from nothing to full size about its center, with both pivots at 0.5 of its own
     * width and height.
     */
    private void setAnimation(View viewToAnimate, int position) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // nextInt(501) gives 0 to 500 inclusive, so each row takes a random time up to half a
        // second; a 0 makes it appear at once.
        anim.setDuration(new Random().nextInt(501));
        viewToAnimate.startAnimation(anim);
        lastPosition = position;

    }

    /**
     * Pager adapter holding fragments and titles in two parallel lists.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // An index beyond the added fragments throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together, so index i of the fragments matches index i of the
         * titles.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns null for every page, so a TabLayout linked to this adapter gets tabs without
            // text.
            return null;
        }
    }

    /**
     * Opens the like and dislike list for the topic at position, passing burl, the fixed action
     * "discussion" and the topic id; the action argument is not read.
     */
    public void showLikeDislikeActivity(int position, String action){
        Intent intent = new Intent(context, AdminDiscussionLikeDislike.class);
        intent.putExtra("burl",burl);
        intent.putExtra("action","discussion");
        intent.putExtra("id",adminDiscussionDataList.get(position).getId());
        context.startActivity(intent);
    }

    /**
     * Shows a dialog with two tabs for likes and dislikes. The dialog is shown before the pager is
     * wired, which still takes effect because the inflated view object is the one inside the
     * dialog. position and action are not read.
     */
    public void showLikeDislikePopup(int position, String action) {

        final ViewPager viewPager;
        TabLayout tabLayout;
        // Icon order matches the tab order: likes first, dislikes second.
        int[] icons = {R.drawable.ic_like, R.drawable.ic_dislike};

        final View view = LayoutInflater.from(context).inflate(R.layout.admin_discussion_like_view_pager, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Response")
                .setView(view)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        // Shown first; the pager views below are looked up in the same inflated view.
        builder.show();

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.masterViewPager);

        // Needs context to be a FragmentActivity so its support FragmentManager can host the
        // pages.
        AdminDiscussionLikeDislikeAdapter adapter = new AdminDiscussionLikeDislikeAdapter(((FragmentActivity) context).getSupportFragmentManager());
        adapter.addFragment(new AdminDiscussionLikeFragment(), "Likes");
        adapter.addFragment(new AdminDiscussionLikeFragment(), "Dislikes");

        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because setupWithViewPager creates one tab per page the adapter
        // reports.
        tabLayout.setupWithViewPager(viewPager);

        // Indices 0 and 1 exist because exactly two fragments were added before the tabs were
        // built.
        tabLayout.getTabAt(0).setIcon(icons[0]);
        tabLayout.getTabAt(1).setIcon(icons[1]);

    }

    /**
     * Fetches who liked or disliked a topic and lists them in a dialog. action "like" picks the
     * getlike endpoint and the "Likes" title; any other value picks the dislike ones. The request
     * is queued before the dialog is built, and its callback fills views inside the dialog when
     * the reply arrives.
     */
    public void showLikePopup(int position, String action) {

        String urllike, title;

        if (action.equals("like")) {
            urllike = "getlike";
            title = "Likes";
        } else {
            urllike = "getdislike";
            title = "Dislikes";
        }

        final View view = LayoutInflater.from(context).inflate(R.layout.discussion_like_popup, null);

        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final TextView tv_nodata = view.findViewById(R.id.tv_nodata);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        final ProgressBar progressBar = view.findViewById(R.id.progressBar);

        // Unlike the Volley calls, this URL is built from AppConfig.rest_api_common without burl;
        // action "dislike" gives rest_api_common followed by "getdislike/".
        String finalLikeUrl = AppConfig.rest_api_common + urllike + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, finalLikeUrl, false);

        //creating the api interface
        AdminDiscussionApiInterface apiService = retrofit.create(AdminDiscussionApiInterface.class);

        // Sends the topic id together with the fixed value "mobile".
        Call<AdminDiscussionJSONResponse> call = apiService.getLikeJSON(adminDiscussionDataList.get(position).getId(),"mobile");

        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, Response <AdminDiscussionJSONResponse> response) {

                // The spinner is hidden whatever the outcome.
                progressBar.setVisibility(View.GONE);

                // A null body, which Retrofit returns when the HTTP status is not successful,
                // shows the no-data text and stops before getError would be called on null.
                if (response.body() == null) {
                    CommonToast.somethingWentWrong(context);
                    tv_nodata.setVisibility(View.VISIBLE);
                    return;
                }
                // A true error flag is shown as "No Data Found" with the list hidden.
                if (response.body().getError()) {
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(context, "No Data Found !", Toast.LENGTH_SHORT).show();
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Replaces the adapter's data field with the server's list before handing it
                    // to a new AdminDiscussionLikeAdapter.
                    data = response.body().getDiscussion();
                    Log.d("data", "Number of data received: " + data.size());
                    AdminDiscussionLikeAdapter adapter = new AdminDiscussionLikeAdapter(context, data);
                    recyclerView.setAdapter(adapter);
                    tv_nodata.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                // On a network failure the spinner is hidden, a generic toast and the no-data text
                // appear, and a timeout also shows a slow-connection flash.
                progressBar.setVisibility(View.GONE);
                Log.d("data", t.toString());
                CommonToast.somethingWentWrong(context);
                tv_nodata.setVisibility(View.VISIBLE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

        // Shown straight away with the spinner visible until the callback above runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle(title)
                .setView(view)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Popup of admin actions for a row, anchored at v. Each action first checks connectivity and
     * otherwise shows a connection error naming that action. The items' state is set from the
     * permission flags after the listener is attached and before the menu is shown.
     */
    public void showPopup(View v, final int position, final ViewHolder holder) {
        final PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_discussion_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.edit:
                        if (CommonInternetChecker.isOnline(context)) {
                            // This Edit passes the topic fields and both permission flags, unlike
                            // the long-press Edit.
                            Intent intent = new Intent(context, AdminDiscussionEdit.class);
                            intent.putExtra("idd", adminDiscussionDataList.get(position).getId());
                            intent.putExtra("use", adminDiscussionDataList.get(position).getUser());
                            intent.putExtra("uty", adminDiscussionDataList.get(position).getUsertype());
                            intent.putExtra("dat", adminDiscussionDataList.get(position).getDatetime());
                            intent.putExtra("cla", adminDiscussionDataList.get(position).getClass_());
                            intent.putExtra("tit", adminDiscussionDataList.get(position).getTitle());
                            intent.putExtra("des", adminDiscussionDataList.get(position).getDescription());
                            intent.putExtra("ped", permissionedit);
                            intent.putExtra("pde", permissiondelete);
                            intent.putExtra("bur",burl);
                            context.startActivity(intent);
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

                    case R.id.disable:
                        if (CommonInternetChecker.isOnline(context)) {
                            // "1" asks the server to turn comments off; the enable case below
                            // sends "0".
                            disableComment(holder, position, "1");
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "disable Comments");
                        }
                        break;

                    case R.id.enable:
                        if (CommonInternetChecker.isOnline(context)) {
                            disableComment(holder, position, "0");
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "enable Comments");
                        }
                        break;
                }
                return false;
            }
        });

        // With edit permission exactly one of Enable and Disable is visible, the one that flips
        // the current flag; e.g. a flag of "1" shows Enable. Without it, Edit stays visible but
        // disabled and both toggles are hidden.
        if(permissionedit.equals("1")){
            popup.getMenu().findItem (R.id.edit).setEnabled (true);
            if(adminDiscussionDataList.get(position).getCommentDisable().equals("1")){
                popup.getMenu().findItem (R.id.enable).setVisible(true);
                popup.getMenu().findItem (R.id.disable).setVisible(false);
            }
            else{
                popup.getMenu().findItem (R.id.enable).setVisible(false);
                popup.getMenu().findItem (R.id.disable).setVisible(true);
            }
        }
        else{
            popup.getMenu().findItem (R.id.edit).setEnabled (false);
            popup.getMenu().findItem (R.id.enable).setVisible(false);
            popup.getMenu().findItem (R.id.disable).setVisible(false);
        }
        // Delete is listed only when the delete permission is "1".
        if(permissiondelete.equals("1")){
            popup.getMenu().findItem (R.id.delete).setVisible(true);
        }
        else{
            popup.getMenu().findItem (R.id.delete).setVisible(false);
        }

        popup.show();
    }

    /**
     * Asks for confirmation in a dialog that Back and outside taps cannot close; only Yes sends
     * the delete.
     */
    public void deletePopup(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setCancelable(false)
                .setIcon(R.mipmap.milgrasplogo)
                .setMessage("Are you sure to delete !")
                .setTitle("Confirmation");
        // Add the buttons
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The id is read when Yes is tapped, from whatever item then sits at position.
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

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Posts a delete for one topic and removes the row when the server reports success. A
     * non-cancelable progress dialog covers the request and is dismissed in both the success and
     * error listeners.
     */
    public void deleteNotice(final String deleteid, final int positionn) {

        // The URL is the subdomain from CommonSubdomain, then rest_api_delete_query_final, then
        // "Discussion/"; it does not use burl.
        String deleteurl = AppConfig.rest_api_delete_query_final + "Discussion" + "/";
        String weburl = CommonSubdomain.getSubdomain(context);
        final String disurl = weburl + deleteurl;

        final ProgressDialog pDialog;
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Discussion ...");
        // Shown before the request is queued, so it is already up when either listener dismisses
        // it.
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, disurl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException if "error" is missing or not a boolean,
                    // which lands in the catch below.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        // The list shrinks before the notifications, so getItemCount already
                        // reports the new size when the RecyclerView asks; rows from positionn
                        // onward bind again with new positions. Example: deleting index 1 of 5
                        // leaves 4 items, and the old index 2 now binds as 1.
                        adminDiscussionDataList.remove(positionn);
                        notifyItemRemoved(positionn);
                        notifyItemRangeChanged(positionn, adminDiscussionDataList.size());
                        Toast.makeText(context, "Discussion deleted successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        // A server-side refusal is only logged; the user sees no message and the
                        // row stays.
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a Volley error the dialog closes and a generic toast shows; the list is
                // untouched.
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {


            @Override
            protected Map<String, String> getParams() {
                // Volley reads this map for the form body of the POST; deleteid picks the topic
                // and the rest identify the user.
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom",AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("name",name);
                params.put("username",username);
                params.put("usertype",usertype);
                params.put("deleteid",deleteid);
                params.put("department",department);

                Log.e("deleteComment",params.toString());
                return params;
            }

        };


        // The request goes to the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Posts the comment on/off flag for the topic at position; disable is "1" to turn comments off
     * and "0" to turn them on. On success the holder's reply label color and the item's flag
     * change together, then notifyItemChanged rebinds the row so its listeners see the new flag.
     */
    public void disableComment(final ViewHolder holder, final int position, final String disable) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The endpoint is burl, then rest_api_common, then "disablecomment/".
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "disablecomment/", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {

                        // The label is colored here as well as in the model because
                        // onBindViewHolder only sets a color for "1"; turning comments back on
                        // relies on the bgdarkk color set in the else branch.
                        if(disable.equals("1")){
                            holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.iron));
                            adminDiscussionDataList.get(position).setCommentDisable("1");
                            notifyItemChanged(position);
                            Toast.makeText(context, "Comments Disabled", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            holder.tv_reply.setTextColor(ContextCompat.getColor(context, R.color.bgdarkk));
                            adminDiscussionDataList.get(position).setCommentDisable("0");
                            notifyItemChanged(position);
                            Toast.makeText(context, "Comments Enabled !", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A server refusal shows a generic toast and leaves the flag and label as
                        // they were.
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
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                //Adding parameters
                params.put("requestfrom", AppConfig.requestfrom);
                // requestos and mobileos are filled from two separate AppConfig constants.
                params.put("requestos", AppConfig.android);
                // The id is read from the list when Volley builds the body, not when the menu item
                // was tapped.
                params.put("id",adminDiscussionDataList.get(position).getId());
                params.put("disable",disable);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("name",name);
                params.put("department",department);
                params.put("username",username);
                params.put("usertype",usertype);

                Log.e("disableCommentStudent", params.toString());
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Posts the new like total for the topic at position and, on success, updates the row and
     * records or removes the user's like. alreadyliked true means the like is being removed, so
     * the item gets "no" and deleteLike follows; false sets "yes" and insertLike follows. The
     * second request is sent only after the first reports no error.
     */
    public void updateLike(final ViewHolder holder, final boolean alreadyliked, final int position, final int likes) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The endpoint is burl, then rest_api_common, then "updatelike/".
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "updatelike/", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {

                        // Example: likes 4 and not liked gives likes 5; the count shows 5, the
                        // item holds "5" and "yes", then insertLike posts.
                        if (alreadyliked) {
                            // The tint set directly here is replaced by the rebind from
                            // notifyItemChanged, which picks green or greyDark from the updated
                            // flag.
                            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));
                            holder.tv_likes_count.setText(String.valueOf(likes));

                            adminDiscussionDataList.get(position).setYouliked("no");
                            adminDiscussionDataList.get(position).setLike(String.valueOf(likes));

                            // Rebinding recaptures likescount, so the next tap computes from the
                            // new total.
                            notifyItemChanged(position);

                            deleteLike(position);
                            Toast.makeText(context, "Removed Liked ", Toast.LENGTH_SHORT).show();
                        } else {
                            holder.ic_like.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));

                            holder.tv_likes_count.setText(String.valueOf(likes));

                            adminDiscussionDataList.get(position).setYouliked("yes");
                            adminDiscussionDataList.get(position).setLike(String.valueOf(likes));

                            notifyItemChanged(position);

                            insertLike(position);
                            Toast.makeText(context, "Liked", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        // A server refusal logs an empty message and leaves the row and the item
                        // unchanged.
                        Log.d("class tt", "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error nothing in the model changes, so the counts stay as they
                // were.
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                //Adding parameters
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                // The new total is sent, not a change; the 4-to-5 example sends "5".
                params.put("like", "" + likes);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("name", name);
                params.put("department", department);
                params.put("username", username);
                params.put("usertype", usertype);

                Log.e("studentLike", params.toString());
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Same flow as updateLike for dislikes: alreadydisliked true clears the dislike and calls
     * deleteDislike, false sets it and calls insertDislike, each only after the server reports no
     * error.
     */
    public void updateDislike(final ViewHolder holder, final boolean alreadydisliked, final int position, final int dislikes) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "updatedislike/", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {

                        // Example: dislikes 3 with an active dislike gives dislikes 2; the item
                        // holds "no" and "2", and deleteDislike posts.
                        if (alreadydisliked) {
                            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
                            holder.tv_dislikes_count.setText(String.valueOf(dislikes));

                            adminDiscussionDataList.get(position).setYoudisliked("no");
                            adminDiscussionDataList.get(position).setDislike(String.valueOf(dislikes));

                            notifyItemChanged(position);

                            deleteDislike(position);
                            Toast.makeText(context, "Removed Disliked ", Toast.LENGTH_SHORT).show();
                        } else {
                            // Red matches what onBindViewHolder applies for "yes", so the rebind
                            // keeps this color.
                            holder.ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));
                            holder.tv_dislikes_count.setText(String.valueOf(dislikes));

                            adminDiscussionDataList.get(position).setYoudisliked("yes");
                            adminDiscussionDataList.get(position).setDislike(String.valueOf(dislikes));

                            notifyItemChanged(position);

                            insertDislike(position);
                            Toast.makeText(context, "Disliked", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.d("classtt", "");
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
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                //Adding parameters
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                // As with likes, the new dislike total is sent rather than a change.
                params.put("dislike", "" + dislikes);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("name", name);
                params.put("department", department);
                params.put("username", username);
                params.put("usertype", usertype);

                Log.e("studentDisLike", params.toString());
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Records the user as a liker of the topic; updateLike calls it only after the new total was
     * accepted. It opens its own progress dialog, so a like shows two dialogs one after another.
     */
    public void insertLike(final int position) {

        // Re-reads name, username, pic and usertype into locals that shadow the fields; pic is
        // needed here and is not kept among the fields.
        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String name = userDataSQLite.getName();
        String username = userDataSQLite.getUsername();
        String pic = userDataSQLite.getPic();
        String usertype = userDataSQLite.getUsertype();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "insertlike/", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Success only shows a toast; updateLike has already updated the row.
                        Toast.makeText(context, "Done !", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("classtt", "");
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
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                //Adding parameters
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("name", name);
                params.put("username", username);
                // The picture goes only with the insert requests, not with the deletes.
                params.put("pic", pic);
                params.put("usertype", usertype);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("department", department);

                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Dislike counterpart of insertLike, called from updateDislike after a new dislike is
     * accepted, posting the same parameters to the insertdislike endpoint.
     */
    public void insertDislike(final int position) {

        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String name = userDataSQLite.getName();
        String username = userDataSQLite.getUsername();
        String pic = userDataSQLite.getPic();
        String usertype = userDataSQLite.getUsertype();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "insertdislike/", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Success only shows a toast; updateDislike has already updated the row.
                        Toast.makeText(context, "Done !", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("classtt", "");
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
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                //Adding parameters
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("name", name);
                params.put("username", username);
                params.put("pic", pic);
                params.put("usertype", usertype);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("department", department);

                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Removes the user's like record; updateLike calls it after a like removal is accepted. Only
     * username is re-read locally, while name and usertype come from the fields.
     */
    public void deleteLike(final int position) {

        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String username = userDataSQLite.getUsername();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "deletelike/", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        Toast.makeText(context, "Done !", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("classtt", "");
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
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                //Adding parameters
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id",adminDiscussionDataList.get(position).getId());
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("name",name);
                params.put("department",department);
                params.put("usertype",usertype);

                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Dislike counterpart of deleteLike, called from updateDislike after a dislike removal is
     * accepted.
     */
    public void deleteDislike(final int position) {

        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String username = userDataSQLite.getUsername();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The endpoint is burl, then rest_api_common, then "deletedislike/".
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "deletedislike/", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("discussion", "" + response);
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        Toast.makeText(context, "Done !", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("classtt", "");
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
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                //Adding parameters
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                params.put("id", adminDiscussionDataList.get(position).getId());
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("name",name);
                params.put("department",department);
                params.put("usertype",usertype);

                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }
}
