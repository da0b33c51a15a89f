/*
 * Exercises the class diary screens against canned replies from the shared test server. Each test
 * registers answers keyed by endpoint path, opens the feature, drives the views and checks both
 * what the screens show and the fields the app sent. Every test except the push one first answers
 * the feature check with a "Class Diary|~|My" grant. Replies are registered before the activity
 * opens, because the tests expect data as soon as it has started. The helper entry builds each
 * JSON list item, so a test changes only its id, title and class.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryTabAll;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryTabMy;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryTabOther;
import com.galrinix.milgrasp.Admin.AdminClassDiary.PushClassDiaryDetail;
import com.galrinix.milgrasp.FirbasePushNotification.MyFirebaseMessagingService;
import com.galrinix.milgrasp.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class ClassDiaryTest extends TeachingTestBase {

    /**
     * Builds one diary item as JSON. The same fid fills both id and featureid, so a detail request
     * keyed featureid=c2 and a delete whose deleteid is c2 both refer to it. Subject, author,
     * for_date and type Classwork are fixed. Tests turn an item into a General one by replacing
     * the word Classwork, which appears only in the type field.
     */
    private static String entry(String fid, String title, String classdiv) {
        return "{\"id\":\"" + fid + "\",\"featureid\":\"" + fid + "\",\"title\":\"" + title + "\",\"class\":\"" + classdiv
                + "\",\"subject\":\"Science\",\"type\":\"Classwork\",\"name\":\"Asha Rao\",\"for_date\":\"14/12/2026\"}";
    }

    @Test
    public void listsMyDiaryEntriesAndOpensOne() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"}]}");
        // Two entries for the day, and list rows 0 and 1 follow this order.
        server.answer("ClassDiary/getmyclassdiary", "{\"error\":false,\"myclassdiary_list\":["
                + entry("c1", "Leaves", "VII-A") + "," + entry("c2", "Roots", "VII-B") + "]}");
        // The detail screen fetches its entry again by featureid, so the reply is keyed with the
        // clicked row's id. It returns type General, which the assertion below expects to hide the
        // subject.
        server.answer("ClassDiary/getclassdiarybyfeatureid?featureid=c2", "{\"error\":false,\"myclassdiary_list\":["
                + entry("c2", "Roots", "VII-B").replace("Classwork", "General") + "]}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        RecyclerView list = diary.findViewById(R.id.rvList);
        assertEquals("Leaves", text(row(list, 0), R.id.title));
        assertEquals("VII-B", text(row(list, 1), R.id.classdiv));

        // View more on the second row opens the detail for c2, and next returns the activity that
        // the click started.
        row(list, 1).findViewById(R.id.btnViewMore).performClick();
        Activity detail = next(diary);
        assertEquals("Roots", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("VII-B", text(detail.getWindow().getDecorView(), R.id.classdiv));
        assertEquals(View.GONE, detail.findViewById(R.id.subject_bg).getVisibility()); // a General entry has no subject
    }

    @Test
    public void aDayWithoutEntriesShowsNoData() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"}]}");
        // An error reply with an empty list is the no-entries case; the screen must show its
        // no-data view rather than an empty list.
        server.answer("ClassDiary/getmyclassdiary", "{\"error\":true,\"myclassdiary_list\":[]}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        assertEquals(View.VISIBLE, diary.findViewById(R.id.nodatafoundview).getVisibility());
    }

    @Test
    public void theDiaryGoesBackADayButNotPastToday() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"}]}");
        server.answer("ClassDiary/getmyclassdiary", "{\"error\":false,\"myclassdiary_list\":["
                + entry("c1", "Leaves", "VII-A") + "," + entry("c2", "Roots", "VII-B") + "]}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        // The date arrows live inside the My tab's view, so they are looked up there rather than
        // in the activity.
        View my = tab(diary, ClassDiaryTabMy.class);
        // Counts the list requests made so far, so the later checks measure only the requests the
        // arrows cause.
        int asked = server.requests("ClassDiary/getmyclassdiary").size();
        // Today is taken from the date the screen actually sent (yyyy/MM/dd), so the expected
        // previous day is derived from the request itself.
        LocalDate today = LocalDate.parse(server.last("ClassDiary/getmyclassdiary").field("date"), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        // Next from today must send no request, because the diary never moves past today. settle
        // lets any queued work run before the count is checked again.
        my.findViewById(R.id.btnNextDate).performClick();
        settle();
        assertEquals(asked, server.requests("ClassDiary/getmyclassdiary").size());

        // Previous must send exactly one more request, dated one day before the first request's
        // date and formatted the same way.
        my.findViewById(R.id.btnPreviousDate).performClick();
        assertTrue(await(() -> server.requests("ClassDiary/getmyclassdiary").size() == asked + 1));
        assertEquals(today.minusDays(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), server.last("ClassDiary/getmyclassdiary").field("date"));
        // The same canned list answers every date, so the second row still shows Roots after the
        // move.
        assertEquals("Roots", text(row(my.findViewById(R.id.rvList), 1), R.id.title));
    }

    @Test
    public void writesAGeneralEntryForAClassOnceItHasAClassDateAndTitle() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"}]}");
        // Classes that the add screen's class spinner offers.
        server.answer("ClassDiary/getclass_classtable", "{\"error\":false,\"result\":[{\"class\":\"VII-A\"},{\"class\":\"VII-B\"}]}");
        server.answer("Insert/query/ClassDairyM", "{\"error\":false}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        diary.findViewById(R.id.floatingActionButton).performClick();
        Activity add = next(diary);
        // Submitting an empty form stops at the class check first. The toasts that follow show the
        // checks run class, then date.
        add.findViewById(R.id.btnAddClassDiary).performClick();
        assertEquals("Please Select Class.", ShadowToast.getTextOfLatestToast());

        // Picking a class is followed by settle, so work triggered by the selection finishes
        // before the next submit.
        pick(add.findViewById(R.id.spinnerClass), "VII-B");
        settle();
        add.findViewById(R.id.btnAddClassDiary).performClick();
        assertEquals("Please Select Date.", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_date_from)).setText("14/12/2026");
        ((EditText) add.findViewById(R.id.etDiaryTitle)).setText("Sports day");
        ((RadioButton) add.findViewById(R.id.General)).setChecked(true);
        // With class, date, title and the General type set, submit posts. The await covers the
        // background request, and the checked fields show the form values were sent unchanged,
        // with the date in dd/MM/yyyy.
        add.findViewById(R.id.btnAddClassDiary).performClick();
        assertTrue(await(() -> server.last("Insert/query/ClassDairyM") != null));
        assertEquals("VII-B", server.last("Insert/query/ClassDairyM").field("class"));
        assertEquals("Sports day", server.last("Insert/query/ClassDairyM").field("title"));
        assertEquals("14/12/2026", server.last("Insert/query/ClassDairyM").field("diary_date"));
    }

    @Test
    public void editsADiaryEntrysTitleFromItsRow() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"}]}");
        // The second entry is General; the edit screen starts from these row values.
        server.answer("ClassDiary/getmyclassdiary", "{\"error\":false,\"myclassdiary_list\":["
                + entry("c1", "Leaves", "VII-A") + "," + entry("c2", "Roots", "VII-B").replace("Classwork", "General") + "]}");
        server.answer("ClassDiary/getclass_classtable", "{\"error\":false,\"result\":[{\"class\":\"VII-A\"},{\"class\":\"VII-B\"}]}");
        server.answer("Update/query/ClassDairyM", "{\"error\":false}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        // A row's edit icon opens a menu, choose picks its Edit item, and the edit screen is the
        // next activity.
        row(diary.findViewById(R.id.rvList), 1).findViewById(R.id.edit).performClick();
        choose("Edit");
        Activity edit = next(diary);
        EditText title = edit.findViewById(R.id.etDiaryTitle);
        // The edit screen is prefilled with the row's title.
        assertEquals("Roots", title.getText().toString());
        title.setText("Roots and stems");
        edit.findViewById(R.id.btnAddClassDiary).performClick();
        assertTrue(await(() -> server.last("Update/query/ClassDairyM") != null));
        // The update carries the row's id as updateid and sends class and title under their _updt
        // names, with the class unchanged from the row.
        assertEquals("c2", server.last("Update/query/ClassDairyM").field("updateid"));
        assertEquals("VII-B", server.last("Update/query/ClassDairyM").field("class_updt"));
        assertEquals("Roots and stems", server.last("Update/query/ClassDairyM").field("title_updt"));
    }

    @Test
    public void deletesADiaryEntryOnceConfirmedButKeepsOneTheSchoolRefuses() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"}]}");
        server.answer("ClassDiary/getmyclassdiary", "{\"error\":false,\"myclassdiary_list\":["
                + entry("c1", "Leaves", "VII-A") + "," + entry("c2", "Roots", "VII-B") + "]}");
        // The delete reply depends on the posted deleteid: c2 is refused with an error_msg, and
        // any other id succeeds.
        server.answer("Delete/query/ClassDairyM", r -> "c2".equals(r.field("deleteid"))
                ? "{\"error\":true,\"error_msg\":\"Entry already read by parents\"}" : "{\"error\":false}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        RecyclerView list = diary.findViewById(R.id.rvList);
        row(list, 1).findViewById(R.id.edit).performClick();
        choose("Delete");
        // confirm accepts the confirmation dialog, and only then is the delete request sent.
        confirm();
        // A refused delete shows the server's error_msg as a toast and leaves both rows in the
        // list.
        assertTrue(await(() -> "Entry already read by parents".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting c1 succeeds, so its row is removed and the former row 1 (Roots) moves up to row
        // 0. The request names both the id and the class of the row.
        row(list, 0).findViewById(R.id.edit).performClick();
        choose("Delete");
        confirm();
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("c1", server.last("Delete/query/ClassDairyM").field("deleteid"));
        assertEquals("VII-A", server.last("Delete/query/ClassDairyM").field("class_name"));
        assertEquals("Roots", text(row(list, 0), R.id.title));
    }

    @Test
    public void aDiaryPushOpensThatEntry() {
        // The push detail screen loads its entry by the featureid carried in the push data, so
        // this reply is keyed with c2.
        server.answer("ClassDiary/getclassdiarybyfeatureid?featureid=c2", "{\"error\":false,\"myclassdiary_list\":["
                + entry("c2", "Roots", "VII-B").replace("Classwork", "General") + "]}");
        // Hands a message straight to the messaging service. androidlink names the activity to
        // open and featureid names the entry; the service is expected to post a notification for
        // it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("school@push")
                .addData("androidlink", PushClassDiaryDetail.class.getName()).addData("featureid", "c2")
                .addData("notificationid", "c2").addData("title", "Class Diary").addData("message", "Roots").build());
        // Takes the tap intent of the first posted notification from the shadow notification
        // manager and launches the detail screen with it, as a user's tap would.
        PendingIntent tap = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent;
        Activity detail = Robolectric.buildActivity(PushClassDiaryDetail.class, shadowOf(tap).getSavedIntent()).setup().get();
        settle();
        assertEquals("Roots", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("VII-B", text(detail.getWindow().getDecorView(), R.id.classdiv));
        assertEquals(View.GONE, detail.findViewById(R.id.chapter_layout).getVisibility()); // a General entry has no chapter
    }

    @Test
    public void theOtherAndAllTabsListOtherTeachersEntries() {
        // Granting My, Other and All brings up all three tabs. My reports no entries, so only the
        // Other and All lists carry rows.
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"},"
                + "{\"feature\":\"Class Diary|~|Other\"},{\"feature\":\"Class Diary|~|All\"}]}");
        server.answer("ClassDiary/getmyclassdiary", "{\"error\":true,\"myclassdiary_list\":[]}");
        server.answer("ClassDiary/getotherclassdiary", "{\"error\":false,\"result\":[" + entry("c3", "Stems", "VIII-A") + "," + entry("c4", "Seeds", "VIII-B") + "]}");
        server.answer("ClassDiary/getAllClassDiary/0", "{\"error\":false,\"result\":[" + entry("c1", "Leaves", "VII-A") + "," + entry("c4", "Seeds", "VIII-B") + "]}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        // tab finds each tab's view by its fragment class, so each list is checked inside its own
        // tab.
        assertEquals("Seeds", text(row(tab(diary, ClassDiaryTabOther.class).findViewById(R.id.rvList), 1), R.id.title));
        assertEquals("Leaves", text(row(tab(diary, ClassDiaryTabAll.class).findViewById(R.id.rvList), 0), R.id.title));
    }
}
