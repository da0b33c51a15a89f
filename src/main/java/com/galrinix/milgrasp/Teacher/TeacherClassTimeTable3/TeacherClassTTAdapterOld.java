/*
 * Shows one teacher's class timetable for a single day as folding cards in a RecyclerView, with
 * one card per TeacherClassTimeTableData entry. When the adapter's date is today, each card shows
 * send controls. These let the teacher post homework to the server through Volley, or open the
 * calendar screen to add a remark. On other days the card shows the download area instead. The
 * notes button looks for the notes file in the public Downloads folder: it opens the file through
 * a FileProvider URI if it is there, and downloads it with RxDownloader if not. When no app can
 * open the file, it offers a Webview instead. The dialogs, downloads and permission calls all
 * share the context field, which onCreateViewHolder replaces with the RecyclerView's own context.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.esafirm.rxdownloader.RxDownloader;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable2.TeacherClassTimeTableAddCalendar;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.ramotion.foldingcell.FoldingCell;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class TeacherClassTTAdapterOld extends RecyclerView.Adapter<TeacherClassTTAdapterOld.ViewHolder> {
    /**
     * Rows to display; getItemCount, onBindViewHolder and the notes fallback in openFile2 all
     * index into this list by adapter position.
     */
    private List<TeacherClassTimeTableData> teacherClassTimeTableDataList;
    /**
     * date is the day the rows belong to and is compared as text with getCurrentDate, so it must
     * use the same "dd/MM/yyyy" form with zero-padded day and month. name is shown in place of a
     * row's teacher when no proxy is assigned.
     */
    String date, name;

    public TeacherClassTTAdapterOld(Context context, List<TeacherClassTimeTableData> teacherDataList, String date, String name) {
        this.teacherClassTimeTableDataList = teacherDataList;
        this.context = context;
        this.date = date;
        this.name = name;
    }

    /**
     * Starts as the constructor's context and is overwritten with the parent's context on every
     * onCreateViewHolder. requestPermission casts it to Activity, so it must be an Activity
     * context.
     */
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // From here on, dialogs, toasts, the database helper and startActivity all use the
        // RecyclerView's context rather than the one passed to the constructor.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_class_time_table_single_view, parent, false);
        return new ViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Today's rows get the send controls and other days get the download area. Both branches
        // set both views, so a reused holder never keeps the previous row's state.
        if(date.equals(getCurrentDate())){
            viewHolder.sendview.setVisibility(View.VISIBLE);
            viewHolder.downloadingview.setVisibility(View.GONE);
        }
        else {
            viewHolder.sendview.setVisibility(View.GONE);
            viewHolder.downloadingview.setVisibility(View.VISIBLE);
        }
        final TeacherClassTimeTableData item = teacherClassTimeTableDataList.get(i);

        // getTime() must look like "10:00 To 11:00". The text after the first "o " becomes to
        // ("11:00") and the text before " To" becomes from ("10:00"). If " To" is absent, indexOf
        // returns -1 and substring throws.
        String ans = item.getTime();
        String to = ans.substring(ans.indexOf("o ")+2);
        String from = ans.substring(0, ans.indexOf(" To") );

        viewHolder.timefrom.setText(from);
        viewHolder.timeto.setText(to);
        viewHolder.tv_classf.setText(item.getClass_());
        viewHolder.tv_subjectf.setText(item.getSubject());

        viewHolder.fromb.setText(from);
        viewHolder.tob.setText(to);

        // The server sends this exact sentence as the teacher name when no proxy is assigned. The
        // card then shows the adapter's name instead, and both name views are kept in step.
        if(item.getName().equals("Proxy is not assigned yet !")){
            viewHolder.teachername2.setText(name);
            viewHolder.tv_teacherf.setText(name);
        }
        else{
            viewHolder.teachername2.setText(item.getName());
            viewHolder.tv_teacherf.setText(item.getName());

        }
        viewHolder.chapname.setText(item.getSyllabuslesson());
        viewHolder.syllabus_status.setText(item.getSyllabusstatus());
        viewHolder.subject2.setText(item.getSyllabussubject());
        viewHolder.subjecttitle.setText(item.getSubject());
        viewHolder.total.setText(item.getTotalstudent());
        viewHolder.present.setText(item.getPresentstudent());
        viewHolder.ratio.setText(item.getAttendanceratio());
         // "N/A" is the server's marker for no homework. The view button is hidden and the hint
         // text replaced; both are restored otherwise, because holders are recycled.
         if(item.getHomeworktitle().equals("N/A")){
            viewHolder.sendhomeworkbtn2.setVisibility(View.GONE);
            viewHolder.clickabove.setText("No Homework / Notes Added !");
        } else {
            viewHolder.sendhomeworkbtn2.setVisibility(View.VISIBLE);
            viewHolder.clickabove.setText("");
        }
        // The notes button is shown only when the row has a notes id. Its click handler reads
        // getNoteslink, so the id and the link are expected to come together.
        if(item.getNotesid().equals("N/A")){
            viewHolder.sendalert.setVisibility(View.GONE);
        } else {
            viewHolder.sendalert.setVisibility(View.VISIBLE);
        }

        // Each click builds a fresh dialog view, so the three fields always start empty. The item
        // and position are captured as finals for the Send handler.
        viewHolder.sendhomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.homework_dialog, null);

                // Get references to the EditText fields in the custom layout
                final EditText titleEditText = dialogView.findViewById(R.id.homework_title);
                final EditText descriptionEditText = dialogView.findViewById(R.id.homework_description);
                final EditText dueDateEditText = dialogView.findViewById(R.id.homework_due_date);

                titleEditText.setText("", TextView.BufferType.EDITABLE);
                descriptionEditText.setText("", TextView.BufferType.EDITABLE);
                dueDateEditText.setText("", TextView.BufferType.EDITABLE);

                // The picker opens on the current day. The chosen date is written back through
                // CommonDate.formatDate, and DatePicker months are zero-based, as Calendar's are.
                dueDateEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Get current date
                        final Calendar calendar = Calendar.getInstance();
                        // These are shared adapter fields, refreshed on every click just before
                        // the picker is built, so they always hold the moment of that click.
                        mYear = calendar.get(Calendar.YEAR);
                        mMonth = calendar.get(Calendar.MONTH);
                        mDay = calendar.get(Calendar.DAY_OF_MONTH);

                        // Create DatePickerDialog
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String formattedDate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                dueDateEditText.setText(formattedDate);
                            }
                        }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.milgrasplogo)
                        .setTitle("Send Homework")
                        .setView(dialogView)
                        .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retrieve input values
                                final String title = titleEditText.getText().toString();
                                final String des = descriptionEditText.getText().toString();
                                // This local date is the due date typed or picked in the dialog.
                                // It shadows the adapter's date field and is sent as sub_date.
                                final String date = dueDateEditText.getText().toString();

                                // Each field is checked with CommonValidation. If any of them is
                                // empty, addHomework is not called and only the toast is shown.
                                if (CommonValidation.isEdittextEmpty(titleEditText, context) ||
                                        CommonValidation.isEdittextEmpty(descriptionEditText, context) ||
                                        CommonValidation.isEdittextEmpty(dueDateEditText, context)) {
                                    Toast.makeText(context, "Please fill all required fields !", Toast.LENGTH_SHORT).show();
                                } else {
                                    addHomework(item, i, title, des, date);
                                    dialog.dismiss();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel the dialog
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });

        // Opens the calendar entry screen in "add" mode for this row's class with an empty id.
        // Nothing else from the row is passed.
        viewHolder.sendremark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeacherClassTimeTableAddCalendar.class);
                intent.putExtra("mod","add");
                intent.putExtra("cla",item.getClass_());
                intent.putExtra("idd", "");
                context.startActivity(intent);

            }
        });


        // Read-only view of the homework already stored on the row. Both buttons only close the
        // dialog.
        viewHolder.sendhomeworkbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.view_homework_dialog, null);

                // Get references to the TextViews in the custom layout
                TextView titleTextView = dialogView.findViewById(R.id.title);
                TextView descriptionTextView = dialogView.findViewById(R.id.description);
                TextView deadlineTextView = dialogView.findViewById(R.id.deadline);

                // Set the values to the TextViews
                titleTextView.setText(item.getHomeworktitle());
                descriptionTextView.setText(item.getHomeworkdescription());
                deadlineTextView.setText(item.getHomeworkdeadline());

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.milgrasplogo)
                        .setTitle("Homework")
                        .setView(dialogView)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel the dialog
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });




        viewHolder.sendalert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local file name is built from the link with Filename's name and extension.
                // Both the existence check and the download use that same name, so once a download
                // has finished, a later tap opens the local copy instead of downloading again.
                final String fullurl = item.getNoteslink();
                final Filename filename = new Filename(fullurl, '/', '.');
                // The download URL is the user's subdomain from CommonSubdomain followed by the
                // notes link as stored on the row.
                String BASE_URL = CommonSubdomain.getSubdomain(context) + fullurl;
                final String fileFinalName = filename.filename() + "." + filename.extension();

                File downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileFinalName);

                if (downloadedFile.exists()) {

                    openFile2(downloadedFile, i);
                } else {
                    downloadFileFinal(BASE_URL, fileFinalName);
                }

            }
        });

    }

    /**
     * Uses the device's default time zone and locale. A new formatter is created on every call,
     * and onBindViewHolder calls this once per bound row.
     */
    public String getCurrentDate() {

        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String strDate = sdf.format(c.getTime());
        return strDate;
    }


    /**
     * Scratch values for the due-date picker, rewritten each time the due-date field is tapped.
     */
    private int mYear, mMonth, mDay;

    /**
     * The sender's identity (name, branch, academic year, user type, username, department) is read
     * from the local SQLite session at send time. It is combined with the row's class and subject
     * and the dialog input into one form-encoded POST.
     */
    public void addHomework( final TeacherClassTimeTableData items, final int pos, final String title, final String des, final String date){
        UserDataSQLite db = new UserDataSQLite(context);
        final String name = db.getName();
        final String branch = db.getBranch();
        final String academicyear = db.getAcademicyear();
        final String usertype = db.getUsertype();
        final String username = db.getUsername();
        final  String department = db.getDepartment();

        // Endpoint is subdomain + the insert-query base path from AppConfig + "Homework/".
        String REST_API = AppConfig.rest_api_insert_query_final+"Homework/";
        String BASE_URL = CommonSubdomain.getSubdomain(context) + REST_API;
        // The progress dialog is dismissed in both the success and the error listener, so every
        // completed request closes it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sending Homework .. Wait for a while...");
        progressDialog.show();
        // Volley delivers both listeners on the main thread, which is why they can dismiss the
        // dialog and show toasts directly.
        StringRequest strReq2 = new StringRequest(Request.Method.POST, BASE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                progressDialog.dismiss();
                try {
                    // Parsing the fetched Json String to JSON Object
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply must be JSON with a boolean "error". A missing key or a non-JSON
                    // body throws JSONException, which shows the generic error toast. A
                    // server-side error is logged and its message is shown to the user.
                    if(!jsonObject.getBoolean("error"))    {
                        Toast.makeText(context, "Homework sent successfully!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        String error_val = jsonObject.getString("error_msg");
                        Log.d("Spinnner", error_val + "");
                        Toast.makeText(context, error_val, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    //Displaying toast if any error occurs
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("class", items.getClass_());
                params.put("subject", items.getSubject());
                params.put("title", title);
                params.put("description", des);
                params.put("sub_date", date);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("department", department);
                return params;
            }

        };

        //Adding string request to the queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq2);
    }




    /**
     * url is the full download address and name is the file name used in Downloads. The download
     * starts only when write-storage permission is already granted. Otherwise the permission is
     * requested and the download is not retried, so the user has to tap again after granting.
     */
    public void downloadFileFinal(String url, String name) {
        if(checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();

            // onNext reports the saved file path and onCompleted only logs whether it ran on the
            // main thread. Any failure shows the generic error toast.
            RxDownloader.getInstance(context).download(url, name)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            Log.d("Sample", "Is in main thread? " + (Looper.getMainLooper() == Looper.myLooper()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonToast.somethingWentWrong(context);

                        }

                        @Override
                        public void onNext(String filePath) {
                            Toast.makeText(context, "Downloaded to " + filePath, Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        else{
            requestPermission();
        }
    }



    /**
     * Opens a file already in Downloads with whatever app handles its MIME type. pos picks the row
     * whose notes link is used for the Webview fallback.
     */
    public void openFile2(File url, final int pos) {
        Intent intent = new Intent();

        // MIME_TYPE is a a code that recognize the type of the file
        // By a dot we extract the extension of the file
        // Example:    "a". ".txt" -> "txt"

        intent.setAction(android.content.Intent.ACTION_VIEW);
        String type = null;
        // The extension is everything after the first dot of the file name, so "ch1.pdf" gives
        // "pdf". If the map does not know it, type stays null.
        String extension = url.getName().substring(url.getName().indexOf(".") + 1);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        type = mime.getMimeTypeFromExtension(extension);
        // The authority is the package name + ".provider". It must match a FileProvider declared
        // with that authority, otherwise getUriForFile throws IllegalArgumentException.
        Uri safeUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", url);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // <- Important
        intent.setDataAndType(safeUri, type);

        PackageManager pm = context.getPackageManager();


        // Seek into your phone for an activity that is registered to handle this type of file
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        boolean noAppFound = activities.isEmpty();
        // If not app has found to handle the file
        if (noAppFound) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context);
            builder.setMessage("You ca view this file online by below button !")
                    .setTitle("No app found to open this file");
            // The fallback opens the notes link in the app's Webview screen, passing the link, its
            // extension from Filename and the "from" tag.
            builder.setPositiveButton("View Offline", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    String noteslink = teacherClassTimeTableDataList.get(pos).getNoteslink();
                    Filename filename = new Filename(noteslink, '/', '.');
                    String extension = filename.extension();
                    Intent intent = new Intent(context, Webview.class);
                    intent.putExtra("ext", extension);
                    intent.putExtra("url", noteslink);
                    intent.putExtra("from", "milearth");
                    context.startActivity(intent);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

        } else {
            context.startActivity(intent);

        }
    }


    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult matches it as case 1.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Checks WRITE_EXTERNAL_STORAGE only, the permission downloadFileFinal requires before it
     * starts RxDownloader.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The result goes to the hosting Activity's own onRequestPermissionsResult.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * RecyclerView.Adapter has no such callback, so this method runs only when something calls it
     * directly. The value 0 is PackageManager.PERMISSION_GRANTED, and only the first result is
     * checked, matching the single permission requested.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }





    @Override
    public int getItemCount() {
        return teacherClassTimeTableDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds every view of one card, looked up once when the holder is created. The context
     * parameter is not kept.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView timefrom, tv_classf, tv_teacherf, tv_subjectf;
        TextView timeto;
        TextView fromb, tob;

        TextView teachername2;
        TextView sendhomeworkbtn, sendhomeworkbtn2, sendalert, clickabove;
        TextView classname;
        TextView chapname, subject2, subjecttitle, syllabus_status;
        ImageView pic;
        TextView total, present, ratio;
        LinearLayout sendview, downloadingview;
        TextView sendsyllabus, sendhomework, sendremark;


        public ViewHolder(View itemView, Context context) {
            super(itemView);
            // Tapping anywhere on the folding cell switches it between the folded summary and the
            // expanded details.
            final FoldingCell foldingCell = (FoldingCell) itemView.findViewById(R.id.folding_cell);
            tv_classf = (TextView) itemView.findViewById(R.id.tv_classf);
            tv_subjectf = (TextView) itemView.findViewById(R.id.tv_subjectf);
            tv_teacherf = (TextView) itemView.findViewById(R.id.tv_teacherf);
            fromb = (TextView) itemView.findViewById(R.id.fromb);
            tob = (TextView) itemView.findViewById(R.id.tob);
            timefrom = (TextView) itemView.findViewById(R.id.tv_time_from);
            timeto= (TextView) itemView.findViewById(R.id.tv_time_to);
            teachername2 = (TextView) itemView.findViewById(R.id.content_name_view);
            sendhomeworkbtn = (TextView) itemView.findViewById(R.id.send_homework_btn);
            sendhomeworkbtn2 = (TextView) itemView.findViewById(R.id.send_homework_btn2);
            sendalert = (TextView) itemView.findViewById(R.id.content_request_btn2);
            clickabove = (TextView) itemView.findViewById(R.id.clickabove);
            classname = (TextView) itemView.findViewById(R.id.tv_total_lecs_view);
            chapname = (TextView) itemView.findViewById(R.id.chapname);
            syllabus_status = (TextView) itemView.findViewById(R.id.syllabus_status);
            subject2 = (TextView) itemView.findViewById(R.id.subject);
            subjecttitle = (TextView) itemView.findViewById(R.id.subjecttitle);
            pic = (ImageView) itemView.findViewById(R.id.content_avatar);
            total = (TextView) itemView.findViewById(R.id.total);
            present = (TextView) itemView.findViewById(R.id.present);
            ratio = (TextView) itemView.findViewById(R.id.ratio);
            sendview = (LinearLayout) itemView.findViewById(R.id.sendingview);
            downloadingview = (LinearLayout) itemView.findViewById(R.id.downloadingview);
            // sendhomework and sendremark are assigned without a cast because findViewById is
            // generic here. The fields' TextView type decides what the layout must contain.
            sendhomework = itemView.findViewById(R.id.sendhomework);
            sendremark = itemView.findViewById(R.id.sendremark);

            foldingCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    foldingCell.toggle(false);
                }
            });
        }
    }
}
