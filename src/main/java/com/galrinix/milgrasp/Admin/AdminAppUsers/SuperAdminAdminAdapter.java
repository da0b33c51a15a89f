/*
 * Helper built around a Context whose getDeviceInfo asks the server for the devices of one
 * username and reports the result. A reply leads to one of three outcomes: an HTTP failure or
 * missing body gives a generic toast, an error flag or empty device list gives a not-found toast,
 * and otherwise each record is formatted and shown in an AlertDialog. Android and iOS fields of a
 * record print as separate blocks, with value supplying "-" as the default for each field.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app-user account screens' device lookup: fetches the devices a user is signed in on and
 * shows them (model, OS and app version, network, time zone) in a dialog.
 */
public class SuperAdminAdminAdapter {

    /**
     * Used to build the client, the toasts and the dialog, so it must be a context that can show
     * an AlertDialog, such as an Activity.
     */
    private final Context context;

    public SuperAdminAdminAdapter(Context context) {
        this.context = context;
    }

    public void getDeviceInfo(String username) {
        UserDataSQLite userData = new UserDataSQLite(context);
        // Branch and academic year come from the stored session, and the platform argument is
        // always the fixed string "android".
        CommonNetworking.getRetroClient(context, AppConfig.app_user_list_api + "getDeviceInfo/", false)
                .create(AppUserApiInterface.class)
                .getDeviceInfo(AppConfig.requestfrom, userData.getBranch(), userData.getAcademicyear(), username, "android")
                .enqueue(new Callback<DeviceInfoJSONResponse>() {
                    @Override
                    public void onResponse(Call<DeviceInfoJSONResponse> call, Response<DeviceInfoJSONResponse> response) {
                        // Read once, so the checks and the loop below all work on the same body
                        // object.
                        DeviceInfoJSONResponse body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            CommonToast.somethingWentWrong(context);
                        } else if (Boolean.TRUE.equals(body.getError()) || body.getDeviceInfo() == null || body.getDeviceInfo().isEmpty()) {
                            CommonToast.showToast(context, "No device information found");
                        } else {
                            StringBuilder text = new StringBuilder();
                            for (DeviceData d : body.getDeviceInfo()) {
                                // Records are separated by a blank line, and the first record gets
                                // no leading gap because the text is still empty.
                                if (text.length() > 0) text.append("\n\n");
                                // The Android block is written only when the device name is
                                // non-empty; its other fields may still be blank and print as "-".
                                if (!CommonValidation.getNonNullStringCustom(d.getDevice(), "").isEmpty()) {
                                    text.append("Android: ").append(d.getDevice())
                                            .append("\nAndroid version: ").append(value(d.getAndroidVersion()))
                                            .append("\nApp version: ").append(value(d.getAndroidAppVersion()))
                                            .append("\nScreen: ").append(value(d.getAndroidScreenResolution()))
                                            .append("\nNetwork: ").append(value(d.getAndroidNetworkName()))
                                            .append("\nTime zone: ").append(value(d.getAndroidTimezone()));
                                }
                                if (!CommonValidation.getNonNullStringCustom(d.getIosdevice(), "").isEmpty()) {
                                    // Adds a line break only when the previous text does not
                                    // already end in one. After an Android block ending "Time
                                    // zone: X", "iOS:" moves to a new line, while after the "\n\n"
                                    // record separator nothing is added.
                                    if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') text.append("\n");
                                    text.append("iOS: ").append(d.getIosdevice())
                                            .append("\niOS version: ").append(value(d.getIosOsversion()))
                                            .append("\nApp version: ").append(value(d.getIosappversion()))
                                            .append("\nScreen: ").append(value(d.getIosscreenResolution()))
                                            .append("\nNetwork: ").append(value(d.getIosNetworkName()))
                                            .append("\nTime zone: ").append(value(d.getIosTimezone()));
                                }
                            }
                            // A record with neither device name adds nothing, so if all records
                            // are like that the dialog opens with the not-found message instead of
                            // empty text.
                            new AlertDialog.Builder(context)
                                    .setTitle("Device Info")
                                    .setMessage(text.length() > 0 ? text.toString() : "No device information found")
                                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceInfoJSONResponse> call, Throwable t) {
                        // Network and parsing failures give the same generic toast as an HTTP
                        // error.
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * Passes "-" as the default to CommonValidation.getNonNullStringCustom, the same helper the
     * name checks above call with "".
     */
    private static String value(String s) {
        return CommonValidation.getNonNullStringCustom(s, "-");
    }
}
