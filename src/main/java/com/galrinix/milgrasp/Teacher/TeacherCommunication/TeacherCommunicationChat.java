/*
 * Shows one group's chat messages. onCreate reads the group name and icon from the launching
 * intent's extras and fills the header, then initViews sets up the list and calls loadJSON, which
 * fetches messages asynchronously through Retrofit. The send button's handler is attached only
 * after a successful load, and it appends the typed message to the same list the adapter holds.
 * Tapping the header opens the group members screen with the same extras and finishes this
 * activity.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherCommunicationChat extends AppCompatActivity {

    private RecyclerView recyclerView;
    EditText et_msg;
    private TeacherCommunicationChatAdapter adapter;
    /**
     * Starts empty and is replaced by the server's list in onResponse; the adapter and the send
     * handler then share that one list instance, so rows added here show in the adapter after a
     * notify call.
     */
    private List<TeacherCommunicationChatData> data = new ArrayList<>();
    ProgressBar progressBar;
    ImageView send_msg;
    private SQLiteHandler db;
    LinearLayout group_detail,back_layout;
    TextView group_members, group_title;
    ImageView group_icon, back_btn;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_communication_chat);

        group_icon=(ImageView)findViewById(R.id.group_icon);
        group_title=(TextView)findViewById(R.id.group_title);
        group_members=(TextView)findViewById(R.id.group_members);
        back_btn =(ImageView)findViewById(R.id.back_button);
        back_layout=(LinearLayout)findViewById(R.id.back_layout);
        group_detail=(LinearLayout)findViewById(R.id.group_detail);

        // The whole back area, not only the arrow image, goes back through the normal back
        // handling.
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        context=TeacherCommunicationChat.this;
        // Both stay null when there is no intent or when an extra is absent, because
        // getStringExtra returns null for a missing key.
        String groupIconName = null;
        String groupname = null;
        Intent intent = getIntent(); //gets the intent to get data from previous activity
        if (intent != null) {
            groupname = intent.getStringExtra("groupname");
            groupIconName = intent.getStringExtra("groupicon");
        }

        Toolbar chat_toolbar=(Toolbar) findViewById(R.id.chat_toolbar);
        setSupportActionBar(chat_toolbar);

        CommonPicasso.showImageWithPicasso(context, group_icon, groupIconName,80,80,CommonPicasso.user);
        group_title.setText(groupname);
        // Effectively final copies are needed because the anonymous listener cannot capture locals
        // that are reassigned above.
        String finalGroupname = groupname;
        String finalGroupicon = groupIconName;
        group_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeacherCommunicationChat.this, TeacherCommunicationChatGroupMembers.class);
                intent.putExtra("groupname", finalGroupname);
                intent.putExtra("groupicon", finalGroupicon);
                startActivity(intent);
                // This chat is finished here, so the members screen's back button starts a new
                // chat with these same extras to return.
                finish();
            }
        });
        // Used only by the send handler, to read the logged-in user's details.
        db = new SQLiteHandler(getApplicationContext());
        et_msg=(EditText)findViewById(R.id.et_msg);
        send_msg=(ImageView) findViewById(R.id.send_msg_btn);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Must run after progressBar is assigned, because loadJSON makes it visible straight away.
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Fills the list from the bottom, so the last message sits nearest the input field, as in
        // a chat.
        mLayoutManager.setStackFromEnd(true);
        mLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);

        loadJSON();
    }

    private void loadJSON() {
        progressBar.setVisibility(View.VISIBLE);
        // A new Retrofit instance is built for each load, using the base URL from AppConfig and
        // Gson to parse the JSON body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.sample_data_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeacherCommunicationChatApiInterface request = retrofit.create(TeacherCommunicationChatApiInterface.class);
        Call<TeacherCommunicationChatJSONResponse> call = request.getJSON();
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can touch views directly.
        call.enqueue(new Callback<TeacherCommunicationChatJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherCommunicationChatJSONResponse> call, Response<TeacherCommunicationChatJSONResponse> response) {

                TeacherCommunicationChatJSONResponse jsonResponse = response.body();
                // A missing body, for example on a non-2xx response, hides the spinner and returns
                // before the send handler is set. Sending then does nothing.
                if (jsonResponse == null) {
                    progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
                data = jsonResponse.getTeacherCommunicationChatDataList();
                progressBar.setVisibility(View.INVISIBLE);
                adapter = new TeacherCommunicationChatAdapter(TeacherCommunicationChat.this,data);
                recyclerView.setAdapter(adapter);

                send_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> user = db.getUserDetails();
                        // Both the profile field and the name field are filled from the stored
                        // "username" entry.
                        String userprofile = user.get("username");
                        String username = user.get("username");
                        String msg = et_msg.getText().toString();
                        String time = "Justnow";

                        // The username matches the stored user, so the adapter gives this row view
                        // type 1, the right-aligned layout. For example, with 10 loaded messages
                        // the new one lands at index 10, and notifyItemInserted(10) draws only
                        // that row.
                        data.add(new TeacherCommunicationChatData(userprofile, msg, username, " ", time));
                        adapter.notifyItemInserted(data.size() - 1);
                        et_msg.setText("");

                        int pos = recyclerView.getVerticalScrollbarPosition();

                        // When pos differs from the item count, the list jumps to the last index.
                        // For example, with 11 items it jumps to index 10.
                        if (pos != adapter.getItemCount()) {
                            recyclerView.scrollToPosition(data.size() - 1);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<TeacherCommunicationChatJSONResponse> call, Throwable t) {
                // String.valueOf turns a null message into the text "null". The list keeps no
                // adapter and the send button stays without a handler.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}
