/*
 * Shows one featured story that the server returns for the id passed in the launching intent.
 * onCreate binds the views and reads the extras, then init checks connectivity and either calls
 * getDetails or shows a retry dialog. getDetails sends a Volley POST and copies the response into
 * the activity's string fields, then setDetails pushes those fields into the header views, a
 * horizontal image list, and a WebView for the HTML description. The share, class and designation
 * icons read the same fields when tapped. The nested adapter renders each image URL as one row
 * with a full-screen preview button.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushFeaturedStoryDetailed extends AppCompatActivity {
    Context context;
    TextView feature_story_description,name,timestamp,tv_title,tv_date,studentname;
    ImageView shareicon,viewDesg,viewClass;
    /**
     * Server values default to "" so setDetails and the click handlers see empty strings, not
     * null, until a response fills them; notificationid and featureid stay null when the intent
     * lacks those extras.
     */
    String id="",sna="",cla="",des="",desg="",img="",pic="",nam="",tim="",tit="",dat="",stu_name="",notificationid,server_id="",academicyear,burl,featureid;
    ImageView profilePic;
    List<String> items,namelist;
    RecyclerView recyclerView;
    AdminEventAdapterIMG adapter;
    LinearLayoutManager layoutManager;
    WebView web_view;
    /**
     * Tag under which getDetails adds its request to the shared VolleySingleton queue.
     */
    private static String REQUEST_TAG = PushFeaturedStoryDetailed.class.getSimpleName();
    UserDataSQLite userDataSQLite;
    String tempname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_featured_story_detailed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        burl= CommonSubdomain.getSubdomain(this);
        userDataSQLite = new UserDataSQLite(context);
        viewDesg = (ImageView) findViewById(R.id.viewDesg);
        viewClass = (ImageView) findViewById(R.id.viewClass);
        feature_story_description = (TextView) findViewById(R.id.feature_story_description);
        feature_story_description.setVisibility(View.GONE);
        profilePic = (ImageView) findViewById(R.id.profilePic);
        name = (TextView) findViewById(R.id.name);
        timestamp = (TextView) findViewById(R.id.timestamp);
        shareicon = (ImageView) findViewById(R.id.shareicon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_date = (TextView) findViewById(R.id.tv_date);
        web_view = (WebView) findViewById(R.id.web_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The constructor asks for a reversed layout but the next line turns reversal off, so
        // images run left to right in list order.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // getStringExtra returns null for any missing extra, which getParams later handles by
        // falling back from featureid to notificationid.
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }
        // init must run after the extras are read, because the request parameters are built from
        // featureid and notificationid.
        init();
        // tit, des and dat are read at tap time, so tapping before the response arrives shares
        // empty strings.
        shareicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.fstory_shareicon(context, shareicon, tit, des,dat);
            }
        });
    }
    /**
     * Retries go through the dialog's "retry" button, which calls init again, so the dialog
     * reappears until the device is online or the user cancels.
     */
    public void init()
    {
        if(CommonInternetChecker.isOnline(PushFeaturedStoryDetailed.this))
        {
            getDetails();
        }else
            {
            showNetworkErrorDialog(PushFeaturedStoryDetailed.this);
        }
    }
    /**
     * The dialog can't be dismissed by back or an outside tap. Any button closes it: Cancel
     * finishes the activity, and "Enable Internet" only opens wireless settings without calling
     * init again.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
        builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                init();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNeutralButton("Enable Internet", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Shows a progress dialog and POSTs form parameters to the subdomain base URL plus the common
     * REST path and "getfeaturedstorybyid/". Both the success and error listeners dismiss the
     * dialog.
     */
    public void getDetails()
    {
        // This local burl hides the field of the same name and is looked up again on each call.
        String burl= CommonSubdomain.getSubdomain(this);
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();
        StringRequest stringRequest=new StringRequest(Request.Method.POST, burl+ AppConfig.rest_api_common+"getfeaturedstorybyid/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                Log.d("Spinner Data", "Spinner Response: " + response);
                progressDialog.dismiss();
                try {
                    JSONObject jobj= new JSONObject(response);
                    // A response without an "error" key makes getBoolean throw, which lands in the
                    // catch below and shows the generic toast.
                    boolean error=jobj.getBoolean("error");
                    if(!error)
                    {
                        JSONArray array=jobj.getJSONArray("response");
                        // Each element overwrites the same fields, so with two story objects the
                        // second one's values are shown. An empty array leaves the earlier values
                        // ("" on first load), and setDetails still runs.
                        for(int i=0;i<array.length();i++)
                        {
                            JSONObject object=array.getJSONObject(i);
                            // getString throws on any missing key, which skips setDetails entirely
                            // and goes to the catch block.
                            sna=object.getString("firstname")+" "+object.getString("lastname");
                            cla=object.getString("class");
                            des=object.getString("description");
                            img=object.getString("image");
                            pic=object.getString("pic");
                            nam=object.getString("user");
                            tim=object.getString("datetime");
                            tit=object.getString("title");
                            dat=object.getString("date");
                            desg=object.getString("desg");
                            stu_name=object.getString("studentname");
                            // server_id is the story id from the response, later sent by the
                            // designation icon's lookup.
                            server_id=object.getString("id");
                        }
                        setDetails();
                    }
                    else
                    {
                        // A server-reported error is only logged; the screen stays empty and no
                        // toast is shown.
                        Log.d("Spinnner",""+jobj.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                // The server's "featureid" parameter is filled from the "featureid" intent extra,
                // else from the "notificationid" extra.
                params.put("featureid",featureid != null ? featureid : notificationid);
                params.put("branch",userDataSQLite.getBranch());
                params.put("academicyear",userDataSQLite.getAcademicyear());

                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, REQUEST_TAG);
    }
    /**
     * Fills the views from the fields set by getDetails and wires the class and designation icons.
     * It runs once per successful response.
     */
    public void setDetails()
    {
        name.setText(nam);
        timestamp.setText(tim);
        tv_title.setText(tit);
        // The date falls back to "NA" through the CommonValidation helper.
        tv_date.setText(CommonValidation.getNonNullStringCustom(dat,"NA"));
        CommonPicasso.showImageWithPicasso(context,profilePic,pic,80,80,CommonPicasso.user);
        String             temp;
        // Image URLs may be joined by "|-|" or by commas; both become commas, then the split trims
        // surrounding spaces, e.g. "a.jpg|-|b.jpg , c.jpg" gives [a.jpg, b.jpg, c.jpg]. An empty
        // img yields the one-element list [""], so the adapter still shows one row.
        temp = img.replace("|-|", ",");
        // Arrays.asList returns a fixed-size list, so the adapter cannot add or remove items from
        // it.
        items = Arrays.asList(temp.split("\\s*,\\s*"));
        adapter = new AdminEventAdapterIMG(context,items,"add");
        recyclerView.setAdapter(adapter);
        web_view.setVisibility(View.VISIBLE);
        web_view.setWebViewClient(new WebViewClient());
        viewDesg.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        viewClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));
        // The class icon appears only when the response carried a non-empty class value.
        if(cla.equalsIgnoreCase(""))
        {
            viewClass.setVisibility(View.GONE);
        }
        else
        {
            viewClass.setVisibility(View.VISIBLE);
        }
        // The designation icon is hidden or shown according to whether the description is empty.
        if(CommonValidation.getNonNullStringCustom(des,"").equalsIgnoreCase(""))
        {
            viewDesg.setVisibility(View.GONE);
        }
        else
        {
            viewDesg.setVisibility(View.VISIBLE);
        }
        String ourdesc= CommonValidation.getNonNullStringCustom(des,"");
        String  textFromWebsite=ourdesc;
        // Base64 encoding lets loadData take the HTML as-is, so characters such as '#' and '%' in
        // the description need no URL escaping. The MIME string declares UTF-8 to match the bytes.
        String  base64 = Base64.encodeToString(textFromWebsite.getBytes(), Base64.DEFAULT);
        web_view.loadData(base64, "text/html; charset=UTF-8", "base64");
        // Splits the stored student list on commas and asks CommonApis to resolve the entries to
        // names. On success it shows them in a list dialog; the string-based callback overload
        // does nothing.
        viewClass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                tempname="";
                namelist=new ArrayList<>();
                List<String> list=CommonString.getListFromCommaString(stu_name);
                CommonApis.getStudentUsernameFromBarcode(context,list, new CommonResponseListenerTwoId() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<String> event, List<String> id_list)
                    {
                        if(isRecieved)
                        {
                            namelist=event;
                            CommonDialogs.showListDialog(context,"FeatureStory" + " For Student List:",namelist);
                        }

                    }

                    @Override
                    public void onResponseRecieved(Boolean isRecieved, String res, String res1) {
                    }


                });
            }
        });
        // Asks CommonDialogs for the designations of the story with server_id and stores a
        // received list in namelist. The progress dialog is dismissed right after the request call
        // returns, not in the callback.
        viewDesg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final ProgressDialog progressDialog=new ProgressDialog(context);
                CommonProgressDialog.showProgressDialog(progressDialog,"Loading");
                tempname="";
                List<String> desgList=new ArrayList<>();
                namelist=new ArrayList<>();
                CommonString.getListFromCommaString(desg);
                CommonString.getListFromCommaString(desg);
                namelist=new ArrayList<>();

                String feature_id =server_id;
                CommonDialogs.getfeaturestorydesg(context, feature_id, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isrecived, List<String> arrayList)
                    {
                        if(isrecived)
                        {
                            namelist=arrayList;

                        }
                    }
                });
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        });
    }
    /**
     * Returning true without inflating a menu leaves only the up arrow in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    /**
     * Only the up arrow returns RESULT_OK with isupdatecount="yes" to the caller; leaving by other
     * means does not go through this code.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home)
        {
            Intent intent = new Intent();
            intent.putExtra("isupdatecount","yes");
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Static adapter that gets its data only through the constructor: a list of image URLs and a
     * title string that is passed on to image downloads.
     */
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder>
    {
        Context context;
        private List<String> adminResultDataList;
        int pos;
        RandomColors randomColors=new RandomColors();
        String title;
        public AdminEventAdapterIMG(Context $context, List<String> result_data,String title)
        {
            this.adminResultDataList = result_data;
            this.context = $context;
            this.title=title;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            // Replaces the constructor's context with the parent view's context, which the Picasso
            // and dialog calls below then use.
            context = viewGroup.getContext();
            View view = null;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_image_view, viewGroup, false);
            return new AdminEventAdapterIMG.ViewHolder(view, context);
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position)
        {
            ViewHolder viewHolder = holder;
            viewHolder.downloadImageview.setVisibility(View.VISIBLE);
            viewHolder.img_full_mode.setVisibility(View.VISIBLE);
            // Each image is loaded at 300x300, while the full-mode button opens it in a 400x400
            // dialog.
            CommonPicasso.showImageWithPicasso(context, viewHolder.iv_event, adminResultDataList.get(position), 300,300,CommonPicasso.bigimage);
            viewHolder.img_full_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(position),400, 400);
                }
            });
            // The download icon is first made visible and then set to GONE here, so it ends up
            // hidden even though its click listener is still attached.
            viewHolder.downloadImageview.setVisibility(View.GONE);
            viewHolder.downloadImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On Android M and later the download runs only if storage permission is
                    // already granted, using the title unchanged. Earlier versions skip the check
                    // and append the position, e.g. "add2" for the third image.
                    if (CommonRuntimePermission.isVersionAfterM()) {
                        if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {

                            CommonDialogs.downloadImage(context, adminResultDataList.get(position), title);

                        } else {
                            Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CommonDialogs.downloadImage(context, adminResultDataList.get(position), title+position);
                    }

                }
            });
        }
        @Override
        public int getItemCount()
        {
            // Item count equals the number of URL entries, which is at least one for any img
            // string split in setDetails.
            return adminResultDataList.size();
        }
        @Override
        public long getItemId(int position) {
            // Returns the position as the item id. The shown code never calls setHasStableIds.
            return position;
        }
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private TextView tv_std,tv_div,tv_medium,tv_timefrom,tv_timeto,tv_homework_title,tv_homework_teacher_name,tv_proxydate;
            ImageView iv_event,img_full_mode,downloadImageview;
            /**
             * Each holder picks its own random color once, when it is constructed.
             */
            int color = randomColors.getRandomColor();
            public ViewHolder(View itemView, final Context context) {
                super(itemView);
                iv_event = (ImageView) itemView.findViewById(R.id.ic_image);
                img_full_mode = (ImageView) itemView.findViewById(R.id.img_full_mode);
                downloadImageview = (ImageView) itemView.findViewById(R.id.downloadImageview);
            }
        }
    }
}
