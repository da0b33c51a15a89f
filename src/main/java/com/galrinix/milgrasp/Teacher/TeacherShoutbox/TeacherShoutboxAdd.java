/*
 * Screen with a description box and a submit button; pressing submit shows a confirmation toast,
 * finishes this screen and starts TeacherShoutbox.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class TeacherShoutboxAdd extends AppCompatActivity {
    Button btn_add_notice;
    EditText et_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_shoutbox_add);

        btn_add_notice = (Button) findViewById(R.id.t_btn_shoutbox_submit);
        et_desc = (EditText) findViewById(R.id.t_shoutbox_description);
        // Lets the description box scroll its own text when it sits inside a scrolling parent.
        et_desc.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Stops the parent from taking over the gesture while a finger is on the box, and
                // hands control back when the finger lifts.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the EditText, so typing, cursor placement
                // and scrolling still work.
                return false;
            }
        });

        btn_add_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(TeacherShoutboxAdd.this, "Post sent successfully !", Toast.LENGTH_SHORT).show();
                finish();
                startActivity(new Intent(TeacherShoutboxAdd.this, TeacherShoutbox.class));
                finish();
            }
        });
    }
}
