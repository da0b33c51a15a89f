/*
 * Lets the user type a school subdomain, choose one of its branches and confirm it, then stores
 * that choice and moves on to LoginActivity. Once setSubdomainLogin(true) has been stored,
 * onCreate forwards straight to LoginActivity. The first press of the login button loads the
 * branch list from the typed school's server into the spinner. Picking a real branch, or pressing
 * login again once one is chosen, asks the subdomain service through Retrofit to validate the
 * school URL. A successful check opens a confirmation dialog and, at the same time, fetches the
 * school's details into the local school database. The shared branch field links these steps, and
 * editing the name clears it and hides the spinner so that branches are loaded again.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminSetting.AdminSetting;
import com.galrinix.milgrasp.Admin.Help.Help;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.OpenVideoActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SubdomainSessionManager;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.YoutubeSqliteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;


public class SchoolSelection extends AppCompatActivity {

    Context context;
    TextView tv_milegrasp;
    LinearLayout layoutFooter;
    ImageView img_milearth_softech;
    /**
     * Filled from the rows of the GetSchoolDetails response in whilteLableData, so after a
     * response they hold the last row's values; most of them are passed straight to
     * school_db.addUser.
     */
    String number,email,address,mobile,active,school_white_labeling,s_logo,schoollogo,school_stamp,
            principal_signature,school_infra_pic,u_dise_code,app_download_qr_code,short_school_name,mobile_other
            ,subdomain,android_color1,android_color2,android_color3,school_about;
    /**
     * Local store for the school detail rows that whilteLableData writes.
     */
    SchoolSQLiteHandler school_db;
    private SubdomainSessionManager subdomainSessionManager;
    private SubdomainURL subdomainURL;

    /**
     * Feature key handed to OpenVideoActivity; it stays null until getYoutubeVideo receives a row
     * whose feature is sign_up, compared case-insensitively.
     */
    public  String intent_feature;
    Button btn_login;
    ProgressDialog progressDialog;
    EditText input_name;
    Spinner sp_branch;
    /**
     * Spinner items: a "Select Branch" placeholder followed by the branch names from
     * loadSpinnerData; cleared and rebuilt on each load.
     */
    ArrayList<String> branchList = new ArrayList<>();
    FirstTimeSession firstTimeSession;
    int Size;
    public static String TAG = AdminSetting.class.getSimpleName();
    CardView card_spinner;
    /**
     * An empty string means no branch has been chosen. The login button uses this to decide
     * between loading branches and validating the subdomain, and whilteLableData sends it as the
     * branch parameter.
     */
    String branch = "",schoolname;
    /**
     * Static reference to the running instance, assigned in onCreate.
     */
    public static Activity schoolSelection;
    CommonSpinner commonSpinner;
    YoutubeSqliteHandler youtube_db;
    LinearLayout lin_video;
    TextView textView;
    /**
     * Overwritten by each row that getYoutubeVideo parses, so after a response they hold the last
     * row's values.
     */
    String id,video_feature,videolink,videoid,feature,android_link;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView; requesting window features
        // after content is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subdomain);
        schoolSelection = this;
        context = this;
        context = SchoolSelection.this;
        // One dialog is shared by the login button, checkSubdomain and loadSpinnerData, so any of
        // them can dismiss a dialog that another one showed.
        progressDialog = new ProgressDialog(context);
        firstTimeSession = new FirstTimeSession(context);
        btn_login = findViewById(R.id.btn_login);
        input_name = findViewById(R.id.input_name);
        layoutFooter = findViewById(R.id.layoutFooter);
        tv_milegrasp = findViewById(R.id.tv_milegrasp);
        img_milearth_softech = findViewById(R.id.img_milearth_softech);
        sp_branch = findViewById(R.id.sp_branch);
        lin_video = findViewById(R.id.lin_video);
        youtube_db =  new YoutubeSqliteHandler(getApplicationContext());
        school_db = new SchoolSQLiteHandler(getApplicationContext());
        card_spinner = findViewById(R.id.card_spinner);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) input_name.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // Session manager
        subdomainSessionManager = new SubdomainSessionManager(getApplicationContext());
        subdomainURL = new SubdomainURL(getApplicationContext());
        // Check if a subdomain is already chosen
        if (subdomainSessionManager.isSubdomainLoggedIn()) {
            // Subdomain already chosen. Go straight to the login screen
            Intent intent = new Intent(SchoolSelection.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

        // Video metadata is fetched only if the device is online at creation; otherwise
        // intent_feature stays null for this instance.
        if (CommonInternetChecker.isOnline(context)) {
            getYoutubeVideo();
        }
        lin_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent videoIntent = new Intent(SchoolSelection.this, OpenVideoActivity.class);
                    videoIntent.putExtra("feature", intent_feature);
                    startActivity(videoIntent);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });
        tv_milegrasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer text and the footer image both open the same query page in a browser
                // through ACTION_VIEW.
                Uri uri = Uri.parse("https://schoolhub.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        img_milearth_softech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://schoolhub.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

       sp_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               // The placeholder item only shows a hint toast; any other selection immediately
               // validates the subdomain with that branch.
               if(sp_branch.getSelectedItem().toString().equals("Select Branch")){
                   Toast.makeText(context,"Select Your Institution Branch",Toast.LENGTH_SHORT).show();
               }else{
                   branch = sp_branch.getSelectedItem().toString();
                   String name = input_name.getText().toString();
                   // Spaces are removed before the name is formatted into AppConfig.school_url, so
                   // "green field" becomes "greenfield".
                   String edittext = name.replace(" ", "");

                   if (CommonValidation.isEdittextNotEmpty(input_name, context)) {
                       String baseurl = String.format(AppConfig.school_url, edittext);
                       // The formatted URL is passed as checkSubdomain's edittext argument and the
                       // space-stripped name as its baseurlforpushchannel argument.
                       checkSubdomain(context, baseurl, edittext);
                   } else {
                       Toast.makeText(context, "Please enter subdomain !", Toast.LENGTH_SHORT).show();
                   }
               }
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });

        input_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A changed name makes the loaded branches stale. Hiding the card and clearing
                // branch makes the next login press reload the branches for the new name.
                if(card_spinner.getVisibility()==View.VISIBLE){
                    branch="";
                    card_spinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(SchoolSelection.this)) {
                    if (CommonValidation.isEdittextNotEmpty(input_name, context)) {
                        // The handler below force-dismisses this dialog after 4000 ms even if a
                        // request is still running; the request callbacks also dismiss it.
                        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

                        String edittext = input_name.getText().toString().replace(" ", "");
                        String baseurl = String.format(AppConfig.school_url, edittext);
                        commonSpinner = new CommonSpinner(context);
                        // Wait For 4 second
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Dismiss progress dialog after the delay
                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                            }
                        }, 4000);
                        // An empty branch means this is the first press, so the branch list is
                        // loaded. Once a branch is picked, pressing again revalidates the
                        // subdomain with it.
                        if(branch.equals("")) {
                            loadSpinnerData(baseurl);
                        }else{
                            String name = input_name.getText().toString();
                            String edittext1 = name.replace(" ", "");
                            if (CommonValidation.isEdittextNotEmpty(input_name, context)) {
                                String baseurl1 = String.format(AppConfig.school_url, edittext1);
                                checkSubdomain(context, baseurl1, edittext1);
                            } else {
                                Toast.makeText(context, "Please enter subdomain !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(SchoolSelection.this);
                }
            }
        });
        textView = findViewById(R.id.help);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent helpIntent = new Intent(context, Help.class);
                // Normalises branch to an empty string so that the equals calls below cannot
                // throw.
                if(branch== null || branch.equals(""))
                {
                    branch = "";
                }
                // The placeholder text is never sent as a branch. The domain is sent exactly as
                // typed, without trimming, but only when it is not blank.
                if(!branch.equals("Select Branch"))
                {
                    helpIntent.putExtra("branch", branch);
                }
                if(!input_name.getText().toString().trim().equals("")){
                    helpIntent.putExtra("domain", input_name.getText().toString());
                }
                startActivity(helpIntent);
            }
        });
    }

    /**
     * Posts requestfrom to the video endpoint and passes every returned row to youtube_db. Only a
     * parsed error value of "false" lets the rows be read; any other value leaves the cache alone.
     */
    public void getYoutubeVideo() {
        String save_youtube_video = AppConfig.youtube_video_url;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                save_youtube_video, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // error is true for any value other than "false", ignoring case; a missing key
                    // throws JSONException, which the catch below only prints.
                    boolean error = !jObj.getString("error").equalsIgnoreCase("false");
                    if (!error) {
                        JSONArray youtube_video = jObj.getJSONArray("youtube_video");
                        for (int i = 0; i < youtube_video.length(); i++) {
                            JSONObject c = youtube_video.getJSONObject(i);
                            id = c.getString("id");
                            video_feature = c.getString("feature");
                            videolink = c.getString("videolink");
                            videoid = c.getString("videoid");
                            // Only a sign_up row sets intent_feature; if several rows match, the
                            // last one wins.
                            if(video_feature.equalsIgnoreCase("sign_up")){
                                intent_feature=video_feature;
                            }
                            // Each row is handed to addUser, and YoutubeSqliteHandler decides
                            // whether a repeated id replaces or duplicates an existing one.
                            youtube_db.addUser(id, video_feature, videolink, videoid);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are reported through CommonToast; JSON failures are
                // only printed.
                CommonToast.exception(context, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * The edittext parameter is the value sent to the subdomain service for checking. Callers in
     * this class pass the formatted school URL there and the space-stripped name as
     * baseurlforpushchannel. A new Retrofit client is built against AppConfig.subdomain_url on
     * every call.
     */
    public void checkSubdomain(final Context context, final String edittext, final String baseurlforpushchannel) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        Retrofit retrofit = CommonNetworking.getRetroClientWithFullUrl(context, AppConfig.subdomain_url, false, false);
        CommonApiInterface api = retrofit.create(CommonApiInterface.class);
        Call<CommonJSONResponse> call = api.checkSubdomain(edittext);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, retrofit2.Response<CommonJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-2xx HTTP response dismisses the dialog and shows nothing else.
                if (response.isSuccessful()) {
                    if (response.body().getError() == false) {
                        // The confirmation opens only when a real branch is selected, so a valid
                        // subdomain with the placeholder selected produces no dialog.
                        if(!sp_branch.getSelectedItem().toString().equals("Select Branch")){
                            String branch = sp_branch.getSelectedItem().toString();
                            showConfirmationDialog(branch, edittext, baseurlforpushchannel);
                            // Runs alongside the dialog, so the school details are written to
                            // school_db whether or not the user then confirms.
                            whilteLableData(edittext);
                        }
                    } else {
                        // The service returning error true is the only case that shows the
                        // not-found dialog.
                        showErrorDialog(edittext);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                Log.e("Sub domain Error", t.getMessage() + "");
                Toast.makeText(context, "Your Internet connectivity might be weak to check Sub domain availability", Toast.LENGTH_LONG).show();
                // A timeout adds a flash message on top of the generic toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Yes stores the choice: it marks a subdomain as chosen, saves the lowercased URL and the push
     * value, records the branch hint, then replaces this screen with LoginActivity. No only closes
     * the dialog, so the user can change the name or the branch.
     */
    public void showConfirmationDialog(final String branch, final String edittext, final String baseurlforpushchannel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must press Yes or No to leave the dialog.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Sure to proceed with :\n" + edittext).setTitle("Confirmation !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String edittextlowercase = edittext.toLowerCase();
                subdomainSessionManager.setSubdomainLogin(true);
                subdomainURL.setSubdomainURL(edittextlowercase);
                subdomainURL.setSubdomainURLForPush(baseurlforpushchannel);
                LoginHintSession loginHintSession = new LoginHintSession(context);
                loginHintSession.storedata(branch);
                Intent intent = new Intent(SchoolSelection.this, LoginActivity.class);
                intent.putExtra("branch", branch);
                startActivity(intent);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the checked value back to the user; Ok only closes the dialog and leaves the input and
     * the branch as they are.
     */
    public void showErrorDialog(String edittext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("No subdomain found with url :\n" + edittext).setTitle("Error !");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Tests reachability with a TCP connect. The Socket constructor throws IOException when the
     * host cannot be resolved or connected, so this method either returns true or throws, and
     * never returns false.
     */
    public static boolean pingURL(String url, int port) throws IOException {
        Socket socket = new Socket(url, port);
        socket.close();
        return true;
    }

    /**
     * Runs pingURL off the main thread; params[0] is the host and params[1] is the port written as
     * decimal text.
     */
    private class PingTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            boolean reachable = false;
            String hostname = params[0];
            // parseInt runs before the try, so a non-numeric port throws NumberFormatException
            // instead of producing false.
            int portNumber = Integer.parseInt(params[1]);
            try {
                // Any IOException leaves reachable false.
                reachable = pingURL(hostname, portNumber);

            } catch (final IOException e)
            {
                e.printStackTrace();
            }
            return reachable;
        }


        @Override
        protected void onPostExecute(Boolean reachable) {
        }
    }
    /**
     * Volley GET to url. Any successful response counts as a correct subdomain, and every error
     * shows the incorrect toast, whether or not a status came back.
     */
    public void check(String url)
    {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(SchoolSelection.this, "Subdomain you entered is correct !!", Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                NetworkResponse response = error.networkResponse;
                // The status code is logged only when the server answered; the toast is the same
                // either way.
                if (response != null && response.statusCode != 200) {
                    Log.e("Status code", String.valueOf(response.statusCode));
                    Toast.makeText(SchoolSelection.this, "Subdomain you entered is incorrect !!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SchoolSelection.this, "Subdomain you entered is incorrect !!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Add the request to a RequestQueue.

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Sends a HEAD request with 1 s connect and read timeouts and returns true only for status
     * 200. Redirects, other codes and any exception give false.
     */
    private class MyTask extends AsyncTask<Void, Void, Boolean> {

        private String mUrl;

        public MyTask(String url) {
            mUrl = url;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                URL url = new URL(mUrl);
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                urlc.setRequestMethod("HEAD");
                urlc.setConnectTimeout(1000);
                urlc.setReadTimeout(1000);

                // The first getResponseCode call performs the request; the later calls reuse the
                // cached result.
                System.out.println("Response Code: " + urlc.getResponseCode());
                System.out.println("Response Message: " + urlc.getResponseMessage());
                if (urlc.getResponseCode() == 200) {

                    return true;
                } else {
                    return false; }
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
                return false;
            }
        }
        }

        /**
         * Returns false when there is no connected active network. Otherwise it starts a thread
         * that opens the URL with a 10 s connect timeout and writes the result flag.
         */
        public static boolean IsReachable(final Context context,final  String urls) {
            // First, check we have any sort of connectivity
            final  ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final  NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
            // A one-element array is used because the Runnable can capture only effectively final
            // locals but still has to write the result.
            boolean[] isReachable = { false };
            if (netInfo != null && netInfo.isConnected()) {
                // Some sort of connection is open, check if server is reachable
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs in background thread
                        try {
                            URL url = new URL(urls);

                            HttpURLConnection urlc = (HttpURLConnection)
                                    url.openConnection();

                            urlc.setRequestProperty("User-Agent", "Android Application");
                            urlc.setRequestProperty("Connection", "close");
                            urlc.setConnectTimeout(10000); // 10 sec
                            urlc.connect();

                            // The two bounds together accept exactly status 200.
                            isReachable[0] = (urlc.getResponseCode() >= 200 && urlc.getResponseCode() <= 200) ? true: false;
                        } catch (IOException e1) {
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
            // Read straight after thread.start() with no join, so it holds only what the thread
            // has written by that moment.
            return isReachable[0];
        }
    /**
     * Posts requestfrom to the branchdd endpoint on the typed school's own base URL and fills the
     * spinner from the schooldetails array it returns.
     */
    private void loadSpinnerData(String baseurl) {
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                baseurl + AppConfig.rest_api_common + "branchdd/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    // Clearing first keeps repeated loads from stacking old branches under the new
                    // ones.
                    branchList.clear();
                    JSONObject jObj1 = new JSONObject(response);
                    JSONArray branch = jObj1.getJSONArray("schooldetails");
                    branchList.add("Select Branch");
                    for (int i = 0; i < branch.length(); i++) {
                        JSONObject jObj = branch.getJSONObject(i);
                        String classname = jObj.getString("branch");
                        branchList.add(classname);
                        // The card is made visible only inside the loop, so an empty array keeps
                        // it hidden.
                        card_spinner.setVisibility(View.VISIBLE);
                    }
                    // The placeholder is dropped when there is at most one branch. One branch
                    // gives ["Select Branch","A"], size 2, leaving ["A"]. Zero branches gives size
                    // 1, leaving an empty list. Two branches gives size 3, and the placeholder
                    // stays.
                    if(branchList.size()<=2) {
                        branchList.remove(0);
                    }
                    // Once the placeholder is removed, the single branch is the spinner's first
                    // item and its default selection.
                    sp_branch.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, branchList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                Toast.makeText(context, "Branch Not Available", Toast.LENGTH_SHORT).show();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);

                return params;
            }
        };
        // Allows 30 s per attempt, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * baseurl is the school URL passed on from checkSubdomain. It posts requestfrom and the branch
     * field to GetSchoolDetails and writes each returned row into school_db, with the branch as
     * the first value.
     */
    public void whilteLableData(String baseurl){
        String save_branch_url = baseurl + AppConfig.rest_api_school + "GetSchoolDetails/";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                save_branch_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // Same rule as in getYoutubeVideo: only a value of "false", in any case,
                    // counts as success.
                    boolean error = !jObj.getString("error").equalsIgnoreCase("false");
                    if (!error) {
                        JSONArray schooldetails = jObj.getJSONArray("schooldetails");
                        for (int i = 0; i < schooldetails.length(); i++) {
                            JSONObject c = schooldetails.getJSONObject(i);
                            schoolname = c.getString("schoolname");
                            number = c.getString("number");
                            email = c.getString("email");
                            address = c.getString("address");
                            mobile = c.getString("mobile");
                            active = c.getString("active");
                            school_white_labeling = c.getString("school_white_labeling");
                            s_logo = c.getString("logo");
                            schoollogo = c.getString("schoollogo");
                            school_stamp = c.getString("school_stamp");
                            principal_signature = c.getString("principal_signature");
                            school_infra_pic = c.getString("school_infra_pic");
                            u_dise_code = c.getString("u_dise_code");
                            app_download_qr_code = c.getString("app_download_qr_code");
                            short_school_name = c.getString("short_school_name");
                            mobile_other = c.getString("mobile_other");
                            subdomain = c.getString("subdomain");
                            android_color1 = c.getString("android_color1");
                            android_color2 = c.getString("android_color2");
                            android_color3 = c.getString("android_color3");
                            school_about = c.getString("school_about");
                            android_link = c.getString("android_link");
                            Log.d("School Details ", schoolname + " " + number + " " + email + " " + address + " " + mobile + " " + mobile_other + " " + school_about);
                            // branch is read when the response arrives, so the row is stored under
                            // whatever branch the field holds at that moment.
                            school_db.addUser(branch, schoolname, number, email, address, mobile, school_white_labeling, s_logo, schoollogo, school_stamp, principal_signature, school_infra_pic, u_dise_code, app_download_qr_code, short_school_name, mobile_other, subdomain, android_color1, android_color2, android_color3, school_about);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {} }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // Volley calls getParams when it builds the body, so this sends the branch field's
                // value at send time.
                params.put("branch", branch);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // Allows 10 s per attempt, with the default retry count and backoff.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }
}
