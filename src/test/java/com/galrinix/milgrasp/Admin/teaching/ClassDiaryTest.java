package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class ClassDiaryTest extends TeachingTestBase {

    private static String entry(String fid, String title, String classdiv) {
        return "{\"id\":\"" + fid + "\",\"featureid\":\"" + fid + "\",\"title\":\"" + title + "\",\"class\":\"" + classdiv
                + "\",\"subject\":\"Science\",\"type\":\"Classwork\",\"name\":\"Asha Rao\",\"for_date\":\"14/12/2026\"}";
    }

    @Test
    public void listsMyDiaryEntriesAndOpensOne() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"}]}");
        server.answer("ClassDiary/getmyclassdiary", "{\"error\":false,\"myclassdiary_list\":["
                + entry("c1", "Leaves", "VII-A") + "," + entry("c2", "Roots", "VII-B") + "]}");
        server.answer("ClassDiary/getclassdiarybyfeatureid?featureid=c2", "{\"error\":false,\"myclassdiary_list\":[" + entry("c2", "Roots", "VII-B") + "]}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        RecyclerView list = diary.findViewById(R.id.rvList);
        assertEquals("Leaves", text(row(list, 0), R.id.title));
        assertEquals("VII-B", text(row(list, 1), R.id.classdiv));

        row(list, 1).findViewById(R.id.btnViewMore).performClick();
        Activity detail = next(diary);
        assertEquals("Roots", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("VII-B", text(detail.getWindow().getDecorView(), R.id.classdiv));
    }

    @Test
    public void aDayWithoutEntriesShowsNoData() {
        server.answer("MobileCommon/checkFeaturebyUsertype", "{\"error\":false,\"json_data\":[{\"feature\":\"Class Diary|~|My\"}]}");
        server.answer("ClassDiary/getmyclassdiary", "{\"error\":true,\"myclassdiary_list\":[]}");
        Activity diary = openFeature("Admin.AdminClassDiary.ClassDiaryActivity");
        assertEquals(View.VISIBLE, diary.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
