/*
 * Shows the result of a wallet recharge and fetches a printable receipt for it. onCreate reads the
 * signed-in user's details from UserDataSQLite and the recharge figures from the launching Intent.
 * It picks a class or a designation depending on the user type, then calls gethtml_recipt, which
 * posts everything to the server and renders the returned HTML in the WebView. The HTML is kept in
 * the static html field, so the view button can hand it to another screen along with the date.
 * savePdf prints a WebView to an A4 PDF in the public Downloads folder, and going back returns the
 * result code taken from the Intent.
 */
package com.galrinix.milgrasp.Admin.AdminWallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Video_watch_without_iframe;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Wallet_recipt extends AppCompatActivity {
    /**
     * _class and designation start as "" because only one of them is filled in onCreate, depending
     * on user type, yet both are always sent as request params.
     */
    String name, branch, usertype, username, academicyear, department, image, barcode, _class = "", designation = "";
    UserDataSQLite userDataSQLite;
    Context context;
    WebView webView;
    /**
     * _status stays "" unless the Intent carries t_success or t_fail; it is sent to the server as
     * the status param.
     */
    String base_url,_status="";
    /**
     * Static, so the last fetched receipt HTML is shared by every instance; it stays "" until a
     * response arrives.
     */
    static String html = "";
    String mop = "", topuptill = "", currentbalance = "", rechargeamt = "", newbalance = "", newtotal = "", walletlimit = "", date = "",id="";
    Button view_recipt, download_recipt;
    TextView name_tv, title, class_lebal, class_tv, new_balence_tv, status;
    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/");
    String setclass;
    /**
     * Stays 0 unless the Intent has t_success or t_fail, in which case it is read from the
     * resultcode extra (default 0); onBackPressed returns it.
     */
    int resultcode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recipt);

        context = this;
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        image = userDataSQLite.getPic();

        webView = findViewById(R.id.webview);
        view_recipt = findViewById(R.id.view_recipt);
        download_recipt = findViewById(R.id.download_recipt);
        download_recipt.setVisibility(View.GONE);

        name_tv = findViewById(R.id.name_tv);
        title = findViewById(R.id.title);
        class_lebal = findViewById(R.id.class_lebal);
        class_tv = findViewById(R.id.class_tv);
        new_balence_tv = findViewById(R.id.new_balence_tv);
        status = findViewById(R.id.status);

        Intent intent = getIntent();


        // Only the success text gets the " : " prefix. If neither extra is present, the text views
        // keep their layout text, _status stays "" and resultcode stays 0.
        if (intent.hasExtra("t_success")) {
            resultcode = intent.getIntExtra("resultcode", 0);
            new_balence_tv.setText(" : "+intent.getStringExtra("t_success"));
            status.setText("Wallet \n Recharge Successful");
            _status="Success";
            title.setText("New Wallet Balance");
        } else if (intent.hasExtra("t_fail")) {
            resultcode = intent.getIntExtra("resultcode", 0);
            new_balence_tv.setText(intent.getStringExtra("t_fail"));
            status.setText("Wallet \n Recharge Unsuccessful");
            _status="Failed";
            title.setText("Current Wallet Balance");
        }

        base_url = CommonSubdomain.getSubdomain(context);

        // The mode of payment arrives under the "mod" key but is sent as "mop". Any extra that is
        // absent makes getStringExtra return null, which replaces the field's "" start value.
        mop = intent.getStringExtra("mod");
        topuptill = intent.getStringExtra("topuptill");
        currentbalance = intent.getStringExtra("currentbalance");
        rechargeamt = intent.getStringExtra("rechargeamt");
        newbalance = intent.getStringExtra("newbalance");
        newtotal = intent.getStringExtra("newtotal");
        walletlimit = intent.getStringExtra("walletlimit");
        date = intent.getStringExtra("date");
        id = intent.getStringExtra("id");

        // The spinner cannot be cancelled by the user. It is passed to gethtml_recipt and
        // dismissed only when the page finishes loading or the request fails.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();


        // A Parent uses the selected child's barcode and class, a Student uses their own, and
        // every other user type uses their designation. setclass keeps whichever value was chosen,
        // for display.
        if (usertype.equals("Parent")) {
            SessionSelectedChild selectedChild = new SessionSelectedChild(context);
            barcode = selectedChild.getSelectedChildBarcode();
            setclass = _class = selectedChild.getSelectedChildClass();

        } else if (usertype.equals("Student")) {
            barcode = userDataSQLite.getBarcode();
            setclass = _class = userDataSQLite.getClassdiv();

        } else {
            barcode = userDataSQLite.getBarcode();
            setclass = designation = userDataSQLite.getDesignation();

        }
        name_tv.setText(" : "+userDataSQLite.getName());
        // The label follows the same split as above, so an example user of type "Staff" sees
        // "Designation : " followed by their designation.
        if (usertype.equals("Parent") || usertype.equals("Student")) {
            class_lebal.setText("Class");
            class_tv.setText(" : " + setclass);
        } else {
            class_lebal.setText("Designation");
            class_tv.setText(" : " + setclass);
        }

        // Opens the other screen with whatever html holds at the moment of the click, plus the
        // receipt date. The button is made visible in onPageFinished.
        view_recipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(context, Video_watch_without_iframe.class);
                intent1.putExtra("html", html);intent1.putExtra("date", date);
                startActivity(intent1);
            }
        });

        gethtml_recipt(progressDialog);

    }

    /**
     * Posts the form params to base_url + "WalletAndroid/wallet_printtemplet" and treats the whole
     * response body as the receipt HTML. The caller's dialog is dismissed in both the success path
     * and the error path.
     */
    public void gethtml_recipt(ProgressDialog progressDialog) {
        String url = base_url + "WalletAndroid/wallet_printtemplet";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The HTML is cached before rendering so the view button can forward the same
                // markup.
                html = response;
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView.setWebChromeClient(new WebChromeClient());
                // With a null base URL, the WebView loads the HTML against about:blank, so
                // relative links in it are not resolved against the server.
                webView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
                webView.setWebViewClient(new WebViewClient() {
                    // Once the rendered page finishes, the spinner is removed and the view button
                    // is shown.
                    public void onPageFinished(WebView view, String url) {
                        progressDialog.dismiss();
                        view_recipt.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, only a toast with Volley's error message appears. The view button is
                // not made visible here.
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Every field gathered in onCreate is sent. For topuptill and currentbalance, ":"
                // is passed to CommonValidation.remove_char before sending, while the other
                // amounts go as received.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("academicyear", academicyear);
                params.put("branch", branch);
                params.put("barcode", barcode);
                params.put("class", _class);
                params.put("designation", designation);
                params.put("name", name);
                params.put("status", _status);
                params.put("mop", mop);
                params.put("image", image);
                params.put("topuptill", CommonValidation.remove_char(topuptill,":"));
                params.put("currentbalance", CommonValidation.remove_char(currentbalance,":"));
                params.put("rechargeamt", rechargeamt);
                params.put("newbalance", newbalance);
                params.put("newtotal", newtotal);
                params.put("walletlimit", walletlimit);
                params.put("id", id);
                return params;
            }
        };
        // The request goes to the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    @Override
    public void onBackPressed() {
        // Hands resultcode back to the calling activity before closing.
        setResult(resultcode);
        finish();
    }


    /**
     * Prints the given WebView's content into a PDF in the public Downloads directory, showing a
     * spinner that the completion listener dismisses along with a toast.
     */
    public void savePdf(WebView webView) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/");
        // For example, username "u1" and date "d1" give "Wallet_Recipt_u1_d1.pdf".
        String fileName = "Wallet_Recipt_" + username + "_" + date + ".pdf";

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String jobName = context.getString(R.string.app_name) + " Document";
        // The page is A4 with no margins, and the resolution is declared as 400 by 600 dpi under
        // the id "pdf".
        PrintAttributes attributes = new PrintAttributes
                .Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 400, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PdfPrint pdfPrint = new PdfPrint(attributes);
        // WebView.createPrintDocumentAdapter(String) exists from API 21; older devices use the
        // no-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pdfPrint.print(webView.createPrintDocumentAdapter(jobName), dir, fileName);
        } else {
            pdfPrint.print(webView.createPrintDocumentAdapter(), dir, fileName);
        }

        pdfPrint.setOnPdfCreateListener(new PdfPrint.OnPdfCompeted() {
            @Override
            public void onCompeted() {
                progressDialog.dismiss();
                Toast.makeText(context, "Pdf Creation Done.", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
