/*
 * Drives the staff home screen under Robolectric against a scripted school server. Each test
 * queues canned JSON answers for the widget endpoints and then calls home(), which marks the named
 * widgets as chosen, signs the teacher in and sets up AdminActivity. Widget data arrives
 * asynchronously, so tests poll views with await before reading them. They then check the request
 * fields the server recorded, and click rows or "more" links to see which activity the shadow
 * reports as started next. Answers must be queued before home(), because the activity sends its
 * requests during setup.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The staff dashboard's remark-calendar, reporting, visitor, featured-story, menu, to-do and discussion widgets (the teacher Asha Rao). */
public class StaffDashboardSectionsTest extends RolesTestBase {

    /** The staff home with the dashboard widgets named. */
    private AdminActivity home(String... widgets) {
        // Joins one chosen-widget object per name, putting a comma only before the second and
        // later entries. For example, home("a", "b") yields the "a" object, a comma, then the "b"
        // object. With no names the result array is empty.
        StringBuilder chosen = new StringBuilder();
        for (String w : widgets)
            chosen.append(chosen.length() > 0 ? "," : "").append("{\"dashboard_name\":\"").append(w).append("\",\"selected_dashboard\":\"1\"}");
        // Answered before the activity is built, because the widget choice is fetched while the
        // activity starts.
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":false,\"result\":[" + chosen + "]}");
        signInTeacher();
        AdminActivity home = Robolectric.buildActivity(AdminActivity.class).setup().get();
        // Lets pending main-thread work run before the activity is returned; loads that finish
        // later are still awaited by the callers.
        settle();
        return home;
    }

    /**
     * Builds a four-period remark-count answer. The per-user endpoint keys its lists result1 to
     * result4, while the all-users one (all true) keys them "1" to "4". Each field name is the
     * prefix plus its period suffix, so prefix "all_" with today "6" gives an all_today_remark of
     * "6".
     */
    private static String counts(String prefix, String today, String week, String month, String year, boolean all) {
        String[] keys = all ? new String[]{"1", "2", "3", "4"} : new String[]{"result1", "result2", "result3", "result4"};
        return "{\"error\":\"false\",\"result\":{\"" + keys[0] + "\":[{\"" + prefix + "today_remark\":\"" + today + "\"}],\"" + keys[1] + "\":[{\""
                + prefix + "weak_remark\":\"" + week + "\"}],\"" + keys[2] + "\":[{\"" + prefix + "month_remark\":\"" + month + "\"}],\""
                + keys[3] + "\":[{\"" + prefix + "acdemic_remark\":\"" + year + "\"}]}}";
    }

    /** The user's own remark counts and everyone's; a teacher chosen narrows the others' counts to hers; "more" opens the remark calendar. */
    @Test
    public void theRemarkCalendarWidgetCountsMineAndAChosenTeachers() {
        // The own counts (1, 4, 12, 40) never repeat everyone's counts (6, 20, 75, 300), so each
        // assertion shows which answer filled which view.
        server.answer("DashboardAdv/getforcountuser", counts("", "1", "4", "12", "40", false));
        server.answer("DashboardAdv/getallcountuser", counts("all_", "6", "20", "75", "300", true));
        AdminActivity home = home("calender_dashboard");
        View remarks = home.findViewById(R.id.rl_remark_calendar_v);
        // Both yearly values are awaited together because the two count requests complete
        // independently.
        assertTrue(await(() -> "40".equals(text(remarks, R.id.tv_years_my_remark_calendar))
                && "300".equals(text(remarks, R.id.tv_years_other_remark_calendar))));
        assertEquals(View.VISIBLE, remarks.getVisibility());
        assertEquals("4", text(remarks, R.id.tv_weeks_my_remark_calendar));
        assertEquals("75", text(remarks, R.id.tv_months_other_remark_calendar));
        // The own-count request carries the signed-in user, and the all-users request starts with
        // an empty teacher, meaning no teacher chosen.
        assertEquals("asha.rao", server.last("DashboardAdv/getforcountuser").field("username"));
        assertEquals("", server.last("DashboardAdv/getallcountuser").field("teacher"));

        // Re-answered before the teacher is chosen, so the reload that the choice triggers returns
        // the narrowed counts 2, 5, 9 and 33.
        server.answer("DashboardAdv/getallcountuser", counts("all_", "2", "5", "9", "33", true));
        Spinner teachers = home.findViewById(R.id.spinner_remark_calendar_teacher);
        assertTrue(await(() -> teachers.getCount() == 3)); // "Select Teacher" and the school's two
        // Position 2 is the school's second teacher, because position 0 holds the placeholder
        // entry.
        teachers.setSelection(2);
        assertTrue(await(() -> "33".equals(text(remarks, R.id.tv_years_other_remark_calendar))));
        assertEquals("Priya Nair", server.last("DashboardAdv/getallcountuser").field("teacher"));
        assertEquals("2", text(remarks, R.id.tv_todays_other_remark_calendar));
        // The own today count is still 1, so the teacher choice changed only the others' counts.
        assertEquals("1", text(remarks, R.id.tv_todays_my_remark_calendar));

        home.findViewById(R.id.tv_more_remark_calendar).performClick();
        assertEquals(com.galrinix.milgrasp.Admin.AdminCalender.AdminCalender.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Reporting and exeat counts over their totals; today's visitors, whose "more" opens the security desk. */
    @Test
    public void theReportingAndVisitorWidgets() {
        // The reporting counts form a positional array of twelve values. Since every value
        // asserted below is unique, the fractions trace to positions: boarders 12/40 are index 4
        // over 0, day boarders 30/60 are 5 over 1, off campus 2/10 is 7 over 3, exeat boarders
        // 3/40 are 8 over 0 and exeat off campus 1/10 is 11 over 3.
        server.answer("DashboardAdv/reporting_getcounts", "{\"error\":\"false\",\"result\":[\"40\",\"60\",\"90\",\"10\",\"12\",\"30\",\"80\",\"2\",\"3\",\"5\",\"4\",\"1\"]}");
        server.answer("Common/bindvisitfromdate", "{\"error\":false,\"result\":[{\"name\":\"Ravi Kumar\",\"designation\":\"Parent\",\"concern\":\"Fees\",\"pic\":\"\"},"
                + "{\"name\":\"Lata Iyer\",\"designation\":\"Vendor\",\"concern\":\"Books delivery\",\"pic\":\"\"}]}");
        AdminActivity home = home("reporting_dashboard", "visitor_dashboard");
        View reporting = home.findViewById(R.id.layout_reporting_exeat);
        assertTrue(await(() -> "12/40".equals(text(reporting, R.id.tv_reporting_boarder))));
        assertEquals(View.VISIBLE, reporting.getVisibility());
        assertEquals("30/60", text(reporting, R.id.tv_reporting_day_boarder));
        assertEquals("2/10", text(reporting, R.id.tv_reporting_off_campus));
        assertEquals("3/40", text(reporting, R.id.tv_exeat_boarder));
        assertEquals("1/10", text(reporting, R.id.tv_exeat_off_campus));

        RecyclerView visitors = home.findViewById(R.id.recycler_view_security);
        // The visitor adapter is attached only after the load, so its existence is awaited as well
        // as its size.
        assertTrue(await(() -> visitors.getAdapter() != null && visitors.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_security_v).getVisibility());
        assertEquals("Books delivery", text(row(visitors, 1), R.id.tv_concern));
        home.findViewById(R.id.tv_more_security).performClick();
        assertEquals(com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An error answer with no visitors hides just the visitor card, while the thought widget
     * chosen alongside it stays visible.
     */
    @Test
    public void withNoVisitorsTheVisitorWidgetIsHidden() {
        server.answer("Common/bindvisitfromdate", "{\"error\":true,\"result\":[]}");
        AdminActivity home = home("visitor_dashboard", "thought_dashboard");
        // Waits until the visitor request has been sent, then settles so its answer is handled
        // before the card's visibility is read.
        assertTrue(await(() -> server.last("Common/bindvisitfromdate") != null));
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.rl_security_v).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_thought).getVisibility());
    }

    /**
     * One menu row for a given dish id; the menu id is the dish id prefixed with "m", and the
     * other fields are fixed.
     */
    private static String dish(String id, String meal, String name) {
        return "{\"menuid\":\"m" + id + "\",\"dishid\":\"" + id + "\",\"plan_date\":\"2026-12-14\",\"meal_type\":\"" + meal + "\",\"image\":\"\","
                + "\"dish_name\":\"" + name + "\",\"calories\":\"250\",\"meal_category\":\"Veg.\",\"food_type\":\"South Indian\",\"taste\":\"Mild\"}";
    }

    /**
     * One pending to-do whose id doubles as its serial number.
     */
    private static String task(String id, String text) {
        return "{\"id\":\"" + id + "\",\"task\":\"" + text + "\",\"serial\":\"" + id + "\",\"status\":\"0\",\"datetime\":\"01/12/2026\"}";
    }

    /** The latest featured stories, today's menu (a meal's first dish opens the dish) and the pending to-dos with the pending and done counts. */
    @Test
    public void theFeaturedStoryMenuAndToDoFeeds() {
        server.answer("Get/query/Featuredstory/5/0", "{\"error\":false,\"featuredstory\":["
                + "{\"id\":\"1\",\"title\":\"Robotics win\",\"date\":\"2026-12-01\",\"image\":\"\"},"
                + "{\"id\":\"2\",\"title\":\"Quiz finals\",\"date\":\"2026-12-05\",\"image\":\"\"}]}");
        // Two dishes of the same meal, so the first row carries the meal heading and the second
        // only its dish name.
        server.answer("Common/getfoodmenubydate", "{\"error\":false,\"response\":[" + dish("1", "Breakfast", "Idli") + ","
                + dish("2", "Breakfast", "Upma") + "]}");
        // Two ongoing tasks and one completed task. The pending and done totals asserted below (2
        // and 1) match these two array lengths, and only the ongoing tasks are listed.
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":false,\"completeerror\":false,\"ongoingtodo\":["
                + task("1", "Set the paper") + "," + task("2", "Book the hall") + "],\"completedtodo\":[" + task("3", "Fee list") + "]}");
        AdminActivity home = home("featured_dashboard", "menu_dashboard", "todo_dashboard");

        RecyclerView stories = home.findViewById(R.id.recycler_view_featured_story);
        assertTrue(await(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2));
        assertEquals("Quiz finals", text(row(stories, 1), R.id.tv_title));

        RecyclerView menu = home.findViewById(R.id.recycler_view_pantry);
        assertTrue(await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 2));
        assertEquals("Breakfast", text(row(menu, 0), R.id.tv_meal_title)); // the meal's first dish opens its group
        assertEquals("Upma", text(row(menu, 1), R.id.tv_title));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_pantry_v).getVisibility());
        // Tapping the first dish opens the dish's detail screen, with the dish name in the "tit"
        // extra.
        row(menu, 0).findViewById(R.id.itemview).performClick();
        android.content.Intent dish = shadowOf(home).getNextStartedActivity();
        assertEquals(com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryDetailedView.class.getName(), dish.getComponent().getClassName());
        assertEquals("Idli", dish.getStringExtra("tit"));

        RecyclerView todos = home.findViewById(R.id.recycler_view_todo);
        assertTrue(await(() -> todos.getAdapter() != null && todos.getAdapter().getItemCount() == 2));
        assertEquals("Book the hall", text(row(todos, 1), R.id.tv_task));
        assertEquals("2", text(home.findViewById(R.id.rl_todo_v), R.id.tv_total_pending));
        assertEquals("1", text(home.findViewById(R.id.rl_todo_v), R.id.tv_total_completed));
    }

    /**
     * One discussion row; its comment_disable value is "0" for open comments and "1" for disabled
     * ones, as the tests below use it.
     */
    private static String discussion(String id, String title, String disabled) {
        return "{\"featureid\":\"F" + id + "\",\"id\":\"" + id + "\",\"class\":\"5-A\",\"title\":\"" + title + "\",\"description\":\"Ideas\","
                + "\"datetime\":\"2026-12-08 10:30:00\",\"ip\":\"\",\"user\":\"meena.k\",\"name\":\"Meena Kumar\",\"usertype\":\"Parent\",\"pic\":\"\","
                + "\"staff\":\"\",\"like\":\"1\",\"dislike\":\"0\",\"comment_disable\":\"" + disabled + "\",\"youliked\":\"no\",\"youdisliked\":\"no\"}";
    }

    /** A discussion's comment button opens its comments; one whose comments are disabled says so and opens nothing. */
    @Test
    public void aDiscussionsCommentsOpenUnlessDisabled() {
        // Row 0 allows comments and row 1 has them disabled.
        server.answer("Get/query/Discussion/5/0", "{\"error\":false,\"discussion\":[" + discussion("1", "Science fair", "0") + ","
                + discussion("2", "Library hours", "1") + "]}");
        AdminActivity home = home("discussion_dashboard");
        RecyclerView discussions = home.findViewById(R.id.recycler_view_discussion);
        assertTrue(await(() -> discussions.getAdapter() != null && discussions.getAdapter().getItemCount() == 2));

        while (shadowOf(home).getNextStartedActivity() != null) { } // none of the home's own start-up
        // The disabled row is tapped first, so any activity started afterwards can be attributed
        // to it.
        row(discussions, 1).findViewById(R.id.btn_comment).performClick();
        // All shown dialogs are scanned, because others may already be on screen; the match is the
        // one showing a message that begins with the disabled notice.
        assertTrue(await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(android.R.id.message) instanceof android.widget.TextView
                && ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString().startsWith("Comments has been disabled"))));
        // A null next activity means the tap on the disabled row started nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // The open row passes its id as "idd" and its title as "tit" to the comments screen.
        row(discussions, 0).findViewById(R.id.btn_comment).performClick();
        android.content.Intent comments = shadowOf(home).getNextStartedActivity();
        assertEquals(com.galrinix.milgrasp.Admin.AdminDiscussion.AdminComments.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("idd"));
        assertEquals("Science fair", comments.getStringExtra("tit"));
    }

    /** A discussion with no comment setting counts as disabled: its comment button says so, as its row does. */
    @Test
    public void aDiscussionWithNoCommentSettingSaysCommentsAreOff() {
        // Replaces the "1" setting with a JSON null, so the row has no comment setting at all.
        server.answer("Get/query/Discussion/5/0", "{\"error\":false,\"discussion\":["
                + discussion("1", "Science fair", "1").replace("\"comment_disable\":\"1\"", "\"comment_disable\":null") + "]}");
        AdminActivity home = home("discussion_dashboard");
        RecyclerView discussions = home.findViewById(R.id.recycler_view_discussion);
        assertTrue(await(() -> discussions.getAdapter() != null && discussions.getAdapter().getItemCount() == 1));
        while (shadowOf(home).getNextStartedActivity() != null) { } // none of the home's own start-up
        row(discussions, 0).findViewById(R.id.btn_comment).performClick();
        // The latest dialog is the one raised by this tap, and it must still be showing.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
