/*
 * Binds each notification to a row: an unread marker, a source icon, the text fields and a feature
 * icon. Clicking a row hides the marker, asks the server to mark the item read when online, and
 * opens the activity class named by the item's Android link, or LostActivityView when there is
 * none. markRead sends a Volley POST built from the baseurl and username passed to the
 * constructor.
 */
package com.galrinix.milgrasp.Student.StudentNotification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.LostActivityView;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentNotificationAdapter extends RecyclerView.Adapter<StudentNotificationAdapter.ViewHolder> {

    /**
     * Held as given, either the server list or the RealmResults from the offline path.
     */
    private List<StudentNotificationData> pushNotificationDataList;
    Context context;
    String username,baseurl;

    public StudentNotificationAdapter(Context context, List<StudentNotificationData> pushNotificationDataList,String username,String baseurl) {
        this.pushNotificationDataList = pushNotificationDataList;
        this.context=context;
        this.username=username;
        this.baseurl=baseurl;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Replaced by the parent's context, which the click handler, icon lookup and markRead then
        // use.
        context = parent.getContext();
        View mainGroup = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_notification_single_view, parent, false);

        ViewHolder viewHolder = new ViewHolder(mainGroup, context);

        return viewHolder;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout subject_bg;
        private TextView tv_posted_by_usertype;
        private TextView tv_user,tv_posted_by,tv_subject,tv_description,tv_date;
        RelativeLayout greyview;
        ImageView from,icon;



        public ViewHolder(View itemView, Context ctx) {
            super(itemView);

            tv_user = itemView.findViewById(R.id.tv_user);
            tv_posted_by = itemView.findViewById(R.id.tv_posted_by);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_description = itemView.findViewById(R.id.tv_description);
            from = itemView.findViewById(R.id.from);
            icon = itemView.findViewById(R.id.icon);
            tv_date = itemView.findViewById(R.id.tv_date);
            greyview = itemView.findViewById(R.id.greyview);

            SQLiteHandler sqLiteHandler=new SQLiteHandler(ctx);
            sqLiteHandler.getUserDetails();




        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only "0" counts as unread; any other value leaves the grey view as the layout defines
        // it.
        if (pushNotificationDataList.get(position).getIsread().equals("0")){

            holder.greyview.setVisibility(View.VISIBLE);

        }

        // "From mobile" gets the phone icon; "From web" and any other value get the computer icon.
        if (pushNotificationDataList.get(position).getFrom().equals("From mobile")){

            holder.from.setImageResource(R.drawable.ic_mobile);

        }else if (pushNotificationDataList.get(position).getFrom().equals("From web")){

            holder.from.setImageResource(R.drawable.ic_computer);

        }else {

            holder.from.setImageResource(R.drawable.ic_computer);
        }

        holder.tv_description.setText(pushNotificationDataList.get(position).getMessage());
        holder.tv_subject.setText(pushNotificationDataList.get(position).getFeaturetype());
        holder.tv_user.setText(pushNotificationDataList.get(position).getTitle());
        holder.tv_date.setText(pushNotificationDataList.get(position).getInterval());
        holder.tv_posted_by.setText(pushNotificationDataList.get(position).getUser());


        // An empty or null icon name falls back to the appnotice drawable; otherwise the name is
        // looked up in the Pixeden 7 Stroke icon font and tinted with bgdark.
        if (TextUtils.isEmpty(pushNotificationDataList.get(position).getMobileicon())) {
            holder.icon.setBackground(context.getResources().getDrawable(R.drawable.appnotice));
        }else {

            String iconus=pushNotificationDataList.get(position).getMobileicon();

            Pixeden7Stroke icon = new Pixeden7Stroke();
            IconicsDrawable id = new IconicsDrawable(context).icon(icon.getIcon(iconus)).color(ContextCompat.getColor(context, R.color.bgdark));

            holder.icon.setImageDrawable(id);
        }


        // The position captured at bind time picks the item for the read request and the link.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline clicks still clear the marker on screen, but the server is not told, so
                // the next fetch shows the item as unread again.
                if (CommonInternetChecker.isOnline(context)){
                    markRead(pushNotificationDataList.get(position).getId());
                }
                holder.greyview.setVisibility(View.GONE);
                // Rebinds this row so it is redrawn after the marker change.
                notifyItemChanged(position);
                final Context context = view.getContext();

                Class c= null;
                try {
                    // A missing class leaves c null, and an empty or null link is not looked up.
                    if (!TextUtils.isEmpty(pushNotificationDataList.get(position).getAndroidlink()))
                        c = Class.forName(pushNotificationDataList.get(position).getAndroidlink());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                Intent intent;

                // An empty, null or unknown link goes to LostActivityView.
                if (c == null){
                    intent=new Intent(context,LostActivityView.class);



                }else {
                    intent=new Intent(context,c);


                }


                context.startActivity(intent);

            }
        });


    }
    public int geticon(String iconname){
        return geticon(iconname);
    }


    @Override
    public int getItemCount() {
        return pushNotificationDataList.size();
    }
    @Override
    public long getItemId(int position) {
        // The id is the row's position, not the notification id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    /**
     * Posts to baseurl + rest_api_common + "setread/" + id, with requestfrom and username as form
     * fields. A JSON reply with error false shows a toast, error true is only logged, and a reply
     * that isn't JSON or a network error shows the something-went-wrong toast.
     */
    public void markRead(String id){
        StringRequest strReq = new StringRequest(Request.Method.POST, baseurl+ AppConfig.rest_api_common+"setread/"+id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");



                    if(!error){
                        Toast.makeText(context, "mesage read", Toast.LENGTH_SHORT).show();


                    }else {
                        Log.d("Spinnner", "" + context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);

                params.put("username",username);

                return params;
            }

        };


        //Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);


    }
}
