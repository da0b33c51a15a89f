/*
 * Lets the user pick student filter criteria (class, gender, a GR number, the aadharno value and
 * free search text) and returns them to the calling activity as a result Intent. onCreate reads
 * the logged-in user's branch, user type and academic year from the local SQLite session and uses
 * them to fill the class spinner through CommonSpinner. The gender choices are fixed in code. A
 * TextWatcher on the aadharno field regroups its digits with hyphens as the user types. The filter
 * button packs every current value into extras, sets RESULT_OK and finishes, so the caller must
 * start this screen for a result and read the same keys.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class AdminStudentsFilter extends AppCompatActivity {

    private EditText  grno,aadharno;
    private static ProgressDialog pDialog;
    CommonSpinner commonSpinner;
    private Spinner sp_gender;
    EditText et_search;
    String usertype,branch,name, academicyear;
    /**
     * Reentry guard for the aadharno watcher: the setText call inside onTextChanged fires the
     * watcher again, and this flag stops that nested call from reformatting.
     */
    private boolean mInEdit;

    Button filter_btn;
   SingleSpinnerSearchFinal sp_class;
    /**
     * Gender choices filled in onCreate; "Select All" at index 0 is the spinner's first selection,
     * and the chosen label string itself is what gets returned.
     */
    ArrayList<String> genderlist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_students_filter);

        // Keeps the soft keyboard from opening by itself when the window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        genderlist.add("Select All");
        genderlist.add("Male");
        genderlist.add("Female");
        genderlist.add("Transgender") ;
        pDialog = new ProgressDialog(this);

        pDialog.setCancelable(false);
        commonSpinner = new CommonSpinner(this);
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        // Session values saved for the logged-in user; branch, usertype and academicyear feed the
        // class spinner below, and a key missing from the map gives null.
        HashMap<String, String> user = db.getUserDetails();

        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        filter_btn = findViewById(R.id.filter_btn);
        sp_class = findViewById(R.id.sp_classnew);
        sp_gender = findViewById(R.id.sp_gender);
        grno=findViewById(R.id.gr_no);
        et_search=findViewById(R.id.et_search);
        aadharno=findViewById(R.id.aadhar_no);
        aadharno.addTextChangedListener(new TextWatcher() {
            // Text length captured before each change, so afterTextChanged can tell typing (length
            // grew) from deleting.
            int len = 0;

            @Override
            public void afterTextChanged(Editable s) {

                String str = aadharno.getText().toString();
                // Adds a hyphen only when the text has just grown to exactly four characters, e.g.
                // typing the fourth digit of 1234 gives 1234-; deleting back down to four
                // characters adds nothing because len is larger.
                if (str.length() == 4 && len < str.length()) {
                   aadharno.append("-");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                len = aadharno.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (!mInEdit) {
                    mInEdit = true;
                    // delete all hyphens and spaces and set them again
                    String digits = s.toString().replaceAll("[- ]", "")
                            .replaceAll("\\d{4}", "$0" + "-");


                    if (before > count) { // do we need to remove extra dash?
                        // check if current string ends with dash now
                        String expected = String.valueOf("-".charAt(0));
                        // Worked case: deleting the 5 from 1234-5 leaves 1234-, which reformats to
                        // 1234- and then loses its trailing hyphen below, giving 1234, so a
                        // deletion is not undone by a re-added dash.
                        boolean endsWithDash = digits.endsWith(expected);

                        // remove dash if it ends with it
                        if (endsWithDash)
                            digits = digits.substring(0, digits.length()
                                    - "-".length());
                    }

                    // Writing the text back re-enters the watcher, which mInEdit blocks; the
                    // cursor is then put at the end so typing continues after the last character.
                    aadharno.setText(digits);

                    aadharno.setSelection(aadharno.length());
                    mInEdit = false;
                }
            }
        });
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genderlist);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_gender.setAdapter(genderAdapter);
        // Class spinner content depends on the session values read above, so this call must come
        // after they are loaded.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", false);
        filter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                // Flag the caller can check to tell a submitted filter from a back press, which
                // returns no data Intent.
                i.putExtra ( "dataSent", "yes" );



                // Values are sent as displayed text: the class and gender labels as shown in their
                // spinners, empty strings for blank text fields, and the aadharno text with its
                // hyphens.
                String clas = sp_class.getSelectedItem().toString();
                String gen = sp_gender.getSelectedItem().toString();
                String gr = grno.getText().toString();
                String aa = aadharno.getText().toString();
                String search = et_search.getText().toString();
                i.putExtra ( "cl",clas);
                i.putExtra ( "ge",gen);
                i.putExtra ( "gr",gr);
                i.putExtra ( "aa",aa);
                i.putExtra ( "search",search);
                // The keys cl, ge, gr, aa and search must match what the calling activity reads.
                setResult ( Activity.RESULT_OK,i);
                finish();



            }
        });
    }

}
