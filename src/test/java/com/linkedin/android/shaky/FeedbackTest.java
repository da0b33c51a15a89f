/*
 * Exercises the feedback menu fragment, its support-contact popup, the feedback popup that closes
 * itself, and the drawing screen that marks up a screenshot. menu hosts the fragment in a bare
 * activity, points the contact request at the test server through a system property, and records
 * into chosen each feedback type the menu broadcasts. The contact checks serve a reply, fail it,
 * or fail it after the fragment is gone. The drawing check feeds a saved image in, draws one
 * stroke and checks the saved file.
 */
package com.linkedin.android.shaky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.BackendTestBase;
import com.galrinix.milgrasp.Common.DrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J120: the feedback menu, its support contacts and popup, and the app's drawing screen (Paper). */
public class FeedbackTest extends BackendTestBase {

    /**
     * Feedback types in the order the menu broadcast them; a broadcast without the type extra adds
     * -1.
     */
    private final List<Integer> chosen = new ArrayList<>();

    private AppCompatActivity menu() {
        // The contact URL comes from a system property, so it is set before the fragment is added.
        System.setProperty("shaky.support_contact_url", server.url() + "MobileCommon/getSupportContact");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SelectFragment()).commitNow();
        // Choices travel as local broadcasts, so the receiver sees them only after the main looper
        // runs.
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) {
                chosen.add(i.getIntExtra(SelectFragment.EXTRA_FEEDBACK_TYPE, -1));
            }
        }, new IntentFilter(SelectFragment.ACTION_FEEDBACK_TYPE_SELECTED));
        return host;
    }

    @Test
    public void menuAnnouncesTheChosenFeedbackAndListsSupportContacts() {
        server.answer("MobileCommon/getSupportContact", "{\"school_contact\":[{\"short_school_name\":\"Green Valley\",\"mobile\":\"9800000001\"},"
                + "{\"short_school_name\":\"Hill Side\",\"mobile\":\"9800000002\"}],\"milearth_contact\":[{\"short_school_name\":\"Support\",\"mobile\":\"9800000003\"}]}");
        AppCompatActivity host = menu();
        RecyclerView rows = host.findViewById(R.id.shaky_recyclerView);
        // Measuring and laying out by hand gives the list view holders to click; without it
        // findViewHolderForAdapterPosition finds none.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertEquals(7, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.findViewById(R.id.layoutReportBug).performClick();
        // The looper is idled so that both local broadcasts reach the receiver before chosen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 announced type 1 and the bug report row announced type 0, in tap order.
        assertEquals(List.of(1, 0), chosen);

        host.findViewById(R.id.btnMore).performClick();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView school = more.findViewById(R.id.recycler_view_school);
        assertTrue(await(() -> school.getAdapter().getItemCount() == 2));
        // Two school contacts and one support contact come from the two arrays of the reply.
        assertEquals(1, ((RecyclerView) more.findViewById(R.id.recycler_view_milearth)).getAdapter().getItemCount());
        // The contact request marks itself as coming from mobile.
        assertEquals("mobile", server.last("MobileCommon/getSupportContact").field("requestfrom"));
    }

    @Test
    public void failedContactReplyIsShown() {
        server.fail("MobileCommon/getSupportContact", 500);
        AppCompatActivity host = menu();
        host.findViewById(R.id.btnMore).performClick();
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null));
    }

    @Test
    public void failedContactReplyAfterTheMenuClosedIsIgnored() {
        server.fail("MobileCommon/getSupportContact", 500);
        AppCompatActivity host = menu();
        host.findViewById(R.id.btnMore).performClick();
        // The fragment is removed before the failed reply arrives. The check then waits for the
        // request and settles, so a late error would have had its chance to toast.
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
        assertTrue(await(() -> server.last("MobileCommon/getSupportContact") != null));
        settle();
        // No toast at all means the reply was dropped once the menu was gone.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupClosesItselfAfterFiveSeconds() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new SendFeedbackDialog().show(host.getFragmentManager(), "feedback");
        host.getFragmentManager().executePendingTransactions();
        android.app.Dialog popup = ShadowAlertDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Advancing the main looper clock by five seconds runs the popup's delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(popup.isShowing());
    }

    @Test
    public void drawingOnAScreenshotIsSaved() throws Exception {
        // A 40 by 40 white PNG is written to the cache dir, and its plain file path, not a URI,
        // goes in as imageUri.
        File shot = new File(context.getCacheDir(), "shot.png");
        Bitmap white = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class,
                new Intent(context, DrawActivity.class).putExtra("imageUri", shot.getPath())).setup().get();
        Paper paper = draw.findViewById(R.id.shaky_paper);
        long t = SystemClock.uptimeMillis();
        // A down at 5,5 and an up at 30,30 make one stroke; onTouchEvent returns true when the
        // view takes the event.
        assertTrue(paper.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertTrue(paper.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 30, 30, 0)));
        draw.findViewById(R.id.shaky_button_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        String path = shadowOf(draw).getResultIntent().getStringExtra("imagePath");
        assertNotNull(path);
        // Saving returns OK with imagePath naming a file that is not empty.
        assertTrue(new File(path).length() > 0);
    }
}
