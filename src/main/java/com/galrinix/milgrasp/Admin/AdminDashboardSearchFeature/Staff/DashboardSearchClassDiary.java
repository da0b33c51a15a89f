/*
 * Supplies DashboardSearchList's four hooks for class diaries: the page request, the list taken
 * out of a reply, the reply's error flag and the row adapter. The base class does the paging,
 * refreshing and empty view, and calls these hooks with its shared context, username and
 * permission fields already set in onCreate.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminAppUsers.CommonSession;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryAdapter;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryApiInterface;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryJSONRes;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryModel;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;

/**
 * The class diaries a searched staff member wrote: the All tab's call (class_diary_controller
 * "getAllClassDiary/n/") for every date with the member's username as teacheruser, in the All
 * tab's rows.
 */
public class DashboardSearchClassDiary extends DashboardSearchList<ClassDiaryModel, ClassDiaryJSONRes.All> {

    /**
     * Unlike the other search lists, only the offset is in the path, and the page size "10" goes
     * as the third argument. The first argument is CommonSession's session without barcode, not
     * the requestfrom, branch and academic year the others send, and username is the sixth. With
     * count 10 the path ends "getAllClassDiary/10/".
     */
    @Override
    Call<ClassDiaryJSONRes.All> page(int count) {
        return CommonNetworking.getRetroClient(context, AppConfig.class_diary_controller + "getAllClassDiary/" + count + "/", false)
                .create(ClassDiaryApiInterface.class)
                .getAllClassDiary(CommonSession.getSessionWithoutBarcode(context), "", "10", "", "", username, "");
    }

    @Override
    List<ClassDiaryModel> rows(ClassDiaryJSONRes.All body) {
        return body.getAllClassDiary();
    }

    /**
     * Boolean.TRUE.equals treats a missing error flag as no error, so the rows are read.
     */
    @Override
    boolean isError(ClassDiaryJSONRes.All body) {
        return Boolean.TRUE.equals(body.getError());
    }

    /**
     * The edit and delete strings are the base class's fields, which stay "0" because nothing here
     * sets them. "All" is the tab tag passed on to the adapter.
     */
    @Override
    RecyclerView.Adapter<?> adapter(List<ClassDiaryModel> data) {
        return new ClassDiaryAdapter(context, data, permissionedit, permissiondelete, "All");
    }
}
