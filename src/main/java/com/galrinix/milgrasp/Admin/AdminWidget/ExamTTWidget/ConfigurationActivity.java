/*
 * Lets the user choose a class for an exam timetable widget being placed, then hands the result
 * back and asks ExamTTWidgetProvider to redraw. onCreate inflates the screen, reads the widget id
 * from the launching intent and calls initListViews, which loads the signed-in user's details and
 * fills the class spinner. Picking a real class stores it through SessionWidgetClass and only then
 * gives the submit button a listener. That listener's showAppWidget both returns RESULT_OK and
 * broadcasts an update before closing.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionWidgetClass;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

public class ConfigurationActivity extends Activity {
    Button submit;
    TextView todo,complaint,request;
    SingleSpinnerSearchFinal sp_testname,sp_classnewsingle;
    Context context;
    SessionWidgetClass sessionWidgetClass;
    String branch,usertype,username,barcode,academicyear,burl;
    CommonSpinner commonSpinner;

    /**
     * Id of the widget being configured, read from the launching intent in onCreate.
     */
    int mAppWidgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_config_activity_examtt);
        submit=(Button)findViewById(R.id.btn_submit);
        sp_classnewsingle=(SingleSpinnerSearchFinal)findViewById(R.id.sp_class);
        sp_testname=(SingleSpinnerSearchFinal)findViewById(R.id.sp_test_name);
        context=ConfigurationActivity.this;
        // Falls back to INVALID_APPWIDGET_ID when the host supplied no id, so the later intents
        // still carry a number.
        mAppWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        initListViews();
    }
    public void initListViews() {
        // Relies on context, which onCreate sets just before calling this method; calling it
        // earlier would pass null to these constructors.
        sessionWidgetClass=new SessionWidgetClass(context);
        commonSpinner=new CommonSpinner(context);
        UserDataSQLite
                holder = new UserDataSQLite(this);
        branch = holder.getBranch();
        usertype = holder.getUsertype();
        username= holder.getUsername();
        barcode= holder.getBarcode();
        academicyear = holder.getAcademicyear();
        burl= CommonSubdomain.getSubdomain(this);

        /*** Spinner Start ****/
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnewsingle, "", "", true);
        // Until a class other than the placeholder is chosen, submit has no click listener, so
        // tapping it does nothing.
        sp_classnewsingle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String classname= sp_classnewsingle.getSelectedItem().toString();

                    // The placeholder entry is ignored so it is never stored as the widget's
                    // class.
                    if (classname.equals("Select Class")){
                    }
                    else{
                        sessionWidgetClass.deleteClassPref();
                        sessionWidgetClass.setClassTTWidget(classname);
                        // Each new selection registers a listener again; setOnClickListener
                        // replaces the previous one, so only one handler exists at a time.
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showAppWidget();
                            }
                        });
                    }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void showAppWidget() {

        Intent resultValue;
        // One intent serves both as the activity result and as a broadcast aimed only at
        // ExamTTWidgetProvider.
        resultValue = new Intent(context, ExamTTWidgetProvider.class);
        resultValue.setAction(AppWidgetManager
                .ACTION_APPWIDGET_UPDATE);
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // The ids array lets AppWidgetProvider.onReceive route this broadcast to onUpdate for just
        // this widget.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{mAppWidgetId});
        // RESULT_OK tells the widget host that configuration finished, so the new widget is kept.
        setResult(RESULT_OK, resultValue);
        sendBroadcast(resultValue);
        finish();

        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Log.i("I am invalid", "I am invalid");
            finish();
        }
    }

}
