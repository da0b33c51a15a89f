/*
 * Shows one discussion topic whose fields arrive as intent extras, lists its comments, and lets
 * the signed-in user like, dislike, share and comment on it. onCreate reads session values from
 * UserDataSQLite and topic values from the intent, fills the header views, wires the listeners,
 * and then calls initViews, which loads the comment list through Retrofit in loadJSON. Writes
 * (sending or deleting a comment, liking, disliking) are Volley POSTs on one lazily created queue,
 * and each success handler updates the views and the shared string fields lik, dis, yli and ydi. A
 * local broadcast receiver, active between onPostResume and onPause, appends pushed comments to
 * the list. isItemChanged decides whether back or up returns the row position to the caller.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * The activity is its own refresh listener, registered in onCreate, so pulling the list down runs
 * the same initViews path as the first load.
 */
public class AdminComments extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "AdminComments";
    /**
     * Session values are read once in onCreate from UserDataSQLite and then sent as form
     * parameters with every Volley write below.
     */
    String upic, sesname, sesusername, sesusertype, branch, academicyear, department;
    Toolbar toolbar;
    /**
     * Topic values are copied from intent extras. lik and dis hold counts as decimal strings,
     * which each vote tap parses with Integer.parseInt. yli and ydi are compared with "yes" and
     * "no" and are rewritten only after the server confirms a vote.
     */
    String bur, idd, did, use, uty, dat, cla, tit, des, lik, dis, yli, ydi, ped, pde, com, pic, nam;
    ImageView ic_edit, ic_share, ic_like, ic_dislike, ic_for, ic_profilepic, image_topic, send_comment;
    TextView tv_discussion_topic, tv_description, tv_user, tv_datetime, tv_likes_count, tv_dislikes_count;
    Context context;
    CardView comment_card;
    EditText et_comment;
    /**
     * When this holds "yes", onCreate focuses the comment field and asks for the soft keyboard.
     */
    String focus;
    NestedScrollView scrollView;
    UserDataSQLite userDataSQLite;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    AdminCommentsAdapter adminCommentsAdapter;
    /**
     * loadJSON reassigns data and adminCommentsAdapter together, so the receiver and
     * deleteComment, which use both fields, act on the list that the current adapter was built
     * from.
     */
    List<AdminCommentData> data = new ArrayList<>();
    ProgressBar progressBar;
    /**
     * Row index taken from the "pos" extra, defaulting to 0. It is only echoed back to the caller
     * in the result intent.
     */
    int position;
    /**
     * Set to true on any vote tap made while online, before the server answers. The result intent
     * in onBackPressed and onOptionsItemSelected is sent only when this is true.
     */
    boolean isItemChanged;
    RelativeLayout ic_response;
    private SwipeRefreshLayout swipeRefreshLayout;

    AdminDiscussionLikeCommon adminDiscussionLikeCommon;
    String name;
    BroadcastReceiver broadcastReceiver;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy. It stays null if no write
     * is ever made.
     */
    private RequestQueue requestQueue;

    /**
     * The first call builds the queue from the application context, and later calls return the
     * same instance, so sendComment, deleteComment, updateLike and updateDislike all share it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * The order of steps matters here: intent extras must be read before the helper is built with
     * bur and before focus, com, yli and ydi are compared, because those steps read the fields
     * that the extras fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_comments);
        isItemChanged = false;
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, which is why the
        // title and up arrow can be set on it directly.
        getSupportActionBar().setTitle("Discussion Forum");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        userDataSQLite = new UserDataSQLite(AdminComments.this);
        upic = userDataSQLite.getPic();
        sesname = userDataSQLite.getName();
        sesusername = userDataSQLite.getUsername();
        sesusertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        progressBar = findViewById(R.id.progressBar);
        et_comment = findViewById(R.id.et_comment);
        comment_card = findViewById(R.id.comment_card);
        send_comment = findViewById(R.id.send_comment);
        send_comment.setClickable(false);
        scrollView = findViewById(R.id.comments_scrollview);
        ic_response = findViewById(R.id.ic_response);

        // SwipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // Every extra is read as a string except "pos". A missing extra leaves its field null.
        Intent intent = getIntent();
        if (intent != null) {
            focus = intent.getStringExtra("focus");
            idd = intent.getStringExtra("idd");
            did = intent.getStringExtra("did");
            use = intent.getStringExtra("use");
            uty = intent.getStringExtra("uty");
            dat = intent.getStringExtra("dat");
            cla = intent.getStringExtra("cla");
            tit = intent.getStringExtra("tit");
            des = intent.getStringExtra("des");
            lik = intent.getStringExtra("lik");
            dis = intent.getStringExtra("dis");
            ped = intent.getStringExtra("ped");
            pde = intent.getStringExtra("pde");
            pic = intent.getStringExtra("pic");
            bur = intent.getStringExtra("bur");
            nam = intent.getStringExtra("nam");
            yli = intent.getStringExtra("yli");
            ydi = intent.getStringExtra("ydi");
            com = intent.getStringExtra("com");
            position = intent.getIntExtra("pos", 0);
        }
        // The helper gets bur only after the extras are read. The vote handlers later use it to
        // record or remove this topic's like and dislike by did.
        adminDiscussionLikeCommon = new AdminDiscussionLikeCommon(AdminComments.this, bur);
        // With "yes" the field takes focus and SHOW_IMPLICIT asks for the keyboard. Any other
        // value hides a keyboard only if some view already has focus.
        if (focus.equals("yes")) {
            focusET(et_comment);
        } else {
            hideET();
        }

        // A com value of "1" hides the whole comment card, so no new comment can be typed. Any
        // other value shows it.
        if (com.equals("1")) {
            comment_card.setVisibility(View.GONE);
        } else {
            comment_card.setVisibility(View.VISIBLE);
        }
        tv_discussion_topic = findViewById(R.id.tv_discussion_topic);
        tv_description = findViewById(R.id.tv_discussion_description);
        tv_user = findViewById(R.id.tv_user);
        tv_datetime = findViewById(R.id.tv_datetime);
        tv_likes_count = findViewById(R.id.tv_likes_count);
        tv_dislikes_count = findViewById(R.id.tv_dislikes_count);
        image_topic = findViewById(R.id.discussion_topic_image);
        ic_profilepic = findViewById(R.id.ic_profilepic);
        ic_share = findViewById(R.id.ic_share);
        ic_edit = findViewById(R.id.ic_edit);
        ic_like = findViewById(R.id.ic_like);
        ic_dislike = findViewById(R.id.ic_dislike);
        ic_for = findViewById(R.id.ic_for);
        image_topic.setColorFilter(ContextCompat.getColor(context, R.color.bgdark));

        tv_user.setText(nam);
        tv_datetime.setText(dat);
        tv_discussion_topic.setText(tit);
        // The description is rendered through CommonHTMLParser. The share text reuses the same
        // parsed form.
        tv_description.setText(CommonHTMLParser.getParsedHTML(des));
        // lik and dis are already strings, so String.valueOf shows them as they are, or the text
        // "null" if the extra was missing.
        tv_likes_count.setText(String.valueOf(lik));
        tv_dislikes_count.setText(String.valueOf(dis));
        // The poster's picture is loaded at 80 by 80, and tapping it opens the full image through
        // CommonDialogs.
        CommonPicasso.showImageWithPicasso(context, ic_profilepic, pic, 80, 80, CommonPicasso.user);
        ic_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, pic);
            }
        });
        // The starting tint comes from the extras: "yes" gives green for like or red for dislike,
        // and "no" gives greyDark. Any other value leaves the icon untinted.
        if (yli.equals("yes")) {
            ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));
        } else if (yli.equals("no")) {
            ic_like.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
        }
        if (ydi.equals("yes")) {
            ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));
        } else if (ydi.equals("no")) {
            ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
        }

        // The responses area opens the list of who liked or disliked, but only while online.
        // Offline, it shows the connection dialog instead.
        ic_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    showLikeDislikeActivity();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        // Like tap, with a worked example. If yli is "yes" and lik is "5", this sends
        // updateLike(true, 4) to remove the like. Otherwise, if a dislike exists (dis "3"), it
        // first sends updateDislike(true, 2), then updateLike(false, 6). The two requests run
        // independently, and each updates only its own fields when it succeeds.
        ic_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    // The flag is set before any response arrives, so the caller is told of a
                    // change even if the server later rejects the vote.
                    isItemChanged = true;
                    if (yli.equals("yes")) {
                        int likeCount = Integer.parseInt(lik) - 1;
                        updateLike(true, likeCount);
                    } else {
                        if (ydi.equals("yes")) {
                            int dislikeCount = Integer.parseInt(dis) - 1;
                            updateDislike(true, dislikeCount);
                        }
                        int likeCount = Integer.parseInt(lik) + 1;
                        updateLike(false, likeCount);
                    }
                } else {
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Mirror of the like tap. Removing an existing like comes before adding the dislike, so a
        // user never holds both once both requests succeed.
        ic_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    isItemChanged = true;
                    if (ydi.equals("yes")) {
                        int dislikeCount = Integer.parseInt(dis) - 1;
                        updateDislike(true, dislikeCount);
                    } else {
                        if (yli.equals("yes")) {
                            int likeCount = Integer.parseInt(lik) - 1;
                            updateLike(true, likeCount);
                        }
                        int dislikeCount = Integer.parseInt(dis) + 1;
                        updateDislike(false, dislikeCount);
                    }
                } else {
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shows the cla value in a list dialog titled "Discussion For".
        ic_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(AdminComments.this, "Discussion For", cla);
            }
        });
        // Builds a plain-text ACTION_SEND with the title, the parsed description and bur, and lets
        // the user pick the target app from a chooser.
        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp Discussion Forum");
                sendIntent.putExtra(Intent.EXTRA_TEXT, tit + "\n\n" + CommonHTMLParser.getParsedHTML(des) + "\n\nFor more click here to visit " + bur);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        // Only onTextChanged does any work. Trimming means a field holding only spaces counts as
        // empty for the tint.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clickable flag and the tint follow whether the trimmed text is non-empty:
                // colorPrimary when it is, colorIcons when it is not.
                if (s.toString().trim().length() > 0) {
                    send_comment.setClickable(true);
                    send_comment.setColorFilter(ContextCompat.getColor(AdminComments.this, R.color.colorPrimary));
                } else {
                    send_comment.setClickable(false);
                    send_comment.setColorFilter(ContextCompat.getColor(AdminComments.this, R.color.colorIcons));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sends only while online. Offline, CommonToast reports that no network was found.
        send_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    String comment = et_comment.getText().toString();
                    // Only a completely empty field is rejected here. The text is sent exactly as
                    // typed, without trimming.
                    if (comment.length() > 0) {
                        sendComment(comment);
                    } else {
                        Toast.makeText(AdminComments.this, "Please type Comment first !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonToast.noNetworkFound(AdminComments.this);
                }
            }
        });
        // The list sits inside a NestedScrollView. loadJSON turns off its nested scrolling so the
        // outer view does the scrolling.
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A list and an adapter exist from the start so the broadcast receiver has something to
        // append to before the first load returns. loadJSON replaces both.
        data = new ArrayList<>();
        adminCommentsAdapter = new AdminCommentsAdapter(data, AdminComments.this, bur, ped, pde);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The first load runs here. The progress bar is hidden either in the load callbacks or
        // right away when offline.
        initViews();
        // Built here but registered only in onPostResume. Each "discussionNotification" becomes a
        // new row with like and dislike set to "0". Fields that are not set keep
        // AdminCommentData's defaults.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("discussionNotification")) {
                    String picnow = intent.getStringExtra("pic");
                    String timestampnow = intent.getStringExtra("timestamp");
                    String commenternow = intent.getStringExtra("commenter");
                    String messagenow = intent.getStringExtra("message");
                    AdminCommentData commentData = new AdminCommentData();
                    commentData.setComment(messagenow);
                    commentData.setCommenter(commenternow);
                    commentData.setDatetime(timestampnow);
                    commentData.setPic(picnow);
                    commentData.setLike("0");
                    commentData.setDislike("0");

                    // Adding at index data.size() appends, and size() - 1 is then the new last
                    // index. For example, with 4 rows the comment goes to index 4 and row 4 is
                    // reported as inserted.
                    data.add(data.size(), commentData);
                    adminCommentsAdapter.notifyItemInserted(data.size() - 1);
                }
            }
        };
    }

    /**
     * Opens the like and dislike list for this topic, passing bur, the action "discussion" and idd
     * as the id.
     */
    public void showLikeDislikeActivity() {
        Intent i = new Intent(context, AdminDiscussionLikeDislike.class);
        i.putExtra("burl", bur);
        i.putExtra("action", "discussion");
        i.putExtra("id", idd);
        startActivity(i);
    }

    /**
     * When user swipes for refresh , the code will refresh the page with new data
     */
    @Override
    public void onRefresh() {
        initViews();
    }

    /**
     * When offline, no callback will ever stop the spinner or hide the progress bar, so this
     * branch does both itself.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(false);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "No Network Found !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a Retrofit client on mobile_common_api plus the view path and asks for the comments
     * of idd for the current username. The request is asynchronous, and everything after it
     * happens in the callbacks. A true isCommentadded scrolls to the end and clears the input.
     */
    public void loadJSON(final boolean isCommentadded) {
        String commonURL = AppConfig.mobile_common_api + "get_discussion_view/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, commonURL, false);
        AdminCommentApiInterFace api = retrofit.create(AdminCommentApiInterFace.class);
        Call<AdminCommentJSONResponse> call = api.getJSON(AppConfig.requestfrom, idd, sesusername);
        call.enqueue(new Callback<AdminCommentJSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<AdminCommentJSONResponse> call, @NonNull retrofit2.Response<AdminCommentJSONResponse> response) {
                // Both callbacks hide the progress bar and stop the refresh spinner first,
                // whatever the outcome.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // The server's error flag is treated as "no comments yet": the list is hidden
                    // and an invitation toast is shown. A non-successful HTTP response only hides
                    // the progress indicators.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Be the first to comment on this topic !", Toast.LENGTH_SHORT).show();
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        // Each load replaces the list and adapter with the server's data. Rows
                        // that the receiver appended are therefore replaced by whatever the server
                        // now returns.
                        data = response.body().getDiscussion();
                        Log.d("data", "Number of data received: " + data.size());
                        adminCommentsAdapter = new AdminCommentsAdapter(data, context, bur, ped, pde);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(adminCommentsAdapter);
                        // Swipe-to-delete is attached only when pde is "1". The same pde value is
                        // also passed to the adapter.
                        if (pde.equals("1")) {
                            setRecyclerViewItemTouchListener();
                        }
                        // The outer scroll is posted to the view's queue so it runs after the new
                        // rows are laid out, which brings the newest comment into view.
                        if (isCommentadded) {
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                            if (recyclerView.getVerticalScrollbarPosition() != adminCommentsAdapter.getItemCount())
                                recyclerView.scrollToPosition(adminCommentsAdapter.getItemCount());
                            // The field is cleared only after a successful reload that follows a
                            // send, so a failed send keeps the typed text.
                            et_comment.setText("");
                        }
                    }
                }
            }

            // Only a SocketTimeoutException produces the slow-connection flash. Other failures are
            // just logged after the indicators are hidden.
            @Override
            public void onFailure(@NonNull Call<AdminCommentJSONResponse> call, Throwable t) {
                Log.e(TAG, t.toString());
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    // For swipe to delete
    private void setRecyclerViewItemTouchListener() {
        // No drag directions (0) and swipes both left and right. onMove returns false because
        // reordering is not supported.
        ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // A swiped row has already slid off screen. swipe decides whether it comes back or
                // is deleted.
                swipe(viewHolder);
            }
        };
        new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(recyclerView);
    }

    /**
     * Asks for confirmation. "No" calls notifyItemChanged so the swiped row is drawn back in
     * place. "Yes" hands the row's current position to deleteComment.
     */
    public void swipe(RecyclerView.ViewHolder viewHolder) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Sure to delete");
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogTax, int which) {
                dialogTax.dismiss();
                // The position is read when the button is tapped rather than when the swipe
                // happened, so it matches the adapter's current order.
                int position = viewHolder.getAbsoluteAdapterPosition();
                adminCommentsAdapter.notifyItemChanged(position);
            }
        });
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteComment(viewHolder.getAbsoluteAdapterPosition(), viewHolder);
            }
        });
        alertDialog.create().show();
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a soft hint, and the system may decline to show it.
     */
    public void focusET(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * When no view has focus there is no window token to use, so the method returns without doing
     * anything.
     */
    public void hideET() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Send Comment
    public void sendComment(String comment) {
        // The progress dialog cannot be cancelled and is dismissed in both listeners. On error
        // false the user gets a toast, and the list is reloaded with isCommentadded true. On error
        // true the dialog closes with no message. A reply that is not JSON or has no boolean
        // "error" ends in the generic toast.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, bur + AppConfig.rest_api_insert_query_final + "ViewDiscussion/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                Toast.makeText(context, "Comment Sent Successfully !", Toast.LENGTH_SHORT).show();
                                loadJSON(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> mapLinks = new HashMap<>();
                mapLinks.put("requestfrom", AppConfig.requestfrom);
                mapLinks.put("requestos", AppConfig.android);
                mapLinks.put("dis_id", did);
                mapLinks.put("username", sesusername);
                mapLinks.put("comment", comment);
                mapLinks.put("name", sesname);
                mapLinks.put("usertype", sesusertype);
                mapLinks.put("pic", upic);
                mapLinks.put("branch", branch);
                mapLinks.put("academicyear", academicyear);
                mapLinks.put("mobileos", AppConfig.Android);
                mapLinks.put("department", department);
                Log.d("sendComment", mapLinks.toString());
                return mapLinks;
            }
        };
        // All calls share one RequestQueue for this activity.
        getRequestQueue().add(stringRequest);
    }

    /**
     * The position argument is used only in getParams to look up the comment id, which is sent as
     * both "id" and "deleteid". getParams reads data when Volley builds the body, so it uses the
     * list as it is at that moment.
     */
    public void deleteComment(int position, final RecyclerView.ViewHolder viewHolder) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, bur + AppConfig.rest_api_delete_query_final + "ViewDiscussion/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean Error = jObj.getBoolean("error");
                            if (!Error) {
                                // The position is read again from the holder, which may differ
                                // from the argument once the list has changed. The row is removed
                                // from data, and the adapter attached to the RecyclerView is
                                // notified.
                                int position = viewHolder.getAbsoluteAdapterPosition();
                                data.remove(position);
                                recyclerView.getAdapter().notifyItemRemoved(position);
                            } else {
                                CommonToast.somethingWentWrong(context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> mapLinks = new HashMap<>();
                mapLinks.put("requestfrom", AppConfig.requestfrom);
                mapLinks.put("requestos", AppConfig.android);
                mapLinks.put("id", data.get(position).getId());
                mapLinks.put("username", sesusername);
                mapLinks.put("name", sesname);
                mapLinks.put("usertype", sesusertype);
                mapLinks.put("branch", branch);
                mapLinks.put("academicyear", academicyear);
                mapLinks.put("deleteid", data.get(position).getId());
                mapLinks.put("department", department);
                mapLinks.put("mobileos", AppConfig.Android);
                return mapLinks;
            }
        };
        getRequestQueue().add(stringRequest);
    }

    // Register a Like
    public void updateLike(boolean alreadyliked, final int likes) {
        // likes is the new total that the tap handler computed. It is sent as "like" with did as
        // the id. On success, alreadyliked true tints the icon colorIcons, records the removal
        // with deleteLike and sets yli to "no". Otherwise the icon turns green, insertLike runs
        // and yli becomes "yes". On failure nothing changes, so the next tap recomputes from the
        // old values.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, bur + AppConfig.rest_api_common + "updatelike/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean Error = jObj.getBoolean("error");
                            if (!Error) {
                                if (alreadyliked) {
                                    ic_like.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));
                                    tv_likes_count.setText(String.valueOf(likes));
                                    // Storing the confirmed total means the next tap adds or
                                    // subtracts from it. For example, after a like moves lik from
                                    // "5" to "6", un-liking sends 5.
                                    lik = String.valueOf(likes);
                                    // The local copy in AdminDiscussionLikeCommon is keyed by did
                                    // and changes only together with yli.
                                    adminDiscussionLikeCommon.deleteLike(did);
                                    yli = "no";
                                } else {
                                    ic_like.setColorFilter(ContextCompat.getColor(context, R.color.green));
                                    tv_likes_count.setText(String.valueOf(likes));
                                    lik = String.valueOf(likes);
                                    adminDiscussionLikeCommon.insertLike(did);
                                    yli = "yes";
                                }
                            } else {
                                CommonToast.somethingWentWrong(context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> mapLinks = new HashMap<>();
                mapLinks.put("requestfrom", AppConfig.requestfrom);
                mapLinks.put("requestos", AppConfig.Android);
                mapLinks.put("id", did);
                mapLinks.put("like", "" + likes);
                mapLinks.put("branch", branch);
                mapLinks.put("academicyear", academicyear);
                mapLinks.put("mobileos", AppConfig.Android);
                mapLinks.put("name", sesname);
                mapLinks.put("department", department);
                mapLinks.put("username", sesusername);
                mapLinks.put("usertype", sesusertype);
                Log.e("updatelike", mapLinks.toString());
                return mapLinks;
            }
        };
        getRequestQueue().add(stringRequest);
    }

    /**
     * Mirror of updateLike for dislikes. It posts the new total as "dislike" and, on success,
     * switches the icon between greyDark and red, updates dis, calls deleteDislike or
     * insertDislike for did, and sets ydi to match.
     */
    public void updateDislike(boolean alreadydisliked, final int dislikes) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, bur + AppConfig.rest_api_common + "updatedislike/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("discussion", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean Error = jObj.getBoolean("error");
                            if (!Error) {
                                if (alreadydisliked) {
                                    ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.greyDark));
                                    tv_dislikes_count.setText(String.valueOf(dislikes));
                                    // Keeping dis in step means a later tap that removes this
                                    // dislike, whether from the like or the dislike handler,
                                    // subtracts from the confirmed count.
                                    dis = String.valueOf(dislikes);
                                    adminDiscussionLikeCommon.deleteDislike(did);
                                    ydi = "no";
                                } else {
                                    ic_dislike.setColorFilter(ContextCompat.getColor(context, R.color.red));
                                    tv_dislikes_count.setText(String.valueOf(dislikes));
                                    dis = String.valueOf(dislikes);
                                    adminDiscussionLikeCommon.insertDislike(did);
                                    ydi = "yes";
                                }
                            } else {
                                CommonToast.somethingWentWrong(context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> mapLinks = new HashMap<>();
                mapLinks.put("requestfrom", AppConfig.requestfrom);
                mapLinks.put("requestos", AppConfig.android);
                mapLinks.put("id", did);
                mapLinks.put("dislike", "" + dislikes);
                mapLinks.put("branch", branch);
                mapLinks.put("academicyear", academicyear);
                mapLinks.put("mobileos", AppConfig.Android);
                mapLinks.put("name", sesname);
                mapLinks.put("department", department);
                mapLinks.put("username", sesusername);
                mapLinks.put("usertype", sesusertype);
                return mapLinks;
            }
        };
        getRequestQueue().add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // The caller gets "dataSent" and the position of the changed row
        // only when a vote was tapped.
        if (isItemChanged) {
            Intent intent = new Intent();
            intent.putExtra("dataSent", "yes");
            intent.putExtra("pos", position);
            setResult(RESULT_OK, intent);
        }
        // setResult is called before super.onBackPressed finishes the activity, so the result
        // intent goes with it.
        super.onBackPressed();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Pushed comments are appended only while the activity is in the foreground. Anything
        // broadcast while it is paused is not added here, but it shows up after a later loadJSON
        // if the server returns it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("discussionNotification"));
    }

    @Override
    protected void onPause() {
        // Unregistering here balances the registration in onPostResume, so each pause and resume
        // pair registers the receiver exactly once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if a write was ever made. Stopping it halts its dispatchers, so
        // requests still waiting are not processed after the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * The toolbar's up arrow behaves like back: it sets the same result when a vote was tapped,
     * then finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (isItemChanged) {
                Intent intent = new Intent();
                intent.putExtra("dataSent", "yes");
                intent.putExtra("pos", position);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
        // For the home item, super still runs after finish(). Other menu items go straight to it.
        return super.onOptionsItemSelected(item);
    }
}
