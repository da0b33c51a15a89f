/*
 * Shows admission-enquiry student counts for one academic year: per-class counts for male and
 * female day scholars and boarders, a horizontal class-wise strip, and the totals. onCreateView
 * binds the views, reads the user fields from UserDataSQLite and a stored year from
 * SessionAdmissionEnquiryAcademicYear, then calls loadData for that year and academicYearData to
 * fill the year spinner. Picking a spinner item calls loadData again. loadData posts to the server
 * through the shared Volley queue, and its response rebuilds the five model lists and their
 * adapters, writes four totals into TextViews and then adds those TextViews' values together. The
 * share icon runs takeScreenshot, saveBitmap and shareIt in that order, because saveBitmap sets
 * the imagePath that shareIt reads.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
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

public class ExpandableFragmentFour extends Fragment {
    /**
     * Bundle key for the single string argument. newInstance writes it and onCreate reads it back
     * into mode.
     */
    private static final String ARG_PARAM1 = "parameter";
    /**
     * Holds the string passed to newInstance. It stays null when the fragment was built without
     * arguments.
     */
    String mode;
    RecyclerView recycler_view_dayscholar_male, recycler_view_dayscholar_female,
            recycler_view_boarder_male, recycler_view_boarder_female,recycler_view_class_count;
    /**
     * Holds the ExpandableTabCountAdapter that loadData created most recently. It is the only
     * per-class adapter that gets notifyDataSetChanged at the end of a response.
     */
    ExpandableTabCountAdapter adapter;
    ExpandableTabCountHorizontalAdapter horizontalAdapter;
    LinearLayoutManager layoutManager,layoutManagerClassCount;

    /**
     * Each of these five lists backs one RecyclerView. The field objects are never reassigned, so
     * every adapter built in loadData shares them, and clearLists empties them in place.
     */
    private List<ExpandableTabCountModel> dayscholarMaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> dayscholarFemaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> boarderMaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> boarderFemaleCountModelList = new ArrayList<>();
    private List<ExpandableTabCountModel> classCountModelList = new ArrayList<>();

    /**
     * The four per-group count views also serve as storage: loadData parses their text back into
     * integers to compute the day-scholar and boarder totals.
     */
    TextView tv_total_day_boarder_male, tv_total_day_boarder_female,
            tv_total_day_scholar, tv_count_boarder_male, tv_count_boarder_female,
            tv_total_boarder;

    Context context;
    UserDataSQLite userDataSQLite;

    /**
     * Cached user details. academicyear is the fallback when the spinner placeholder is chosen and
     * the year preselected in the spinner; loadData's getParams reloads all five.
     */
    String name, branch, usertype, username, academicyear;

    ImageView img_share;
    Spinner spinner_academic_year;
    List<String> academicYearList = new ArrayList<>();

    /**
     * The activity's decor view, so the screenshot covers the whole window and not just this
     * fragment.
     */
    View rootView;
    SessionAdmissionEnquiryAcademicYear sessionAdmissionEnquiryAcademicYear;
    /**
     * Year string stored for the "Admission Enquiry" key, with whitespace after commas removed;
     * used for the first loadData call.
     */
    String sessionSelectedYear;

    /**
     * Set by saveBitmap and read by shareIt, so shareIt depends on saveBitmap having run first.
     */
    File imagePath;

    /**
     * Passes the value through setArguments so that it is restored when Android recreates the
     * fragment through the empty constructor.
     */
    public static ExpandableFragmentFour newInstance(String param1) {
        ExpandableFragmentFour mFrag2 = new ExpandableFragmentFour();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        mFrag2.setArguments(args);
        return mFrag2;
    }

    public ExpandableFragmentFour() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created with the constructor directly, and mode
        // then stays null.
        if (getArguments() != null) {
            mode = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expandable_fragment_four, container, false);

        // The hosting activity serves as the Context for the database helpers, Volley, adapters
        // and Toasts. This needs the fragment to be attached.
        context = getActivity();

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

        rootView = getActivity().getWindow().getDecorView();

        img_share = (ImageView) view.findViewById(R.id.img_share);
        spinner_academic_year = (Spinner) view.findViewById(R.id.spinner_academic_year);

        // User details are read once here so that the spinner listener has academicyear before any
        // request completes.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        sessionAdmissionEnquiryAcademicYear = new SessionAdmissionEnquiryAcademicYear(context);
        sessionSelectedYear = sessionAdmissionEnquiryAcademicYear.getFlag("Admission Enquiry");
        // Collapses a comma followed by any whitespace into a bare comma, so "A,  B" becomes
        // "A,B". The stored value must not be null here, or replaceAll throws.
        sessionSelectedYear = sessionSelectedYear.replaceAll("[,]\\s+", ",");

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters: the capture must be written to imagePath before shareIt
                // builds a URI for that file.
                Bitmap b = takeScreenshot();
                saveBitmap(b);
                shareIt();
            }
        });

        // The first load uses the stored session year. academicYearData runs separately, and once
        // it sets the spinner's adapter and selection, the listener below fires and loads again.
        loadData(sessionSelectedYear);
        academicYearData();

        spinner_academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int i, long l) {
                String reportingType = spinner_academic_year.getSelectedItem().toString();
                // "Select Year" is the placeholder that academicYearData puts at index 0. Choosing
                // it loads the user's own academic year instead of a literal year.
                if(reportingType.equalsIgnoreCase("Select Year")) {
                    loadData(academicyear);
                } else {
                    loadData(reportingType);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return view;
    }

    /**
     * Turns on the decor view's drawing cache and returns the cached bitmap. saveBitmap needs a
     * non-null bitmap to compress.
     */
    public Bitmap takeScreenshot() {
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    public void saveBitmap(Bitmap bitmap) {
        // Always the same file at the top of external storage, so each share overwrites the
        // previous capture. imagePath is assigned before the write, so it is set even when the
        // write fails.
        imagePath = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            // Quality 100 is the highest setting. The JPEG output matches the image/jpeg type that
            // shareIt declares.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // A failed open or write is only logged. shareIt still runs afterwards with the same
            // imagePath.
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }

    private void shareIt() {
        Uri uri;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Without storage permission on these versions, nothing happens: no chooser opens and
            // no message is shown.
            if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                // The read grant lets the app chosen in the chooser open the content URI. Without
                // it the receiver cannot read the image.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imagePath);

                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Existing Student Count");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Existing Student Count");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                Intent chooserIntent = Intent.createChooser(shareIntent, "Share image using");
                // NEW_TASK is added to the chooser intent so that it starts as a task of its own.
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooserIntent);
            }
        } else {
            // Below API level N, a plain file URI to the same image is allowed.
            uri = Uri.fromFile(imagePath);

            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Existing Student Count");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Existing Student Count");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            Intent chooserIntent = Intent.createChooser(shareIntent, "Share image using");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(chooserIntent);
        }

    }

    /**
     * Fetches the list of academic years and fills the spinner with the placeholder followed by
     * each year in server order, then preselects the user's academicyear.
     */
    public void academicYearData() {
        academicYearList.clear();
        String url;
        url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getAcademicYear/";
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener < String > () {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray array = jsonObj.getJSONArray("academic_year");
                            // The placeholder is added only once the response arrives, so it
                            // always sits at index 0, ahead of the server's years.
                            academicYearList.add("Select Year");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // This local variable exists only inside the loop. The check after
                                // the loop reads the field that holds the user's year.
                                String academicyear = object.getString("academicyear");
                                academicYearList.add(academicyear);
                            }
                            ArrayAdapter < String > arrayAdapter = new ArrayAdapter < String > (context,
                                    android.R.layout.simple_spinner_item, academicYearList);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_academic_year.setAdapter(arrayAdapter);
                            if(academicyear!=null){
                                // ArrayAdapter.getPosition returns -1 when the user's year is not
                                // among the server's years.
                                int spinnerPosition = arrayAdapter.getPosition(academicyear);
                                spinner_academic_year.setSelection(spinnerPosition);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network failures are dropped, so the spinner stays empty and no message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Request parameters
                Map<String, String> params = new HashMap<String, String>();
                // Only the requestfrom value is sent. The year list does not depend on the user.
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        // Sets a 300000 ms initial timeout, 5 retries and a multiplier of 1. Volley adds the
        // current timeout times the multiplier on each retry, so the timeout doubles: 300000,
        // 600000, 1200000 ms and so on.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Empties all five lists in place. Adapters already attached hold these same objects, so they
     * show the cleared state on their next redraw.
     */
    private void clearLists() {
        dayscholarMaleCountModelList.clear();
        dayscholarFemaleCountModelList.clear();
        boarderMaleCountModelList.clear();
        boarderFemaleCountModelList.clear();
        classCountModelList.clear();
    }

    /**
     * Clears all five lists before the request is sent. Until the response arrives, the attached
     * adapters point at empty lists. Overlapping calls, from the initial load plus the spinner
     * selection, share these same lists, so each response clears them again before adding.
     */
    public void loadData(final String sessionSelectedYear) {
        clearLists();

        String url;
        url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getAdmissionEnquiryStudentTableCount";

        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            clearLists();

                            JSONObject jsonObj = new JSONObject(response);

                            // Per-class data is read only when "error" equals "false", ignoring
                            // case. Any other value shows the toast, and a missing key throws
                            // JSONException, which is caught below.
                            String error = jsonObj.getString("error");

                            if (error.equalsIgnoreCase("false")) {
                                // Each entry gives a class name and a count as strings. A fresh
                                // adapter and layout manager are attached on every iteration, so
                                // the one from the last iteration stays. An empty array leaves the
                                // earlier adapter on the now-cleared list.
                                JSONArray dayscholar_male_jsonArray = jsonObj.getJSONArray("dayscholar_male");
                                for (int i = 0; i < dayscholar_male_jsonArray.length(); i++) {
                                    JSONObject object = dayscholar_male_jsonArray.getJSONObject(i);
                                    String classname = object.getString("class");
                                    String count = object.getString("count");

                                    ExpandableTabCountModel modelBeans = new ExpandableTabCountModel(classname, count);
                                    dayscholarMaleCountModelList.add(modelBeans);

                                    // Tells RecyclerView that changes to its items do not change
                                    // its own size, which lets it skip relayout.
                                    recycler_view_dayscholar_male.setHasFixedSize(true);

                                    adapter = new ExpandableTabCountAdapter(context,
                                            dayscholarMaleCountModelList);
                                    layoutManager = new LinearLayoutManager(context);

                                    recycler_view_dayscholar_male.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recycler_view_dayscholar_male.setAdapter(adapter);
                                }

                                // Same pattern as the male day-scholar block, filling the female
                                // day-scholar list and view.
                                JSONArray dayscholar_female_jsonArray = jsonObj.getJSONArray("dayscholar_female");
                                for (int i = 0; i < dayscholar_female_jsonArray.length(); i++) {
                                    JSONObject object = dayscholar_female_jsonArray.getJSONObject(i);
                                    String classname = object.getString("class");
                                    String count = object.getString("count");

                                    ExpandableTabCountModel modelBeans = new ExpandableTabCountModel(classname, count);
                                    dayscholarFemaleCountModelList.add(modelBeans);

                                    recycler_view_dayscholar_female.setHasFixedSize(true);

                                    adapter = new ExpandableTabCountAdapter(context,
                                            dayscholarFemaleCountModelList);
                                    layoutManager = new LinearLayoutManager(context);

                                    recycler_view_dayscholar_female.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recycler_view_dayscholar_female.setAdapter(adapter);
                                }

                                // Same pattern, filling the male boarder list and view.
                                JSONArray boarder_male_jsonArray = jsonObj.getJSONArray("boarder_male");
                                for (int i = 0; i < boarder_male_jsonArray.length(); i++) {
                                    JSONObject object = boarder_male_jsonArray.getJSONObject(i);
                                    String classname = object.getString("class");
                                    String count = object.getString("count");

                                    ExpandableTabCountModel modelBeans = new ExpandableTabCountModel(classname, count);
                                    boarderMaleCountModelList.add(modelBeans);

                                    recycler_view_boarder_male.setHasFixedSize(true);

                                    adapter = new ExpandableTabCountAdapter(context,
                                            boarderMaleCountModelList);
                                    layoutManager = new LinearLayoutManager(context);

                                    recycler_view_boarder_male.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recycler_view_boarder_male.setAdapter(adapter);
                                }

                                // Same pattern, filling the female boarder list and view. After a
                                // full response, this block's adapter is usually the one kept in
                                // the adapter field.
                                JSONArray boarder_female_jsonArray = jsonObj.getJSONArray("boarder_female");
                                for (int i = 0; i < boarder_female_jsonArray.length(); i++) {
                                    JSONObject object = boarder_female_jsonArray.getJSONObject(i);
                                    String classname = object.getString("class");
                                    String count = object.getString("count");

                                    ExpandableTabCountModel modelBeans = new ExpandableTabCountModel(classname, count);
                                    boarderFemaleCountModelList.add(modelBeans);

                                    recycler_view_boarder_female.setHasFixedSize(true);

                                    adapter = new ExpandableTabCountAdapter(context,
                                            boarderFemaleCountModelList);
                                    layoutManager = new LinearLayoutManager(context);

                                    recycler_view_boarder_female.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recycler_view_boarder_female.setAdapter(adapter);
                                }
                                JSONArray classCount_jsonArray = jsonObj.getJSONArray("class_wise_count");
                                for (int i = 0; i < classCount_jsonArray.length(); i++) {
                                    JSONObject object = classCount_jsonArray.getJSONObject(i);
                                    String classname = object.getString("class");
                                    String count = object.getString("count");

                                    ExpandableTabCountModel modelBeans = new ExpandableTabCountModel(classname, count);
                                    classCountModelList.add(modelBeans);

                                    // The constructor asks for reverse layout and the next line
                                    // turns it off again, so the classes run in list order along
                                    // the horizontal strip.
                                    layoutManagerClassCount = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, true);
                                    layoutManagerClassCount.setReverseLayout(false);
                                    recycler_view_class_count.setHasFixedSize(true);

                                    horizontalAdapter = new ExpandableTabCountHorizontalAdapter(context,
                                            classCountModelList);
                                    recycler_view_class_count.setLayoutManager(layoutManagerClassCount);
                                    recycler_view_class_count.setAdapter(horizontalAdapter);
                                }

                                // Each iteration overwrites the text, so only the last element's
                                // total_count is kept. An empty array leaves the text from an
                                // earlier response or from the layout.
                                JSONArray dayscholar_male_total_count_jsonArray = jsonObj.getJSONArray("dayscholar_male_total_count");
                                for (int i = 0; i < dayscholar_male_total_count_jsonArray.length(); i++) {
                                    JSONObject object = dayscholar_male_total_count_jsonArray.getJSONObject(i);
                                    String total_count = object.getString("total_count");
                                    tv_total_day_boarder_male.setText(total_count);
                                }
                                JSONArray dayscholar_female_total_count_jsonArray = jsonObj.getJSONArray("dayscholar_female_total_count");
                                for (int i = 0; i < dayscholar_female_total_count_jsonArray.length(); i++) {
                                    JSONObject object = dayscholar_female_total_count_jsonArray.getJSONObject(i);
                                    String total_count = object.getString("total_count");
                                    tv_total_day_boarder_female.setText(total_count);
                                }

                                JSONArray boarder_male_total_count_jsonArray = jsonObj.getJSONArray("boarder_male_total_count");
                                for (int i = 0; i < boarder_male_total_count_jsonArray.length(); i++) {
                                    JSONObject object = boarder_male_total_count_jsonArray.getJSONObject(i);
                                    String total_count = object.getString("total_count");
                                    tv_count_boarder_male.setText(total_count);
                                }
                                JSONArray boarder_female_total_count_jsonArray = jsonObj.getJSONArray("boarder_female_total_count");
                                for (int i = 0; i < boarder_female_total_count_jsonArray.length(); i++) {
                                    JSONObject object = boarder_female_total_count_jsonArray.getJSONObject(i);
                                    String total_count = object.getString("total_count");
                                    tv_count_boarder_female.setText(total_count);
                                }

                                // Sums the text of the four count views, so male "12" and female
                                // "15" give 27. Each view must hold integer text here, because
                                // Integer.parseInt otherwise throws NumberFormatException and only
                                // JSONException is caught below.
                                int totalDayscholarCount = Integer.parseInt(tv_total_day_boarder_male.getText().toString()) +
                                        Integer.parseInt(tv_total_day_boarder_female.getText().toString());
                                int totalBoarderCount = Integer.parseInt(tv_count_boarder_male.getText().toString()) +
                                        Integer.parseInt(tv_count_boarder_female.getText().toString());

                                tv_total_day_scholar.setText(String.valueOf(totalDayscholarCount));
                                tv_total_boarder.setText(String.valueOf(totalBoarderCount));


                                // Only the most recently created per-class adapter is notified.
                                // The others were attached during this response and bind the
                                // filled lists when attached. adapter is still null until a first
                                // non-empty per-class array arrives.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                Toast.makeText(context, "No Table Count Found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            // Network failures are ignored. Because loadData cleared the lists when sending, the
            // per-class views empty on their next redraw while the total views keep their old
            // text.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Request parameters, with the user data reloaded first
                userDataSQLite = new UserDataSQLite(context);
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                // academicyear is the user's stored year, while ac_year is the year passed to
                // loadData: the spinner choice, the stored session year or the user's year.
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("request_type", "ac_year");
                params.put("ac_year",sessionSelectedYear);
                params.put("requestos", AppConfig.android);
                // designation carries the same value as usertype.
                params.put("designation", usertype);
                return params;
            }
        };
        // Uses the same doubling timeout and retry settings as academicYearData.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }
}
