/*
 * An Activity that only runs the base onCreate and sets no layout or content.
 */
package com.linkedin.android.shaky;

import android.app.Activity;
import android.os.Bundle;

public class SupportTicketActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
