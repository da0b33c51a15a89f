/*
 * Shows one remark calendar entry that arrives through intent extras, and lets the user share,
 * edit or delete it. onCreate copies the extras into fields, fills the views and wires the
 * buttons, and every later handler reads those fields. The three-dot button opens showPopup: its
 * edit item starts the edit screen for a result, and its delete item goes through deletePopup to
 * deleteCalendar. A finished delete and an accepted result from the edit screen both end in
 * CommonIntents.sendReturnIntent, which reports back to the screen that opened this one.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminCalendarDetailed extends AppCompatActivity {

    private TextView calender_title;
    private TextView tv_user;
    private TextView tv_date;
    private TextView tv_description;
    private TextView tv_subject;
    private TextView tv_posted_by_usertype;
    private TextView tv_posted_by;
    ImageView three_dot;
    ImageView share_calender;
    ImageView userpic;
    ImageView ic_remarktype;
    ImageView ic_isparent;

    private RelativeLayout ll;
    private RelativeLayout subject_bg;

    /**
     * These strings hold intent extras, not views, despite the tv_ prefixes; each stays null when
     * its extra is missing.
     */
    String tv_student;
    String tv_classs;
    String tv_users;
    String tv_dates;
    String calender_titles;
    String pic;
    String fullname;
    String id;
    String fid;
    /**
     * Each holds "1" when the matching popup item is allowed; showPopup compares them with "1".
     */
    String pedit;
    String pdelete;
    int color;
    TextView tv_sentby;
    /**
     * Base URL from the "burl" extra; deleteCalendar builds the delete endpoint from this field.
     */
    String burl;
    /**
     * Defaults used when the extras are absent: "0" hides the parent icon and "1" shows thumbs up.
     */
    String isparent="0";
    String remarktype="1";

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_calendar_detailed);
        getSupportActionBar().setTitle("Remark Calendar Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        Intent i = getIntent();
        if (i != null){

            tv_student = i.getStringExtra("stu");
            tv_classs = i.getStringExtra("cla");
            tv_users = i.getStringExtra("use");
            tv_dates = i.getStringExtra("dat");
            calender_titles = i.getStringExtra("not");
            pic = i.getStringExtra("spi");
            fullname = i.getStringExtra("sfu");
            id = i.getStringExtra("idd");
            fid = i.getStringExtra("fid");
            pedit = i.getStringExtra("edit");
            pdelete = i.getStringExtra("delete");
            burl = i.getStringExtra("burl");
            color = i.getIntExtra("col",R.color.colorPrimary);

            // The hasExtra guards keep the defaults when a key is absent, because getStringExtra
            // would return null there and the equals checks below would throw.
            if(i.hasExtra("isparent")){
                isparent = i.getStringExtra("isparent");
            }
            if(i.hasExtra("remarktype")){
                remarktype = i.getStringExtra("remarktype");
            }
        }



        tv_sentby = (TextView) findViewById(R.id.tv_sentby);
        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_posted_by = (TextView) findViewById(R.id.tv_posted_by);
        tv_description = (TextView) findViewById(R.id.tv_description);
        three_dot = (ImageView) findViewById(R.id.three_dot);
        share_calender = (ImageView) findViewById(R.id.share_calender);
        userpic = (ImageView) findViewById(R.id.imageView);
        tv_date = (TextView) findViewById(R.id.tv_date);
        ic_remarktype  = (ImageView) findViewById(R.id.ic_remarktype);
        ic_isparent = (ImageView) findViewById(R.id.ic_isparent);
        calender_title = (TextView) findViewById(R.id.calender_title);
        ll = (RelativeLayout)findViewById(R.id.ll);

        // tv_description shows the class text and tv_sentby the "use" extra. The student value is
        // never displayed here; it only goes into the share text and the edit intent.
        tv_description.setText(tv_classs);
        tv_date.setText(tv_dates);
        calender_title.setText(calender_titles);
        tv_user.setText(fullname);
        tv_sentby.setText(tv_users);

        // Any remarktype other than "1", for example "0", shows thumbs down.
        if(remarktype.equals("1")){
            ic_remarktype.setImageResource(R.drawable.thumb_up);
        }
        else {
            ic_remarktype.setImageResource(R.drawable.thumb_down);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
        // entries.
        if(isparent.equals("1")){
            ic_isparent.setVisibility(View.VISIBLE);
        }
        else {
            ic_isparent.setVisibility(View.INVISIBLE);
        }

        // The shared link points to the current subdomain, not the intent's base URL
        String burl = CommonSubdomain.getSubdomain(this);
        // Loads the "spi" picture into the avatar at 50 by 50 pixels.
        CommonPicasso.showImageWithPicasso(context, userpic, pic, 50, 50, CommonPicasso.user);
        ll.setBackgroundColor(color);

        three_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });

        share_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text reads Remark, then the note, the class and the student, each after a
                // blank line, and ends with the link; the student here is the "stu" extra.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Remark");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Remark"+"\n\n"+"Note : "+calender_titles+"\n\n"+"Class : "+tv_classs+"\n\n"
                + "Student : "+tv_student+"\n" + "For more click here to visit "+burl);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        userpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the full profile image from the same pic value.
                CommonDialogs.dialogViewProfileImage(AdminCalendarDetailed.this, pic);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that the helper accepts for remark_calendar_rc is relayed back to this
        // screen's caller, so an edit made on the next screen reaches the caller too.
        if(CommonIntents.recieveReturnIntent(requestCode,resultCode,data, CommonFeature.remark_calendar_rc)){
            CommonIntents.sendReturnIntent(context);
        }
    }
    /**
     * Builds a fresh menu on each call, wires its click handler and gates its items by the
     * permission strings before showing it.
     */
    public void showPopup(View v) {
        final PopupMenu popup = new PopupMenu(context, v);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.edit:
                        // The online check runs before the edit screen starts, so an offline user
                        // gets the connection dialog instead.
                        if(CommonInternetChecker.isOnline(context)){
                            Intent intent = new Intent(context, AdminCalendarEdit.class);
                            intent.putExtra("idd", id);
                            intent.putExtra("fid", fid);
                            intent.putExtra("cla", tv_classs);
                            // The edit screen receives fullname under "stu" and the student extra
                            // under "bar"; these keys must match what AdminCalendarEdit reads.
                            intent.putExtra("stu", fullname);
                            intent.putExtra("remarktype", remarktype);
                            intent.putExtra("isshown_parent", isparent);
                            intent.putExtra("calender_description", calender_titles);
                            intent.putExtra("mod","edit");
                            intent.putExtra("bar", tv_student);
                            // Started for a result so that onActivityResult can relay the outcome.
                            startActivityForResult(intent, CommonFeature.remark_calendar_rc);
                        }
                        else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Remark Calendar");
                        }
                        // Each branch returns false, so the click is reported as not consumed.
                        return false;

                    case R.id.delete:
                        if(CommonInternetChecker.isOnline(context)){
                            deletePopup();
                        }
                        else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Calendar");
                        }
                        return false;

                    default:
                        return false;
                }
            }
        });

        // Without permission, edit stays visible but greyed out, while delete is hidden entirely.
        // Any value other than "1" counts as no permission.
        if (pedit.equals("1")) {
            popup.getMenu().findItem(R.id.edit).setEnabled(true);
        } else {

            popup.getMenu().findItem(R.id.edit).setEnabled(false);
        }

        if (pdelete.equals("1")) {
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        } else {

            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }

        popup.show();
    }

    public void deletePopup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so only Yes or No closes the dialog.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this remark !")
                .setTitle("Confirmation");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The request is queued before this dialog closes, and the progress dialog from
                // deleteCalendar then takes over.
                deleteCalendar();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Posts the delete to the field burl plus the shared delete path and "Calendar/", with
     * requestfrom and the entry id as form fields.
     */
    public void deleteCalendar(){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting remark..");
        progressDialog.show();

        StringRequest delete_group = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_delete_query_final+"Calendar/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);


                    // The reply must be JSON with a boolean error key; a missing key or an
                    // unparsable body goes to the catch block.
                    boolean error = jObj.getBoolean("error");
                    // Every outcome dismisses the progress dialog and calls sendReturnIntent:
                    // success, server error, parse failure and network error alike. Only the
                    // failures also show a toast.
                    if(!error){
                        progressDialog.dismiss();
                        CommonIntents.sendReturnIntent(context);

                    }
                    else {
                        progressDialog.dismiss();
                        // The server's message is only logged; the user sees the generic toast.
                        Log.d("Spinnner",""+jObj.getString("error_msg"));
                        CommonToast.somethingWentWrong(context);
                        CommonIntents.sendReturnIntent(context);


                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                // getParams supplies the POST form body. The id here is the entry id field, not
                // the id argument of the dialog click handler.
                Map<String,String> param = new HashMap<>();
                param.put("requestfrom", AppConfig.requestfrom);

                param.put("deleteid", id);
                return param;
            }
        };
        // Sent through the app's one request queue.
        RequestQueue rq = VolleySingleton.getInstance(context).getRequestQueue();
        rq.add(delete_group);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate just finishes this screen, without calling
        // sendReturnIntent.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
