/*
 * Cleans the path list once, then an inline adapter builds one fixed-height ImageView per path and
 * loads it through CommonPicasso. Each view's click shows that path in a dialog.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images of a submission (extra "img_list": their paths on the school's file store)
 * one under another; tapping one opens it full size.
 */
public class ViewMultiImages extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_multi_images);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Images");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ArrayList<String> images = getIntent().getStringArrayListExtra("img_list");
        final List<String> paths = new ArrayList<>();
        // A missing extra gives an empty list. Blank entries are dropped and the rest are trimmed,
        // so [" a.jpg ", " "] becomes ["a.jpg"].
        if (images != null) {
            for (String path : images) {
                if (!path.trim().isEmpty()) paths.add(path.trim());
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Rows are full width and 600 px high, and FIT_CENTER keeps the whole image
                // visible inside that box.
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // image view.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final String path = paths.get(position);
                // Rows are recycled, so both the image and the click listener are set again on
                // every bind for the new position.
                CommonPicasso.showImageWithPicasso(ViewMultiImages.this, (ImageView) holder.itemView, path, 600, 600, CommonPicasso.user);
                // path is captured on each bind, so the dialog opens the image of the row that was
                // tapped, not one from an earlier bind.
                holder.itemView.setOnClickListener(v -> CommonDialogs.dialogViewProfileImage(ViewMultiImages.this, path));
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
