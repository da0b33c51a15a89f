/*
 * Binds syllabus schedule rows for an admin screen and lets the user record progress on a row or
 * view its status history. Each row shows the first entry of its status and actual-time lists. The
 * mode string decides whether tapping a row opens the history popup ("edit") and whether the
 * change control is hidden ("view"). The change control opens a status dialog whose Submit posts
 * the chosen status, date and minutes to saveSyllabusSchedule; on success the row's lists are
 * replaced with the new status and running minute total, and the list is redrawn. The history
 * popup posts the row id to getTeacherStatusHistory and fills a nested adapter, summing the
 * minutes returned, while fields such as statusfor, the session values, te/temp, mRecyclerView and
 * count are shared and overwritten by each dialog or request.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabusReport;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceEditData;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionHomework;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.RealmList;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminSyallbusReportEditAdapter extends RecyclerView.Adapter<AdminSyallbusReportEditAdapter.ViewHolder> {
    /**
     * Rows backing the adapter; after a successful save the elements of the caller's list are
     * updated in place, not copied.
     */
    private List<AdminSyllabusReportEditData> stList;
    Context context;
    /**
     * Compared with "edit" and "view" in onBindViewHolder; any other value leaves rows untappable
     * but keeps the change control visible.
     */
    String model;
    String burl;
    TextView tv_time_taken;
    RecyclerView.Adapter mAdapter;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    String branch, academicyear, usertype, username, barcode,name,department;
    List<AdminSyllabusReportHistoryData> studentDataList;
    /**
     * Copied from the dialog's time and date fields on Submit and passed straight to
     * saveSyllabusSchedule.
     */
    String time = "";
    String date;
    /**
     * Written by the status spinner's listener and shared by every status dialog this adapter
     * opens; Submit sends whatever value it holds at that moment, and it stays null until the
     * spinner reports a selection.
     */
    String statusfor;
    /**
     * Today's date, captured each time the date field is tapped and used as the picker's starting
     * date.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Single-element lists recreated on each save; on success they replace the row's status and
     * actual-time lists.
     */
    RealmList<String> te = null;
    RealmList<String> temp = null;
    /**
     * Running minute total for the history popup, reset to zero on each successful history
     * response.
     */
    int count = 0;

    /**
     * The context is later cast to Activity to build dialogs, so callers must pass an Activity or
     * opening a popup throws ClassCastException.
     */
    public AdminSyallbusReportEditAdapter(Context context, List<AdminSyllabusReportEditData> staffAttendanceEditDataList, String s_mode, TextView time_taken) {
        this.stList = staffAttendanceEditDataList;
        this.context = context;
        this.model = s_mode;
        burl = CommonSubdomain.getSubdomain(context);
        this.studentDataList = new ArrayList<AdminSyllabusReportHistoryData>();
        this.tv_time_taken = time_taken;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row root's layout_width and layout_height are not
        // resolved against the RecyclerView.
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_syllabus_report_edit_single_view, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int pos) {

        // Captured as final so the click listeners below act on this row's data object.
        final AdminSyllabusReportEditData data = stList.get(pos);
        String chapterName = CommonValidation.setString(stList.get(pos).getChapterName());
        String pageNo = CommonValidation.setString(stList.get(pos).getPageNo());
        String details = CommonValidation.setString(stList.get(pos).getDetails());
        String requiredMinutes = CommonValidation.setString(stList.get(pos).getRequiredMinuteToComplete());
        // Only the first element of the actual-time and status lists is shown, and get(0) needs
        // each list to hold at least one element.
        String actualTime = CommonValidation.setString(stList.get(pos).getActualtimeTaken().get(0));
        String bookName = CommonValidation.setString(stList.get(pos).getBookName());
        // A null first status is shown as "Open".
        String status = CommonValidation.getNonNullStringCustom(stList.get(pos).getStatus().get(0), "Open");
        final String class_ = CommonValidation.setString(stList.get(pos).getClass_());
        final String sub_id = CommonValidation.setString(stList.get(pos).getSubjectId());

        viewHolder.chapter_name.setText(chapterName);
        viewHolder.status.setText(status);
        viewHolder.details.setText(details);
        viewHolder.pageno.setText(bookName + " (" + pageNo + ")");
        // For example, actual time "30" and required "45" display as "30 / 45 min".
        viewHolder.time.setText(actualTime + " / " + requiredMinutes + " min");

        // Only in edit mode does tapping the whole row open the status history for this row's id.
        if (model.equals("edit")) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timelinepopup(context, data.getId(), pos);
                }
            });
        }

        // Attached in every mode; view mode hides the control below instead of skipping the
        // listener. The status dialog opens only when the device reports a connection.
        viewHolder.rel_changes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    // The row's current first status is passed only for display in the dialog.
                    popupstatus(context, pos, data.getId(), data.getStatus().get(0), class_, sub_id, data);
                } else {
                    CommonToast.noNetworkFound(context);
                }


            }
        });

        if (model.equals("view")) {
            viewHolder.rel_changes.setVisibility(View.GONE);
        }

    }

    /**
     * Builds and shows the Change Status dialog. The displayed current status is not sent; Submit
     * sends the spinner choice, the date text and the time text. contextt must be an Activity.
     */
    private void popupstatus(Context contextt, final int pos, final String idd, String status, final String class_, final String subject_id, final AdminSyllabusReportEditData data) {
        ProgressDialog progressDialog = new ProgressDialog(contextt);
        final Activity context1 = (Activity) contextt;
        AlertDialog.Builder builder = new AlertDialog.Builder(context1);
        LayoutInflater inflater = LayoutInflater.from(context1);

        final View view = inflater.inflate(R.layout.admin_syllabus_status_changes, null);
        TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
        final EditText edtime = (EditText) view.findViewById(R.id.edtime);
        final EditText eddate = (EditText) view.findViewById(R.id.eddate);
        final Spinner sp_status = (Spinner) view.findViewById(R.id.sp_status);
        tv_status.setText(status);

        // These labels are sent verbatim as the status value, so their exact spelling is what the
        // server receives.
        final List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("Open");
        spinnerArray.add("In Progress");
        spinnerArray.add("On Hold");
        spinnerArray.add("Ommited");
        spinnerArray.add("Completed");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context1,
                android.R.layout.simple_spinner_item, spinnerArray);

        sp_status.setAdapter(adapter);

        eddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts on today, and setMaxDate below blocks picking a future date.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context1,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear arrives zero-based from the picker (January is 0)
                                // and is passed to formatDate unchanged.
                                String selectedDate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                eddate.setText(selectedDate);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                statusfor = spinnerArray.get(adapterView.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Change Status").setView(view)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Text is read at Submit time. The dialog closes on the button press
                        // either way, which is why invalid input makes the save path open a new
                        // dialog.
                        time = edtime.getText().toString();
                        date = eddate.getText().toString();
                        saveSyllabusSchedule(context1, pos, dialog, class_, subject_id, statusfor, date, time, idd, data);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }


    /**
     * Validates the input, posts it, and updates the row on success. Empty time, empty date, or a
     * status equal to "Select Status" shows a toast and reopens a fresh dialog without sending
     * anything, passing the chosen status as the displayed current one.
     */
    private void saveSyllabusSchedule(final Context contextt, final int position, final DialogInterface dialog, final String class_, final String subject_id, final String status, String updated_date, final String actualtimetaken, final String idd, final AdminSyllabusReportEditData data) {
        // Fresh lists on every call, so a later save never appends to lists handed to an earlier
        // row.
        te = new RealmList<String>();
        temp = new RealmList<String>();

        if (actualtimetaken.equals("")) {
            Toast.makeText(context, "Time is not empty", Toast.LENGTH_SHORT).show();
            popupstatus(context, position, idd, status, class_, subject_id, data);
        } else if (updated_date.equals("")) {
            Toast.makeText(context, "Date is not empty", Toast.LENGTH_SHORT).show();
            popupstatus(context, position, idd, status, class_, subject_id, data);
        } else if (status.equals("Select Status")) {
            popupstatus(context, position, idd, status, class_, subject_id, data);
            Toast.makeText(context, "status is not empty", Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(contextt);
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            // The endpoint name is part of the base URL; the interface method posts to "./"
            // relative to it.
            String service = AppConfig.syllabusreport + "saveSyllabusSchedule/";
            AdminSyllabusApiInterface apiInterface = CommonNetworking.getRetroClient(context, service, false).create(AdminSyllabusApiInterface.class);

            // Session values are re-read on each save and stored in adapter fields, overwriting
            // whatever the history popup last loaded.
            UserDataSQLite userDataSQLite = new UserDataSQLite(context);
            branch = userDataSQLite.getBranch();
            academicyear = userDataSQLite.getAcademicyear();
            usertype = userDataSQLite.getUsertype();
            username = userDataSQLite.getUsername();
            barcode = userDataSQLite.getBarcode();
            name = userDataSQLite.getName();
            department = userDataSQLite.getDepartment();

            // Form fields sent to the server; the keys are the field names it receives.
            Map<String, String> data1 = new HashMap<>();
            data1.put("requestfrom", AppConfig.requestfrom);
            data1.put("branch", branch);
            data1.put("academicyear", academicyear);
            data1.put("status", status);
            data1.put("updated_date", updated_date);
            data1.put("syllabusscheduleid", idd);
            data1.put("actualtimetaken", actualtimetaken);
            data1.put("barcode", barcode);
            data1.put("usertype", usertype);
            data1.put("username", username);
            data1.put("name", name);
            data1.put("mobileos", AppConfig.Android);
            data1.put("department",department);

            // New total = row's current minutes + entered minutes, computed before the request;
            // e.g. current "30" and entered "15" give "45". Integer.parseInt throws
            // NumberFormatException if either is not a plain integer, and then nothing is sent.
            final int TotalCount1 = Integer.parseInt(stList.get(position).getActualtimeTaken().get(0));
            final int int_actualtimetaken = Integer.parseInt(actualtimetaken);
            final String TotalCount = "" + (TotalCount1 + int_actualtimetaken);
            Call<AdminSyllabusReportJSONResponse> call = apiInterface.saveSyllabusSchedule(data1);
            call.enqueue(new Callback<AdminSyllabusReportJSONResponse>() {
                @Override
                public void onResponse(Call<AdminSyllabusReportJSONResponse> call, Response<AdminSyllabusReportJSONResponse> response) {
                    if (response.isSuccessful()) {

                        // Any HTTP success closes the progress and the dialog, even when the body
                        // flags an error.
                        Boolean error = response.body().getError();
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        dialog.dismiss();
                        if (error) {
                            Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("CommonProgressDialog", response.body().getResult_id());
                            // The row's lists are replaced only here, so the shown status and
                            // minutes change only after the server accepts the save.
                            te.add(status);
                            temp.add(TotalCount);
                            stList.get(position).setActualtimeTaken(temp);
                            stList.get(position).setStatus(te);
                            // Rebinds every row so the edited row shows its new status and total.
                            notifyDataSetChanged();
                            notifyItemRangeChanged(position, stList.size());
                        }

                    } else {
                        CommonToast.serverErrorToast(context);
                    }
                }

                @Override
                public void onFailure(Call<AdminSyllabusReportJSONResponse> call, Throwable t) {
                    // Nothing was saved, so the row and the header keep what they show.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", String.valueOf(t.getMessage()));
                    // Only timeouts show a message; other failures are only logged.
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });

        }
    }

    /**
     * Shows a Status History dialog for row id idd and fills it asynchronously. The dialog is
     * shown right after the request is queued, and the response later sets the nested adapter and
     * minute total on the already visible views. contextt must be an Activity.
     */
    public void Timelinepopup(Context contextt, String idd, int po) {
        ProgressDialog progressDialog = new ProgressDialog(contextt);
        Activity context1 = (Activity) contextt;
        LayoutInflater inflater = LayoutInflater.from(context1);

        final View view = inflater.inflate(R.layout.admin_popup_only_recyclerview, null);
        // Stored in an adapter field, so if another popup opens before this response arrives, the
        // response fills the newer popup's list while the total still goes to this popup's
        // tv_count.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context1));

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String service = AppConfig.syllabusreport + "getTeacherStatusHistory/";
        AdminSyllabusApiInterface apiInterface = CommonNetworking.getRetroClient(context1, service, false).create(AdminSyllabusApiInterface.class);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context1);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();


        // Arguments follow the interface's parameter order, with the row id sent last as field id.
        Call<AdminSyllabusReportJSONResponse> call = apiInterface.getTeacherStatusHistory(AppConfig.requestfrom, academicyear, branch, usertype, username, barcode, idd);
        call.enqueue(new Callback<AdminSyllabusReportJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSyllabusReportJSONResponse> call, retrofit2.Response<AdminSyllabusReportJSONResponse> response) {
                if (response.isSuccessful()) {

                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (error) {
                        Toast.makeText(context1, "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reset per response so totals from an earlier popup don't carry over.
                        count = 0;
                        studentDataList = response.body().getStatusHistory();
                        Log.d("studentDataList", String.valueOf(studentDataList));

                        // A null or empty history shows a toast and leaves the list empty and the
                        // total blank.
                        if (studentDataList == null || studentDataList.size() == 0) {
                            Toast.makeText(context1, "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            mAdapter = new AdminStatusHistoryAdapter(context1, studentDataList);
                            mRecyclerView.setAdapter(mAdapter);
                            for (int i = 0; i < studentDataList.size(); i++) {
                                // Each entry's minutes go through getNonNullStringCustom with "0"
                                // as the fallback before parseInt; e.g. entries 10 and 25 total
                                // 35, shown as "35 min".
                                String s_time = CommonValidation.getNonNullStringCustom(studentDataList.get(i).getActualTimeTaken(), "0");
                                count = count + Integer.parseInt(s_time);
                            }
                            tv_count.setText(count+" min");
                        }
                    }

                } else {
                    CommonToast.serverErrorToast(context1);
                }
            }

            @Override
            public void onFailure(Call<AdminSyllabusReportJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context1, "Slow Internet Connection");
                }

            }
        });

        // Built and shown without waiting for the request, so it first appears empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(context1);
        builder.setTitle("Status History");

        builder.setView(view).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    @Override
    public int getItemCount() {
        return stList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SwitchCompat chkSelected;
        public TextView chapter_name;
        public TextView status;
        public TextView details;
        public TextView time;
        public TextView pageno;
        RelativeLayout rel_changes;
        public AdminStaffAttendanceEditData singlestudent;

        public ViewHolder(View view) {
            super(view);

            // Marks the holder non-recyclable, so RecyclerView creates a fresh holder instead of
            // rebinding a used one.
            this.setIsRecyclable(false);
            chapter_name = (TextView) view.findViewById(R.id.chapter_name);
            pageno = (TextView) view.findViewById(R.id.pageno);
            status = (TextView) view.findViewById(R.id.status);
            rel_changes = (RelativeLayout) view.findViewById(R.id.rel_changes);
            details = (TextView) view.findViewById(R.id.details);
            time = (TextView) view.findViewById(R.id.time);

        }

    }

    /**
     * Inner adapter listing one history entry per row with its status, update date and minutes;
     * Timelinepopup creates it from the response's history list.
     */
    public class AdminStatusHistoryAdapter extends RecyclerView.Adapter<AdminStatusHistoryAdapter.ViewHolder> {

        Context context;
        private List<AdminSyllabusReportHistoryData> homeWorkDataList;
        String burl;
        SessionHomework sessionHomework;
        ProgressDialog progressDialog;
        String permissionedit;
        String permissiondelete;
        String branch, academicyear, usertype, username, name, department;

        public AdminStatusHistoryAdapter(Context contextt, List<AdminSyllabusReportHistoryData> stList) {
            this.homeWorkDataList = stList;
            this.context = contextt;
            sessionHomework = new SessionHomework(contextt);
            progressDialog = new ProgressDialog(contextt);

        }

        @NonNull
        @Override
        public AdminStatusHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Replaces the constructor's context with the parent view's context.
            context = viewGroup.getContext();
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.cardview_syllabus_history_view, viewGroup, false);
            AdminStatusHistoryAdapter.ViewHolder viewHolder = new AdminStatusHistoryAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
            // Shows the entry's status, update date and minutes as text, each passed through
            // setString.
            viewHolder.tv_status.setText(CommonValidation.setString(CommonValidation.setString(homeWorkDataList.get(i).getStatus())));
            viewHolder.tv_update_date.setText(CommonValidation.setString(CommonValidation.setString(homeWorkDataList.get(i).getStatusUpdatedDate())));
            viewHolder.tv_time.setText(CommonValidation.setString(CommonValidation.setString(homeWorkDataList.get(i).getActualTimeTaken())));

        }

        @Override
        public int getItemCount() {
            return homeWorkDataList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_status, tv_update_date, tv_time;

            public ViewHolder(@NonNull View view) {
                super(view);
                tv_status = (TextView) view.findViewById(R.id.tv_status);
                tv_update_date = (TextView) view.findViewById(R.id.tv_update_date);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
            }
        }


    }

}
