/*
 * Adds the school's third-party apps to a drawer and opens a tapped app. initThirdPartyApps calls
 * a Retrofit endpoint in the background and appends a section with one item per app, each with
 * identifier 2000 plus the app's index. It then hands the same list to a listener. The caller
 * keeps that list, so a later tap on identifier 2000 + i can call launchApp with index i.
 * launchApp may first show a notice dialog; openApp then starts an explicit activity, the
 * package's launcher or a store page.
 */
package com.galrinix.milgrasp.Common;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsApiInterface;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsJSONResponse;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsResponseListener;
import com.galrinix.milgrasp.sessionsqlite.SessionThirdPartyAppDialog;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drawer helpers shared by the drawers: the school's third-party apps (items 2000 + index) and
 * the staff/student drawer for screens that only hold a context.
 */
public class CommonDrawerMethods {

    /**
     * Gives a caller that only holds a context the staff/student drawer; the context must be an
     * Activity, because the CommonDrawerOther constructor casts it.
     */
    public static void setDrawerOther(Context context, Bundle savedInstanceState) {
        new CommonDrawerOther(context, savedInstanceState).setupDrawer();
    }

    /**
     * Fetches the branch's third-party apps, adds one drawer item per app and hands the list to
     * the listener, which the drawer's click handler uses to launch the tapped app.
     */
    public static void initThirdPartyApps(final Context context, String branch, String department, String academicyear,
                                          final Drawer result, final int colorText, final CommonDrawerOffline commonDrawerOffline,
                                          final ThirdPartyAppsResponseListener listener) {
        // The URL is the common REST path plus "getthirdpartyapps/". enqueue runs the call in the
        // background, so app items are appended whenever the reply arrives, after the caller's own
        // items are already in the drawer.
        ThirdPartyAppsApiInterface api = CommonNetworking.getRetroClient(context,
                AppConfig.rest_api_common + "getthirdpartyapps/", false).create(ThirdPartyAppsApiInterface.class);
        api.getJSON(AppConfig.requestfrom, branch, department, academicyear).enqueue(new Callback<ThirdPartyAppsJSONResponse>() {
            @Override
            public void onResponse(Call<ThirdPartyAppsJSONResponse> call, Response<ThirdPartyAppsJSONResponse> response) {
                ThirdPartyAppsJSONResponse body = response.body();
                // A failed HTTP status, a missing body, a true error flag, or a null or empty app
                // list all count as no data. The listener still gets an empty list, so it is
                // called once on every response and on failure alike.
                if (!response.isSuccessful() || body == null || Boolean.TRUE.equals(body.getError())
                        || body.getThirdpartyapps() == null || body.getThirdpartyapps().isEmpty()) {
                    listener.onDataReceived(false, new ArrayList<ThirdPartyAppsData>());
                    return;
                }
                List<ThirdPartyAppsData> apps = body.getThirdpartyapps();
                // The "Apps" header is added only when at least one app came back, so an empty
                // section never appears.
                result.addItem(new SectionDrawerItem().withName("Apps"));
                for (int i = 0; i < apps.size(); i++) {
                    // Identifier 2000 + i ties the item to index i of apps: the third app gets
                    // 2002, and a tap on 2002 resolves back to apps.get(2) in the same list the
                    // listener receives.
                    result.addItem(new PrimaryDrawerItem()
                            .withName(apps.get(i).getAppname())
                            .withTextColor(colorText)
                            .withIcon(new ImageHolder(Uri.parse(CommonPicasso.getFullImageUrl(context, apps.get(i).getIconlink()))))
                            .withIdentifier(2000 + i));
                }
                // The saved selection is applied again now, because it may be one of the app items
                // that did not exist when the drawer first selected; false keeps the click
                // listener from firing.
                result.setSelection(commonDrawerOffline.getDrawerSelectionIdentifier(), false);
                listener.onDataReceived(true, apps);
            }

            @Override
            public void onFailure(Call<ThirdPartyAppsJSONResponse> call, Throwable t) {
                Log.d("drawer", "third party apps: " + t.getMessage());
                listener.onDataReceived(false, new ArrayList<ThirdPartyAppsData>());
            }
        });
    }

    /**
     * Opens app i of the list: its named activity when "isactivity" is "1", else its launcher,
     * else its store page when it is not installed. The user confirms once unless "don't show
     * again" was chosen.
     */
    public static void launchApp(final Context context, final List<ThirdPartyAppsData> datas, final int i) {
        // The dialog choice lives in SessionThirdPartyAppDialog; once "Don't show again" was
        // picked, every later tap opens the app with no dialog.
        final SessionThirdPartyAppDialog session = new SessionThirdPartyAppDialog(context);
        if (session.isDontShow()) {
            openApp(context, datas.get(i));
            return;
        }
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle(datas.get(i).getAppname())
                .setMessage(R.string.third_party_app_notice)
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Open" records the notice as read but leaves the don't-show flag unset,
                        // so the dialog comes back on the next tap; only the neutral button
                        // suppresses it.
                        session.setReadTandC(true);
                        openApp(context, datas.get(i));
                    }
                })
                .setNeutralButton("Don't show again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        session.setDontShow(true);
                        openApp(context, datas.get(i));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Chooses among three intents in order: an explicit component when isactivity is "1" and an
     * activity name is present, else the package's launch intent, else the store page.
     */
    private static void openApp(Context context, ThirdPartyAppsData app) {
        String packagename = app.getPackagename();
        Intent intent;
        if ("1".equals(app.getIsactivity()) && !CommonValidation.isNull(app.getActivityname())) {
            intent = new Intent().setComponent(new ComponentName(packagename, app.getActivityname()));
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(packagename);
        }
        // getLaunchIntentForPackage gives null when the package is absent or has no launcher, and
        // an explicit component of an absent app resolves to no activity. Both cases fall back to
        // a market URI for the package name.
        if (intent == null || context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
        }
        // The context need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
