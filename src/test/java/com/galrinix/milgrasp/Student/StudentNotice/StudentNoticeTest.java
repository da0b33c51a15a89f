package com.galrinix.milgrasp.Student.StudentNotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** Ravi's notices, opened from his dashboard's tile. */
public class StudentNoticeTest extends StudentTestBase {

    @Test
    public void theClassNoticesAreListed() {
        server.answer(SCHOOL + "/Get/query/Notice/10/0", "{\"error\":false,\"notice\":["
                + "{\"id\":\"9\",\"featureid\":\"F9\",\"title\":\"Sports Day\",\"description\":\"On Friday\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\",\"class\":\"5-A\",\"datetime\":\"10/12/2026\",\"pic\":\"\"},"
                + "{\"id\":\"7\",\"featureid\":\"F7\",\"title\":\"Class 5 Picnic\",\"description\":\"Bring lunch\",\"name\":\"Asha Rao\",\"usertype\":\"Teacher\",\"class\":\"5-A\",\"datetime\":\"06/12/2026\",\"pic\":\"\"}]}");
        Activity list = openTile(home(), "Notice");
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        assertEquals("5-A", server.last("Get/query/Notice/10/0").field("class"));
        assertEquals("Sports Day", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
