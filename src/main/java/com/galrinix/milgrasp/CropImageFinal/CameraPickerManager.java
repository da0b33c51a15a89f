/*
 * PickerManager variant that takes a new photo with the system camera: it puts the URI from
 * getImageFile into the capture intent as its output and keeps it in mProcessingPhotoUri before
 * launching with request code 200.
 */
package com.galrinix.milgrasp.CropImageFinal;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class CameraPickerManager extends PickerManager {

    public CameraPickerManager(Activity activity) {
        super(activity);
    }

    @Override
    protected void sendToExternalApp() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mProcessingPhotoUri = getImageFile();
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mProcessingPhotoUri);
        activity.startActivityForResult(pictureIntent, 200);
    }

}
