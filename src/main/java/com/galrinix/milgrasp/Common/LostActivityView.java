/*
 * Shows a fixed screen from the push_notification_detailed_view layout, whose only wired control,
 * btn_back, closes it.
 */
package com.galrinix.milgrasp.Common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class LostActivityView extends AppCompatActivity {

    Button btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_notification_detailed_view);

        btn_back = (Button)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish ends this activity and returns to the one beneath it in the back stack.
                finish();
            }
        });
    }
}
