/*
 * Shows one row per feature, each with a name, an icon and a switch, and changes that feature's
 * alert setting on the server when the row is tapped. Binding sets each switch from the item's
 * ischecked string. Tapping the card or the switch calls setnoalertsforfeature with the state the
 * switch should end in. That method shows a blocking progress dialog and posts the feature name,
 * action, username and alertsfor. On a reply whose error is false it writes the new state into the
 * item and redraws every row.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminAlertAdapter extends RecyclerView.Adapter<AdminAlertAdapter.ViewHolder> {
    private List<AdminAlertFeaturesData> alertFeaturesDataList;
    Context context;
    String burl,alertsfor,username;
    /**
     * Static, so every instance of this adapter shares one queue. It is created from the
     * application context on the first toggle.
     */
    private static RequestQueue requestQueue;
    /**
     * Stores the list itself, not a copy, so a successful toggle also changes the list the caller
     * handed in. burl is resolved once here and used as the base of every toggle request.
     */
    public AdminAlertAdapter(Context context, List<AdminAlertFeaturesData> alertFeaturesDataList, String alertsfor, String username) {
        this.alertFeaturesDataList = alertFeaturesDataList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        this.alertsfor =  alertsfor;
        this.username=username;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_alert_feature_single_view, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The position captured here is also used by both click listeners and the request
        // callbacks. The row they act on is the one bound at this time.
        final String viewName = alertFeaturesDataList.get(position).getViewName();

        viewHolder.tvName.setText(viewName);
        viewHolder.chkSelected.setChecked(alertFeaturesDataList.get(position).isSelected());
        viewHolder.chkSelected.setTag(alertFeaturesDataList.get(position));
        // ischecked overrides the isSelected value set above: "1" checks the switch and "0"
        // unchecks it. Any other value keeps the isSelected state. Each pass reads the same item,
        // so the result equals a single check.
        for (int i = 0; i < getItemCount(); i++) {
            if (alertFeaturesDataList.get(position).getIschecked().equals("1")) {

                viewHolder.chkSelected.setChecked(true);

            } else if (alertFeaturesDataList.get(position).getIschecked().equals("0")) {

                viewHolder.chkSelected.setChecked(false);

            }


        }

        // Falls back to CommonFeature.iconDefault when CommonValidation.isNull reports no stored
        // icon name. The chosen name is then looked up in the Pixeden 7 Stroke icon font and
        // tinted with bgdark.
        String feature_icon = CommonValidation.isNull(alertFeaturesDataList.get(position).getAndroidIcon()) ? CommonFeature.iconDefault : alertFeaturesDataList.get(position).getAndroidIcon();
        Pixeden7Stroke icon = new Pixeden7Stroke();
        IconicsDrawable pxicons = new IconicsDrawable(context).icon(icon.getIcon(feature_icon)).color(ContextCompat.getColor(context, R.color.bgdark));
        viewHolder.feature_icon.setImageDrawable(pxicons);
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonInternetChecker.isOnline(context)) {

                    // A card tap asks for the opposite of the current switch state. A checked
                    // switch sends false and an unchecked one sends true.
                    if (viewHolder.chkSelected.isChecked()) {

                        setnoalertsforfeature(viewHolder,false,position);

                    } else {

                        setnoalertsforfeature(viewHolder,true,position);
                    }

                } else {
                    Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Unlike the card, this path does no connectivity check. The cast relies on
        // R.id.chkSelected being a SwitchCompat.
        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SwitchCompat sp = (SwitchCompat) v;

                // By the time onClick runs, the switch has already flipped, so its current state
                // is the state being requested. For example, turning it on gives isChecked() true
                // and sends "1".
                if (!sp.isChecked()) {
                    setnoalertsforfeature(viewHolder,false,position);

                } else {
                    setnoalertsforfeature(viewHolder,true,position);

                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return alertFeaturesDataList.size();
    }

    public List<AdminAlertFeaturesData> getFeatureList() {
        return alertFeaturesDataList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public SwitchCompat chkSelected;
        public AdminAlertFeaturesData singleFeature;
        LinearLayout card;
        ImageView feature_icon;
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            card = itemLayoutView.findViewById(R.id.card);
            tvName = itemLayoutView.findViewById(R.id.tvName);
            chkSelected = itemLayoutView.findViewById(R.id.chkSelected);
            feature_icon = itemLayoutView.findViewById(R.id.feature_icon);

        }
    }

    /**
     * isChecked is the state the switch should end in. The row only changes after the server
     * confirms. The dialog cannot be cancelled and is dismissed in both the success and error
     * callbacks.
     */
    public void setnoalertsforfeature(final ViewHolder viewHolder , final boolean isChecked, final int position) {
        final Context context1 = context;
        final ProgressDialog progressDialog = new ProgressDialog(context1);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The wire value of the requested state. For example, a card tap on an unchecked row
        // passes true, which sends action "1".
        final String act = isChecked ? "1" : "0";

        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_setting + "setnoalertsforfeature/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("set alerts",""+response);

                // Dismiss the progress dialog
                progressDialog.dismiss();


                try {

                    // The reply must be a JSON object with "error" and "message". If either key is
                    // missing, or the body is not JSON, a JSONException is thrown and the generic
                    // error toast is shown.
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    String message = jObj.getString("message");


                    // When error is true, nothing on the item changes and no message is shown.
                    if (!error) {
                        Log.d("Spinnner", "" + context);
                        // For "1", isSelected is set to false and ischecked to "1", and a toast
                        // says alerts for the feature were turned off. For "0", the flags are
                        // reversed and no toast appears.
                        if (isChecked) {
                            viewHolder.chkSelected.setChecked(true);
                            alertFeaturesDataList.get(position).setSelected(false);
                            alertFeaturesDataList.get(position).setIschecked("1");
                            // Rebinds every row. Binding re-reads ischecked, so the stored "1" or
                            // "0" is what keeps the switch in its new state.
                            notifyDataSetChanged();
                            Toast.makeText(context, "Alerts for "+alertFeaturesDataList.get(position).getViewName()+" turned off", Toast.LENGTH_SHORT).show();

                        } else {
                            viewHolder.chkSelected.setChecked(false);
                            alertFeaturesDataList.get(position).setSelected(true);
                            alertFeaturesDataList.get(position).setIschecked("0");
                            notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Covers network failures and non-2xx replies. The dialog is dismissed after the
                // toast.
                Log.e("reset", "reset Error: " + error.getMessage());

                CommonToast.somethingWentWrong(context);

                // Dismiss the progress dialog
                progressDialog.dismiss();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.android);
                // The feature is identified to the server by its display name, read from the list
                // when Volley builds the request body.
                params.put("feature", alertFeaturesDataList.get(position).getViewName());
                params.put("action", act);
                params.put("alertsfor",alertsfor);

                return params;
            }

        };

        // Adding request to request queue
        if (requestQueue == null) {
            requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        }
        requestQueue.add(strReq);
    }

}
