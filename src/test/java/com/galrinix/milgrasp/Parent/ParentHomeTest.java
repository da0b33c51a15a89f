package com.galrinix.milgrasp.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.RolesTestBase;
import com.galrinix.milgrasp.Student.StudentHomeWork.StudentHomeWork;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The parent home's drawer: its features, its header with the children. */
public class ParentHomeTest extends RolesTestBase {

    private static String opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The school has no partner apps (the sample school answers their list with an error): a feature still opens. */
    @Test
    public void aFeatureOpensWhenTheSchoolHasNoPartnerApps() {
        Activity home = signInParent();
        assertTrue(await(() -> server.last("Common/getthirdpartyapps") != null));
        settle();
        tapDrawer(home, "Homework");
        assertEquals(StudentHomeWork.class.getName(), opened());
    }

    /** A later start builds the drawer from the saved features: a "Dashboard" with no link opens the parent home. */
    @Test
    public void theDashboardWithNoLinkOpensTheParentHome() {
        server.answer("Common/Sidebar?usertype=Parent", "{\"error\":false,\"featurelist\":[{\"ViewName\":\"Dashboard\",\"MobileCategory\":\"General\","
                + "\"AndroidIcon\":\"\",\"androidlink\":\"\",\"AndroidOrder\":\"1\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\"}]}");
        signInParent();
        assertTrue(await(() -> new CommonDrawerOffline(context).isDrawerSaved()));
        Activity home = Robolectric.buildActivity(ParentActivity.class).setup().get();
        tapDrawer(home, "Dashboard");
        assertEquals(ParentActivity.class.getName(), opened());
    }

    /** Refresh Drawer in the header fetches the features again and keeps the child selected. */
    @Test
    public void refreshDrawerInTheHeaderFetchesTheFeaturesAgain() {
        Activity home = signInParent();
        assertTrue(await(() -> new CommonDrawerOffline(context).isDrawerSaved()));
        server.clearRequests();
        home.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header).performClick();
        tapDrawer(home, "Refresh Drawer");
        assertTrue(await(() -> server.last("Common/Sidebar") != null && new CommonDrawerOffline(context).isDrawerSaved()));
        assertEquals(0, new SessionParentChild(context).getSelectedChild());
        assertFalse(home.isFinishing());
    }

    /** Children in two branches: the branch stored is the selected child's (Ravi's), not the last child's. */
    @Test
    public void theSelectedChildsBranchIsStored() {
        server.answer("Common/getchildfordrawer", "{\"error\":false,\"childlist\":["
                + "{\"parentusername\":\"meena.k\",\"childbarcode\":\"S31\",\"childname\":\"Ravi Kumar\",\"childboard\":\"State\",\"class\":\"5-A\","
                + "\"verified\":\"1\",\"selected\":\"1\",\"s_pic\":\"\",\"childid\":\"31\",\"studentid\":\"31\",\"branch\":\"Main\"},"
                + "{\"parentusername\":\"meena.k\",\"childbarcode\":\"S32\",\"childname\":\"Anu Kumar\",\"childboard\":\"State\",\"class\":\"2-B\","
                + "\"verified\":\"1\",\"selected\":\"0\",\"s_pic\":\"\",\"childid\":\"32\",\"studentid\":\"32\",\"branch\":\"East\"}]}");
        signInParent();
        assertTrue(await(() -> new CommonDrawerOffline(context).isDrawerSaved()));
        assertEquals("Main", new UserDataSQLite(context).getBranch());
    }

    /** The server answers the first drawer fetch with an error: nothing is saved, and the drawer's Logout still asks. */
    @Test
    public void anErrorAnswerToTheFirstDrawerFetchSavesNothing() {
        server.answer("Common/Sidebar?usertype=Parent", "{\"error\":true,\"error_msg\":\"Try later\"}");
        Activity home = signInParent();
        assertTrue(await(() -> server.last("Common/Sidebar") != null));
        settle();
        assertFalse(new CommonDrawerOffline(context).isDrawerSaved());
        tapDrawer(home, "Logout");
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Logout confirmed from the drawer: the saved details of both children are wiped too. */
    @Test
    public void loggingOutWipesTheChildrensDetails() {
        Activity home = signInParent();
        assertTrue(await(() -> new CommonDrawerOffline(context).isDrawerSaved()));
        assertEquals("Anu Kumar", new SessionParentChild(context, 1).getChildname());
        tapDrawer(home, "Logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> !new SessionManager(context).isLoggedIn()));
        assertEquals("", new SessionParentChild(context, 0).getChildname());
        assertEquals("", new SessionParentChild(context, 1).getChildname());
    }

    /** A feature whose link names no screen of the app opens nothing; the next one still opens its own screen. */
    @Test
    public void aFeatureNamingNoScreenOpensNothing() {
        server.answer("Common/Sidebar?usertype=Parent", "{\"error\":false,\"featurelist\":[" + feature("Clubs", "Parent.Nowhere") + ","
                + feature("Homework", "Student.StudentHomeWork.StudentHomeWork") + "," + feature("Library", "Parent.NoLibrary") + "]}");
        Activity home = signInParent();
        assertTrue(await(() -> new CommonDrawerOffline(context).isDrawerSaved()));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        tapDrawer(home, "Clubs");
        tapDrawer(home, "Library");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapDrawer(home, "Homework");
        assertEquals(StudentHomeWork.class.getName(), opened());
    }

    private static String feature(String name, String link) {
        return "{\"ViewName\":\"" + name + "\",\"MobileCategory\":\"General\",\"AndroidIcon\":\"\",\"androidlink\":\"" + link + "\","
                + "\"AndroidOrder\":\"1\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\"}";
    }

    /** The drawer's header lists the children: choosing Anu selects her and starts the home again. */
    @Test
    public void theParentSwitchesChildFromTheDrawerHeader() {
        Activity home = signInParent();
        assertTrue(await(() -> new CommonDrawerOffline(context).isDrawerSaved())); // the drawer has its features and their taps
        home.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header).performClick();
        tapDrawer(home, "Anu Kumar");
        assertEquals(1, new SessionParentChild(context).getSelectedChild());
        assertEquals(ParentActivity.class.getName(), opened());
    }
}
