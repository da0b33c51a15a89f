/*
 * Tests of the student home screen's dashboard. Each test stubs server replies, builds the home
 * activity with home() and then checks its views and the requests it sent. Stubs must be set
 * before home() runs, because the dashboard asks for its data while it starts. The optional cards
 * (featured stories, remark counts, lectures, events) appear only after withFeatures has rewritten
 * the stored sidebar reply. Replies that carry an error flag are checked to hide the card they
 * feed.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNotice;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student home's dashboard (Ravi Kumar, 5-A): tiles of his sidebar features, the notice slider. */
public class StudentDashboardTest extends StudentTestBase {

    /**
     * With only the default stubs, the dashboard must show five feature tiles and a notice slider
     * of two pages, the first titled Sports Day. The notice request must carry the student's
     * class, and the Notice tile must open the notice screen.
     */
    @Test
    public void theDashboardShowsTheFeatureTilesAndTheNoticesAndATileOpensItsScreen() {
        StudentActivityFinal home = home();
        assertEquals(5, ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.recyclerView_feature)).getAdapter().getItemCount());
        ViewPager notices = home.findViewById(R.id.hot_deal_view_pager);
        assertEquals(2, notices.getAdapter().getCount());
        assertEquals("Sports Day", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("5-A", server.last("Get/query/Notice/4/0").field("class"));
        assertEquals(StudentNotice.class, openTile(home, "Notice").getClass());
    }

    @Test
    public void aRefusedNoticeReplyHidesTheNotices() {
        // An error reply must hide the whole notice block, not just leave the slider empty.
        server.answer(SCHOOL + "/Get/query/Notice/4/0", "{\"error\":true}");
        StudentActivityFinal home = home();
        // The request is asserted first, so the GONE check cannot pass merely because the notices
        // were never asked for.
        assertTrue(server.last("Get/query/Notice/4/0") != null);
        assertEquals(View.GONE, home.findViewById(R.id.rel_notice_main).getVisibility());
    }

    /** The thought of the day for today's date; a refused reply hides its card. */
    @Test
    public void theThoughtOfTheDayIsShownUnlessRefused() {
        // Two quotes are stubbed and the second one is expected on screen, so the dashboard does
        // not simply take the first entry of the result list.
        server.answer("Common/getTodaysThought", "{\"error\":\"false\",\"result\":[{\"Date\":\"13/12/2026\",\"Quote\":\"Well begun is half done.\","
                + "\"Author\":\"Aristotle\"},{\"Date\":\"14/12/2026\",\"Quote\":\"Learning never exhausts the mind.\",\"Author\":\"Leonardo da Vinci\"}]}");
        StudentActivityFinal home = home();
        TextView thought = home.findViewById(R.id.tv_thought);
        // The quote arrives after the activity is built, so the test waits for it; contentEquals
        // compares the shown CharSequence without converting it first.
        assertTrue(await(() -> "Learning never exhausts the mind.".contentEquals(thought.getText())));
        // The author is shown behind a dash and a space.
        assertEquals("- Leonardo da Vinci", ((TextView) home.findViewById(R.id.tv_author)).getText().toString());
        // The request's date field must be today in dd/MM/yyyy form; for example, day 5 of month 3
        // gives 05/03 followed by the four-digit year.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()),
                server.last("Common/getTodaysThought").field("date"));

        // This error reply replaces the earlier stub.
        server.answer("Common/getTodaysThought", "{\"error\":\"true\"}");
        // Clearing the recorded requests makes the later last() check see only the second home
        // screen's request, not the one from the first screen.
        server.clearRequests();
        StudentActivityFinal again = home();
        assertTrue(await(() -> server.last("Common/getTodaysThought") != null
                && again.findViewById(R.id.rl_thought).getVisibility() == View.GONE));
    }

    /** With the Featured Story feature: a story opened from the dashboard asks for its own designations. */
    @Test
    public void aStoryOpenedFromTheDashboardAsksForItsOwnDesignations() throws java.io.IOException {
        // The featured story list only appears when the sidebar lists that feature, so the sidebar
        // reply is rewritten before the home screen loads.
        withFeatures("Featured Story");
        server.answer("Get/query/Featuredstory/10/0", "{\"error\":false,\"featuredstory\":[{\"id\":\"7\",\"title\":\"Quiz winner\","
                + "\"description\":\"<p>Well done</p>\",\"class\":\"5-A\",\"firstname\":\"Ravi\",\"lastname\":\"K\",\"user\":\"asha.rao\","
                + "\"date\":\"10/12/2026\",\"datetime\":\"2026-12-10 10:00\",\"image\":\"\",\"pic\":\"\"}]}");
        StudentActivityFinal home = home();
        // Clicking the first story row starts the story screen, which launchNext then builds.
        // There, a click on the designation field must request designations for the story's own
        // id, 7, taken from the stubbed list.
        row(home.findViewById(R.id.recyclerView_fstory), 0).performClick();
        launchNext().findViewById(R.id.tvDesg).performClick();
        assertTrue(await(() -> server.last("MobileCommon/getfeaturestorydesg") != null));
        assertEquals("7", server.last("MobileCommon/getfeaturestorydesg").field("id"));
    }

    /** The saved sidebar with these features added (as the school's reply lists them). */
    private void withFeatures(String... names) throws java.io.IOException {
        // Reads the stored sidebar reply from its stub file under the stubs folder, decoding it as
        // UTF-8.
        String sidebar = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/schools/greenvalley/Common/Sidebar@usertype=Student.json")), java.nio.charset.StandardCharsets.UTF_8);
        // Each name becomes one General-category entry, and each entry ends with a comma.
        // Replacing the first "[" with this text puts the new entries ahead of the existing ones.
        // The result stays well-formed JSON only while that array already holds at least one
        // entry; with no names at all, "[" is replaced by "[" and nothing changes.
        StringBuilder added = new StringBuilder("[");
        for (String name : names)
            added.append("{\"ViewName\":\"").append(name).append("\",\"MobileCategory\":\"General\",\"AndroidIcon\":\"pe7_7s_clock\",")
                    .append("\"androidlink\":\"\",\"AndroidOrder\":\"9\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\"},");
        // The rewritten reply is stubbed under the full sidebar path, including the usertype
        // query, for the home screen to read.
        server.answer(SCHOOL + "/Common/Sidebar?usertype=Student", sidebar.replaceFirst("\\[", added.toString()));
    }

    /**
     * Builds one Monday timetable entry for class 5-A that is not a break; the tests vary only the
     * subject, the teacher list and the time range.
     */
    private static String lecture(String subject, String teachers, String time) {
        return "{\"id\":\"1\",\"day\":\"Monday\",\"time\":\"" + time + "\",\"subject\":\"" + subject + "\",\"name\":\"" + teachers
                + "\",\"class\":\"5-A\",\"pic\":\"\",\"isbreakorroom\":\"No\"}";
    }

    /** With the remark calendar and class timetable features: the remarks' counts (the card opens the calendar), today's lectures. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // the dashboard's cards one under another
    public void theRemarkCountsAndTodaysLecturesAreShown() throws java.io.IOException {
        // Both cards depend on sidebar features, so both features are added before the home screen
        // starts.
        withFeatures("Remark Calendar", "Class Time Table");
        server.answer("MobileCommon/getforCountstudent", "{\"error\":false,\"remarkcount\":[{\"positive\":\"5\",\"negative\":\"2\"}]}");
        // The second lecture has two teachers in one comma-separated string, which exercises how
        // the row shortens a teacher list.
        server.answer("Common/getthisdaysubjectlectures2", "{\"error\":false,\"class_timetable_list\":[" + lecture("Maths", "Asha Rao", "09:00 To 09:45")
                + "," + lecture("Science", "Priya Nair, Asha Rao", "09:45 To 10:30") + "]}");
        StudentActivityFinal home = home();
        androidx.recyclerview.widget.RecyclerView lectures = home.findViewById(R.id.recyclerView_classtt);
        // Two teachers collapse to the first name plus "and 1 others". The start time is the part
        // before " To ", so "09:45 To 10:30" shows 09:45.
        assertEquals("Priya Nair and 1 others", text(row(lectures, 1), R.id.tv_teacher_name));
        assertEquals("09:45", text(row(lectures, 1), R.id.tv_starting_time));
        // The lecture request names the class through the classdiv field.
        assertEquals("5-A", server.last("Common/getthisdaysubjectlectures2").field("classdiv"));
        TextView positive = home.findViewById(R.id.tv_count_positive);
        assertTrue(await(() -> "5".contentEquals(positive.getText())));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_count_negative)).getText().toString());
        // The remark count request identifies the student by barcode, S31, rather than by class.
        assertEquals("S31", server.last("MobileCommon/getforCountstudent").field("barcode"));
        // Clicking the remark card must start the student calendar screen.
        home.findViewById(R.id.cv_remark).performClick();
        assertEquals(com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendar.class, launchNext().getClass());
    }

    @Test
    public void aRefusedRemarkCountHidesItsCard() throws java.io.IOException {
        withFeatures("Remark Calendar");
        server.answer("MobileCommon/getforCountstudent", "{\"error\":true}");
        StudentActivityFinal home = home();
        // Both conditions sit in one wait, because the request and the hiding happen after the
        // activity is built.
        assertTrue(await(() -> server.last("MobileCommon/getforCountstudent") != null
                && home.findViewById(R.id.rl_remark_calendar).getVisibility() == View.GONE));
    }

    /** With the Events feature: Add to Calendar on an event whose dates are not day/month/year says so and opens no calendar. */
    @Test
    public void addingAnEventWithAnotherDateFormToTheCalendarSaysSo() throws java.io.IOException {
        withFeatures("Events");
        // The event's dates use year-month-day form, not the day/month/year form the calendar step
        // expects.
        server.answer("Get/query/Event/8/0", "{\"error\":false,\"events\":[{\"id\":\"44\",\"title\":\"Sports Day\",\"description\":\"Games\","
                + "\"forclass\":\"5-A\",\"fromdate\":\"2027-01-10\",\"todate\":\"2027-01-11\",\"pdeadline\":\"\",\"image\":\"\",\"pic\":\"\","
                + "\"user\":\"asha.rao\",\"name\":\"Asha Rao\",\"usertype\":\"Teacher\",\"datetime\":\"01/01/2027\",\"intrested\":\"\",\"notintrested\":\"\"}]}");
        StudentActivityFinal home = home();
        android.widget.Spinner mark = row(home.findViewById(R.id.recyclerView_event), 0).findViewById(R.id.spinner1);
        // Index 3 of the row's spinner is the Add to Calendar choice this test exercises; settle
        // lets the selection handler run before the toast is read.
        mark.setSelection(3);
        settle();
        assertEquals(home.getString(R.string.something_went_wrong_only), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Drains every started intent, not just the next one, and checks that none carries
        // ACTION_EDIT, so no calendar-editing screen was opened.
        for (android.content.Intent started; (started = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()) != null; )
            assertTrue(!android.content.Intent.ACTION_EDIT.equals(started.getAction()));
    }
}
