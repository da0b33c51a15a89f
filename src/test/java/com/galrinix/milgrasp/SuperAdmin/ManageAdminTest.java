/*
 * Tests the super-admin's admin-user management screens end to end under Robolectric, with the
 * school server's endpoints answered by a test server keyed by request path. Each test signs in,
 * stubs the calls it needs, then opens the list through openList, which also stores the user type
 * that the list and the add form read. From there the tests walk row click to profile to edit
 * form, or the add button to the new-user form, or the adapter's delete confirmation. They check
 * the fields each request carried, the toasts, and whether the form closed or the list kept its
 * rows.
 */
package com.galrinix.milgrasp.SuperAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminAdapter;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminEdit;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminProfileView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolServer;

/**
 * Relies on the base class for sign-in, feature launching, row and text lookup, await and settle,
 * and the server stub.
 */
public class ManageAdminTest extends RolesTestBase {

    /**
     * Request paths the stubbed server answers, used both to set replies and to read back what
     * each screen sent.
     */
    private static final String LIST = "greenvalley/Common/filterparent/10/0", UPDATE = "greenvalley/SuperAdminApi/updateAdminUser",
            INSERT = "greenvalley/SuperAdminApi/insertAdminUser", DELETE = "greenvalley/SuperAdminApi/deleteAdminUser";

    /**
     * Builds one user record as JSON by plain concatenation, so arguments must not contain quotes
     * or backslashes. Password, email and mobile are derived from the id and username: id "6"
     * gives password "pw6" and a mobile ending "6".
     */
    private static String user(String id, String name, String username) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"username\":\"" + username + "\",\"password\":\"pw" + id
                + "\",\"email\":\"" + username + "@greenvalley.example\",\"mobile\":\"90000000" + id + "\",\"gender\":\"F\","
                + "\"dob\":\"1985-05-05\",\"address\":\"Greenvale\",\"pic\":\"\",\"department\":\"Office\",\"designation\":\"Clerk\"}";
    }

    /** The super-admin drawer's "Admin Management": the user type to show is stored, then the list opens. */
    private RecyclerView openList() {
        // commit() writes synchronously, so the stored "Admin" type is in place before the list
        // activity reads it in onCreate.
        context.getSharedPreferences("usertypetoshare", Context.MODE_PRIVATE).edit().putString("usertypetoshare", "Admin").commit();
        // Two users in this order, so row 0 is the first record and row 1 the second in every
        // test.
        server.answer(LIST, "{\"error\":false,\"parentlist\":[" + user("5", "Nina Paul", "nina.p") + "," + user("6", "Omar Ali", "omar.a") + "]}");
        Activity list = openFeature("SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminList");
        return list.findViewById(R.id.recycler_view);
    }

    @Test
    public void theSuperAdminOpensAUserAndUpdatesTheirDetails() {
        signInSuperAdmin();
        // Stubbed before the list opens so the edit form's later submit gets a success reply.
        server.ok(UPDATE);
        RecyclerView list = openList();
        // Row 0 shows the name in the title and row 1 the designation, both taken from the list
        // reply.
        assertEquals("Nina Paul", text(row(list, 0), R.id.title));
        assertEquals("Clerk", text(row(list, 1), R.id.tv_designation));

        // Clicking the second row must start the profile screen for that user, whose username then
        // shows in the profile.
        row(list, 1).performClick();
        Activity profile = launchNextOf((Activity) list.getContext());
        assertTrue(profile instanceof SuperAdminAdminProfileView);
        assertEquals("omar.a", text(profile.findViewById(android.R.id.content), R.id.tv_username));

        // The profile's edit button starts the edit form, prefilled from the same user.
        profile.findViewById(R.id.edit_profile).performClick();
        Activity form = launchNextOf(profile);
        assertTrue(form instanceof SuperAdminAdminEdit);
        ((EditText) form.findViewById(R.id.et_mobile)).setText("9111111111");
        // Only the mobile was changed, so the update request should still carry the untouched id
        // and name from the profile.
        form.findViewById(R.id.btn_submit).performClick();
        // The form finishes only after the update reply arrives, so awaiting isFinishing also
        // waits for the request to be recorded.
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last(UPDATE);
        assertEquals("6", sent.field("id"));
        assertEquals("Omar Ali", sent.field("name"));
        assertEquals("9111111111", sent.field("mobile"));
        // The success toast confirms the reply with error false was treated as saved.
        assertEquals("User updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewUserNeedsAName() {
        signInSuperAdmin();
        server.ok(INSERT);
        RecyclerView list = openList();
        Activity screen = (Activity) list.getContext();
        // The floating add button on the list starts the new-user form.
        screen.findViewById(R.id.sa_fab_add_admin).performClick();
        Activity form = launchNextOf(screen);
        ((EditText) form.findViewById(R.id.et_username)).setText("lia.m");
        ((EditText) form.findViewById(R.id.et_password)).setText("secret1");
        // Username and password are filled but the name is empty, so validation must stop the
        // submit.
        form.findViewById(R.id.btn_submit).performClick();
        // Lets any pending work run, so an insert request would have been recorded by now if
        // validation had let it through.
        settle();
        // The empty name field carries the error, and no insert request was made.
        assertNotNull(((EditText) form.findViewById(R.id.et_name)).getError());
        assertTrue(server.requests(INSERT).isEmpty());

        ((EditText) form.findViewById(R.id.et_name)).setText("Lia Mathew");
        // With the name filled the same submit now passes validation and sends the insert.
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(form::isFinishing));
        assertEquals("lia.m", server.last(INSERT).field("username"));
        // The user type in the insert comes from the value openList stored, not from the form
        // fields.
        assertEquals("Admin", server.last(INSERT).field("usertype"));
    }

    @Test
    public void aDeleteTheSchoolRefusesKeepsTheUser() {
        signInSuperAdmin();
        // The delete reply reports an error, so the user must stay listed.
        server.answer(DELETE, "{\"error\":true,\"error_msg\":\"Not deleted\"}");
        RecyclerView list = openList();
        row(list, 1);
        // The menu's Delete first asks in a dialog that runs a nested main loop, which Robolectric's paused looper
        // cannot run; a Yes there opens this second confirmation.
        ((SuperAdminAdminAdapter) list.getAdapter()).deletePopup(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete runs off the main thread, so the test waits until the request is recorded.
        assertTrue(await(() -> server.last(DELETE) != null));
        // Lets the error reply's handling finish before the list is inspected.
        settle();
        assertEquals("6", server.last(DELETE).field("id"));
        // Both users remain and the second row still shows the same user, so a refused delete
        // leaves the adapter unchanged.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Omar Ali", text(row(list, 1), R.id.title));
    }
}
