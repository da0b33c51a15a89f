/*
 * Rebuilds the drawer-feature table from the cached JSON each time the screen opens, then lists
 * it. onCreate parses every feature first, and only then, in one transaction, deletes all rows and
 * writes the new ones; a parse failure therefore leaves the old rows untouched. The rows are then
 * read back, sorted by order and turned into text, and only after that is the Realm closed.
 */
package com.galrinix.milgrasp.SuperAdmin.RealmDrawer;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The drawer's features kept in Realm ("drawerrealm.realm"): the list the drawer last fetched
 * ("drawerprefs") is stored there, one RealmDrawerData per feature, and shown in drawer order as
 * "name - category (screen)".
 */
public class ReamDrawerList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_realm_drawer);
        // Realm must be initialised before any instance is opened.
        Realm.init(this);
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("drawerrealm.realm").build());
        // A missing or empty cache skips the rewrite, and the screen shows whatever Realm already
        // holds.
        String cached = getSharedPreferences("drawerprefs", MODE_PRIVATE).getString("drawerprefs", "");
        if (!TextUtils.isEmpty(cached)) {
            try {
                final JSONArray features = new JSONArray(cached);
                final List<RealmDrawerData> parsed = new ArrayList<>();
                for (int i = 0; i < features.length(); i++) {
                    JSONObject feature = features.getJSONObject(i);
                    RealmDrawerData data = new RealmDrawerData();
                    data.setId(i);
                    data.setViewName(feature.optString("ViewName"));
                    data.setMobileCategory(feature.optString("MobileCategory"));
                    data.setAndroidIcon(feature.optString("AndroidIcon"));
                    data.setAndroidLink(feature.optString("androidlink"));
                    // optInt falls back to the position when AndroidOrder is missing or not
                    // numeric, so a feature at index 4 without it sorts as 4.
                    data.setAndroidOrder(feature.optInt("AndroidOrder", i));
                    data.setAndroidExpandable(feature.optString("AndroidExpandable"));
                    data.setAndroidExpandabledata(feature.optString("AndroidExpandabledata"));
                    parsed.add(data);
                }
                realm.executeTransaction(r -> {
                    // Clearing first drops features that are no longer in the cache. Since ids are
                    // positions, a shorter list would otherwise leave old rows behind at the
                    // higher ids.
                    r.delete(RealmDrawerData.class);
                    r.copyToRealmOrUpdate(parsed);
                });
            } catch (JSONException e) {
                // a broken cache leaves what Realm holds
            }
        }
        // Sorts a plain copy rather than the live results. Collections.sort is stable, so features
        // with equal orders keep the query's order.
        List<RealmDrawerData> stored = new ArrayList<>(realm.where(RealmDrawerData.class).findAll());
        Collections.sort(stored, (a, b) -> Integer.compare(a.getAndroidOrder(), b.getAndroidOrder()));
        List<String> rows = new ArrayList<>();
        for (RealmDrawerData data : stored) {
            rows.add(data.getViewName() + " - " + data.getMobileCategory() + " (" + data.getAndroidLink() + ")");
        }
        // The rows are built before this close because the managed objects can't be read after the
        // Realm is closed.
        realm.close();
        ((ListView) findViewById(R.id.drawer_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
