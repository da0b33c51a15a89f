/*
 * Lets the user choose which class the timetable widget follows. Parents and Students see their
 * fixed class as text, while other user types pick from a spinner that CommonSpinner fills. A pick
 * is written to SessionWidgetClass, the store the provider reads for its title and fetch. Submit
 * broadcasts UPDATE to ClassTTWidgetProvider so it fetches and redraws, then returns RESULT_OK
 * with the widget id and closes the screen.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget;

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

import androidx.cardview.widget.CardView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.SessionWidgetClass;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

public class ConfigurationActivity extends Activity {
    Button submit;
    /**
     * Read from the launch intent in onCreate; stays 0, which equals
     * AppWidgetManager.INVALID_APPWIDGET_ID, when no widget id was given.
     */
    int mAppWidgetId = 0;
    TextView todo,request,complaint,tv_class;
    /**
     * classvalue starts empty and only the spinner listener changes it, so Parents and Students
     * submit with it still empty.
     */
    String  usertype, burl, branch, academicyear, username, barcode,classdiv,classvalue="";
    SessionSelectedChild sessionSelectedChild;
    CommonSpinner commonSpinner;
    SessionWidgetClass sessionWidgetClass;

    SingleSpinnerSearchFinal sp_classnewsingle;
    CardView sp_cardview;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_config_activity);
        // The host supplies the id of the widget being added; showAppWidget needs it again for the
        // result.
        mAppWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        submit=findViewById(R.id.btn_submit);
        sp_classnewsingle=findViewById(R.id.sp_class);
        tv_class=findViewById(R.id.tv_class);
        sp_cardview=findViewById(R.id.sp_cardview);

        // context must be set before initListViews, which builds the session helpers and the
        // spinner from it.
        context=this;

        initListViews();

    }
    public void initListViews() {

        sessionWidgetClass=new SessionWidgetClass(context);
        sessionSelectedChild=new SessionSelectedChild(context);
        commonSpinner=new CommonSpinner(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();

        // A missing user type becomes an empty string so the equals checks below fall through to
        // the spinner branch instead of throwing.
        if (usertype == null) {
            usertype = "";
        }

        burl = CommonSubdomain.getSubdomain(this);

        // The Parent and Student branches show the class as text and hide the spinner card;
        // neither writes to SessionWidgetClass, so the widget keeps whatever class was stored
        // before.
        if (usertype.equals("Parent")) {
            classdiv = sessionSelectedChild.getSelectedChildClass();
            username = userDataSQLite.getUsername();
            barcode = sessionSelectedChild.getSelectedChildBarcode();

            tv_class.setVisibility(View.VISIBLE);
            sp_cardview.setVisibility(View.GONE);
            tv_class.setText(classdiv);
        } else if (usertype.equals("Student")) {
            classdiv = userDataSQLite.getClassdiv();
            username = userDataSQLite.getUsername();
            barcode = userDataSQLite.getBarcode();

            tv_class.setVisibility(View.VISIBLE);
            sp_cardview.setVisibility(View.GONE);
            tv_class.setText(classdiv);
        } else {
            branch=userDataSQLite.getBranch();
            username = userDataSQLite.getUsername();
            barcode = userDataSQLite.getBarcode();

            sp_cardview.setVisibility(View.VISIBLE);
            tv_class.setVisibility(View.GONE);

            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnewsingle, "", "", true);
            sp_classnewsingle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    classvalue = sp_classnewsingle.getSelectedItem().toString();

                    // The "Select Class" placeholder is never stored; any other pick replaces the
                    // stored class, with deleteClassPref first so only the latest choice remains.
                    if (!classvalue.equals("Select Class")) {
                        if(classvalue.equals("No Class")){
                            classvalue=classdiv;
                        }
                        sessionWidgetClass.deleteClassPref();
                        sessionWidgetClass.setClassTTWidget(classvalue);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAppWidget(classvalue);
            }
        });
    }

    private void showAppWidget(String classValue) {

        // This action string equals ClassTTWidgetProvider.UPDATE_LIST, so the provider runs its
        // fetch path, which still needs a logged-in session and a network connection.
        Intent launchIntent=new Intent(context, ClassTTWidgetProvider.class);
        launchIntent.setAction("UPDATE");
        // The result carries the EXTRA_APPWIDGET_ID of the widget being configured.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // The widget host keeps the new widget only when the configuration activity finishes with
        // RESULT_OK and the widget id, so the result is set before finish.
        setResult(RESULT_OK, resultValue);
        sendBroadcast(launchIntent);
        finish();

        // This check is true when the launch intent carried no widget id.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Log.i("I am invalid","I am invalid");
            finish();
        }
    }
}
