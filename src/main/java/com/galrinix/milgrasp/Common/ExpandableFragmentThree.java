/*
 * Shows existing-student counts. On view creation it reads the signed-in user's details from
 * SQLite and the saved admission-enquiry year. When the device is online it posts them to the
 * getExistingStudentTableCount endpoint. The JSON reply fills four vertical per-class lists (day
 * scholar and boarder, each male and female), one horizontal class-wise list and four total text
 * views, and the fragment then adds up the day-scholar pair and the boarder pair itself. A share
 * icon captures the whole activity window as a bitmap, writes it to external storage and hands
 * that file to a share chooser.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudents;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionAdmissionEnquiryAcademicYear;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpandableFragmentThree extends Fragment{


    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * mode is filled from the "parameter" argument in onCreate. The user fields are read from
     * SQLite in onCreateView and sent as POST parameters by loadData.
     */
    String name, username, branch, usertype,academicyear,mode;
    View rootView;
    RecyclerView recycler_view_dayscholar_male,recycler_view_dayscholar_female,recycler_view_boarder_male,recycler_view_boarder_female,recycler_view_class_count;
    /**
     * These are the backing lists for the five RecyclerViews, and the adapters are built around
     * them. loadData clears all five before each request so that a second load does not append
     * duplicate rows.
     */
    private List<ExpandableTabCountModel> dayscholarMaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> dayscholarFemaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> boarderMaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> boarderFemaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> classCountModelList = new ArrayList<>();
    LinearLayoutManager layoutManager,layoutManagerClassCount;
    ExpandableTabCountAdapter adapter;
    ExpandableTabCountHorizontalAdapter horizontalAdapter;
    SessionAdmissionEnquiryAcademicYear sessionAdmissionEnquiryAcademicYear;
    String sessionSelectedYear;
    ImageView img_share;
    /**
     * saveBitmap sets this and shareIt reads it, so shareIt needs saveBitmap to have run at least
     * once; until then the File is null.
     */
    File imagePath;
    /**
     * By the code in loadData, tv_total_day_boarder_male and tv_total_day_boarder_female receive
     * the day-scholar male and female totals, and tv_count_boarder_male and
     * tv_count_boarder_female receive the boarder totals. The last two views show the sums
     * computed from them.
     */
    TextView tv_count_boarder_male,tv_count_boarder_female,tv_total_day_boarder_male,tv_total_day_boarder_female,tv_total_boarder,tv_total_day_scholar;
    String total_count;
    AdminStudents existingStudents;

    /**
     * Stores text under the "parameter" key of the arguments Bundle, and onCreate reads it back
     * into mode. Arguments are kept by the framework when it re-creates the fragment, unlike
     * fields set on the instance.
     */
    public static ExpandableFragmentThree newInstance(String text) {

        ExpandableFragmentThree f = new ExpandableFragmentThree();
        Bundle b = new Bundle();
        b.putString("parameter", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and mode then stays
        // null.
        if (getArguments() != null) {
            mode = getArguments().getString("parameter");
        }



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expandable_fragment_three, container, false);
        // The context is the hosting activity, so this relies on the fragment being attached while
        // its view is created.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        sessionAdmissionEnquiryAcademicYear = new SessionAdmissionEnquiryAcademicYear(context);
        // The year saved under the "Admission Enquiry" key becomes the ac_year request parameter.
        // The regex drops whitespace after each comma, so "A, B,  C" becomes "A,B,C".
        sessionSelectedYear = sessionAdmissionEnquiryAcademicYear.getFlag("Admission Enquiry");
        sessionSelectedYear = sessionSelectedYear.replaceAll("[,]\\s+",",");

        recycler_view_dayscholar_male = (RecyclerView) view.findViewById(R.id.recycler_view_dayscholar_male);
        recycler_view_dayscholar_female = (RecyclerView) view.findViewById(R.id.recycler_view_dayscholar_female);
        recycler_view_boarder_male = (RecyclerView) view.findViewById(R.id.recycler_view_boarder_male);
        recycler_view_boarder_female = (RecyclerView) view.findViewById(R.id.recycler_view_boarder_female);
        recycler_view_class_count = (RecyclerView) view.findViewById(R.id.recycler_view_class_count);

        tv_total_day_boarder_male = (TextView) view.findViewById(R.id.tv_total_day_boarder_male);
        tv_total_day_boarder_female = (TextView) view.findViewById(R.id.tv_total_day_boarder_female);
        tv_count_boarder_male = (TextView) view.findViewById(R.id.tv_count_boarder_male);
        tv_count_boarder_female = (TextView) view.findViewById(R.id.tv_count_boarder_female);

        tv_total_day_scholar = (TextView) view.findViewById(R.id.tv_total_day_scholar);
        tv_total_boarder = (TextView) view.findViewById(R.id.tv_total_boarder);

        img_share = (ImageView) view.findViewById(R.id.img_share);

        // This is the activity's decor view rather than this fragment's own view, so a capture
        // covers the whole window.
        rootView = getActivity().getWindow().getDecorView();


        // The order matters here. saveBitmap writes the captured bitmap and sets imagePath, and
        // only then can shareIt wrap that file in a URI.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm = takeScreenshot();
                saveBitmap(bm);
                shareIt();
            }
        });

        // Data loads once per view creation. When offline, a toast is shown and the lists and
        // totals keep whatever the layout shows.
        if (CommonInternetChecker.isOnline(context)) {
            loadData();
        }else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
        return view;
    }

    /**
     * Turns on the decor view's drawing cache and returns the cached bitmap. The cache stays
     * enabled after this returns.
     */
    public Bitmap takeScreenshot() {
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    /**
     * Writes to screenshot.png at the root of external storage, replacing any earlier capture;
     * quality 100 is the highest setting. Stream failures are only logged, and imagePath still
     * points at the path.
     */
    public void saveBitmap(Bitmap bitmap) {
        imagePath = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }

        /**
         * Builds an ACTION_SEND intent carrying the image as EXTRA_STREAM, plus a fixed subject
         * and text, then opens a chooser. FLAG_ACTIVITY_NEW_TASK is added to the chooser intent
         * itself.
         */
        private void shareIt() {
            Uri uri = null;
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Without storage permission this branch starts nothing and shows no message.
                if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                    sharingIntent.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imagePath);

                    sharingIntent.setType("image/jpeg");
                    String shareBody = "Existing Student Count";
                    String shareSub = "Existing Student Count";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    Intent shareIntent = Intent.createChooser(sharingIntent, "Share image using");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(shareIntent);
                }
            }else {
                // Below N, a plain file URI is passed directly.
                uri = Uri.fromFile(imagePath);

                sharingIntent.setType("image/jpeg");
                String shareBody = "Existing Student Count";
                String shareSub = "Existing Student Count";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                Intent shareIntent = Intent.createChooser(sharingIntent, "Share image using");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(shareIntent);
            }
        }


    /**
     * Clears the five lists and queues the POST. The views are filled later in the response
     * callback, which Volley runs on the main thread.
     */
    public void loadData() {

        dayscholarMaleCountModelList.clear();
        dayscholarFemaleCountModelList.clear();
        boarderMaleCountModelList.clear();
        boarderFemaleCountModelList.clear();
        classCountModelList.clear();

        // Built from the subdomain returned by CommonSubdomain, the common mobile API path in
        // AppConfig and the endpoint name.
        String currentURL = CommonSubdomain.getSubdomain(context)+ AppConfig.mobile_common_api + "getExistingStudentTableCount";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                currentURL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The flag is true when the server's "error" field equals "false", so this
                    // branch is the success path.
                    boolean success = jObj.getString("error").equalsIgnoreCase("false");
                    if (success) {

                        // Each of the first five arrays holds objects with "class" and "count"
                        // strings. A missing key throws JSONException, which is caught below:
                        // earlier sections keep what they filled, and later sections stay
                        // unfilled.
                        JSONArray dayscholarMalArray = jObj.getJSONArray("dayscholar_male");

                        for (int i = 0; i < dayscholarMalArray.length(); i++) {
                            JSONObject jo = dayscholarMalArray.getJSONObject(i);

                            String class_ = jo.getString("class");
                            String count = jo.getString("count");

                            ExpandableTabCountModel expandableTabCountModel = new ExpandableTabCountModel(class_, count);

                            dayscholarMaleCountModelList.add(expandableTabCountModel);

                            // The adapter and layout managers are rebuilt on each pass. The
                            // adapter wraps the shared list, so the one set on the last pass shows
                            // every row. An empty array sets no adapter during this load.
                            recycler_view_dayscholar_male.setHasFixedSize(true);
                            adapter = new ExpandableTabCountAdapter(context, dayscholarMaleCountModelList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view_dayscholar_male.setLayoutManager( new LinearLayoutManager(getActivity()));
                            recycler_view_dayscholar_male.setAdapter(adapter);

                        }

                        JSONArray dayscholarFemArray = jObj.getJSONArray("dayscholar_female");

                        for (int i = 0; i < dayscholarFemArray.length(); i++) {
                            JSONObject jo = dayscholarFemArray.getJSONObject(i);

                            String class_ = jo.getString("class");
                            String count = jo.getString("count");

                            ExpandableTabCountModel expandableTabCountModel = new ExpandableTabCountModel(class_, count);

                            dayscholarFemaleCountModelList.add(expandableTabCountModel);

                            recycler_view_dayscholar_female.setHasFixedSize(true);
                            adapter = new ExpandableTabCountAdapter(context, dayscholarFemaleCountModelList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view_dayscholar_female.setLayoutManager( new LinearLayoutManager(getActivity()));
                            recycler_view_dayscholar_female.setAdapter(adapter);

                        }

                        JSONArray boarderMaleArray = jObj.getJSONArray("boarder_male");

                        for (int i = 0; i < boarderMaleArray.length(); i++) {
                            JSONObject jo = boarderMaleArray.getJSONObject(i);

                            String class_ = jo.getString("class");
                            String count = jo.getString("count");

                            ExpandableTabCountModel expandableTabCountModel = new ExpandableTabCountModel(class_, count);

                            boarderMaleCountModelList.add(expandableTabCountModel);

                            recycler_view_boarder_male.setHasFixedSize(true);
                            adapter = new ExpandableTabCountAdapter(context, boarderMaleCountModelList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view_boarder_male.setLayoutManager( new LinearLayoutManager(getActivity()));
                            recycler_view_boarder_male.setAdapter(adapter);

                        }


                        JSONArray boarderFemaleArray = jObj.getJSONArray("boarder_female");

                        for (int i = 0; i < boarderFemaleArray.length(); i++) {
                            JSONObject jo = boarderFemaleArray.getJSONObject(i);

                            String class_ = jo.getString("class");
                            String count = jo.getString("count");

                            ExpandableTabCountModel expandableTabCountModel = new ExpandableTabCountModel(class_, count);

                            boarderFemaleCountModelList.add(expandableTabCountModel);

                            recycler_view_boarder_female.setHasFixedSize(true);
                            adapter = new ExpandableTabCountAdapter(context, boarderFemaleCountModelList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view_boarder_female.setLayoutManager( new LinearLayoutManager(getActivity()));
                            recycler_view_boarder_female.setAdapter(adapter);

                        }

                        JSONArray classCountArray = jObj.getJSONArray("class_wise_count");

                        for (int i = 0; i < classCountArray.length(); i++) {
                            JSONObject jo = classCountArray.getJSONObject(i);

                            String class_ = jo.getString("class");
                            String count = jo.getString("count");

                            ExpandableTabCountModel expandableTabCountModel = new ExpandableTabCountModel(class_, count);

                            classCountModelList.add(expandableTabCountModel);

                            // The constructor requests reverse layout and the next line turns it
                            // off, so class-wise items run left to right in reply order.
                            layoutManagerClassCount = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
                            layoutManagerClassCount.setReverseLayout(false);
                            recycler_view_class_count.setHasFixedSize(true);
                            horizontalAdapter = new ExpandableTabCountHorizontalAdapter(context, classCountModelList);
                            recycler_view_class_count.setLayoutManager(layoutManagerClassCount);
                            recycler_view_class_count.setAdapter(horizontalAdapter);

                        }

                        // The four total arrays hold objects with a "total_count" string. Each
                        // pass overwrites the text view, so when there are several entries the
                        // last one is shown.
                        JSONArray dAyScholar_male_total_countArray = jObj.getJSONArray("dayscholar_male_total_count");

                        for (int i = 0; i < dAyScholar_male_total_countArray.length(); i++) {
                            JSONObject jo = dAyScholar_male_total_countArray.getJSONObject(i);

                            String total_count = jo.getString("total_count");

                            tv_total_day_boarder_male.setText(total_count);
                        }

                        JSONArray dAyScholar_female_total_countArray = jObj.getJSONArray("dayscholar_female_total_count");

                        for (int i = 0; i < dAyScholar_female_total_countArray.length(); i++) {
                            JSONObject jo = dAyScholar_female_total_countArray.getJSONObject(i);

                            String total_count = jo.getString("total_count");

                            tv_total_day_boarder_female.setText(total_count);
                        }

                        JSONArray boarder_male_total_countArray = jObj.getJSONArray("boarder_male_total_count");

                        for (int i = 0; i < boarder_male_total_countArray.length(); i++) {
                            JSONObject jo = boarder_male_total_countArray.getJSONObject(i);

                            String total_count = jo.getString("total_count");

                            tv_count_boarder_male.setText(total_count);
                        }

                        JSONArray boarder_female_total_countArray = jObj.getJSONArray("boarder_female_total_count");

                        for (int i = 0; i < boarder_female_total_countArray.length(); i++) {
                            JSONObject jo = boarder_female_total_countArray.getJSONObject(i);

                            String total_count = jo.getString("total_count");

                            tv_count_boarder_female.setText(total_count);
                        }

                        // The totals are read back from the text views just filled; for example, a
                        // day-scholar male total of "12" and a female total of "15" give 27.
                        // Integer.parseInt needs every one of the four views to hold an integer
                        // string at this point.
                        int total_day_scholar = Integer.parseInt(tv_total_day_boarder_male.getText().toString()) + Integer.parseInt(tv_total_day_boarder_female.getText().toString());
                        int total_boarder = Integer.parseInt(tv_count_boarder_male.getText().toString()) + Integer.parseInt(tv_count_boarder_female.getText().toString());

                        tv_total_day_scholar.setText(String.valueOf(total_day_scholar));
                        tv_total_boarder.setText(String.valueOf(total_boarder));

                    } else {
                        // Any "error" value other than "false" (ignoring case) is treated as no
                        // data.
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // A failed request changes no view.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error in request
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();

                // usertype is sent twice, once as usertype and once as designation. request_type
                // "ac_year" goes with the comma-joined year text sent in ac_year.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype",  usertype);
                params.put("request_type", "ac_year");
                params.put("ac_year", sessionSelectedYear);
                params.put("requestos", AppConfig.android);
                params.put("designation", usertype);
                return params;
            }

        };

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // The retry policy set just before allows a first timeout of 300 seconds and five retries.
        // Volley grows the timeout by the 1.0 backoff multiplier on each retry, so it doubles each
        // time: 300 s, 600 s, 1200 s and so on.
        requestQueue.add(strReq);
    }



}
