/*
 * Shows a fees receipt page in a WebView and lets the user save it as a PDF, then open or share
 * that file. onCreate gathers the user, branch, academic year and receipt keys from the intent
 * extras and the local session stores, and builds the PDF file name from them. It then asks the
 * server, through getFeesTemplate, for the receipt template, and loads the resulting page into the
 * WebView. The share button requests storage permission, then saves the page as a PDF, through the
 * system file picker on Android 8.0 and later and straight into the Downloads folder before that.
 * Once the PDF is written, buttons swap, refresh broadcasts go out, and the screen relaunches
 * itself with the same receipt extras.
 */
package com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.DownloadFileUri;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-screen activity: its fields are shared between the page-load callbacks, the permission
 * and picker results and the PDF save step.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView mWebView;
    public Context mContext;
    /**
     * Receipt and user values; the barcode passed in the extras is replaced in onCreate by the
     * selected child's or the logged-in user's barcode.
     */
    String name, barcode, r_id,install_no,usertype,username,classname,branch,academic_year;
    UserDataSQLite userDataSQLite;
    public FloatingActionButton fabShare,fabPrint;
    /**
     * Public Downloads directory; used to check for, open and (before Android 8.0) write the saved
     * PDF.
     */
    File path;
    /**
     * Placeholder name, replaced in onCreate whenever the intent carries extras.
     */
    String fileName = "DEMO-000000000000_profile.pdf";
    ProgressDialog progressDialog;
    /**
     * Starts true and is cleared by any load error reported to the WebViewClient, so
     * onPageFinished can tell a clean load from a failed one.
     */
    boolean isLoad = true;
    /**
     * Request code that onRequestPermissionsResult matches against the storage permission request.
     */
    public static final int pCode = 101;
    /**
     * Request code that onActivityResult matches against the create-document picker.
     */
    private int CREATE_FILE = 3;
     ClosingService closingService;
     private ServiceConnection sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they return null.
        super.onCreate(savedInstanceState);setContentView(R.layout.activity_web_view);
        mContext=this;
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/");
        getSupportActionBar().setTitle("Fees Receipt");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWebView = (WebView) findViewById(R.id.myWebView);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);

        mWebView.getSettings().setDisplayZoomControls(false);

        fabShare = findViewById(R.id.fabShare);
        fabPrint = findViewById(R.id.fabPrint);

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait...");
        // Shown before the receipt is requested; onPageFinished dismisses it whether or not the
        // load succeeded.
        progressDialog.show();

        userDataSQLite=new UserDataSQLite(mContext);
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academic_year=userDataSQLite.getAcademicyear();

        // Without extras, barcode, classname and branch stay null and the buttons keep their
        // layout visibility.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
          barcode = extras.getString("barcode");
          r_id = extras.getString("r_id");
          install_no = extras.getString("install_no");
            branch=userDataSQLite.getBranch();
            academic_year=userDataSQLite.getAcademicyear();
          // Parents get the navigation drawer and the receipt is keyed to the child selected in
          // the session; other users see their own name, barcode and class.
          if(usertype.equals("Parent")){
             CommonDrawerParent drawerParent=new CommonDrawerParent(this,savedInstanceState);
             drawerParent.setupDrawer();
             SessionSelectedChild sessionSelectedChild=new SessionSelectedChild(mContext);
              name=sessionSelectedChild.getSelectedChildname();
              barcode=sessionSelectedChild.getSelectedChildBarcode();
              classname=sessionSelectedChild.getSelectedChildClass();
          }
          else{
              name=userDataSQLite.getName();
              barcode= userDataSQLite.getBarcode();
              classname=userDataSQLite.getClassdiv();
          }

          extras.getString("profile","profile");
          // For example, name "AB", classname "5A" and install_no "2" give "AB5A_2.pdf"; the same
          // formula is used when checking for, opening and saving the file.
          fileName=name+classname+"_"+install_no+".pdf";
          // The existing-file check runs only when external storage is mounted read-write.
          if(isSDCardPresent()){
              File dir = new File(Environment.getExternalStoragePublicDirectory(
                      Environment.DIRECTORY_DOWNLOADS), "");
              File file = new File(dir, "" + fileName);

              // An already saved receipt shows the open button and hides the save/share button;
              // otherwise the reverse.
              if(file.exists()){
                  fabPrint.setVisibility(View.VISIBLE);
                  fabShare.setVisibility(View.GONE);
              }else{
                  fabPrint.setVisibility(View.GONE);
                  fabShare.setVisibility(View.VISIBLE);
              }
          }
        }
        this.sc = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder iBinder) {
                // The service must return a ClosingService.MyBinder from onBind, or this cast
                // throws ClassCastException.
                ClosingService.MyBinder myBinder = (ClosingService.MyBinder) iBinder;
                myBinder.getServiceInstance();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                closingService = null;
            }
        };
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(new Intent(this, ClosingService.class), sc, Context.BIND_AUTO_CREATE);


    mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
           // onReceivedError also fires for failing sub-resources such as images, so one broken
           // resource marks the whole page as failed.
           isLoad = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Both outcomes only dismiss the progress dialog.
                if (isLoad) {
                    // your success actions here
                    File file = new File(path, fileName);
                    if(file.exists()){
                        progressDialog.dismiss();
                    }
                    else{
                        progressDialog.dismiss();
                    }
                }
                else {
                    // your failure(error) actions here
                    progressDialog.dismiss();
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to a browser.
                return false;
            }
        });

        // The page load itself starts later, inside the response callback of this request.
        getFeesTemplate();

        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving starts with the storage permission request; the rest continues in
                // onRequestPermissionsResult.
                saveFilePermission();
            }
        });

        fabPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputes the name from the current fields so the lookup matches the name used
                // when saving.
                fileName=name+classname+"_"+install_no+".pdf";
                File file = new File(path, fileName);
                if(file.exists()){

                    // The authority must match a FileProvider declared in the manifest as the
                    // package name plus ".fileprovider", and the file must lie under one of its
                    // configured paths.
                    Uri uri=FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileprovider", file);
                    String type = mContext.getContentResolver().getType(uri);

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, type);
                    // Without this flag the viewer app cannot read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mContext.startActivity(intent);
                }
                else{
                    Toast.makeText(mContext, "File Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Asks for confirmation; the positive button carries msg, where "Print" sends the WebView to
     * the print system and "Share" sends the saved PDF.
     */
    private void conformAlertDialog(final String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Confirm");
        builder.setMessage("Are you want to "+msg+" ?");
        builder.setPositiveButton(msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(msg.equalsIgnoreCase("Print")) {
                    createPrintJob(mWebView);
                }else if(msg.equalsIgnoreCase("Share")) {
                    File file = new File(path, fileName);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri= FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);

                    } else {
                        uri = Uri.fromFile(file);
                    }
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("application/pdf");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(sendIntent, "Share"));

                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens the system print dialog for whatever the WebView currently shows, with default print
     * attributes.
     */
    private void createPrintJob(WebView mWebView) {
        // Get a PrintManager instance
        PrintManager printManager =(PrintManager) this.getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter= mWebView.createPrintDocumentAdapter();

        // Create a print job with name and adapter instance
        String jobName = getString(R.string.app_name) + " Print Test";
        printManager.print(
                jobName,
                printAdapter,
                new PrintAttributes.Builder().build()
        );
    }

    /**
     * Both storage permissions are requested together; the answer arrives asynchronously in
     * onRequestPermissionsResult.
     */
    public void saveFilePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                pCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == pCode) {
            // Only the first result, the write permission, decides whether saving goes ahead.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     // On Android 8.0 and later the user picks the target through the document
                     // picker, with Downloads passed as the starting location.
                     createFile(Uri.fromFile(path));
                }
                else{
                    // Before Android 8.0 the PDF is written directly to Downloads under fileName.
                    File file = new File(path, fileName);
                    Uri fileUri = Uri.fromFile(file);
                    savePdf(mWebView,fileUri);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Permission to access Save Pdf is denied", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Launches the system create-document screen for a PDF, suggesting fileName; the chosen URI
     * comes back in onActivityResult under CREATE_FILE.
     */
    private void createFile(Uri pickerInitialUri) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        // Optionally, specify a URI for the directory that should be opened in
        // the system file picker when your app creates the document.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri);
        startActivityForResult(intent, CREATE_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK, so nothing is saved.
        if (requestCode == CREATE_FILE && resultCode == RESULT_OK ) {
            Log.e("dsfdsf",""+data.getData());
            if (data.getData() != null) {
                Uri uri = data.getData();
                savePdf(mWebView,uri);
            }
        }
    }

    /**
     * Convenience overload that saves without a target URI.
     */
    private void savePdf(WebView mWebView) {
        savePdf(mWebView,null);
    }
    /**
     * Renders the WebView content to PDF at A4 size with no margins, using a 400 by 600 dpi
     * resolution.
     */
    private void savePdf(WebView mWebView,Uri uri){
        String jobName = getString(R.string.app_name) + " Document";
        PrintAttributes printAttrs = new PrintAttributes.Builder().
                setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                setResolution(new PrintAttributes.Resolution("pdf", "pdf", 400, 600)).
                setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                build();
        PdfPrint pdfPrint = new PdfPrint(printAttrs);
        // Android 5.0 and later write to the given URI; older versions write to path and fileName
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pdfPrint.print(mWebView.createPrintDocumentAdapter(jobName),uri, mContext);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pdfPrint.print(mWebView.createPrintDocumentAdapter(jobName),uri, mContext);
        } else {
            pdfPrint.print(mWebView.createPrintDocumentAdapter(),path, fileName);
        }
        pdfPrint.setOnPdfCreateListener(new PdfPrint.OnPdfCompeted() {
            @Override
            public void onCompeted() {
                // On completion the save button is swapped for the open button, matching the
                // file-exists state that onCreate would show.
                progressDialog.dismiss();
                fabPrint.setVisibility(View.VISIBLE);
                fabShare.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DownloadFileUri downloadFileUri=new DownloadFileUri(WebViewActivity.this);
                    // On Android 8.0 and later the picked URI is recorded under fileName so the
                    // file can be found again.
                    downloadFileUri.saveUri(fileName,uri);
                }
                // Other screens listening for these actions can reload their data after the
                // receipt is saved.
                sendBroadcast(new Intent().setAction("dash_refresh"));
                sendBroadcast(new Intent().setAction("fees_refresh"));
                Toast.makeText(mContext, "Pdf Creation Done.", Toast.LENGTH_SHORT).show();
            }
        });
        // Reopen this screen with the same receipt
        Intent refresh = new Intent(this, WebViewActivity.class);
        // Only r_id, install_no and barcode are passed; the relaunched instance rebuilds the file
        // name and button states from them and the session. This runs right after printing starts,
        // without waiting for onCompeted.
        refresh.putExtra("r_id", r_id);
        refresh.putExtra("install_no",install_no);
        refresh.putExtra("barcode",barcode);
        startActivity(refresh);
        finish();
    }

    /**
     * Builds a sample HTML page: a heading block followed by a stock table with one row per price
     * and quantity pair.
     */
    public String htmlContent() {
        String[] price={"20","30","50","60","70","80"};
        String[] npid={"200","300","500","600","700","800"};
        String[] costkg={"200","300","500","600","700","800"};
        String[] qty={"2","3","5","6","7","8"};
        String[] trwhr={"200","300","500","600","700","800"};
        String[] fctrwhr={"200","300","500","600","700","800"};
        String stock="<html><body><h1>Webview Print Test </h1><h2>I am Webview</h2>" +
                "<p> By ....</p>" +
                "<p> This is some sample content.</p>" +
                "<p> By ....</p>" +
                "<p> This is some sample content.</p>" +
                "<p> By ....</p>" +
                "<p> This is some sample content.</p>Put your content here</body></html>";
        String style="<style>table, th, td {border: 1px solid black;border-collapse: collapse;}" +
                "th, td {padding: 15px;}td.Border {border:none;width:60%;padding:8px;}table.Border {border:none;}th {text-align: left;}</style>";
        String stockNo=  "<html><body>"+
                "<h4>Stock Details</h4>" +
                "<table class=Border>" +
                "<tr><td class=Border>S.No:</td>" +
                "<td class=Border>1</td></tr>" +
                "<tr><td class=Border>Date:</td>" +
                "<td class=Border>31/10/2018</td></tr>" +
                style+
                "<table style=\"width:100%\">" +
                "<tr>" +
                "<th>Price</th>" +
                "<th>Quantity</th>" +
                "<th>Total</th>" +
                "</tr>";

        String closing=  "";
        // The bound of 6 matches the length of the price and qty arrays; a larger bound would
        // throw ArrayIndexOutOfBoundsException.
        for (int i=0;i<6;i++){
            // Row total as a float, for example price "20" times qty "2" gives 40.0, printed as
            // "40.0".
            float tonKg= Float.parseFloat(price[i])*Float.parseFloat(qty[i]);
            stockNo+= "<tr>" +
                    "<td>"+price[i]+"</td>" +
                    "<td>"+qty[i]+"</td>" +
                    "<td>"+tonKg+"</td>" +
                    "</tr>";
        }
        closing=stock+stockNo+"</body></html>";
        return closing;

    }

    /**
     * POSTs the user's details to the template endpoint and loads the receipt page named in the
     * reply.
     */
    public void getFeesTemplate() {
        String urlGetprofile = CommonSubdomain.getSubdomain(this) + AppConfig.mobile_common_api+"getParentPrintFeesTemplate/";
        StringRequest personDataReq = new StringRequest(Request.Method.POST, urlGetprofile, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resObj = new JSONObject(response);
                     // The server reports success as the string "false" in the error field,
                     // compared without regard to case.
                     if (resObj.getString("error").equalsIgnoreCase("false")) {
                        JSONArray result = resObj.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++){
                            JSONObject key=result.getJSONObject(0);
                            String url=key.getString("url");
                            // Joins the receipt keys with "|-|" after the template path, for
                            // example r_id "7", barcode "B1", install_no "2", branch "Main" and
                            // academic year "AY1" give
                            // ".../Paymentgateway/<url>/7|-|B1|-|2|-|Main|-|AY1|-|mobile".
                            String loadUrl = CommonSubdomain.getSubdomain(mContext)+"Paymentgateway/"+url+"/" + r_id + "|-|" + barcode + "|-|" + install_no + "|-|" +branch+"|-|" +academic_year+"|-|mobile" ;
                            Log.e("template",loadUrl);
                            mWebView.loadUrl(loadUrl);
                        }
                    } else {
                        // Any other error value loads no page and only shows a toast.
                        Toast.makeText(WebViewActivity.this, "No State found", Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    // A malformed reply is only logged and no page load starts.
                    e.printStackTrace();
                }
            }} ,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures are shown to the user as the Volley error text.
                Toast.makeText(WebViewActivity.this,error.toString(), Toast.LENGTH_SHORT).show();
            }}
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> pDetails = new HashMap<String, String>();
                pDetails.put("requestfrom", AppConfig.requestfrom);
                pDetails.put("username",username);
                pDetails.put("branch",branch);
                pDetails.put("academicyear",academic_year);
                pDetails.put("usertype",usertype);
                return pDetails;
            }
        };
        // Adding request to volley request queue
        personDataReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // Queued with the policy set above: a 300000 ms initial timeout, up to 5 retries, and a
        // backoff multiplier of 1.0, which in Volley adds the current timeout to itself on each
        // retry (300 s, then 600 s, and so on).
        requestQueue.add(personDataReq);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow finishes the screen; the super call still runs for every item.
        if(item.getItemId()==android.R.id.home)
        {
            deleteFile();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void deleteFile(){
    }
    public boolean isSDCardPresent() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, so it counts as not present here.
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
