/*
 * Shows a popup that announces the start of a feedback flow by local broadcast and closes itself
 * after five seconds if it is still showing. onDismiss cancels the pending timeout so it cannot
 * act after the dialog is gone. The static helpers show a call confirmation, check the CALL_PHONE
 * permission and either start an ACTION_CALL intent or request the permission.
 */
package com.linkedin.android.shaky;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.TimeUnit;

public class SendFeedbackDialog extends DialogFragment {

  /**
   * Broadcast every time the dialog is created, including when the framework recreates it.
   */
  public static final String ACTION_START_FEEDBACK_FLOW = "StartFeedbackFlow";
  static final String ACTION_END_FEEDBACK_FLOW = "EndFeedbackFlow";
  static final String ACTION_END_FEEDBACK_RATING = "ExtraFeedbackRating";

  static final String MESSAGE = "message";
  static final String TITLE = "title";
  static final String SCREENSHOT_URI = "screenshotUri";
  static final String USER_DATA = "userData";
  /**
   * Five seconds, which is 5000 ms.
   */
  private static final long DISMISS_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
  public static final String EXTRA_FEEDBACK_TYPE = "ExtraFeedbackType";
  public static final String ACTION_FEEDBACK_TYPE_SELECTED = "ActionFeedbackTypeSelected";
  RelativeLayout layoutReportBug, layoutReportFeature, layoutSendFeedback;
  LinearLayout layoutMilgraspCall,layoutSchoolCall;
  private int feedbackType;
  /**
   * Created in onCreateDialog, so it is null until then; onDismiss checks for that.
   */
  private Handler handler;
  private Runnable runnable;
  private Uri imageUri;
  private Bundle userData;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = new Intent(ACTION_START_FEEDBACK_FLOW);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialog);

    dialogBuilder.setView(View.inflate(getActivity().getApplicationContext(), R.layout.shaky_popup, null));


    final AlertDialog alertDialog = dialogBuilder.create();
    handler = new Handler();
    runnable = new Runnable() {
      @Override public void run() {
        // The user may already have closed the dialog, so it is dismissed only if still showing.
        if (alertDialog.isShowing()) {
          alertDialog.dismiss();
        }
      }
    };
    // Fires after 5000 ms unless onDismiss removes it first.
    handler.postDelayed(runnable, DISMISS_TIMEOUT_MS);

    return alertDialog;
  }


  /**
   * Yes places the call when the number is non-null and shows a toast otherwise; No only closes
   * the dialog.
   */
  public static void callAlert(final Context context, final String person, final String no) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setCancelable(true);
    builder.setTitle("Call Alert");
    builder.setMessage("Confirm to call " + person + " !");
    builder.setIcon(R.drawable.img_lightbulb_56dp);
    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int i) {
        if(no != null){
          makeCall(context, person, no);
        }else {
          Toast.makeText(context, "No Contact Number found to make call !", Toast.LENGTH_SHORT).show();
        }

      }
    });
    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int i) {

      }
    });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();

  }

  /**
   * Shows the toast, then dials "tel:" plus the number when CALL_PHONE is granted; otherwise it
   * only asks for the permission and does not place the call.
   */
  public static void makeCall(Context context, String person, String no) {
    String phone = no;
    Toast.makeText(context, "Calling " + person + " !", Toast.LENGTH_SHORT).show();
    String url = "tel:" + phone;
    Intent intent = new Intent(Intent.ACTION_CALL);
    intent.setData(Uri.parse(url));
    // check permission
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      requestCallPermission(context);
    }else{
      context.startActivity(intent);
    }
  }

  /**
   * The context must be an Activity, or the cast fails; request code 2 tags the permission result.
   */
  private static void requestCallPermission(Context context) {
    Activity activity=(Activity)context;
    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE);
    ActivityCompat.requestPermissions(activity,
            new String[]{Manifest.permission.CALL_PHONE},
            2);
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (handler != null) {
      // Removing the pending runnable keeps the timeout from firing after the dialog has been
      // dismissed.
      handler.removeCallbacks(runnable);
    }
  }
}
