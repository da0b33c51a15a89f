/*
 * Hosts a CommonSummernote editor and hands its text back to the launching activity. The "mod"
 * extra decides whether the "datatoedit" extra is loaded into the editor first. Choosing the
 * set_text menu item returns the editor's text as the "summerdata" extra with RESULT_OK and closes
 * the screen.
 */
package com.galrinix.milgrasp.Admin.AdminNotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SummerNote.CommonSummernote;

public class AdminNoticeSummernote2 extends AppCompatActivity {
    String datatoedit, mod;

    CommonSummernote summernote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_notice_summernote2);


        Intent i = getIntent();
        if (i != null) {
            datatoedit = i.getStringExtra("datatoedit");
            mod = i.getStringExtra("mod");
        }

        summernote = (CommonSummernote)findViewById(R.id.summernote);
        // Request code 5 is the editor's file picker request code; results come back through
        // onActivityResult below.
        summernote.setRequestCodeforFilepicker(5);

        if (mod.equals("edit")) {
            summernote.setText(datatoedit);
        }


    }




    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the editor can match its own request code and handle the
        // picked file.
        summernote.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_summernote, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int ID = item.getItemId();
        if (ID == R.id.set_text) {

            Intent i = new Intent();
            i.putExtra("summerdata", summernote.getText());
            setResult(Activity.RESULT_OK, i);
            finish();


        }
        // Returning true marks every selected item as handled, including ones other than set_text.
        return true;
    }
}
