package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps one static ProgressDialog shared by all instances; each constructor replaces it.
 */
public class CommonProgressDialog {



    /**
     * Static, so the most recently constructed dialog is the one shown or dismissed by every
     * method here.
     */
    static ProgressDialog progressDialog;
    Context context;


    public CommonProgressDialog(Context context, String feature, String why) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(why + "....." + "\n" + feature + ".. Wait for a while...");
        // Not cancelable, so the dialog stays until code dismisses it.
        progressDialog.setCancelable(false);
    }

    public CommonProgressDialog(Context context, String feature) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading " + feature + ".. \n Wait for a while...");
        progressDialog.setCancelable(false);
    }


    /**
     * Expects the dialog's context to be a ContextWrapper whose base is an Activity, or the casts
     * throw.
     */
    public static void showProgressDialog(ProgressDialog progressDialog, String why) {

        progressDialog.setMessage(why);
        progressDialog.setCancelable(false);
        // Before trying to show the progress dialog we first need to check if the context is still valid

        Context context = progressDialog.getContext();

        // The dialog's context is a themed wrapper, so the Activity is its base context.
        final Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();

        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (progressDialog != null) {
                // An already showing dialog is dismissed and shown again so that the new message
                // is displayed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog.show();
                } else {
                    progressDialog.show();
                }


            }
        }

    }


    public static void dismissProgressDialog(ProgressDialog progressDialog) {

        // Before trying to dismiss the progress dialog we first
        // need to check if the progress dialog instance still exists

        if (progressDialog != null && progressDialog.isShowing()) {

            // Before trying to dismiss the progress dialog we further
            // need to check if its current context is still valid

            Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();

            // Checking to see if the activity is still valid

            if (context instanceof Activity) {
                Activity activity = (Activity) context;

                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } else {
                    // If the activity is in a deteriorated state, we just
                    // dismiss the dialog but we run the risk of leaking a window
                    progressDialog.dismiss();
                }

            } else {
                progressDialog.dismiss();
            }
        }

    }


    /**
     * context must be an Activity, because it is cast without a check.
     */
    public void showProgressDialogniu() {
        if (!((Activity) context).isFinishing()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.show();
            } else {
                progressDialog.show();
            }
        }
    }


    /**
     * Shows the dialog without checking the Activity's state.
     */
    public void showProgressDialog2() {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.show();
        } else {
            progressDialog.show();

        }
    }


    /**
     * Acts on the static dialog; unlike dismissProgressDialog, it leaves the dialog open while the
     * Activity is finishing.
     */
    public static void dismissProgressDialogniu() {

        if (progressDialog != null && progressDialog.isShowing()) {

            // getting the base context

            Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        }


    }


    public void dismissProgressDialog2() {

        // Before trying to dismiss the progress dialog we first
        // need to check if the progress dialog instance still exists
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
