/*
 * Screen of buttons that each open one app module. onCreate loads the layout and keeps this
 * activity as the context. startIntent maps the clicked view's id to the activity to start. Its
 * public void (View) form is the signature that an android:onClick layout attribute can call.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTTWeekly;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.AdminFeesManagement;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity.AdminFeeCollectionActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICMainActivity;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExam;
import com.galrinix.milgrasp.Admin.AdminSendPush.SendPushActivity;
import com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDash;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Inventory_MainActivity;
import com.galrinix.milgrasp.Admin.PrintscreenActivity;
import com.galrinix.milgrasp.Admin.Whatsnew.WhatsnewActivity;
import com.galrinix.milgrasp.MGChatBot.ChatBotActivity;
import com.galrinix.milgrasp.R;

public class TestingModules extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing_modules);

        Button button = (Button) findViewById(R.id.btn_backup);

        // startIntent reads context, so it must be set here before any click is handled; clicks
        // arrive only after onCreate has run.
        context = this;
    }

    public void startIntent(View view)
    {
        // An id without a matching case falls through the switch and starts nothing.
        switch(view.getId())
        {
            case R.id.btn_fees:
                // Each case builds an explicit Intent naming the target class, so that activity
                // must be declared in the app manifest for startActivity to succeed.
                startActivity(new Intent(context, AdminFeesManagement.class));
                break;
            case R.id.btn_fees_collection:
                startActivity(new Intent(context, AdminFeeCollectionActivity.class));
                break;
            case R.id.button_send_push:
                startActivity(new Intent(context, SendPushActivity.class));
                break;
            case R.id.Inventory:
                startActivity(new Intent(context, Inventory_MainActivity.class));
                break;
            case R.id.btn_tt:
                startActivity(new Intent(context, AdminClassTTWeekly.class));
                break;
            case R.id.btn_fees_student:
                // Only this target receives an extra: the string flag with the value yes.
                Intent intent1 = new Intent(context, PrintscreenActivity.class);
                intent1.putExtra("flag","yes");
                startActivity(intent1);
                break;
            case R.id.btn_chat:
                startActivity(new Intent(context, ICMainActivity.class));
                break;
            case R.id.whatsnew:
                startActivity(new Intent(context, WhatsnewActivity.class));
                break;
            case R.id.online_exam:
                startActivity(new Intent(context, OnlineExam.class));
                break;
            case R.id.syllabusreport:
                startActivity(new Intent(context, AdminSyllabusReportDash.class));
                break;
            case R.id.btn_chat_bot:
                startActivity(new Intent(context, ChatBotActivity.class));
                break;
        }
    }
}
