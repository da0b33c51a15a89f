/*
 * Shows one parent's profile, passed in through fragment arguments, inside ParentsInfoActivity,
 * and for admins adds tools to inspect and edit that user's push tokens. onViewCreated reads the
 * Bundle, binds the views, fills the text fields and then, based on the hide-status flag, shows
 * either the plain active-status row or the FCM and tools row. Token icons are tinted green or red
 * by fcmStatus. Tapping an icon opens fcmTokenDialog, whose Update button calls updateToken; on a
 * successful reply it stores the new token in the matching m_fcm_token field and tints that icon
 * again. Status text, the active-state dialog and the drawer refresh are handed off to the host
 * activity.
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
import android.util.Log;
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

/**
 * Must be hosted by ParentsInfoActivity, because onViewCreated casts getActivity() to it and would
 * throw ClassCastException under any other host.
 */
public class MotherInfoFragment extends Fragment {
    Context mContext;
    View mView;
    CircleImageView civ_parent_image2;
    TextView textView_parent_name2, textView_parent_mobile2, textView_parent_dob2, textView_parent_email2,
            textView_username2, textView_password2, textView_active2, textView_designation2;

    /**
     * 1 means the password is masked and 0 means it is shown in plain text; the change-password
     * row click flips it and swaps the eye icon to match.
     */
    int mPasswordNotVisible = 1; // Password Not visible by default
    String m_pic, m_name, m_mobile, m_dob, m_email, m_designation,
            m_username, m_password, m_active;
    /**
     * Per-platform tokens read from the arguments; updateToken overwrites the matching one after a
     * successful save, so reopening a dialog shows the saved value.
     */
    String m_fcm_token_web, m_fcm_token_android, m_fcm_token_ios;
    ImageView img_token_web, img_token_android, img_token_ios;
    ImageView img_device_info, img_fix_noti, img_custom_push_noti;
    TextView textViewActive;
    ParentsInfoActivity activity;
    String branch, academicyear;

    /**
     * Defaults to true, so if no arguments arrive only the active-status row is shown and none of
     * the FCM click listeners are set up.
     */
    boolean isHideStatus = true;
    /**
     * One dialog instance is reused by every updateToken call and dismissed in both Retrofit
     * callbacks.
     */
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mother_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();
        activity = (ParentsInfoActivity) getActivity();
        progressDialog = new ProgressDialog(getActivity());

        mView = view;
        // The branch and academic year stored in the session are later sent with every token
        // update request.
        UserDataSQLite userData = new UserDataSQLite(mContext);
        branch = userData.getBranch();
        academicyear = userData.getAcademicyear();

        civ_parent_image2 = view.findViewById(R.id.civ_parent_image11);
        textView_parent_name2 = view.findViewById(R.id.textView_parent_name11);
        textView_parent_mobile2 = view.findViewById(R.id.textView_parent_mobile11);
        textView_parent_dob2 = view.findViewById(R.id.textView_parent_dob11);
        textView_parent_email2 = view.findViewById(R.id.textView_parent_email11);
        textView_username2 = view.findViewById(R.id.textView_username11);
        textView_password2 = view.findViewById(R.id.textView_password11);
        textView_active2 = view.findViewById(R.id.textView_active11);
        textView_designation2 = view.findViewById(R.id.textView_designation2);

        img_token_web = (ImageView) view.findViewById(R.id.img_token_web);
        img_token_android = (ImageView) view.findViewById(R.id.img_token_android);
        img_token_ios = (ImageView) view.findViewById(R.id.img_token_ios);

        textViewActive = (TextView) view.findViewById(R.id.textViewActive);
        img_device_info = (ImageView) view.findViewById(R.id.img_device_info);
        img_fix_noti = (ImageView) view.findViewById(R.id.img_fix_noti);
        img_custom_push_noti = (ImageView) view.findViewById(R.id.img_custom_push_noti);

        // A key missing from the Bundle gives a null string, and the text fields below show "-" in
        // its place.
        Bundle args = getArguments();
        if (args != null) {
            // The key is read as "m_isHiderStatus". If a Bundle is present but lacks this key,
            // getBoolean returns false, which turns on the FCM tools instead of the status row.
            isHideStatus = args.getBoolean("m_isHiderStatus");
            Log.e("isHideStatus", " " + isHideStatus);
            m_pic = args.getString("m_pic");
            m_name = args.getString("m_name");
            m_mobile = args.getString("m_mobile");
            m_email = args.getString("m_email");

            m_dob = args.getString("m_dob");
            m_designation = args.getString("m_designation");
            m_username = args.getString("m_username");
            m_password = args.getString("m_password");
            m_active = args.getString("m_active");
            m_fcm_token_android = args.getString("m_fcm_token_android");
            m_fcm_token_ios = args.getString("m_fcm_token_ios");
            m_fcm_token_web = args.getString("m_fcm_token_web");

        }

        // Both rows are hidden first, so exactly one of them ends up visible, chosen by
        // isHideStatus.
        view.findViewById(R.id.layout_active_status).setVisibility(View.GONE);
        view.findViewById(R.id.layout_fcm_status).setVisibility(View.GONE);

        if (isHideStatus) {
            view.findViewById(R.id.layout_active_status).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.layout_fcm_status).setVisibility(View.VISIBLE);
        }

        // Show Image
        CommonPicasso.showImageWithPicasso(mContext, civ_parent_image2
                , m_pic, 120, 120,
                CommonPicasso.bigimage);

        // View profile image
        civ_parent_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(mContext, m_pic);
            }
        });

        // SetData
        textView_parent_name2.setText(CommonValidation.
                getNonNullStringCustom(m_name, "-"));
        textView_parent_mobile2.setText(CommonValidation.
                getNonNullStringCustom(m_mobile, "-"));
        textView_parent_dob2.setText(CommonValidation.
                getNonNullStringCustom(m_dob, "-"));
        textView_username2.setText(CommonValidation.
                getNonNullStringCustom(m_username, "-"));
        textView_parent_email2.setText(CommonValidation.
                getNonNullStringCustom(m_email, "-"));
        textView_password2.setText(CommonValidation.
                getNonNullStringCustom(m_password, "-"));

        // The host activity writes the active or inactive text and colour for the read-only status
        // row.
        activity.status(m_active, textView_active2);

        textView_designation2.setText(CommonValidation.
                getNonNullStringCustom(m_designation, "-"));

        // The password starts masked, which matches the initial mPasswordNotVisible value of 1 and
        // the hidden-eye icon set just below.
        textView_password2.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD
        );

        mView.findViewById(R.id.ivContactItem14411).setBackgroundResource(R.drawable.icon_password_eye_hidden);
        RelativeLayout mLayoutChangePassword = mView.findViewById(R.id.mLayoutChangePassword);
        mLayoutChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between the visible-password input type and the masked class-text
                // password type, and swaps the eye drawable to match.
                if (mPasswordNotVisible == 1) /*1 mean Password not Show*/ {
                    textView_password2.
                            setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPasswordNotVisible = 0;
                    mView.findViewById(R.id.ivContactItem14411).
                            setBackgroundResource(R.drawable.icon_password_eye);
                } else /*0, mean password Show*/ {
                    textView_password2.
                            setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD
                            );
                    mPasswordNotVisible = 1;
                    mView.findViewById(R.id.ivContactItem14411).
                            setBackgroundResource(R.drawable.icon_password_eye_hidden);
                }
            }
        });

        // This block runs only when the arguments ask for the admin view (isHideStatus false), so
        // the listeners below exist only in that mode.
        if (!isHideStatus) {
            activity.activeStatus(m_active, textViewActive,
                    m_fcm_token_android,
                    m_fcm_token_web, m_fcm_token_ios);

            // Tints each platform icon green if it has a non-blank token and red if it does not.
            fcmStatus(m_fcm_token_android, img_token_android);
            fcmStatus(m_fcm_token_ios, img_token_ios);
            fcmStatus(m_fcm_token_web, img_token_web);

            // The three tool buttons always get the same blue fill, regardless of any token.
            backgroundColor(R.color.blue_400, img_fix_noti);
            backgroundColor(R.color.blue_400, img_device_info);
            backgroundColor(R.color.blue_400, img_custom_push_noti);

            // Created once and kept for the device-info click, which looks up device details by
            // username.
            SuperAdminAdminAdapter appUserAdapter = new SuperAdminAdminAdapter(mContext);


            textViewActive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the m_active field when the tap happens, so the dialog gets the
                    // current value rather than one captured earlier.
                    activity.changeStatusDialog(m_active, m_username, textViewActive);
                }
            });

            img_token_android.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The platform label ("Android", "Ios", "Web") becomes the dialog title and is
                    // also passed through to updateToken. There it is matched without regard to
                    // case to choose which field and icon to update.
                    fcmTokenDialog(m_fcm_token_android, "Android", m_username);

                }
            });

            img_token_ios.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fcmTokenDialog(m_fcm_token_ios, "Ios", m_username);

                }
            });

            img_token_web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fcmTokenDialog(m_fcm_token_web, "Web", m_username);

                }
            });

            img_device_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the username from the arguments as the lookup key.
                    appUserAdapter.getDeviceInfo(m_username);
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
     * Maps "1" to green "Active". "0", any other value, null and empty all become red "Inactive".
     * The length check runs first so that equals is never called on a null value.
     */
    public void status(String activeStatus, TextView textView2) {

        if (CommonValidation.getNonNullStringCustom(activeStatus, "").length() != 0) {
            if (activeStatus.equals("0")) {
                textView2.setText("Inactive");
                textView2.setTextColor(Color.RED);

            } else if (activeStatus.equals("1")) {
                textView2.setText("Active");
                textView2.setTextColor(getResources().getColor(R.color.greenDark));
            } else {
                textView2.setText("Inactive");
                textView2.setTextColor(Color.RED);
            }
        } else {
            textView2.setText("Inactive");
            textView2.setTextColor(Color.RED);
        }
    }



    /**
     * Any token that is null, empty or only whitespace counts as missing once trimmed, so it is
     * tinted red. For example, "  " gives length 0 and a red icon.
     */
    public void fcmStatus(String  fcm_token, ImageView imageView) {

        if (CommonValidation.getNonNullStringCustom(fcm_token, "").trim().length() != 0) {

            // The view's background has to be a GradientDrawable, or this cast throws. setColor
            // changes that drawable in place instead of replacing it.
            GradientDrawable colorGreen = (GradientDrawable) imageView.getBackground();
            colorGreen.setColor(ContextCompat.getColor(mContext, R.color.green));

        } else {

            GradientDrawable red = (GradientDrawable) imageView.getBackground();
            red.setColor(ContextCompat.getColor(mContext, R.color.red));
        }


    }

    /**
     * Same GradientDrawable requirement as fcmStatus. The color argument is a color resource id,
     * which is resolved through ContextCompat.
     */
    public void backgroundColor(int color, ImageView imageView) {
        GradientDrawable bgColor = (GradientDrawable) imageView.getBackground();
        bgColor.setColor(ContextCompat.getColor(mContext, color));
    }


    /**
     * Builds an editable dialog holding one token. Copy copies the current text, Cancel closes the
     * dialog, and Update sends whatever text is in the field along with the username and platform
     * label.
     */
    public void fcmTokenDialog(String fcm_token, String tokenName, String username) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("Fcm Token " + tokenName);
        final EditText editText = new EditText(mContext);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 20, 20, 0);
        // A null token is shown as "NA \n". Update sends the field's current text, so this
        // placeholder is sent too if the admin leaves it unchanged.
        editText.setText(CommonValidation.getNonNullStringCustom(fcm_token, "NA \n"));
        editText.setBackgroundResource(R.drawable.bottom_line);
        editText.setPadding(15, 10, 15, 10);

        layout.addView(editText);
        dialog.setView(layout);

        dialog.setPositiveButton("Copy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CommonToast.showToast(mContext, "Copy");
                // The text is read before dismiss, while the EditText still belongs to the open
                // dialog.
                CopyFunction("fcm_token", editText.getText().toString());
                dialogInterface.dismiss();
            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.setNeutralButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Sends the edited text rather than the original fcm_token argument, so the admin
                // can replace or clear the token.
                updateToken(editText.getText().toString(), username, tokenName);

                dialogInterface.dismiss();
            }
        });


        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }


    /**
     * Places the value on the system clipboard as plain text, with key as the clip label.
     * getActivity() has to be non-null here, which holds while the fragment is attached.
     */
    public void CopyFunction(String key, String value) {

        ClipboardManager clipboard = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(key, value);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Shows the progress dialog, builds a Retrofit client for the update endpoint, and queues the
     * call without blocking. The response callback then updates local state.
     */
    public void updateToken(String fcm_Token, String userName, String tokenName) {
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();

        // The endpoint path is added to the app-user base URL, and the client is built for this
        // one call.
        String url = AppConfig.app_user_list_api + "updateFcmToken/";
        Retrofit retrofit = CommonNetworking.getRetroClient(mContext, url, false);
        AppUserApiInterface apiInterface = retrofit.create(AppUserApiInterface.class);

        // The arguments go in this order: request origin, branch, academic year, username, new
        // token and platform label.
        Call<ChangeStatusJSONResponse> call = apiInterface
                .updateFcmToken(AppConfig.requestfrom, branch,
                        academicyear, userName, fcm_Token, tokenName);

        call.enqueue(new Callback<ChangeStatusJSONResponse>() {
            @Override
            public void onResponse(Call<ChangeStatusJSONResponse> call, Response<ChangeStatusJSONResponse> response) {
                // The progress dialog is dismissed in both onResponse and onFailure, so it never
                // stays on screen after the call ends.
                progressDialog.dismiss();

                // A missing body or an error flag set by the server shows the generic failure
                // toast, and local tokens and icons stay as they were.
                if (response.body() == null || response.body().getError()) {
                    CommonToast.somethingWentWrong(mContext);
                } else {
                    CommonToast.showToast(mContext, response.body().getStatus() + " " + "Successfully");

                    // Only the platform named by tokenName is updated. A label other than the
                    // three known ones changes nothing on screen, even when the server reports
                    // success.
                    if (tokenName.equalsIgnoreCase("Android")) {
                        m_fcm_token_android = fcm_Token;
                        fcmStatus(m_fcm_token_android, img_token_android);
                    } else if (tokenName.equalsIgnoreCase("Ios")) {
                        m_fcm_token_ios = fcm_Token;
                        fcmStatus(m_fcm_token_ios, img_token_ios);
                    } else if (tokenName.equalsIgnoreCase("Web")) {
                        m_fcm_token_web = fcm_Token;
                        fcmStatus(m_fcm_token_web, img_token_web);
                    }

                }
            }

            @Override
            public void onFailure(Call<ChangeStatusJSONResponse> call, Throwable t) {
                // Network or parsing failures leave the stored token unchanged and only show the
                // generic failure toast.
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(mContext);
            }
        });
    }

}
