/*
 * Fills the student dashboard's event list. Each row shows an event's dates, title, deadline,
 * poster and a horizontal strip of its images, and offers a share button, a Mark As spinner and a
 * tap that opens StudentEventDetailedView. The constructor works out once, from the stored user
 * type, which name is sent to the server. The spinner's choices go to markInterested,
 * markNotInterested or a calendar editor intent. The two mark methods post to the school's
 * subdomain through the shared Volley queue and report the outcome with toasts.
 * AdminEventAdapterIMG is a separate static adapter that lists one event's image URLs, each with a
 * full-screen button and a download button.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventDetailedView;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds StudentEventsData rows by position. The list passed in is stored as given, so a caller
 * that changes it must notify this adapter.
 */
public class StudentDashEventAdpater extends RecyclerView.Adapter<StudentDashEventAdpater.ViewHolder> {

    private List<StudentEventsData> data;
    /**
     * Holds the image list of the row bound most recently. Each bind replaces it, while each row's
     * DashImageAdapter keeps its own reference to the list it was given.
     */
    List<String> items;
    /**
     * Overwritten by every ViewHolder constructor, so it ends up pointing at the newest holder's
     * manager. Each holder's RecyclerView keeps the manager it was given.
     */
    LinearLayoutManager layoutManager;
    Context context;
    /**
     * Base server address from CommonSubdomain. It is read once here and prefixed to both mark
     * endpoints; the share text asks CommonSubdomain again.
     */
    String burl;
    /**
     * name is the value posted as "username". It stays null for any user type other than "Parent"
     * or "Student".
     */
    String usertype, name;

    /**
     * Attached to every request this adapter queues, so they all share the class's simple name as
     * their tag.
     */
    private static final String REQUEST_TAG = StudentDashEventAdpater.class.getSimpleName();

    /**
     * Reads the session once, so an adapter that is already built does not see later changes to
     * the logged-in user or the selected child.
     */
    public StudentDashEventAdpater(Context context, List<StudentEventsData> data) {
        this.data = data;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);


        usertype = userDataSQLite.getUsertype();
        // For a parent, the child currently chosen in the session is the one being marked, so the
        // child's name is posted rather than the parent's.
        if (usertype.equals("Parent")) {
            name = sessionSelectedChild.getSelectedChildname();
        } else if (usertype.equals("Student")) {
            name = userDataSQLite.getName();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_event_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Everything bound below reads this one model, and the listeners capture it, so a click
        // acts on the event bound here and not on whatever sits at that position later.
        final StudentEventsData model = data.get(position);
        final String profilePicFinal = model.getPic();
        viewHolder.datefrom.setText(model.getFromdate());
        viewHolder.dateto.setText(model.getTodate());
        viewHolder.title.setText(model.getTitle());
        // A missing deadline shows as an empty string on the row but as "N/A" in the shared text.
        viewHolder.deadline.setText(CommonValidation.getNonNullStringCustom(model.getPdeadline(), ""));
        viewHolder.name.setText(model.getName());
        viewHolder.timestamp.setText(model.getDatetime());
        viewHolder.designation.setText(model.getUsertype());
        CommonPicasso.showImageWithPicasso(context, viewHolder.profilePic, profilePicFinal, 80, 80, CommonPicasso.user);
        viewHolder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, profilePicFinal);
            }
        });


        // Image URLs arrive as one string whose separator may be "|-|" or a comma. Both become
        // commas, and the split also drops spaces around them. For example, "a.jpg|-|b.jpg ,
        // c.jpg" gives the three entries a.jpg, b.jpg and c.jpg. An empty string gives a
        // one-element list holding "", so the strip still gets one item.
        items = Arrays.asList(model.getImage().replace("|-|", ",").split("\\s*,\\s*"));
        // A new DashImageAdapter is made on every bind, so a recycled holder never keeps showing
        // the previous event's images.
        viewHolder.adapter = new DashImageAdapter(context, items);
        viewHolder.recyclerView.setAdapter(viewHolder.adapter);


        viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain can be received by any app that accepts text.
                // createChooser shows the picker even when a default app has been set.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Event");
                // Only the description is passed through CommonHTMLParser. The text ends with the
                // subdomain address as the place to visit.
                share.putExtra(Intent.EXTRA_TEXT, "\n\nTitle : " + model.getTitle() + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(model.getDescription()) + "\n\nClass : " + model.getForclass() + "\n\nDate : " + model.getFromdate() + " to " + model.getTodate()
                        + "\n\nDeadline : " + CommonValidation.getNonNullStringCustom(model.getPdeadline(), "N/A") + "\n\nFor more click here to visit " + CommonSubdomain.getSubdomain(context));

                context.startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        // Rebuilt on every bind. Index 0, "Mark As", is a placeholder that triggers nothing.
        List<String> list = new ArrayList<>();
        list.add("Mark As");
        list.add("Interested");
        list.add("Not Interested");
        list.add("Add to Calendar");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_icon_text, list);
        viewHolder.spinner.setAdapter(dataAdapter);
        // A Spinner reports its initial selection after layout, and afterwards only when the
        // selection changes, so picking the item already shown does not fire again.
        viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Filters out the placeholder. This is also what the spinner reports on first
                // layout, so binding a row never posts anything by itself.
                if (!parent.getSelectedItem().equals("Mark As")) {
                    if (parent.getSelectedItem().equals("Interested")) {
                        markInterested(viewHolder, model);
                    } else if (parent.getSelectedItem().equals("Not Interested")) {
                        markNotInterested(viewHolder, model);
                    } else {
                        // ACTION_EDIT with the calendar event item type opens a calendar app's
                        // event editor, prefilled from the extras below. The keys beginTime,
                        // endTime, title, description and eventLocation are the names
                        // CalendarContract uses for these values.
                        Intent intent = new Intent(android.content.Intent.ACTION_EDIT);
                        intent.setType("vnd.android.cursor.item/event");

                        String lastdateString = model.getFromdate();
                        // Dates are expected as "dd/MM/yyyy". If parsing fails a toast is
                        // shown and the calendar screen is not opened.
                        SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
                        Date finaldate1 = null;
                        try {
                            finaldate1 = formatter1.parse(lastdateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                            return;
                        }
                        // The parsed date is read back through a Calendar so its day, month and
                        // year fields can be copied one by one.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(finaldate1);

                        // Starts from the current time and overwrites only day, month, year, hour
                        // and minute, so the seconds and milliseconds are those of the moment of
                        // the tap.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                        // Calendar months count from 0, so a from-date with month 03 is carried
                        // over as index 2 in both calendars and ends up in March.
                        cal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                        cal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                        // The start is fixed at 10:00 local time, whatever the event's own time.
                        cal.set(Calendar.HOUR_OF_DAY, 10);
                        cal.set(Calendar.MINUTE, 0);
                        intent.putExtra("beginTime", cal.getTime().getTime());


                        // The end is built the same way from the to-date and also set at 10:00. An
                        // event whose two dates are equal therefore opens with a zero-length span.
                        String to_date = model.getTodate();
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                        Date finaldate = null;
                        try {
                            finaldate = formatter.parse(to_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                            return;
                        }
                        Calendar cal2 = Calendar.getInstance();
                        cal2.setTime(finaldate);
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_MONTH, cal2.get(Calendar.DAY_OF_MONTH));
                        cal.set(Calendar.MONTH, cal2.get(Calendar.MONTH));
                        cal.set(Calendar.YEAR, cal2.get(Calendar.YEAR));
                        cal.set(Calendar.HOUR_OF_DAY, 10);
                        cal.set(Calendar.MINUTE, 0);
                        intent.putExtra("endTime", cal.getTime().getTime());
                        intent.putExtra("title", model.getTitle());
                        // The description is sent as stored. Only the deadline passes through
                        // CommonHTMLParser before it is appended after a "Deadline - " label.
                        intent.putExtra("description", model.getDescription() + "\n\nDeadline - " + CommonHTMLParser.getParsedHTML(model.getPdeadline()));
                        intent.putExtra("eventLocation", "");
                        context.startActivity(intent);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Tapping elsewhere on the row opens the detail screen. Each field goes in under a
        // three-letter key, and the receiving activity must use the same keys to read the values
        // back.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, StudentEventDetailedView.class);
                i.putExtra("tit", model.getTitle());
                i.putExtra("fro", model.getFromdate());
                i.putExtra("tod", model.getTodate());
                i.putExtra("cla", model.getForclass());
                i.putExtra("des", model.getDescription());
                i.putExtra("dea", model.getPdeadline());
                // The combined image string is passed as it is, not the split list.
                i.putExtra("pic", model.getImage());
                i.putExtra("idd", model.getId());
                i.putExtra("int", model.getIntrested());
                i.putExtra("nin", model.getNotintrested());
                i.putExtra("upi", model.getPic());
                i.putExtra("use", model.getUser());
                i.putExtra("nam", model.getName());
                i.putExtra("dat", model.getDatetime());
                context.startActivity(i);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's views. The nested image RecyclerView is configured once here rather than on
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView datefrom;
        AppCompatSpinner spinner;
        private final TextView dateto;
        TextView title;
        private final TextView deadline;
        TextView name, timestamp, designation;
        ImageView profilePic;
        TextView description;
        TextView btnShare;
        RecyclerView recyclerView;
        DashImageAdapter adapter;

        public ViewHolder(@NonNull View view) {
            super(view);
            datefrom = (TextView) view.findViewById(R.id.tv_event_date_from);
            spinner = (AppCompatSpinner) view.findViewById(R.id.spinner1);
            dateto = (TextView) view.findViewById(R.id.tv_event_date_to);
            title = (TextView) view.findViewById(R.id.tv_event_title);
            deadline = (TextView) view.findViewById(R.id.tv_event_deadline);
            description = (TextView) view.findViewById(R.id.tv_event_description);
            btnShare = (TextView) view.findViewById(R.id.tv_share);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

            name = (TextView) view.findViewById(R.id.teachername);
            timestamp = (TextView) view.findViewById(R.id.date);
            designation = (TextView) view.findViewById(R.id.tvdesignation);
            profilePic = (ImageView) itemView.findViewById(R.id.teacherpic);

            // The reverse flag passed here is cleared at once by setReverseLayout(false), so the
            // strip is laid out from its start, not reversed.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            layoutManager.setReverseLayout(false);
            // Tells RecyclerView that changes to the strip's content will not change the strip's
            // own size, so it can skip laying out its parent again.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);


        }
    }

    /**
     * Records the user's interest in the event on the server. Only a toast reports the result; the
     * model and the row stay as they were bound.
     */
    public void markInterested(final ViewHolder viewHolder, final StudentEventsData model) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Marking Interested ...");
        // Because the dialog can't be cancelled, the screen stays blocked until one of the two
        // listeners dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The endpoint is the subdomain, then the common API path, then "updateintrested/". The
        // form fields come from getParams below.
        StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "updateintrested/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);
                        // Dismissed before parsing, so a malformed reply still closes the dialog.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws if "error" is absent or is neither a boolean nor a
                            // "true"/"false" string. The catch then shows the generic message.
                            boolean error = jsonObject.getBoolean("error");

                            if (!error) {

                                Toast.makeText(context, "Marked Interested successfully !", Toast.LENGTH_SHORT).show();

                            } else {
                                // When "error" is true, no toast appears. If "error_msg" is
                                // missing, getString throws and the catch shows the generic
                                // message instead.
                                String errormsg = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + context);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, timeouts and non-success HTTP statuses arrive here.
                        // The dialog is closed after the toast.
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams while building the POST body and sends the entries as
                // form fields. "id" names the event, and "username" is the name resolved in the
                // constructor.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("id", model.getId());
                params.put("username", name);
                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).addToRequestQueue(postRequest, REQUEST_TAG);
    }

    /**
     * Same flow as markInterested, against "updatenotintrested/", with its own dialog and success
     * text. Both methods send identical fields, so only the endpoint decides which mark is
     * recorded.
     */
    public void markNotInterested(final ViewHolder viewHolder, final StudentEventsData model) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Marking Not Interested ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "updatenotintrested/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");

                            if (!error) {

                                Toast.makeText(context, "Marked Not Interested successfully !", Toast.LENGTH_SHORT).show();

                            } else {
                                String errormsg = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + context);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("id", model.getId());
                params.put("username", name);
                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).addToRequestQueue(postRequest, REQUEST_TAG);
    }

    /**
     * Static, so it holds no reference to an outer adapter. adminResultDataList supplies one image
     * URL per item, and pos selects the event in MainDataList whose title names the downloaded
     * files.
     */
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder> {
        int pos;
        /**
         * Shared by all holders; each holder draws one color from it when it is created.
         */
        RandomColors randomColors = new RandomColors();
        List<StudentEventsData> MainDataList;
        Context context;
        private final List<String> adminResultDataList;

        public AdminEventAdapterIMG(Context context, List<String> adminResultDataList,
                                    List<StudentEventsData> MainDataList, int pos) {
            this.MainDataList = MainDataList;
            this.pos = pos;
            this.adminResultDataList = adminResultDataList;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Replaces the constructor's context with the parent's. From then on, Picasso and the
            // click handlers use that one.
            context = parent.getContext();
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_image_view, parent, false);
            return new ViewHolder(v, context);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


            // Both buttons are made visible on every bind, so recycled items always show them.
            holder.downloadImageview.setVisibility(View.VISIBLE);
            holder.img_full_mode.setVisibility(View.VISIBLE);
            // Loads the image at 300x300 for the list; the full-screen dialog asks for 400x400.
            CommonPicasso.showImageWithPicasso(context, holder.iv_event, adminResultDataList.get(position), 300, 300, CommonPicasso.bigimage);


            holder.img_full_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(position), 400, 400);
                }
            });
            holder.downloadImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On versions the helper reports as after M, storage permission must already
                    // be granted. If it is not, a toast asks the user to allow it and try again,
                    // and nothing is downloaded. Earlier versions download without a check.
                    if (CommonRuntimePermission.isVersionAfterM()) {
                        if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                            // The file name is the event title with the image's position appended.
                            // For example, title "Fair" at position 2 gives "Fair2".
                            CommonDialogs.downloadImage(context,
                                    adminResultDataList.get(position), MainDataList.get(pos).getTitle() + position);
                        } else {
                            Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CommonDialogs.downloadImage(context,
                                adminResultDataList.get(position), MainDataList.get(pos).getTitle() + position);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return adminResultDataList.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just the positions, so an image's id changes if the list shifts.
            return position;
        }

        /**
         * Inner rather than static, so each holder can draw from the adapter's RandomColors; the
         * color is picked once and kept when the holder is reused.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_proxydate, tv_std;
            private TextView tv_medium, tv_div;
            private TextView tv_timefrom, tv_timeto, tv_homework_teacher_name, tv_homework_title;
            ImageView iv_event, img_full_mode, downloadImageview;
            int color = randomColors.getRandomColor();

            public ViewHolder(@NonNull View itemView, final Context context) {
                super(itemView);
                iv_event = itemView.findViewById(R.id.ic_image);
                img_full_mode = itemView.findViewById(R.id.img_full_mode);
                downloadImageview = itemView.findViewById(R.id.downloadImageview);

            }
        }
    }
}
