/*
 * Feeds DashboardSearchList the featured-story request, rows, error flag and adapter for one staff
 * member. The base class owns the offset, the list and the views.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryAdapter;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryApiInterface;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryJSONResponse;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;

/**
 * The featured stories of a searched staff member (rest_api_get_query_final "Featuredstory/10/n/",
 * by barcode, username and usertype), in the staff featured-story rows.
 */
public class DashboardSearchFeatureStory extends DashboardSearchList<AdminFeatureStoryData, AdminFeatureStoryJSONResponse> {

    /**
     * The offset count follows the fixed page size 10 in the path. Unlike the event search,
     * barcode is sent too: it comes after the empty fourth argument, then username, with usertype
     * last.
     */
    @Override
    Call<AdminFeatureStoryJSONResponse> page(int count) {
        return CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "Featuredstory/10/" + count + "/", false)
                .create(AdminFeatureStoryApiInterface.class)
                .getJSONFinal(AppConfig.requestfrom, branch, academicyear, "", barcode, username, usertype);
    }

    @Override
    List<AdminFeatureStoryData> rows(AdminFeatureStoryJSONResponse body) {
        return body.getFeaturedstory();
    }

    /**
     * A null error flag is read as no error.
     */
    @Override
    boolean isError(AdminFeatureStoryJSONResponse body) {
        return Boolean.TRUE.equals(body.getError());
    }

    /**
     * burl is the subdomain read in onCreate. The permission strings are still "0" when the
     * adapter is built.
     */
    @Override
    RecyclerView.Adapter<?> adapter(List<AdminFeatureStoryData> data) {
        return new AdminFeatureStoryAdapter(context, data, burl, permissionedit, permissiondelete);
    }
}
