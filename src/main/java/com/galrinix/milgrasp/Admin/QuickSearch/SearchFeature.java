/*
 * A screen that lets the user search the app's features by name. It rebuilds the feature list from
 * the drawer JSON cached in shared preferences, filling a display-name list and a name-to-link
 * map. Both are handed to SearchCustomAdapter, which does the navigation. Each edit to the search
 * box filters the full name list again and pushes the result to the adapter.
 */
package com.galrinix.milgrasp.Admin.QuickSearch;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFeature extends AppCompatActivity {

    Context context;
    /**
     * Full, unfiltered list of names in JSON order. filter() always starts from this list, never
     * from the previous result.
     */
    List<String> feature_name = new ArrayList<>();
    List<String> feature_link = new ArrayList<>();
    HashMap hashmap;
    RecyclerView recyclerView;
    EditText editTextSearch;
    SearchCustomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_feature);
        context = this;

        hashmap = new HashMap<>();

        getSupportActionBar().setTitle("Search Feature");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // The default value is "" when nothing has been cached. new JSONArray("") then throws,
        // jsonArray stays null, and the loop's NullPointerException is absorbed by the catch
        // below, which leaves the list empty.
        String data = context
                .getSharedPreferences("drawerprefs",
                        Context.MODE_PRIVATE)
                .getString("drawerprefs", "");
        JSONArray jsonArray = null;

        try {
            jsonArray = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("drawer", "parsing offline");

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject details = null;
                String name,link,type;
                details = (JSONObject) jsonArray.get(i);

                type = details.getString("AndroidExpandable");
                name = details.getString("AndroidExpandabledata");
                link = details.getString("androidlink");

                // The name normally comes from AndroidExpandabledata only when AndroidExpandable
                // is "1". For any other value, such as "0", ViewName is used instead, while the
                // link is always androidlink.
                if(!type.equals("1"))
                    name = details.getString("ViewName");

                feature_name.add(name);
                feature_link.add(link);
                // When two entries share a name, both appear in the list but the map keeps only
                // the later link, so tapping either row opens that link.
                hashmap.put(name,link);

            }

        } catch (Exception e) {
            // A missing key or a non-object element ends the loop here. Entries already added stay
            // in the list and the map.
            Log.d("Error", e.toString());
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        adapter = new SearchCustomAdapter(context,SearchFeature.this,feature_name,feature_link,hashmap);

        recyclerView.setAdapter(adapter);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });

    }

    /**
     * Matching is a case-insensitive substring test, so "fee" matches "Fees Dashboard". Empty text
     * matches every name and restores the full list.
     */
    private void filter(String text) {
        ArrayList<String> filterdNames = new ArrayList<>();
        for (String s : feature_name) {
            if (s.toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }

        adapter.filterList(filterdNames);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId()== android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
