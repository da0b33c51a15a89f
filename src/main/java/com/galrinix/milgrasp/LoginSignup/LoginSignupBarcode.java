/*
 * Collects a code in a single field and returns it to the calling activity through setResult. The
 * Done button, the keyboard's Done action and a hardware Enter press all lead to the same
 * returnBarcode check.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

/**
 * Reads a barcode (an ID card's, a book's) and hands it back to the screen that asked, as the
 * result extra "barcoderesult". The code is typed, or entered by a barcode scanner that types
 * into the field and ends with Enter.
 */
public class LoginSignupBarcode extends AppCompatActivity {

    EditText et_barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup_barcode);
        et_barcode = findViewById(R.id.et_barcode);
        Button btn_done = findViewById(R.id.btn_done);
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnBarcode();
            }
        });
        et_barcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the call comes from the soft keyboard's action, so it is
                // checked before use; matching only ACTION_DOWN keeps the key release from
                // returning a second time, and returning true consumes the Enter.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    returnBarcode();
                    return true;
                }
                return false;
            }
        });
    }

    private void returnBarcode() {
        // An empty field stops here and the screen stays open, so an empty code is never returned.
        if (CommonValidation.isEdittextEmpty(et_barcode, this)) {
            return;
        }
        Intent data = new Intent();
        // Trimmed, so stray spaces or trailing whitespace from a scanner are not part of the code.
        data.putExtra("barcoderesult", et_barcode.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }
}
