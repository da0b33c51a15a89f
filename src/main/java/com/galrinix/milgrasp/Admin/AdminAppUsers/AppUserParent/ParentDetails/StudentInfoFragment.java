/*
 * Shows one student's profile inside the parent-details screen: photo, name, class, birth date,
 * login credentials, roll number and either an active-status row or device-token controls.
 * Everything is read once from the fragment arguments in onViewCreated, which fills the views and
 * wires the click handlers. The token icons open fcmTokenDialog, whose Update button calls
 * updateToken; a successful server reply writes the new token back into the matching field and
 * recolours its icon through fcmStatus. Status changes, drawer refresh and custom pushes are
 * handed to the hosting ParentsInfoActivity.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ParentDetails;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserApiInterface;
import com.galrinix.milgrasp.Admin.AdminAppUsers.ChangeStatusJSONResponse;
import com.galrinix.milgrasp.Admin.AdminAppUsers.SuperAdminAdminAdapter;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field is filled in onViewCreated, so handlers and helpers assume the view has been created
 * and the host activity is attached.
 */
public class StudentInfoFragment extends Fragment {

    Context mContext;
    View mView;

    /**
     * Shows the date of birth taken from the s_dob argument.
     */
    TextView dob;

    ImageView img_fix_noti, img_custom_push_noti;
    CircleImageView civ_student_image;

    ImageView img_token_web;
    ImageView img_token_android;
    ImageView img_token_ios;
    ImageView img_device_info;

    TextView textView_student_name, textView_student_class, textView_teacher, textViewActive;
    TextView textView_username, textView_password, textView_active, textView_roll_no;

    /**
     * Argument values copied from the bundle; any key that is absent stays null and is shown as
     * "-".
     */
    String s_pic, s_name, s_dob, s_active, s_username, s_password, s_roll_no, s_teacher_name, s_class;
    /**
     * Per-platform device tokens; updateToken overwrites one of these after a successful save, so
     * a reopened dialog shows the saved value.
     */
    String s_fcm_token_android, s_fcm_token_ios, s_fcm_token_web;

    /**
     * Password mask state: 1 means the password is masked, 0 means it is shown in clear text.
     */
    int sPasswordNotVisible = 1;

    /**
     * Chooses which row is shown: true shows the active-status row, false shows the token and
     * notification controls. It stays true when no arguments are supplied.
     */
    boolean isHideStatus = true;
    ProgressDialog progressDialog;
    SuperAdminAdminAdapter appUserAdapter;
    /**
     * Host activity that owns the status, drawer-refresh and custom-push dialogs this fragment
     * calls into.
     */
    ParentsInfoActivity activity;
    /**
     * Branch and academic year are read from local session storage and sent with every token
     * update.
     */
    String branch, academicyear;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();
        mView = view;
        progressDialog = new ProgressDialog(mContext);
        // The cast requires the fragment to be hosted by ParentsInfoActivity; any other host
        // throws ClassCastException here.
        activity = (ParentsInfoActivity) getActivity();

        UserDataSQLite dataSQLite = new UserDataSQLite(mContext);
        branch = dataSQLite.getBranch();
        academicyear = dataSQLite.getAcademicyear();

        civ_student_image = view.findViewById(R.id.civ_student_image);
        textView_student_name = view.findViewById(R.id.textView_student_name);
        textView_student_class = view.findViewById(R.id.textView_student_class);
        dob = view.findViewById(R.id.dob);
        textView_teacher = view.findViewById(R.id.textView_teacher);
        textView_username = view.findViewById(R.id.textView_username);
        textView_password = view.findViewById(R.id.textView_password);
        textView_active = view.findViewById(R.id.textView_active);
        textView_roll_no = view.findViewById(R.id.textView_roll_no);

        img_token_web = view.findViewById(R.id.img_token_web);
        img_token_android = view.findViewById(R.id.img_token_android);
        img_token_ios = view.findViewById(R.id.img_token_ios);
        textViewActive = view.findViewById(R.id.textViewActive);
        img_device_info = view.findViewById(R.id.img_device_info);

        img_fix_noti = view.findViewById(R.id.img_fix_noti);
        img_custom_push_noti = view.findViewById(R.id.img_custom_push_noti);

        // Arguments are read before any view is filled, because every setText below and the row
        // choice depend on them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isHideStatus = bundle.getBoolean("s_isHiderStatus");
            s_pic = bundle.getString("s_pic");
            s_name = bundle.getString("s_name");
            s_class = bundle.getString("s_class");
            s_dob = bundle.getString("s_dob");
            s_roll_no = bundle.getString("s_roll_no");
            s_username = bundle.getString("s_username");
            s_password = bundle.getString("s_password");
            s_active = bundle.getString("s_active");
            s_fcm_token_android = bundle.getString("s_fcm_token_android");
            s_fcm_token_ios = bundle.getString("s_fcm_token_ios");
            s_fcm_token_web = bundle.getString("s_fcm_token_web");
        }

        // Both optional rows are hidden first so exactly one of them ends up visible after the
        // check below.
        view.findViewById(R.id.layout_active_status).setVisibility(View.GONE);
        view.findViewById(R.id.layout_fcm_status).setVisibility(View.GONE);

        if (isHideStatus) {
            view.findViewById(R.id.layout_active_status).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.layout_fcm_status).setVisibility(View.VISIBLE);
        }

        // The photo is loaded at 120 by 120; tapping it opens the same URL in a full-size viewer.
        CommonPicasso.showImageWithPicasso(mContext, civ_student_image, s_pic, 120, 120, CommonPicasso.bigimage);
        civ_student_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(mContext, s_pic);
            }
        });

        // Each text field falls back to "-" when its argument is null, so missing data shows as a
        // dash.
        textView_student_name.setText(CommonValidation.getNonNullStringCustom(s_name, "-"));
        textView_student_class.setText(CommonValidation.getNonNullStringCustom(s_class, "-"));

        dob.setText(CommonValidation.getNonNullStringCustom(s_dob, "-"));

        textView_teacher.setText(CommonValidation.getNonNullStringCustom(s_teacher_name, "-"));

        textView_username.setText(CommonValidation.getNonNullStringCustom(s_username, "-"));
        textView_password.setText(CommonValidation.getNonNullStringCustom(s_password, "-"));
        // The raw value is set first, then status replaces it with the words Active or Inactive
        // and a colour.
        textView_active.setText(CommonValidation.getNonNullStringCustom(s_active, "-"));
        status(s_active, textView_active);

        textView_roll_no.setText(CommonValidation.getNonNullStringCustom(s_roll_no, "-"));

        // The password starts masked and the eye icon starts in its hidden state, matching
        // sPasswordNotVisible = 1.
        textView_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mView.findViewById(R.id.ivContactItem144).setBackgroundResource(R.drawable.icon_password_eye_hidden);

        RelativeLayout sLayoutChangePassword = view.findViewById(R.id.sLayoutChangePassword);
        // Each tap flips the mask: from 1 the text becomes visible and the flag becomes 0; the
        // next tap masks it again and restores 1. The icon is swapped in the same step so it
        // always matches the flag.
        sLayoutChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sPasswordNotVisible == 1) {
                    textView_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    sPasswordNotVisible = 0;
                    mView.findViewById(R.id.ivContactItem144).setBackgroundResource(R.drawable.icon_password_eye);
                } else {
                    textView_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    sPasswordNotVisible = 1;
                    mView.findViewById(R.id.ivContactItem144).setBackgroundResource(R.drawable.icon_password_eye_hidden);
                }
            }
        });

        // The token and notification controls are set up only in the mode where their row was made
        // visible above.
        if (!isHideStatus) {
            activity.activeStatus(s_active, textViewActive, s_fcm_token_android, s_fcm_token_web, s_fcm_token_ios);

            // Colours each platform icon green when a token is present and red when it is empty.
            fcmStatus(s_fcm_token_android, img_token_android);
            fcmStatus(s_fcm_token_ios, img_token_ios);
            fcmStatus(s_fcm_token_web, img_token_web);

            // The three action icons always get the same blue background, whatever the data.
            backgroundColor(R.color.blue_400, img_fix_noti);
            backgroundColor(R.color.blue_400, img_device_info);
            backgroundColor(R.color.blue_400, img_custom_push_noti);

            // The adapter is created only so its getDeviceInfo lookup can be reused for this
            // student's username.
            appUserAdapter = new SuperAdminAdminAdapter(mContext);

            textViewActive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity shows the status dialog and is given textViewActive so it can
                    // update the label itself.
                    activity.changeStatusDialog(s_active, s_username, textViewActive);
                }
            });
            img_token_android.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fcmTokenDialog(s_fcm_token_android, "Android", s_username);
                }
            });
            img_token_ios.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fcmTokenDialog(s_fcm_token_ios, "Ios", s_username);
                }
            });
            img_token_web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fcmTokenDialog(s_fcm_token_web, "Web", s_username);
                }
            });
            img_device_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appUserAdapter.getDeviceInfo(s_username);
                }
            });
            img_fix_noti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.refreshDrawerDialog();
                }
            });
            img_custom_push_noti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.customPushDialog();
                }
            });
        }
    }

    /**
     * Only the exact string "1" gives Active in green; "0", any other value, null or empty all
     * give Inactive in red. For example "2" shows Inactive.
     */
    public void status(String sActive, TextView textViewCentreStatus) {
        // The null-safe length check keeps the equals calls below from running on null.
        if (CommonValidation.getNonNullStringCustom(sActive, "").length() != 0) {
            if (sActive.equals("0")) {
                textViewCentreStatus.setText("Inactive");
                textViewCentreStatus.setTextColor(Color.RED);
            } else if (sActive.equals("1")) {
                textViewCentreStatus.setText("Active");
                textViewCentreStatus.setTextColor(getResources().getColor(R.color.greenDark));
            } else {
                textViewCentreStatus.setText("Inactive");
                textViewCentreStatus.setTextColor(Color.RED);
            }
        } else {
            textViewCentreStatus.setText("Inactive");
            textViewCentreStatus.setTextColor(Color.RED);
        }
    }

    /**
     * A token that is null or only whitespace counts as missing: "  " trims to length 0 and gives
     * red, while any other text gives green.
     */
    public void fcmStatus(String fcm_token, ImageView img_token) {
        fcm_token = CommonValidation.getNonNullStringCustom(fcm_token, "");

        // The cast assumes the icon's background drawable is a GradientDrawable; another drawable
        // type would throw ClassCastException.
        if (fcm_token.trim().length() != 0) {
            ((GradientDrawable) img_token.getBackground()).setColor(
                    ContextCompat.getColor(
                            mContext, R.color.green
                    )
            );
        } else {
            ((GradientDrawable) img_token.getBackground()).setColor(
                    ContextCompat.getColor(
                            mContext, R.color.red
                    )
            );
        }
    }

    /**
     * Tints the icon's GradientDrawable background with a colour resource; the same cast
     * requirement as in fcmStatus applies.
     */
    public void backgroundColor(int color, ImageView imageView) {
        ((GradientDrawable) imageView.getBackground()).setColor(
                ContextCompat.getColor(
                        mContext, color
                )
        );
    }

    /**
     * Opens an editable dialog holding one platform's token with Copy, Cancel and Update buttons;
     * tokenName is both the title suffix and the platform key later sent to the server.
     */
    public void fcmTokenDialog(String fcmToken, final String tokenName, final String username) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Fcm Token " + tokenName);

        LinearLayout linearLayoutMain = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        linearLayoutMain.setLayoutParams(layoutParams);
        linearLayoutMain.setOrientation(LinearLayout.VERTICAL);

        linearLayoutMain.setPadding(20, 20, 20, 0);

        final EditText editText = new EditText(mContext);
        // A null token is shown as the placeholder "NA \n" so the field is never blank; Update
        // checks for this exact text.
        editText.setText(CommonValidation.getNonNullStringCustom(fcmToken, "NA \n"));
        editText.setBackgroundResource(R.drawable.bottom_line);
        editText.setPadding(15, 10, 15, 10);
        linearLayoutMain.addView(editText);

        builder.setView(linearLayoutMain);
        builder.setPositiveButton("Copy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CommonToast.showToast(mContext, "Copy");
                // Copies the current text of the field, so any edits the user made are what goes
                // to the clipboard.
                CopyFunction("fcm_token", editText.getText().toString());
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setNeutralButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // If the placeholder is still in the field, unchanged apart from letter case, an
                // empty token is sent instead of the placeholder text.
                String fcmToken = editText.getText().toString();
                if (editText.getText().toString().equalsIgnoreCase("NA \n")) {
                    fcmToken = "";
                }
                // The dialog closes straight away; the result arrives later in updateToken's
                // callback.
                updateToken(fcmToken, username, tokenName);
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The first argument becomes the clip label and the second the copied text.
     */
    public void CopyFunction(String fcm_token, String s) {
        // getActivity must be non-null here, which holds while the dialog from this fragment is
        // showing.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(fcm_token, s);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Sends the new token to the server asynchronously with a blocking progress dialog that is
     * dismissed on every outcome.
     */
    public void updateToken(final String fcmToken, String username, final String tokenName) {
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();

        // The update endpoint is formed by appending "updateFcmToken/" to the app-user base URL.
        String url = AppConfig.app_user_list_api + "updateFcmToken/";

        AppUserApiInterface retroInterface = CommonNetworking.getRetroClient(
                mContext, url, false).create(AppUserApiInterface.class);

        // The request carries the request source, branch, academic year, username, token and
        // platform name in that order.
        retroInterface.updateFcmToken(
                AppConfig.requestfrom, branch, academicyear, username, fcmToken, tokenName).enqueue(new Callback<ChangeStatusJSONResponse>() {
            @Override
            public void onResponse(Call<ChangeStatusJSONResponse> call, Response<ChangeStatusJSONResponse> response) {
                progressDialog.dismiss();
                // A null body or a body flagged as an error both count as failure, and no local
                // state changes.
                if (response.body() == null || response.body().getError()) {
                    CommonToast.somethingWentWrong(mContext);
                } else {
                    CommonToast.showToast(mContext, response.body().getStatus() + " Successfully");

                    // The platform is matched ignoring case, so "Android", "Ios" and "Web" from
                    // the dialog each update their own field and icon. Any other name still shows
                    // the success message but changes nothing locally.
                    if (tokenName.equalsIgnoreCase("Android")) {
                        s_fcm_token_android = fcmToken;
                        fcmStatus(s_fcm_token_android, img_token_android);
                    } else if (tokenName.equalsIgnoreCase("Ios")) {
                        s_fcm_token_ios = fcmToken;
                        fcmStatus(s_fcm_token_ios, img_token_ios);
                    } else if (tokenName.equalsIgnoreCase("Web")) {
                        s_fcm_token_web = fcmToken;
                        fcmStatus(s_fcm_token_web, img_token_web);
                    }
                }
            }

            // On a network or parsing failure only a generic message is shown; the stored token
            // and icon colour stay as they were.
            @Override
            public void onFailure(Call<ChangeStatusJSONResponse> call, Throwable t) {
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(mContext);
            }
        });
    }
}
