/*
 * Loads one teaching plan record from the server and shows it read-only, with an optional feedback
 * dialog. onCreate reads the ids from the launching intent and calls getTeachingPlan, preferring
 * the notification id over the feature id. When exactly one record comes back, setData fills the
 * text views and calls getFields, which sends a second request for the class's field list and
 * shows or hides eleven rich-text sections by field id. The loaded record is kept in intentModel,
 * which onShowFeedbackClick later hands to TeachingPlanCommon. The reload button repeats the same
 * id choice as onCreate.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminTeachingPlanViewActivity extends AppCompatActivity {

    /**
     * Plain-text views that setData fills straight from the loaded record's getters.
     */
    TextView className,subject,chapter,subjectIntegrated,chapterIntegrated,subtopic,chapterStatus,subtopicStatus,
            noOfSessions,fromDate,toDate;
    /**
     * l1 to l11 wrap the eleven rich-text sections that getFields shows or hides for field ids 1
     * to 11; noDatafoundView appears when the plan request returns an empty result list.
     */
    LinearLayout  noDatafoundView,layoutMain,l1,l2,l3,l4,l5,l6,l7,l8,l9,l10,l11;

    /**
     * sn and sn1 to sn10 hold the HTML-formatted plan fields, filled by setData in the same order
     * as the l1 to l11 wrappers.
     */
    TextView sn1,sn,sn2,sn3,sn4,sn5,sn6,sn7,sn8,sn9,sn10;
    /**
     * Card that holds all eleven sections; getFields hides it when the class has no fields and
     * shows it when at least one field is returned.
     */
    CardView summerNoteCard;
    Button btnReload,btnGoBack;
    /**
     * Ids copied from the launching intent in onCreate; the reload button reads them again, so
     * they must stay set for the activity's lifetime.
     */
    String featureid,notificationid,subtopicid;
    /**
     * Starts as an empty model and is replaced by the single record from getTeachingPlan, so a
     * feedback click before loading passes the empty model.
     */
    TeachingPlanModel intentModel=new TeachingPlanModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_teaching_plan_view);

        // The up arrow enabled here is handled in onSupportNavigateUp, which goes back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutMain = findViewById(R.id.layoutmain);
        className = findViewById(R.id.tv_class);
        subject = findViewById(R.id.tv_subject);
        chapter = findViewById(R.id.tv_chapter);
        summerNoteCard = findViewById(R.id.card_sn);
        subjectIntegrated = findViewById(R.id.tv_subject_integrated);
        chapterIntegrated = findViewById(R.id.tv_chapter_integrated);
        subtopic = findViewById(R.id.tv_subtopic);
        chapterStatus = findViewById(R.id.tv_chapter_status);
        subtopicStatus = findViewById(R.id.tv_subtopic_status);
        noOfSessions = findViewById(R.id.tv_no_of_sessions);
        fromDate = findViewById(R.id.tv_from_date);
        toDate = findViewById(R.id.tv_to_date);
        noDatafoundView = findViewById(R.id.nodatafoundview);
        btnGoBack = findViewById(R.id.btnGoBack);
        btnReload = findViewById(R.id.btnreload);
        // Reload uses the same rule as the first load at the end of onCreate, reading the ids
        // stored in the fields rather than the intent.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty notification id wins; for example, notificationid "" and a non-empty
                // featureid sends featureid instead.
                if(!notificationid.equals("")){
                    getTeachingPlan(notificationid,subtopicid);
                }else {
                    getTeachingPlan(featureid,subtopicid);
                }
            }
        });

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass onBackPressed directly, so any override of onBackPressed in
                // this class would be skipped.
                AdminTeachingPlanViewActivity.super.onBackPressed();
            }
        });
        l1=findViewById(R.id.ll1);
        l2=findViewById(R.id.ll2);
        l3=findViewById(R.id.ll3);
        l4=findViewById(R.id.ll4);
        l5=findViewById(R.id.ll5);
        l6=findViewById(R.id.ll6);
        l7=findViewById(R.id.ll7);
        l8=findViewById(R.id.ll8);
        l9=findViewById(R.id.ll9);
        l10=findViewById(R.id.ll10);
        l11=findViewById(R.id.ll11);

        sn = findViewById(R.id.tv_sn);
        // LinkMovementMethod makes links in the parsed HTML clickable; each rich-text view below
        // gets the same setup.
        sn.setMovementMethod(LinkMovementMethod.getInstance());

        sn1 = findViewById(R.id.tv_sn1);
        sn1.setMovementMethod(LinkMovementMethod.getInstance());

        sn2 = findViewById(R.id.tv_sn2);
        sn2.setMovementMethod(LinkMovementMethod.getInstance());

        sn3 = findViewById(R.id.tv_sn3);
        sn3.setMovementMethod(LinkMovementMethod.getInstance());

        sn4 = findViewById(R.id.tv_sn4);
        sn4.setMovementMethod(LinkMovementMethod.getInstance());

        sn5 = findViewById(R.id.tv_sn5);
        sn5.setMovementMethod(LinkMovementMethod.getInstance());

        sn6 = findViewById(R.id.tv_sn6);
        sn6.setMovementMethod(LinkMovementMethod.getInstance());

        sn7 = findViewById(R.id.tv_sn7);
        sn7.setMovementMethod(LinkMovementMethod.getInstance());

        sn8 = findViewById(R.id.tv_sn8);
        sn8.setMovementMethod(LinkMovementMethod.getInstance());

        sn9 = findViewById(R.id.tv_sn9);
        sn9.setMovementMethod(LinkMovementMethod.getInstance());

        sn10 = findViewById(R.id.tv_sn10);
        sn10.setMovementMethod(LinkMovementMethod.getInstance());

        // Each extra passes through CommonValidation.getNonNullStringCustom with a default of ""
        // before the equals checks below compare against an empty string.
        Intent intent = getIntent();
        if (intent != null) {
            featureid = CommonValidation.getNonNullStringCustom(intent.getStringExtra("featureid"),"");
            subtopicid = CommonValidation.getNonNullStringCustom(intent.getStringExtra("subtopicid"),"");
            notificationid = CommonValidation.getNonNullStringCustom(intent.getStringExtra("notificationid"),"");
        }

        // First load. Either id goes into the same first parameter of getTeachingPlan, which
        // passes it to the API as the feature id.
        if(!notificationid.equals("")){
            getTeachingPlan(notificationid,subtopicid);
        }else {
            getTeachingPlan(featureid,subtopicid);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back first, then returns the superclass result so the framework still handles up
        // navigation normally.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Fetches the plan when online and picks one of several outcomes: exactly one record is
     * rendered, more than one closes the screen, zero shows the no-data view, a failed call shows
     * a toast and closes, and being offline shows a flash message and closes. A response that is
     * not successful only dismisses the dialog.
     */
    private void getTeachingPlan(String featureid,String subtopicid) {
        if (CommonInternetChecker.isOnline(this)) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            // The progress dialog is dismissed in both callbacks, so it closes whether or not the
            // request succeeds.
            CommonProgressDialog.showProgressDialog(progressDialog, "Please wait..");
            // Sends AppConfig.requestfrom, the chosen id and subtopicid; the callback runs later,
            // after this method has returned.
            APIClient.getRetrofit(this, "")
                    .getTeachingPlan(AppConfig.requestfrom, featureid, subtopicid)
                    .enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                        @Override
                        public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            if (response.isSuccessful()) {
                                // Branches on the result count: 0 shows the no-data view, 1
                                // renders the record, 2 or more falls through to finish.
                                if (response.body().getResult().size() != 0) {
                                    List<TeachingPlanModel> list = response.body().getResult();
                                    // Only a single match is displayed; for example, a list of two
                                    // records closes the activity without showing either.
                                    if (list.size() == 1) {
                                        layoutMain.setVisibility(View.VISIBLE);
                                        // Stores the record so that onShowFeedbackClick works on
                                        // the plan currently shown.
                                        intentModel = list.get(0);
                                        setData(intentModel);
                                    } else {
                                        AdminTeachingPlanViewActivity.this.finish();
                                    }
                                } else {
                                    // Both the no-data view and the main layout are made visible,
                                    // so the message appears inside the main layout.
                                    noDatafoundView.setVisibility(View.VISIBLE);
                                    layoutMain.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            Toast.makeText(AdminTeachingPlanViewActivity.this, "Failed to load the Teaching Plan.", Toast.LENGTH_SHORT).show();
                            AdminTeachingPlanViewActivity.this.finish();
                        }
                    });
        } else {
            // Offline, the screen shows the message and closes instead of waiting for a
            // connection.
            CommonInternetChecker.showFlash(this, "No Internet Connection");
            AdminTeachingPlanViewActivity.this.finish();
        }
    }

    /**
     * Fills every view from the record. getFields is called first but runs asynchronously, so the
     * text is set immediately and the section visibility changes only when the field list arrives.
     */
    private void setData(TeachingPlanModel intentModel) {
        getFields(intentModel.getClassName());
        // Title is the class and subject joined by " - ", for example "7 A - Science".
        getSupportActionBar().setTitle(intentModel.getClassName() + " - " + intentModel.getSubjectName());
        className.setText(intentModel.getClassName());
        subject.setText(intentModel.getSubjectName());
        subtopic.setText(intentModel.getSubtopic());
        chapter.setText(intentModel.getChapterName());
        chapterStatus.setText(intentModel.getChapterStatus());
        subtopicStatus.setText(intentModel.getStatus());
        // An empty integrated subject or chapter name is shown as "N/A" rather than a blank line.
        if (intentModel.getIntegratedSubjectName().equals("")) {
            subjectIntegrated.setText("N/A");
        } else {
            subjectIntegrated.setText(intentModel.getIntegratedSubjectName());
        }
        if (intentModel.getIntegratedChapterName().equals("")) {
            chapterIntegrated.setText("N/A");
        } else {
            chapterIntegrated.setText(intentModel.getIntegratedChapterName());
        }
        fromDate.setText(intentModel.getSubtopicStartDate());
        toDate.setText(intentModel.getSubtopicEndDate());
        noOfSessions.setText(intentModel.getNoOfSessionPlanned());

        // Each rich field is parsed as HTML so its formatting and links render; sn through sn10
        // map in turn to the eleven getters below.
        sn.setText(Html.fromHtml(intentModel.getLearningOutcome()));
        sn1.setText(Html.fromHtml(intentModel.getClassWorkProjectWorkDetails()));
        sn2.setText(Html.fromHtml(intentModel.getPortionTestAssignmentAssessmentsEvaluations()));
        sn3.setText(Html.fromHtml(intentModel.getTeachingAidPedagogiesMethodsAppliedResources()));
        sn4.setText(Html.fromHtml(intentModel.getHomeWorkDetails()));
        sn5.setText(Html.fromHtml(intentModel.getActivityActiveLearningStrategiesUsedDescriptionTime()));
        sn6.setText(Html.fromHtml(intentModel.getIndividualGroupWholeClass()));
        sn7.setText(Html.fromHtml(intentModel.getLearningObjectiveOfChapter()));
        sn8.setText(Html.fromHtml(intentModel.getDifferentiatedInstructionDetailsOfAddressingDifferentNeeds()));
        sn9.setText(Html.fromHtml(intentModel.getWhatWorkedWellDidNotWorkWellReflections()));
        sn10.setText(Html.fromHtml(intentModel.getAddressingClassroomDiversity()));
    }

    /**
     * Asks the server which of the eleven rich-text sections apply to this class and toggles their
     * wrappers. Unlike getTeachingPlan, offline or failure leaves the activity open with the
     * layout's own visibility.
     */
    private void getFields(String classname) {
        // Only the first space-separated word is sent; for example, "7 A" becomes "7". A name with
        // no space is sent whole.
        classname = classname.split(" ")[0];
        if (CommonInternetChecker.isOnline(this)) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            // This second dialog opens after getTeachingPlan's dialog has already been dismissed,
            // because setData runs inside that callback.
            CommonProgressDialog.showProgressDialog(progressDialog, "Please wait..");
            APIClient.getRetrofit(this, "").getAddFields(AppConfig.requestfrom, classname)
                    .enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                        @Override
                        public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                            Log.d("TAG", "Got field list " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            if (response.isSuccessful()) {
                                // Holds every field id handled so far, so a section shown by an
                                // earlier entry is not hidden by a later one.
                                List<Integer> list = new ArrayList<>();
                                List<TeachingPlanModel> models = new ArrayList<>();
                                models.addAll(response.body().getResult());
                                if (models.size() != 0) {
                                    summerNoteCard.setVisibility(View.VISIBLE);
                                    // Show the section for each returned field id; hide the ones not seen so far
                                    for (TeachingPlanModel model : models) {
                                        // The field id arrives as a string and is parsed to match
                                        // against the section numbers 1 to 11; an id outside that
                                        // range hides only sections whose ids have not been seen
                                        // yet.
                                        int id = Integer.parseInt(model.getFieldId());
                                        list.add(id);
                                        if (id == 1) {
                                            l1.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(1)) {
                                                l1.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 2) {
                                            l2.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(2)) {
                                                l2.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 3) {
                                            l3.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(3)) {
                                                l3.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 4) {
                                            l4.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(4)) {
                                                l4.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 5) {
                                            l5.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(5)) {
                                                l5.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 6) {
                                            l6.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(6)) {
                                                l6.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 7) {
                                            l7.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(7)) {
                                                l7.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 8) {
                                            l8.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(8)) {
                                                l8.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 9) {
                                            l9.setVisibility(View.VISIBLE);
                                        } else {

                                            if (!list.contains(9)) {
                                                l9.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 10) {
                                            l10.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(10)) {
                                                l10.setVisibility(View.GONE);
                                            }
                                        }
                                        if (id == 11) {
                                            l11.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!list.contains(11)) {
                                                l11.setVisibility(View.GONE);
                                            }
                                        }

                                    }
                                } else {
                                    // An empty field list hides all eleven sections and the card
                                    // that holds them.
                                    l1.setVisibility(View.GONE);
                                    l2.setVisibility(View.GONE);
                                    l3.setVisibility(View.GONE);
                                    l4.setVisibility(View.GONE);
                                    l5.setVisibility(View.GONE);
                                    l6.setVisibility(View.GONE);
                                    l7.setVisibility(View.GONE);
                                    l8.setVisibility(View.GONE);
                                    l9.setVisibility(View.GONE);
                                    l10.setVisibility(View.GONE);
                                    l11.setVisibility(View.GONE);
                                    summerNoteCard.setVisibility(View.GONE);
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                            // Failure only logs and dismisses the dialog, so the sections keep
                            // whatever visibility the layout declares.
                            Log.d("TAG", "Failed to get field list " + t.getMessage());
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    });
        } else {
            // Only a flash message; the text filled by setData stays on screen.
            CommonInternetChecker.showFlash(this, "No Internet");
        }
    }


    /**
     * Its public signature with a single View parameter matches an android:onClick handler. It
     * opens the feedback dialog titled "Feedback" for whatever intentModel currently holds.
     */
    public void onShowFeedbackClick(View view) {
        new TeachingPlanCommon(this).showFeedbackDialog(intentModel, "Feedback");
    }
}
