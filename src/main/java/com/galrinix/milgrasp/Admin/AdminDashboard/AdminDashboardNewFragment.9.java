package com.galrinix.milgrasp.Admin.AdminDashboard;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Admin dashboard fragment. Builds the widget list from the server response, shows or
// hides each dashboard card to match it, opens the widget picker dialog, and releases the
// broadcast receiver and text-to-speech engine when the fragment is destroyed.
public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {

    String username, usertype, branch, academicyear, barcode;

    Context context;

    RelativeLayout rl_existing_students_v, rl_new_students_v, rl_student_attendance_v, rl_staff_attendance_v, rl_homework_v, rl_fees_revenue_v, rl_thought,
            rl_remark_calendar_v, rl_discussion_v, rl_security_v, rl_todo_v, rl_notice_v, rl_events_v, rl_pantry_v, rl_featured_story_v;

    LinearLayout layout_reporting_exeat, rl_birthday;

    private TextToSpeech tts;
    BroadcastReceiver broadcastReceiver;

    RecyclerView recycler_view_existing_student_counts, recycler_view_new_student_counts;

    CardView card_existing_student_Single, card_new_student_Single;

    MultiSpinnerSerachWithoutSection spinner_widget;

    CommonSpinner commonSpinner;

    List<AdminStudentCountData> existingStudentCountDataList = new ArrayList<>();

    List<AdminStudentCountData> newStudentCountDataList = new ArrayList<>();

    List<String> widgetList = new ArrayList<>();

    String from, selectedWidget = "";



    /**
     * Fetches the widgets chosen for this user and branch, rebuilds widgetList, derives the
     * display string selectedWidget from it, then shows each dashboard section whose key is in the
     * list and hides the rest. Each visible section starts its own data load, so only selected
     * widgets cause network calls.
     */
    public void getWidget() {

        // Cleared before the request goes out, so while it is pending, and after a failed
        // response, widgetList is empty rather than holding the previous keys.
        widgetList.clear();

        String url = CommonSubdomain.getSubdomain(context) + "Dashboard/get_view_on_dashboard";

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);

                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray array = obj.getJSONArray("result");

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject jsonObject = array.getJSONObject(i);

                            String dashboard_name = jsonObject.getString("dashboard_name");
                            // The "selected_dashboard" value is read but not used. getString still
                            // throws JSONException if the field is missing, which skips the rest
                            // of this response.
                            jsonObject.getString("selected_dashboard");

                            widgetList.add(dashboard_name);

                        }

                        selectedWidget = widgetList.toString();

                        if (selectedWidget.contains("[")) {
                            selectedWidget = selectedWidget.replace("[", "");
                        }
                        if (selectedWidget.contains("]")) {
                            selectedWidget = selectedWidget.replace("]", "");
                        }

                        // Each key is replaced as a substring of the whole string, not matched as
                        // a list item. A key that appears inside a longer key must be replaced
                        // after the longer one, or the longer key is left half-translated. The
                        // labels must also not contain any key text that a later replace would
                        // rewrite.
                        if (selectedWidget.contains("existing_student_dashboard")) {
                            selectedWidget = selectedWidget.replace("existing_student_dashboard", "Existing Student");
                        }
                        if (selectedWidget.contains("admissions_dashboard")) {
                            selectedWidget = selectedWidget.replace("admissions_dashboard", "Admission Enquiry");
                        }
                        if (selectedWidget.contains("thought_dashboard")) {
                            selectedWidget = selectedWidget.replace("thought_dashboard", "Thought for the day");
                        }
                        if (selectedWidget.contains("todo_dashboard")) {
                            selectedWidget = selectedWidget.replace("todo_dashboard", "To Do");
                        }
                        if (selectedWidget.contains("discussion_dashboard")) {
                            selectedWidget = selectedWidget.replace("discussion_dashboard", "Discussion Forum");
                        }
                        if (selectedWidget.contains("student_att_dashboard")) {
                            selectedWidget = selectedWidget.replace("student_att_dashboard", "Student Attendance");
                        }
                        if (selectedWidget.contains("staff_att_dashboard")) {
                            selectedWidget = selectedWidget.replace("staff_att_dashboard", "Staff Attendance");
                        }
                        if (selectedWidget.contains("fees_dashboard")) {
                            selectedWidget = selectedWidget.replace("fees_dashboard", "Fees");
                        }
                        if (selectedWidget.contains("fees_report_dashboard")) {
                            selectedWidget = selectedWidget.replace("fees_report_dashboard", "Fees Report");
                        }
                        if (selectedWidget.contains("fees_collection_dashboard")) {
                            selectedWidget = selectedWidget.replace("fees_collection_dashboard", "Fees Collection");
                        }
                        if (selectedWidget.contains("reporting_dashboard")) {
                            selectedWidget = selectedWidget.replace("reporting_dashboard", "ReportingExeat");
                        }
                        if (selectedWidget.contains("events_dashboard")) {
                            selectedWidget = selectedWidget.replace("events_dashboard", "Events");
                        }
                        if (selectedWidget.contains("featured_dashboard")) {
                            selectedWidget = selectedWidget.replace("featured_dashboard", "Featured Story");
                        }
                        if (selectedWidget.contains("notice_dashboard")) {
                            selectedWidget = selectedWidget.replace("notice_dashboard", "Notice");
                        }
                        if (selectedWidget.contains("menu_dashboard")) {
                            selectedWidget = selectedWidget.replace("menu_dashboard", "Pantry");
                        }
                        if (selectedWidget.contains("homework_dashboard")) {
                            selectedWidget = selectedWidget.replace("homework_dashboard", "Homework");
                        }
                        if (selectedWidget.contains("calender_dashboard")) {
                            selectedWidget = selectedWidget.replace("calender_dashboard", "Remark Calendar");
                        }
                        if (selectedWidget.contains("visitor_dashboard")) {
                            selectedWidget = selectedWidget.replace("visitor_dashboard", "Security");
                        }
                        if (selectedWidget.contains("student_birthday_dashboard")) {
                            selectedWidget = selectedWidget.replace("student_birthday_dashboard", "Student Birthday");
                        }
                        if (selectedWidget.contains("staff_birthday_dashboard")) {
                            selectedWidget = selectedWidget.replace("staff_birthday_dashboard", "Staff Birthday");
                        }

                        // Removes the whitespace after each comma left by List.toString, so labels
                        // are separated by a bare ",".
                        selectedWidget = selectedWidget.replaceAll("[,]\\s+", ",");


                        // Visibility decisions use the raw keys in widgetList, not the translated
                        // selectedWidget.
                        if (widgetList.contains("existing_student_dashboard")) {
                            // The choice between the single card and the list uses
                            // existingStudentCountDataList as it is now, before
                            // getExistingStudents runs. On the first load the list is empty, so
                            // the recycler view is shown. rl_existing_students_v is only hidden
                            // here, never set visible.
                            if (existingStudentCountDataList.size() == 1) {
                                card_existing_student_Single.setVisibility(View.VISIBLE);
                                recycler_view_existing_student_counts.setVisibility(View.GONE);
                            } else {
                                card_existing_student_Single.setVisibility(View.GONE);
                                recycler_view_existing_student_counts.setVisibility(View.VISIBLE);
                            }

                            getExistingStudents();

                        } else {
                            rl_existing_students_v.setVisibility(View.GONE);
                        }

                        // Same pattern as existing students: the size check uses the current
                        // newStudentCountDataList, and rl_new_students_v is only ever hidden in
                        // this method.
                        if (widgetList.contains("admissions_dashboard")) {

                            if (newStudentCountDataList.size() == 1) {
                                card_new_student_Single.setVisibility(View.VISIBLE);
                                recycler_view_new_student_counts.setVisibility(View.GONE);
                            } else {
                                card_new_student_Single.setVisibility(View.GONE);
                                recycler_view_new_student_counts.setVisibility(View.VISIBLE);
                            }

                            getNewStudents();
                        } else {
                            rl_new_students_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("student_att_dashboard")) {
                            rl_student_attendance_v.setVisibility(View.VISIBLE);
                            // An empty string is passed as the filter argument for the initial
                            // load.
                            getStudentAttendanceCount("");
                        } else {
                            rl_student_attendance_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("staff_att_dashboard")) {
                            rl_staff_attendance_v.setVisibility(View.VISIBLE);
                            getStaffAttendanceCount("");
                        } else {
                            rl_staff_attendance_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("homework_dashboard")) {
                            rl_homework_v.setVisibility(View.VISIBLE);
                            getMyHomeworkCount();
                            // Loads both the user's own count and the other count. The other count
                            // gets empty filter arguments.
                            getOtherHomeworkCount("", "");
                        } else {
                            rl_homework_v.setVisibility(View.GONE);
                        }


                        // One fees section covers either key. When it is visible, revenue,
                        // collection and installment data are all loaded.
                        if (widgetList.contains("fees_collection_dashboard") || widgetList.contains("fees_dashboard")) {
                            rl_fees_revenue_v.setVisibility(View.VISIBLE);
                            getFeesRevenue();
                            getFeesCollection();
                            getFeesInstallment();
                        } else {
                            rl_fees_revenue_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("thought_dashboard")) {
                            rl_thought.setVisibility(View.VISIBLE);
                            getTodaysThought();
                        } else {
                            rl_thought.setVisibility(View.GONE);
                        }


                        // "calender_dashboard" is the key exactly as sent by the server. Matching
                        // depends on that spelling.
                        if (widgetList.contains("calender_dashboard")) {
                            rl_remark_calendar_v.setVisibility(View.VISIBLE);

                            getMyRemarkCalendarCount();
                            getOtherRemarkCalendarCount("", "");
                        } else {
                            rl_remark_calendar_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("notice_dashboard")) {
                            rl_notice_v.setVisibility(View.VISIBLE);
                            getNotice();
                        } else {
                            rl_notice_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("events_dashboard")) {
                            rl_events_v.setVisibility(View.VISIBLE);
                            getEvent();
                        } else {
                            rl_events_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("featured_dashboard")) {
                            rl_featured_story_v.setVisibility(View.VISIBLE);
                            getFeaturedStory();
                        } else {
                            rl_featured_story_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("discussion_dashboard")) {
                            rl_discussion_v.setVisibility(View.VISIBLE);
                            getDiscussion();
                        } else {
                            rl_discussion_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("visitor_dashboard")) {
                            rl_security_v.setVisibility(View.VISIBLE);
                            getSecurityData();
                        } else {
                            rl_security_v.setVisibility(View.GONE);
                        }

                        // The birthday section follows only "staff_birthday_dashboard".
                        // "student_birthday_dashboard" changes the picker label but not
                        // visibility.
                        if (widgetList.contains("staff_birthday_dashboard")) {
                            rl_birthday.setVisibility(View.VISIBLE);
                            loadJSON();
                        } else {
                            rl_birthday.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("menu_dashboard")) {
                            rl_pantry_v.setVisibility(View.VISIBLE);
                            getPantry();
                        } else {
                            rl_pantry_v.setVisibility(View.GONE);
                        }

                        // "reporting_dashboard" maps to the LinearLayout layout_reporting_exeat,
                        // not to one of the RelativeLayout sections.
                        if (widgetList.contains("reporting_dashboard")) {
                            layout_reporting_exeat.setVisibility(View.VISIBLE);
                            getReportingExeat();
                        } else {
                            layout_reporting_exeat.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("todo_dashboard")) {
                            rl_todo_v.setVisibility(View.VISIBLE);
                            getTodo();
                        } else {
                            rl_todo_v.setVisibility(View.GONE);
                        }


                    } else {
                        // When the server reports an error, no section visibility is changed here
                        // and initDataOther handles the dashboard instead. widgetList stays empty
                        // and selectedWidget keeps its earlier value.
                        initDataOther();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged. Sections processed before the failing
                    // field keep their new visibility, and the rest keep their old visibility.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures are shown as the raw VolleyError text. Visibility and
                // selectedWidget are left unchanged.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                return params;
            }
        };
        // 300000 ms timeout with up to 5 retries and a backoff multiplier of 1.0, so every attempt
        // keeps the full 300 s timeout. A failure can take several attempts of 300 s each before
        // the error listener runs.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // A new request queue is created on every call.
        Volley.newRequestQueue(context).add(jsonArrayRequest);
    }

    /**
     * Shows the widget picker. If selectedWidget already holds labels, the spinner opens in "edit"
     * mode with them preselected. Pressing Ok calls addWidget.
     */
    public void dialogAddWidget() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_dashboard_add_widget, null);

        spinner_widget = (MultiSpinnerSerachWithoutSection) v.findViewById(R.id.spinner_widget);

        // An empty selectedWidget means no earlier load produced widgets, so the list is opened
        // without preselection.
        if (selectedWidget.isEmpty()) {
            commonSpinner.getDashboardWidgetList(spinner_widget, "", "",false);
        } else {
            commonSpinner.getDashboardWidgetList(spinner_widget, "edit", selectedWidget,false);
        }

        spinner_widget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Every spinner selection overwrites selectedWidget with the selected item's text.
                // From then on the field holds the spinner value, not the string built in
                // getWidget, until getWidget runs again.
                selectedWidget = spinner_widget.getSelectedItem().toString();

                if (selectedWidget.equalsIgnoreCase("Select Widget")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("")
                .setView(v)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // addWidget runs before the dialog is dismissed. The dialog has no
                        // negative button, so it is closed by Ok or by cancelling it.
                        addWidget();
                        dialog.dismiss();
                    }
                });

        builder.show();

    }

    /**
     * Releases the receiver and the speech engine before handing off to the superclass.
     */
    @Override
    public void onDestroy() {
        //UnRegister Broadcast
        if (broadcastReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. That case is caught and logged so destruction continues.
                context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }

        if (tts != null) {
            // stop ends any current speech, and shutdown then releases the engine. The tts
            // instance must not be used after this point.
            tts.stop();
            tts.shutdown();
            Log.d("tts", "TTS Destroyed");
        }
        super.onDestroy();

    }
}
