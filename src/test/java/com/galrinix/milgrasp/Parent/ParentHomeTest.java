package com.galrinix.milgrasp.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.RolesTestBase;
import com.galrinix.milgrasp.Student.StudentHomeWork.StudentHomeWork;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
