/*
 * Turns the path list into two parallel lists, one of tabs and one of File objects. A tab's
 * position indexes the path list to decode its image, and Done returns the whole File list
 * whichever tab is showing.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The images picked for a submission (extra "list": their paths), one tab each with the image
 * shown; "Done" returns them as files (result 102, extra "file_list"), as the upload screens expect.
 */
public class CustomViewImageTabsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_view_image_tabs);
        final ArrayList<String> paths = getIntent().getStringArrayListExtra("list");
        final ArrayList<File> files = new ArrayList<>();
        TabLayout tabs = findViewById(R.id.tabs);
        final ImageView image = findViewById(R.id.img_selected);
        // When the extra is missing, both lists stay empty: no tab or image appears and Done
        // returns an empty list.
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                files.add(new File(paths.get(i)));
                tabs.addTab(tabs.newTab().setText("Image " + (i + 1)));
            }
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match path indexes because tabs are added in path order. With
                // three paths, the tab "Image 2" is position 1 and shows paths.get(1).
                image.setImageBitmap(BitmapFactory.decodeFile(paths.get(tab.getPosition())));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab added becomes selected before the listener is attached, so its image is
        // decoded here instead of through onTabSelected.
        if (!files.isEmpty()) {
            image.setImageBitmap(BitmapFactory.decodeFile(paths.get(0)));
        }
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            setResult(102, new Intent().putExtra("file_list", files));
            finish();
        });
    }
}
