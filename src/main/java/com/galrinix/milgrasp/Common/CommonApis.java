/*
 * Wraps the school server's POST calls that the feature screens use. Each public call builds its
 * own parameters and hands them to post, which adds the user's fields from UserDataSQLite, queues
 * the request on VolleySingleton and passes the parsed reply to a Reply callback. That reply is
 * null on a network error or an unreadable body. The callbacks test the reply with ok, read string
 * fields with column or map arrays to model lists with Gson, then call the caller's listener with
 * a success flag and the values. Replies arrive later, so no listener has run when a call returns.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.util.Log;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTuckShop.CommonTuckDashboardResponseListener;
import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem;

import com.android.volley.Request;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The shared loaders of CommonStudentApis (dashboard feeds, barcode look-ups) with the calls the
 * feature screens add: the feature-opened record, names of barcodes and chapters, the
 * reporting-head check, and date helpers.
 */
public class CommonApis extends CommonStudentApis {

    /**
     * The context goes to CommonStudentApis; getTuckShopitems and getFeaturedStory use the
     * inherited context field rather than taking one as a parameter.
     */
    public CommonApis(Context context) {
        super(context);
    }

    /**
     * Lets a callback use the throwing JSON getters; received is called with null whenever no
     * usable reply exists.
     */
    private interface Reply {
        void received(JSONObject reply) throws JSONException;
    }

    /**
     * Posts the user's request fields plus params to the school server's path; onReply gets
     * the parsed reply, or null when the request failed or the reply is no JSON.
     */
    private static void post(final Context context, String path, final Map<String, String> params, final Reply onReply) {
        // The user row's getters run inside getParams, when Volley builds the body, not at the
        // time post is called.
        final UserDataSQLite user = new UserDataSQLite(context);
        // The full URL is the school's subdomain followed by the API path, e.g. the subdomain plus
        // AppConfig.mobile_common_api plus "getStatus/".
        CommonVolleyRequest request = new CommonVolleyRequest(context, Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + path, false, response -> {
            try {
                onReply.received(new JSONObject(response));
            } catch (JSONException e) {
                // A body that is not valid JSON is logged and then reported as null, so every
                // callback treats a parse failure like a network failure.
                Log.e("CommonApis", "unreadable reply of " + CommonSubdomain.getSubdomain(context), e);
                try {
                    onReply.received(null);
                } catch (JSONException ignored) {
                    // a null reply is not parsed
                }
            }
        }, error -> {
            // Every Volley error, such as a timeout or an error status, reaches the callback as
            // null too.
            try {
                onReply.received(null);
            } catch (JSONException ignored) {
                // a null reply is not parsed
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The fixed user fields go in first and the caller's params after, so a caller key
                // with the same name replaces the fixed value.
                Map<String, String> all = new HashMap<>();
                all.put("requestfrom", AppConfig.requestfrom);
                all.put("branch", CommonValidation.getNonNullStringEmpty(user.getBranch()));
                all.put("academicyear", CommonValidation.getNonNullStringEmpty(user.getAcademicyear()));
                all.put("username", CommonValidation.getNonNullStringEmpty(user.getUsername()));
                all.put("usertype", CommonValidation.getNonNullStringEmpty(user.getUsertype()));
                all.put("mobileos", AppConfig.Android);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    all.put(e.getKey(), CommonValidation.getNonNullStringEmpty(e.getValue()));
                }
                return all;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request, "commonapis");
    }

    /**
     * Success needs a reply whose error field is present and false; a missing error key counts as
     * failure because the default is true, e.g. {"result":[]} is not ok.
     */
    private static boolean ok(JSONObject reply) {
        return reply != null && !reply.optBoolean("error", true);
    }

    /**
     * Keeps one entry per row in row order: a row that is no object gives "", a missing field
     * gives "" and a null array gives an empty list, e.g. [{"name":"A"}, 5] with field name gives
     * ["A", ""].
     */
    private static List<String> column(JSONArray rows, String field) {
        List<String> list = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            list.add(row == null ? "" : row.optString(field));
        }
        return list;
    }

    /**
     * Tells the school server that the user opened the feature (MobileCommon/getStatus/); the
     * server counts the uses, which come back at login as the most used features.
     */
    public void getStatus(Context context, String feature) {
        Map<String, String> params = new HashMap<>();
        params.put("feature", feature);
        // The reply only feeds a debug log; the caller is told nothing either way.
        post(context, AppConfig.mobile_common_api + "getStatus/", params, reply -> {
            if (!ok(reply)) {
                Log.d("CommonApis", "feature use of " + feature + " not recorded");
            }
        });
    }

    /**
     * The till's items of a warehouse and category (TuckShop/getSearchitemlist/), ten from the
     * offset, narrowed by the search key or an item code; overallsearch "1" searches every category.
     * An empty answer shows the no-data view in place of the list. The listener gets the items, or
     * null when none came or the call failed.
     */
    public void getTuckShopitems(final RecyclerView recyclerView, String categoryid, String wareid, String searchkey, String itemcode,
                                 final View nodataview, int offset, String overallsearch, final CommonTuckDashboardResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", categoryid);
        params.put("warehouse_id", wareid);
        params.put("searchkey", searchkey);
        params.put("item_id", itemcode);
        params.put("overallsearch", overallsearch);
        // The offset goes as text, so with ten per page the third page is offset 20.
        params.put("offset", String.valueOf(offset));
        post(context, AppConfig.resr_api_tuckshop + "getSearchitemlist/", params, reply -> {
            List<TuckShopItem> items = null;
            // A failed call, a missing result array and an empty one all leave items null.
            JSONArray rows = ok(reply) ? reply.optJSONArray("result") : null;
            if (rows != null && rows.length() > 0) {
                items = new Gson().fromJson(rows.toString(), new TypeToken<List<TuckShopItem>>() { }.getType());
            }
            // Exactly one of the list and the no-data view is visible, and both are set before the
            // listener runs.
            recyclerView.setVisibility(items == null ? View.GONE : View.VISIBLE);
            nodataview.setVisibility(items == null ? View.VISIBLE : View.GONE);
            // The flag is true exactly when items is non-null, so the listener never gets true
            // with an empty list.
            listener.oncategoryRecieved(items != null, items);
        });
    }

    /**
     * Today in the given pattern, e.g. "yyyy/MM/dd".
     */
    public static String getCurrentDate(String pattern) {
        // Locale.US keeps digits and month names in English whatever the device language; the
        // device time zone decides which day today is.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * The day after a "dd/MM/yyyy" date, in the same form; the text itself when it is no date.
     */
    public static String getNextDate(String date) {
        // The input is parsed through CommonDate, so it must be in dd/MM/yyyy form.
        Date parsed = CommonDate.getDateObjectFromString(date);
        if (parsed == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // Calendar.add rolls over months and years, e.g. the 31st of December gives the 1st of
        // January of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(CommonDate.DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    /**
     * Whether a "dd/MM/yyyy" date is after today, i.e. still to come.
     */
    public static boolean CheckCurrentisAfter(String date) {
        Date parsed = CommonDate.getDateObjectFromString(date);
        // Today is cut to midnight, so today's own date is not after it and gives false, while
        // tomorrow's gives true; an unparseable date also gives false.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return parsed != null && parsed.after(today.getTime());
    }

    /**
     * Whether the user heads others (MobileCommon/getUsersByReportingHead/): the listener gets
     * true and "yes" or "no", or false when the server could not tell.
     */
    public static void CheckHeadByUsertype(Context context, final CommonResponseStringListener listener) {
        // No params of its own: the server decides from the user fields that post adds.
        post(context, AppConfig.mobile_common_api + "getUsersByReportingHead/", new HashMap<>(), reply -> {
            if (ok(reply)) {
                JSONArray heads = reply.optJSONArray("checkhead");
                // Any non-empty checkhead array means yes, whatever its rows hold; a missing or
                // empty array means no.
                listener.onResponseRecieved(true, heads != null && heads.length() > 0 ? "yes" : "no");
            } else {
                listener.onResponseRecieved(false, "");
            }
        });
    }

    /**
     * Names and usernames of students by barcode (MobileCommon/getStudentUsernameFromBarcode/,
     * barcodes joined by commas; reply "result": [{name, username}]), in the reply's order.
     */
    public static void getStudentUsernameFromBarcode(Context context, List<String> barcodes, final CommonResponseListenerTwoId listener) {
        namesOfBarcodes(context, AppConfig.mobile_common_api + "getStudentUsernameFromBarcode/", barcodes, listener);
    }

    /**
     * Names and usernames of users by barcode (the work calendar's getnamebybarcode/).
     */
    public static void getNameBybarcode(Context context, List<String> barcodes, final CommonResponseListenerTwoId listener) {
        namesOfBarcodes(context, AppConfig.rest_api_work_calendar + "getnamebybarcode/", barcodes, listener);
    }

    /**
     * Shared by both barcode look-ups, which differ only in the path.
     */
    private static void namesOfBarcodes(Context context, String path, List<String> barcodes, final CommonResponseListenerTwoId listener) {
        Map<String, String> params = new HashMap<>();
        // The barcodes travel as one comma-joined string, e.g. [A1, B2] becomes "A1,B2"; an empty
        // list sends "".
        params.put("barcode", android.text.TextUtils.join(",", barcodes));
        post(context, path, params, reply -> {
            if (ok(reply)) {
                JSONArray rows = reply.optJSONArray("result");
                // Both lists are read from the same rows, so they have equal length and index i of
                // one belongs with index i of the other.
                listener.onResponseRecieved(true, column(rows, "name"), column(rows, "username"));
            } else {
                // On failure the listener gets two empty lists, not null.
                listener.onResponseRecieved(false, new ArrayList<String>(), new ArrayList<String>());
            }
        });
    }

    /**
     * The names of a class's chapters by their ids (MobileCommon/getChapterNameFromIds/, reply
     * "result": [{chapter_name}]), joined by commas.
     */
    public static void GetChapterNameFromCommonWiseIds(Context context, String classname, String chapterIds,
                                                       final CommonResponseStringListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("class", classname);
        params.put("chapterid", chapterIds);
        post(context, AppConfig.mobile_common_api + "getChapterNameFromIds/", params, reply -> {
            if (ok(reply)) {
                // A row without chapter_name still adds an empty entry, e.g. two rows where only
                // the first has a name give "X,".
                listener.onResponseRecieved(true, android.text.TextUtils.join(",", column(reply.optJSONArray("result"), "chapter_name")));
            } else {
                listener.onResponseRecieved(false, "");
            }
        });
    }

    /**
     * The latest featured stories for the staff dashboard (Get/query/Featuredstory/5/0/).
     */
    public void getFeaturedStory(RecyclerView recyclerView, final CommonDashboardResponseListener listener) {
        post(context, AppConfig.rest_api_get_query_final + "Featuredstory/5/0/", new HashMap<>(), reply -> {
            // A failed call, a missing featuredstory array and an empty one all give false with an
            // empty list, never null.
            JSONArray stories = ok(reply) ? reply.optJSONArray("featuredstory") : null;
            if (stories == null || stories.length() == 0) {
                listener.onFeaturedStoryRecieved(false, new ArrayList<AdminFeatureStoryData>());
            } else {
                List<AdminFeatureStoryData> list = new Gson().fromJson(stories.toString(),
                        new TypeToken<List<AdminFeatureStoryData>>() { }.getType());
                listener.onFeaturedStoryRecieved(true, list);
            }
        });
    }
}
