/*
 * Two Firebase ValueEventListeners keep the screen live. One, over the users node, fills chatUsers
 * with the child snapshot of every user except the signed-in one. The other reads only the
 * signed-in user's branch of the groups node into groups as ICGroupData objects. Each callback
 * clears its list, refills it from the full snapshot and notifies its adapter, so both lists
 * mirror the database. The listeners are kept in fields so that onDestroy can detach exactly those
 * instances.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICChatUI.ICChatActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails.ICGroupAdapter;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails.ICGroupData;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * IntraChat home: signs the user in to the chat (or registers them) and lists the school's chat
 * users (users/&lt;chat id&gt;: name, status, thumb_image) but the user; a row opens the chat with that
 * user. Above them, the user's groups (groups/&lt;chat id&gt;/&lt;group id&gt;, ICGroupData) in ICGroupAdapter; a
 * group opens its chat.
 */
public class ICMainActivity extends AppCompatActivity {

    Context context;
    RecyclerView recyclerView;
    /**
     * Holds one child snapshot per other user, unsorted, in the iteration order of the snapshot's
     * value map. ChatUserAdapter reads rows straight from this list, so every change is followed
     * by notifyDataSetChanged.
     */
    List<DataSnapshot> chatUsers = new ArrayList<>();
    RecyclerView rv_groups;
    /**
     * onCreate hands this same list object to ICGroupAdapter. showGroups therefore clears and
     * refills it in place; assigning a new list would leave the adapter drawing the old one.
     */
    List<ICGroupData> groups = new ArrayList<>();
    /**
     * Held so onDestroy can detach these exact listener instances. Otherwise their callbacks would
     * keep firing and touching views after the activity is gone.
     */
    ValueEventListener usersListener, groupsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_main);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("IntraChat");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ChatUserAdapter());

        rv_groups = findViewById(R.id.rv_groups);
        rv_groups.setLayoutManager(new LinearLayoutManager(context));
        rv_groups.setAdapter(new ICGroupAdapter(context, groups));

        // Chat sign-in is started before the listeners are attached. If getCurrentUser is null
        // when a snapshot arrives, the users list shows everyone and the groups list stays empty
        // until the next change.
        CommonChat.initFirebaseLoginOrRegistration(context);
        showGroups();

        // Every change under the users node delivers the whole node again, so the list is rebuilt
        // from scratch each time rather than patched.
        CommonChat.getUsersDatabaseRefrence(context).addValueEventListener(usersListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FirebaseUser me = CommonChat.getCurrentUser();
                chatUsers.clear();
                // A missing or empty node (getValue null) and any non-map value both fail this
                // check, which leaves the list empty.
                if (dataSnapshot.getValue() instanceof Map) {
                    for (Object id : ((Map<?, ?>) dataSnapshot.getValue()).keySet()) {
                        // Each key is compared with equals against the own uid, so only the
                        // signed-in user is skipped. For example, the keys u1, u2 and the own uid
                        // give two rows.
                        if (me == null || !id.equals(me.getUid())) {
                            // The child snapshot is stored, not the raw map entry, so rows can
                            // still use getKey and child lookups.
                            chatUsers.add(dataSnapshot.child(id.toString()));
                        }
                    }
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    private void showGroups() {
        CommonChat.getGroupsDatabaseRefrence(context)
                .addValueEventListener(groupsListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        FirebaseUser me = CommonChat.getCurrentUser();
                        groups.clear();
                        // The snapshot is narrowed to the child under the own uid. With no
                        // signed-in user, mine is null and the group list stays empty.
                        DataSnapshot mine = me == null ? null : dataSnapshot.child(me.getUid());
                        if (mine != null && mine.getValue() instanceof Map) {
                            for (Object id : ((Map<?, ?>) mine.getValue()).keySet()) {
                                // Each group id is looked up again as a child so that the whole
                                // entry is mapped onto ICGroupData.
                                groups.add(mine.child(id.toString()).getValue(ICGroupData.class));
                            }
                        }
                        // notifyDataSetChanged rebinds every group row, even when only one group
                        // changed.
                        rv_groups.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Both listeners are detached before super.onDestroy, so no snapshot callback reaches the
        // destroyed views.
        CommonChat.getUsersDatabaseRefrence(context).removeEventListener(usersListener);
        CommonChat.getGroupsDatabaseRefrence(context).removeEventListener(groupsListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just finishes this activity, returning to whatever screen started
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads one child as display text. A missing child gives an empty string, and a number or
     * boolean is shown through toString, so a row never reads "null".
     */
    private static String value(DataSnapshot user, String key) {
        Object value = user.child(key).getValue();
        return value == null ? "" : value.toString();
    }

    /**
     * Declared as a non-static inner class so it reads the activity's chatUsers and context
     * directly; its item count and rows always follow that list.
     */
    class ChatUserAdapter extends RecyclerView.Adapter<ChatUserAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ic_group_list_item_single_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Captured as final for the click listener, so a click opens the user bound to this
            // row.
            final DataSnapshot user = chatUsers.get(position);
            holder.tv_name.setText(value(user, "name"));
            holder.tv_status.setText(value(user, "status"));
            // Requests the thumbnail at 40 by 40; a missing thumb_image reaches the loader as an
            // empty string.
            CommonPicasso.showImageWithPicasso(context, holder.ic_pic, value(user, "thumb_image"), 40, 40, CommonPicasso.user);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent chatIntent = new Intent(context, ICChatActivity.class);
                    // The snapshot key is the other user's chat id. Name, status and thumb are
                    // passed as already-read strings, empty when missing.
                    chatIntent.putExtra("userId", user.getKey());
                    chatIntent.putExtra("username", value(user, "name"));
                    chatIntent.putExtra("status", value(user, "status"));
                    chatIntent.putExtra("thumb_image", value(user, "thumb_image"));
                    startActivity(chatIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return chatUsers.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name, tv_status;
            ImageView ic_pic;

            ViewHolder(View v) {
                super(v);
                tv_name = v.findViewById(R.id.tv_name);
                tv_status = v.findViewById(R.id.tv_status);
                ic_pic = v.findViewById(R.id.ic_pic);
            }
        }
    }
}
