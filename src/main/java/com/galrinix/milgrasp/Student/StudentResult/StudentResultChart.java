/*
 * Activity that inflates the student_result_chart layout and looks up its save_chart button; no
 * click handling is attached here.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class StudentResultChart extends AppCompatActivity {
    Button save_chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.student_result_chart );
        save_chart=findViewById( R.id.save_chart );
    }
}
