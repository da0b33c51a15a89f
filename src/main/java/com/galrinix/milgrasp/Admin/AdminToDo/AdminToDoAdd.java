/*
 * Lets staff type a task's text and sends it to the server as a new head task, an edit of a head
 * task, or an edit of a subtask. It then hands the outcome back to the screen that opened it.
 * onCreate loads the intent extras and the logged-in user's session values into fields. save()
 * later reads those same fields to choose the endpoint and fill the request. The Retrofit callback
 * closes the screen only when the reply has no error flag.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a staff to-do task or edits one (as the student's add screen, with who made the change for
 * the school's log). Extras: "mod" add/edit, "mow" "sub" when a subtask is edited,
 * "tod" the current text, "toh" the head task of a subtask, "idd" the task or subtask id. On
 * success it returns RESULT_OK with "dataSent" (add) or "id" (edit).
 */
public class AdminToDoAdd extends AppCompatActivity {

    Context context;
    EditText et_task;
    ProgressDialog progressDialog;
    String mod, mow, idd, branch, academicyear, username, name, department, usertype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_todo_add);
        context = this;
        progressDialog = new ProgressDialog(context);

        Intent intent = getIntent();
        // Any mode other than "edit", including a missing extra, is treated as an add, both for
        // the title and in save().
        mod = CommonValidation.getNonNullStringCustom(intent.getStringExtra("mod"), "add");
        // Only the exact value "sub" sends save() to the subtask endpoint; the default "no" keeps
        // the head-task path.
        mow = CommonValidation.getNonNullStringCustom(intent.getStringExtra("mow"), "no");
        idd = CommonValidation.getNonNullStringCustom(intent.getStringExtra("idd"), "");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(mod.equals("edit") ? "Edit Task" : "Add Task");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Session values are read once here and reused unchanged by every save, where they name
        // the editor in the server's change log.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        usertype = userDataSQLite.getUsertype();

        TextView tv_head_task = findViewById(R.id.tv_head_task);
        String headTask = intent.getStringExtra("toh");
        // The head task label appears only for a subtask edit that also supplied the head text;
        // otherwise it is removed from the layout rather than left blank.
        if (mow.equals("sub") && headTask != null) {
            tv_head_task.setText(headTask);
        } else {
            tv_head_task.setVisibility(View.GONE);
        }
        et_task = findViewById(R.id.et_task);
        if (mod.equals("edit")) {
            et_task.setText(intent.getStringExtra("tod"));
        }
        Button btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        // Because of the trim, an entry of only spaces counts as empty and sends nothing; the
        // trimmed text is what is both posted and returned as dataSent.
        final String task = et_task.getText().toString().trim();
        if (task.isEmpty()) {
            et_task.setError("Enter the task");
            return;
        }
        // The dialog is shown before the request is queued and each callback dismisses it, so any
        // new return path in the callbacks must dismiss it too.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        Call<AdminToDoJSONResponse> call;
        if (mow.equals("sub")) {
            call = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "addtosubtask/", false)
                    .create(AdminToDoApiInterface.class).addSubTask(AppConfig.requestfrom, branch, academicyear, idd, task, username,
                            AppConfig.Android, name, department, usertype);
        } else {
            // An empty id asks addtotask/ to create a new head task, while idd makes it update
            // that task; parent_id is always empty here, so this screen never creates a subtask.
            String id = mod.equals("edit") ? idd : "";
            call = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "addtotask/", false)
                    .create(AdminToDoApiInterface.class).addTask(AppConfig.requestfrom, branch, academicyear, id, "", task, username,
                            AppConfig.Android, name, department, usertype);
        }
        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A reply fails on a non-2xx status, a missing body or an error flag of TRUE; a
                // null flag counts as success because Boolean.TRUE.equals(null) is false. On
                // failure the screen stays open with the typed text, so the user can retry.
                if (!response.isSuccessful() || response.body() == null || Boolean.TRUE.equals(response.body().getError())) {
                    CommonToast.somethingWentWrong(context);
                    return;
                }
                Intent result = new Intent();
                if (mod.equals("edit")) {
                    result.putExtra("id", idd);
                } else {
                    result.putExtra("dataSent", task);
                }
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving by the up arrow finishes without setResult, so the caller gets the default
        // RESULT_CANCELED and no extras.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
