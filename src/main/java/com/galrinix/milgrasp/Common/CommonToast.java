/*
 * Gives the user feedback through Android Toasts and Flashbar banners, all from static helpers.
 * The toast helpers take their text from the caller, from string resources, from AppConfig or from
 * fixed English strings, and each uses a fixed short or long duration. exception turns Volley
 * error subclasses into messages. The five flash helpers build the same Flashbar, shown for 2000
 * ms with a 750 ms overshoot entry and a 400 ms exit. They differ only in top or bottom placement
 * and in the message, error or success background.
 */
package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.andrognito.flashbar.Flashbar;
import com.andrognito.flashbar.anim.FlashAnim;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

public class CommonToast {

    //Toast
    /*
        @Params 	1) context as object
                    2) information as string
     */
    public static void showToast(Context context, String info){
        Toast.makeText(context, info ,Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String info){
        Toast.makeText(context, info ,Toast.LENGTH_LONG).show();
    }

    /**
     * Null-safe: cancels only when a toast is passed, so a caller can pass a possibly null last
     * toast.
     */
    public static void killToast(Toast toast){
        if(toast!=null){
            toast.cancel();
        }
    }

    public static void success(Context context){
        Toast.makeText(context, context.getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes its text from AppConfig.server_error, not from CommonString.server_error.
     */
    public static void serverErrorToast(Context context){
        Toast.makeText(context, AppConfig.server_error, Toast.LENGTH_SHORT).show();
    }

    public static void somethingWentWrongTryAfterSometime(Context context){
        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
    }

    public static void noNetworkFound(Context context){
        Toast.makeText(context, context.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
    }

    public static void somethingWentWrongTryRefreshing(Context context){
        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong2), Toast.LENGTH_LONG).show();
    }
    public static void notStartedTheApp(Context context){
        Toast.makeText(context, context.getResources().getString(R.string.not_started_app), Toast.LENGTH_LONG).show();
    }
    public static void somethingWentWrong(Context context){
        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_only), Toast.LENGTH_LONG).show();
    }
    public static void enterValidDate(Context context){
        Toast.makeText(context, context.getResources().getString(R.string.enter_valid_date), Toast.LENGTH_LONG).show();
    }
    /**
     * These three use fixed English text rather than string resources, so they are not localised.
     */
    public static void noOfflineData(Context context){
        Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
    }
    public static void noDataFound(Context context){
        Toast.makeText(context, "No Data found !", Toast.LENGTH_SHORT).show();
    }
    public static void noMoreDataFound(Context context){
        Toast.makeText(context, "No more Data found !", Toast.LENGTH_SHORT).show();
    }
    public static void refreshFeedToSeeChanges(Context context){
        Toast.makeText(context, "Please refresh this feed after some time, to see if changes applied !", Toast.LENGTH_SHORT).show();
    }

    /**
     * The checks run in order and the first matching subclass wins, so Volley's ClientError, which
     * extends ServerError, shows "Oops Server error !". AuthFailureError shows its own toString
     * text. Other types, such as ParseError, a plain NetworkError or a null error, match no branch
     * and show nothing.
     */
    public static void exception(Context context,VolleyError ANError){//TimeoutError, NoConnectionError, AuthFailureError, and ServerError
        if(ANError instanceof TimeoutError){
            Toast.makeText(context, "Slow Internet Connection", Toast.LENGTH_LONG).show();
        }else if(ANError instanceof NoConnectionError){
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show();
        }else if(ANError instanceof AuthFailureError){
            Toast.makeText(context,ANError.toString(),Toast.LENGTH_LONG).show();
        }else if(ANError instanceof ServerError){
            Toast.makeText(context, "Oops Server error !", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing for a null context. A non-null context must be an Activity, because it is cast
     * without a check and anything else throws ClassCastException. The banner sits at the top on
     * the message gradient.
     */
    public static void showFlash(final  Context contextt,String message){
        if(contextt!=null) {
            final Activity activity = (Activity) contextt;
            new Flashbar.Builder(activity)
                    .gravity(Flashbar.Gravity.TOP)
                    .message(message)
                    .duration(2000)
                    .backgroundDrawable(R.drawable.bg_gradient_message)
                    .enterAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(750L)
                            .alpha()
                            .overshoot()
                    )
                    .exitAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(400L)
                            .accelerateDecelerate()
                    )
                    .build()
                    .show();
        }
    }

    /**
     * Same banner as showFlash but on the error gradient.
     */
    public static void showErrorFlash(final  Context contextt,String message){
        if(contextt!=null) {
            final Activity activity = (Activity) contextt;
            new Flashbar.Builder(activity)
                    .gravity(Flashbar.Gravity.TOP)
                    .message(message)
                    .duration(2000)
                    .backgroundDrawable(R.drawable.bg_gradient_error)
                    .enterAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(750L)
                            .alpha()
                            .overshoot()
                    )
                    .exitAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(400L)
                            .accelerateDecelerate()
                    )
                    .build()
                    .show();
        }
    }
    /**
     * Error-gradient banner anchored at the bottom instead of the top.
     */
    public static void showErrorFlashBottom(final  Context contextt,String message){
        if(contextt!=null) {
            final Activity activity = (Activity) contextt;
            new Flashbar.Builder(activity)
                    .gravity(Flashbar.Gravity.BOTTOM)
                    .message(message)
                    .duration(2000)
                    .backgroundDrawable(R.drawable.bg_gradient_error)
                    .enterAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(750L)
                            .alpha()
                            .overshoot()
                    )
                    .exitAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(400L)
                            .accelerateDecelerate()
                    )
                    .build()
                    .show();
        }
    }

    /**
     * Success-gradient banner at the top; the timings and animations match the other flash
     * helpers.
     */
    public static void showSuccessFlash(final  Context contextt,String message){
        if(contextt!=null) {
            final Activity activity = (Activity) contextt;
            new Flashbar.Builder(activity)
                    .gravity(Flashbar.Gravity.TOP)
                    .message(message)
                    .duration(2000)
                    .backgroundDrawable(R.drawable.bg_gradient_success)
                    .enterAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(750L)
                            .alpha()
                            .overshoot()
                    )
                    .exitAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(400L)
                            .accelerateDecelerate()
                    )
                    .build()
                    .show();
        }
    }
    /**
     * Success-gradient banner anchored at the bottom.
     */
    public static void showSuccessFlashBottom(final  Context contextt,String message){
        if(contextt!=null) {
            final Activity activity = (Activity) contextt;
            new Flashbar.Builder(activity)
                    .gravity(Flashbar.Gravity.BOTTOM)
                    .message(message)
                    .duration(2000)
                    .backgroundDrawable(R.drawable.bg_gradient_success)
                    .enterAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(750L)
                            .alpha()
                            .overshoot()
                    )
                    .exitAnimation(FlashAnim.with(activity)
                            .animateBar()
                            .duration(400L)
                            .accelerateDecelerate()
                    )
                    .build()
                    .show();
        }
    }

}
