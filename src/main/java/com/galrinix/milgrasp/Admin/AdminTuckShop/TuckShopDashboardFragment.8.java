package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDialogFragment;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sunmi.ds.DSKernel;

/**
 * Dialog fragment for the tuck shop counter. It loads a student's spending limits and mirrors the
 * cart to a second screen when one is connected.
 */
public class TuckShopDashboardFragment extends AppCompatDialogFragment implements
        QuantityChangeListener,
        AdminTuckCardAdapter.OnClickSize {
    private DSKernel mDSKernel = null;
    Context context;

    String academicyear = "";

String tuck_barcode ="";
List<String> item_name;
    String tuck_usertype ="";
    String order_id ="";
    String select_class ="";
    String WalletMinLimit = "";
    String  PostpaidMinlimit = "";
    String   CashMinlimit = "";
    String  limitrange = "";
    float  WalletMaxLimit = 0;
    float  StoreMaxLimit = 0;
    float  CashMaxlimit = 0;
    float  PostpaidMaxlimit = 0;
    String   limit_type;

    String is_update_current;

    String  is_day_scholer;
    String  is_boarder;
    String iscash;
    String iswallet;

    String isdynamic;
    String ispost;

    TextView tv_name, tv_balance,tv_wallet_limit,tv_cash_limit,tv_post_limit;
    UserDataSQLite userDataSQLite;
    ImageView profilePic;
    LinearLayout  lin_limit;
    RelativeLayout  rel_student_search,rel_details;
    LinearLayout   frame_student_search;
    RelativeLayout   rel_search_hide_unhide;

    String Spentid;
    String Updateflag;
    String Limithelper;
    float max;
    float min;
    List<AdminStudentsData> userdatalist;
    List<TuckShopItem> carddatalist;



    /**
     * Fetches limits by the current tuck_barcode and refreshes the limit labels and limitrange.
     */
    private void getStudentWalletLimit(final String wareid){
        WalletMaxLimit = 0;
        StoreMaxLimit = 0;
        CashMaxlimit = 0;
        PostpaidMaxlimit = 0;
        check_Second_Order("");
        final String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        final String username = userDataSQLite.getUsername();
                            // Limits are reset to 0 before the request, so a reply without a max
                            // value, or a failed call, shows 0 instead of the previous student's
                            // limit.
                            AdminTuckShopApiResponse apiResponse = CommonNetworking.getRetroClient(context, "Wallet/getbarcodewiselimit/",false).create(AdminTuckShopApiResponse.class);
                            Map<String, String> params = new HashMap<>();
                            params.put("requestfrom", AppConfig.requestfrom);
                            params.put("branch", branch);
                            params.put("academicyear",academicyear);
                            params.put("mobileos", AppConfig.Android);
                            params.put("username", username);

                            // A flag of "1" sends today's date as yyyy/MM/dd. Any other value is
                            // sent unchanged as the date itself.
                            if(is_update_current.equalsIgnoreCase("1")){
                                params.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
                            }else{
                                params.put("date", is_update_current);
                            }


                            params.put("barcode", tuck_barcode);
                            params.put("warehouseID", "7");

                            Log.d("warehouseID warehouseID", "" + params);
                            retrofit2.Call<TuckShopJSONResponse> call = apiResponse.getdata(params);
                            call.enqueue(new retrofit2.Callback<TuckShopJSONResponse>() {
                                @Override
                                public void onResponse(retrofit2.Call<TuckShopJSONResponse> call, retrofit2.Response<TuckShopJSONResponse> response) {

                                    try {
                                        // A null body or an empty limits list throws here and is
                                        // caught below, which only shows the server error toast;
                                        // fields set before the throw keep their new values.
                                        if (!response.body().getError()) {

                                            // Only the first limits entry is read; any further
                                            // entries are ignored.
                                            List<TuckWalletItemdata> getdata = response.body().getLimitsdata();

                                            limit_type = CommonValidation.getNonNullStringCustom(getdata.get(0).getLimit_type(), "No Limit");
                                            WalletMinLimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getWalletMinLimit(), "0");
                                            // A null max limit leaves the field at the 0 set
                                            // before the request, so the label then reads "0.0".
                                            if(getdata.get(0).getWalletMaxLimit() != null ) {
                                                WalletMaxLimit = getdata.get(0).getWalletMaxLimit();
                                            }
                                            CashMinlimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getCashMinlimit(), "0");
                                            if(getdata.get(0).getCashMaxlimit() != null ) {
                                                CashMaxlimit = getdata.get(0).getCashMaxlimit();
                                            }
                                            PostpaidMinlimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getPostpaidMinlimit(), "0");
                                            if(getdata.get(0).getPostpaidMaxlimit() != null ) {
                                                PostpaidMaxlimit = getdata.get(0).getPostpaidMaxlimit();
                                            }

                                            Spentid= CommonValidation.getNonNullStringCustom(getdata.get(0).getSpentid(), "0");
                                            Updateflag= CommonValidation.getNonNullStringCustom(getdata.get(0).getUpdateflag(), "0");
                                            Limithelper= CommonValidation.getNonNullStringCustom(getdata.get(0).getLimithelper(), "0");

                                            lin_limit.setVisibility(View.VISIBLE);
                                            // Float concatenation gives the label text, e.g. 250f
                                            // becomes "250.0". limitrange is later copied from
                                            // these labels in that same form.
                                            tv_cash_limit.setText(""+CashMaxlimit);
                                            tv_post_limit.setText(""+PostpaidMaxlimit);
                                            tv_wallet_limit.setText(""+WalletMaxLimit);

                                                    // take the limit of the active payment mode
                                                    if (iscash.equalsIgnoreCase("1")){
                                                        limitrange = CommonValidation.getNonNullStringCustom(tv_cash_limit.getText().toString(),"0");
                                                    }else if (iswallet.equalsIgnoreCase("1")){
                                                        limitrange = CommonValidation.getNonNullStringCustom(tv_wallet_limit.getText().toString(),"0");
                                                    }else if (ispost.equalsIgnoreCase("1")){
                                                        limitrange = CommonValidation.getNonNullStringCustom(tv_post_limit.getText().toString(), "0");
                                                    }else if (isdynamic.equalsIgnoreCase("1")){
                                                        limitrange = "0";
                                                    }

                                            // The cart is pushed to the second screen only while
                                            // the kernel exists and is connected; otherwise this
                                            // step is skipped without a message.
                                            if (mDSKernel != null && mDSKernel.isConnected()) {
                                                HashMap<String, String> cartMap = new HashMap<>();
                                                cartMap.put("id", order_id);
                                                DualScreenDataPass(cartMap, carddatalist);
                                            }
                                        }
                                    }catch (Exception e){
                                        CommonToast.serverErrorToast(context);
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onFailure(retrofit2.Call<TuckShopJSONResponse> call, Throwable t) {
                                    // Every failure shows the generic toast. A timeout also shows
                                    // the slow connection flash on top of it.
                                    Log.d("Error", t.getMessage());
                                    CommonToast.somethingWentWrong(context);
                                    if (t instanceof SocketTimeoutException) {
                                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                                    }
                                }
                            });

    }


    /**
     * Looks up a student by RFID. It fills the student details and tuck_barcode, then loads that
     * student's limits the same way the barcode lookup does.
     */
    private void getStudentLimitFromRfid(final String rfid){
        WalletMaxLimit = 0;
        StoreMaxLimit = 0;
        CashMaxlimit = 0;
        PostpaidMaxlimit = 0;
        final String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        final String username = userDataSQLite.getUsername();
        AdminTuckShopApiResponse apiResponse = CommonNetworking.getRetroClient(context, "Wallet/getbarcodewiselimitWithRFID/",false).create(AdminTuckShopApiResponse.class);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear",academicyear);
        params.put("mobileos", AppConfig.Android);
        params.put("username", username);
        params.put("classlist", select_class);

        // The hostel filter is sent only when exactly one of the day scholar and boarder flags is
        // "1". If both or neither are set, the parameter is left out.
        if(is_day_scholer.equalsIgnoreCase("1") && is_boarder.equalsIgnoreCase("0")){
            params.put("hostel","no");
        }else if(is_boarder.equalsIgnoreCase("1") && is_day_scholer.equalsIgnoreCase("0")){
            params.put("hostel","yes");
        }


        // Same date rule as the barcode lookup: "1" means today, anything else is sent as given.
        if(is_update_current.equalsIgnoreCase("1")){
            params.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
        }else{
            params.put("date", is_update_current);
        }


        params.put("rfid", rfid);

        Log.d("warehouseID warehouseID", "" + params);
        retrofit2.Call<TuckShopJSONResponse> call = apiResponse.getdata(params);
        call.enqueue(new retrofit2.Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<TuckShopJSONResponse> call, retrofit2.Response<TuckShopJSONResponse> response) {

                    // A null body or an error reply leaves the screen unchanged, with no message.
                    if (response.body() != null && !response.body().getError()) {

                        List<TuckWalletItemdata> getdata = response.body().getLimitsdata();
                        userdatalist = response.body().getLimitsdataadv();


                        // The name list is rebuilt on every reply. First and last names are joined
                        // with no space, e.g. "Ann" + "Lee" gives "AnnLee".
                        item_name = new ArrayList<>();

                        if (userdatalist != null) {
                            rel_search_hide_unhide.setVisibility(View.VISIBLE);
                            for (int i = 0; i < userdatalist.size(); i++) {
                                item_name.add(userdatalist.get(i).getFirstname() + userdatalist.get(i).getLastname());
                            }
                            rel_search_hide_unhide.setVisibility(View.GONE);
                            frame_student_search.setVisibility(View.GONE);
                            // The barcode is taken from the first matched student, so later
                            // barcode-based calls act on this student.
                            tuck_barcode = CommonValidation.getNonNullStringCustom(userdatalist.get(0).getBarcode(),"");
                            tuck_usertype = CommonValidation.getNonNullStringCustom(userdatalist.get(0).getUsertype(),"");
                            tv_balance.setText(" "+CommonValidation.getNonNullStringCustom(userdatalist.get(0).getBalance(),"0"));
                            tv_name.setText(userdatalist.get(0).getFirstname() + " " + userdatalist.get(0).getLastname() + " ("+userdatalist.get(0).getClass_()+")");
                            rel_details.setVisibility(View.VISIBLE);
                            rel_student_search.setVisibility(View.GONE);

                            String Class_name = CommonValidation.getNonNullStringCustom(userdatalist.get(0).getClass_(), "");
                            CommonValidation.getNonNullStringCustom(userdatalist.get(0).getBarcode(), "");

                            // min and max are cleared for each newly loaded student.
                            min = 0;
                            max = 0;

                                // A student with no class uses the getPic image; a student with a
                                // class uses the getSPic image.
                                if (Class_name.equalsIgnoreCase("")) {
                                    CommonPicasso.showImageWithPicasso(
                                            context
                                            , profilePic
                                            , userdatalist.get(0).getPic(), 50
                                            , 50, CommonPicasso.user);
                                } else {
                                    CommonPicasso.showImageWithPicasso(
                                            context
                                            , profilePic
                                            , userdatalist.get(0).getSPic(), 50
                                            , 50, CommonPicasso.user);
                                }



                            // As in the barcode lookup, only the first limits entry is used, and a
                            // null max keeps the reset value 0.
                            limit_type = CommonValidation.getNonNullStringCustom(getdata.get(0).getLimit_type(), "No Limit");
                            WalletMinLimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getWalletMinLimit(), "0");
                            if(getdata.get(0).getWalletMaxLimit() != null ) {
                                WalletMaxLimit = getdata.get(0).getWalletMaxLimit();
                            }
                            CashMinlimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getCashMinlimit(), "0");
                            if(getdata.get(0).getCashMaxlimit() != null ) {
                                CashMaxlimit = getdata.get(0).getCashMaxlimit();
                            }
                            PostpaidMinlimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getPostpaidMinlimit(), "0");
                            if(getdata.get(0).getPostpaidMaxlimit() != null ) {
                                PostpaidMaxlimit = getdata.get(0).getPostpaidMaxlimit();
                            }

                            Spentid= CommonValidation.getNonNullStringCustom(getdata.get(0).getSpentid(), "0");
                            Updateflag= CommonValidation.getNonNullStringCustom(getdata.get(0).getUpdateflag(), "0");
                            Limithelper= CommonValidation.getNonNullStringCustom(getdata.get(0).getLimithelper(), "0");

                            lin_limit.setVisibility(View.VISIBLE);
                            tv_cash_limit.setText(""+CashMaxlimit);
                            tv_post_limit.setText(""+PostpaidMaxlimit);
                            tv_wallet_limit.setText(""+WalletMaxLimit);

                            // take the limit of the active payment mode
                            if (iscash.equalsIgnoreCase("1")){
                                limitrange = CommonValidation.getNonNullStringCustom(tv_cash_limit.getText().toString(),"0");
                            }else if (iswallet.equalsIgnoreCase("1")){
                                limitrange = CommonValidation.getNonNullStringCustom(tv_wallet_limit.getText().toString(),"0");
                            }else if (ispost.equalsIgnoreCase("1")){
                                limitrange = CommonValidation.getNonNullStringCustom(tv_post_limit.getText().toString(), "0");
                            }else if (isdynamic.equalsIgnoreCase("1")){
                                limitrange = "0";
                            }

                            // The second screen is refreshed only when the kernel is connected.
                            if (mDSKernel != null && mDSKernel.isConnected()) {
                                HashMap<String, String> cartMap = new HashMap<>();
                                cartMap.put("id", order_id);
                                DualScreenDataPass(cartMap, carddatalist);
                            }
                        }
                    }
            }
            @Override
            public void onFailure(retrofit2.Call<TuckShopJSONResponse> call, Throwable t) {
                // The generic toast always shows on failure, plus the slow connection flash when
                // the failure is a timeout.
                Log.d("Error", t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

}
