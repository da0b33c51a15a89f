/*
 * Lets the user draw over an image and return the result to the caller. onCreate decodes the file
 * path passed as the "imageUri" extra into the Paper view and wires the clear, save, brush and
 * undo buttons. Save captures the drawing and writes it as a PNG named ScreenShot.png in the
 * external cache directory. It then replaces imageUri with that file's path and finishes with
 * RESULT_OK, returning the path under "imagePath". The same file name is used each time, so each
 * save overwrites the previous one.
 */
package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.linkedin.android.shaky.Paper;
import com.galrinix.milgrasp.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DrawActivity extends AppCompatActivity {
    private Paper paper;
    /**
     * Starts as the incoming file path; saveImage replaces it with the path of the saved
     * screenshot, and the save result reads it after that change.
     */
    private String imageUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shaky_draw);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        paper = (Paper) findViewById(R.id.shaky_paper);
        Intent intent = getIntent();
        if (intent != null) {
            imageUri = intent.getStringExtra("imageUri");
        }
        if (imageUri != null) {
            // decodeFile treats the extra as a file system path, not a content URI, and returns
            // null when the file cannot be decoded.
            Bitmap bitmap = BitmapFactory.decodeFile(imageUri);
            paper.setImageBitmap(bitmap);
        }
        findViewById(R.id.shaky_button_clear).setOnClickListener(createClearClickListener());
        findViewById(R.id.shaky_button_save).setOnClickListener(createSaveClickListener());
        findViewById(R.id.shaky_button_brush).setOnClickListener(createBrushClickListener());
        findViewById(R.id.shaky_button_undo).setOnClickListener(createUndoClickListener());
    }
    private View.OnClickListener createClearClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paper.clear();
            }
        };
    }
    private View.OnClickListener createBrushClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layout = (LinearLayout) v;
                paper.toggleBrush();
            }
        };
    }
    private  View.OnClickListener createSaveClickListener(){
        return new  View.OnClickListener(){
            @Override
            public void onClick(View v){
                // When capture returns null nothing happens and the screen stays open. saveImage
                // must run before putExtra, so that the result carries the new file path rather
                // than the incoming one.
                Bitmap bitmap = paper.capture();
                if(bitmap!=null){
                    saveImage(bitmap);
                    Intent intent = new Intent();
                    intent.putExtra("imagePath",imageUri);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        };
    }
    private View.OnClickListener createUndoClickListener(){
        return new View.OnClickListener(){
            @Override
            public void onClick(View v){
                paper.undo();
            }
        };
    }
    private void saveBitmap(Bitmap bitmap){
        OutputStream outputStream = null;
        try{
            outputStream = getContentResolver().openOutputStream(Uri.parse(imageUri));
            bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
        }catch(FileNotFoundException exc){
            Log.e("TAG","Failed to write updated bitmap to disk",exc);
        }finally {
            if(outputStream!=null){
                try{
                    outputStream.close();
                }catch(IOException exc){
                    Log.e("TAG","Failed to close output stream",exc);
                }
            }
        }
    }
    /**
     * Up navigation first runs the back-press handling, which by default finishes the activity,
     * then returns the superclass result.
     */
    @Override
    public boolean onSupportNavigateUp(){
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }
    /**
     * The quality of 100 has no effect, because PNG compression ignores it. Exceptions are only
     * printed, and imageUri is set to the file path even when writing failed, so the caller still
     * receives that path.
     */
    private void saveImage(Bitmap bitmapImage){
        File cacheDir = getExternalCacheDir();
        File mypath = new File(cacheDir,"ScreenShot.png");
        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG,100,fos);
            fos.flush();
            fos.close();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        imageUri = mypath.getAbsolutePath();
    }
}
