/*
 * Exercises IntraChat from its first screen while the school server says the user has no chat
 * account, so that screen starts nothing until Register or Login is tapped. Registration and login
 * go through CommonChat's auth; the app then sends the chat id and e-mail to the school server and
 * opens ICMainActivity. The group and colleague tests write data under CommonChat's database
 * references before the chat home launches. They then check the lists and the messages, and read
 * the stored copies back through stored. leaveChat removes the users and signs out after each
 * test, so every test starts with no signed-in chat user.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICChatUI.ICChatActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails.ICGroupChatActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICMainActivity;
import com.galrinix.milgrasp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/** IntraChat's first screen, opened from the sidebar, when the school's server cannot say whether the user has a chat account. */
public class IntraChatTest extends CommsTestBase {

    /**
     * open scripts an ok reply for this path, and the register test reads the chatemailid and
     * chatuserid the app sent to it.
     */
    private static final String ADD_ID = "addchatidtouser"; // IntrachatMobile//addchatidtouser/

    /** The chat stand-in lives as long as the test run: the users made here leave it. */
    @After
    public void leaveChat() {
        // Removes every chat user entry, not just this test's, then signs out.
        CommonChat.getUsersDatabaseRefrence(context).removeValue();
        CommonChat.getAuth().signOut();
    }

    /**
     * Opens the first screen with error true from the registration check; assertNull shows it
     * started nothing by itself before the given button is tapped and its screen launched.
     */
    private Activity open(int button) {
        server.answer("greenvalley/IntrachatMobile/checkUserRegisteredForIC", "{\"error\":true}");
        server.ok(ADD_ID);
        Activity first = openFeature("Admin.AdminIntraChat.ICFirstActivity");
        settle();
        assertNull(shadowOf(first).getNextStartedActivity());
        first.findViewById(button).performClick();
        return launchNextOf(first);
    }

    /**
     * Fills in e-mail and password and submits; an empty string leaves a field blank, which the
     * register screen answers with a toast.
     */
    private static void type(Activity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void staffRegisterForIntraChatWithAnEmailAndReachTheChatHome() {
        Activity register = open(R.id.btnRegister);
        // The nanoTime suffix gives each run a new e-mail, so registration never meets an account
        // made by an earlier test.
        String email = "asha" + System.nanoTime() + "@greenvalley.test";
        type(register, email, "");
        assertEquals("Please enter an e-mail and a password", ShadowToast.getTextOfLatestToast());
        type(register, email, "chat-123");
        assertTrue(await(register::isFinishing));
        assertEquals(ICMainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The chat id report can arrive after the screen finishes, so it is awaited before its
        // fields are read.
        assertTrue(await(() -> server.last(ADD_ID) != null));
        assertEquals(email, server.last(ADD_ID).field("chatemailid"));
        assertEquals(CommonChat.getCurrentUserId(), server.last(ADD_ID).field("chatuserid"));
    }

    @Test
    public void aWrongChatPasswordKeepsTheLogin() {
        String email = "asha" + System.nanoTime() + "@greenvalley.test";
        // Creates the account directly, then signs out, so the login screen must sign in again.
        CommonChat.getAuth().createUserWithEmailAndPassword(email, "chat-123");
        CommonChat.getAuth().signOut();
        Activity login = open(R.id.btnLogin);
        type(login, email, "chat-999");
        settle();
        // A wrong password shows the toast text error and leaves the screen open.
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A bare name with no e-mail form also leaves the screen open.
        type(login, "asha", "chat-999");
        settle();
        assertFalse(login.isFinishing());
        type(login, email, "chat-123");
        assertTrue(await(login::isFinishing));
        assertEquals(ICMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a group record with the fields the chat home shows; totalmembers is a string and
     * appears in tv_status.
     */
    private static Map<String, Object> group(String id, String name, String members) {
        Map<String, Object> group = new HashMap<>();
        group.put("groupid", id);
        group.put("groupname", name);
        group.put("totalmembers", members);
        group.put("groupthumbimage", "");
        return group;
    }

    @Test
    public void staffOpenTheirGroupFromTheChatHomeAndWriteToIt() {
        Activity register = open(R.id.btnRegister);
        type(register, "asha" + System.nanoTime() + "@greenvalley.test", "chat-123");
        assertTrue(await(register::isFinishing));
        String me = CommonChat.getCurrentUserId();
        // Groups are stored under the user's id and then the group id; the message under
        // g-staffroom in group messages fills that group's chat.
        CommonChat.getGroupsDatabaseRefrence(context).child(me + "/g-staffroom").setValue(group("g-staffroom", "Staff room", "12"));
        CommonChat.getGroupsDatabaseRefrence(context).child(me + "/g-sports").setValue(group("g-sports", "Sports day", "5"));
        Map<String, Object> hello = new HashMap<>();
        hello.put("message", "Meeting at 3");
        hello.put("type", "text");
        hello.put("from", "nina-chat");
        hello.put("time", 1_765_000_000_000L);
        CommonChat.getGroupMsgsDatabaseRefrence(context).child("g-staffroom/m1").setValue(hello);

        Activity home = launchNextOf(register);
        RecyclerView groups = home.findViewById(R.id.rv_groups);
        assertEquals(2, rows(groups));
        // The test expects Staff room in row 1, after Sports day, even though it was written
        // first.
        assertEquals("Staff room", text(row(groups, 1), R.id.tv_name));
        assertEquals("12", text(row(groups, 1), R.id.tv_status));
        row(groups, 1).performClick();
        Activity chat = launchNextOf(home);
        assertTrue(chat instanceof ICGroupChatActivity);
        assertEquals("g-staffroom", chat.getIntent().getStringExtra("groupid"));
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        assertEquals("Meeting at 3", text(row(messages, 0), R.id.tv_chat_msg));

        // Sending with an empty field shows a toast and adds nothing; the typed message then takes
        // the count from 1 to 2 and clears the field.
        chat.findViewById(R.id.send_msg_btn).performClick();
        assertEquals("Please type something to send !!", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_msg)).setText("On my way");
        chat.findViewById(R.id.send_msg_btn).performClick();
        assertTrue(await(() -> messages.getAdapter().getItemCount() == 2));
        assertEquals("On my way", text(row(messages, 1), R.id.tv_chat_msg));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_msg)).getText().toString());
    }

    private static Map<String, Object> chatUser(String name, boolean online) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("status", "In class");
        user.put("online", online);
        // lastseen is 3 × 3,600,000 ms = 10,800,000 ms before now, so the chat header is expected
        // to read 3 hours ago.
        user.put("lastseen", System.currentTimeMillis() - 3 * 3_600_000L);
        return user;
    }

    @Test
    public void staffChatWithAColleagueFromTheChatHome() {
        Activity register = open(R.id.btnRegister);
        type(register, "asha" + System.nanoTime() + "@greenvalley.test", "chat-123");
        assertTrue(await(register::isFinishing));
        String me = CommonChat.getCurrentUserId();
        // Clears users again after registration, so the people list holds just the two entries
        // written next.
        CommonChat.getUsersDatabaseRefrence(context).removeValue();
        CommonChat.getUsersDatabaseRefrence(context).child("nina-chat").setValue(chatUser("Nina Paul", false));
        CommonChat.getUsersDatabaseRefrence(context).child("omar-chat").setValue(chatUser("Omar Ali", true));

        Activity home = launchNextOf(register);
        RecyclerView people = home.findViewById(R.id.recyclerView);
        assertEquals(2, rows(people));
        assertEquals("Nina Paul", text(row(people, 0), R.id.tv_name));
        row(people, 0).performClick();
        Activity chat = launchNextOf(home);
        assertTrue(chat instanceof ICChatActivity);
        // Nina's entry has online false, so the header shows her last seen time.
        assertEquals("3 hours ago", text(((ICChatActivity) chat).getSupportActionBar().getCustomView(), R.id.tv_description));
        // With lastseen removed, the header is expected to show the status text In class; settle
        // lets the change arrive.
        CommonChat.getUsersDatabaseRefrence(context).child("nina-chat/lastseen").removeValue();
        settle();
        assertEquals("In class", text(((ICChatActivity) chat).getSupportActionBar().getCustomView(), R.id.tv_description));

        chat.findViewById(R.id.send_msg_btn).performClick();
        assertEquals("Please type something to send !!", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_msg)).setText("Hello Nina");
        chat.findViewById(R.id.send_msg_btn).performClick();
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        assertTrue(await(() -> messages.getAdapter().getItemCount() == 1));
        assertEquals("Hello Nina", text(row(messages, 0), R.id.tv_chat_msg));
        // the colleague's copy of the message and both sides' chat entries
        assertEquals("Hello Nina", stored("messages/nina-chat/" + me).values().iterator().next().get("message"));
        // Both sides get a chat entry keyed by the other user's id.
        assertTrue(stored("chat/nina-chat").containsKey(me));
        assertTrue(stored("chat/" + me).containsKey("nina-chat"));
    }

    /** The chat's children at path (chat root relative), each a map of its fields. */
    @SuppressWarnings("unchecked")
    private Map<String, Map<String, Object>> stored(String path) {
        // Registers a listener that replaces out with the snapshot, then settles so it fires, and
        // returns out. A value that is not a map, or nothing stored, leaves it empty. The listener
        // stays registered, so out can change on later settles.
        Map<String, Map<String, Object>> out = new HashMap<>();
        CommonChat.getRootDatabaseReference(context).child(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out.clear();
                if (snapshot.getValue() instanceof Map) out.putAll((Map<String, Map<String, Object>>) snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        settle();
        return out;
    }
}
