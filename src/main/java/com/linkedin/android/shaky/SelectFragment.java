/*
 * Builds a feedback menu screen: a list of feedback rows plus fixed option layouts whose taps
 * become local broadcasts, each tagged with an integer type, for the host to act on. A "more"
 * button opens a dialog with two contact lists that a POST request to a support server fills in;
 * the static helpers confirm a call, check the phone-call permission and start a dial intent. The
 * click handler and the network callback share the recycler views, the adapter field and the two
 * lists. The dialog therefore has to be built before getSuportContactList runs, because the
 * response callback reads recycler_view_school.
 */
package com.linkedin.android.shaky;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectFragment extends Fragment {

  /**
   * Action for the first three option layouts; receivers tell them apart by the
   * EXTRA_FEEDBACK_TYPE value 0, 1 or 2.
   */
  public static final String ACTION_FEEDBACK_TYPE_SELECTED = "ActionFeedbackTypeSelected";
  public static final String EXTRA_FEEDBACK_TYPE = "ExtraFeedbackType";
  public static final String EXTRA_FEEDBACK_RATING = "ExtraFeedbackRating";

  /**
   * Option rows found in onViewCreated, so they are null before the view exists.
   */
  RelativeLayout layoutReportBug, layoutReportFeature, layoutSendFeedback,
          layoutRating, layoutSetting, layoutTour, layoutSupportTicket;
  /**
   * Assigned only when the more dialog is built; the fetch callback dereferences
   * recycler_view_school, so a fetch must not complete before that.
   */
  RecyclerView recycler_view_school,recycler_view_milearth;
  Button btnMore,btnDismiss;
  /**
   * Holds whichever adapter was created last; once the more dialog is built it is the one for the
   * second list, which the fetch notifies directly.
   */
  SupportContactAdapter contactAdapter;
  /**
   * Parsing scratch values overwritten for each contact, so after a fetch they hold the last entry
   * read.
   */
  String mobile, school_name;
  /**
   * Shared with the adapters and refilled in place by every fetch, so the adapters see new rows
   * once notified.
   */
  private List<SupoortContactModel> contactModelList = new ArrayList<>();
  private List<SupoortContactModel> milContactModelList = new ArrayList<>();

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.shaky_selects, container, false);

    return view;
  }



  @Override public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Rows come from getData; the adapter owns their tap handling.
    FeedbackTypeAdapter adapter = new FeedbackTypeAdapter(this.getActivity(), getData());
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.shaky_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    Toolbar toolbar = (Toolbar) view.findViewById(R.id.shaky_toolbar);
    toolbar.setTitle(R.string.shaky_feedback_title);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });

    layoutReportBug = view.findViewById(R.id.layoutReportBug);
    layoutReportFeature = view.findViewById(R.id.layoutReportFeature);
    layoutSendFeedback = view.findViewById(R.id.layoutSendFeedback);
    layoutRating = view.findViewById(R.id.layoutRating);
    layoutTour = view.findViewById(R.id.layoutTour);
    layoutSupportTicket = view.findViewById(R.id.layoutSupportTicket);
    layoutSetting = view.findViewById(R.id.layoutSetting);
    btnMore = view.findViewById(R.id.btnMore);
    btnDismiss = view.findViewById(R.id.btnDismiss);

    layoutReportBug.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Types 0 to 2 share one action, so the integer extra is the only thing that distinguishes
        // these three taps.
        Intent intent = new Intent(ACTION_FEEDBACK_TYPE_SELECTED);
        intent.putExtra(EXTRA_FEEDBACK_TYPE, 0);
        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);

      }
    });

    layoutReportFeature.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(ACTION_FEEDBACK_TYPE_SELECTED);
        intent.putExtra(EXTRA_FEEDBACK_TYPE, 1);
        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);

      }
    });

    layoutSendFeedback.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(ACTION_FEEDBACK_TYPE_SELECTED);
        intent.putExtra(EXTRA_FEEDBACK_TYPE, 2);
        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
      }
    });
    layoutRating.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Rating, tour and setting each use their own action string yet still carry a type extra
        // (3, 4 and 5).
        Intent intent = new Intent("RateApp");
        intent.putExtra(EXTRA_FEEDBACK_TYPE, 3);
        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);

      }
    });
    layoutTour.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent("Tutor");
        intent.putExtra(EXTRA_FEEDBACK_TYPE, 4);
        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
        // The tour option also finishes the host activity straight after broadcasting.
        getActivity().finish();

      }
    });
    layoutSetting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent("BranchYear");
        intent.putExtra(EXTRA_FEEDBACK_TYPE, 5);
        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);

      }
    });
    layoutSupportTicket.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // the ticket screen lives in the host app, so it is looked up by name
          Class activityClass = Class.forName("com.galrinix.milgrasp.SupportTicketActivity");
          Intent intent = new Intent(v.getContext(), activityClass);
          // If the class cannot be loaded, the exception is swallowed and the tap has no visible
          // effect.
          startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
      }
    });
    btnMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Used only as the parent for layout params; the inflate call does not attach to it.
        ViewGroup viewGroup = view.findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml that we created
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shaky_select_more, viewGroup, false);
        builder.setView(dialogView);

        recycler_view_school = dialogView.findViewById(R.id.recycler_view_school);
        recycler_view_milearth = dialogView.findViewById(R.id.recycler_view_milearth);
        recycler_view_school.setHasFixedSize(true);
        // Each adapter gets one of the field lists, so a later fetch that refills that list shows
        // up after a notify.
        contactAdapter = new SupportContactAdapter(getContext(), contactModelList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view_school.setLayoutManager(layoutManager);

        recycler_view_school.setAdapter(contactAdapter);

        recycler_view_milearth.setHasFixedSize(true);
        // Reassigns the field, so from here contactAdapter is the second list's adapter, the one
        // the fetch loop notifies.
        contactAdapter = new SupportContactAdapter(getContext(), milContactModelList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        recycler_view_milearth.setLayoutManager(layoutManager1);

        recycler_view_milearth.setAdapter(contactAdapter);
        // The request starts before the dialog is shown; the response arrives later on the main
        // thread and fills both lists.
        getSuportContactList();

        builder.setTitle("Call Alert");
        builder.setIcon(R.drawable.img_lightbulb_56dp);
        // The only button; the dialog has no positive action.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

      }

    });

    btnDismiss.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();

      }
    });
  }
  /**
   * Static and needing only a context. Yes places the call through makeCall when the number is
   * non-null and shows a toast otherwise; No does nothing beyond the dialog closing.
   */
  public static void callAlert(final Context context, final String person, final String no) {
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
    builder.setCancelable(true);
    builder.setTitle("Call Alert");
    builder.setMessage("Confirm to call " + person + " !");
    builder.setIcon(R.drawable.img_lightbulb_56dp);
    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int i) {
        if(no != null){
          makeCall(context, person, no);
        }else {
          Toast.makeText(context, "No Contact Number found to make call !", Toast.LENGTH_SHORT).show();
        }

      }
    });
    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int i) {

      }
    });
    androidx.appcompat.app.AlertDialog alertDialog = builder.create();
    alertDialog.show();

  }

  /**
   * For example, the number "12345" becomes "tel:12345". With CALL_PHONE granted, ACTION_CALL
   * dials directly; without it, only the permission request is made and the method returns without
   * calling, so the user has to tap again. The toast appears before the check, even when no call
   * starts.
   */
  public static void makeCall(Context context, String person, String no) {
    String phone = no;
    Toast.makeText(context, "Calling " + person + " !", Toast.LENGTH_SHORT).show();
    String url = "tel:" + phone;
    Intent intent = new Intent(Intent.ACTION_CALL);
    intent.setData(Uri.parse(url));
    // check permission
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      requestCallPermission(context);
    }else{
      context.startActivity(intent);
    }
  }

  /**
   * The context must be an Activity, or the cast throws ClassCastException. Request code 2
   * identifies this request in the activity's permission result.
   */
  private static void requestCallPermission(Context context) {
    Activity activity=(Activity)context;
    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE);
    ActivityCompat.requestPermissions(activity,
        new String[]{Manifest.permission.CALL_PHONE},
        2);
  }
  /**
   * Clears both lists, then POSTs requestfrom=mobile and parses the JSON reply into the first list
   * (school_contact) and the second list (milearth_contact). It must run after the more dialog has
   * set the recycler views and adapters.
   */
  public void getSuportContactList() {

    // Clearing first stops repeated opens of the dialog from piling up duplicate entries.
    contactModelList.clear();
    milContactModelList.clear();

    // the support server's address is a setting (system property), so a run can point it at its own host
    String url = System.getProperty("shaky.support_contact_url", "https://development.school-app.example/MobileCommon/getSupportContact");
    StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {

            try {
              JSONObject jsonObject = new JSONObject(response);
              // getJSONArray throws when the key is missing or is not an array, and the catch ends
              // parsing. A missing first array leaves both lists empty; a missing second array
              // leaves only the first list filled.
              JSONArray jsonarray = jsonObject.getJSONArray("school_contact");
              for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject object = jsonarray.getJSONObject(i);
                // A contact without either key also throws, so every later contact in both arrays
                // is skipped.
                mobile = object.getString("mobile");
                school_name = object.getString("short_school_name");
                SupoortContactModel selBatchModel = new SupoortContactModel(school_name, mobile);
                contactModelList.add(selBatchModel);
                // School contacts go to the first list only.
                recycler_view_school.getAdapter().notifyDataSetChanged();

              }

              //Milearth
              JSONArray milearth = jsonObject.getJSONArray("milearth_contact");
              // Reads the second array and adds each contact to the second list.
              for (int i = 0; i < milearth.length(); i++) {
                JSONObject object = milearth.getJSONObject(i);
                mobile = object.getString("mobile");
                school_name = object.getString("short_school_name");
                SupoortContactModel milModel = new SupoortContactModel(school_name, mobile);
                milContactModelList.add(milModel);
                contactAdapter.notifyDataSetChanged();

              }


            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // getContext is null once the fragment is detached, so the toast is skipped then.
        Context context = getContext();
        if (context != null) {
          Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
        }

      }
    }) {

      @Override
      protected Map<String, String> getParams() {

        // Volley sends these as form-encoded parameters in the POST body.
        Map<String, String> params = new HashMap<>();

        params.put("requestfrom", "mobile");


        return params;
      }
    };

    // A new queue is created on every call rather than reused.
    RequestQueue requestQueue = Volley.newRequestQueue(getContext());
    requestQueue.add(stringRequest);
  }

  /**
   * Builds the rows for the top list; the last int of each FeedbackItem is the value handed to the
   * adapter, for example 0 for the first row and 1 for the second.
   */
  private FeedbackItem[] getData() {
    return new FeedbackItem[] {  new FeedbackItem(getString(R.string.shaky_row1_title),
        getString(R.string.shaky_row1_subtitle),
        R.drawable.img_magnifying_glass_56dp,
        0),
        new FeedbackItem(getString(R.string.shaky_row2_title),
            getString(R.string.shaky_row2_subtitle),
            R.drawable.img_lightbulb_56dp,
            1),
        new FeedbackItem(getString(R.string.shaky_row3_title),
            getString(R.string.shaky_row3_subtitle),
            R.drawable.img_message_bubbles_56dp,
            2),
        new FeedbackItem(getString(R.string.shaky_row4_title),
            getString(R.string.shaky_row4_subtitle),
            R.drawable.img_mobile_phone_56dp,
            2),
        new FeedbackItem(getString(R.string.shaky_row5_title),
            getString(R.string.shaky_row5_subtitle),
            R.drawable.img_mobile_phone_56dp,
            2),
        new FeedbackItem(getString(R.string.shaky_row5_title),
            getString(R.string.shaky_row5_subtitle),
            R.drawable.img_mobile_phone_56dp,
            2),
        new FeedbackItem(getString(R.string.shaky_row5_title),
            getString(R.string.shaky_row5_subtitle),
            R.drawable.img_mobile_phone_56dp,
            2)


    };
  }
}
