/*
 * Screen that picks a gallery image, passes it through the Crop library's square crop and shows
 * the result. The two library steps come back through onActivityResult, first with REQUEST_PICK
 * and then with REQUEST_CROP.
 */
package com.galrinix.milgrasp.CropImage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * Picks a picture from the gallery, crops it square and shows the cropped picture.
 */
public class CropImage extends AppCompatActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_image);
        imageView = findViewById(R.id.image);
        // This screen only previews, so the upload button of the shared layout is hidden.
        findViewById(R.id.btn_upload).setVisibility(View.GONE);
        findViewById(R.id.btn_pick).setOnClickListener(v -> Crop.pickImage(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // Every crop writes to the same cache file, replacing the previous result.
            Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped.jpg"));
            Crop.of(result.getData(), destination).asSquare().start(this);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // Cleared first because ImageView does not reload when it is given the same URI again,
            // and every crop produces the same file URI.
            imageView.setImageURI(null);
            imageView.setImageURI(Crop.getOutput(result));
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Crop.RESULT_ERROR) {
            // The library's error message is shown; cancelled picks and crops match no branch and
            // leave the image as it was.
            CommonToast.showToast(this, Crop.getError(result).getMessage());
        }
    }
}
