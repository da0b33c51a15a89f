/*
 * Walks through a super admin's screens. A real sign-in leads to the admin home, whose drawer
 * comes from the server, and the logs screen lists entries that open their feature's screen. Other
 * tests cover the log filter passing its choices to every request, an error reply giving an empty
 * logs screen, logout after a failed drawer load, the older homes' drawer entries, and a one-child
 * spinner. The next() helper peeks at started activities without consuming them, so tests call
 * launchNext or getNextStartedActivity to move past one.
 */
package com.galrinix.milgrasp.SuperAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICMainActivity;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogs;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSActivity;
import com.galrinix.milgrasp.Constants;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminLogs.SuperAdminLogsFilter;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The super admin: signed in, the logs through the drawer and the log filter, a log's item, the older homes' drawers. */
public class SuperAdminLogsTest extends RolesTestBase {

    /**
     * First page of the logs; both tabs of the logs screen request this same path.
     */
    private static final String LOGS = "greenvalley/Common/bindlog1/10/0";

    /**
     * Builds one log JSON. The id also ends the date, the IP and the feature id, so each entry
     * differs in them; the purpose becomes the row's title.
     */
    private static String log(String id, String feature, String activity, String purpose) {
        return "{\"id\":\"" + id + "\",\"date\":\"2026-12-1" + id + "\",\"time\":\"10:00\",\"ip\":\"10.0.0." + id
                + "\",\"usertype\":\"Admin\",\"username\":\"nina.p\",\"purpuse\":\"" + purpose + "\",\"feature\":\"" + feature
                + "\",\"featureid\":\"F" + id + "\",\"activity\":\"" + activity + "\",\"loginfrom\":\"Android\",\"mobileicon\":\"\"}";
    }

    /**
     * Two logs, a chat entry and an SOS entry, used to check that a row opens its feature.
     */
    private void answerLogs() {
        server.answer(LOGS, "{\"error\":false,\"tabledata\":[" + log("1", "Intrachat", "Add", "Chat started") + ","
                + log("2", "Sos", "Edit", "SOS note changed") + "]}");
    }

    /** The "My" tab's list of the logs screen. */
    private static RecyclerView myLogs(Activity logs) {
        // The "My" tab is taken as the first fragment the logs screen holds.
        return ((AppCompatActivity) logs).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
    }

    private static Class<?> next() {
        // Peeks without consuming, so repeated calls in await see the same intent until something
        // launches it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        try {
            return next == null ? null : Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theSuperAdminSignsInAndOpensALoggedChatFromTheLogs() {
        // The admin type makes a successful sign-in lead to AdminActivity.
        Constants.type = Constants.Type.ADMIN;
        answerLogs();
        // The chat registration check and the chat id write are answered so sign-in can finish.
        server.answer("greenvalley/IntrachatMobile/checkUserRegisteredForIC", "{\"error\":false,\"chatuserid\":\"\"}");
        server.ok("greenvalley/IntrachatMobile/addchatidtouser");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("owner");
        ((EditText) login.findViewById(R.id.password)).setText("owner123");
        ((CheckBox) login.findViewById(R.id.checkbox_privacy)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(await(() -> next() == AdminActivity.class));
        Activity home = launchNext();
        assertTrue(await(() -> server.last("Common/Sidebar") != null)); // the home asks for its drawer on its own thread
        // The drawer request names SuperAdmin as its user type.
        assertEquals("SuperAdmin", server.last("Common/Sidebar").field("usertype"));

        tapDrawer(home, "Logs");
        Activity logs = launchNext();
        assertTrue(logs instanceof AdminLogs);
        RecyclerView list = myLogs(logs);
        assertEquals("Chat started", text(row(list, 0), R.id.tv_title));
        assertEquals("SOS note changed", text(row(list, 1), R.id.tv_title));
        // the other tab asks at the same time, so either request may come first
        assertTrue(server.requests(LOGS).stream().anyMatch(r -> "owner".equals(r.field("username"))));

        // The SOS row opens the SOS screen.
        row(list, 1).performClick();
        assertEquals(AdminSOSActivity.class, next());
        // Launching the SOS screen consumes its intent, so the next peek sees the chat screen.
        launchNext();
        // a logged chat opens the chat home: the school's other chat users, one opens the chat
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Nina Paul");
        user.put("status", "In class");
        // Writes one chat user into the users database so the chat home has exactly one person to
        // list.
        CommonChat.getUsersDatabaseRefrence(context).child("nina-chat").setValue(user);
        row(list, 0).performClick();
        Activity chats = launchNext();
        assertTrue(chats instanceof ICMainActivity);
        RecyclerView people = chats.findViewById(R.id.recyclerView);
        // Waits both for the current chat user and for the listed person, since the list arrives
        // asynchronously.
        assertTrue(await(() -> CommonChat.getCurrentUser() != null && people.getAdapter().getItemCount() == 1));
        assertEquals("Nina Paul", text(row(people, 0), R.id.tv_name));
        row(people, 0).performClick();
        // Tapping the person opens a chat for that database key.
        assertEquals("nina-chat", launchNextOf(chats).getIntent().getStringExtra("userId"));
    }

    @Test
    public void theLogFilterNarrowsTheLogsByDateActivityAndSource() {
        signInSuperAdmin();
        answerLogs();
        SuperAdminLogsFilter filter = Robolectric.buildActivity(SuperAdminLogsFilter.class).setup().get();
        ((EditText) filter.findViewById(R.id.from_date)).setText("1/12/2026");
        ((EditText) filter.findViewById(R.id.to_date)).setText("14/12/2026");
        ((Spinner) filter.findViewById(R.id.sp_activity)).setSelection(4); // Delete
        ((Spinner) filter.findViewById(R.id.sp_aloginfrom)).setSelection(2); // Web
        filter.findViewById(R.id.filter_btn_logs).performClick();
        assertEquals("Filtered successfully", ShadowToast.getTextOfLatestToast());
        Activity logs = launchNextOf(filter);
        assertTrue(logs instanceof AdminLogs);
        // Fetching the second row waits until the filtered logs have loaded.
        row(myLogs(logs), 1);
        // Every log request, from either tab, carries the dates, activity and source chosen in the
        // filter.
        for (backend.SchoolServer.Received sent : server.requests(LOGS)) {
            assertEquals("1/12/2026", sent.field("fromtime"));
            assertEquals("14/12/2026", sent.field("totime"));
            assertEquals("Delete", sent.field("activity"));
            assertEquals("Web", sent.field("loginfrom"));
        }
    }

    @Test
    public void aRefusedLogReplyShowsNoLogs() {
        signInSuperAdmin();
        server.answer(LOGS, "{\"error\":true}");
        // Opened directly, so the "My" tab's first request gets the error reply.
        Activity logs = Robolectric.buildActivity(AdminLogs.class).setup().get();
        View my = ((AppCompatActivity) logs).getSupportFragmentManager().getFragments().get(0).getView();
        // The error reply shows the no-data view and hides the list.
        assertTrue(await(() -> my.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE
                && my.findViewById(R.id.recycler_view).getVisibility() == View.GONE));
        assertEquals("No Logs Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorAnswerToTheSecondHomesDrawerStillLetsTheUserLogOut() {
        signInSuperAdmin();
        // The drawer request with the Admin user type is refused, yet the drawer must still offer
        // Logout.
        server.answer("greenvalley/Common/Sidebar?usertype=Admin", "{\"error\":true}");
        Activity home2 = Robolectric.buildActivity(SuperAdminActivity2.class).setup().get();
        assertTrue(await(() -> server.last("Common/Sidebar") != null));
        tapDrawer(home2, "Logout");
        assertEquals(LoginActivity.class, next());
    }

    @Test
    public void theOlderHomesDrawersOpenTheirScreens() {
        signInSuperAdmin();
        // The older home builds its drawer without asking the server.
        Activity home = Robolectric.buildActivity(SuperAdminActivity.class).setup().get();
        tapDrawer(home, "Admin Management");
        assertEquals(SuperAdminAdminList.class, next());
        // Admin Management stores "Admin" as the user type to share before opening the list.
        assertEquals("Admin", context.getSharedPreferences("usertypetoshare", Context.MODE_PRIVATE).getString("usertypetoshare", null));
        // Consumes the started intent so the next peek reports only the Logs entry.
        shadowOf(home).getNextStartedActivity();
        tapDrawer(home, "Logs");
        assertEquals(AdminLogs.class, next());
        shadowOf(home).getNextStartedActivity();

        // the second home's drawer is the server's feature list: a feature opens its screen alone
        Activity home2 = Robolectric.buildActivity(SuperAdminActivity2.class).setup().get();
        assertTrue(await(() -> server.last("Common/Sidebar") != null));
        tapDrawer(home2, "Homework");
        // The Homework feature opens the admin homework screen.
        assertEquals(AdminHomework.class.getName(), shadowOf(home2).getNextStartedActivity().getComponent().getClassName());
        // Exactly one screen was started, so nothing else follows the feature.
        assertEquals(null, shadowOf(home2).getNextStartedActivity());
    }

    @Test
    public void theSecondHomeListsAChildWithAOneWordName() {
        signInSuperAdmin();
        // One stored child, with a one-word name, is what the second home's toolbar spinner reads.
        context.getSharedPreferences("childdataselection", Context.MODE_PRIVATE).edit().putInt("totalchild", 1).commit();
        context.getSharedPreferences("childdata0", Context.MODE_PRIVATE).edit().putString("childname", "Ravi").commit();
        AppCompatActivity home2 = Robolectric.buildActivity(SuperAdminActivity2.class).setup().get();
        settle();
        ViewGroup toolbar = home2.findViewById(R.id.toolbar);
        Spinner children = null;
        // The spinner is the Spinner child of the toolbar; the loop keeps the last one found.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof Spinner) children = (Spinner) toolbar.getChildAt(i);
        }
        assertEquals("Ravi", children.getSelectedItem());
    }
}
