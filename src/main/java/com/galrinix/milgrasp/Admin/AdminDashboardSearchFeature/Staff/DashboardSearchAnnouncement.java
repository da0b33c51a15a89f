/*
 * Fills the base search list with one member's announcements through four hooks. page builds the
 * request for a given count, isError checks the reply, rows turns the reply into models, and
 * adapter builds the row view with the permissions the base holds. The reply is taken as a raw
 * Gson JsonObject and then read again through org.json, instead of being mapped by Gson.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementModel;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The announcements of a searched staff member: the staff announcement list's call
 * (MobileCommon "getAnnouncement/10/n/", "announcement" rows) for the member's username, usertype
 * and barcode, in the search's announcement rows.
 */
public class DashboardSearchAnnouncement extends DashboardSearchList<AnnouncementModel, JsonObject> {

    /** Set while a row's detail is open; cleared when the list shows again. */
    public static boolean pause;

    /**
     * The path is "./", so each call posts to the base URL that page builds, which is where the
     * count sits.
     */
    interface AnnouncementApi {
        @FormUrlEncoded
        @POST("./")
        Call<JsonObject> getAnnouncement(@FieldMap Map<String, String> params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Being static, the flag is shared by every instance; bringing this screen back to the
        // front clears it.
        pause = false;
    }

    @Override
    Call<JsonObject> page(int count) {
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("barcode", barcode);
        // Class and designation are sent as empty fields rather than left out.
        params.put("class", "");
        params.put("designation", "");
        return CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getAnnouncement/10/" + count + "/", false)
                .create(AnnouncementApi.class).getAnnouncement(params);
    }

    @Override
    List<AnnouncementModel> rows(JsonObject body) {
        List<AnnouncementModel> page = new ArrayList<>();
        try {
            // A missing "announcement" array gives an empty page rather than an error, and
            // optString fills in "" for any absent key.
            JSONArray rows = new JSONObject(body.toString()).optJSONArray("announcement");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // The keys are read exactly as the reply spells them, "fIle_attachment" included.
                AnnouncementModel ann = new AnnouncementModel(row.optString("featureid"), row.optString("id"),
                        row.optString("isboarder"), row.optString("isdayboarder"), row.optString("title"),
                        row.optString("class"), row.optString("designation"), row.optString("description"),
                        row.optString("video_link"), row.optString("timestamp"), row.optString("user"),
                        row.optString("attach_audio"), row.optString("fIle_attachment"), row.optString("usertype"),
                        row.optString("pic"));
                ann.setClasswithline(row.optString("classwithline"));
                ann.setDesignationwithline(row.optString("designationwithline"));
                page.add(ann);
            }
        } catch (Exception e) {
            // Any parse failure drops the rows already read, so a page is either complete or
            // empty.
            page.clear();
        }
        return page;
    }

    @Override
    boolean isError(JsonObject body) {
        // A reply without "error" counts as an error.
        return !body.has("error") || body.get("error").getAsBoolean();
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<AnnouncementModel> data) {
        return new DashboardSearchAnnouncementAdapter(context, data, burl, permissionedit, permissiondelete);
    }
}
