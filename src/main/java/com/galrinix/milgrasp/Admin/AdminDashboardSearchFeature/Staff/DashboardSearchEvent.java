/*
 * Feeds DashboardSearchList the event request, the rows, the error flag and the adapter for one
 * staff member. Paging, the no-data view and refresh all happen in the base class.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminDashboard.AdminDashboardEventsAdapter;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventApiResponse;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventJSONResponse;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;

/**
 * The events of a searched staff member (rest_api_get_query_final "Event/10/n/", by username and
 * usertype), in the staff event rows.
 */
public class DashboardSearchEvent extends DashboardSearchList<AdminEventData, AdminEventJSONResponse> {

    /**
     * Both the page size 10 and the offset count are in the path; count 20 gives "Event/10/20/".
     * The filter is branch, academic year, usertype and username, with an empty fourth argument
     * and no barcode.
     */
    @Override
    Call<AdminEventJSONResponse> page(int count) {
        return CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "Event/10/" + count + "/", false)
                .create(AdminEventApiResponse.class)
                .getJSON(AppConfig.requestfrom, branch, academicyear, "", usertype, username);
    }

    /**
     * A null list is allowed here. The base class then shows the no-data view on the first page,
     * or a "No more Data" toast on later pages.
     */
    @Override
    List<AdminEventData> rows(AdminEventJSONResponse body) {
        return body.getAdminEventDataList();
    }

    @Override
    boolean isError(AdminEventJSONResponse body) {
        return Boolean.TRUE.equals(body.getError());
    }

    /**
     * The event rows take only the context and the list, so no permission strings or burl are
     * passed.
     */
    @Override
    RecyclerView.Adapter<?> adapter(List<AdminEventData> data) {
        return new AdminDashboardEventsAdapter(context, data);
    }
}
