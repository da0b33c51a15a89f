/*
 * Shows one card per relation of a user, each with its own mobile check by one-time code, and
 * passes card taps out through two listener interfaces. onBindViewHolder resets every recycled
 * row, then wires the checkbox, resend icon, code field and card tap. sendOtp posts the mobile to
 * the server, stores the returned code in otpByMobile and runs a 60-second countdown. The text
 * watcher then compares typed input against that stored code. Every row of one adapter shares the
 * barcode given to the constructor and the map of codes.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminReportingExeatTwoStepAdapter extends RecyclerView.Adapter<AdminReportingExeatTwoStepAdapter.ViewHolder> {
    Context context;
    private List<AdminExeatTwoStepRelationModel> relationModelList;
    private CardRelationListener listener;
    private CardVisitorListener visitorListener;
    /**
     * Holds the most recent code returned for any row; matching reads otpByMobile instead.
     */
    String otp;
    /**
     * Codes keyed by mobile number, so rows with the same number share one code and a resend
     * replaces it for all of them.
     */
    private Map<String, String> otpByMobile = new HashMap<String, String>();
    String user_barcode,mode;

    /**
     * The barcode is passed unchanged to CardRelationListener for every family card, whichever row
     * is tapped.
     */
    public AdminReportingExeatTwoStepAdapter(Context context,List<AdminExeatTwoStepRelationModel> relationModelList, CardRelationListener listener, CardVisitorListener v_listener, String barcode) {
        this.context = context;
        this.relationModelList = relationModelList;
        this.listener = listener;
        this.visitorListener = v_listener;
        this.user_barcode = barcode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.exeat_two_step_relation_single_row, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Reads each model value through CommonValidation.setString before binding.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        String name = CommonValidation.setString(relationModelList.get(i).getName());
        final String relation = CommonValidation.setString(relationModelList.get(i).getRelation());
        String pic = CommonValidation.setString(relationModelList.get(i).getPic());
        final String mobile = CommonValidation.setString(relationModelList.get(i).getMobile());
        String id = CommonValidation.setString(relationModelList.get(i).getId());

        CommonPicasso.showImageWithPicasso(context, viewHolder.img_user, pic, 200, 200, CommonPicasso.user);

        viewHolder.tv_user_name.setText(name);
        viewHolder.tv_user_relation.setText(relation);

        // Views are recycled, so every row first returns to the unverified state: checkbox shown
        // and unchecked, code field, timer and verified badge hidden.
        viewHolder.layout_verified.setVisibility(View.GONE);
        viewHolder.cb_otp.setVisibility(View.VISIBLE);
        // The old listener is removed before unchecking; otherwise setChecked(false) on a recycled
        // checked row would fire it and hide views for the previous item.
        viewHolder.cb_otp.setOnCheckedChangeListener(null);
        viewHolder.cb_otp.setChecked(false);
        viewHolder.edit_otp.setVisibility(View.GONE);
        viewHolder.tv_timer.setVisibility(View.GONE);

        viewHolder.cb_otp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking shows the code field and timer and requests a code at once. Unchecking
                // only hides them; a code already stored stays valid.
                if (isChecked) {
                    viewHolder.edit_otp.setVisibility(View.VISIBLE);

                    viewHolder.tv_timer.setVisibility(View.VISIBLE);
                    sendOtp(mobile, viewHolder.tv_timer, viewHolder.img_resend_otp);
                } else {
                    viewHolder.edit_otp.setVisibility(View.GONE);
                    viewHolder.tv_timer.setVisibility(View.GONE);
                }

            }
        });

        // Resend hides its own icon and shows the timer before the request goes out; onFinish of
        // the new countdown shows the icon again.
        viewHolder.img_resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewHolder.tv_timer.setVisibility(View.VISIBLE);
                viewHolder.img_resend_otp.setVisibility(View.GONE);
                sendOtp(mobile, viewHolder.tv_timer, viewHolder.img_resend_otp);
            }
        });

        viewHolder.edit_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke and compares the whole field, ignoring case, with the
                // code stored for this row's mobile. A match hides the code views and checkbox and
                // shows the verified badge. Any other text, including a partly typed code, shows
                // the wrong-code flash.
                String otp_entered = viewHolder.edit_otp.getText().toString();

                // otp stays null until the server has answered
                if (otpByMobile.get(mobile) != null && otpByMobile.get(mobile).equalsIgnoreCase(otp_entered)) {
                    viewHolder.img_resend_otp.setVisibility(View.GONE);
                    viewHolder.tv_timer.setVisibility(View.GONE);
                    viewHolder.edit_otp.setVisibility(View.GONE);

                    viewHolder.layout_verified.setVisibility(View.VISIBLE);
                    viewHolder.cb_otp.setVisibility(View.GONE);

                    CommonToast.showFlash(context, "Mobile Number Verified");
                } else {

                    CommonToast.showFlash(context, "Please Enter Correct OTP");

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The four family relations, matched ignoring case, go to CardRelationListener
                // with the relation as mode. Any other relation is treated as a visitor and sends
                // the row id instead.
                if (relation.equalsIgnoreCase("Father") || relation.equalsIgnoreCase("Mother") || relation.equalsIgnoreCase("Guardian") || relation.equalsIgnoreCase("Sec Guardian")) {
                    listener.onCardClicked(user_barcode, relation);
                } else {
                    visitorListener.onVisitorCardClicked(id);
                }


            }
        });

    }


    /**
     * Posts the mobile to the parent-code endpoint under the context's subdomain. The caller's
     * timer text and resend icon are updated only when the server answers.
     */
    public void sendOtp(final String mobile, final TextView textView, final ImageView img) {
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_login + "SendperentOtpForVerification";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);

                            String error = jsonObject.getString("error");

                            // The server sends error as text, so only the string false counts as
                            // success; any other value shows a generic toast and stores no code.
                            if (error.equalsIgnoreCase("false")) {

                                img.setVisibility(View.GONE);
                                textView.setVisibility(View.VISIBLE);
                                otp = jsonObject.getString("otp");
                                otpByMobile.put(mobile, otp);

                                // Counts 60000 ms in 1000 ms ticks, keeping the resend icon hidden
                                // for one minute after each code.
                                new CountDownTimer(60000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                        // Splits the remaining time into minutes and leftover
                                        // seconds, e.g. 45500 ms gives 0 minutes and 45500/1000 −
                                        // 0·60 = 45, shown as "0 min, 45 sec".
                                        textView.setText("" + String.format("%d min, %d sec",
                                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                                    }

                                    // When the minute is up the resend icon returns and the timer
                                    // hides; the stored code stays valid.
                                    public void onFinish() {
                                        img.setVisibility(View.VISIBLE);
                                        textView.setVisibility(View.GONE);
                                        textView.setText("done!");
                                    }

                                }.start();

                            } else {
                                Toast.makeText(context, "error occured", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON or lacks error or otp is only logged, so no
                            // code is stored and the timer does not start.
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures show Volley's error text; the views are left as they
                        // were.
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Form body of the POST: the app's requestfrom tag and the mobile number.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobile", mobile);
                return params;
            }
        };

        // Each attempt waits up to 300000 ms (five minutes), with up to five retries after the
        // first try, so six attempts in all.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);


    }

    @Override
    public int getItemCount() {
        return relationModelList.size();
    }


    /**
     * Looks up the row's views once when it is inflated, so binding reuses them without searching
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_user, img_resend_otp;
        TextView tv_user_name, tv_user_relation, tv_timer;
        CheckBox cb_otp;
        EditText edit_otp;
        LinearLayout layout_verified;


        public ViewHolder(View itemView) {
            super(itemView);

            img_user = itemView.findViewById(R.id.img_user);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_timer = itemView.findViewById(R.id.tv_timer);
            tv_user_relation = itemView.findViewById(R.id.tv_user_relation);
            cb_otp = itemView.findViewById(R.id.cb_otp);
            img_resend_otp = itemView.findViewById(R.id.img_resend_otp);
            edit_otp = itemView.findViewById(R.id.edit_otp);
            layout_verified = itemView.findViewById(R.id.layout_verified);

        }
    }


    /**
     * Receives the adapter's barcode and the tapped relation as mode for family cards.
     */
    public interface CardRelationListener {
        public void onCardClicked(String user_barcode, String mode);

    }

    /**
     * Receives the row id of a card whose relation is not one of the family relations.
     */
    public interface CardVisitorListener {
        public void onVisitorCardClicked(String id);

    }

}
