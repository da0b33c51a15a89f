/*
 * Collects the meeting fields from the form. It also loads two multi-choice user spinners whose
 * names and barcodes arrive later through listeners. Transcript rows live in a list shared with
 * Transcript_Adapter; each row's summary comes back through onActivityResult, keyed by the row's
 * position. save checks purpose and date, then builds one multipart map, with indexed keys for the
 * attendees, the followers and each transcript row's user and note. It posts that map, and a reply
 * without an error ends the screen.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Admin.AdminMOM.Transcript.Transcript_Adapter;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a new minutes of meeting (started from the My tab's button): purpose, date and time,
 * place, whom it was with, who attended and who follows it, the minutes and conclusion, and
 * transcript rows (a user and the summary of what they said, written in the notice editor).
 * Posted to MobileCommon/insertmom/; ends with RESULT_OK.
 */
public class AdminMomAdd extends AppCompatActivity {

    /** Number of transcript rows; the rows' close buttons count it down. */
    public static int trans_index = 0;

    /** One transcript row: the chosen user (its text and barcode) and the HTML summary. */
    public static class TranscModel {
        /**
         * save reads only barcode and summernote from a row. A new row starts with all four as "".
         */
        private String mod, selectclass, barcode, summernote;

        public TranscModel(String mod, String selectclass, String barcode, String summernote) {
            this.mod = mod;
            this.selectclass = selectclass;
            this.barcode = barcode;
            this.summernote = summernote;
        }

        public String getMod() {
            return mod;
        }

        public void setMod(String mod) {
            this.mod = mod;
        }

        public String getSelectclass() {
            return selectclass;
        }

        public void setSelectclass(String selectclass) {
            this.selectclass = selectclass;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getSummernote() {
            return summernote;
        }

        public void setSummernote(String summernote) {
            this.summernote = summernote;
        }
    }

    /** Reply of the add call. */
    public static class MOMData {
        @SerializedName("error")
        private Boolean error;
        /**
         * The value in error_msg is parsed, but save never shows it; every failure shows the same
         * generic toast.
         */
        @SerializedName("error_msg")
        private String error_msg;

        public Boolean getError() {
            return error;
        }

        public String getError_msg() {
            return error_msg;
        }
    }

    Context context;
    ProgressDialog progressDialog;
    EditText et_purpose, et_from, et_to, et_location, et_meeting_with, et_mom, et_conclusion;
    TextView tv_date;
    MultiSpinnerSearch sp_attended, sp_followers;
    /**
     * Index-aligned pairs: names[i] belongs to barcodes[i]. The lists stay empty until the
     * spinner's listener replaces them with the loaded ones.
     */
    List<String> attendedNames = new ArrayList<>(), attendedBarcodes = new ArrayList<>();
    List<String> followerNames = new ArrayList<>(), followerBarcodes = new ArrayList<>();
    List<TranscModel> transcripts = new ArrayList<>();
    Transcript_Adapter transcriptAdapter;
    String branch, academicyear, usertype, username, barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_mom_add);
        context = this;
        progressDialog = new ProgressDialog(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Minutes of Meeting");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        barcode = user.getBarcode();

        et_purpose = findViewById(R.id.et_purpose);
        tv_date = findViewById(R.id.datefrom);
        et_from = findViewById(R.id.et_time_from);
        et_to = findViewById(R.id.et_time_to);
        et_location = findViewById(R.id.et_location);
        et_meeting_with = findViewById(R.id.et_meeting_with);
        et_mom = findViewById(R.id.et_mom);
        et_conclusion = findViewById(R.id.et_conclusion);
        sp_attended = findViewById(R.id.sp_1);
        sp_followers = findViewById(R.id.sp_2);
        tv_date.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // DatePickerDialog months are zero-based, so month 2 is written as "03", giving
            // day/month/year with two-digit day and month.
            new DatePickerDialog(context, (view, year, month, day) -> tv_date.setText(
                    String.format(Locale.ENGLISH, "%02d/%02d/%d", day, month + 1, year)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });

        CommonSpinner spinner = new CommonSpinner(context);
        spinner.getMomattened_by(branch, academicyear, usertype, sp_attended, "", "", false, new CommonTPResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> names, List<String> barcodes) {
                // Until this callback runs, chosen finds no names, so saving early sends no
                // attendees.
                attendedNames = names;
                attendedBarcodes = barcodes;
            }
        });
        spinner.getAllUsersCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_followers, "", "", false,
                new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isReceived, List<String> names, List<String> barcodes,
                                                                     List<String> sections, List<String> ids) {
                        followerNames = names;
                        followerBarcodes = barcodes;
                    }
                });

        // Reset because the static count would otherwise carry the rows of an earlier form.
        trans_index = 0;
        RecyclerView rv_transcript = findViewById(R.id.rv_transcript);
        rv_transcript.setLayoutManager(new LinearLayoutManager(context));
        transcriptAdapter = new Transcript_Adapter(context, branch, academicyear, usertype, transcripts);
        rv_transcript.setAdapter(transcriptAdapter);
        findViewById(R.id.btn_add_transcript).setOnClickListener(v -> {
            // Adds a blank row to the list the adapter shows; its user and summary are filled in
            // later.
            transcripts.add(new TranscModel("", "", "", ""));
            trans_index++;
            transcriptAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    /** The summary written in the editor comes back for the row whose position is the request code. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is ignored unless it is OK, carries data, and its request code still matches
        // a row.
        if (resultCode == RESULT_OK && data != null && requestCode < transcripts.size()) {
            transcripts.get(requestCode).setSummernote(CommonValidation.getNonNullStringEmpty(data.getStringExtra("summerdata")));
            transcriptAdapter.notifyItemChanged(requestCode);
        }
    }

    /** The barcodes of the names a multi-choice spinner shows as chosen ("a, b"). */
    private static List<String> chosen(MultiSpinnerSearch spinner, List<String> names, List<String> barcodes) {
        // The spinner shows its choices as one comma-separated text, which is split and matched
        // back by name. With names [A, B, C], barcodes [b1, b2, b3] and "A, C" shown, the result
        // is [b1, b3]. Unknown names are skipped, and a repeated name maps to its first index.
        List<String> out = new ArrayList<>();
        Object shown = spinner.getSelectedItem();
        for (String name : CommonString.getListFromCommaString(shown == null ? "" : shown.toString())) {
            int i = names.indexOf(name.trim());
            if (i >= 0 && i < barcodes.size()) {
                out.add(barcodes.get(i));
            }
        }
        return out;
    }

    private static RequestBody part(String value) {
        // Each value is sent as a text/plain form part, after getNonNullStringEmpty has been
        // applied to it.
        return RequestBody.create(MediaType.parse("text/plain"), CommonValidation.getNonNullStringEmpty(value));
    }

    private void save() {
        String purpose = et_purpose.getText().toString().trim();
        String date = tv_date.getText().toString();
        // Purpose is checked before date, and either failure stops the save before any request is
        // built.
        if (purpose.isEmpty()) {
            et_purpose.setError("Enter the purpose");
            return;
        }
        if (CommonValidation.isNull(date)) {
            CommonToast.showToast(context, "Select the date");
            return;
        }
        // Multipart parts keyed by form name; the "[i]" suffixes let the server read attendees,
        // followers and transcripts as arrays.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("requestfrom", part(AppConfig.requestfrom));
        map.put("branch", part(branch));
        map.put("academicyear", part(academicyear));
        map.put("usertype", part(usertype));
        map.put("username", part(username));
        map.put("barcode", part(barcode));
        map.put("purpose", part(purpose));
        map.put("date", part(date));
        map.put("from", part(et_from.getText().toString()));
        map.put("to", part(et_to.getText().toString()));
        map.put("location", part(et_location.getText().toString()));
        map.put("meeting_with", part(et_meeting_with.getText().toString()));
        map.put("mom", part(et_mom.getText().toString()));
        map.put("conclusion", part(et_conclusion.getText().toString()));
        List<String> attended = chosen(sp_attended, attendedNames, attendedBarcodes);
        for (int i = 0; i < attended.size(); i++) {
            map.put("attendedby[" + i + "]", part(attended.get(i)));
        }
        List<String> followers = chosen(sp_followers, followerNames, followerBarcodes);
        for (int i = 0; i < followers.size(); i++) {
            map.put("mom_follower[" + i + "]", part(followers.get(i)));
        }
        // The user and the note of a row go under the same index, so the server can pair
        // transcriptuser[i] with transcript_note[i].
        List<TranscModel> rows = transcriptAdapter.getStudentist();
        for (int i = 0; i < rows.size(); i++) {
            map.put("transcriptuser[" + i + "]", part(rows.get(i).getBarcode()));
            map.put("transcript_note[" + i + "]", part(rows.get(i).getSummernote()));
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "insertmom/", false).create(ApiInterface.class)
                .MOMAdd(map).enqueue(new Callback<MOMData>() {
                    @Override
                    public void onResponse(Call<MOMData> call, Response<MOMData> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // Checking with Boolean.TRUE.equals lets a missing "error" key count as
                        // success instead of throwing on unboxing.
                        if (!response.isSuccessful() || response.body() == null || Boolean.TRUE.equals(response.body().getError())) {
                            CommonToast.somethingWentWrong(context);
                            return;
                        }
                        // Success returns to the list screen with RESULT_OK, as the overview says,
                        // so the list can reload.
                        CommonIntents.sendReturnIntent(context);
                    }

                    @Override
                    public void onFailure(Call<MOMData> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Going back up closes the form without saving anything typed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
