/*
 * Drives each home-screen widget through Robolectric as a launcher would. A widget is placed
 * through the shadow widget manager, refreshed by sending its provider's own update action
 * straight to onReceive, and read through its list service's factory. A row is tapped by wrapping
 * that factory in a real ListView and catching the activity it starts. The shared server field
 * gets canned answers or HTTP failures per request path, and records the requests sent so tests
 * can check their fields. Order matters throughout: answer the server, place, refresh, wait for
 * the request, then read rows. Other tests null the active network to check saved rows, or read
 * the providers' enabled state after the login, home or student screen starts.
 */
package com.galrinix.milgrasp.Admin.AdminWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget.ClassTTWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget.ConfigurationActivity;
import com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget.ComplaintWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget.ComplaintWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.MyAttendanceWidget.MyAttendanceWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.MyComplaintWidget.MyComplaintWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.MyRequestWidget.MyRequestWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget.ExamTTWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget.ExamTTWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.MyAttendanceWidget.MyAttendanceWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.MyComplaintWidget.MyComplaintWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.MyRequestWidget.MyRequestWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.MyVisitorWidget.MyVisitorWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.MyVisitorWidget.MyVisitorWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.ProxyManagementWidget.ProxyWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.PantryWidget.PantryWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.StaffHolidayWidget.StaffHolidayWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget.StudentHolidayWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget.ClassTTWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget.NoticeWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget.NoticeWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.PantryWidget.PantryWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.ProxyManagementWidget.ProxyWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.RequestWidget.RequestWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.RequestWidget.RequestWidgetService;
import com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.StaffHolidayWidget.StaffHolidayWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget.StudentHolidayWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget.ToDoWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget.ToDoWidgetService;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The staff home-screen widgets: placed (their provider's first update), refreshed, their rows from the school's data. */
public class WidgetsTest extends ExamsTestBase {

    /** Places the widget as the home screen does and returns what it shows. */
    private View place(Class<? extends AppWidgetProvider> provider, int layout) {
        // The manager instance is wrapped in its Robolectric shadow, which can create widget ids
        // and inflate their views without any launcher.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget returns the new widget id; getViewFor inflates the RemoteViews the provider
        // last pushed for that id, so title checks see what the provider's first update set.
        return widgets.getViewFor(widgets.createWidget(provider, layout));
    }

    /** Taps the widget's refresh button (the provider's own update broadcast). */
    private void refresh(Class<? extends AppWidgetProvider> provider) {
        // Every provider refreshed here must have a public static UPDATE_LIST field; get(null)
        // works only because it is static, and a provider lacking it fails the test here instead
        // of sending nothing.
        try {
            // The action string is read from the provider itself, so the test never needs the
            // action's text.
            String update = (String) provider.getField("UPDATE_LIST").get(null);
            // onReceive is called directly on a fresh instance, not broadcast, so the provider's
            // receive code runs synchronously on the test thread; anything it starts in the
            // background still has to be awaited.
            provider.getDeclaredConstructor().newInstance().onReceive(context, new Intent(context, provider).setAction(update));
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException covers a missing field or no-arg constructor, plus
            // access and instantiation errors; wrapping it in AssertionError fails the test with
            // the cause attached.
            throw new AssertionError(e);
        }
    }

    /** The widget's list service's rows, made and created as the home screen does. */
    private RemoteViewsService.RemoteViewsFactory created(Class<? extends RemoteViewsService> service) {
        // setupService creates the service and runs its lifecycle; the factory gets a bare Intent
        // with no extras, so it sees no widget id.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(service).onGetViewFactory(new Intent());
        // The factory's onCreate is a separate step from the service's, and the host calls it
        // before asking for counts or views; the rows helper relies on both steps having fetched.
        rows.onCreate();
        return rows;
    }

    /** The rows the widget's list service gives once its fetches (when made and when created) are answered: count of them. */
    private RemoteViewsService.RemoteViewsFactory rows(Class<? extends RemoteViewsService> service, int count) {
        // The count is asserted twice: first reached (at least), then exact after a reload.
        RemoteViewsService.RemoteViewsFactory rows = created(service);
        // Waits for at least count rows rather than exactly count, because fetches started at make
        // and at create may land at different times. For example, with count 2, the first answer
        // of two rows already passes.
        assertTrue(await(() -> rows.getCount() >= count));
        // settle runs only after rows have appeared, so a second fetch that is still pending can
        // finish before the reload below.
        settle();
        // The reload is the host's onDataSetChanged; once it returns, the count must equal count
        // exactly, so extra rows from a doubled fetch would fail the assertion.
        rows.onDataSetChanged();
        assertEquals(count, rows.getCount());
        return rows;
    }

    /** Reloads the rows on a thread of its own, as the home screen does, idling the main looper until the reload returns. */
    private static void reloadOnAHostThread(RemoteViewsService.RemoteViewsFactory rows) throws InterruptedException {
        // The reload runs on its own thread so that any work it posts to the main looper can still
        // be run by the test thread below; on one thread, a reload waiting on that work would
        // never return.
        Thread host = new Thread(rows::onDataSetChanged);
        host.start();
        // At most 500 rounds of a 20 ms join, so about 10 seconds; the loop stops as soon as the
        // host thread ends. A reload that never ends is not failed here, and the caller's
        // assertion catches it instead.
        for (int i = 0; i < 500 && host.isAlive(); i++) {
            // Idling runs the callbacks the reload's fetch has posted, which lets its answer reach
            // the factory.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            host.join(20);
        }
    }

    /**
     * Reads one text field of row i, zero-based. The id must name a TextView in that row's layout,
     * or the cast throws.
     */
    private String text(RemoteViewsService.RemoteViewsFactory rows, int i, int id) {
        // apply inflates the row's RemoteViews into real views; the new FrameLayout is only a
        // parent for layout parameters and is never shown.
        View row = rows.getViewAt(i).apply(context, new FrameLayout(context));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps row i of the widget's list as the home screen does: the rows (as the list service gives them to a collection) shown
     * in the widget's list, whose tap sends the provider's template with the row's fill-in. Returns the screen asked for.
     */
    private Intent tap(View widget, RemoteViewsService.RemoteViewsFactory rows, int i) {
        // R.id.list_view must be a ListView in the placed widget's layout; its click handling
        // comes from the provider's pending-intent template.
        android.widget.ListView list = widget.findViewById(R.id.list_view);
        // The adapter serves the factory's rows, so the list shows exactly what getCount and
        // getViewAt give.
        list.setAdapter(new android.widget.BaseAdapter() {
            public int getCount() { return rows.getCount(); }
            public Object getItem(int p) { return p; }
            public long getItemId(int p) { return rows.getItemId(p); }
            public View getView(int p, View old, android.view.ViewGroup parent) {
                android.widget.RemoteViews row = rows.getViewAt(p);
                // The collection-child flag is added through reflection because it is a hidden
                // field. With the flag set, the row's fill-in intents are applied as they are for
                // a row inside a collection, so a tap merges the fill-in with the list's template
                // instead of being dropped.
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(row, "addFlags", org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class,
                        (int) org.robolectric.util.ReflectionHelpers.getStaticField(android.widget.RemoteViews.class, "FLAG_WIDGET_IS_COLLECTION_CHILD")));
                // Each applied row is wrapped in its own FrameLayout, and that frame is the child
                // later fetched by index.
                FrameLayout frame = new FrameLayout(context);
                frame.addView(row.apply(context, frame));
                return frame;
            }
        });
        // Exact measure and layout at 480 by 1600 pixels make the ListView create its children.
        // Without a layout, getChildAt returns null, and a row lying below 1600 pixels would not
        // be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The first visible position stays zero after this layout, so child index i is row i.
        android.view.ViewGroup frame = (android.view.ViewGroup) list.getChildAt(i);
        // performItemClick fires the item-click listener the template set on the list, which sends
        // the template merged with row i's fill-in.
        list.performItemClick(frame, i, rows.getItemId(i));
        // Idling lets the sent pending intent start its activity, so it shows up in the
        // application's started-activity queue.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap reads only its own
        // activity when earlier ones have been consumed.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null means the tap started nothing, for example a row with no fill-in or a list with no
        // template.
        assertTrue("row " + i + " opens nothing", next != null);
        return next;
    }

    /**
     * Compares by full class name; an implicit intent has no component and would throw here.
     */
    private static String screen(Intent opened) {
        return opened.getComponent().getClassName();
    }

    /**
     * Reads the header text of the placed widget, which the provider's update set.
     */
    private static String title(View widget) {
        return ((TextView) widget.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void noticesWidget() {
        // Two notices in response order, so row 1 is the second one. The test then checks the
        // title, the refresh request, both rows, and where a tap on row 1 leads.
        server.answer("Get/query/Notice", "{\"error\":false,\"notice\":[{\"id\":\"1\",\"title\":\"Sports Day\",\"datetime\":\"2026-06-01 10:00:00\","
                + "\"description\":\"On the ground\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\"},{\"id\":\"2\",\"title\":\"PTA Meet\","
                + "\"datetime\":\"2026-06-02 10:00:00\",\"description\":\"Hall\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\"}]}");
        // Placing comes before the refresh, because the refresh is a broadcast to an existing
        // widget.
        View widget = place(NoticeWidgetProvider.class, R.layout.widget_provider);
        assertEquals("Notice", title(widget));
        refresh(NoticeWidgetProvider.class);
        // The refresh must actually reach the server before the rows are read, or the rows could
        // come only from the service's own fetches.
        assertTrue(await(() -> server.last("Get/query/Notice") != null));
        RemoteViewsService.RemoteViewsFactory rows = rows(NoticeWidgetService.class, 2);
        assertEquals("PTA Meet", text(rows, 1, R.id.tv_title));
        assertEquals("com.galrinix.milgrasp.Admin.AdminNotice.AdminNotice", screen(tap(widget, rows, 1)));
    }

    /** A notice list the school refuses (an HTTP error) says so, and the refresh that met it breaks nothing. */
    @Test
    public void aNoticeListTheSchoolRefusesSaysSo() {
        // Every notice request now gets HTTP 500, both the refresh's request and the list
        // service's own fetches.
        server.fail("Get/query/Notice", 500);
        place(NoticeWidgetProvider.class, R.layout.widget_provider);
        refresh(NoticeWidgetProvider.class);
        // created, not rows, because rows would wait for rows that never come.
        RemoteViewsService.RemoteViewsFactory rows = created(NoticeWidgetService.class);
        // The refusal shows up only as this toast, so the test waits on the toast text.
        assertTrue(await(() -> "No Data Found from server".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        settle();
        // After the failed fetches settle, the list holds no rows; an error is not turned into a
        // placeholder row.
        assertEquals(0, rows.getCount());
    }

    /** A refresh the school refuses (an HTTP error) breaks no widget. */
    @Test
    public void aRefreshTheSchoolRefusesBreaksNoWidget() {
        // Pairs of provider and the request path its refresh sends; the pantry is the only one
        // here placed with the exam timetable layout.
        Object[][] widgets = {{ProxyWidgetProvider.class, "Common/bindproxy"}, {RequestWidgetProvider.class, "Common/bindreqdesk"},
                {SecurityWidgetProvider.class, "MobileCommon/getvisit/50"}, {StaffHolidayWidgetProvider.class, "Get/getStaffHoliday"},
                {StudentHolidayWidgetProvider.class, "Get/getStudentHoliday"}, {PantryWidgetProvider.class, "getfoodmenubydate"}};
        for (Object[] w : widgets) {
            @SuppressWarnings("unchecked") Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) w[0];
            // The failure is set and the recorded requests cleared before placing, so the awaited
            // request is this widget's own, even where an earlier pair shared a path.
            server.fail((String) w[1], 500);
            server.clearRequests();
            place(provider, provider == PantryWidgetProvider.class ? R.layout.examtt_widget_provider : R.layout.widget_provider);
            refresh(provider);
            // Passing means the refresh reached the server and no exception escaped onReceive or
            // the failed answer. The simple name labels which widget failed.
            assertTrue(provider.getSimpleName(), await(() -> server.last((String) w[1]) != null));
            settle();
        }
    }

    /** The proxy list the home screen refreshes (off the main thread, as the host does) holds the school's new rows once refreshed. */
    @Test
    public void aRefreshedProxyListHoldsTheNewRows() throws InterruptedException {
        // Two proxy rows; replacing one subject word later changes only row 1's subject, so the
        // row count stays two.
        String proxies = "{\"error\":false,\"proxytable\":[{\"id\":\"1\",\"class\":\"VII A\",\"time\":\"09:00 To 09:45\",\"date\":\"14/12/2026\","
                + "\"subject\":\"Maths\",\"assignedto\":\"Asha Rao\",\"proxyof\":\"Vikram Shah\"},{\"id\":\"2\",\"class\":\"VII B\",\"time\":\"10:00 To 10:45\","
                + "\"date\":\"14/12/2026\",\"subject\":\"Science\",\"assignedto\":\"Asha Rao\",\"proxyof\":\"Vikram Shah\"}]}";
        server.answer("Common/bindproxy", proxies);
        RemoteViewsService.RemoteViewsFactory rows = rows(ProxyWidgetService.class, 2);
        // The new answer is set before the reload so the reload's fetch gets it; the factory keeps
        // its old rows until then.
        server.answer("Common/bindproxy", proxies.replace("Science", "History"));
        reloadOnAHostThread(rows);
        // Row 1 is read only after the host thread's reload has returned, so this checks that the
        // reload's own result is what the list holds.
        assertEquals("History", text(rows, 1, R.id.subject));
    }

    /** The pantry widget's refresh button asks for the day's menu again; its next button moves to the next day, which stays shown. */
    @Test
    public void thePantryWidgetRefreshesAndStaysOnTheNextDay() throws java.text.ParseException {
        View widget = place(PantryWidgetProvider.class, R.layout.examtt_widget_provider);
        // The session holder named here keeps the date the pantry widget shows; placing the widget
        // has already stored it.
        com.galrinix.milgrasp.sessionsqlite.SessionWidgetClass saved = new com.galrinix.milgrasp.sessionsqlite.SessionWidgetClass(context, "MilGraspTimeWidgetClass");
        String today = saved.getDateWidget();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd/MM/yyyy");
        // The shown day is parsed to local midnight and 36 hours are added, landing near noon of
        // the next day. On a 23- or 25-hour daylight-saving day it lands at 13:00 or 11:00, still
        // the next calendar date, where adding 24 hours could miss.
        String next = day.format(new java.util.Date(day.parse(today).getTime() + 36L * 3600 * 1000));
        // Clicking the inflated view sends the refresh pending intent the provider attached to it.
        widget.findViewById(R.id.update_list).performClick();
        assertTrue(await(() -> server.last("getfoodmenubydate") != null));
        // The refresh asks again for the day already shown, read from the request's date field.
        assertEquals(today, server.last("getfoodmenubydate").field("date"));
        settle();
        widget.findViewById(R.id.rel_next).performClick();
        // anyMatch is used because the refresh's request is still recorded, and the next-day
        // request is looked for among all pantry requests.
        assertTrue(await(() -> server.requests("getfoodmenubydate").stream().anyMatch(r -> next.equals(r.field("date")))));
        settle();
        // The move is saved, so the session now holds the next day rather than the one first
        // shown.
        assertEquals(next, saved.getDateWidget());
    }

    /** The visit popup whose visit did not load (the school refused it) has no number to call. */
    @Test
    public void theVisitPopupWithNoVisitLoadedHasNoNumberToCall() {
        // The visit lookup fails, so the popup never gets a phone number.
        server.fail("MobileCommon/getvisitorById", 500);
        // The extra under SHOW_POPUP_DIALOG_ACTION carries the visit id the popup looks up.
        Activity popup = Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetPopup.class,
                new Intent().putExtra(com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetPopup.SHOW_POPUP_DIALOG_ACTION, "12")).setup().get();
        assertTrue(await(() -> server.last("MobileCommon/getvisitorById") != null));
        settle();
        // The call button is pressed only after the failed lookup has settled, so the popup's
        // state is that of a visit that never loaded.
        popup.findViewById(R.id.img_call).performClick();
        assertEquals("No Phone number found to call !", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classTimetableWidgetOfTheClassChosenWhenPlaced() {
        // Two classes are offered to the set-up screen; the widget should show the second one.
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"VII B\",\"shift\":\"M\"}]}");
        // The set-up screen gets widget id 7 the way a launcher passes it when the widget is
        // added.
        ConfigurationActivity setup = Robolectric.buildActivity(ConfigurationActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
        // choose(1) picks the second entry, which the title and classdiv checks below show to be
        // VII B.
        choose(1);
        setup.findViewById(R.id.btn_submit).performClick();
        // Submitting closes the set-up screen.
        assertTrue(setup.isFinishing());
        // A lesson row and a break row. The break, marked by isbreakorroom set to Yes, is shown
        // with the label " Break " with its spaces, and its to-time is the part after "To": "09:45
        // To 10:00" gives "10:00".
        server.answer("Common/getthisdaysubjectlectures2", "{\"error\":false,\"class_timetable_list\":[{\"subject\":\"Maths\",\"name\":\"Asha Rao\","
                + "\"designations\":\"Teacher\",\"time\":\"09:00 To 09:45\",\"isbreakorroom\":\"No\"},{\"subject\":\"Recess\",\"name\":\"-\","
                + "\"designations\":\"\",\"time\":\"09:45 To 10:00\",\"isbreakorroom\":\"Yes\"}]}");
        // The widget is placed after set-up, so its title and its request both use the saved
        // class.
        View widget = place(ClassTTWidgetProvider.class, R.layout.widget_provider);
        assertEquals("Class Time Table VII B", title(widget));
        refresh(ClassTTWidgetProvider.class);
        assertTrue(await(() -> server.last("Common/getthisdaysubjectlectures2") != null));
        // The refresh sends the chosen class in the classdiv field.
        assertEquals("VII B", server.last("Common/getthisdaysubjectlectures2").field("classdiv"));
        RemoteViewsService.RemoteViewsFactory rows = rows(ClassTTWidgetService.class, 2);
        assertEquals("Maths", text(rows, 0, R.id.tv_subject));
        assertEquals(" Break ", text(rows, 1, R.id.tv_lebal));
        assertEquals("10:00", text(rows, 1, R.id.tv_time_to));
        assertEquals("com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTT", screen(tap(widget, rows, 1)));
    }

    @Test
    public void examTimetableWidget() {
        // Two exams; this widget uses the exam timetable layout, unlike the notice widget.
        server.answer("Common/bindexamtable1", "{\"error\":false,\"tabledata\":[{\"examid\":\"3\",\"examname\":\"Mid Term\",\"class\":\"VII\"},"
                + "{\"examid\":\"4\",\"examname\":\"Finals\",\"class\":\"VII\"}]}");
        View widget = place(ExamTTWidgetProvider.class, R.layout.examtt_widget_provider);
        assertEquals("Exam Time Table", title(widget));
        refresh(ExamTTWidgetProvider.class);
        assertTrue(await(() -> server.last("Common/bindexamtable1") != null));
        RemoteViewsService.RemoteViewsFactory rows = rows(ExamTTWidgetService.class, 2);
        assertEquals("Finals", text(rows, 1, R.id.admin_exam_title));
        assertEquals("com.galrinix.milgrasp.Admin.AdminExamTableFront.AdminExamTableFront", screen(tap(widget, rows, 1)));
    }

    @Test
    public void toDoWidgetShowsThePendingToDos() {
        // completeerror is true and only ongoingtodo rows are given, so the two rows shown are the
        // pending tasks.
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":false,\"completeerror\":true,\"ongoingtodo\":["
                + "{\"id\":\"1\",\"task\":\"Set the paper\",\"datetime\":\"01/12/2026\"},{\"id\":\"2\",\"task\":\"Book the hall\",\"datetime\":\"02/12/2026\"}]}");
        View widget = place(ToDoWidgetProvider.class, R.layout.widget_provider);
        assertEquals("To Do List", title(widget));
        refresh(ToDoWidgetProvider.class);
        assertTrue(await(() -> server.last("Common/bindtodolist") != null));
        RemoteViewsService.RemoteViewsFactory rows = rows(ToDoWidgetService.class, 2);
        assertEquals("Book the hall", text(rows, 1, R.id.tv_title));
        assertEquals("com.galrinix.milgrasp.Admin.AdminToDo.AdminToDo", screen(tap(widget, rows, 1)));
    }

    /** The other widgets: each shows its title and asks the school for its own list when refreshed. */
    @Test
    public void theOtherWidgetsAskForTheirLists() {
        // Rows of provider, expected title and refresh request path. The complaint and attendance
        // widgets share one path.
        Object[][] widgets = {
                {ComplaintWidgetProvider.class, "Complaint Desk", "Common/bindcompdesk"},
                {MyAttendanceWidgetProvider.class, "My Attendance", "Common/bindcompdesk"},
                {MyComplaintWidgetProvider.class, "My Complaint Desk", "Common/bindmycompdesk"},
                {MyRequestWidgetProvider.class, "My Request Desk", "Common/bindmyreqdesk"},
                {MyVisitorWidgetProvider.class, "My Visitor", "Get/query/Security"},
                {SecurityWidgetProvider.class, "Security", "MobileCommon/getvisit/50"},
                {StaffHolidayWidgetProvider.class, "Staff Holiday", "Get/getStaffHoliday"},
                {StudentHolidayWidgetProvider.class, "Student Holiday", "Get/getStudentHoliday"},
                {ProxyWidgetProvider.class, "Proxy Management", "Common/bindproxy"},
                {PantryWidgetProvider.class, "Pantry", "getfoodmenubydate"}};
        for (Object[] w : widgets) {
            @SuppressWarnings("unchecked") Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) w[0];
            // Clearing before each placement keeps a shared path from passing on an earlier
            // widget's request.
            server.clearRequests();
            // Only the pantry uses the exam timetable layout here.
            int layout = provider == PantryWidgetProvider.class ? R.layout.examtt_widget_provider : R.layout.widget_provider;
            assertEquals(w[1], title(place(provider, layout)));
            refresh(provider);
            assertTrue(provider.getSimpleName(), await(() -> server.last((String) w[2]) != null));
        }
    }

    /**
     * The login screen, each time it shows, turns the staff widgets off (the home screen no longer offers them), the exam
     * timetable and attendance widgets as well.
     */
    @Test
    public void theLoginScreenTurnsTheWidgetsOff() {
        // Three providers are first switched on so the test shows the login screen turning them
        // off; flag 0 asks for no extra behaviour.
        android.content.pm.PackageManager pm = context.getPackageManager();
        for (Class<?> provider : new Class<?>[]{NoticeWidgetProvider.class, ExamTTWidgetProvider.class, MyAttendanceWidgetProvider.class})
            pm.setComponentEnabledSetting(new android.content.ComponentName(context, provider), android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        // setup() runs the login screen through create, start and resume, which is where it
        // switches the widgets.
        Robolectric.buildActivity(com.galrinix.milgrasp.LoginSignup.LoginActivity.class).setup();
        // The to-do and security widgets were never switched on, but a component nobody has set
        // reads DEFAULT, not DISABLED, so DISABLED for them also proves the login set it.
        for (Class<?> provider : new Class<?>[]{NoticeWidgetProvider.class, ToDoWidgetProvider.class, SecurityWidgetProvider.class,
                ExamTTWidgetProvider.class, MyAttendanceWidgetProvider.class})
            assertEquals(provider.getSimpleName(), android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    pm.getComponentEnabledSetting(new android.content.ComponentName(context, provider)));
    }

    /**
     * Builds one visit as JSON. The id fills rid and visitid, and visitorid is the id behind a V.
     * An empty out means no check-out time yet.
     */
    private static String visit(String id, String name, String out) {
        return "{\"rid\":\"" + id + "\",\"visitid\":\"" + id + "\",\"visitorid\":\"V" + id + "\",\"name\":\"" + name + "\",\"designation\":\"Parent\",\"phone\":\"9000000009\","
                + "\"check_in\":\"09:30\",\"check_out\":\"" + out + "\",\"date\":\"14/12/2026\",\"pic\":\"\"}";
    }

    /** The security widget lists the visits; a row's tap opens the visit (by its id), whose visitor is checked out. */
    @Test
    public void aVisitorIsCheckedOutFromTheSecurityWidget() {
        // Visit 12 has no check-out time, so it is the one checked out below.
        String visits = "{\"error\":false,\"security\":[" + visit("11", "Ramesh Gupta", "10:15") + "," + visit("12", "Sunita Rao", "") + "]}";
        server.answer("MobileCommon/getvisit", visits);
        // The lookup answer for visit 12 fills the popup; its name is what the popup shows and
        // what the success toast repeats.
        server.answer("MobileCommon/getvisitorById", "{\"error\":false,\"security\":[{\"visitorid\":\"V12\",\"to_meet\":\"Vikram Shah\","
                + "\"concern\":\"Fees\",\"companion\":\"0\",\"check_in\":\"09:30\",\"check_out\":\"\",\"carrying_bags\":\"0\",\"deposited_bags\":\"0\","
                + "\"vehicle\":\"\",\"user\":\"admin\",\"date\":\"14/12/2026\",\"to_meet_note\":\"\",\"pic\":\"\",\"name\":\"Sunita Rao\","
                + "\"designation\":\"Parent\",\"visitid\":\"12\",\"phone\":\"9000000009\",\"email\":\"\",\"usertype\":\"Admin\","
                + "\"mobile\":\"\",\"userpic\":\"\",\"address\":\"Greenvale\"}]}");
        server.answer("Common/seccheckout", "{\"error\":false}");
        View widget = place(SecurityWidgetProvider.class, R.layout.widget_provider);
        // The row order follows the answer, so row 1 carries visit id 12.
        RemoteViewsService.RemoteViewsFactory rows = rows(com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetService.class, 2);
        assertEquals("12", text(rows, 1, R.id.tv_visit_id));
        // The popup is built from the intent the tap produced, so it gets the visit id the row's
        // fill-in carried.
        Activity popup = Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetPopup.class,
                tap(widget, rows, 1)).setup().get();
        assertTrue(await(() -> "Sunita Rao".equals(((TextView) popup.findViewById(R.id.visitors)).getText().toString())));
        // The checkout button opens a confirmation dialog, and idling lets it show.
        popup.findViewById(R.id.img_checkout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog confirm = null;
        // The last dialog still showing is taken as the confirmation; earlier ones may linger in
        // the shown list.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) confirm = d;
        // The dialog may be an AppCompat or a framework AlertDialog, so both are handled; any
        // other kind fails the cast.
        if (confirm instanceof androidx.appcompat.app.AlertDialog)
            ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Sunita Rao Checked out Successfully".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The checkout request carries the visit id in its updateid1 field.
        assertEquals("12", server.last("Common/seccheckout").field("updateid1"));
    }

    /** The pantry widget's next button shows the next day's menu. */
    @Test
    public void thePantryWidgetMovesToTheNextDay() throws java.text.ParseException {
        // Placing sets the shown day, which is read back right after; 36 hours are added for the
        // reason given in the pantry refresh test.
        assertEquals("Pantry", title(place(PantryWidgetProvider.class, R.layout.examtt_widget_provider)));
        String shown = new com.galrinix.milgrasp.sessionsqlite.SessionWidgetClass(context, "MilGraspTimeWidgetClass").getDateWidget();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String next = day.format(new java.util.Date(day.parse(shown).getTime() + 36L * 3600 * 1000));
        server.clearRequests();
        // The provider's ACTION_NEXT_MONTH action is sent directly; the wait below shows that it
        // asks for the next day's menu.
        new PantryWidgetProvider().onReceive(context, new Intent(context, PantryWidgetProvider.class).setAction(PantryWidgetProvider.ACTION_NEXT_MONTH));
        // the widget's own first load may still come after the clear: the next day's menu is the one asked for
        assertTrue(await(() -> server.requests("getfoodmenubydate").stream().anyMatch(r -> next.equals(r.field("date")))));
    }

    /**
     * Providers the grant test expects not to be on. Pantry is granted but the sidebar lacks it.
     * Security is non-expandable, so its sidebar entry matches by its view name Visitors, which
     * the list lacks. The exam timetable is in the sidebar but not in the list.
     */
    private static final Class<?>[] NOT_GRANTED = {PantryWidgetProvider.class, SecurityWidgetProvider.class, ExamTTWidgetProvider.class};

    /**
     * Returns the package manager's enabled setting for the provider's component, one of the
     * PackageManager COMPONENT_ENABLED_STATE values.
     */
    private int state(Class<?> provider) {
        return context.getPackageManager().getComponentEnabledSetting(new android.content.ComponentName(context, provider));
    }

    /**
     * After a sign-in (the login screen turns every widget off), once the home's drawer has saved the sidebar: the widgets the
     * school's widget list names and the sidebar holds (by its expandable data, or its view name when not expandable) are
     * turned on; one the sidebar lacks, or the list lacks, stays off. The home reports the device.
     */
    @Test
    public void theWidgetsTheUserMayUseAreTurnedOn() {
        // Notice matches by its expandable data. To do is non-expandable and matches by its view
        // name. The other two entries are worked out under NOT_GRANTED.
        server.answer("Common/Sidebar?usertype=Admin", "{\"error\":false,\"featurelist\":["
                + "{\"AndroidExpandable\":\"1\",\"AndroidExpandabledata\":\"Notice\",\"ViewName\":\"Notices\"},"
                + "{\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\",\"ViewName\":\"To do\"},"
                + "{\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"Security\",\"ViewName\":\"Visitors\"},"
                + "{\"AndroidExpandable\":\"1\",\"AndroidExpandabledata\":\"Exam Time Table\",\"ViewName\":\"\"}]}");
        // The widget list grants four features; only Notice and To do are also matched in the
        // sidebar.
        server.answer("MobileCommon/getWidgetList", "{\"error\":false,\"response\":[{\"featurename\":\"Notice\",\"usertype\":\"Admin\"},"
                + "{\"featurename\":\"To do\",\"usertype\":\"Admin\"},{\"featurename\":\"Security\",\"usertype\":\"Admin\"},"
                + "{\"featurename\":\"Pantry\",\"usertype\":\"Admin\"}]}");
        // Starts from everything off, as after the login screen, so any enabled provider was
        // turned on by the home screen.
        WidgetHandleActivity.DisableWidget(context);
        Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminActivity.class).setup();
        // Both providers are awaited together because the grants arrive after the sidebar and list
        // requests are answered.
        assertTrue(await(() -> state(NoticeWidgetProvider.class) == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                && state(ToDoWidgetProvider.class) == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED));
        // The widget list is asked for under the signed-in user's name.
        assertEquals("admin", server.last("MobileCommon/getWidgetList").field("username"));
        // The home also reports the device, sending the same username and the version 1.0.
        assertTrue(await(() -> server.last("saveCurrentDeviceInfo") != null));
        assertEquals("admin", server.last("saveCurrentDeviceInfo").field("username"));
        assertEquals("1.0", server.last("saveCurrentDeviceInfo").field("app_version"));
        // Not enabled allows either DISABLED or DEFAULT, so the check does not depend on how the
        // home leaves an ungranted widget.
        for (Class<?> provider : NOT_GRANTED)
            assertTrue(provider.getSimpleName(), state(provider) != android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    /** The home: a refused or failed widget list turns nothing on (the second start's drawer from the saved sidebar). */
    @Test
    public void aRefusedWidgetListTurnsNothingOn() {
        // One sidebar entry, Notice, so only the notice widget could be turned on.
        server.answer("Common/Sidebar?usertype=Admin", "{\"error\":false,\"featurelist\":"
                + "[{\"AndroidExpandable\":\"1\",\"AndroidExpandabledata\":\"Notice\",\"ViewName\":\"\"}]}");
        WidgetHandleActivity.DisableWidget(context);
        // The list names Notice but sets error to true, so its entries are not used.
        server.answer("MobileCommon/getWidgetList", "{\"error\":true,\"response\":[{\"featurename\":\"Notice\",\"usertype\":\"Admin\"}]}");
        Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminActivity.class).setup();
        assertTrue(await(() -> server.last("MobileCommon/getWidgetList") != null));
        settle();
        assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(NoticeWidgetProvider.class));
        // Clearing makes the next await wait for the second start's request, not the first one's.
        server.clearRequests();
        // The second start meets an HTTP 500 instead of an error flag; the notice widget must stay
        // off after both.
        server.fail("MobileCommon/getWidgetList", 500);
        Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminActivity.class).setup();
        assertTrue(await(() -> server.last("MobileCommon/getWidgetList") != null));
        settle();
        assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(NoticeWidgetProvider.class));
    }

    /**
     * Builds a desk answer with one open ticket per subject. Ids and ticket numbers count from 1,
     * and the date's day is 1 followed by the index: desk("Projector", "Broken chair") gives ids 1
     * and 2 on days 10 and 11.
     */
    private static String desk(String... subjects) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < subjects.length; i++)
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 1).append("\",\"ticketno\":\"T").append(i + 1).append("\",\"subject\":\"")
                    .append(subjects[i]).append("\",\"status\":\"Open\",\"fdate\":\"1").append(i).append("/12/2026\",\"fromuser\":\"Vikram Shah\",")
                    .append("\"description\":\"Please look\"}");
        return "{\"error\":false,\"response\":[" + rows + "]}";
    }

    /** The desk widgets: each lists its desk's tickets (subject, status) and a row's tap opens the desk screen the code names. */
    @Test
    public void theDeskWidgetsListTheirTicketsAndOpenTheirDesk() {
        // Rows of provider, service, list path and the opened screen's class name. endsWith lets a
        // row give only the tail of that name.
        Object[][] widgets = {
                {ComplaintWidgetProvider.class, ComplaintWidgetService.class, "Common/bindcompdesk", "Admin.AdminComplaintDesk.ComplaintDeskActivityDash"},
                {MyAttendanceWidgetProvider.class, MyAttendanceWidgetService.class, "Common/bindcompdesk", "Admin.AdminRequestDesk.RequestDeskActivityDash"},
                {MyComplaintWidgetProvider.class, MyComplaintWidgetService.class, "Common/bindmycompdesk", "Admin.AdminRequestDesk.RequestDeskActivityDash"},
                {MyRequestWidgetProvider.class, MyRequestWidgetService.class, "Common/bindmyreqdesk", "MyRequestActivity"},
                {RequestWidgetProvider.class, RequestWidgetService.class, "Common/bindreqdesk", "Admin.AdminRequestDesk.RequestDeskActivityDash"}};
        for (Object[] w : widgets) {
            @SuppressWarnings("unchecked") Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) w[0];
            @SuppressWarnings("unchecked") Class<? extends RemoteViewsService> service = (Class<? extends RemoteViewsService>) w[1];
            // Each desk gets the same two tickets, so row 1 is always Broken chair.
            server.answer((String) w[2], desk("Projector", "Broken chair"));
            View widget = place(provider, R.layout.widget_provider);
            RemoteViewsService.RemoteViewsFactory rows = rows(service, 2);
            assertEquals(provider.getSimpleName(), "Broken chair", text(rows, 1, R.id.tv_subject));
            assertEquals(provider.getSimpleName(), "Open", text(rows, 1, R.id.tv_status));
            String opened = screen(tap(widget, rows, 1));
            assertTrue(provider.getSimpleName() + " opens " + opened, opened.endsWith((String) w[3]));
        }
    }

    /**
     * The network info in place when each test starts, kept so offline loops can go back online
     * before each widget.
     */
    private android.net.NetworkInfo online;

    @org.junit.Before
    public void rememberTheNetwork() {
        // Runs before every test, before any test has set the active network to null.
        online = context.getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo();
    }

    /** One widget's rows once its list is answered, and where a row's tap leads. */
    private void listsAndOpens(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends RemoteViewsService> service,
                               int id, String second, String screen) {
        // Places the widget first so the tap below has a list with the provider's template.
        View widget = place(provider, layout);
        RemoteViewsService.RemoteViewsFactory rows = rows(service, 2);
        assertEquals(provider.getSimpleName(), second, text(rows, 1, id));
        // The screen argument is completed with the app's package prefix before it is compared.
        assertEquals(provider.getSimpleName(), "com.galrinix.milgrasp." + screen, screen(tap(widget, rows, 1)));
    }

    @Test
    public void myVisitorsWidget() {
        // The my-visitor list fetches a path ending in /10/0.
        server.answer("Get/query/Security/10/0", "{\"error\":false,\"security\":[" + visit("11", "Ramesh Gupta", "10:15") + "," + visit("12", "Sunita Rao", "") + "]}");
        listsAndOpens(MyVisitorWidgetProvider.class, R.layout.widget_provider, MyVisitorWidgetService.class, R.id.visitor, "Sunita Rao",
                "Admin.AdminMyVisitors.AdminMyVisitors");
    }

    @Test
    public void proxyWidget() {
        server.answer("Common/bindproxy", "{\"error\":false,\"proxytable\":[{\"id\":\"1\",\"class\":\"VII A\",\"time\":\"09:00 To 09:45\","
                + "\"date\":\"14/12/2026\",\"subject\":\"Maths\",\"assignedto\":\"Asha Rao\",\"proxyof\":\"Vikram Shah\"},{\"id\":\"2\","
                + "\"class\":\"VII B\",\"time\":\"10:00 To 10:45\",\"date\":\"14/12/2026\",\"subject\":\"Science\",\"assignedto\":\"Asha Rao\","
                + "\"proxyof\":\"Vikram Shah\"}]}");
        listsAndOpens(ProxyWidgetProvider.class, R.layout.widget_provider, ProxyWidgetService.class, R.id.subject, "Science",
                "Admin.AdminProxy.AdminProxy");
    }

    @Test
    public void pantryWidgetShowsTheDaysMenu() {
        // Two dishes; row 1's food type is Non veg, and a tap opens the admin home.
        server.answer("getfoodmenubydate", "{\"error\":false,\"response\":[{\"dish_name\":\"Idli\",\"food_type\":\"Veg\",\"taste\":\"Mild\"},"
                + "{\"dish_name\":\"Egg curry\",\"food_type\":\"Non veg\",\"taste\":\"Spicy\"}]}");
        listsAndOpens(PantryWidgetProvider.class, R.layout.examtt_widget_provider, PantryWidgetService.class, R.id.tv_food_type, "Non veg",
                "Admin.AdminActivity");
    }

    /** Both holiday widgets list their holidays (from date, span) and open the staff holiday screen. */
    @Test
    public void holidayWidgets() {
        // The same two holidays serve both widgets.
        String holidays = "{\"error\":false,\"holiday_list\":[{\"id\":\"1\",\"title\":\"Diwali\",\"fromdate\":\"20/10/2026\",\"todate\":\"24/10/2026\","
                + "\"description\":\"Festival\",\"holidayfor\":\"All\",\"classordesignation\":\"All\"},{\"id\":\"2\",\"title\":\"Christmas\","
                + "\"fromdate\":\"25/12/2026\",\"todate\":\"26/12/2026\",\"description\":\"Festival\",\"holidayfor\":\"All\",\"classordesignation\":\"All\"}]}";
        server.answer("Get/getStaffHoliday", holidays);
        server.answer("Get/getStudentHoliday", holidays);
        // The staff row shows from and to dates in brackets with spaces, as in the expected text.
        listsAndOpens(StaffHolidayWidgetProvider.class, R.layout.widget_provider, StaffHolidayWidgetService.class, R.id.tv_to_from_date,
                "( 25/12/2026 - 26/12/2026 )", "Admin.AdminHoliday.AdminHolidayStaff");
        // The student row shows the from date's day and month only. A tap on either widget opens
        // the staff holiday screen.
        listsAndOpens(StudentHolidayWidgetProvider.class, R.layout.widget_provider, StudentHolidayWidgetService.class, R.id.tv_date,
                "25/12", "Admin.AdminHoliday.AdminHolidayStaff");
    }

    /** Signed out, the widgets show a placeholder row and a row's tap opens the login screen. */
    @Test
    public void signedOutTheWidgetsOpenTheLogin() {
        // Marks the session signed out before any widget is placed.
        new com.galrinix.milgrasp.sessionsqlite.SessionManager(context).setLogin(false);
        Object[][] widgets = {
                {NoticeWidgetProvider.class, NoticeWidgetService.class}, {ComplaintWidgetProvider.class, ComplaintWidgetService.class},
                {RequestWidgetProvider.class, RequestWidgetService.class}, {MyVisitorWidgetProvider.class, MyVisitorWidgetService.class},
                {ProxyWidgetProvider.class, ProxyWidgetService.class}, {StaffHolidayWidgetProvider.class, StaffHolidayWidgetService.class},
                {ToDoWidgetProvider.class, ToDoWidgetService.class}};
        for (Object[] w : widgets) {
            @SuppressWarnings("unchecked") Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) w[0];
            @SuppressWarnings("unchecked") Class<? extends RemoteViewsService> service = (Class<? extends RemoteViewsService>) w[1];
            View widget = place(provider, R.layout.widget_provider);
            // created, not rows, because the signed-out placeholder row is there without any fetch
            // to wait for.
            RemoteViewsService.RemoteViewsFactory rows = created(service);
            assertEquals(provider.getSimpleName(), 1, rows.getCount());
            assertEquals(provider.getSimpleName(), "com.galrinix.milgrasp.LoginSignup.LoginActivity", screen(tap(widget, rows, 0)));
        }
        // A refresh while signed out shows this toast.
        refresh(ComplaintWidgetProvider.class);
        assertEquals("Your are not Logged in, Please Login first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A desk with no tickets shows one "No data" row; a refused list shows none. */
    @Test
    public void anEmptyDeskSaysSoARefusedOneShowsNothing() {
        // An empty but successful answer gives one placeholder row.
        server.answer("Common/bindcompdesk", "{\"error\":false,\"response\":[]}");
        assertEquals("No data", text(rows(ComplaintWidgetService.class, 1), 0, R.id.tv_subject));
        // Clearing lets the wait below count only the refused factory's requests.
        server.clearRequests();
        server.answer("Common/bindcompdesk", "{\"error\":true,\"response\":[]}");
        RemoteViewsService.RemoteViewsFactory refused = created(ComplaintWidgetService.class);
        // Two requests, because this one factory fetches once when made and once when created.
        assertTrue(await(() -> server.requests("Common/bindcompdesk").size() >= 2));
        settle();
        // A refused answer gives no rows, not the placeholder row.
        assertEquals(0, refused.getCount());
    }

    /** Offline, each widget shows what its provider saved at its last refresh. */
    @Test
    public void offlineTheWidgetsShowWhatTheirLastRefreshSaved() {
        // Every list path gets a two-row answer before the loop, so each widget's refresh can save
        // two rows.
        server.answer("Common/bindcompdesk", desk("Projector", "Broken chair"));
        server.answer("Common/bindmycompdesk", desk("Projector", "Broken chair"));
        server.answer("Common/bindmyreqdesk", desk("Projector", "Broken chair"));
        server.answer("Common/bindreqdesk", desk("Projector", "Broken chair"));
        server.answer("Common/bindexamtable1", "{\"error\":false,\"tabledata\":[{\"examid\":\"3\",\"examname\":\"Mid Term\",\"class\":\"VII\"},"
                + "{\"examid\":\"4\",\"examname\":\"Finals\",\"class\":\"VII\"}]}");
        Object[][] widgets = {
                {ComplaintWidgetProvider.class, ComplaintWidgetService.class, "Common/bindcompdesk", R.id.tv_subject, "Broken chair"},
                {MyComplaintWidgetProvider.class, MyComplaintWidgetService.class, "Common/bindmycompdesk", R.id.tv_subject, "Broken chair"},
                {MyRequestWidgetProvider.class, MyRequestWidgetService.class, "Common/bindmyreqdesk", R.id.tv_subject, "Broken chair"},
                {RequestWidgetProvider.class, RequestWidgetService.class, "Common/bindreqdesk", R.id.tv_subject, "Broken chair"},
                {ExamTTWidgetProvider.class, ExamTTWidgetService.class, "Common/bindexamtable1", R.id.admin_exam_title, "Finals"},
                {MyAttendanceWidgetProvider.class, MyAttendanceWidgetService.class, "Common/bindcompdesk", R.id.tv_subject, "Broken chair"},
                {NoticeWidgetProvider.class, NoticeWidgetService.class, "Get/query/Notice", R.id.tv_title, "PTA Meet"},
                {MyVisitorWidgetProvider.class, MyVisitorWidgetService.class, "Get/query/Security", R.id.visitor, "Sunita Rao"},
                {SecurityWidgetProvider.class, com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetService.class, "MobileCommon/getvisit/50", R.id.visitor, "Sunita Rao"},
                {ProxyWidgetProvider.class, ProxyWidgetService.class, "Common/bindproxy", R.id.subject, "Science"},
                {PantryWidgetProvider.class, PantryWidgetService.class, "getfoodmenubydate", R.id.tv_title, "Egg curry"},
                {StaffHolidayWidgetProvider.class, StaffHolidayWidgetService.class, "Get/getStaffHoliday", R.id.tv_title, "Christmas"},
                {StudentHolidayWidgetProvider.class, StudentHolidayWidgetService.class, "Get/getStudentHoliday", R.id.tv_title, "Christmas"},
                {ToDoWidgetProvider.class, ToDoWidgetService.class, "Common/bindtodolist", R.id.tv_title, "Book the hall"}};
        server.answer("Get/query/Notice", "{\"error\":false,\"notice\":[{\"id\":\"1\",\"title\":\"Sports Day\",\"datetime\":\"2026-06-01 10:00:00\","
                + "\"description\":\"On the ground\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\"},{\"id\":\"2\",\"title\":\"PTA Meet\","
                + "\"datetime\":\"2026-06-02 10:00:00\",\"description\":\"Hall\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\"}]}");
        String visits = "{\"error\":false,\"security\":[" + visit("11", "Ramesh Gupta", "10:15") + "," + visit("12", "Sunita Rao", "") + "]}";
        server.answer("Get/query/Security", visits);
        server.answer("MobileCommon/getvisit", visits);
        server.answer("MobileCommon/getvisit/50", visits);
        server.answer("Common/bindproxy", "{\"error\":false,\"proxytable\":[{\"id\":\"1\",\"class\":\"VII A\",\"time\":\"09:00 To 09:45\","
                + "\"date\":\"14/12/2026\",\"subject\":\"Maths\",\"assignedto\":\"Asha Rao\",\"proxyof\":\"Vikram Shah\"},{\"id\":\"2\","
                + "\"class\":\"VII B\",\"time\":\"10:00 To 10:45\",\"date\":\"14/12/2026\",\"subject\":\"Science\",\"assignedto\":\"Asha Rao\","
                + "\"proxyof\":\"Vikram Shah\"}]}");
        server.answer("getfoodmenubydate", "{\"error\":false,\"response\":[{\"menuid\":\"1\",\"dish_name\":\"Idli\",\"food_type\":\"Veg\",\"taste\":\"Mild\"},"
                + "{\"menuid\":\"2\",\"dish_name\":\"Egg curry\",\"food_type\":\"Non veg\",\"taste\":\"Spicy\"}]}");
        String holidays = "{\"error\":false,\"holiday_list\":[{\"id\":\"1\",\"title\":\"Diwali\",\"fromdate\":\"20/10/2026\",\"todate\":\"24/10/2026\","
                + "\"description\":\"Festival\",\"holidayfor\":\"All\",\"classordesignation\":\"All\"},{\"id\":\"2\",\"title\":\"Christmas\","
                + "\"fromdate\":\"25/12/2026\",\"todate\":\"26/12/2026\",\"description\":\"Festival\",\"holidayfor\":\"All\",\"classordesignation\":\"All\"}]}";
        server.answer("Get/getStaffHoliday", holidays);
        server.answer("Get/getStudentHoliday", holidays);
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":false,\"completeerror\":true,\"ongoingtodo\":["
                + "{\"id\":\"1\",\"task\":\"Set the paper\",\"datetime\":\"01/12/2026\"},{\"id\":\"2\",\"task\":\"Book the hall\",\"datetime\":\"02/12/2026\"}]}");
        StringBuilder wrong = new StringBuilder();
        for (Object[] w : widgets) {
            @SuppressWarnings("unchecked") Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) w[0];
            @SuppressWarnings("unchecked") Class<? extends RemoteViewsService> service = (Class<? extends RemoteViewsService>) w[1];
            // Back online before each widget, since the previous pass left the network null.
            shadowOf(context.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(online);
            // The exam and pantry widgets use the exam timetable layout.
            place(provider, provider == ExamTTWidgetProvider.class || provider == PantryWidgetProvider.class ? R.layout.examtt_widget_provider : R.layout.widget_provider);
            server.clearRequests();
            refresh(provider);
            assertTrue(provider.getSimpleName(), await(() -> server.last((String) w[2]) != null));
            settle();
            // Goes offline only after the refresh has settled, so the provider has saved its
            // answer before the service is made.
            shadowOf(context.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
            // The service is made while offline, so its rows can only come from what the refresh
            // saved.
            RemoteViewsService.RemoteViewsFactory rows = created(service);
            // Builds count, colon, then text, reading row 1 when there are two or more rows and
            // row 0 when there is one: two saved rows give "2:Broken chair", and none gives "0:".
            String got = rows.getCount() + ":" + (rows.getCount() > 1 ? text(rows, 1, (int) w[3]) : rows.getCount() > 0 ? text(rows, 0, (int) w[3]) : "");
            // Mismatches are gathered rather than asserted one by one, so a single run reports
            // every widget that shows the wrong thing.
            if (!("2:" + w[4]).equals(got)) wrong.append(provider.getSimpleName()).append(' ').append(got).append("; ");
        }
        assertEquals("", wrong.toString());
    }

    /**
     * A student: the student home turns on only the notice widget (to-do, also granted, stays off), whose rows are the student's
     * notices (asked with the student's barcode and class) and whose tap opens the student notice screen.
     */
    @Test
    public void aStudentGetsTheNoticeWidgetOnlyWithTheirNotices() {
        // Replaces the stored user with a student; among the positional fields, the barcode S31
        // and the class 5-A are the values later sent with the notice request.
        new com.galrinix.milgrasp.sessionsqlite.SQLiteHandler(context).deleteUsers();
        new com.galrinix.milgrasp.sessionsqlite.SQLiteHandler(context).addUser("31", "ravi.k", "student123", "Student", "ravi.k@greenvalley.example",
                "9000000031", "Ravi Kumar", "2014-01-02", "M", "Greenvale", "2020-06-01", "", "Main", "", "", "5-A", "", "", "1", "", "", "",
                "", "", "", "", "", "", "", "31", "", "2026-27", "S31", "31", "2026", "2027", "E31", "", "", "", "", "", "", "");
        // Sidebar and widget list both hold Notice and To do, yet only Notice should turn on.
        server.answer("Common/Sidebar?usertype=Student", "{\"error\":false,\"featurelist\":["
                + "{\"AndroidExpandable\":\"1\",\"AndroidExpandabledata\":\"Notice\",\"ViewName\":\"\"},"
                + "{\"AndroidExpandable\":\"1\",\"AndroidExpandabledata\":\"To do\",\"ViewName\":\"\"}]}");
        server.answer("MobileCommon/getWidgetList", "{\"error\":false,\"response\":[{\"featurename\":\"To do\",\"usertype\":\"Student\"},"
                + "{\"featurename\":\"Notice\",\"usertype\":\"Student\"}]}");
        // Starts from everything off, as the login screen leaves it.
        WidgetHandleActivity.DisableWidget(context);
        Robolectric.buildActivity(com.galrinix.milgrasp.Student.StudentActivityFinal.class).setup();
        assertTrue(await(() -> state(NoticeWidgetProvider.class) == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED));
        // Settling before reading the to-do state gives a late grant the chance to appear.
        settle();
        assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(ToDoWidgetProvider.class));

        server.answer("Get/query/Notice", "{\"error\":false,\"notice\":[{\"id\":\"5\",\"title\":\"Picnic\",\"datetime\":\"2026-12-20 09:00:00\","
                + "\"description\":\"Bring lunch\",\"name\":\"Asha Rao\",\"usertype\":\"Teacher\"},{\"id\":\"6\",\"title\":\"Unit test\","
                + "\"datetime\":\"2026-12-22 09:00:00\",\"description\":\"Maths\",\"name\":\"Asha Rao\",\"usertype\":\"Teacher\"}]}");
        View widget = place(NoticeWidgetProvider.class, R.layout.widget_provider);
        RemoteViewsService.RemoteViewsFactory rows = rows(NoticeWidgetService.class, 2);
        assertEquals("Unit test", text(rows, 1, R.id.tv_title));
        // The date line drops the seconds of the notice's datetime.
        assertEquals("2026-12-22 09:00", text(rows, 1, R.id.tv_dateline));
        assertEquals("S31", server.last("Get/query/Notice").field("barcode"));
        assertEquals("5-A", server.last("Get/query/Notice").field("class"));
        assertEquals("com.galrinix.milgrasp.Student.StudentNotice.StudentNotice", screen(tap(widget, rows, 1)));
    }

    /** Both set-up screens name the widget they set up in their result. */
    @Test
    public void theSetUpScreensNameTheirWidgetInTheResult() {
        // Two classes for the class set-up screen to choose from.
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"VII B\",\"shift\":\"M\"}]}");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // The two set-up screens share a simple name, so the exam one is written out in full.
        Object[][] setups = {{ConfigurationActivity.class, ClassTTWidgetProvider.class, R.layout.widget_provider},
                {com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget.ConfigurationActivity.class, ExamTTWidgetProvider.class, R.layout.examtt_widget_provider}};
        for (Object[] s : setups) {
            @SuppressWarnings("unchecked") Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) s[1];
            // A real widget is created first, so the id passed in belongs to a placed widget.
            int id = widgets.createWidget(provider, (int) s[2]);
            @SuppressWarnings("unchecked") Activity setup = Robolectric.buildActivity((Class<? extends Activity>) s[0],
                    new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
            choose(1);
            setup.findViewById(R.id.btn_submit).performClick();
            // -1 is the default when the result has no widget id, which can never equal a created
            // id.
            assertEquals(provider.getSimpleName(), id, shadowOf(setup).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        }
    }

    /** The my-request list saves every request it is given: offline, all of them show. */
    @Test
    public void myRequestWidgetSavesEveryRequestItLists() {
        // The first load saves the answered requests.
        server.answer("Common/bindmyreqdesk", desk("Projector", "Broken chair"));
        rows(MyRequestWidgetService.class, 2);
        shadowOf(context.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Made offline, the new factory shows only what the earlier load saved: both requests.
        RemoteViewsService.RemoteViewsFactory offline = created(MyRequestWidgetService.class);
        assertEquals(2, offline.getCount());
        assertEquals("Broken chair", text(offline, 1, R.id.tv_subject));
    }

    /** With a refresh interval set, the my-request and my-visitor widgets refresh themselves first one interval after an update. */
    @Test
    public void theTimedRefreshFirstComesOneIntervalLater() {
        com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate interval = new com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate(context);
        // The interval is a string of milliseconds: 4,000,000 ms is about 66.7 minutes.
        interval.setTimeiterval("4000000");
        interval.setLastTimeWidget(System.currentTimeMillis());
        for (Class<? extends AppWidgetProvider> provider : java.util.Arrays.asList(MyRequestWidgetProvider.class, MyVisitorWidgetProvider.class)) {
            // The time is taken before placing, so the alarm must fall at least one full interval
            // after this moment.
            long updated = System.currentTimeMillis();
            place(provider, R.layout.widget_provider);
            org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm tick =
                    shadowOf(context.getSystemService(android.app.AlarmManager.class)).peekNextScheduledAlarm();
            assertTrue(provider.getSimpleName(), tick.getTriggerAtMs() >= updated + 4000000);
        }
    }

    /** The home screen reloads a list on its own thread: once the reload returns, the list holds the school's new rows. */
    @Test
    public void aReloadedListHoldsTheNewRowsWhenItReturns() throws InterruptedException {
        // A holiday with only id, title and the two dates, repeated in both answers.
        String diwali = "{\"id\":\"1\",\"title\":\"Diwali\",\"fromdate\":\"20/10/2026\",\"todate\":\"24/10/2026\"}";
        Object[][] lists = {{ComplaintWidgetService.class, "Common/bindcompdesk", desk("Projector"), desk("Projector", "Broken chair")},
                {MyComplaintWidgetService.class, "Common/bindmycompdesk", desk("Projector"), desk("Projector", "Broken chair")},
                {RequestWidgetService.class, "Common/bindreqdesk", desk("Projector"), desk("Projector", "Broken chair")},
                {StaffHolidayWidgetService.class, "Get/getStaffHoliday", "{\"error\":false,\"holiday_list\":[" + diwali + "]}",
                        "{\"error\":false,\"holiday_list\":[" + diwali + ",{\"id\":\"2\",\"title\":\"Christmas\",\"fromdate\":\"25/12/2026\",\"todate\":\"26/12/2026\"}]}"}};
        for (Object[] d : lists) {
            @SuppressWarnings("unchecked") Class<? extends RemoteViewsService> service = (Class<? extends RemoteViewsService>) d[0];
            // Answers one row first; rows waits for exactly that one.
            server.answer((String) d[1], (String) d[2]);
            RemoteViewsService.RemoteViewsFactory rows = rows(service, 1);
            settle();
            // The two-row answer is set before the reload so the reload fetches it.
            server.answer((String) d[1], (String) d[3]);
            reloadOnAHostThread(rows);
            // The reload's new count must be in place when the host thread's reload returns.
            assertEquals(service.getSimpleName(), 2, rows.getCount());
        }
    }

    /** A refresh that lists fewer tickets, exams or visits drops the others: offline, only what it listed shows. */
    @Test
    public void offlineTheWidgetsShowOnlyWhatTheirLastRefreshListed() {
        // The exam kept in both answers, so offline it is the one left.
        String exam = "{\"examid\":\"4\",\"examname\":\"Finals\",\"class\":\"VII\"}";
        Object[][] widgets = {
                {ComplaintWidgetProvider.class, ComplaintWidgetService.class, "Common/bindcompdesk", desk("Projector", "Broken chair"), desk("Broken chair"), R.id.tv_subject, "Broken chair"},
                {MyAttendanceWidgetProvider.class, MyAttendanceWidgetService.class, "Common/bindcompdesk", desk("Projector", "Broken chair"), desk("Broken chair"), R.id.tv_subject, "Broken chair"},
                {MyComplaintWidgetProvider.class, MyComplaintWidgetService.class, "Common/bindmycompdesk", desk("Projector", "Broken chair"), desk("Broken chair"), R.id.tv_subject, "Broken chair"},
                {ExamTTWidgetProvider.class, ExamTTWidgetService.class, "Common/bindexamtable1", "{\"error\":false,\"tabledata\":[{\"examid\":\"3\",\"examname\":\"Mid Term\",\"class\":\"VII\"},"
                        + exam + "]}", "{\"error\":false,\"tabledata\":[" + exam + "]}", R.id.admin_exam_title, "Finals"},
                {MyVisitorWidgetProvider.class, MyVisitorWidgetService.class, "Get/query/Security", "{\"error\":false,\"security\":[" + visit("11", "Ramesh Gupta", "10:15") + ","
                        + visit("12", "Sunita Rao", "") + "]}", "{\"error\":false,\"security\":[" + visit("12", "Sunita Rao", "") + "]}", R.id.visitor, "Sunita Rao"}};
        for (Object[] w : widgets) {
            @SuppressWarnings("unchecked") Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) w[0];
            @SuppressWarnings("unchecked") Class<? extends RemoteViewsService> service = (Class<? extends RemoteViewsService>) w[1];
            shadowOf(context.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(online);
            place(provider, provider == ExamTTWidgetProvider.class ? R.layout.examtt_widget_provider : R.layout.widget_provider);
            // Answers 3 and 4 in turn: first two rows, then one. For the complaint desk, that is
            // Projector and Broken chair, then Broken chair alone.
            for (int answer = 3; answer <= 4; answer++) {
                server.answer((String) w[2], (String) w[answer]);
                // Clearing before each refresh makes the await wait for that refresh's own
                // request.
                server.clearRequests();
                refresh(provider);
                assertTrue(provider.getSimpleName(), await(() -> server.last((String) w[2]) != null));
                settle();
            }
            // Offline, the service reads what the second refresh saved; one row shows that it
            // replaced the first refresh's two rows.
            shadowOf(context.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
            RemoteViewsService.RemoteViewsFactory rows = created(service);
            assertEquals(provider.getSimpleName(), 1, rows.getCount());
            assertEquals(provider.getSimpleName(), w[6], text(rows, 0, (int) w[5]));
        }
    }

    /** A server error on a widget's refresh or list crashes nothing: the list just gets no rows. */
    @Test
    public void aServerErrorLeavesTheWidgetsAsTheyWere() {
        // Rows of provider, service, refresh path and list path; the my-visitor widget's list path
        // differs from its refresh path.
        Object[][] widgets = {
                {ClassTTWidgetProvider.class, ClassTTWidgetService.class, "Common/getthisdaysubjectlectures2", "Common/getthisdaysubjectlectures2"},
                {ComplaintWidgetProvider.class, ComplaintWidgetService.class, "Common/bindcompdesk", "Common/bindcompdesk"},
                {ExamTTWidgetProvider.class, ExamTTWidgetService.class, "Common/bindexamtable1", "Common/bindexamtable1"},
                {MyAttendanceWidgetProvider.class, MyAttendanceWidgetService.class, "Common/bindcompdesk", "Common/bindcompdesk"},
                {MyComplaintWidgetProvider.class, MyComplaintWidgetService.class, "Common/bindmycompdesk", "Common/bindmycompdesk"},
                {MyRequestWidgetProvider.class, MyRequestWidgetService.class, "Common/bindmyreqdesk", "Common/bindmyreqdesk"},
                {MyVisitorWidgetProvider.class, MyVisitorWidgetService.class, "Get/query/Security", "Get/query/Security/10/0"}};
        for (Object[] w : widgets) {
            @SuppressWarnings("unchecked") Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) w[0];
            @SuppressWarnings("unchecked") Class<? extends RemoteViewsService> service = (Class<? extends RemoteViewsService>) w[1];
            // Both paths fail, so neither the refresh nor the list fetch gets rows.
            server.fail((String) w[2], 500);
            server.fail((String) w[3], 500);
            place(provider, provider == ExamTTWidgetProvider.class ? R.layout.examtt_widget_provider : R.layout.widget_provider);
            server.clearRequests();
            refresh(provider);
            // The service is made after the refresh, so the wait below sees both requests.
            RemoteViewsService.RemoteViewsFactory rows = created(service);
            assertTrue(provider.getSimpleName(), await(() -> server.last((String) w[2]) != null && server.last((String) w[3]) != null));
            settle();
            // After both failures settle, the list holds no rows.
            assertEquals(provider.getSimpleName(), 0, rows.getCount());
        }
    }
}
