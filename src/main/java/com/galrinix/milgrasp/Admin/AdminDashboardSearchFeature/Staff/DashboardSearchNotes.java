package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminNotes.AdminNotesAdapter;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesApiInterface;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesJSONResponse;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;

/**
 * The notes a searched staff member shared (rest_api_get_query_final "NotesAdv/10/n/", by username).
 */
public class DashboardSearchNotes extends DashboardSearchList<TeacherNotesData, TeacherNotesJSONResponse> {

    @Override
    Call<TeacherNotesJSONResponse> page(int count) {
        return CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "NotesAdv/10/" + count + "/", false)
                .create(TeacherNotesApiInterface.class)
                .getJSON(AppConfig.requestfrom, branch, academicyear, usertype, username, "", "");
    }

    @Override
    List<TeacherNotesData> rows(TeacherNotesJSONResponse body) {
        return body.getNotes();
    }

    @Override
    boolean isError(TeacherNotesJSONResponse body) {
        return Boolean.TRUE.equals(body.getError());
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<TeacherNotesData> data) {
        return new AdminNotesAdapter(context, data, burl, permissionedit, permissiondelete);
    }
}
