/*
 * Shows one parent's father details and, on the admin view, lets the FCM push tokens be checked,
 * copied and updated. onViewCreated reads the profile strings from the fragment arguments and the
 * branch and academic year from UserDataSQLite, then fills the views. It also uses the hosting
 * ParentsInfoActivity for the status text, the status-change dialog and the drawer-refresh dialog.
 * The isHideStatus flag picks which of two layouts is shown and whether the token, device-info and
 * status controls are wired at all. Token edits travel from fcmTokenDialog to updateToken. On
 * success, the stored token field and its colour icon are refreshed, so a later dialog shows the
 * new value.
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
import retrofit2.Retrofit;

public class FatherInfoFragment extends Fragment {

    /**
     * Views are looked up once in onViewCreated and kept here, because the click listeners and the
     * Retrofit callback recolour or update them later.
     */
    CircleImageView civ_parent_image1;
    TextView textView_parent_name1,
            textView_parent_mobile1,
            textView_parent_email1,
            textView_password1,
            textView_username1,
            textView_active1,
            textView_designation1,
            textView_parent_dob1;
    /**
     * One dialog is shared by every updateToken call. It is shown before the request and dismissed
     * in both onResponse and onFailure.
     */
    ProgressDialog progressDialog;

    View mView;
    Context mContext;
    /**
     * This is the host cast to ParentsInfoActivity. Several display and dialog helpers are
     * delegated to it, so the fragment works only inside that activity.
     */
    ParentsInfoActivity activity;

    ImageView img_token_web,
            img_token_android,
            img_token_ios,
            img_fix_noti,
            img_device_info,
            img_custom_push_noti;

    TextView textViewActive;

    //strings
    String f_pic, f_name, f_mobile, f_email, f_dob, f_designation, f_password, f_active,
            f_username, branch, academicyear,f_fcm_token_android, f_fcm_token_ios, f_fcm_token_web;
    /*
        1 - password hidden
        0 - password shown
    */
    int fPasswordNotVisible = 1;
    /**
     * When true, the active-status layout is shown. When false, the FCM layout and its admin click
     * handlers are shown instead. It stays true when no arguments bundle is supplied.
     */
    boolean isHideStatus = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_father_info, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The context, view and host are stored in fields because the listeners and the
        // asynchronous network callback use them after this method returns.
        mContext = getActivity();
        mView = view;
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // ParentsInfoActivity.
        activity = (ParentsInfoActivity) getActivity();
        progressDialog = new ProgressDialog(mContext);

        //data from sqlite
        UserDataSQLite sqLiteDatabase = new UserDataSQLite(mContext);
        // Branch and academic year come from local storage, not the arguments. They are sent with
        // every token update in updateToken.
        branch = sqLiteDatabase.getBranch();
        academicyear = sqLiteDatabase.getAcademicyear();

        civ_parent_image1 = (CircleImageView) view.findViewById(R.id.civ_parent_image1);
        textView_parent_name1 = (TextView) view.findViewById(R.id.textView_parent_name1);
        textView_parent_mobile1 = (TextView) view.findViewById(R.id.textView_parent_mobile1);
        textView_parent_dob1 = (TextView) view.findViewById(R.id.textView_parent_dob1);
        textView_parent_email1 = (TextView) view.findViewById(R.id.textView_parent_email1);
        textView_username1 = (TextView) view.findViewById(R.id.textView_username1);
        textView_password1 = (TextView) view.findViewById(R.id.textView_password1);
        textView_active1 = (TextView) view.findViewById(R.id.textView_active1);
        textView_designation1 = (TextView) view.findViewById(R.id.textView_designation1);

        img_token_web = view.findViewById(R.id.img_token_web);
        img_token_android = view.findViewById(R.id.img_token_android);
        img_token_ios = view.findViewById(R.id.img_token_ios);

        textViewActive = view.findViewById(R.id.textViewActive);
        img_device_info = view.findViewById(R.id.img_device_info);
        img_fix_noti = view.findViewById(R.id.img_fix_noti);
        img_custom_push_noti = view.findViewById(R.id.img_custom_push_noti);

        // Without a bundle, every profile string stays null and isHideStatus keeps its default of
        // true. The views then show the "-" fallback and only the active-status layout appears.
        Bundle bundle = getArguments();
        if (bundle != null) {

            // The key is spelled "f_isHiderStatus". Any caller must use exactly this spelling, or
            // getBoolean returns false and the FCM layout is shown.
            isHideStatus = bundle.getBoolean("f_isHiderStatus");
            f_pic = bundle.getString("f_pic");
            f_name = bundle.getString("f_name");
            f_mobile = bundle.getString("f_mobile");
            f_email = bundle.getString("f_email");
            f_dob = bundle.getString("f_dob");
            f_designation = bundle.getString("f_designation");
            f_password = bundle.getString("f_password");
            f_active = bundle.getString("f_active");
            f_username = bundle.getString("f_username");
            f_fcm_token_android = bundle.getString("f_fcm_token_android");
            f_fcm_token_ios = bundle.getString("f_fcm_token_ios");
            f_fcm_token_web = bundle.getString("f_fcm_token_web");

        }

        // Both layouts are hidden first so that exactly one ends up visible after the branch
        // below.
        view.findViewById(R.id.layout_active_status).setVisibility(View.GONE);
        view.findViewById(R.id.layout_fcm_status).setVisibility(View.GONE);

        /*
         *   show either the active status layout or the fcm status layout according to isHideStatus
         * */

        if (isHideStatus) {
            view.findViewById(R.id.layout_active_status).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.layout_fcm_status).setVisibility(View.VISIBLE);
        }

        // The image is requested at 120 by 120. Tapping it opens the full picture through
        // CommonDialogs, using the same f_pic value.
        CommonPicasso.showImageWithPicasso(mContext, civ_parent_image1, f_pic, 120, 120, CommonPicasso.bigimage);

        civ_parent_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(mContext, f_pic);
            }
        });
        // "-" is passed as the fallback so that missing profile values show a dash rather than an
        // empty field.
        textView_parent_name1.setText(CommonValidation.getNonNullStringCustom(f_name, "-"));
        textView_parent_mobile1.setText(CommonValidation.getNonNullStringCustom(f_mobile, "-"));
        textView_parent_dob1.setText(CommonValidation.getNonNullStringCustom(f_dob, "-"));
        textView_username1.setText(CommonValidation.getNonNullStringCustom(f_username, "-"));
        textView_parent_email1.setText(CommonValidation.getNonNullStringCustom(f_email, "-"));
        textView_password1.setText(CommonValidation.getNonNullStringCustom(f_password, "-"));
        activity.status(f_active, textView_active1);

        textView_designation1.setText(CommonValidation.getNonNullStringCustom(f_designation, "-"));

        // The password starts masked, matching fPasswordNotVisible = 1 and the hidden-eye icon set
        // just below.
        textView_password1.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mView.findViewById(R.id.ivContactItem1441).setBackgroundResource(R.drawable.icon_password_eye_hidden);
        RelativeLayout fLayoutChangePassword = (RelativeLayout) mView.findViewById(R.id.fLayoutChangePassword);
        // The toggle flips between 1 (masked) and 0 (shown). Each branch also swaps the eye icon
        // so it matches the text state.
        fLayoutChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fPasswordNotVisible == 1) {
                    textView_password1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    fPasswordNotVisible = 0;
                    mView.findViewById(R.id.ivContactItem1441).setBackgroundResource(R.drawable.icon_password_eye);
                } else {
                    textView_password1.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    fPasswordNotVisible = 1;
                    mView.findViewById(R.id.ivContactItem1441).setBackgroundResource(R.drawable.icon_password_eye_hidden);
                }
            }
        });

        // Everything in this block runs only on the FCM layout. The status text, the three token
        // icons and the action icons are coloured and made clickable only here.
        if (!isHideStatus) {
            activity.activeStatus(f_active, textViewActive, f_fcm_token_android, f_fcm_token_web, f_fcm_token_ios);
            // Each icon is turned green or red depending on whether its token is blank.
            fcmStatus(f_fcm_token_android, img_token_android);
            fcmStatus(f_fcm_token_ios, img_token_ios);
            fcmStatus(f_fcm_token_web, img_token_web);

            backgroundColor(R.color.blue_400, img_fix_noti);
            backgroundColor(R.color.blue_400, img_device_info);
            backgroundColor(R.color.blue_400, img_custom_push_noti);

            // An adapter instance is created here only so that the device-info click can call its
            // getDeviceInfo with this father's username.
            SuperAdminAdminAdapter appUserAdapter = new SuperAdminAdminAdapter(mContext);

            textViewActive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.changeStatusDialog(f_active, f_username, textViewActive);
                }
            });

            // The tokenName strings "Android", "Ios" and "Web" passed here must match the names
            // checked in updateToken's success branch, or the icon is not recoloured.
            img_token_android.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fcmTokenDialog(f_fcm_token_android, "Android", f_username);
                }
            });

            img_token_ios.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fcmTokenDialog(f_fcm_token_ios, "Ios", f_username);
                }
            });

            img_token_web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fcmTokenDialog(f_fcm_token_web, "Web", f_username);
                }
            });

            img_device_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appUserAdapter.getDeviceInfo(f_username);
                }
            });

            img_fix_noti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.refreshDrawerDialog();
                }
            });
        }
    }

    /**
     * "0" and any value other than "1", including an empty helper result, give red "Inactive".
     * Only "1" gives "Active" in greenDark. The equals checks run only after the non-empty test on
     * the helper's result.
     */
    public void status(String b_active, TextView textView) {
        if (CommonValidation.getNonNullStringCustom(b_active, "").length() != 0) {
            if (b_active.equals("0")) {
                textView.setText("Inactive");
                textView.setTextColor(Color.RED);
            } else if (b_active.equals("1")) {
                textView.setText("Active");
                textView.setTextColor(getResources().getColor(R.color.greenDark));
            } else {
                textView.setText("Inactive");
                textView.setTextColor(Color.RED);
            }
        } else {
            textView.setText("Inactive");
            textView.setTextColor(Color.RED);
        }
    }

    /**
     * The token is trimmed first, so a value of "   " counts as missing and gives red, while any
     * non-blank string gives green. The background must be a GradientDrawable, or the cast throws
     * ClassCastException.
     */
    public void fcmStatus(String fcm_token, ImageView imageView) {
        if (CommonValidation.getNonNullStringCustom(fcm_token, "").trim().length() != 0) {
            ((GradientDrawable) imageView.getBackground()).setColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            ((GradientDrawable) imageView.getBackground()).setColor(ContextCompat.getColor(mContext, R.color.red));
        }
    }

    /**
     * This has the same GradientDrawable requirement as fcmStatus. It recolours the background
     * fill, not the icon.
     */
    public void backgroundColor(int color, ImageView imageView) {
        ((GradientDrawable) imageView.getBackground()).setColor(ContextCompat.getColor(mContext, color));
    }

    /**
     * The dialog puts the token in an editable EditText. Copy and Update both read the field's
     * current text, not the original argument, so user edits are what get copied or sent.
     */
    public void fcmTokenDialog(String fcmToken, String tokenName, String username) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle("Fcm Token " + tokenName);

        // Setting the custom layout as the content for the alert dialog
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(20, 20, 20, 0);

        // Create the EditText
        EditText editText = new EditText(mContext);
        // For a null token the field shows the "NA \n" fallback. Pressing Update without editing
        // sends that text as the token.
        editText.setText(CommonValidation.getNonNullStringCustom(fcmToken, "NA \n"));
        editText.setBackgroundResource(R.drawable.bottom_line);
        editText.setPadding(15, 10, 15, 10);

        linearLayout.addView(editText);

        builder.setView(linearLayout);

        // Setting the positive button click listener
        builder.setPositiveButton("Copy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonToast.showToast(mContext, "Copy");
                // The toast is shown before the clipboard write and does not depend on whether the
                // copy succeeds.
                CopyFunction("fcm_token", editText.getText().toString());
                dialog.dismiss();
            }
        });

        // Setting the negative button click listener
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Setting the neutral button click listener
        builder.setNeutralButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed straight after the request is queued. The result is
                // reported later by updateToken's callback.
                updateToken(editText.getText().toString(), username, tokenName);
                dialog.dismiss();
            }
        });

        // Create and show the AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The clipboard is reached through getActivity(), so this must run while the fragment is
     * attached. The label is only a description attached to the ClipData.
     */
    public void CopyFunction(String lable, String data) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(lable, data);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * The call is asynchronous through Retrofit's enqueue, and the progress dialog blocks the
     * screen until a callback dismisses it. The request sends the request origin, branch, academic
     * year, username, the new token and the platform name.
     */
    public void updateToken(String fcm_token, String username, String tokenName) {
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();

        // The base URL is built by appending "updateFcmToken/" to the shared app-user API root
        // before creating the Retrofit client.
        String def_url = AppConfig.app_user_list_api + "updateFcmToken/";
        Retrofit retrofit = CommonNetworking.getRetroClient(mContext, def_url, false);

        AppUserApiInterface apiInterface = retrofit.create(AppUserApiInterface.class);
        Call<ChangeStatusJSONResponse> callChange =
                apiInterface.updateFcmToken(AppConfig.requestfrom, branch, academicyear, username, fcm_token, tokenName);

        callChange.enqueue(new Callback<ChangeStatusJSONResponse>() {
            @Override
            public void onResponse(Call<ChangeStatusJSONResponse> call, Response<ChangeStatusJSONResponse> response) {
                progressDialog.dismiss();
                // A missing body or an error flag set by the server are both treated as failure.
                // The local token and icon then stay unchanged.
                if (response.body() == null || response.body().getError()) {
                    CommonToast.somethingWentWrong(mContext);
                } else {
                    CommonToast.showToast(mContext, response.body().getStatus() + " Successfully");
                    // Platform matching ignores case. For example, tokenName "Ios" updates
                    // f_fcm_token_ios and img_token_ios, and an empty new token turns that icon
                    // red.
                    if (tokenName.equalsIgnoreCase("Android")) {
                        f_fcm_token_android = fcm_token;
                        fcmStatus(f_fcm_token_android, img_token_android);
                    } else if (tokenName.equalsIgnoreCase("Ios")) {
                        f_fcm_token_ios = fcm_token;
                        fcmStatus(f_fcm_token_ios, img_token_ios);
                    } else if (tokenName.equalsIgnoreCase("Web")) {
                        f_fcm_token_web = fcm_token;
                        fcmStatus(f_fcm_token_web, img_token_web);
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeStatusJSONResponse> call, Throwable t) {
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(mContext);
            }
        });
    }

}
