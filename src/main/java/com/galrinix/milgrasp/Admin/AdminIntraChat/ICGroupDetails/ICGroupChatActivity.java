/*
 * Runs one group chat on the Firebase Realtime Database. onCreate reads the group extras, resolves
 * the group's message node through CommonChat, builds the toolbar and list, and only then calls
 * loadMessages, whose child listener appends each message to the shared data list that
 * ICChatAdapter renders. sendMessage writes a new child under the same node, so a sent message
 * reaches the screen through that listener rather than being added locally. onDestroy detaches the
 * listener that loadMessages stored.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICChatUI.ICChatAdapter;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICChatUI.ICMessageData;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat of one IntraChat group (extras groupid, groupname, totalmembers, group_thumb_image from
 * ICGroupAdapter): the group's messages under group_messages/&lt;groupid&gt;, newest 50 first, and a box to
 * send one as the signed-in chat user.
 */
public class ICGroupChatActivity extends AppCompatActivity {

    /**
     * Window size for limitToLast: the query keeps the 50 children with the greatest keys, and
     * push keys sort by creation time, so these are the newest 50.
     */
    private static final int TOTAL_ITEMS_TO_LOAD = 50;

    Context context;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    EditText et_message;
    /**
     * Shared by reference with ICChatAdapter; every change to it must be followed by a notify call
     * on the adapter.
     */
    List<ICMessageData> data = new ArrayList<>();
    ICChatAdapter adapter;

    DatabaseReference groupMessagesReference;
    Query messagesQuery;
    ChildEventListener messagesListener;
    String currentUserId;
    /**
     * These defaults are replaced in onCreate by getStringExtra, which yields null for a missing
     * extra.
     */
    String groupid = "";
    String groupname = "";
    String totalmembers = "";
    String group_thumb_image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_chat);
        context = this;

        Intent intent = getIntent();
        groupid = intent.getStringExtra("groupid");
        groupname = intent.getStringExtra("groupname");
        totalmembers = intent.getStringExtra("totalmembers");
        group_thumb_image = intent.getStringExtra("group_thumb_image");

        currentUserId = CommonChat.getCurrentUserId();
        // child needs a non-null path, so the groupid extra is required before anything else here
        // runs.
        groupMessagesReference = CommonChat.getGroupMsgsDatabaseRefrence(context).child(groupid);

        // Called after the extras are read because the toolbar shows groupname, totalmembers and
        // the thumbnail.
        setToolbar();

        progressBar = findViewById(R.id.progressBar);
        et_message = findViewById(R.id.et_msg);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ICChatAdapter(data, context, currentUserId, groupid, group_thumb_image);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.send_msg_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        loadMessages();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);

        View customView = LayoutInflater.from(context).inflate(R.layout.ic_chat_custom_toolbar, null);
        ((TextView) customView.findViewById(R.id.tv_title)).setText(groupname);
        ((TextView) customView.findViewById(R.id.tv_description)).setText(totalmembers + " members");
        CommonPicasso.showImageWithPicasso(context, (ImageView) customView.findViewById(R.id.ic_pic),
                group_thumb_image, 60, 60, CommonPicasso.bigimage);
        actionBar.setCustomView(customView);
    }

    private void loadMessages() {
        progressBar.setVisibility(View.VISIBLE);
        messagesQuery = groupMessagesReference.limitToLast(TOTAL_ITEMS_TO_LOAD);
        messagesListener = messagesQuery.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                progressBar.setVisibility(View.GONE);
                data.add(dataSnapshot.getValue(ICMessageData.class));
                adapter.notifyItemInserted(data.size() - 1);
                recyclerView.scrollToPosition(data.size() - 1);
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
                progressBar.setVisibility(View.GONE);
            }
        });
        // Attaching a listener returns at once, so this hides the bar before the first child
        // arrives; onChildAdded and onCancelled hide it again.
        progressBar.setVisibility(View.GONE);
    }

    private void sendMessage() {
        String message = et_message.getText().toString();
        // Whitespace-only input is refused, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(message.trim())) {
            Toast.makeText(context, "Please type something to send !!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The key is generated on the device, so it exists before the write and orders this
        // message after earlier ones.
        String push_id = groupMessagesReference.push().getKey();

        Map messageMap = new HashMap();
        messageMap.put("message", message);
        messageMap.put("seen", false);
        messageMap.put("type", "text");
        // A placeholder that the server replaces with its own time in milliseconds.
        messageMap.put("time", ServerValue.TIMESTAMP);
        messageMap.put("from", currentUserId);

        Map groupMap = new HashMap();
        groupMap.put(push_id, messageMap);
        // Writes the whole message as one child in a single update; the completion listener only
        // reports success or failure.
        groupMessagesReference.updateChildren(groupMap, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(@Nullable DatabaseError databaseError, @NonNull DatabaseReference databaseReference) {
                if (databaseError != null) {
                    Toast.makeText(context, "message sent error !", Toast.LENGTH_SHORT).show();
                } else {
                    // The box is cleared only on success, so failed text stays for another try.
                    et_message.setText("");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null checks cover an activity destroyed before loadMessages stored the query and
        // listener; removing the listener stops callbacks once the views are gone.
        if (messagesQuery != null && messagesListener != null) {
            messagesQuery.removeEventListener(messagesListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
