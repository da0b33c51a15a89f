/*
 * Bare AppCompatActivity subclass whose onCreate only calls the superclass and adds no behaviour.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AdminZoomClassBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
