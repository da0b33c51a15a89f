/*
 * Before each subclass test, loads the greenvalley sample school into the test server and points
 * the app's subdomain URL at it. It stores the admin user in the local database, marks the session
 * signed in and makes a connected mobile network the active one. Tests that need to be offline
 * replace that network with null.
 */
package com.galrinix.milgrasp.Admin;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galrinix.milgrasp.BackendTestBase;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;

import org.junit.Before;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * Staff-home tests: the sample school on the stand-in server, its admin "admin" signed in, on a
 * mobile network that names itself as a phone's does.
 */
public abstract class StaffHomeTestBase extends BackendTestBase {

    @Before
    public void signInAdmin() {
        server.school(new File("stubs/schools/greenvalley"));
        new SubdomainURL(context).setSubdomainURL(server.schoolUrl("greenvalley"));
        // The user's fields are positional, so their order has to follow addUser's parameters.
        new SQLiteHandler(context).addUser("1", "admin", "admin123", "Admin", "admin@greenvalley.example",
                "9000000001", "Vikram Shah", "1990-01-02", "M", "Greenvale", "2020-06-01", "", "Main", "Office",
                "Principal", "", "", "", "1", "", "", "", "", "", "", "", "", "", "", "", "", "2026-27", "E1", "",
                "2026", "2027", "E1", "0", "Q1-1", "a", "Q2-2", "b", "Q3-3", "c");
        new SessionManager(context).setLogin(true);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED);
        // The type names are written by reflection so that the network reports "MOBILE" and "LTE"
        // by name as well as by number.
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(mobile, "mSubtypeName", "LTE");
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(mobile);
    }
}
