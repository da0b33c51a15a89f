/*
 * Unpacks string extras from the launching Intent into a Bundle and shows a TuckshopReportMonthly
 * fragment with those arguments in fragment_frame. ware, barcode, mode and name are read only when
 * the Intent has an "issearch" extra; otherwise they go into the Bundle as null.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galrinix.milgrasp.R;

public class TuckshopReportActivity extends AppCompatActivity {


    Context context;
    String ware,barcode,mode,warehouse,category,name,cat_id;
    String is_update_current;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_stepper);
        context = TuckshopReportActivity.this;

        Intent intent = getIntent();
        if(intent!=null){
            // Only whether the key is present matters; its value is never read.
            if(intent.hasExtra("issearch")) {
                ware = intent.getStringExtra("ware");
                barcode = intent.getStringExtra("barcode");
                mode = intent.getStringExtra("mode");
                name = intent.getStringExtra("name");
            }
            warehouse = intent.getStringExtra("warehouse");
            category = intent.getStringExtra("category");
            cat_id = intent.getStringExtra("cat_id");
            is_update_current = intent.getStringExtra("is_update_current");

        }

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle bundle=new Bundle();
        bundle.putString("ware",ware);
        bundle.putString("cat_id",cat_id);
        bundle.putString("barcode",barcode);
        bundle.putString("mode",mode);
        bundle.putString("warehouse",warehouse);
        bundle.putString("name",name);
        bundle.putString("is_update_current",is_update_current);



        TuckshopReportMonthly alertsendfragment= new TuckshopReportMonthly();
        alertsendfragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction=  getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the frame, and commit queues the change to run
        // later rather than at once.
        fragmentTransaction.replace(R.id.fragment_frame,alertsendfragment, alertsendfragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }
}
