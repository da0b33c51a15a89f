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
        server.answer(SCHOOL + "/Get/query/Notice/4/0", "{\"error\":true}");
        StudentActivityFinal home = home();
        assertTrue(server.last("Get/query/Notice/4/0") != null);
        assertEquals(View.GONE, home.findViewById(R.id.rel_notice_main).getVisibility());
    }

    /** The thought of the day for today's date; a refused reply hides its card. */
    @Test
    public void theThoughtOfTheDayIsShownUnlessRefused() {
        server.answer("Common/getTodaysThought", "{\"error\":\"false\",\"result\":[{\"Date\":\"13/12/2026\",\"Quote\":\"Well begun is half done.\","
                + "\"Author\":\"Aristotle\"},{\"Date\":\"14/12/2026\",\"Quote\":\"Learning never exhausts the mind.\",\"Author\":\"Leonardo da Vinci\"}]}");
        StudentActivityFinal home = home();
        TextView thought = home.findViewById(R.id.tv_thought);
        assertTrue(await(() -> "Learning never exhausts the mind.".contentEquals(thought.getText())));
        assertEquals("- Leonardo da Vinci", ((TextView) home.findViewById(R.id.tv_author)).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()),
                server.last("Common/getTodaysThought").field("date"));

        server.answer("Common/getTodaysThought", "{\"error\":\"true\"}");
        server.clearRequests();
        StudentActivityFinal again = home();
        assertTrue(await(() -> server.last("Common/getTodaysThought") != null
                && again.findViewById(R.id.rl_thought).getVisibility() == View.GONE));
    }
}
