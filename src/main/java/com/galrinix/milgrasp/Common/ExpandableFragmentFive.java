/*
 * Fetches student counts from the server and shows them as lists and totals, and lets the user
 * share a screenshot of them. onCreateView binds the views, reads the user's identity from local
 * SQLite storage and the chosen academic year from a session store, then calls loadData. loadData
 * posts a form request through the shared Volley queue. Its response callback fills five model
 * lists that back four vertical lists and one horizontal list, sets four total labels, and adds
 * those labels in pairs to get two grand totals. The share icon calls takeScreenshot, saveBitmap
 * and shareIt in that order, because shareIt reads the imagePath field that saveBitmap sets.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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

public class ExpandableFragmentFive extends Fragment {

    /**
     * Holds the "parameter" argument copied in onCreate; stays null when the fragment was built
     * without arguments.
     */
    String mode;
    UserDataSQLite userDataSQLite;
    /**
     * Read once in onCreateView and sent later as POST fields by getParams, so they must be set
     * before loadData runs.
     */
    String name, branch, usertype, username, academicyear;
    ImageView img_share;
    /**
     * The host activity's decor view rather than this fragment's view, so the screenshot covers
     * the whole window.
     */
    View rootView;
    /**
     * Set by saveBitmap and read by shareIt, which linking the two calls in that order.
     */
    File imagePath;

    SessionAdmissionEnquiryAcademicYear sessionAdmissionEnquiryAcademicYear;
    /**
     * Year text stored in the session under the key "Admission Enquiry", with whitespace after
     * commas removed; sent as the ac_year field.
     */
    String sessionSelectedYear;

    Context context;

    RecyclerView recycler_view_dayscholar_male, recycler_view_dayscholar_female, recycler_view_boarder_male, recycler_view_boarder_female, recycler_view_class_count;

    /**
     * Each list backs one RecyclerView. All are cleared at the start of loadData so that a
     * repeated load does not append duplicate rows.
     */
    private List<ExpandableTabCountModel> dayscholarMaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> dayscholarFemaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> boarderMaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> boarderFemaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> classCountModelList = new ArrayList<>();

    /**
     * Reassigned for each of the four vertical lists; after loading, it refers to whichever was
     * built last.
     */
    ExpandableTabCountAdapter adapter;
    ExpandableTabCountHorizontalAdapter horizontalAdapter;
    LinearLayoutManager layoutManager, layoutManagerClassCount;

    /**
     * The first two labels receive the day-scholar male and female totals, the next two the
     * boarder male and female totals, and the last two hold sums computed from those four.
     */
    TextView tv_total_day_boarder_male, tv_total_day_boarder_female, tv_count_boarder_male, tv_count_boarder_female, tv_total_day_scholar, tv_total_boarder;

    List<String> academicYearList = new ArrayList<>();

    public ExpandableFragmentFive() {
        // Required empty public constructor.
    }

    /**
     * Stores the value in the arguments bundle under "parameter", which onCreate reads back;
     * arguments survive the fragment being recreated by the system.
     */
    public static ExpandableFragmentFive newInstance(String parameter1) {
        ExpandableFragmentFive fragment = new ExpandableFragmentFive();
        Bundle args = new Bundle();
        args.putString("parameter", parameter1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mode = getArguments().getString("parameter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_expandable_fragment_five, container, false);

        // The host activity, reused for SQLite access, the Volley queue, toasts and the
        // FileProvider lookup.
        context = getActivity();

        recycler_view_dayscholar_male = view.findViewById(R.id.recycler_view_dayscholar_male);
        recycler_view_dayscholar_female = view.findViewById(R.id.recycler_view_dayscholar_female);
        recycler_view_boarder_male = view.findViewById(R.id.recycler_view_boarder_male);
        recycler_view_boarder_female = view.findViewById(R.id.recycler_view_boarder_female);
        recycler_view_class_count = view.findViewById(R.id.recycler_view_class_count);

        tv_total_day_boarder_male = view.findViewById(R.id.tv_total_day_boarder_male);
        tv_total_day_boarder_female = view.findViewById(R.id.tv_total_day_boarder_female);
        tv_count_boarder_male = view.findViewById(R.id.tv_count_boarder_male);
        tv_count_boarder_female = view.findViewById(R.id.tv_count_boarder_female);
        tv_total_day_scholar = view.findViewById(R.id.tv_total_day_scholar);
        tv_total_boarder = view.findViewById(R.id.tv_total_boarder);

        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        rootView = getActivity().getWindow().getDecorView();

        img_share = view.findViewById(R.id.img_share);

        userDataSQLite = new UserDataSQLite(context);

        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        sessionAdmissionEnquiryAcademicYear = new SessionAdmissionEnquiryAcademicYear(context);
        sessionSelectedYear = sessionAdmissionEnquiryAcademicYear.getFlag("Admission Enquiry");
        // Strips whitespace following each comma, so "x,  y" becomes "x,y" before it is sent to
        // the server.
        sessionSelectedYear = sessionSelectedYear.replaceAll("[,]\\s+", ",");

        // Screenshot, save and share run in sequence on the main thread, so the file is written
        // before the share intent points at it.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = takeScreenshot();
                saveBitmap(bitmap);
                shareIt();
            }
        });

        // The request is asynchronous; the views are filled later in the Volley response callback,
        // not before this method returns.
        loadData();

        return view;
    }

    /**
     * Turns on the drawing cache of the decor view and returns the cached bitmap of what is
     * currently drawn.
     */
    public Bitmap takeScreenshot() {
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    public void saveBitmap(Bitmap bitmap) {
        // Fixed name under the external storage root, so each share overwrites the file written by
        // the previous one.
        imagePath = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            // On a write failure the exception is only logged and imagePath stays set, so shareIt
            // still refers to this path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }

    private void shareIt() {
        Intent share = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // When the storage-permission check fails, no intent is sent and the user sees
            // nothing.
            if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".fileprovider" and must match a provider
                // declared for this app, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imagePath);
                share.setType("image/jpeg");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Existing Student Count");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_TEXT, "Existing Student Count");
                share.putExtra(Intent.EXTRA_STREAM, photoURI);
                Intent intent = Intent.createChooser(share, "Share image using");
                // Lets the chooser start even when it is launched from a context outside an
                // activity task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            Uri uri = Uri.fromFile(imagePath);
            share.setType("image/jpeg");
            share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Existing Student Count");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_TEXT, "Existing Student Count");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            Intent intent = Intent.createChooser(share, "Share image using");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Clears the five lists, posts to the getAlumniStudentTableCount endpoint on the user's
     * subdomain, and fills every list and label from the reply.
     */
    public void loadData() {

        dayscholarMaleCountModelList.clear();
        dayscholarFemaleCountModelList.clear();
        boarderMaleCountModelList.clear();
        boarderFemaleCountModelList.clear();
        classCountModelList.clear();

        // URL is the per-user subdomain, then the common mobile API path, then the endpoint name.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getAlumniStudentTableCount";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // Any "error" value other than "false" (in any letter case) shows the toast. A
                    // missing key throws JSONException, which the catch below handles.
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {

                        // Each entry needs "class" and "count" strings. The adapter is rebuilt and
                        // attached on every pass over the same growing list, so after the loop the
                        // view shows all entries. With an empty array the body never runs and no
                        // adapter is attached in this call.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("dayscholar_male");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i);

                            String className = jsonObject1.getString("class");
                            String count_data = jsonObject1.getString("count");
                            ExpandableTabCountModel dayscholarMaleCountModel = new ExpandableTabCountModel(className, count_data);
                            dayscholarMaleCountModelList.add(dayscholarMaleCountModel);

                            recycler_view_dayscholar_male.setHasFixedSize(true);
                            adapter = new ExpandableTabCountAdapter(context, dayscholarMaleCountModelList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view_dayscholar_male.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recycler_view_dayscholar_male.setAdapter(adapter);
                        }

                        JSONArray jsonArray2 = jsonObject.getJSONArray("dayscholar_female");
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            JSONObject jsonObject2 = jsonArray2.getJSONObject(i);

                            String className = jsonObject2.getString("class");
                            String count_data = jsonObject2.getString("count");
                            ExpandableTabCountModel dayscholarFemaleCountModel = new ExpandableTabCountModel(className, count_data);
                            dayscholarFemaleCountModelList.add(dayscholarFemaleCountModel);

                            recycler_view_dayscholar_female.setHasFixedSize(true);
                            adapter = new ExpandableTabCountAdapter(context, dayscholarFemaleCountModelList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view_dayscholar_female.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recycler_view_dayscholar_female.setAdapter(adapter);
                        }

                        JSONArray jsonArray3 = jsonObject.getJSONArray("boarder_male");
                        for (int i = 0; i < jsonArray3.length(); i++) {
                            JSONObject jsonObject3 = jsonArray3.getJSONObject(i);

                            String className = jsonObject3.getString("class");
                            String count_data = jsonObject3.getString("count");
                            ExpandableTabCountModel boarderMaleCountModel = new ExpandableTabCountModel(className, count_data);
                            boarderMaleCountModelList.add(boarderMaleCountModel);

                            recycler_view_boarder_male.setHasFixedSize(true);
                            adapter = new ExpandableTabCountAdapter(context, boarderMaleCountModelList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view_boarder_male.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recycler_view_boarder_male.setAdapter(adapter);
                        }

                        JSONArray jsonArray4 = jsonObject.getJSONArray("boarder_female");
                        for (int i = 0; i < jsonArray4.length(); i++) {
                            JSONObject jsonObject4 = jsonArray4.getJSONObject(i);

                            String className = jsonObject4.getString("class");
                            String count_data = jsonObject4.getString("count");
                            ExpandableTabCountModel boarderFemaleCountModel = new ExpandableTabCountModel(className, count_data);
                            boarderFemaleCountModelList.add(boarderFemaleCountModel);

                            recycler_view_boarder_female.setHasFixedSize(true);
                            adapter = new ExpandableTabCountAdapter(context, boarderFemaleCountModelList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view_boarder_female.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recycler_view_boarder_female.setAdapter(adapter);
                        }

                        JSONArray jsonArray5 = jsonObject.getJSONArray("class_wise_count");
                        for (int i = 0; i < jsonArray5.length(); i++) {
                            JSONObject jsonObject5 = jsonArray5.getJSONObject(i);

                            String className = jsonObject5.getString("class");
                            String count_data = jsonObject5.getString("count");
                            ExpandableTabCountModel classCountModel = new ExpandableTabCountModel(className, count_data);
                            classCountModelList.add(classCountModel);

                            // The constructor's third argument turns reverse layout on and the
                            // next line turns it off, so items run from start to end in the order
                            // received.
                            layoutManagerClassCount = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
                            layoutManagerClassCount.setReverseLayout(false);

                            recycler_view_class_count.setHasFixedSize(true);
                            horizontalAdapter = new ExpandableTabCountHorizontalAdapter(context, classCountModelList);
                            recycler_view_class_count.setLayoutManager(layoutManagerClassCount);
                            recycler_view_class_count.setAdapter(horizontalAdapter);
                        }

                        // Expects objects holding a "total_count" string. When the array has
                        // several entries, the last one's value stays on the label. When it is
                        // empty, the label keeps its earlier text.
                        JSONArray jsonArray6 = jsonObject.getJSONArray("dayscholar_male_total_count");
                        for (int i = 0; i < jsonArray6.length(); i++) {
                            JSONObject jsonObject6 = jsonArray6.getJSONObject(i);
                            String total_count = jsonObject6.getString("total_count");
                            tv_total_day_boarder_male.setText(total_count);

                        }

                        JSONArray jsonArray7 = jsonObject.getJSONArray("dayscholar_female_total_count");
                        for (int i = 0; i < jsonArray7.length(); i++) {
                            JSONObject jsonObject7 = jsonArray7.getJSONObject(i);
                            String total_count = jsonObject7.getString("total_count");
                            tv_total_day_boarder_female.setText(total_count);

                        }

                        JSONArray jsonArray8 = jsonObject.getJSONArray("boarder_male_total_count");
                        for (int i = 0; i < jsonArray8.length(); i++) {
                            JSONObject jsonObject8 = jsonArray8.getJSONObject(i);
                            String total_count = jsonObject8.getString("total_count");
                            tv_count_boarder_male.setText(total_count);

                        }

                        JSONArray jsonArray9 = jsonObject.getJSONArray("boarder_female_total_count");
                        for (int i = 0; i < jsonArray9.length(); i++) {
                            JSONObject jsonObject9 = jsonArray9.getJSONObject(i);
                            String total_count = jsonObject9.getString("total_count");
                            tv_count_boarder_female.setText(total_count);

                        }

                        // The grand totals are parsed back from the label text. Each of the four
                        // labels must hold a decimal integer, for example 12 and 15 giving 27.
                        // Otherwise parseInt throws NumberFormatException, which the JSONException
                        // catch does not handle.
                        int total_day_scholar = Integer.parseInt(tv_total_day_boarder_male.getText().toString()) + Integer.parseInt(tv_total_day_boarder_female.getText().toString());
                        int total_boarder = Integer.parseInt(tv_count_boarder_male.getText().toString()) + Integer.parseInt(tv_count_boarder_female.getText().toString());

                        tv_total_day_scholar.setText(String.valueOf(total_day_scholar));
                        tv_total_boarder.setText(String.valueOf(total_boarder));


                    } else {
                        // Shown whenever the server reports an error; the lists were already
                        // cleared at the start of loadData.
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A malformed or incomplete reply stops processing at the failing key, so the
                    // lists and labels filled before it stay as they are.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // request_type "ac_year" goes together with the ac_year value set below it.
                params.put("request_type", "ac_year");
                params.put("ac_year", sessionSelectedYear);
                params.put("requestos", AppConfig.android);
                params.put("designation", usertype);

                return params;
            }
        };
        // The first timeout is 300000 ms with up to 5 retries. A backoff multiplier of 1.0 keeps
        // each retry's timeout at 300000 ms instead of growing it.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }
}
