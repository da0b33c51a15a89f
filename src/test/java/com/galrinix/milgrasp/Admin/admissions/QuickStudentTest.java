package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;

public class QuickStudentTest extends AdmissionsTestBase {

    private static String pupil(String barcode, String first, String grno) {
        return "{\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"class\":\"V-A\",\"grno\":\"" + grno
                + "\",\"gender\":\"Female\",\"rollno\":\"4\",\"s_pic\":\"\"}";
    }

    @Before
    public void allowed() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
    }

    @Test
    public void listsAllStudentsAndOpensOnesProfile() {
        server.answer("MobileCommon/quickstudentlist/10/0", "{\"error\":false,\"tabledata\":[" + pupil("S1", "Asha", "G11") + ","
                + pupil("S2", "Ravi", "") + "]}");
        server.answer("Common/bindstudentmobile/10/0", "{\"error\":false,\"students\":[" + StudentsTest.student("S2", "Ravi", "4") + "]}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View asha = row(list, 0), ravi = row(list, 1);
        assertEquals("Asha Rao", text(asha, R.id.tv_name));
        assertEquals("Gr No : G11", text(asha, R.id.tv_gr_no));
        assertEquals("Gr No : NA", text(ravi, R.id.tv_gr_no));
        ravi.performClick();
        assertTrue(await(() -> server.requests("Common/bindstudentmobile/10/0").size() == 1));
        assertEquals("S2", server.last("Common/bindstudentmobile/10/0").field("searchkey"));
        Activity profile = next(screen);
        assertTrue(profile instanceof AdminStudentsDetailedViewPager);
        assertEquals("S2", profile.getIntent().getStringExtra("barc"));
    }

    @Test
    public void withoutTheRightToViewStudentsNoListIsAsked() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"0\",\"edit\":\"0\",\"view\":\"0\",\"delete\":\"0\",\"approve\":\"0\"}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        settle();
        assertTrue(server.requests("MobileCommon/quickstudentlist/10/0").isEmpty());
        assertEquals(null, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewPager)).getAdapter());
    }
}
