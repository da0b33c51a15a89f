/*
 * Fetches the before and after values of an edited record and shows them in a dialog.
 * checkEditedData first checks the network, then posts the user's branch, academic year and user
 * type with the table name and feature id. On a good reply it builds one line per changed field
 * for an AlertDialog. Everything after queuing happens in Volley callbacks, so the dialog or toast
 * appears later, on the context passed in.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Approval of an edit: shows what the edit changed before it is approved.
 */
public class CommonApprovalMethod {

    /**
     * Asks MobileCommon/getEditedData/ (tablename, featureid) for the changed fields
     * ("result": [{field, old_value, new_value}]) and lists them as "field: old → new".
     */
    public static void checkEditedData(final Context context, final String tablename, final String featureid) {
        // Without a connection no request is made; only the connection error dialog shows.
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showConnectionErrorDialog(context);
            return;
        }
        // The user's fields are read when Volley asks for the body.
        final UserDataSQLite user = new UserDataSQLite(context);
        CommonVolleyRequest request = new CommonVolleyRequest(context, Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getEditedData/", false, response -> {
            try {
                JSONObject reply = new JSONObject(response);
                JSONArray rows = reply.optJSONArray("result");
                // getBoolean throws when error is missing or not a boolean, which lands in the
                // catch and shows the server error toast, not the no-data toast.
                if (reply.getBoolean("error") || rows == null || rows.length() == 0) {
                    CommonToast.noDataFound(context);
                    return;
                }
                StringBuilder changes = new StringBuilder();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // A missing field name gives an empty label, and both values go through
                    // CommonValidation.getNonNullStringNA, e.g. {field: title, old_value: A,
                    // new_value: B} gives "title: A → B".
                    changes.append(row.optString("field")).append(": ")
                            .append(CommonValidation.getNonNullStringNA(row.optString("old_value")))
                            .append(" \u2192 ").append(CommonValidation.getNonNullStringNA(row.optString("new_value")))
                            .append('\n');
                }
                // trim drops the newline after the last line before the text goes into the dialog.
                new AlertDialog.Builder(context).setTitle(R.string.edited_data_title)
                        .setMessage(changes.toString().trim()).setPositiveButton(R.string.ok, null).show();
            } catch (JSONException e) {
                CommonToast.serverErrorToast(context);
            }
        }, error -> CommonToast.exception(context, error)) {
            @Override
            protected Map<String, String> getParams() {
                // Unlike CommonApis.post, no username or mobileos is sent here.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", CommonValidation.getNonNullStringEmpty(user.getBranch()));
                params.put("academicyear", CommonValidation.getNonNullStringEmpty(user.getAcademicyear()));
                params.put("usertype", CommonValidation.getNonNullStringEmpty(user.getUsertype()));
                params.put("tablename", tablename);
                params.put("featureid", featureid);
                return params;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request, "approval");
    }
}
