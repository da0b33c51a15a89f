/*
 * Shows one month of tuck shop sales for the warehouse and category passed in the arguments,
 * fetched with Retrofit and listed through a SimpleAdapter. The month Calendar starts at the
 * current month, and the arrow buttons shift it, each shift starting a new request. A request
 * counter lets only the latest reply update the screen. A reply fills the list and a two-decimal
 * total, and an empty or failed reply shows the no-data view instead.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The month's tuck shop sales of a category (and warehouse, when given) (TuckShop/GetMonthlyReport/): each item
 * with the quantity sold and its amount, and the month's total. The arrows step a month back or on.
 */
public class TuckshopReportMonthly extends Fragment {

    private Context context;
    private String ware, cat_id;
    /**
     * One Calendar is kept for the fragment's life. Calendar.add rolls the year, so stepping
     * forward from December lands on January of the next year.
     */
    private final Calendar month = Calendar.getInstance();
    private TextView tv_month, tv_total;
    private ListView list;
    private LinearLayout nodatafoundview;
    /**
     * Sequence number of the newest request; each reply compares its own number with it and is
     * ignored if a newer request has started.
     */
    private int request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuckshop_report_monthly, container, false);
        context = getContext();
        // Without arguments, ware and cat_id stay null and are sent through getNonNullStringEmpty.
        if (getArguments() != null) {
            ware = getArguments().getString("ware");
            cat_id = getArguments().getString("cat_id");
        }
        tv_month = view.findViewById(R.id.tv_month);
        tv_total = view.findViewById(R.id.tv_total);
        list = view.findViewById(R.id.list);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        view.findViewById(R.id.img_previous).setOnClickListener(v -> step(-1));
        view.findViewById(R.id.img_next).setOnClickListener(v -> step(1));
        getReport();
        return view;
    }

    private void step(int months) {
        month.add(Calendar.MONTH, months);
        getReport();
    }

    private void getReport() {
        // Quick taps start several calls, and only the one whose seq still matches request may
        // change the screen.
        final int seq = ++request;
        // The label is set before the call, so the month changes at once even while the old list
        // is still shown.
        tv_month.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime()));
        UserDataSQLite user = new UserDataSQLite(context);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", user.getBranch());
        params.put("academicyear", user.getAcademicyear());
        params.put("usertype", user.getUsertype());
        params.put("warehouse_id", CommonValidation.getNonNullStringEmpty(ware));
        params.put("cat_id", CommonValidation.getNonNullStringEmpty(cat_id));
        // Calendar.MONTH counts from 0, so one is added: January is sent as 1 and December as 12.
        params.put("month", String.valueOf(month.get(Calendar.MONTH) + 1));
        params.put("year", String.valueOf(month.get(Calendar.YEAR)));
        CommonNetworking.getRetroClient(context, AppConfig.resr_api_tuckshop + "GetMonthlyReport/", false)
                .create(AdminTuckShopApiResponse.class).getdata(params).enqueue(new Callback<TuckShopJSONResponse>() {
                    @Override
                    public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                        if (seq != request) return;
                        // isSuccessful is checked first so that body() is not read on an error
                        // response, and a missing result becomes an empty list.
                        List<TuckShopItem> items = response.isSuccessful() && !response.body().getError() ? response.body().getResult() : null;
                        show(items == null ? new ArrayList<>() : items);
                    }

                    @Override
                    public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                        if (seq != request) return;
                        show(new ArrayList<>());
                        // A failure clears the list before the toast, so the previous month's rows
                        // never stay under the new label.
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    private void show(List<TuckShopItem> items) {
        List<Map<String, String>> rows = new ArrayList<>();
        float total = 0;
        for (TuckShopItem item : items) {
            // A null total counts as 0: totals of 12.5 and null give rows of 12.50 and 0.00 and a
            // total of 12.50.
            float amount = Float.parseFloat(CommonValidation.getNonNullStringCustom(item.getTotal(), "0"));
            total += amount;
            Map<String, String> row = new HashMap<>();
            row.put("item", item.getItemName());
            // Each row's second line gives the quantity, then sold, then the amount, for example 3
            // sold, 12.50.
            row.put("sold", CommonValidation.getNonNullStringCustom(item.getItemQuantity(), "0") + " sold, " + String.format(Locale.US, "%.2f", amount));
            rows.add(row);
        }
        list.setAdapter(new SimpleAdapter(context, rows, android.R.layout.simple_list_item_2,
                new String[]{"item", "sold"}, new int[]{android.R.id.text1, android.R.id.text2}));
        tv_total.setText(String.format(Locale.US, "%.2f", total));
        nodatafoundview.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
