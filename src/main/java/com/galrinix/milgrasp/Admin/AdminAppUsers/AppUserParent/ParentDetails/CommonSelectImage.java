/*
 * Lets the user take a photo or pick one from the gallery, scales it, saves it as a JPEG, previews
 * it and reports it to a listener. The host activity calls openPhotoIntent, then forwards its
 * activity results to onCaptureImageResult or onGalleryImageResult. Both scale the picture to at
 * most 500 pixels on its longer side, compress it as JPEG at quality 90 and write it to
 * temporary_file.jpg in the app files directory. They then show it in the given ImageView and call
 * onImageSelectedListener, which must be set first. The host's request-code checks must use these
 * constants.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ParentDetails;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonSelectImage extends AppCompatActivity {
   /**
    * Request codes the host compares in onActivityResult; 101 is the code the host uses for its
    * camera permission request.
    */
   public static final int SELECT_PICTURE = 100;
    public static final int SELECT_PICTURE_FROM_GALLERY = 102;
    public static final int MY_PERMISSIONS_REQUEST_READ_MEDIA = 101;

    Context mContext;
    Activity mActivity;
    ImageView imageView;
    /**
     * imagePath is set to a fixed cache-path string, while the bytes are written to file1 in the
     * files directory; listeners receive both values.
     */
    String imagePath="";
    File file1;
    public interface OnImageSelectedListener {
        void onSelected(File selectedFile, String imgPath);
    }
    public OnImageSelectedListener onImageSelectedListener;

    public void setOnImageSelectedListener(OnImageSelectedListener listener) {
        this.onImageSelectedListener = listener;
    }

    /**
     * Only stores references. The helper is used as a plain object and never started as an
     * activity.
     */
    public CommonSelectImage(Context context, Activity activity, ImageView imageView) {

        mContext=context;
        mActivity=activity;
        this.imageView=imageView;

    }
    public void openPhotoIntent(){
        final CharSequence[] items = { "Capture image", "Take a Photo From Gallery" };
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {
                // The item index matches the items array: 0 opens the camera and 1 opens the
                // gallery.
                switch (item) {
                    case 0:
                        openImageChooser();
                        break;
                    case 1:
                        openImageChooserFromGallery();
                        break;
                }
            }
        });
        final AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.show();
    }
    public void openImageChooser() {
        // With no output URI supplied, the camera app returns only a small bitmap in the "data"
        // extra, which onCaptureImageResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mActivity.startActivityForResult(intent, SELECT_PICTURE);

    }
    void openImageChooserFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        mActivity.startActivityForResult(Intent.createChooser(intent, "Select"), SELECT_PICTURE_FROM_GALLERY);
    }
    public void onCaptureImageResult(Context context, Intent data) {
        Bitmap myBitmap =(Bitmap)data.getExtras().get("data");
        Bitmap scaledBitmap = getResizedBitmap(myBitmap, 500);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        imagePath="/data/data/"+mContext.getPackageName()+ "/cache/cropped.jpg";

        // The same file name is used on every pick, so each new image overwrites the last.
        file1 = new File(context.getFilesDir()
                + File.separator + "temporary_file.jpg");
        FileOutputStream fo = null;
        try {
            // A write error is only printed; the preview and the listener call below still run.
            fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(scaledBitmap);

        // Throws if no listener has been set.
        onImageSelectedListener.onSelected(file1,imagePath);
    }

    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // The longer side becomes maxSize and the other keeps the aspect ratio. For example,
        // 1000x500 (ratio 2) gives 500x250; 300x600 (ratio 0.5) gives 250x500; a square gives
        // 500x500. Smaller images are scaled up too, so 96x128 becomes 375x500.
        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    public void onGalleryImageResult(Context context, Intent data) {
        Uri uri = data.getData();
        Bitmap bm ;
        try {
            // If the picture cannot be loaded from the URI, the outer catch skips the save,
            // preview and listener call altogether.
            bm = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(),uri);
            Bitmap scaledBitmap = getResizedBitmap(bm, 500);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            imagePath="/data/data/"+mContext.getPackageName()+ "/cache/cropped.jpg";

            file1 = new File(context.getFilesDir()
                    + File.separator + "temporary_file.jpg");
            FileOutputStream fo = null;
            try {
                fo = new FileOutputStream(file1);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            imageView.setImageBitmap(scaledBitmap);
            onImageSelectedListener.onSelected(file1,imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }    }
}
