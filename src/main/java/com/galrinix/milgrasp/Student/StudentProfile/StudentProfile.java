/*
 * Shows the signed-in user's profile from the local SQLite store and lets the username be edited
 * in place. onCreate reads one details map from SQLiteHandler, copies its name, username, email,
 * phone and address values into labels, and wires the click listeners. The pencil and save icons
 * swap the username label for an EditText and back again. Both the floating button and the edit
 * button open EditProfile.
 */
package com.galrinix.milgrasp.Student.StudentProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.LoginSignup.EditProfile;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;

import java.util.HashMap;

public class StudentProfile extends AppCompatActivity {
    private SQLiteHandler db;
    private SessionManager session;
    TextView fullname, username, phone, email, address;

    String stringusername;
    View mfilterView, msearchView;
    FirstTimeSession firstTimeSession;
    public static String TAG = "StudentProfile";
    Button editprofilebutton;
    ImageView editusername, editusernamesave;
    EditText edittextusername;
    TextView usernamehint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        firstTimeSession = new FirstTimeSession(this);
        editprofilebutton = findViewById(R.id.btn_edit_profile);
        fullname = findViewById(R.id.fullname);
        username = findViewById(R.id.username);
        phone = findViewById(R.id.phone);
        email = findViewById(R.id.email);
        address = findViewById(R.id.address);

        editusername = findViewById(R.id.editusername);
        editusernamesave = findViewById(R.id.editusernamesave);
        edittextusername = findViewById(R.id.usernameedittext);
        usernamehint = findViewById(R.id.usernamehint);

        db = new SQLiteHandler(getApplicationContext());
        session = new SessionManager(getApplicationContext());
        // getUserDetails returns a map. The five values read from it by key are held as finals so
        // the click listeners below can still use them after onCreate returns.
        HashMap<String, String> user = db.getUserDetails();
        final String fullnameStored = user.get("name");
        final String usernameclass = user.get("username");
        final String useremail = user.get("email");
        final String userphone = user.get("phone");
        final String useraddress = user.get("address");

        // Enters edit mode by hiding the label, hint and pencil icon and showing the EditText and
        // save icon. The field is prefilled with the stored username, not whatever the label
        // currently shows.
        editusername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                username.setVisibility(View.INVISIBLE);
                usernamehint.setVisibility(View.INVISIBLE);
                editusername.setVisibility(View.INVISIBLE);
                edittextusername.setVisibility(View.VISIBLE);
                edittextusername.setText(usernameclass);
                editusernamesave.setVisibility(View.VISIBLE);
                // The field still holds only the prefilled value here, so stringusername equals
                // usernameclass until the save listener reads it again.
                stringusername = edittextusername.getText().toString();
            }
        });

        // Reverses the view swap and copies the edited text into the username label and
        // stringusername; this listener makes no call on db or session.
        editusernamesave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                username.setVisibility(View.VISIBLE);
                usernamehint.setVisibility(View.VISIBLE);
                editusername.setVisibility(View.VISIBLE);
                edittextusername.setVisibility(View.INVISIBLE);
                // take the text as edited by the user
                stringusername = edittextusername.getText().toString();
                username.setText(stringusername);
                editusernamesave.setVisibility(View.INVISIBLE);
            }
        });



        // Labels are filled only once, in onCreate, so changes made in EditProfile appear here
        // only when this activity is created again.
        fullname.setText(fullnameStored);
        username.setText(usernameclass);
        phone.setText(userphone);
        email.setText(useremail);
        address.setText(useraddress);


        // The floating button and the edit button start the same EditProfile screen with no
        // extras, leaving this activity on the back stack.
        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StudentProfile.this, EditProfile.class));
            }
        });

        editprofilebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StudentProfile.this, EditProfile.class));
            }
        });

        // Relies on the toolbar that setSupportActionBar installed as the action bar earlier in
        // this method.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }
}
