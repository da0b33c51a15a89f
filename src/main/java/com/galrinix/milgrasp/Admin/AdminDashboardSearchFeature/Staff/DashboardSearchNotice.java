package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeApiInterface;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;

/**
 * The notices a searched staff member posted (rest_api_get_query_final "Notice/10/n/", by barcode).
 */
public class DashboardSearchNotice extends DashboardSearchList<SuperAdminNoticeData, SuperAdminNoticeJSONResponse> {

    @Override
    Call<SuperAdminNoticeJSONResponse> page(int count) {
        return CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "Notice/10/" + count + "/", false)
                .create(SuperAdminNoticeApiInterface.class)
                .getMyNotice(AppConfig.requestfrom, branch, academicyear, "", "", username, usertype, barcode);
    }

    @Override
    List<SuperAdminNoticeData> rows(SuperAdminNoticeJSONResponse body) {
        return body.getNotice();
    }

    @Override
    boolean isError(SuperAdminNoticeJSONResponse body) {
        return Boolean.TRUE.equals(body.getError());
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<SuperAdminNoticeData> data) {
        return new DashboardSearchNoticeAdapter(permissionedit, permissiondelete, context, data, burl, "search");
    }
}
