/*
 * Lists six fixed group names, each with the default user icon, and opens AdminCommunication when
 * any row is tapped.
 */
package com.galrinix.milgrasp.Admin.AdminCommunication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class AdminCommunicationHome extends AppCompatActivity {

    String[] androidListViewStrings = new String[]{
            "Group Name 1",
            "Group Name 2",
            "Group Name 3",
            "Group Name 4",
            "Group Name 5",
            "Group Name 6",
    };

    /**
     * Must hold at least as many entries as the name array, because the adapter takes its row
     * count from the names and indexes this array by the same position.
     */
    Integer[] image_id = {
            R.drawable.userdefault, R.drawable.userdefault, R.drawable.userdefault, R.drawable.userdefault,
            R.drawable.userdefault, R.drawable.userdefault
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_communication_home);
        AdminCommunicationHomeAdapter adapter=new AdminCommunicationHomeAdapter(AdminCommunicationHome.this, image_id,androidListViewStrings);

        ListView list=(ListView)findViewById(R.id.custom_listview_example);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tapped position is not passed on, so every row opens the same screen.
                startActivity(new Intent(AdminCommunicationHome.this, AdminCommunication.class));
            }
        });

    }

}
