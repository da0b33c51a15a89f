/*
 * One-to-one chat screen between the signed-in Firebase user and another user whose id, name,
 * status and picture arrive as intent extras. Each message is stored twice, under
 * messages/<me>/<other> and messages/<other>/<me>, with the same push key. Each conversation also
 * has a pair of chat/ entries holding seen and timestamp. onCreate sets up the toolbar and its
 * presence listener, makes sure the chat entries exist, and configures the list. It then starts a
 * live listener on the newest page of messages. Scrolling up to the first row loads the previous
 * page, inserting it at the front of the shared list, with lastKey and prevKey marking the oldest
 * message shown. The three stored listeners are removed in onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICChatUI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.ICGetTimeAgo;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences.IntraChatApiReference;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences.IntrachatJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICChatActivity extends AppCompatActivity {

    /**
     * Page size: the first load takes currentPage * 50 messages, and each older page adds up to
     * 50.
     */
    private static final int TOTAL_ITEMS_TO_LOAD = 50;
    /**
     * Static, so it is shared by all instances and kept while the process lives. After two older
     * pages have been loaded it is 3, and the next opening of this screen loads the last 150
     * messages.
     */
    private static int currentPage = 1;
    Context context;

    ProgressDialog progressDialog;

    Toolbar toolbar;
    ActionBar actionBar;
    UserDataSQLite userDataSQLite;

    ProgressBar progressBar;


    /**
     * True while an older page is being loaded. onScrolled starts no new page until it goes back
     * to false.
     */
    boolean loading;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;

    ICChatAdapter adapter;
    List<ICMessageData> data;
    List<ICMessageData> newdata;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    String burl;
    String branch;
    String academicyear;
    String barcode = "";
    String username;

    EditText et_message;
    ImageView btn_sent;

    private FirebaseAuth mAuth;
    DatabaseReference usersDatabaseReference;
    DatabaseReference rootDatabaseReference;
    String userId = "";
    String chatUserFullName = "";
    String status = "";
    String thumb_image = "";
    FirebaseUser currentUser;
    String currentUserId;
    int count;
    /**
     * In loadMessage it counts delivered messages so the first one can be recognised. In
     * loadMoreMessages it is the index where the next older message is inserted, reset to 0 before
     * each page.
     */
    private int itemPosition = 0;

    /**
     * Key of the oldest message currently in the list, used as the end point of the next older
     * page query.
     */
    private String lastKey = "";
    /**
     * Key of the oldest message before the current page load. When loadMoreMessages meets this
     * key, that page is complete.
     */
    private String prevKey = "";
    int curSize;

    private boolean userScrolled = true;

    private Query messagesQuery;
    private ChildEventListener messagesListener;
    private ValueEventListener presenceListener;
    private ValueEventListener chatListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_chat);

        context = this;
        burl = CommonSubdomain.getSubdomain(context);
        progressBar = findViewById(R.id.progressBar);


        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        // This literal, not a value from UserDataSQLite, is what sendPush sends as the username
        // field.
        username = "demo_user1";
        barcode = userDataSQLite.getBarcode();

        // The extras supply userId, the other user's key, which is used as a path segment in every
        // database reference below.
        Intent intent = getIntent();
        if (null != intent) {
            userId = intent.getStringExtra("userId");
            chatUserFullName = intent.getStringExtra("username");
            status = intent.getStringExtra("status");
            thumb_image = intent.getStringExtra("thumb_image");
        }


        mAuth = CommonChat.getAuth();

        currentUser = CommonChat.getCurrentUser();
        currentUserId = currentUser.getUid();

        if (null != currentUser) {
            usersDatabaseReference = CommonChat.getCurrentUserDatabaseRefrence(context);

        }

        rootDatabaseReference = CommonChat.getRootDatabaseReference(context);


        setTooolbar();

        btn_sent = (ImageView) findViewById(R.id.send_msg_btn);
        et_message = (EditText) findViewById(R.id.et_msg);


        setConversationWindowFirst();


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end fills the list from the bottom, so the newest message sits at the
        // bottom and older ones grow upward.
        layoutManager.setStackFromEnd(true);
        layoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


        data = new ArrayList<>();
        // The adapter receives the same list object as data, so items added to data appear after a
        // notify call. The cast holds because data was just created as an ArrayList.
        adapter = new ICChatAdapter((ArrayList<ICMessageData>) data, context, currentUserId, userId,thumb_image);
        recyclerView.setAdapter(adapter);

        implementScrollListener();

        // The scroll listener is attached before the first load, so the first page is in place
        // before any older page can be requested.
        loadMessage();



        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clickable is set first and then turned off again when the trimmed text is empty.
                // Whitespace-only text leaves the button grey and not clickable.
                btn_sent.setClickable(true);
                if (s.toString().trim().length() > 0) {
                    btn_sent.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    btn_sent.setColorFilter(ContextCompat.getColor(context, R.color.colorIcons));
                    btn_sent.setClickable(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_sent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    private void implementScrollListener() {



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView , newState);


                if(newState == recyclerView.SCROLL_STATE_DRAGGING ){
                    userScrolled = true;
                    Log.i("is userscrolled",userScrolled+"");

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);



                // dy below zero means the user is moving toward older messages at the top.
                // Scrolling down never triggers a load.
                if (dy < 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findLastVisibleItemPosition();

                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        Log.i("*** first",firstVisibleItem+"");
                    Log.i("*** last",pastVisiblesItems+"");

                        layoutManager.findViewByPosition(
                                layoutManager.findFirstVisibleItemPosition());


Log.i("is userscrolled on sced",userScrolled+"");
Log.i("is loading",loading+"");

Log.i("is visibleItemCount",visibleItemCount+"");
Log.i("is totalItemCount",totalItemCount+"");
Log.i("is pastVisiblesItems",pastVisiblesItems+"");

                        // Paging starts only when no page is in progress and position 0, the
                        // oldest loaded message, is visible.
                        if(!loading){


                        // reached the oldest loaded message: load the previous page
                        if(firstVisibleItem == 0) {
                            userScrolled  = false;
                            Log.i("is calling load more", visibleItemCount + "");
                            Log.i("is", visibleItemCount + "");

                            // itemPosition is reset so the older page is inserted starting at
                            // index 0.
                            currentPage++;
                            itemPosition = 0;
                            loadMoreMessages();

                        }
                    }
                }
            }


        });
    }


    /**
     * Attaches the child listener that fills the list. Firebase delivers the query's messages in
     * key order, oldest first, so the first delivered one is the oldest loaded. That message's key
     * seeds both lastKey and prevKey for paging.
     */
    private void loadMessage() {

        progressBar.setVisibility(View.VISIBLE);

        // The listener stays attached until the activity is destroyed. It keeps getting
        // onChildAdded for new messages, which are appended at the end.
        messagesQuery = CommonChat.getRootDatabaseReference(context)
                .child("messages")
                .child(currentUserId)
                .child(userId)
                .limitToLast(currentPage * TOTAL_ITEMS_TO_LOAD);
        // The listener is kept in a field so onDestroy can remove it from the same messagesQuery.
        messagesListener = messagesQuery.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                        progressBar.setVisibility(View.GONE);

                        ICMessageData messageData = dataSnapshot.getValue(ICMessageData.class);


                        itemPosition++;

                        // Only the first delivered message sets the paging keys. Later arrivals,
                        // including live ones, leave them alone.
                        if (itemPosition == 1) {
                            String messageKey = dataSnapshot.getKey();
                            lastKey = messageKey;
                            prevKey = messageKey;
                        }

                        Log.d("lj las key", lastKey);
                        Log.d("lj pre key", prevKey);

                        // Each message is appended and the list scrolled to the bottom. When a new
                        // message pushes the oldest out of the limit window, onChildRemoved only
                        // hides the progress bar, so that item stays in the list.
                        data.add(messageData);
                        adapter.notifyDataSetChanged();
                        processAfterMessageSent();

                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {

                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                        progressBar.setVisibility(View.GONE);
                    }
                });

        progressBar.setVisibility(View.GONE);

    }


    /**
     * Worked example: the list holds keys k51..k100 with lastKey and prevKey both k51. The query
     * returns the 51 keys up to k51, k1..k51, in order. k1..k50 are inserted at 0..49, and lastKey
     * becomes k1. When k51 arrives, prevKey becomes k1 and loading ends.
     */
    public void loadMoreMessages() {
// The query listener is attached to a new query each time and is not stored in a field.
loading = true;

        // one extra item: the page ends at lastKey, which is already shown
        CommonChat.getRootDatabaseReference(context)
                .child("messages")
                .child(currentUserId)
                .child(userId)
                .orderByKey()
                .endAt(lastKey)
                .limitToLast(TOTAL_ITEMS_TO_LOAD + 1)
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                        // Only snapshots with children are treated as messages. Leaf values under
                        // the conversation are ignored.
                        if (dataSnapshot.hasChildren()) {
                            ICMessageData messageData = dataSnapshot.getValue(ICMessageData.class);
                            String messageKey = dataSnapshot.getKey();

                             // The prevKey message is already shown as the old top item, so it is
                             // skipped. Its arrival marks the end of the page.
                             if (!prevKey.equals(messageKey)) {
                                data.add(itemPosition++, messageData);
                            } else {
                                // If no older messages exist, the query returns only lastKey
                                // itself. Nothing is inserted, lastKey stays the same, and loading
                                // is cleared.
                                prevKey = lastKey;
                                 loading = false;

                            }


                            // itemPosition is 1 right after the first insert of this page, so
                            // lastKey becomes the key of the new oldest message.
                            if (itemPosition == 1) {
                                lastKey = messageKey;
                            }




                             Log.d("lmj loading",""+loading);
                            Log.d("lmj las key", lastKey);
                            Log.d("lmj pre key", prevKey);


                            // In the prevKey branch prevKey has just been assigned lastKey, so no
                            // insert is announced there. Otherwise the index of the row just
                            // inserted is notified.
                            if(prevKey != lastKey){
                                adapter.notifyItemInserted(itemPosition-1);
                            }

                        }
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {

                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });


    }


    @Override
    protected void onStart() {
        super.onStart();

        if (null != currentUser) {
            // Marks the signed-in user as online under their own user node, which other users'
            // chat screens read for presence.
            usersDatabaseReference.child("online").setValue(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Each listener is removed from the same reference or query it was added to. Removing it
        // from a newly built equal path would need matching query parameters.
        if (null != messagesListener) {
            messagesQuery.removeEventListener(messagesListener);
        }
        if (null != presenceListener) {
            rootDatabaseReference.child("users").child(userId).removeEventListener(presenceListener);
        }
        if (null != chatListener) {
            rootDatabaseReference.child("chat").child(currentUserId).removeEventListener(chatListener);
        }
        super.onDestroy();
    }

    private void setTooolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // The custom view replaces the default title so the bar can show the other user's name,
        // picture and presence line.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);


        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.ic_chat_custom_toolbar, null);


        TextView tv_toolbar_title = (TextView) customView.findViewById(R.id.tv_title);
        final TextView tv_description = (TextView) customView.findViewById(R.id.tv_description);
        final ImageView iv_user_toolbar = (ImageView) customView.findViewById(R.id.ic_pic);


        tv_toolbar_title.setText(chatUserFullName);


        // Loads the other user's thumbnail at 60 by 60 into the toolbar image, passing
        // CommonPicasso.user as the last argument.
        CommonPicasso.showImageWithPicasso(

                context,
                iv_user_toolbar,
                thumb_image,
                60,
                60,
                CommonPicasso.user
        );


        // The listener stays attached until the activity is destroyed, so the subtitle follows the
        // other user's presence live. It
        // shows "Online", a time-ago from lastseen, or the status extra when there is no presence
        // data or no time-ago.
        presenceListener = rootDatabaseReference.child("users").child(userId).addValueEventListener(new ValueEventListener() {
            // Runs once with the current value and again on every change to the other user's node.
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.hasChild("online")) {
                    // The cast requires online to be stored as a boolean value.
                    boolean userOnlineStatus = (boolean) dataSnapshot.child("online").getValue();
                    // lastseen may be missing; when present it holds a millisecond number,
                    // because it is parsed with Long.parseLong below.
                    Object lastSeenPros = dataSnapshot.child("lastseen").getValue();

                    if (userOnlineStatus == true) {
                        tv_description.setText("Online");// chat user is online
                    } else if (null == lastSeenPros) {
                        tv_description.setText(status);
                    } else {
                        // lastseen is read as a millisecond count. When getTimeAgo returns null
                        // for it, the status extra is shown instead.
                        String timeAgo = ICGetTimeAgo.getTimeAgo(Long.parseLong(lastSeenPros.toString()));
                        if (null == timeAgo) {
                            tv_description.setText(status);
                        } else {
                            tv_description.setText(timeAgo);
                        }
                    }
                } else {
                    tv_description.setText(status);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        actionBar.setCustomView(customView);
    }


    /**
     * Ensures both sides of the conversation have a chat entry. The listener stays attached, so
     * once the write lands onDataChange runs again, finds the child and writes nothing more.
     */
    public void setConversationWindowFirst() {

        chatListener = rootDatabaseReference.child("chat").child(currentUserId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Both paths get the same map in one updateChildren call, so the two entries are
                // written together or not at all. Each starts unseen, with the server time as
                // timestamp.
                if (!dataSnapshot.hasChild(userId)) {
                    Map chatAddMap = new HashMap();
                    chatAddMap.put("seen", false);
                    chatAddMap.put("timestamp", ServerValue.TIMESTAMP);

                    Map chatUserMap = new HashMap();
                    chatUserMap.put("chat/" + currentUserId + "/" + userId, chatAddMap);
                    chatUserMap.put("chat/" + userId + "/" + currentUserId, chatAddMap);

                    rootDatabaseReference.updateChildren(chatUserMap, new DatabaseReference.CompletionListener() {
                        @Override
                        public void onComplete(@Nullable DatabaseError databaseError, @NonNull DatabaseReference databaseReference) {
                            if (null == databaseError) {
                                Toast.makeText(context, "new chat window created", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Sends the typed text as a message. The emptiness check is on the untrimmed text, so spaces
     * alone count as a message.
     */
    private void sendMessage() {
        String message = et_message.getText().toString();

        if (!TextUtils.isEmpty(message)) {
            String current_user_ref = "messages/" + currentUserId + "/" + userId;
            String chat_user_ref = "messages/" + userId + "/" + currentUserId;

            // push() only creates a unique key locally. The same key is used for both copies so
            // the two sides share one message id.
            DatabaseReference user_message_push = rootDatabaseReference.child("messages").child(currentUserId).child(userId).push();
            String push_id = user_message_push.getKey();

            // ServerValue.TIMESTAMP is a placeholder that the database replaces with its own time
            // when writing, in both message copies and later in the chat entries.
            Map timestamp = ServerValue.TIMESTAMP;


            Map messageMap = new HashMap();
            messageMap.put("message", message);
            messageMap.put("seen", false);
            messageMap.put("type", "text");
            messageMap.put("time", timestamp);
            messageMap.put("from", currentUserId);


            Map userMap = new HashMap();
            userMap.put(current_user_ref + "/" + push_id, messageMap);
            userMap.put(chat_user_ref + "/" + push_id, messageMap);

            // Both message copies are written in one multi-path update. The input is cleared and
            // the chat timestamps moved only after the write succeeds.
            rootDatabaseReference.updateChildren(userMap, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(@Nullable DatabaseError databaseError, @NonNull DatabaseReference databaseReference) {

                    if (databaseError != null) {
                        Toast.makeText(context, "message sent error !", Toast.LENGTH_SHORT).show();
                    } else {
                        et_message.setText("");
                        setChatTimeStampAsRecent(timestamp);
                    }
                }
            });
        } else {
            Toast.makeText(context, "Please type something to send !!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The client is built on a URL ending in "/sendPushToSingleUser/". The interface posts to
     * "./", so the request goes to that URL.
     */
    public void sendPush(String message) {

        String url = AppConfig.rest_api_intrachat + "/sendPushToSingleUser/";


        CommonNetworking.getRetroClient(context, url, false)
                .create(IntraChatApiReference.class)
                .sendPush(
                        AppConfig.requestfrom,
                        branch,
                        academicyear, username,
                        barcode,
                        message
                ).enqueue(new Callback<IntrachatJSONResponse>() {
            @Override
            public void onResponse(Call<IntrachatJSONResponse> call, Response<IntrachatJSONResponse> response) {
                // A successful HTTP reply can still carry an error flag. In that case the server's
                // result text is shown. On failure, only a socket timeout is reported to the user.
                if (response.isSuccessful()) {
                    String s = response.body().getResult();
                    if (response.body().getError()) {
                        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, "Push Sent !", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(context, "response error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<IntrachatJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


    /**
     * Writes only the timestamp child of each chat entry, so the seen flags stay unchanged.
     */
    public void setChatTimeStampAsRecent(Map timestamp) {
        rootDatabaseReference.child("chat").child(currentUserId).child(userId).child("timestamp").setValue(timestamp);// current user chat details
        rootDatabaseReference.child("chat").child(userId).child(currentUserId).child("timestamp").setValue(timestamp);// chat User chat details
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returning from super after finish keeps the default handling for every other menu
            // item.
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                ICChatActivity.this.finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called after each message is appended in loadMessage so the list scrolls to the last item,
     * the newest message.
     */
    private void processAfterMessageSent() {

        if (recyclerView.getVerticalScrollbarPosition() != adapter.getItemCount()) {
            recyclerView.scrollToPosition(data.size() - 1);
        }
    }
}
