/*
 * Shows a single notice, fetched from the server by the feature id passed in the launching intent,
 * and lets the user listen to it, share it, download its attachment, edit it or delete it.
 * onCreate binds the views, reads branch and academic year from the local session store and the
 * intent extras, then calls loadJSON when online. loadJSON keeps the first returned record in
 * adminNoticeData, and setData copies its fields into the string fields, fills the views, renders
 * the HTML description and wires every click handler. The popup's edit and delete actions read
 * those copied fields, so they are only meaningful after setData has run. A finished delete, a
 * returning edit and the back key all hand control back through CommonIntents.sendReturnIntent.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNoticeEdit;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonScreenOrientation;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.lang.reflect.InvocationTargetException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements TextToSpeech.OnInitListener so the engine created in onCreate reports back through
 * onInit once it is ready.
 */
public class SuperAdminNoticeDetailedView extends AppCompatActivity implements TextToSpeech.OnInitListener {
    TextView username, type, title, description, datetime;
    Context context;
    RelativeLayout ll;
    WebView webView;
    Button enableInternet;
    /**
     * Start as empty strings and are overwritten in setData with the server's values; classs,
     * designation, titles, descriptions, from_ishostel, from_isdayboarder and att are what the
     * edit intent forwards.
     */
    String usernames = "", types = "", datetimes = "", titles = "", descriptions = "", classs = "";
    String from_ishostel = "", from_isdayboarder = "", att = "";
    LinearLayout li;
    /**
     * Values from the launching intent: fid selects the notice to load, the two permission flags
     * are compared with "1" in showPopup, bra/aca/nam/una/uty become the delete request's
     * parameters, burl ends the share text and from chooses which header controls show. branch and
     * academicyear come from the session store instead and go with the fetch.
     */
    String fid, permissionedit, permissiondelete, bra, aca, nam, una, uty, from,branch,academicyear,burl;
    ProgressDialog progressDialog;
    String designation, pic, fullname, id;
    ImageView ic_designation, ic_class, profilePic, three_dot_admin_notice, share_notice;
    ImageView text_to_speech, text_to_speech_stop, file_download, view_download_file;
    /**
     * Created in onCreate and stopped in onPause, onStop and onDestroy so speech does not keep
     * playing once the screen is left.
     */
    private TextToSpeech tts;
    LinearLayout ll_designation_view, ll_class_view, noInternetView;
    /**
     * First record of the server response; stays null until loadJSON succeeds.
     */
    SuperAdminNoticeData adminNoticeData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.super_admin_notice_detailed_view);
        context = this;
        // Single dialog shared by loadJSON's show and dismiss calls.
        progressDialog = new ProgressDialog(context);

        getSupportActionBar().setTitle("Notice Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The fetch uses the session's branch and academic year, while the delete request sends
        // the bra and aca extras instead.
        UserDataSQLite sqLite = new UserDataSQLite(context);
        branch = sqLite.getBranch();
        academicyear = sqLite.getAcademicyear();

        share_notice = (ImageView) findViewById(R.id.shareImageView);
        three_dot_admin_notice = (ImageView) findViewById(R.id.three_dot_admin_notice);

        profilePic = (ImageView) findViewById(R.id.profilePic);

        // The engine starts up asynchronously; the language is set later in onInit, not here.
        tts = new TextToSpeech(context, this);
        webView = (WebView) findViewById(R.id.webView);
        noInternetView = (LinearLayout) findViewById(R.id.noInternetView);
        enableInternet = findViewById(R.id.enableInternet);
        username = (TextView) findViewById(R.id.tv_username);
        datetime = (TextView) findViewById(R.id.tv_date);
        type = (TextView) findViewById(R.id.user_type);
        title = (TextView) findViewById(R.id.tv_title);
        description = (TextView) findViewById(R.id.tv_description);

        text_to_speech = (ImageView) findViewById(R.id.ic_text_to_speech);
        text_to_speech_stop = (ImageView) findViewById(R.id.ic_text_to_speech_stop);
        ic_designation = (ImageView) findViewById(R.id.ic_designation);
        ic_class = (ImageView) findViewById(R.id.ic_class);
        file_download = (ImageView) findViewById(R.id.file_download);
        view_download_file = (ImageView) findViewById(R.id.view_download_file);
        // The designation icon gets colorPrimaryg and the class icon colorPrimary; setData colours
        // the title with the same pair to match whichever audience row stays visible.
        ic_designation.setColorFilter(ContextCompat.getColor(context,R.color.colorPrimaryg));
        ic_class.setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary));

        ll_class_view = (LinearLayout) findViewById(R.id.ll_class_view);
        ll = (RelativeLayout) findViewById(R.id.ll);

        ll_designation_view = (LinearLayout) findViewById(R.id.ll_designation_view);


        // Extra keys are short codes; for example the base link arrives under "bur" and is stored
        // in burl.
        Intent intent = getIntent();
        if (null != intent) {
            fid = intent.getStringExtra("fid");
            permissionedit = intent.getStringExtra("permissionedit");
            permissiondelete = intent.getStringExtra("permissiondelete");
            bra = intent.getStringExtra("bra");
            aca = intent.getStringExtra("aca");
            nam = intent.getStringExtra("nam");
            una = intent.getStringExtra("una");
            uty = intent.getStringExtra("uty");
            burl = intent.getStringExtra("bur");
            from = intent.getStringExtra("from");
        }

        // "dashboard" hides the three-dot menu, "search" hides the whole ll layout, and any other
        // value shows the menu.
        if (from.equals("dashboard")) {
            three_dot_admin_notice.setVisibility(View.GONE);
        } else if (from.equals("search")) {
            ll.setVisibility(View.GONE);
        } else {
            three_dot_admin_notice.setVisibility(View.VISIBLE);
        }

        // The notice is requested once, and only when online; otherwise the connection dialog
        // appears and the views stay empty, since nothing here retries later.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the edit screen launched with notice_rc returns, this screen passes the return on
        // in turn, just as delete and back do.
        if (CommonIntents.recieveReturnIntent(requestCode, resultCode, data, CommonFeature.notice_rc)) {
            CommonIntents.sendReturnIntent(context);
        }
    }



    @SuppressLint("SetJavaScriptEnabled")
    public void showSummerNoteInWebview(String description) {
        webView.setVisibility(View.VISIBLE);

        // Returning false lets the WebView itself load any link tapped inside the description, so
        // it never opens in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Base64 encoding makes loadData treat characters such as '#' and '%' as content; the
        // bytes come from the platform default charset, which on Android is UTF-8, matching the
        // declared charset.
        String summernotestring = Base64.encodeToString(description.getBytes(), Base64.DEFAULT);
        webView.loadData(summernotestring, "text/html; charset=UTF-8", "base64");
    }

    public void showPopup(View v) {
        // Uses the shared notice menu with its "view" item hidden, since this screen already is
        // the view.
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        popup.getMenu().findItem(R.id.view).setVisible(false);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:
                        if (CommonInternetChecker.isOnline(context)) {
                            // Deletes the notice whose id setData copied from the server record.
                            deleteNotice(id);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"delete Notice");
                        }

                        break;
                    case R.id.edit:
                        if (CommonInternetChecker.isOnline(context)) {
                            // Carries the loaded notice's fields plus the feature id to
                            // AdminNoticeEdit under short keys such as "cla", "dsg" and "tit".
                            Intent intent = new Intent(context, AdminNoticeEdit.class);
                            intent.putExtra("cla", classs);
                            intent.putExtra("dsg", designation);
                            intent.putExtra("tit", titles);
                            intent.putExtra("des", descriptions);
                            intent.putExtra("idd", id);
                            intent.putExtra("fid", fid);
                            intent.putExtra("ishostel", from_ishostel);
                            intent.putExtra("isdayboarder", from_isdayboarder);
                            intent.putExtra("att", att);
                            ((Activity) context).startActivityForResult(intent, CommonFeature.notice_rc);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Notice");
                        }

                        break;
                    case R.id.view:
                        break;
                }
                // Returns false for every item; the chosen action has already run above.
                return false;
            }
        });
        // Without edit permission the edit item stays visible but disabled, while without delete
        // permission the delete item is hidden entirely.
        if(permissionedit.equals("1")){
            popup.getMenu().findItem(R.id.edit).setEnabled(true);
        }else {
            popup.getMenu().findItem(R.id.edit).setEnabled(false);
        }
        if(permissiondelete.equals("1")){
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        }else {
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }
        popup.show();


    }

    public void deleteNotice(final String id) {
        // The full endpoint is the subdomain prefix followed by the delete base and "Notice/".
        String url = AppConfig.rest_api_delete_query_final + "Notice/";
        String subdomain = CommonSubdomain.getSubdomain(context);
        final ProgressDialog pDialog = new ProgressDialog(context);
        // Non-cancellable so the user cannot act again while the delete is in flight.
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Notice ...");
        pDialog.show();

        StringRequest stringRequest=new StringRequest(Request.Method.POST, subdomain + url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    // Whether the server reports success or error, the screen returns to its
                    // caller; success alone shows a toast, and error_msg is only logged.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        Toast.makeText(context, "Notice deleted successfully !", Toast.LENGTH_SHORT).show();

                        CommonIntents.sendReturnIntent(context);



                    } else {
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                        CommonIntents.sendReturnIntent(context);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    // A body that is not valid JSON shows the generic error toast and still leaves
                    // the screen.
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure shows the generic toast but keeps the user on this
                // screen, so they can try again.
                pDialog.dismiss();

                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());

                CommonToast.somethingWentWrong(context);
            }
        })

        {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to server url
                Map<String, String> params = new HashMap<String, String>();
                // The caller's identity and session come from the intent extras; deleteid is the
                // notice's server id.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", bra);
                params.put("academicyear", aca);
                params.put("name", nam);
                params.put("username", una);
                params.put("usertype", uty);

                params.put("deleteid", id);
                return params;
            }
        };
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    @Override
    public void onPause() {
        // Speech is stopped unconditionally here, whereas onStop first checks whether it is
        // speaking.
        tts.stop();
        super.onPause();
        try {
            // Calls WebView.onPause on this view by reflection; any reflection failure is only
            // logged and the pause goes ahead.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {
            Log.d("Spinnner", "" + cnfe);
        } catch (NoSuchMethodException nsme) {
            Log.d("Spinnner", "" + nsme);
        } catch (InvocationTargetException ite) {
            Log.d("Spinnner", "" + ite);
        } catch (IllegalAccessException iae) {
            Log.d("Spinnner", "" + iae);
        }
    }

    @Override
    protected void onStop() {
        if (tts.isSpeaking()) {
            tts.stop();
        }
        super.onStop();
        // Same reflective WebView pause as in onPause, repeated when the activity is no longer
        // visible.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {
            Log.d("Spinnner", "" + cnfe);
        } catch (NoSuchMethodException nsme) {
            Log.d("Spinnner", "" + nsme);
        } catch (InvocationTargetException ite) {
            Log.d("Spinnner", "" + ite);
        } catch (IllegalAccessException iae) {
            Log.d("Spinnner", "" + iae);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through the overridden onBackPressed, so it returns the same
        // way as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Speech is set to US English; a missing or unsupported language is only logged and
            // the speak buttons stay active.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }


        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    //text to speech
    private void speakOut(String disc) {
        // strip HTML tags so only the text is spoken
        disc = disc.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " ");

        // QUEUE_FLUSH drops anything still being spoken, so tapping again restarts from the
        // beginning.
        tts.speak(disc, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving this screen is left entirely to
        // CommonIntents.sendReturnIntent.
        CommonIntents.sendReturnIntent(context);
    }



    @Override
    protected void onDestroy() {
        // Stops any utterance still playing before the activity is torn down.
        if (tts != null) {
            tts.stop();
        }
        super.onDestroy();
    }
    // loads the notice for the feature id from the server
    private void loadJSON() {
        // Orientation stays locked while the request runs and is unlocked in both onResponse and
        // onFailure.
        CommonScreenOrientation.lockScreenOrientation(context);
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        String url = AppConfig.mobile_common_api+"getAdminNoticeByFeatureid/";

        // Builds a Retrofit client for the notice endpoint and creates the API interface from it.
        SuperAdminNoticeApiInterface api = CommonNetworking.getRetroClient(context, url, false).create(SuperAdminNoticeApiInterface.class);
        final Call<SuperAdminNoticeJSONResponse> call;

            // Looks up the notice by the session branch, academic year and the fid extra.
            call = api.getAdminNoticeByFeatureId(AppConfig.requestfrom,branch,academicyear,fid);

        call.enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminNoticeJSONResponse> call, retrofit2.Response<SuperAdminNoticeJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-successful HTTP status only dismisses the dialog and unlocks orientation,
                // showing no message.
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        List<SuperAdminNoticeData> data = response.body().getNotice();
                        if (data == null) {
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                        } else {
                            // Only the first notice in the list is shown, even if the server
                            // returns several.
                            adminNoticeData = data.get(0);
                            setData();
                        }
                    }

                }
                // Reached after every response, successful or not, so the orientation lock is
                // always released.
                CommonScreenOrientation.unlockScreenOrientation(context);
            }

            @Override
            public void onFailure(Call<SuperAdminNoticeJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                CommonScreenOrientation.unlockScreenOrientation(context);

                // A timeout adds a slow-connection flash on top of the raw error toast shown
                // above.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Copies the loaded record into the fields that the popup, share and speech handlers read
     * later, then fills the views.
     */
    private void setData() {

        id = adminNoticeData.getId();
        usernames = adminNoticeData.getUser();
        types = adminNoticeData.getUsertype();
        datetimes = adminNoticeData.getDatetime();
        titles = adminNoticeData.getTitle();
        descriptions = adminNoticeData.getDescription();
        classs = adminNoticeData.getClass_();
        designation = adminNoticeData.getDesignation();
        pic = adminNoticeData.getPic();
        fullname = adminNoticeData.getName();
        from_ishostel = adminNoticeData.getIshostel();
        from_isdayboarder = adminNoticeData.getIsdayboarder();
        att = adminNoticeData.getNoticeatt();
        // The class icon and its row open the same list dialog, so either tap target works; the
        // designation pair below does the same.
        ic_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(context,"Notice For Class :",classs);
            }
        });
        ll_class_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(context,"Notice For Class :",classs);

            }
        });
        ic_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(context,"Notice For Designation :",designation);

            }
        });
        ll_designation_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(context,"Notice For Designation :",designation);

            }
        });

        // With both lists present both rows show and the title uses text_color; with no
        // designation only the class row shows in colorPrimary, even if the class list is empty
        // too; otherwise only the designation row shows in colorPrimaryg.
        if (CommonValidation.isNull(designation) == false && CommonValidation.isNull(classs) == false) {
            ic_designation.setVisibility(View.VISIBLE);
            ic_class.setVisibility(View.VISIBLE);
            ll_designation_view.setVisibility(View.VISIBLE);
            ll_class_view.setVisibility(View.VISIBLE);
            title.setTextColor(ContextCompat.getColor(context,R.color.text_color));
        } else if (CommonValidation.isNull(designation)) {
            ic_designation.setVisibility(View.GONE);
            ic_class.setVisibility(View.VISIBLE);
            ll_designation_view.setVisibility(View.GONE);
            ll_class_view.setVisibility(View.VISIBLE);
            title.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));

        }else{
            ic_designation.setVisibility(View.VISIBLE);
            ic_class.setVisibility(View.GONE);
            ll_designation_view.setVisibility(View.VISIBLE);
            ll_class_view.setVisibility(View.GONE);
            title.setTextColor(ContextCompat.getColor(context,R.color.colorPrimaryg));
        }

        username.setText(fullname);
        datetime.setText(datetimes);
        // The user type is wrapped in parentheses, so "X" is shown as "(X)".
        type.setText("(" + types + ")");
        title.setText(titles);

        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(SuperAdminNoticeDetailedView.this,pic);
            }
        });
        text_to_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech is started only when online; the play icon swaps for the stop icon and
                // stays that way until stop is tapped.
                if (CommonInternetChecker.isOnline(context)) {
                    text_to_speech.setVisibility(View.GONE);
                    text_to_speech_stop.setVisibility(View.VISIBLE);
                    speakOut(descriptions);
                } else {
                    Toast.makeText(context, "Check Internet Connection ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        text_to_speech_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tts != null) {
                    text_to_speech.setVisibility(View.VISIBLE);
                    text_to_speech_stop.setVisibility(View.GONE);
                    tts.stop();
                }

            }
        });
        // Loads the profile picture at 80 by 80 pixels through the shared Picasso helper.
        CommonPicasso.showImageWithPicasso(context,profilePic,pic,80,80,CommonPicasso.user);
        webView.setVisibility(View.VISIBLE);
        // The same rendering steps as showSummerNoteInWebview: links open inside the view and the
        // HTML is passed base64-encoded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        String encodedDescription = Base64.encodeToString(descriptions.getBytes(), Base64.DEFAULT);
        webView.loadData(encodedDescription, "text/html; charset=UTF-8", "base64");
        three_dot_admin_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });
        share_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp Notice");
                // Any null field is shown as "NA", the description is passed through
                // CommonHTMLParser to get plain text, and burl is appended as it stands.
                String shareMessage = "Title : " + CommonValidation.getNonNullStringCustom(titles, "NA") + "\n\nClass : " + CommonValidation.getNonNullStringCustom(classs, "NA") + "\n\nDesignation : " + CommonValidation.getNonNullStringCustom(designation, "NA") + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(descriptions, "NA")) + "\n\nName : " + CommonValidation.getNonNullStringCustom(fullname, "NA") + "\n\nDate : " + CommonValidation.getNonNullStringCustom(datetimes, "NA") + "\n\nFor more click here to visit " + burl;
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(intent, "Share via"));

            }
        });

        // Configures a CommonDownload for the attachment url and the two buttons; its callbacks
        // decide which button is visible.
        new CommonDownload(context)
                .setDownloadUrl(att)
                .setDownloadButton(file_download)
                .setViewButton(view_download_file)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void success() {

                        // A finished download swaps the download button for the view button, and a
                        // failure below swaps them back.
                        file_download.setVisibility(View.GONE);
                        view_download_file.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void failure() {

                        file_download.setVisibility(View.VISIBLE);
                        view_download_file.setVisibility(View.GONE);

                    }

                    @Override
                    public void status(int i) {
                        // Status 1 shows only the download button, 2 shows only the view button, 3
                        // hides both, and any other value leaves them as they are.
                        if (1 == i) {
                            file_download.setVisibility(View.VISIBLE);
                            view_download_file.setVisibility(View.GONE);
                        } else if (2 == i) {
                            file_download.setVisibility(View.GONE);
                            view_download_file.setVisibility(View.VISIBLE);
                        } else if (3 == i) {
                            file_download.setVisibility(View.GONE);
                            view_download_file.setVisibility(View.GONE);
                        }

                    }

                    // Starting a download needs no extra work on this screen, so this callback is
                    // empty.
                    @Override
                    public void startDownload() {

                    }
                })
                .create();

    }

}
