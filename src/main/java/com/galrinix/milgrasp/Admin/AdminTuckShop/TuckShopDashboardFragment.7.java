package com.galrinix.milgrasp.Admin.AdminTuckShop;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminTuckShop.SumiDualScreenPos.utils.UPacketFactory;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.sessionsqlite.WelcomeSession;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import sunmi.ds.DSKernel;
import sunmi.ds.SF;
import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;

public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener,AdminTuckCardAdapter.OnClickSize {
    ArrayList<TuckShopItem> checkoutArray = new ArrayList<>();
    LinearLayout lin3,lin_limit;
    RelativeLayout rel_buy,rel_details,rel_student_search;
    Context context;
    SearchView student_searchView;
    LinearLayout frame_student_search;
    TextView tv_badge_count,tv_item_total,tv_balance,tv_name;
    EditText et_discount;
    String categoryid,wareid,tuck_barcode="",rfid="",tuck_usertype="",warehouse="",is_check_print="0",is_print="no",userpic="",firebase_order_id="",order_id="";
    TextView price_txt;
    List<AdminStudentsData> userdatalist;
    List<TuckShopItem> carddatalist;
    private DSKernel mDSKernel = null;
    AdminTuckCardAdapter cardAdapter;
    UserDataSQLite userDataSQLite;
    List<String> item_name;
    String academicyear="",name,department,print_template;
    int maxid;
    float min,max;
    String Updateflag,Limithelper,Spentid;
    String one_StepsProcess,two_StepsProcess,is_update_current;
    Boolean isdoublescreen;
    String card_itemid_list,card_itemquantity_list,card_itemamount_list,card_itempic_list,card_itemnote_list,
            iscash,iswallet,isdynamic,ispost,card_itemname_list;
    String WalletMinLimit="",PostpaidMinlimit="",CashMinlimit="",StoreMinLimit="";
    float WalletMaxLimit=0,StoreMaxLimit=0,CashMaxlimit=0,PostpaidMaxlimit=0;
    int userposition;

    private void getSubmitCardDetailsWay() {
        if (!tuck_barcode.equalsIgnoreCase("")) {
            String selectedAmount = tv_balance.getText().toString();
            float selectedAmount1 = Float.parseFloat(selectedAmount);
            String productValue = price_txt.getText().toString();
            float productValue1 = Float.parseFloat(productValue);
            WelcomeSession welcomeSession = new WelcomeSession(context);
            if (welcomeSession.isdontshow()) {
                if (iscash.equalsIgnoreCase("1")){
                    if (!CashMinlimit.equalsIgnoreCase("NA")){
                        min=Integer.parseInt(CommonValidation.getNonNullStringCustom(CashMinlimit,"0"));
                        max=CashMaxlimit;
                    }else {
                        min=-1;
                    }
                }
                if (ispost.equalsIgnoreCase("1")){
                    if (!PostpaidMinlimit.equalsIgnoreCase("NA")){
                        min=Integer.parseInt(CommonValidation.getNonNullStringCustom(PostpaidMinlimit,"0"));
                        max=PostpaidMaxlimit;
                    }else {
                        min=-1;
                    }
                }
                if (iswallet.equalsIgnoreCase("1")) {
                    String balance_txt = tv_balance.getText().toString();
                    if (!balance_txt.equalsIgnoreCase("0")) {
                        if (productValue1 <= selectedAmount1) {
                            if (!WalletMinLimit.equalsIgnoreCase("NA")){
                                min=Integer.parseInt(CommonValidation.getNonNullStringCustom(WalletMinLimit,"0"));
                                max=WalletMaxLimit;
                            }else {
                                min=-1;
                            }
                        } else {
                            rel_buy.setClickable(true);
                            CommonDialogs.showCommonDiloagWebView(context, "Tuckshop", "Balance too Low");
                        }
                    } else {
                        rel_buy.setClickable(true);
                        CommonDialogs.showCommonDiloagWebView(context, "Tuckshop", "Balance too Low");
                    }
                }
                if(isdynamic.equalsIgnoreCase("1")){}
                if (iscash.equalsIgnoreCase("0") && ispost.equalsIgnoreCase("0") &&  iswallet.equalsIgnoreCase("0") && isdynamic.equalsIgnoreCase("0")){
                    if (!StoreMinLimit.equalsIgnoreCase("NA")){
                        min=Integer.parseInt(CommonValidation.getNonNullStringCustom(StoreMinLimit,"0"));
                        max=StoreMaxLimit;
                    }else {
                        min=-1;
                    }
                }
                CommonValidation.getNonNullStringCustom(String.valueOf(min), "open");
                // -1 marks "no limit"
                if (min == -1){
                    min=0;
                    max=123344550;
                }
                if(isInRange(min, max, productValue1)){
                    if (checkoutArray != null) {
                        if (print_template.equalsIgnoreCase("template1")) {
                            if (is_check_print.equalsIgnoreCase("1")) {
                                Printlayout1(context, carddatalist);
                            }
                        } else if (print_template.equalsIgnoreCase("template2")) {
                            if (is_check_print.equalsIgnoreCase("1")) {
                                Printlayout2(context, carddatalist);
                            }
                        }
                        if (CommonInternetChecker.isOnline(context)) {
                            getSubmitCardDetails();
                        } else {
                            CommonDialogs.showNetworkErrorDialog(context);
                        }
                    } else {
                        if (CommonInternetChecker.isOnline(context)) {
                            getSubmitCardDetails();
                        } else {
                            CommonDialogs.showNetworkErrorDialog(context);
                        }
                    }
                }else {
                    rel_buy.setClickable(true);
                    CommonDialogs.showCommonDiloagWebView(context, "Tuckshop", "You have exceeded your transaction limit");
                }
            } else {
                if (userdatalist != null) {
                    iscash="1";isdynamic="0";iswallet="0";ispost="0";
                    String trimvalue=CommonValidation.getNonNullStringCustom(price_txt.getText().toString(),"0");
                    float tot=Float.parseFloat(trimvalue);
                    Showtuckshopcardview(context,"cash",userdatalist,userposition,tot);
                }
            }
            }else{
            rel_buy.setClickable(true);
            Toast.makeText(context, "Select At Least One User From Search ", Toast.LENGTH_SHORT).show();
        }
    }

    private void getSubmitCardDetails() {
        card_itemid_list = "";
        card_itemamount_list = "";
        card_itemquantity_list = "";
        String branchValue = userDataSQLite.getBranch();
        String adminuserType = userDataSQLite.getUsertype();
        String adminuserId = userDataSQLite.getUsername();
        item_name = new ArrayList<>();
        for (int i=0 ; i<carddatalist.size() ; i++){
            if (i==0){
                card_itemid_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getId(),"0");
                card_itemamount_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getMrp(),"0");
                card_itemquantity_list = carddatalist.get(i).getCount()+"";
                card_itempic_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getImage(),"/Upload/default img/tuckshopdefault.jpg");
                card_itemname_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getItemName(),"No Name");
                card_itemnote_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getItemNote(),"");
            }else{
                card_itemid_list = card_itemid_list +","+ CommonValidation.getNonNullStringCustom(carddatalist.get(i).getId(),"0");
                card_itemamount_list = card_itemamount_list +","+ CommonValidation.getNonNullStringCustom(carddatalist.get(i).getMrp(),"0");
                card_itemquantity_list = card_itemquantity_list +","+ carddatalist.get(i).getCount();
                card_itempic_list = card_itempic_list + ","+CommonValidation.getNonNullStringCustom(carddatalist.get(i).getImage(),"/Upload/default img/tuckshopdefault.jpg");
                card_itemname_list=card_itemname_list+","+CommonValidation.getNonNullStringCustom(carddatalist.get(i).getItemName(),"No Name");
                card_itemnote_list = card_itemnote_list +","+ CommonValidation.getNonNullStringCustom(carddatalist.get(i).getItemNote(),"");
            }
        }
        String studentsectionval = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getClass_(),"");
        if (!studentsectionval.equalsIgnoreCase("")){
            userpic = userdatalist.get(userposition).getSPic();
        }else {
            userpic = userdatalist.get(userposition).getPic();
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog,"Please wait for next Order");
        String base_url_new = AppConfig.resr_api_tuckshop+"SubmitTuckshop/";
        Retrofit retrofit =CommonNetworking.getRetroClient(context,base_url_new,false);
        float selectedAmount1 = Float.parseFloat(CommonValidation.getNonNullStringCustom(tv_balance.getText().toString(),"0"));
        float productValue1 =Float.parseFloat(CommonValidation.getNonNullStringCustom(price_txt.getText().toString(),"0"));
        float deduct_balance = selectedAmount1;
        if (iswallet.equalsIgnoreCase("1")){
            deduct_balance = deduct_balance - productValue1;
        }
        CommonApiInterface commonApiInterface = retrofit.create(CommonApiInterface.class);
        Map<String,String> ta1 = new HashMap<String,String>();
        ta1.put("requestfrom",AppConfig.requestfrom);
        ta1.put("branch",branchValue);
        ta1.put("mobileos",AppConfig.Android);
        ta1.put("username",adminuserId);
        ta1.put("warehouseid",wareid);
        ta1.put("warehousename",warehouse);
        ta1.put("categoryid",categoryid);
        ta1.put("ItemId",card_itemid_list);
        ta1.put("itemamount",card_itemamount_list);
        ta1.put("itemquantity",card_itemquantity_list);
        ta1.put("tuck_usertype",tuck_usertype);
        ta1.put("barcode",tuck_barcode);
        ta1.put("rfid",rfid);
        ta1.put("cashamount",iscash);
        ta1.put("walletamount",iswallet);
        ta1.put("dynamicamount",isdynamic);
        ta1.put("postpaidamount",ispost);
        ta1.put("tuck_name",CommonValidation.getNonNullStringCustom(tv_name.getText().toString(),"0"));
        ta1.put("pic",userpic);
        ta1.put("quantity",CommonValidation.getNonNullStringCustom(checkoutArray.size()+"","0"));
        ta1.put("subtotalamount",CommonValidation.getNonNullStringCustom(tv_item_total.getText().toString(),"0"));
        ta1.put("discountamount",CommonValidation.getNonNullStringCustom(et_discount.getText().toString(),"0"));
        ta1.put("totalamount",CommonValidation.getNonNullStringCustom(price_txt.getText().toString(),"0"));
        ta1.put("print",is_print);
        ta1.put("note",card_itemnote_list);
        ta1.put("onestep",one_StepsProcess);
        ta1.put("count",tv_badge_count.getText().toString());
        ta1.put("department",department);
        ta1.put("usertype",adminuserType);
        ta1.put("name",name);
        if (one_StepsProcess.equalsIgnoreCase("0")){
            ta1.put("totalbalance",selectedAmount1+"");
            ta1.put("isComplete","0");
        }else {
            if (one_StepsProcess.equalsIgnoreCase("1")) {
                ta1.put("totalbalance",deduct_balance+"");
                ta1.put("isComplete","1");
            }
            selectedAmount1=deduct_balance;
        }
        ta1.put("order_id",String.valueOf(maxid + 1));
        if (is_update_current.equalsIgnoreCase("1")){
            String currentdate=CommonApis.getCurrentDate("yyyy/MM/dd");
            ta1.put("date",currentdate);
        }else {
            ta1.put("date",is_update_current);
        }
        ta1.put("updateflag",Updateflag);
        ta1.put("limithelper",Limithelper);
        ta1.put("walletid",Spentid);
        float finalDeduct_balance = selectedAmount1;
        commonApiInterface.getdatawithyear(ta1, academicyear).enqueue(new retrofit2.Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }, 1000);
                Boolean error = response.body().getError();
                String result = response.body().getResult();
                if (error) {
                    rel_buy.setClickable(true);
                    Boolean itemoutofstock = response.body().getItem_out_of_stock();
                    if(itemoutofstock){
                        List<TuckShopItem> taList = response.body().getTuckdatalist();
                        AlertDialog.Builder alertDialog = CommonDialogs.showCommonDialog(context, "Warning",taList.get(0).getItemName()+" is Out of Stock");
                        alertDialog.setNegativeButton("Change Order",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(context, TuckupActivityDashboard.class);
                                        getActivity().onBackPressed();
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.create().show();
                    }
                }else {
                    if (result.equalsIgnoreCase("Success")) {
                        rel_buy.setClickable(true);
                        //For Double Screen
                        if (isdoublescreen && mDSKernel != null) {
                            try {
                                JSONObject clear = new JSONObject();
                                clear.put("dataModel", "SHOW_IMG_WELCOME");
                                clear.put("data", "demo");
                                mDSKernel.sendCMD(SF.DSD_PACKNAME, clear.toString(), -1, null);
                                String ddd1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HCService/" + context.getPackageName().replace(".", "_");
                                DataPacket dataPacket1 = UPacketFactory.remove_folders(DSKernel.getDSDPackageName(), ddd1, new ISendCallback() {
                                    @Override
                                    public void onSendSuccess(long l) {}
                                    @Override
                                    public void onSendFail(int i, String s) {}
                                    @Override
                                    public void onSendProcess(long l, long l1) {}
                                });
                                mDSKernel.sendCMD(dataPacket1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        getitem(categoryid, wareid, "");
                        if (two_StepsProcess.equalsIgnoreCase("1")){
                            Toast.makeText(context, "Your order has been processed in next Step ", Toast.LENGTH_SHORT).show();
                            SecondscreenMeassge("One step Success");
                        }
                        order_id = response.body().getOrder_id();
                        firebase_order_id = response.body().getMax_id();
                        String firstname = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getFirstname(),"");
                        String lastname = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getLastname(),"");
                        UserOrdertoStaff(order_id,firebase_order_id,userdatalist.get(userposition).getSPic(),firstname+" "+lastname, finalDeduct_balance,studentsectionval);
                        SecondscreenMeassge("Two  step Success");
                        if (is_update_current.equalsIgnoreCase("1")){
                            String currentdate=CommonApis.getCurrentDate("yyyy/MM/dd");
                            getMexIdfromDate(currentdate);
                        }else {
                            getMexIdfromDate(is_update_current);
                        }
                        student_searchView.requestFocus();
                        student_searchView.setQuery("", false);
                        frame_student_search.setVisibility(View.VISIBLE);
                        rel_details.setVisibility(View.GONE);
                        lin_limit.setVisibility(View.GONE);
                        rel_student_search.setVisibility(View.GONE);
                        ClearStoreInFirebase(tuck_barcode);
                        if (!CommonDialogs.isTablet(context)) {
                            if (!CommonDialogs.isDirectToTV(context)) {
                                lin3.setVisibility(View.GONE);
                            }
                        }
                        tuck_barcode = "";
                        rfid = "";
                        tuck_usertype="";
                        tv_balance.setText(" ");
                        tv_name.setText("");
                        for (int i = 0; i < checkoutArray.size(); i++) {
                            checkoutArray.get(i).setCount(0);
                        }
                        checkoutArray.clear();
                        if (cardAdapter != null) {
                            cardAdapter.ClearCardCount(checkoutArray);
                            cardAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("Error",t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }
        });
    }


}
