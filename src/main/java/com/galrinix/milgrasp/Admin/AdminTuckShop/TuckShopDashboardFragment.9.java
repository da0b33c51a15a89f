package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.sessionsqlite.WelcomeSession;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener, AdminTuckCardAdapter.OnClickSize {
    Context context;
    List<TuckShopItem> carddatalist;

    UserDataSQLite userDataSQLite;
    TextView ch_cash, ch_wallet, ch_post, ch_dynamic, tv_post_limit, tv_wallet_limit, tv_cash_limit, tv_balance;
    String iscash, iswallet, ispost, isdynamic;
    String is_over_all_search = "", print_template, is_update_current;
    String is_day_scholer, is_boarder, one_StepsProcess, two_StepsProcess;
    String select_class = "", select_desg;
    String academicyear = "", is_two_step_pay = "", is_one_step_pay = "";
    String is_check_print = "0";

    String is_retrict_limit;
    String userpic = "", limitrange = "";
    String branch, wareid;
    Boolean donotShowAlert;
    int maxid;
    String categoryid;

    private void getConfiguratorData(String wareid, final CommonUsernameResponseListener usernameResponseListener) {

        String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();

        String Url = AppConfig.resr_api_tuckshop + "gettuckshopconfiguratordata/";
        AdminTuckShopApiResponse tuckshopApiResponse =
                CommonNetworking.getRetroClient(context, Url, false)
                        .create(AdminTuckShopApiResponse.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("mobileos", AppConfig.Android);
        map.put("username", username);
        map.put("warehouse_id", wareid);
        tuckshopApiResponse.getdata(map).enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                List<TuckShopItem> configuratordata = response.body().getResult();
                if (configuratordata.size() > 0) {

                    // Every payment flag is reset to "0" and every chip to the light-blue
                    // background first, so a flag switched off since the last load cannot keep its
                    // orange highlight or its old value.
                    iscash = "0";
                    isdynamic = "0";
                    iswallet = "0";
                    ispost = "0";
                    ch_cash.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_wallet.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_post.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_dynamic.setBackgroundResource(R.drawable.rect_small_light_blue);
                    // Only the first configurator row is read; any further rows in the result are
                    // ignored. Each missing field falls back to the default given here, so later
                    // equalsIgnoreCase calls never see null.
                    iscash = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getCashcheck(), "0");
                    iswallet = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getWalletcheck(), "0");
                    ispost = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getPostpaidcheck(), "0");
                    isdynamic = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getDynamiccheck(), "0");
                    is_over_all_search = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getOverAllSearch(), "0");
                    is_retrict_limit = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getRestrictLimit(), "0");
                    is_one_step_pay = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getOneStepPayment(), "0");
                    is_two_step_pay = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getTwoStepPayment(), "0");
                    is_day_scholer = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getIs_day_scholer(), "0");
                    is_boarder = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getIs_day_boarder(), "0");
                    // one_StepsProcess and two_StepsProcess are read from the same getters as
                    // is_one_step_pay and is_two_step_pay, so each pair always holds the same
                    // value after a load.
                    one_StepsProcess = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getOneStepPayment(), "0");
                    two_StepsProcess = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getTwoStepPayment(), "0");
                    print_template = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getPrintTemplate(), "template1");
                    is_check_print = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getPrintcheck(), "0");
                    // A value of "1" means the current device date is used. Any other value is
                    // shown in the title as it stands and sent as the date to getMexIdfromDate, so
                    // it is expected to be a date string the server accepts.
                    is_update_current = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getCurrentDateRange(), "template1");
                    select_class = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getClass_list(), "0");
                    select_desg = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getDesg_list(), "template1");
                    if (is_update_current.equalsIgnoreCase("1")) {
                        getActivity().setTitle("TuckShop ( " + CommonApis.getCurrentDate("yyyy/MM/dd") + " ) " + select_class);
                    } else {
                        getActivity().setTitle("TuckShop ( " + is_update_current + " ) " + select_class);
                    }
                    // The listener is called after the title is set but before the max order id
                    // request is sent, so maxid may still hold its previous value when the caller
                    // reacts.
                    usernameResponseListener.onResponseReceived(true, is_over_all_search);
                    if (is_update_current.equalsIgnoreCase("1")) {
                        getActivity().setTitle("TuckShop ( " + CommonApis.getCurrentDate("yyyy/MM/dd") + " ) " + select_class);
                        getMexIdfromDate(CommonApis.getCurrentDate("yyyy/MM/dd"));
                    } else {
                        // donotShowAlert is a Boolean object that is only set to false in this
                        // file; if it has not been assigned elsewhere before this point, unboxing
                        // it throws a NullPointerException.
                        if (donotShowAlert) {
                            CurrentDateCheckAlert();
                        }
                        getActivity().setTitle("TuckShop ( " + is_update_current + " ) " + select_class);
                        getMexIdfromDate(is_update_current);
                    }
                    // This is an else-if chain, so when several flags are "1" only the first in
                    // the order cash, wallet, postpaid, dynamic is highlighted and supplies
                    // limitrange. Dynamic always uses a limit of "0".
                    if (iscash.equalsIgnoreCase("1")) {
                        ch_cash.setBackgroundResource(R.drawable.rect_small_orange);
                        // limitrange is copied from the text currently shown in the limit view; an
                        // empty view falls back to "0".
                        limitrange = CommonValidation.getNonNullStringCustom(tv_cash_limit.getText().toString(), "0");
                    } else if (iswallet.equalsIgnoreCase("1")) {
                        limitrange = CommonValidation.getNonNullStringCustom(tv_wallet_limit.getText().toString(), "0");
                        ch_wallet.setBackgroundResource(R.drawable.rect_small_orange);
                    } else if (ispost.equalsIgnoreCase("1")) {
                        limitrange = CommonValidation.getNonNullStringCustom(tv_post_limit.getText().toString(), "0");
                        ch_post.setBackgroundResource(R.drawable.rect_small_orange);
                    } else if (isdynamic.equalsIgnoreCase("1")) {
                        limitrange = "0";
                        ch_dynamic.setBackgroundResource(R.drawable.rect_small_orange);

                    }
                } else {
                    // An empty configuration is reported as success with "0", so the caller treats
                    // overall search as off. None of the flags or the title are changed in this
                    // case.
                    usernameResponseListener.onResponseReceived(true, "0");

                }

            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {

                Log.d("Error", t.getMessage());
                // Failure is reported to the listener before the toast is shown, with an empty
                // string instead of a search flag.
                usernameResponseListener.onResponseReceived(false, "");


                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });


    }

    /**
     * This dialog asks whether to keep the configured non-current date. The labels are reversed
     * from their usual roles: the positive button is "No" and switches the shop back to the
     * current date, while the negative button is "Yes" and keeps the stored date.
     */
    private void CurrentDateCheckAlert() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Date Alert").setMessage(R.string.current_date);
        TextView t1 = new TextView(context);
        builder.setPositiveButton("No ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {

                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("Branch", branch);
                map.put("mobileos", AppConfig.Android);
                map.put("WearhouseId", wareid);
                map.put("CategoryId", categoryid);
                // A CurrentDateRange of "1" makes getConfiguratorData use today's date on the next
                // load.
                map.put("CurrentDateRange", "1");

                CommonDialogs.SetTuckShopConfigSetting(true, context, map, new CommonUsernameResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, String response) {
                        if (isReceived) {
                            if (response.equalsIgnoreCase("success")) {
                                // On success the current screen is closed with onBackPressed and
                                // the dashboard is started again, so the new setting is loaded
                                // fresh. The dialog is dismissed after any received response,
                                // whatever its text.
                                Intent it = new Intent(context, TuckupActivityDashboard.class);
                                getActivity().onBackPressed();
                                startActivity(it);

                            }
                            dialog.dismiss();
                        }
                    }
                });

            }
        });
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the flag stops this alert from being shown again on later configuration
                // loads while this fragment instance lives.
                donotShowAlert = false;
                dialog.dismiss();
            }
        });
        AlertDialog levelDialog = builder.create();
        levelDialog.show();

    }

    /**
     * This sets maxid from the server for the given date. When the response is not an error but
     * the list is empty, maxid keeps its earlier value; only an error response resets it to 1.
     */
    private void getMexIdfromDate(String date) {

        String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();
        String Url = AppConfig.resr_api_tuckshop + "Getmaxorderid/";
        AdminTuckShopApiResponse tuckshopApiResponse =
                CommonNetworking.getRetroClient(context, Url, false)
                        .create(AdminTuckShopApiResponse.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("mobileos", AppConfig.Android);
        map.put("username", username);
        map.put("date", date);
        tuckshopApiResponse.getdata(map).enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                if (!response.body().getError()) {
                    List<TuckShopItem> configuratordata = response.body().getMaxorderid_list();
                    if (configuratordata.size() > 0) {
                        // Integer.parseInt throws NumberFormatException if the returned order id
                        // is null, empty or not numeric.
                        maxid = Integer.parseInt(configuratordata.get(0).getOrder_id());
                    }
                } else {
                    maxid = 1;
                }


            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {

                Log.d("Error", t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * This shows the payment card popup for the student at the given position in userNamesList.
     * The paymentmethod text chooses which panel is visible: "cash", "post" or "wallet", compared
     * without regard to case. Any other value leaves all three panels as the layout defines them.
     * The dialog is shown before its views are filled, so the contents appear once the listeners
     * and images are set.
     */
    public void Showtuckshopcardview(Context context, String paymentmethod, List<AdminStudentsData> userNamesList, int position, final float toatalprice) {
        SchoolSQLiteHandler db = new SchoolSQLiteHandler(context);
        View alertLayout = LayoutInflater.from(context).inflate(R.layout.tuckshop_card_single_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(alertLayout);
        final AlertDialog alertDialog = builder.show();
        RelativeLayout rel_cash = (RelativeLayout) alertLayout.findViewById(R.id.rel_cash);
        RelativeLayout rel_post = (RelativeLayout) alertLayout.findViewById(R.id.rel_post);
        RelativeLayout rel_wallet = (RelativeLayout) alertLayout.findViewById(R.id.rel_wallet);
        TextView submit = (TextView) alertLayout.findViewById(R.id.submit);
        TextView cancel = (TextView) alertLayout.findViewById(R.id.cancel);
        ImageView img_post_user_pic = (ImageView) alertLayout.findViewById(R.id.ic_user_pic_post);
        ImageView img_post_barcode = (ImageView) alertLayout.findViewById(R.id.ic_barcode_post);
        ImageView img_post_logo_pic = (ImageView) alertLayout.findViewById(R.id.ic_school_logo_post);
        TextView tv_post_barcode = (TextView) alertLayout.findViewById(R.id.tv_barcode_post);
        TextView tv_post_dudction = (TextView) alertLayout.findViewById(R.id.tv_deduction_post);
        CheckBox isshow = (CheckBox) alertLayout.findViewById(R.id.isshow);
        ImageView img_wallet_user_pic = (ImageView) alertLayout.findViewById(R.id.ic_user_pic_wallet);
        ImageView img_wallet_barcode = (ImageView) alertLayout.findViewById(R.id.ic_barcode_wallet);
        ImageView img_wallet_logo_pic = (ImageView) alertLayout.findViewById(R.id.ic_school_logo_wallet);
        TextView tv_wallet_barcode = (TextView) alertLayout.findViewById(R.id.tv_barcode_wallet);
        TextView tv_wallet_dudction = (TextView) alertLayout.findViewById(R.id.tv_deduction_wallet);
        TextView tv_wallet_balance = (TextView) alertLayout.findViewById(R.id.tv_balance_wallet);
        String want_show = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getClass_(), "");
        String barcodenum = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getBarcode(), "");
        Map<String, String> schooldetails = new SchoolSQLiteHandler(context).getSchoolDetails();
        Set<String> schooldata = schooldetails.keySet();
        // Only the "logo" entry of the school details is used; it becomes the school logo on both
        // the postpaid and the wallet cards.
        for (String person : schooldata) {
            String value = schooldetails.get(person);
            if (person.equalsIgnoreCase("logo")) {
                CommonPicasso.showImageWithPicasso(context, img_post_logo_pic, value, 60, 100, CommonPicasso.logo);
                CommonPicasso.showImageWithPicasso(context, img_wallet_logo_pic, value, 60, 100, CommonPicasso.logo);
            }
        }
        // The barcode image path is relative and built from the raw barcode, so a null barcode
        // gives a path ending in "null.png" even though barcodenum falls back to "".
        String img_path = "./Upload/barcode-img/" + userNamesList.get(position).getBarcode() + ".png";
        if (paymentmethod.equalsIgnoreCase("cash")) {
            final WelcomeSession welcomeSession = new WelcomeSession(context);
            EditText ed_amt_taken = (EditText) alertLayout.findViewById(R.id.ed_amt_taken);
            TextView tot_amt = (TextView) alertLayout.findViewById(R.id.tot_amt);
            TextView tv_amt_return = (TextView) alertLayout.findViewById(R.id.tv_amt_return);
            ed_amt_taken.clearFocus();
            tot_amt.setText("" + toatalprice);
            ed_amt_taken.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field counts as 0, so clearing the input shows a negative change.
                    // For example, a total of 120.0 with 150 typed shows 30.0. Text that is not a
                    // number, such as a lone ".", makes Float.parseFloat throw.
                    float ret_amt = Float.parseFloat(CommonValidation.getNonNullStringCustom(s.toString(), "0"));
                    float updatedamt = ret_amt - toatalprice;
                    tv_amt_return.setText("" + updatedamt);
                }
            });
            rel_cash.setVisibility(View.VISIBLE);
            rel_post.setVisibility(View.GONE);
            rel_wallet.setVisibility(View.GONE);
            isshow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The checkbox state is written to the session on every click, so it persists
                    // as the "don't show this popup again" preference.
                    if (isshow.isChecked()) {
                        welcomeSession.setpopupdontshow(true);
                    } else {
                        welcomeSession.setpopupdontshow(false);
                    }

                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed whether or not the order is submitted; with an empty
                    // cart only the warning dialog remains on screen.
                    if (carddatalist.size() > 0) {
                        getSubmitCardDetailsWay();
                    } else {
                        CommonDialogs.showCommonDiloagWebView(context, "TuckShop", "Select Minimum One Item From List");
                    }
                    alertDialog.dismiss();

                }
            });

        } else if (paymentmethod.equalsIgnoreCase("post")) {
            rel_cash.setVisibility(View.GONE);
            rel_post.setVisibility(View.VISIBLE);
            rel_wallet.setVisibility(View.GONE);
            // When the student record has a class, its SPic image is used; otherwise the Pic image
            // is used. Only the postpaid branch stores the chosen picture in userpic.
            if (!want_show.equalsIgnoreCase("")) {
                userpic = userNamesList.get(position).getSPic();
                CommonPicasso.showImageWithPicasso(context, img_post_user_pic, userNamesList.get(position).getSPic(), 90, 90, CommonPicasso.user);
            } else {
                CommonPicasso.showImageWithPicasso(context, img_post_user_pic, userNamesList.get(position).getPic(), 90, 90, CommonPicasso.user);
                userpic = userNamesList.get(position).getPic();
            }

            CommonPicasso.showImageWithPicasso(context, img_post_barcode, img_path, 50, 50, CommonPicasso.longthin);
            tv_post_barcode.setText(barcodenum);
            tv_post_dudction.setText("" + toatalprice);
        } else if (paymentmethod.equalsIgnoreCase("wallet")) {
            rel_cash.setVisibility(View.GONE);
            rel_post.setVisibility(View.GONE);
            rel_wallet.setVisibility(View.VISIBLE);
            if (!want_show.equalsIgnoreCase("")) {
                CommonPicasso.showImageWithPicasso(context, img_wallet_user_pic, userNamesList.get(position).getSPic(), 90, 90, CommonPicasso.user);
            } else {
                CommonPicasso.showImageWithPicasso(context, img_wallet_user_pic, userNamesList.get(position).getPic(), 90, 90, CommonPicasso.user);
            }

            CommonPicasso.showImageWithPicasso(context, img_wallet_barcode, img_path, 50, 50, CommonPicasso.longthin);
            tv_wallet_barcode.setText(barcodenum);
            tv_wallet_dudction.setText("" + toatalprice);
            // The wallet balance shown is whatever tv_balance currently displays, not a value
            // fetched for this dialog.
            tv_wallet_balance.setText("" + tv_balance.getText().toString());

        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden and pan mode is restored on cancel, since the cash
                // panel's amount field may have opened it.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                alertDialog.dismiss();
            }
        });

    }

}
