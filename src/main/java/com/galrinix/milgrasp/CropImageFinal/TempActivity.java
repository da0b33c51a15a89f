/*
 * Screen that runs the photo pick of the shared PickerManager held in GlobalHolder: it requests
 * permission on creation, passes permission results with request code 201 to the manager, and
 * closes itself for any other request code.
 */
package com.galrinix.milgrasp.CropImageFinal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TempActivity extends AppCompatActivity {
    PickerManager pickerManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickerManager = GlobalHolder.getInstance().getPickerManager();
        pickerManager.pickPhotoWithPermission();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==201){
            pickerManager.handlePermissionResult(grantResults);
        }
        else {
            finish();
        }
    }
}
