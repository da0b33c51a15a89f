/*
 * Screen that starts the camera app with ACTION_IMAGE_CAPTURE and shows the returned picture in
 * the shared image layout.
 */
package com.galrinix.milgrasp.CropImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

/**
 * Takes a picture with the camera and shows it.
 */
public class GetCameraImage extends AppCompatActivity {

    private static final int REQUEST_CAMERA = 200;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_image);
        imageView = findViewById(R.id.image);
        // The upload button of the shared layout is not used here.
        findViewById(R.id.btn_upload).setVisibility(View.GONE);
        findViewById(R.id.btn_pick).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a reply without extras, leaves the image unchanged.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            imageView.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
