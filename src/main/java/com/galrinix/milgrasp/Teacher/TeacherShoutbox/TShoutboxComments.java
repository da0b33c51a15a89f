/*
 * Shows one shoutbox post passed in by intent extras, then loads and lists its comments and lets
 * the user append new ones. onCreate fills the post header from the extras and starts an
 * asynchronous Retrofit request. Only when a non-null body arrives does it attach a
 * TShoutboxCommentsAdapter and register the comment box's text watcher and send click listener.
 * Both listeners share the response's list with the adapter: sending appends a comment built from
 * the local SQLite user details to that list, refreshes the adapter and scrolls the page to the
 * bottom, with no network call in the handler.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussion;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TShoutboxComments extends AppCompatActivity {
    /**
     * The log tag is AdminDiscussion's simple class name, so this activity's log lines appear
     * under that tag.
     */
    private static final String TAG = AdminDiscussion.class.getSimpleName();
    List<TShoutboxCommentData> commentDataList = new ArrayList<>();
    TShoutboxCommentsAdapter commentsAdapter;
    ProgressBar progressBar;
    ImageView profilePic, feedImage, send_comment;
    private TextView name;
    private TextView timestamp;
    private TextView txtStatusMsg;
    private TextView txtUrl;
    private SQLiteHandler db;
    EditText et_comment;
    NestedScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_shoutbox_comments);
        getSupportActionBar().setTitle("Shoutbox");

        final Context context = getApplicationContext();

        progressBar = findViewById(R.id.progressBar);

        name = findViewById(R.id.name);
        timestamp = findViewById(R.id.timestamp);
        txtStatusMsg = (TextView) findViewById(R.id.txtStatusMsg);
        txtUrl = (TextView) findViewById(R.id.txtUrl);
        profilePic = findViewById(R.id.profilePic);
        feedImage = findViewById(R.id.feedImage1);
        db = new SQLiteHandler(getApplicationContext());
        et_comment = findViewById(R.id.et_comment);
        send_comment = findViewById(R.id.send_comment);

        scrollView = findViewById(R.id.comments_scrollview);

        // Read the post data passed in the intent
        final Intent intent = getIntent();

        // These locals shadow the view fields of the same names, which is why the views are
        // reached through this. below. If the intent were null, every value stays null except
        // feedImageUrl, whose " " default keeps the feed image visible.
        String name = null, timestamp = null, txtStatusMsg = null, txtUrl = null;
        String profilePicUrl = null, feedImageUrl = " ";

        if (intent != null) {
            name = intent.getStringExtra("name");
            timestamp = intent.getStringExtra("timestamp");
            txtStatusMsg = intent.getStringExtra("txtStatusMsg");
            txtUrl = intent.getStringExtra("txtUrl");
            profilePicUrl = intent.getStringExtra("profilePic");
            feedImageUrl = intent.getStringExtra("feedImage");
        }

        // Name
        this.name.setText(name);

        // Timestamp
        CharSequence relTime = DateUtils.getRelativeTimeSpanString(Long.parseLong(timestamp), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
        // The "timestamp" extra must be epoch milliseconds as a decimal string, since
        // Long.parseLong throws on null or non-numeric text; it is shown relative to now, so a
        // value 120000 ms before now reads like "2 minutes ago".
        this.timestamp.setText(relTime);

        // Status
        if (!TextUtils.isEmpty(txtStatusMsg)) {
            // Reached only with non-null, non-empty text, because TextUtils.isEmpty treats a
            // missing extra and "" alike.
            this.txtStatusMsg.setText(txtStatusMsg);
            this.txtStatusMsg.setVisibility(View.VISIBLE);
        } else {
            // status is empty, remove from view
            this.txtStatusMsg.setVisibility(View.GONE);
        }

        // Url
        if (txtUrl != null) {
            // The URL is wrapped in an anchor so Html.fromHtml yields a link span, which
            // LinkMovementMethod then makes tappable. Only null hides the view, so an empty
            // "txtUrl" still shows an empty link.
            this.txtUrl.setText(Html.fromHtml("<a href=\"" + txtUrl + "\">" + txtUrl + "</a> "));
            this.txtUrl.setMovementMethod(LinkMovementMethod.getInstance());
            this.txtUrl.setVisibility(View.VISIBLE);
        } else {
            // url is null, remove from the view
            this.txtUrl.setVisibility(View.GONE);
        }

        // Profile Pic
        CommonPicasso.showImageWithPicasso(context, profilePic, profilePicUrl, 80, 80, CommonPicasso.user);

        // Feed Image
        if (feedImageUrl != null) {
            // Only a null "feedImage" extra hides the image; any other string is handed to Picasso
            // at 100 by 100.
            CommonPicasso.showImageWithPicasso(context, feedImage, feedImageUrl, 100, 100, CommonPicasso.user);
            feedImage.setVisibility(View.VISIBLE);
        } else {
            feedImage.setVisibility(View.GONE);
        }
        final RecyclerView recyclerView;
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progressBar.setVisibility(View.VISIBLE);
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is why they
        // touch views directly.
        Call<TShoutboxCommentData2> call = TShoutboxCommentApiClient.getClient().create(TShoutboxCommentApiInterFace.class).getCommentsList();

        call.enqueue(new Callback<TShoutboxCommentData2>() {
            @Override
            public void onResponse(Call<TShoutboxCommentData2> call, Response<TShoutboxCommentData2> response) {
                // response.body() is null on a non-2xx response, so that case is logged and skipped.
                if (response.body() == null) {
                    Log.e(TAG, "Comments request failed: " + response.code());
                    return;
                }
                List<TShoutboxCommentData> comments = response.body().getComments();
                Log.d(TAG, "Number of posts receivved: " + comments.size());
                // The progress bar is cleared on this path only; the null-body return and
                // onFailure leave it as it is.
                progressBar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.GONE);

                // Insertingthe comments
                List<TShoutboxCommentData> MyDataset = response.body().getComments();
                // MyDataset is the same list object as comments and becomes the adapter's backing
                // list, so the send handler below adds rows by mutating it.
                commentsAdapter = new TShoutboxCommentsAdapter(MyDataset, R.layout.teacher_shoutbox_comment_single, context);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(commentsAdapter);

                et_comment.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change re-decides the send button: text that trims to something
                        // non-empty gets colorPrimary and stays clickable, while "" or "   "
                        // (trimmed length 0) gets colorIcons and becomes unclickable.
                        send_comment.setClickable(true);
                        if (s.toString().trim().length() > 0) {
                            send_comment.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                        } else {
                            send_comment.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));
                            send_comment.setClickable(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                send_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new comment takes the "fname" value from the local SQLite user
                        // details, the box's current text, zero likes and replies, and fixed
                        // strings for picture, time and url.
                        String name = db.getUserDetails().get("fname");
                        String profilePic = "ggd";
                        String comment = et_comment.getText().toString();
                        Integer likes_count = 0;
                        Integer comment_replies_Count = 0;
                        String timeStamp = "Just Now";
                        String url = "";

                        // Appending to the adapter's own list and then notifying makes the row
                        // appear; clearing the box afterwards fires onTextChanged with empty text,
                        // which greys the button again.
                        MyDataset.add(new TShoutboxCommentData(name, profilePic, comment, likes_count, comment_replies_Count, timeStamp, url));
                        commentsAdapter.notifyDataSetChanged();
                        et_comment.setText("");

                        // scrolling to the bottom of the scrollview
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted so the scroll runs after the next layout pass, when the
                                // NestedScrollView's content already includes the new row;
                                // fullScroll(FOCUS_DOWN) then jumps to its bottom.
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });

                        if (recyclerView.getVerticalScrollbarPosition() != commentsAdapter.getItemCount()) {
                            recyclerView.scrollToPosition(commentsAdapter.getItemCount());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<TShoutboxCommentData2> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * toggleSoftInput flips the keyboard's state, so calling this while the keyboard is already
     * showing hides it instead.
     */
    public void showInputMethod() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
