package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTextBook.AdminTextBookJsonResopnse;
import com.galrinix.milgrasp.Admin.AdminTextBook.ApiInterfaceTextBook;
import com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;

/**
 * The textbooks a searched staff member added (rest_api_get_query_final "Textbook/10/n/", by barcode).
 */
public class DashboardSearchTextBook extends DashboardSearchList<TextbookJsonModelData, AdminTextBookJsonResopnse> {

    @Override
    Call<AdminTextBookJsonResopnse> page(int count) {
        return CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "Textbook/10/" + count + "/", false)
                .create(ApiInterfaceTextBook.class)
                .getMyTextData(AppConfig.requestfrom, branch, academicyear, username, usertype, "", "", barcode);
    }

    @Override
    List<TextbookJsonModelData> rows(AdminTextBookJsonResopnse body) {
        return body.getTextbook();
    }

    @Override
    boolean isError(AdminTextBookJsonResopnse body) {
        return Boolean.TRUE.equals(body.getError());
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<TextbookJsonModelData> data) {
        return new DashboardSearchTextBookAdapter(context, data, burl, permissionedit, permissiondelete);
    }
}
