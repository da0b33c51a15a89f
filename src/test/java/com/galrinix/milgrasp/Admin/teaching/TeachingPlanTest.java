/*
 * Exercises the admin teaching plan feature. A pager holds the My, Others, All and For Approval
 * lists, and a subject plan drills down to its chapters, their subtopics and a subtopic's full
 * plan. Add, edit, resubmit, delete, approve and filter actions are covered as well. String
 * helpers build the JSON rows the server returns, and the Before method answers every tab list as
 * empty, so any test can open the screen. Tabs other than My load only once shown, so show moves
 * the pager and settles before the tab's view is read.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.AdminTeachingPlanAllFragment;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.AdminTeachingPlanForApprovalFragment;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.AdminTeachingPlanMyFragment;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.AdminTeachingPlanOthersFragment;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.SchoolServer;

public class TeachingPlanTest extends TeachingTestBase {

    /**
     * Builds one subject-plan row; only class, subject, subject id and syllabuscount vary, and the
     * pending, planned, approved and resubmit counts are fixed.
     */
    private static String plan(String classname, String subject, String subjectid, String count) {
        return "{\"classname\":\"" + classname + "\",\"subjectname\":\"" + subject + "\",\"groupname\":\"\",\"subjectid\":\""
                + subjectid + "\",\"syllabuscount\":\"" + count + "\",\"pending\":\"1\",\"chapterplanned\":\"2\",\"approved\":\"1\",\"resubmit\":\"0\"}";
    }

    /**
     * Builds one chapter row of the VII-B Maths plan, subject id s1; fid becomes the featureid
     * that later requests send.
     */
    private static String chapter(String fid, String name) {
        return "{\"featureid\":\"" + fid + "\",\"chaptername\":\"" + name + "\",\"classname\":\"VII-B\",\"subjectname\":\"Maths\","
                + "\"groupname\":\"\",\"subjectid\":\"s1\",\"chapter_status\":\"Planned\"}";
    }

    @Test
    public void myPlansLeadToASubjectsChaptersAndTheirSubtopics() {
        server.answer("TeachingPlan/getMyTeachingPlan", "{\"error\":false,\"result\":["
                + plan("VII-A", "Science", "s2", "12") + "," + plan("VII-B", "Maths", "s1", "9") + "]}");
        // Keyed to subjectid=s1, so only the Maths row's click receives these chapters.
        server.answer("TeachingPlan/getChapterList?subjectid=s1", "{\"error\":false,\"result\":["
                + chapter("p1", "Fractions") + "," + chapter("p2", "Decimals") + "]}");
        // Keyed to featureid=p2, the Decimals chapter clicked below.
        server.answer("TeachingPlan/getSubtopicList?featureid=p2", "{\"error\":false,\"result\":["
                + "{\"featureid\":\"p2\",\"subtopic\":\"Place value\",\"status\":\"Planned\"},{\"featureid\":\"p2\",\"subtopic\":\"Rounding\",\"status\":\"Planned\"}]}");
        Activity plans = openFeature("Admin.AdminTeachingPlan.AdminTeachingPlan");
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        assertEquals("Science", text(row(list, 0), R.id.tv_subjectname));
        // tv_total_chapters shows the plan's syllabuscount, 9, not a count of chapters listed.
        assertEquals("9", text(row(list, 1), R.id.tv_total_chapters));

        // The click goes to the row's layout child, not the row view itself.
        row(list, 1).findViewById(R.id.layout).performClick();
        Activity subject = next(plans);
        RecyclerView chapters = subject.findViewById(R.id.recyclerview);
        assertEquals("Decimals", text(row(chapters, 1), R.id.tv_chaptername));
        // The subject id rides in the query while the class goes as a form field.
        assertEquals("VII-B", server.last("TeachingPlan/getChapterList").field("class"));

        row(chapters, 1).findViewById(R.id.layout).performClick();
        RecyclerView subtopics = next(subject).findViewById(R.id.recyclerview);
        assertEquals("Rounding", text(row(subtopics, 1), R.id.tv_subtopicname));
    }

    /**
     * Adds chapter_approval_status by replacing the closing brace of the two-argument row; that
     * row has no nested object, so its only brace is the last one.
     */
    private static String chapter(String fid, String name, String approval) {
        return chapter(fid, name).replace("}", ",\"chapter_approval_status\":\"" + approval + "\"}");
    }

    /** Shows the tab at this position (a tab loads once it is shown) and gives its view. */
    private View show(Activity plans, int position, Class<? extends Fragment> type) {
        ((ViewPager) plans.findViewById(R.id.viewpager)).setCurrentItem(position);
        // settle lets the newly shown tab fetch and bind its list before tab looks up its view.
        settle();
        return tab(plans, type);
    }

    /** Every list starts empty (the My tab always loads); a test answers the ones it reads. */
    @Before
    public void noPlans() {
        // Answers all four list paths with an empty result; tests that answer the same path later
        // get their own rows, so the later answer takes over.
        for (String list : new String[]{"My", "Others", "All", "ForApproval"})
            server.answer("TeachingPlan/get" + list + "TeachingPlan", "{\"error\":false,\"result\":[]}");
    }

    @Test
    public void aReturnedChapterIsResubmittedAndAPendingOneDeleted() {
        // The resubmit and delete answers are empty objects; the test checks only the requests and
        // the list that follows.
        server.answer("TeachingPlan/getMyTeachingPlan", "{\"error\":false,\"result\":[" + plan("VII-B", "Maths", "s1", "9") + "]}");
        server.answer("TeachingPlan/resubmitTeachingPlan", "{}");
        server.answer("TeachingPlan/deleteTeachingPlan", "{}");
        // Fractions comes back marked for resubmission and Decimals as pending, matching the
        // resubmit icon used on row 0 and the delete icon on row 1.
        server.answer("TeachingPlan/getChapterList", "{\"error\":false,\"result\":["
                + chapter("p1", "Fractions", "Resubmit") + "," + chapter("p2", "Decimals", "Pending") + "]}");
        Activity plans = openFeature("Admin.AdminTeachingPlan.AdminTeachingPlan");
        row(tab(plans, AdminTeachingPlanMyFragment.class).findViewById(R.id.recyclerview), 0).findViewById(R.id.layout).performClick();
        Activity subject = next(plans);
        RecyclerView chapters = subject.findViewById(R.id.recyclerview);
        // Counts chapter-list requests so far, so the one reload the resubmit causes can be told
        // apart.
        int lists = server.requests("TeachingPlan/getChapterList").size();
        row(chapters, 0).findViewById(R.id.iv_resubmit).performClick();
        confirm();
        assertTrue(await(() -> server.last("TeachingPlan/resubmitTeachingPlan") != null));
        // The resubmit posts the feature id in array form, featureid[].
        assertEquals("p1", server.last("TeachingPlan/resubmitTeachingPlan").field("featureid[]"));
        // the resubmit's answer reloads the chapters: that reload is answered before a row is deleted
        SwipeRefreshLayout reload = subject.findViewById(R.id.swiperefresh);
        // Requires exactly one more chapter-list request and the refresh indicator off, so the
        // delete acts on the reloaded rows.
        assertTrue(await(() -> server.requests("TeachingPlan/getChapterList").size() == lists + 1 && !reload.isRefreshing()));
        row(chapters, 1).findViewById(R.id.iv_delete).performClick();
        confirm();
        // Two rows become one once the delete is answered; unlike resubmit, delete posts a plain
        // featureid.
        assertTrue(await(() -> chapters.getAdapter().getItemCount() == 1));
        assertEquals("p2", server.last("TeachingPlan/deleteTeachingPlan").field("featureid"));
    }

    /**
     * Builds one Not Started subtopic of chapter p2, Decimals of VII-B with subject s1; id is the
     * subtopicid that plan, edit and delete requests send.
     */
    private static String subtopic(String id, String name, String sessions) {
        return "{\"featureid\":\"p2\",\"subtopicid\":\"" + id + "\",\"subtopic\":\"" + name + "\",\"status\":\"Not Started\",\"no_of_session_planned\":\""
                + sessions + "\",\"chaptername\":\"Decimals\",\"classname\":\"VII-B\",\"subjectid\":\"s1\"}";
    }

    /** My plans, then the Maths plan's chapter Decimals (awaiting approval): the screen of its two subtopics. */
    private Activity subtopicsOfDecimals() {
        // These answers are not keyed by query, so any chapter or subtopic list request gets them;
        // callers add answers only for later screens.
        server.answer("TeachingPlan/getMyTeachingPlan", "{\"error\":false,\"result\":[" + plan("VII-B", "Maths", "s1", "9") + "]}");
        server.answer("TeachingPlan/getChapterList", "{\"error\":false,\"result\":[" + chapter("p2", "Decimals", "Pending") + "]}");
        server.answer("TeachingPlan/getSubtopicList", "{\"error\":false,\"result\":[" + subtopic("t1", "Place value", "2") + "," + subtopic("t2", "Rounding", "1") + "]}");
        Activity plans = openFeature("Admin.AdminTeachingPlan.AdminTeachingPlan");
        row(tab(plans, AdminTeachingPlanMyFragment.class).findViewById(R.id.recyclerview), 0).findViewById(R.id.layout).performClick();
        Activity subject = next(plans);
        row(subject.findViewById(R.id.recyclerview), 0).findViewById(R.id.layout).performClick();
        return next(subject);
    }

    @Test
    public void aSubtopicIsOpenedWithItsPlanAndAnotherDeleted() {
        // Appends the ten free-text plan fields, each empty, as comma-led pairs; for one field
        // this adds ,"home_work_details":"" after learning_outcome.
        StringBuilder notes = new StringBuilder();
        for (String field : new String[]{"class_work_project_work_details", "portion_test_assignment_assessments_evaluations",
                "teaching_aid_pedagogies_methods__applied_Resources", "home_work_details", "activity_active_learning_strategies_used_description_Time",
                "individual_group_whole_class", "learning_objective_of_chapter", "differentiated_instruction_details_of_addressing_different_needs",
                "what_worked_well_did_not_work_well_reflections", "addressing_classroom_diversity"})
            notes.append(",\"").append(field).append("\":\"\"");
        // Keyed to subtopicid=t1, so only opening Place value receives this plan.
        server.answer("TeachingPlan/getTeachingPlan?subtopicid=t1", "{\"error\":false,\"result\":[{\"featureid\":\"p2\",\"subtopicid\":\"t1\","
                + "\"classname\":\"VII-B\",\"subjectname\":\"Maths\",\"chaptername\":\"Decimals\",\"subtopic\":\"Place value\",\"chapter_status\":\"Planned\","
                + "\"status\":\"Not Started\",\"integrated_subjectname\":\"\",\"integrated_chaptername\":\"\",\"no_of_session_planned\":\"2\","
                + "\"learning_outcome\":\"<b>Reads tenths</b>\"" + notes + "}]}");
        // Answered for the plan screen's field labels.
        server.answer("TeachingPlan/getAddFields", "{\"error\":false,\"result\":[{\"teaching_plan_fields_id\":\"1\",\"teaching_plan_fields\":\"Learning outcome\"}]}");
        server.answer("TeachingPlan/deleteSubtopic", "{}");
        Activity chapter = subtopicsOfDecimals();
        RecyclerView subtopics = chapter.findViewById(R.id.recyclerview);

        row(subtopics, 0).findViewById(R.id.layout).performClick();
        View plan = next(chapter).getWindow().getDecorView();
        assertEquals("Place value", text(plan, R.id.tv_subtopic));
        assertEquals("Decimals", text(plan, R.id.tv_chapter));
        // An empty integrated subject name is shown as N/A.
        assertEquals("N/A", text(plan, R.id.tv_subject_integrated));
        // The learning outcome arrives as HTML and the view holds only its text.
        assertEquals("Reads tenths", text(plan, R.id.tv_sn));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll1).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.ll2).getVisibility());

        // The delete icon is on row 1, Rounding, so Place value must remain.
        row(subtopics, 1).findViewById(R.id.iv_delete).performClick();
        confirm();
        assertTrue(await(() -> subtopics.getAdapter().getItemCount() == 1));
        // The delete posts both the subtopic's id and its name.
        assertEquals("t2", server.last("TeachingPlan/deleteSubtopic").field("subtopicid"));
        assertEquals("Rounding", server.last("TeachingPlan/deleteSubtopic").field("subtopic"));
        assertEquals("Place value", text(row(subtopics, 0), R.id.tv_subtopicname));
    }

    @Test
    public void aSubtopicIsEditedOnceItHasANameAndTheSchoolTakesIt() {
        // One extra field with id 1; its input is the first child of layout_fields and is posted
        // as field[1].
        server.answer("TeachingPlan/getAddFields", "{\"error\":false,\"result\":[{\"teaching_plan_fields_id\":\"1\",\"teaching_plan_fields\":\"Learning outcome\"}]}");
        Activity chapter = subtopicsOfDecimals();
        row(chapter.findViewById(R.id.recyclerview), 1).findViewById(R.id.iv_edit).performClick();
        Activity edit = next(chapter);
        EditText name = edit.findViewById(R.id.et_subtopic);
        // The edit screen opens filled with the chosen subtopic's name and its chapter.
        assertEquals("Rounding", name.getText().toString());
        assertEquals("Decimals", ((EditText) edit.findViewById(R.id.et_chapter)).getText().toString());
        // A name of one space counts as empty: the save sets an error on the field and makes no
        // save request.
        name.setText(" ");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter subtopic", String.valueOf(name.getError()));
        assertTrue(server.requests("TeachingPlan/saveTeachingPlan").isEmpty());

        name.setText("Rounding off");
        ((EditText) edit.findViewById(R.id.et_sessions)).setText("3");
        ((EditText) ((ViewGroup) edit.findViewById(R.id.layout_fields)).getChildAt(0)).setText("Rounds to tens");
        // A 500 first must leave the screen open with the error toast; answering afterwards lets
        // the same form be saved.
        server.fail("TeachingPlan/saveTeachingPlan", 500);
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(await(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(edit.isFinishing());
        server.answer("TeachingPlan/saveTeachingPlan", "{}");
        edit.findViewById(R.id.btn_save).performClick();
        // A successful save closes the edit screen.
        assertTrue(await(edit::isFinishing));
        SchoolServer.Received saved = server.last("TeachingPlan/saveTeachingPlan");
        // The save uses action editsubtopic and carries the subtopic id t2 and its chapter's
        // feature id p2.
        assertEquals("editsubtopic", saved.field("action"));
        assertEquals("t2", saved.field("subtopicid"));
        assertEquals("p2", saved.field("featureid"));
        assertEquals("Rounding off", saved.field("subtopic"));
        assertEquals("3", saved.field("no_of_session_planned"));
        // Extra fields are posted as field[ followed by the teaching_plan_fields_id and ], here
        // field[1].
        assertEquals("Rounds to tens", saved.field("field[1]"));
    }

    @Test
    public void myPlansAreFilteredByAClassOnceOneIsChosen() {
        server.answer("TeachingPlan/getMyTeachingPlan", "{\"error\":false,\"result\":["
                + plan("VII-A", "Science", "s2", "12") + "," + plan("VII-B", "Maths", "s1", "9") + "]}");
        // Keyed to class=VII-B, so only the filtered request gets the single Maths plan.
        server.answer("TeachingPlan/getMyTeachingPlan?class=VII-B", "{\"error\":false,\"result\":[" + plan("VII-B", "Maths", "s1", "9") + "]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}");
        Activity plans = openFeature("Admin.AdminTeachingPlan.AdminTeachingPlan");
        RecyclerView list = tab(plans, AdminTeachingPlanMyFragment.class).findViewById(R.id.recyclerview);
        assertEquals("Maths", text(row(list, 1), R.id.tv_subjectname));
        // The filter opens from the activity's options menu.
        shadowOf(plans).clickMenuItem(R.id.filter);
        settle();
        // Confirming with no class chosen is refused and the dialog is shown anew.
        filterDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the refusal toast be posted before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Please select at least one class !"));

        // The dialog read here is the new one, not the refused one.
        AlertDialog filter = filterDialog();
        // the dialog shown anew asks for its classes again: they are in before one is picked
        assertTrue(await(() -> server.requests("MobileCommon/getClassFinal").size() == 2));
        // settle lets the fetched classes reach the spinner before one is picked.
        settle();
        pick(filter.findViewById(R.id.sp_classnew), "VII-B");
        settle();
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After filtering, the My list holds one plan.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Maths", text(row(list, 0), R.id.tv_subjectname));
        // Only a class was chosen, so the filter request posts an empty subject.
        assertEquals("", server.last("TeachingPlan/getMyTeachingPlan").field("subject"));
    }

    /** The filter dialog shown last (it is shown anew when refused). */
    private static AlertDialog filterDialog() {
        // Walks shown dialogs from newest to oldest and returns the first still showing that has a
        // datefrom view, which skips the refused dialog.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.datefrom) != null) return (AlertDialog) shown.get(i);
        // Fails the test when no filter dialog is showing.
        throw new AssertionError("no filter dialog");
    }

    @Test
    public void aReviewerApprovesAChapterAwaitingApproval() {
        server.answer("TeachingPlan/getForApprovalTeachingPlan", "{\"error\":false,\"result\":["
                + chapter("p1", "Fractions", "Pending") + "," + chapter("p2", "Decimals", "Pending") + "]}");
        server.answer("TeachingPlan/changeStatus", "{}");
        Activity plans = openFeature("Admin.AdminTeachingPlan.AdminTeachingPlan");
        // Position 3 is the For Approval tab; it loads only once shown.
        RecyclerView list = show(plans, 3, AdminTeachingPlanForApprovalFragment.class).findViewById(R.id.recyclerview);
        assertEquals("Fractions", text(row(list, 0), R.id.tv_chaptername));
        // Approves the second chapter, Decimals, so p2 must be posted.
        row(list, 1).findViewById(R.id.iv_approve).performClick();
        confirm();
        assertTrue(await(() -> server.last("TeachingPlan/changeStatus") != null));
        // The approval posts type Approval with status Approved.
        assertEquals("Approval", server.last("TeachingPlan/changeStatus").field("type"));
        assertEquals("Approved", server.last("TeachingPlan/changeStatus").field("status"));
        assertEquals("p2", server.last("TeachingPlan/changeStatus").field("featureid"));
    }

    @Test
    public void theOthersAndAllTabsListOtherTeachersPlans() {
        server.answer("TeachingPlan/getOthersTeachingPlan", "{\"error\":false,\"result\":["
                + plan("VIII-A", "English", "s3", "7") + "," + plan("VIII-B", "History", "s4", "5") + "]}");
        server.answer("TeachingPlan/getAllTeachingPlan", "{\"error\":false,\"result\":["
                + chapter("p1", "Fractions", "Approved") + "," + chapter("p3", "Poems", "Pending") + "]}");
        Activity plans = openFeature("Admin.AdminTeachingPlan.AdminTeachingPlan");
        // Position 1 shows other teachers' subject plans; row 1 is History.
        assertEquals("History", text(row(show(plans, 1, AdminTeachingPlanOthersFragment.class).findViewById(R.id.recyclerview), 1), R.id.tv_subjectname));
        // Position 2 lists chapters; its approve icon is hidden even for the pending Poems row.
        View all = row(show(plans, 2, AdminTeachingPlanAllFragment.class).findViewById(R.id.recyclerview), 1);
        assertEquals("Poems", text(all, R.id.tv_chaptername));
        assertEquals(View.GONE, all.findViewById(R.id.iv_approve).getVisibility());
    }

    @Test
    public void addsAChapterPlanForAClassAndSubject() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"s1\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"\"},"
                + "{\"subject\":\"Science\",\"id\":\"s2\",\"subcode\":\"S\",\"isgroup\":\"0\",\"group_name\":\"\"}]}");
        // One extra field with id f1; its input is the first child of layout_fields.
        server.answer("TeachingPlan/getAddFields", "{\"error\":false,\"result\":[{\"teaching_plan_fields_id\":\"f1\",\"teaching_plan_fields\":\"Learning objective\"}]}");
        server.answer("TeachingPlan/saveTeachingPlan", "{}");
        Activity plans = openFeature("Admin.AdminTeachingPlan.AdminTeachingPlan");
        tab(plans, AdminTeachingPlanMyFragment.class).findViewById(R.id.fab_add).performClick();
        Activity add = next(plans);
        // Saving with nothing chosen is refused with the class toast.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select class", ShadowToast.getTextOfLatestToast());
        pick(add.findViewById(R.id.sp_classnew), "VII-B");
        // settle lets the class pick's follow-up work finish before the subject spinner is set.
        settle();
        ((Spinner) add.findViewById(R.id.sp_subject)).setSelection(2);
        ((EditText) add.findViewById(R.id.et_chapter)).setText("Cells");
        ((EditText) ((ViewGroup) add.findViewById(R.id.layout_fields)).getChildAt(0)).setText("Know the cell");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(await(() -> server.last("TeachingPlan/saveTeachingPlan") != null));
        assertEquals("VII-B", server.last("TeachingPlan/saveTeachingPlan").field("class"));
        // Position 2 chosen above posts s2, the second answered subject, so the spinner holds one
        // entry ahead of Maths.
        assertEquals("s2", server.last("TeachingPlan/saveTeachingPlan").field("subject"));
        assertEquals("Cells", server.last("TeachingPlan/saveTeachingPlan").field("chapter"));
        // The extra field is posted under its field id as field[f1].
        assertEquals("Know the cell", server.last("TeachingPlan/saveTeachingPlan").field("field[f1]"));
    }
}
