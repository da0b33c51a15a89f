/*
 * Fetches wallet entries, period totals, credit and debit statistics, recharge limits, academic
 * years, payment gateway rows and transactions from the server over Volley, for an identity
 * resolved once from local session storage. The first constructor settles which username, branch,
 * user type, academic year and barcode the requests stand for; most request methods later post
 * these values as form fields. Each request method except getRazorpayapi first checks
 * connectivity. If online, it queues one POST on the shared Volley queue, parses the JSON reply in
 * the response listener, and appends rows to a list the caller passes in where there is one.
 * Results arrive only through listener callbacks. When the device is offline, a retry dialog is
 * shown and the listener is not called.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.IMP;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.WalletMainActivity;
import com.galrinix.milgrasp.Admin.AdminWallet.Wallet_Recharge;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.sessionsqlite.AWS_SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance carries a single resolved identity. Create a new instance if the session or the
 * selected child changes, because the identity fields are read only in the constructor.
 */
public class WalletApis {

    /**
     * Set only by the two-argument constructor; with the first constructor it stays false.
     */
    boolean login = false;
    UserDataSQLite userDataSQLite;
    /**
     * Identity and server root shared by every request method. The getParams overrides read these
     * fields when Volley builds each request body. No method reassigns them after construction, so
     * each request from one instance posts the same identity.
     */
    String name, branch, usertype, barcode, username, base_url, academicyear, department;
    Context context;

    /**
     * Resolves the identity in a fixed order, each later step overriding the earlier ones: session
     * values first, then the selected child's barcode for a Parent, then the activity's
     * student-search values, then the activity's dashboard-search values. For example, a Parent
     * opened through dashboard search ends up with the activity's barcode, not the child's.
     */
    public WalletApis(Context context) {
        this.context = context;

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        department = userDataSQLite.getDepartment();
        // For a Parent account, the barcode becomes that of the child chosen in the child session,
        // so every later request is made for that child rather than for the parent's own record.
        if (usertype.equals("Parent")) {
            SessionSelectedChild child = new SessionSelectedChild(context);
            barcode = child.getSelectedChildBarcode();

        }else if (usertype.equals("Student")){
            // Reads the same session barcode again, so a Student keeps their own barcode.
            barcode = userDataSQLite.getBarcode();
        }

        // When the context is the wallet screen opened from student search, that screen's barcode
        // and username replace the session ones. Branch, user type and academic year keep the
        // values resolved above.
        if (context instanceof WalletMainActivity) {
            WalletMainActivity walletMainActivity = (WalletMainActivity) context;
            // A null flag becomes an empty string, so the comparison below cannot fail on null.
            // The match ignores case, so "YES" also counts.
            String isFromStudentSearch = CommonValidation.getNonNullStringCustom(walletMainActivity.isFromStudentSearch, "");
            if (isFromStudentSearch.equalsIgnoreCase("yes")) {
                barcode = walletMainActivity.barcode;
                username = walletMainActivity.username;
            }
        }

        // Server root. Each endpoint path below is appended to it directly, with no separator
        // added.
        base_url = CommonSubdomain.getSubdomain(context);

        // Dashboard search is applied last, so it overrides all five identity fields, including
        // any barcode and username set by student search just above.
        if (context instanceof WalletMainActivity) {
            WalletMainActivity walletMainActivity = (WalletMainActivity) context;
            if (walletMainActivity.isDashboardSearch) {
                branch = walletMainActivity.branch;
                usertype = walletMainActivity.usertype;
                username = walletMainActivity.username;
                academicyear = walletMainActivity.academicyear;
                barcode = walletMainActivity.barcode;
            }
        }

    }

    /**
     * Sets only the context and the login flag. The identity fields and base_url keep their
     * default values with this constructor.
     */
    public WalletApis(Context context, boolean login) {
        this.context = context;
        this.login = login;
    }


    /**
     * Requests entries between startdate and enddate for the given month. It appends one
     * Wallet_Model per CR or DR row to the caller's list and reports the list, with the period's
     * credit and debit totals, through onResponseRecieved. The list is not cleared here, so a
     * caller that reuses it must empty it first or rows from earlier calls accumulate.
     */
    public void getwalletdaily(final String startdate, final String enddate, final String month, final List<com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model> wallet_modelList, final CommonWalleteResponseListener commonResponseListener) {
        // Offline, only the retry dialog is shown and commonResponseListener is not called for
        // this request.
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getwalletdaily/";
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    Log.e("nbnbnbnbn", "sasasasasas" + response);
                    double credit = 0, debit = 0;
                    // Running index stored as text in each added entry. It starts at -1, so three
                    // CR or DR rows get "-1", "0" and "1". Rows with any other request value are
                    // skipped and do not advance it.
                    int i1 = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        // isNull is true both for an empty array and for a JSON null at index 0.
                        // Either case reports false with the list unchanged and both totals zero,
                        // and the totals arrays are not read at all.
                        if (jsonArray.isNull(0)) {
                            commonResponseListener.onResponseRecieved(false, wallet_modelList, credit, debit);

                        } else {
                            // The array under key debitam is held in creditamjson, and the array
                            // under creditam is held in debitamjson. Below, each array's first
                            // object is read for the key of the same name, so debit comes from
                            // debitam and credit from creditam.
                            JSONArray creditamjson = jsonObject.getJSONArray("debitam");
                            JSONArray debitamjson = jsonObject.getJSONArray("creditam");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject myJsonArray = jsonArray.getJSONObject(i);
                                String request = myJsonArray.getString("request");
                                String werkno = myJsonArray.getString("ItemId").trim();
                                String DRAmount = myJsonArray.getString("ItemAmount").trim();
                                // This local month shadows the method parameter inside the
                                // listener only. getParams belongs to a separate anonymous class
                                // and still posts the parameter.
                                String month = myJsonArray.getString("date");
                                String week = myJsonArray.getString("item_name");
                                // CR rows store ItemId as their last field and DR rows store
                                // item_name. The index, request type, trimmed amount and date are
                                // stored the same way for both.
                                if (request.equals("CR")) {
                                    wallet_modelList.add(new com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model(String.valueOf(i1), request, DRAmount, month, werkno));
                                    i1++;
                                } else if (request.equals("DR")) {
                                    wallet_modelList.add(new com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model(String.valueOf(i1), request, DRAmount, month, week));
                                    i1++;
                                }

                            }
                            JSONObject debitjsonobject = creditamjson.getJSONObject(0);
                            String debmatam = debitjsonobject.getString("debitam").trim();
                            // Android's org.json returns the text "null" for a JSON null, and that
                            // text is mapped to zero here. For example,
                            // {"debitam":[{"debitam":"150.5"}],"creditam":[{"creditam":null}]}
                            // gives debit 150.5 and credit 0.
                            if (debmatam.equals("null")) {
                                debit = Double.parseDouble("0");

                            } else {
                                debit = Double.parseDouble(debitjsonobject.getString("debitam"));

                            }
                            // An empty totals array makes getJSONObject(0) throw JSONException,
                            // which sends the reply to the false path even after the rows were
                            // added.
                            JSONObject creditjsonobject = debitamjson.getJSONObject(0);
                            String credamuntam = creditjsonobject.getString("creditam").trim();
                            if (credamuntam.equals("null")) {
                                credit = Double.parseDouble("0");
                            } else {
                                credit = Double.parseDouble(creditjsonobject.getString("creditam"));
                            }
                            // Success is reported only after every row and both totals have
                            // parsed. The arguments are credit first, then debit.
                            commonResponseListener.onResponseRecieved(true, wallet_modelList, credit, debit);

                        }


                    } catch (JSONException e) {
                        // Any JSON problem reports false, but still passes the list, which may
                        // already hold rows added before the failure, and whichever totals were
                        // set by then.
                        commonResponseListener.onResponseRecieved(false, wallet_modelList, credit, debit);
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server errors report false with zero totals and the list as the
                    // caller gave it.
                    commonResponseListener.onResponseRecieved(false, wallet_modelList, 0, 0);

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    // month, startdate and enddate here are the method's final parameters, not the
                    // response listener's local variables of the same names.
                    map.put("month", month);
                    map.put("startdate", startdate);
                    map.put("enddate", enddate);
                    return map;
                }

            };
            // Every call goes to the app's one request queue.
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Requests per-item debit and credit amounts for a week range. It appends one Weekly_model per
     * row and reports the list and period totals through onResponseRecievedweekly. Besides the
     * date range, it posts the given month and year.
     */
    public void getwalletweekly(final String startdate, final String enddate, final String month, final String year, final List<com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model> wallet_modelList, final CommonWalleteResponseListener commonResponseListener) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getwalletweekdates/";
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    double credit = 0.00, debit = 0.00;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        // Unlike the daily call, both totals arrays are read before the empty
                        // check. A reply without the debitam or creditam key therefore goes to the
                        // JSON error path even when result is empty.
                        JSONArray creditamjson = jsonObject.getJSONArray("debitam");
                        JSONArray debitamjson = jsonObject.getJSONArray("creditam");

                        // An empty result, or JSON null at index 0, reports false with zero totals
                        // and the caller's list untouched.
                        if (jsonArray.isNull(0)) {
                            commonResponseListener.onResponseRecievedweekly(false, wallet_modelList, 0, 0);

                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject myJsonArray = jsonArray.getJSONObject(i);
                                // The row label is read from the key "0"; amounts are trimmed, the
                                // label is not.
                                String item_name = myJsonArray.getString("0");
                                String DRAmount = myJsonArray.getString("DRAmount").trim();
                                String CRAmount = myJsonArray.getString("CRAmount").trim();
                                wallet_modelList.add(new com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model(item_name, DRAmount, CRAmount));
                            }
                            JSONObject debitjsonobject = creditamjson.getJSONObject(0);
                            String debmatam = debitjsonobject.getString("debitam").trim();
                            // Same rule as the daily totals: the text "null" becomes 0, and any
                            // other value is parsed as a double.
                            if (debmatam.equals("null")) {
                                debit = Double.parseDouble("0");

                            } else {
                                debit = Double.parseDouble(debitjsonobject.getString("debitam"));

                            }
                            JSONObject creditjsonobject = debitamjson.getJSONObject(0);
                            String credamuntam = creditjsonobject.getString("creditam").trim();
                            if (credamuntam.equals("null")) {
                                credit = Double.parseDouble("0");
                            } else {
                                credit = Double.parseDouble(creditjsonobject.getString("creditam"));
                            }

                            // The arguments are credit first, then debit, matching the daily
                            // callback's order.
                            commonResponseListener.onResponseRecievedweekly(true, wallet_modelList, credit, debit);

                        }


                    } catch (JSONException e) {
                        // A JSON failure reports false with any rows added so far and whichever
                        // totals were parsed before the error.
                        commonResponseListener.onResponseRecievedweekly(false, wallet_modelList, credit, debit);
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors report false with zero totals.
                    commonResponseListener.onResponseRecievedweekly(false, wallet_modelList, 0, 0);

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    map.put("month", month);
                    map.put("year", year);
                    map.put("startdate", startdate);
                    map.put("enddate", enddate);
                    return map;
                }

            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Requests month rows for a date range, appends one Wallet_mothly per row, and reports through
     * onResponseRecievedmonthly. Unlike the daily and weekly calls, it posts no month or year
     * field, only the identity and the two dates.
     */
    public void getwalletmonthly(final String startdate, final String enddate, final List<Wallet_mothly> wallet_modelList, final CommonWalleteResponseListener commonResponseListener) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getwalletmonthdata/";
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    double credit = 0.00, debit = 0.00;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        // As in the weekly call, both totals arrays must be present before the
                        // empty check is reached.
                        JSONArray creditamjson = jsonObject.getJSONArray("debitam");
                        JSONArray debitamjson = jsonObject.getJSONArray("creditam");

                        if (jsonArray.isNull(0)) {
                            commonResponseListener.onResponseRecievedmonthly(false, wallet_modelList, 0, 0);

                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject myJsonArray =  jsonArray.getJSONObject(i);
                                // The constructor receives the DRAmount value first, the trimmed
                                // month second and the trimmed CRAmount third. For example,
                                // {"DRAmount":"20","month":"Jan","CRAmount":"50"} becomes
                                // Wallet_mothly("20", "Jan", "50"). Any change to Wallet_mothly's
                                // parameters must keep this order in step.
                                String item_name = myJsonArray.getString("DRAmount");
                                String DRAmount = myJsonArray.getString("month").trim();
                                String CRAmount = myJsonArray.getString("CRAmount").trim();
                                wallet_modelList.add(new Wallet_mothly(item_name, DRAmount, CRAmount));
                            }
                            JSONObject debitjsonobject = creditamjson.getJSONObject(0);
                            String debmatam = debitjsonobject.getString("debitam").trim();
                            // A JSON null total counts as 0; any other value is parsed as a
                            // double.
                            if (debmatam.equals("null")) {
                                debit = Double.parseDouble("0");

                            } else {
                                debit = Double.parseDouble(debitjsonobject.getString("debitam"));

                            }
                            JSONObject creditjsonobject = debitamjson.getJSONObject(0);
                            String credamuntam = creditjsonobject.getString("creditam").trim();
                            if (credamuntam.equals("null")) {
                                credit = Double.parseDouble("0");
                            } else {
                                credit = Double.parseDouble(creditjsonobject.getString("creditam"));
                            }
                            commonResponseListener.onResponseRecievedmonthly(true, wallet_modelList, credit, debit);

                        }


                    } catch (JSONException e) {
                        // A JSON failure reports false with any partial list and totals.
                        commonResponseListener.onResponseRecievedmonthly(false, wallet_modelList, credit, debit);
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors report false with zero totals.
                    commonResponseListener.onResponseRecievedmonthly(false, wallet_modelList, 0, 0);

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    map.put("startdate", startdate);
                    map.put("enddate", enddate);
                    return map;
                }

            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Fetches credit and debit rows for one month. credit_and_debit chooses which side is itemised
     * into the caller's list and which callback fires. With "credit", credit rows are listed and
     * onResponseRecievedWallet_Ann_Statistics_month is used. Any other value lists debit rows and
     * uses onResponseRecievedWallet_Ann_Statisticsdebit_month. The side that is not listed is only
     * summed.
     */
    public void getwalletmonthStatistics(final String credit_and_debit, final String month, final List<Wallet_Ann__month_Statistics> wallet_modelList, final CommonWalleteResponseListener commonResponseListener) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getwalletMonthStatistics/";
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    double credit = 0.00, debit = 0.00;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Both keys are required; a reply missing either one goes to the JSON
                        // error path.
                        JSONArray creditjsonarray = jsonObject.getJSONArray("credit");
                        JSONArray debitjsonarray = jsonObject.getJSONArray("debit");


                        // The comparison is exact and case-sensitive, so "Credit" takes the debit
                        // path.
                        if (credit_and_debit.equals("credit")) {

                            // With no credit rows, the list is left as given and the callback gets
                            // false, zero credit and the summed debit, so the debit total still
                            // reaches the caller.
                            if (creditjsonarray.isNull(0)) {
                                if (!debitjsonarray.isNull(0)) {

                                    for (int i = 0; i < debitjsonarray.length(); i++) {
                                        JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        // Amount is read as text, trimmed and parsed, so a number
                                        // and a numeric string both work here.
                                        debit = debit + Double.parseDouble(StartDate);
                                    }
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statistics_month(false, wallet_modelList, credit, debit);

                            } else {
                                // Worked case: credit [{item_name Canteen, Amount 40}, {item_name
                                // Books, Amount 60}] with debit [{Amount 25}] adds two entries,
                                // gives total 100 and debit 25, and reports (true, list, 100, 25).
                                double total = 0.0;
                                for (int i = 0; i < creditjsonarray.length(); i++) {
                                    JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                    String StartDate = myJsonArray.getString("item_name");
                                    Double enddate = myJsonArray.getDouble("Amount");
                                    total = enddate + total;
                                    wallet_modelList.add(new Wallet_Ann__month_Statistics(StartDate, enddate));
                                }
                                // This debit loop has no empty check. An empty array adds nothing
                                // and leaves debit at 0, but a JSON null at index 0 makes
                                // getJSONObject throw, which goes to the error path.
                                for (int i = 0; i < debitjsonarray.length(); i++) {
                                    JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                    String StartDate = myJsonArray.getString("Amount").trim();
                                    debit = debit + Double.parseDouble(StartDate);
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statistics_month(true, wallet_modelList, total, debit);

                            }


                        } else {
                            // Debit mode mirrors the credit branch with the roles swapped. With no
                            // debit rows, the callback gets false, the summed credit and zero
                            // debit.
                            if (debitjsonarray.isNull(0)) {


                                if (!creditjsonarray.isNull(0)) {

                                    for (int i = 0; i < creditjsonarray.length(); i++) {
                                        JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        credit = credit + Double.parseDouble(StartDate);
                                    }
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit_month(false, wallet_modelList, credit, 0);

                            } else {
                                // Credit is summed here without an empty check, under the same
                                // rule as the debit loop in the credit branch.
                                for (int i = 0; i < creditjsonarray.length(); i++) {
                                    JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                    String StartDate = myJsonArray.getString("Amount").trim();
                                    credit = credit + Double.parseDouble(StartDate);
                                }
                                double total = 0.0;
                                for (int i = 0; i < debitjsonarray.length(); i++) {
                                    JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                    String StartDate = myJsonArray.getString("item_name");
                                    Double enddate = myJsonArray.getDouble("Amount");
                                    total = enddate + total;
                                    wallet_modelList.add(new Wallet_Ann__month_Statistics(StartDate, enddate));
                                }

                                // The arguments are the summed credit first, then the itemised
                                // debit total.
                                commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit_month(true, wallet_modelList, credit, total);
                            }
                        }

                    } catch (JSONException e) {
                        // On a JSON error the callback follows the same mode choice as the success
                        // path, so the caller hears back on the callback it expects, with zero
                        // totals.
                        if (credit_and_debit.equals("credit")) {
                            commonResponseListener.onResponseRecievedWallet_Ann_Statistics_month(false, wallet_modelList, 0, 0);
                        } else {
                            commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit_month(false, wallet_modelList, 0, 0);
                        }
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On network errors the mode decides the callback in the same way, again with
                    // zero totals.
                    if (credit_and_debit.equals("credit")) {
                        commonResponseListener.onResponseRecievedWallet_Ann_Statistics_month(false, wallet_modelList, 0, 0);
                    } else {
                        commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit_month(false, wallet_modelList, 0, 0);
                    }

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    map.put("month", month);
                    // The mode string is posted under the key credit alongside the month.
                    map.put("credit", credit_and_debit);

                    return map;
                }

            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Annual counterpart of getwalletmonthStatistics. It reads the same reply shape, applies the
     * same credit_and_debit rule and fires the same two _month callbacks, but posts a date range
     * instead of a month. It also checks the other side for an empty first entry before summing
     * it.
     */
    public void getwalletAnuualStatistics(final String credit_and_debit, final String startdate, final String enddate, final List<Wallet_Ann__month_Statistics> wallet_modelList, final CommonWalleteResponseListener commonResponseListener) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getwalletAnuualStatistics/";
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    double credit = 0.00, debit = 0.00;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray creditjsonarray = jsonObject.getJSONArray("credit");
                        JSONArray debitjsonarray = jsonObject.getJSONArray("debit");


                        if (credit_and_debit.equals("credit")) {
                            // With no credit rows, the list is untouched and the callback gets
                            // false plus the summed debit.
                            if (creditjsonarray.isNull(0)) {
                                if (!debitjsonarray.isNull(0)) {
                                    for (int i = 0; i < debitjsonarray.length(); i++) {
                                        JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        debit = debit + Double.parseDouble(StartDate);
                                    }
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statistics_month(false, wallet_modelList, credit, debit);

                            } else {
                                // Credit rows become list entries with their item_name and Amount,
                                // and their Amounts add up into total, which is reported as the
                                // credit figure.
                                double total = 0.0;
                                for (int i = 0; i < creditjsonarray.length(); i++) {
                                    JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                    String StartDate = myJsonArray.getString("item_name");
                                    Double enddate = myJsonArray.getDouble("Amount");
                                    total = enddate + total;
                                    wallet_modelList.add(new Wallet_Ann__month_Statistics(StartDate, enddate));
                                }
                                // The isNull guard skips summing when the first debit entry is
                                // missing or null, so a null placeholder does not raise a JSON
                                // error here.
                                if (!debitjsonarray.isNull(0)) {
                                    for (int i = 0; i < debitjsonarray.length(); i++) {
                                        JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        debit = debit + Double.parseDouble(StartDate);
                                    }
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statistics_month(true, wallet_modelList, total, debit);

                            }


                        } else {
                            // Debit mode with no debit rows reports false, the summed credit and
                            // zero debit, leaving the list unchanged.
                            if (debitjsonarray.isNull(0)) {


                                if (!creditjsonarray.isNull(0)) {

                                    for (int i = 0; i < creditjsonarray.length(); i++) {
                                        JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        credit = credit + Double.parseDouble(StartDate);
                                    }
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit_month(false, wallet_modelList, credit, 0);

                            } else {
                                // Debit rows are itemised and totalled. Credit is summed only when
                                // its first entry is present.
                                double total = 0.0;
                                for (int i = 0; i < debitjsonarray.length(); i++) {
                                    JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                    String StartDate = myJsonArray.getString("item_name");
                                    Double enddate = myJsonArray.getDouble("Amount");
                                    total = enddate + total;
                                    wallet_modelList.add(new Wallet_Ann__month_Statistics(StartDate, enddate));
                                }
                                if(!creditjsonarray.isNull(0)) {
                                    for (int i = 0; i < creditjsonarray.length(); i++) {
                                        JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        credit = credit + Double.parseDouble(StartDate);
                                    }
                                }
                                // The arguments are credit first, then the itemised debit total,
                                // matching the monthly debit callback.
                                commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit_month(true, wallet_modelList, credit, total);
                            }
                        }


                    } catch (JSONException e) {
                        // On a JSON error the callback follows the same mode choice, with zero
                        // totals.
                        if (credit_and_debit.equals("credit")) {
                            commonResponseListener.onResponseRecievedWallet_Ann_Statistics_month(false, wallet_modelList, 0, 0);
                        } else {
                            commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit_month(false, wallet_modelList, 0, 0);
                        }
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (credit_and_debit.equals("credit")) {
                        commonResponseListener.onResponseRecievedWallet_Ann_Statistics_month(false, wallet_modelList, 0, 0);
                    } else {
                        commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit_month(false, wallet_modelList, 0, 0);
                    }

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    map.put("startdate", startdate);
                    map.put("enddate", enddate);
                    // The mode string goes under the key credit, as in the monthly statistics
                    // request.
                    map.put("credit", credit_and_debit);

                    return map;
                }

            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Sums every credit and debit Amount for a date range from the annual statistics endpoint,
     * without posting a credit mode field. On success the listener is called twice: once after the
     * credit pass with debit 0, then again after the debit pass with both totals. For example,
     * credit amounts 10 and 20 with debit 5 give (true, 30, 0) and then (true, 30, 5), so the last
     * call carries the final figures.
     */
    public void getwalletonlycreditdebit(final String startdate, final String enddate, final CommonWalleteAllBalenceResponseListeners commonWalleteAllBalenceResponseListeners) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getwalletAnuualStatistics/";

            List<JSONObject> days_list = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    double credit = 0.00, debit = 0.00;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray creditjsonarray = jsonObject.getJSONArray("credit");
                        JSONArray debitjsonarray = jsonObject.getJSONArray("debit");


                        // No credit rows still counts as success, with credit 0.
                        if (creditjsonarray.isNull(0)) {
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit(true, credit, 0);


                        } else {
                            for (int i = 0; i < creditjsonarray.length(); i++) {
                                JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                // getDouble accepts a number or a numeric string. A non-numeric
                                // Amount throws JSONException, and the catch below then adds a
                                // false call.
                                Double StartDate = myJsonArray.getDouble("Amount");
                                credit = credit + StartDate;
                            }
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit(true, credit, 0);

                        }

                        // With no debit rows, the second call repeats the first call's values,
                        // (true, credit, 0).
                        if (debitjsonarray.isNull(0)) {


                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit(true, credit, 0);

                        } else {
                            for (int i = 0; i < debitjsonarray.length(); i++) {
                                JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                Double StartDate = myJsonArray.getDouble("Amount");
                                debit = debit + StartDate;
                            }
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit(true, credit, debit);
                        }
                    } catch (JSONException e) {
                        // Failures report false, so callers can tell an error from an empty
                        // wallet.
                        commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit(false, 0, 0);
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors produce a single false call with both totals zero.
                    commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit(false, 0, 0);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    map.put("startdate", startdate);
                    map.put("enddate", enddate);
                    return map;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Fetches the list of weeks for a range, appends one WeekOnlyModel per row, and reports the
     * current week and month as one comma-joined string through
     * onResponseRecievedWallet_Ann_Statisticsonlyweeks. The monthc parameter is not posted.
     */
    public void getonlyweeksates(final String startdate, final String enddate, final String current_week_num, final String yearc, final String monthc, final List<WeekOnlyModel> wallet_modelList, final CommonWalleteResponseListener commonResponseListener) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getonlyweeksates/";
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        // The current array is read before the empty check, so a reply without it
                        // goes to the JSON error path.
                        JSONArray current_week_numarray = jsonObject.getJSONArray("current");
                        if (jsonArray.isNull(0)) {
                            commonResponseListener.onResponseRecievedWallet_Ann_Statisticsonlyweeks(false, wallet_modelList, "");

                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject myJsonArray = jsonArray.getJSONObject(i);
                                String wk_name = myJsonArray.getString("week_names");
                                // These locals shadow the method's startdate and enddate inside
                                // the listener only; getParams still posts the parameters.
                                String startdate = myJsonArray.getString("weakstart").trim();
                                String enddate = myJsonArray.getString("weakend");
                                String monthName = myJsonArray.getString("month_name").trim();
                                wallet_modelList.add(new WeekOnlyModel(wk_name, startdate, enddate, monthName));
                            }

                            // Both parts default to empty, so a missing current entry yields the
                            // string ",". For example, current [{"week_names":"Week
                            // 2","month_name":"March"}] yields "Week 2,March".
                            String current_week = "";
                            String current_month = "";
                            if (!current_week_numarray.isNull(0)) {
                                JSONObject current_week_numJson = current_week_numarray.getJSONObject(0);
                                current_week = current_week_numJson.getString("week_names");
                                current_month = current_week_numJson.getString("month_name");

                            }
                            commonResponseListener.onResponseRecievedWallet_Ann_Statisticsonlyweeks(true, wallet_modelList, current_week + "," + current_month);


                        }


                    } catch (JSONException e) {
                        // Failures pass an empty string, not ",", so a caller can tell a failure
                        // from a success with no current week.
                        commonResponseListener.onResponseRecievedWallet_Ann_Statisticsonlyweeks(false, wallet_modelList, "");
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonResponseListener.onResponseRecievedWallet_Ann_Statisticsonlyweeks(false, wallet_modelList, "");

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    map.put("startdate", startdate);
                    map.put("enddate", enddate);
                    // A blank or whitespace-only week number is posted as "0"; any other value is
                    // posted untrimmed.
                    if (current_week_num.trim().equals("")) {
                        map.put("week", "0");
                    } else {
                        map.put("week", current_week_num);
                    }
                    map.put("year", yearc);
                    return map;
                }

            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }

    }

    /**
     * Weekly counterpart of the statistics calls, with the same credit_and_debit rule. Rows are
     * stored as Wallet_Ann_Statistics with a running index and reported through
     * onResponseRecievedWallet_Ann_Statistics in credit mode, or
     * onResponseRecievedWallet_Ann_Statisticsdebit otherwise.
     */
    public void getwalletWeeklyStatistics(final String credit_and_debit, final String startdate, final String enddate, final List<Wallet_Ann_Statistics> wallet_modelList, final CommonWalleteResponseListener commonResponseListener) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getwalletWeeklyStatistics/";
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    double credit = 0.00, debit = 0.00;
                    // Index given to each itemised row, starting at -1, so two rows get -1 and 0.
                    // Only one side is itemised per call, so the sequence is never split across
                    // sides.
                    int i1 = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray creditjsonarray = jsonObject.getJSONArray("credit");
                        JSONArray debitjsonarray = jsonObject.getJSONArray("debit");


                        if (credit_and_debit.equals("credit")) {

                            // With no credit rows, the list is left as given and the callback gets
                            // false, zero credit and the summed debit.
                            if (creditjsonarray.isNull(0)) {
                                if (!debitjsonarray.isNull(0)) {
                                    for (int i = 0; i < debitjsonarray.length(); i++) {
                                        JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        debit = debit + Double.parseDouble(StartDate);
                                    }
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statistics(false, wallet_modelList, credit, debit);

                            } else {
                                // Each credit row adds an entry and its Amount to total; the debit
                                // side is then summed only if its first entry is present.
                                double total = 0.0;
                                for (int i = 0; i < creditjsonarray.length(); i++) {
                                    JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                    String StartDate = myJsonArray.getString("item_name");
                                    Double enddate = myJsonArray.getDouble("Amount");
                                    total = enddate + total;
                                    wallet_modelList.add(new Wallet_Ann_Statistics(i1, StartDate, enddate));
                                    i1++;
                                }
                                if (!debitjsonarray.isNull(0)) {

                                    for (int i = 0; i < debitjsonarray.length(); i++) {
                                        JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        debit = debit + Double.parseDouble(StartDate);
                                    }
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statistics(true, wallet_modelList, total, debit);

                            }


                        } else {
                            // Debit mode with no debit rows reports false and the summed credit,
                            // with zero debit.
                            if (debitjsonarray.isNull(0)) {
                                if (!creditjsonarray.isNull(0)) {

                                    for (int i = 0; i < creditjsonarray.length(); i++) {
                                        JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        credit = credit + Double.parseDouble(StartDate);
                                    }
                                }
                                commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit(false, wallet_modelList, credit, 0);

                            } else {
                                double total = 0.0;
                                for (int i = 0; i < debitjsonarray.length(); i++) {
                                    JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                    String StartDate = myJsonArray.getString("item_name");
                                    Double enddate = myJsonArray.getDouble("Amount");
                                    total = enddate + total;
                                    wallet_modelList.add(new Wallet_Ann_Statistics(i1, StartDate, enddate));
                                    i1++;
                                }
                                if (!creditjsonarray.isNull(0)) {
                                    for (int i = 0; i < creditjsonarray.length(); i++) {
                                        JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                        String StartDate = myJsonArray.getString("Amount").trim();
                                        credit = credit + Double.parseDouble(StartDate);
                                    }
                                }
                                // The arguments are credit first, then the itemised debit total.
                                commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit(true, wallet_modelList, credit, total);
                            }
                        }


                    } catch (JSONException e) {
                        // On a JSON error the callback follows the same mode choice as success,
                        // with zero totals.
                        if (credit_and_debit.equals("credit")) {
                            commonResponseListener.onResponseRecievedWallet_Ann_Statistics(false, wallet_modelList, 0, 0);
                        } else {
                            commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit(false, wallet_modelList, 0, 0);
                        }
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (credit_and_debit.equals("credit")) {
                        commonResponseListener.onResponseRecievedWallet_Ann_Statistics(false, wallet_modelList, 0, 0);
                    } else {
                        commonResponseListener.onResponseRecievedWallet_Ann_Statisticsdebit(false, wallet_modelList, 0, 0);
                    }

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    map.put("startdate", startdate);
                    map.put("enddate", enddate);
                    map.put("credit", credit_and_debit);

                    return map;
                }

            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Loads merchant image names, gateway entries with their active flag, and the credit and debit
     * totals from getwalletonlycreditdebit, all reported through
     * onResponseRecievedWallet_Ann_Statisticsdebit_img. As with getwalletonlycreditdebit, a
     * successful reply triggers two callbacks, and only the second carries both totals.
     */
    public void getwalletonlycreditdebit_recharge(final String startdate, final String enddate, final CommonWalleteAllBalenceResponseListeners commonWalleteAllBalenceResponseListeners) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getwalletonlycreditdebit/";

            // Both lists are created once per call and handed to every callback of this request,
            // so each callback receives the same list objects.
            List<String> img_list = new ArrayList<>();
            List<Wallet_Recharge.active_getway_model> active_getway_list = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    double credit = 0.00, debit = 0.00;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray creditjsonarray = jsonObject.getJSONArray("credit");
                        JSONArray debitjsonarray = jsonObject.getJSONArray("debit");
                        JSONArray img = jsonObject.getJSONArray("images");
                        JSONArray active = jsonObject.getJSONArray("active");
                        // Images and gateways are parsed before any totals callback, so even the
                        // first callback carries the filled lists.
                        if (!img.isNull(0)) {

                            for (int i = 0; i < img.length(); i++) {
                                JSONObject myJsonArray = img.getJSONObject(i);
                                String image = myJsonArray.getString("merchant_img");
                                img_list.add(image);
                            }
                        }
                        if (!active.isNull(0)) {
                            for (int i = 0; i < active.length(); i++) {
                                JSONObject myJsonArray = active.getJSONObject(i);
                                // active is read as an int. A value that cannot be read as one
                                // throws and goes to the catch below.
                                int active_int = myJsonArray.getInt("active");
                                String getway_name = myJsonArray.getString("getway_name");
                                active_getway_list.add(new Wallet_Recharge.active_getway_model(active_int, getway_name));
                            }
                        }

                        // No credit rows still reports true with credit 0, as the first of the two
                        // calls.
                        if (creditjsonarray.isNull(0)) {
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit_img(true, credit, 0, img_list, active_getway_list);


                        } else {
                            for (int i = 0; i < creditjsonarray.length(); i++) {
                                JSONObject myJsonArray = creditjsonarray.getJSONObject(i);
                                Double StartDate = myJsonArray.getDouble("Amount");
                                credit = credit + StartDate;
                            }
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit_img(true, credit, 0, img_list, active_getway_list);

                        }

                        // With no debit rows, the second call repeats credit with debit 0.
                        if (debitjsonarray.isNull(0)) {
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit_img(true, credit, 0, img_list, active_getway_list);

                        } else {
                            for (int i = 0; i < debitjsonarray.length(); i++) {
                                JSONObject myJsonArray = debitjsonarray.getJSONObject(i);
                                Double StartDate = myJsonArray.getDouble("Amount");
                                debit = debit + StartDate;
                            }
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit_img(true, credit, debit, img_list, active_getway_list);
                        }
                    } catch (JSONException e) {
                        // A JSON failure here reports true, with the lists and totals gathered so
                        // far. Only the network error path reports false.
                        commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit_img(true, credit, debit, img_list, active_getway_list);
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors report false and zero totals, with both lists still empty
                    // because nothing was parsed.
                    commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_Ann_Statisticsdebit_img(false, 0, 0, img_list, active_getway_list);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    map.put("startdate", startdate);
                    map.put("enddate", enddate);
                    return map;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Fetches the minimum and maximum recharge limits and reports them as strings through
     * onResponseRecievedWallet_getannuallimit. Failures report "0" for both.
     */
    public void getannuallimit(final CommonWalleteAllBalenceResponseListeners commonWalleteAllBalenceResponseListeners) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getannuallimit/";
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                    String min_recharge_limit = "0";
                    String max_recharge_limit = "0";
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The reply's boolean error flag decides the path. When it is true, the
                        // callback gets false with both limits still "0".
                        boolean error = jsonObject.getBoolean("error");
                        if (error) {
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_getannuallimit(false, min_recharge_limit, max_recharge_limit);
                        } else {
                            JSONArray jsonArray = jsonObject.getJSONArray("response");

                            // Each row overwrites both limits, so with several rows the last one
                            // wins. An empty array reports true with "0" and "0". Only the maximum
                            // is trimmed.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject myJsonArray = jsonArray.getJSONObject(i);
                                min_recharge_limit = myJsonArray.getString("min_recharge_limit");
                                max_recharge_limit = myJsonArray.getString("max_recharge_limit").trim();
                            }
                            commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_getannuallimit(true, min_recharge_limit, max_recharge_limit);

                        }

                    } catch (JSONException e) {
                        // A JSON error, including a missing error key, reports false with "0" for
                        // both limits.
                        commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_getannuallimit(false, "0", "0");

                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonWalleteAllBalenceResponseListeners.onResponseRecievedWallet_getannuallimit(false, "0", "0");

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("requestfrom", "mobile");
                    map.put("username", username);
                    map.put("branch", branch);
                    map.put("academicyear", academicyear);
                    map.put("usertype", usertype);
                    map.put("barcode", barcode);
                    return map;
                }

            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Downloads the academic years and replaces the rows in the AWS_SQLiteHandler store with them.
     * The listener receives only a success flag and an empty string; the years themselves are
     * written to that store, not passed to the listener.
     */
    public void getacademicyear(final CommonResponseStringListener commonResponseListener) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/getacademicyear/";
            final AWS_SQLiteHandler awsSQLiteHandler = new AWS_SQLiteHandler(context);
            // The local rows are deleted when the request is queued, not when the reply arrives.
            // The store is empty while the request runs and stays empty after any failure.
            awsSQLiteHandler.delete_all_rows();
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            List<com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel> wallet_modelList = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        if (jsonArray.isNull(0)) {
                            commonResponseListener.onResponseRecieved(false, "");


                        } else {

                            // All rows are parsed into models first and written only once the
                            // whole array has parsed, so a JSON error partway through writes
                            // nothing.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject myJsonArray = jsonArray.getJSONObject(i);
                                String id = myJsonArray.getString("id");
                                String academicyear = myJsonArray.getString("academicyear");
                                String active = myJsonArray.getString("active").trim();
                                String start = myJsonArray.getString("start").trim();
                                String end = myJsonArray.getString("end");
                                String pastandpresent = myJsonArray.getString("pastandpresent");
                                String showto = myJsonArray.getString("showto").trim();
                                String approvalstatus = myJsonArray.getString("approvalstatus");
                                String deleteval = myJsonArray.getString("delete");
                                wallet_modelList.add(new com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel(id, academicyear, active, start, end, pastandpresent, showto, approvalstatus, deleteval));
                            }
                            for (int i = 0; i < wallet_modelList.size(); i++) {
                                // Rows are inserted through addWallet in the order the server sent
                                // them.
                                awsSQLiteHandler.addWallet(wallet_modelList.get(i).getId(), wallet_modelList.get(i).getAcademicyear(), wallet_modelList.get(i).getActive(), wallet_modelList.get(i).getStart(), wallet_modelList.get(i).getEnd(), wallet_modelList.get(i).getPastandpresent(), wallet_modelList.get(i).getShowto(), wallet_modelList.get(i).getApprovalstatus(), wallet_modelList.get(i).getDelete());
                            }


                            // Success is reported only after every row has been written.
                            commonResponseListener.onResponseRecieved(true, "");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        commonResponseListener.onResponseRecieved(false, "");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonResponseListener.onResponseRecieved(false, "");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    // Only requestfrom is posted; this request sends none of the identity fields.
                    map.put("requestfrom", "mobile");

                    return map;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Requests the payment gateway rows and reports only whether any rows came back and every row
     * parsed. The listener's string is empty in every case.
     */
    public void get_payment_selection(final CommonResponseStringListener commonResponseListener) {
        if (CommonInternetChecker.isOnline(context)) {
            String url = base_url + "WalletAndroid/get_payment_selection/";
            final AWS_SQLiteHandler awsSQLiteHandler = new AWS_SQLiteHandler(context);
            // Clears the local store with the same delete_all_rows call that getacademicyear
            // makes, when the request is queued rather than when the reply arrives.
            awsSQLiteHandler.delete_all_rows();
            List<JSONObject> days_list = new ArrayList<>();
            List<JSONObject> week_num = new ArrayList<>();
            List<Wallet_Recharge.active_getway_model> walletmodelList = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        if (jsonArray.isNull(0)) {
                            commonResponseListener.onResponseRecieved(false, "");


                        } else {

                            // Each row is still read. A missing getway_name or active key, or an
                            // active value that is not an integer, throws and turns the result
                            // into false.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject myJsonArray = jsonArray.getJSONObject(i);
                                String getway_name = myJsonArray.getString("getway_name");
                                int active = myJsonArray.getInt("active");
                                if (getway_name.equals("paytm")) {
                                } else if (getway_name.equals("razorpay")) {
                                }
                            }


                            commonResponseListener.onResponseRecieved(true, "");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        commonResponseListener.onResponseRecieved(false, "");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonResponseListener.onResponseRecieved(false, "");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    // Only requestfrom is posted, as in getacademicyear.
                    map.put("requestfrom", "mobile");

                    return map;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Fetches the transaction list for the resolved branch, barcode and academic year and passes
     * it to onResponseRecievedWallet_Ann_trans_list. The boolean is false when rows were parsed,
     * and true for an empty array, a true error flag, a JSON error or a network error, so callers
     * read true as "nothing to show".
     */
    public void getRazorpayapi( final CommonWalleteTranslistResponseListeners commonWalleteTranslistResponseListeners) {

        // Created per call. After a JSON error partway through, the rows added so far are still
        // passed, along with true.
        final List<Transaction_model> transaction_modelList = new ArrayList<>();
        String url = base_url + "WalletAndroid/gettransactions";
        // No connectivity check comes first, so offline calls show no retry dialog and end in the
        // error listener with true and an empty list.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        JSONArray jsonArray = jsonObject.getJSONArray("response");
                        // A non-empty array is parsed row by row. Each Transaction_model takes
                        // datetime, status, geteway_name, txnamount and receipt_html, in that
                        // order.
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject myJsonArray = jsonArray.getJSONObject(i);
                                String datetime = myJsonArray.getString("datetime");
                                String txnstatus = myJsonArray.getString("status");
                                String geteway_name = myJsonArray.getString("geteway_name");
                                String txnamount = myJsonArray.getString("txnamount");
                                String receipt_html = myJsonArray.getString("receipt_html");
                                transaction_modelList.add(new Transaction_model(datetime, txnstatus, geteway_name, txnamount, receipt_html));
                            }
                            commonWalleteTranslistResponseListeners.onResponseRecievedWallet_Ann_trans_list(false, transaction_modelList);
                        } else {

                            commonWalleteTranslistResponseListeners.onResponseRecievedWallet_Ann_trans_list(true, transaction_modelList);
                        }

                    } else {
                        commonWalleteTranslistResponseListeners.onResponseRecievedWallet_Ann_trans_list(true, transaction_modelList);

                    }

                } catch (JSONException e) {
                    commonWalleteTranslistResponseListeners.onResponseRecievedWallet_Ann_trans_list(true, transaction_modelList);

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                commonWalleteTranslistResponseListeners.onResponseRecievedWallet_Ann_trans_list(true, transaction_modelList);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Only four fields are posted; username and usertype are not sent with this
                // request.
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", "mobile");
                map.put("branch", branch);
                map.put("barcode", barcode);
                map.put("academicyear", academicyear);
                return map;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }
}
