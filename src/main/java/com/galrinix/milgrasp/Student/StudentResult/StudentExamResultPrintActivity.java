/*
 * Shows an exam result, fetched from the server as HTML, in a WebView and lets the user save it as
 * an A4 PDF and later open that saved file. onCreate reads the identity of the student or of a
 * parent's selected child from local session storage, picks the visible button by whether the PDF
 * already exists in Downloads, binds a service and calls loadData, whose response fills the
 * WebView. The share button requests storage permissions. The permission result either opens the
 * system document picker on API 26+, whose chosen URI reaches savePdf, or calls savePdf directly
 * for a file in Downloads. When the PDF is written the activity restarts itself with the same exam
 * extras.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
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
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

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
import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.ClosingService;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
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

public class StudentExamResultPrintActivity extends AppCompatActivity {

    private WebView mWebView;
    public FloatingActionButton fabShare, fabPrint;
    /**
     * Request code for the storage permission request; onRequestPermissionsResult only acts when
     * this code comes back.
     */
    public static final int pCode = 101;
    /**
     * Public Downloads folder. It is the write target on older API levels, the picker's starting
     * location, and the place the print button and onPageFinished look for the PDF.
     */
    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/");
    /**
     * Starts true and is cleared by the WebView client when a load error is reported;
     * onPageFinished reads it.
     */
    boolean isLoad = true;
    Bundle bundle;
    /**
     * Request code for the create-document picker, matched in onActivityResult.
     */
    private int CREATE_FILE = 3;
    UserDataSQLite userDataSQLite;
    String exam_id,exam_name;
    /**
     * Default name, kept only when the activity starts without extras; otherwise onCreate rebuilds
     * it from student, class and exam name.
     */
    String student_name,fileName="DEMO-000000000000_profile.pdf";
    String classname;
    SessionSelectedChild sessionSelectedChild;
    ProgressDialog progressDialog;
    String usertype,username,academic_year,barcode,branch,classValue,name,r_id,install_no;
    ClosingService closingService;
    private ServiceConnection sc;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_student_exam_result_print );
        mContext=StudentExamResultPrintActivity.this;
        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mWebView = (WebView) findViewById( R.id.myWebView );
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        fabShare = findViewById(R.id.fabShare);
        fabPrint = findViewById(R.id.fabPrint);

        // The dialog stays up until the page finishes loading, the request fails, or PDF creation
        // completes.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        userDataSQLite=new UserDataSQLite( StudentExamResultPrintActivity.this );
        sessionSelectedChild=new SessionSelectedChild( StudentExamResultPrintActivity.this );
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academic_year=userDataSQLite.getAcademicyear();

        // Parents use the child chosen in the selected-child session and students use their own
        // record. For any other user type these fields stay null. In both branches classValue and
        // classname hold the same class value.
        if (usertype.equals("Parent")) {
            student_name = sessionSelectedChild.getSelectedChildname();
            classValue = sessionSelectedChild.getSelectedChildClass();
            barcode= sessionSelectedChild.getSelectedChildBarcode();
            classname= sessionSelectedChild.getSelectedChildClass();
            branch= sessionSelectedChild.getSelectedChildBranch();
        }
        else if (usertype.equals("Student")) {
            student_name = userDataSQLite.getName();
            classValue = userDataSQLite.getClassdiv();
            barcode= userDataSQLite.getBarcode();
            branch= userDataSQLite.getBranch();
            classname= userDataSQLite.getClassdiv();
        }

        // Without extras, exam_id stays null, the title stays "Result" and fileName keeps its
        // default.
        bundle = getIntent().getExtras();
        if (bundle != null ) {
            exam_id=bundle.getString("exam_id");
            exam_name=bundle.getString("exam_name");
            getSupportActionBar().setTitle(exam_name);
            // For example student "S", class "5A" and exam "Mid" give "S_5A_Mid.pdf", the name
            // both the save and open paths use.
            fileName=student_name+"_"+classname+"_"+exam_name+".pdf";

            // If the PDF already exists, only the print (open) button shows; otherwise only the
            // share (save) button shows. If external storage is not mounted, the layout's default
            // visibility is left as it is.
            if (isSDCardPresent()) {
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File filepath = new File(folder, ""+fileName);
                if (filepath.exists()) {
                    fabPrint.setVisibility(View.VISIBLE);
                    fabShare.setVisibility(View.GONE);
                }
                else {
                    fabPrint.setVisibility(View.GONE);
                    fabShare.setVisibility(View.VISIBLE);
                }
            }
        }

        // onServiceConnected only calls getServiceInstance on the binder and keeps nothing;
        // closingService is only ever set to null, on disconnect.
        sc = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder binder) {
                ClosingService.MyBinder b = (ClosingService.MyBinder) binder;
                b.getServiceInstance();
            }
            @Override
            public void onServiceDisconnected(ComponentName className) {
                closingService = null;
            }
        };

        // BIND_AUTO_CREATE creates ClosingService if it is not already running, so binding alone
        // starts it.
        bindService(new Intent(this, ClosingService.class), sc, BIND_AUTO_CREATE);

        // The client is installed before loadData so the finished-page callback is in place when
        // the fetched HTML loads.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isLoad=false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every branch dismisses the progress dialog, whether or not an error was reported
                // or the file exists.
                if (isLoad){
                    File file = new File(path, fileName);
                    if (file.exists()) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                    }
                }
                else {
                    progressDialog.dismiss();
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself follow links instead of handing them to
                // another app.
                return false;
            }});

        loadData();


        fabShare.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving starts with the permission request; the actual write happens from
                // onRequestPermissionsResult.
                saveFilePermission();
            }
        } );

        fabPrint.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                   // The name is rebuilt from the current fields before the lookup, so it matches
                   // the name used when saving.
                   fileName=student_name+"_"+classname+"_"+exam_name+".pdf";
                    File file = new File(path, fileName);
                    if (file.exists()){
                        // A content URI from FileProvider with a read grant lets the viewer app
                        // open the file without direct file access. The authority, package name
                        // plus ".fileprovider", has to match the provider declared for the app.
                        Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileprovider", file);
                        String mime = mContext.getContentResolver().getType(contentUri);
                        Intent openFile = new Intent();
                        openFile.setAction(Intent.ACTION_VIEW);
                        openFile.setDataAndType(contentUri,mime);
                        openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mContext.startActivity(openFile);

                    }
                    else {
                        // Reached when the PDF was never saved to Downloads under this name, for
                        // example after saving through the picker to another folder.
                        Toast.makeText(mContext, "File Not Found", Toast.LENGTH_SHORT).show();
                    }

            }
        } );
    }



    /**
     * Hands the WebView's print adapter to the system print service with default attributes; the
     * system then shows its print dialog under this job name.
     */
    private void createPrintJob(WebView webView) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
        String jobName = getString( R.string.app_name) + " Print Test";
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }


    public void saveFilePermission() {
        // Both permissions are requested together; their order matters because the result handler
        // reads the grants by index.
        ActivityCompat.requestPermissions( this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE},
                pCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch (requestCode) {
            case pCode:
                // Index 0 is the write permission and index 1 the read permission, matching the
                // request order; both must be granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // On API 26+ the user chooses the destination in the document picker, starting
                    // in Downloads. Older versions write straight to Downloads under fileName.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createFile(Uri.fromFile(path));
                    }
                    else {
                        File file = new File(path, fileName);
                        final Uri uri = Uri.fromFile(file);
                        savePdf(mWebView,uri);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission to access Save Pdf is denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE returns a writable URI for a new PDF.
     * EXTRA_TITLE pre-fills fileName and EXTRA_INITIAL_URI sets the starting folder. The result
     * returns under CREATE_FILE.
     */
    private void createFile(Uri pickerInitialUri) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri);
        startActivityForResult(intent, CREATE_FILE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent resultData) {
        super.onActivityResult( requestCode, resultCode, resultData );
        // A cancelled picker returns a code other than RESULT_OK, so nothing is written.
        if (requestCode == CREATE_FILE && resultCode == RESULT_OK) {
            Log.e( "dsfdsf",""+resultData.getData() );
            if (resultData.getData()!=null){

                Uri uri = resultData.getData();
                savePdf(mWebView,uri);
            }
        }
    }


    /**
     * Convenience overload that passes a null URI.
     */
    private void savePdf(WebView wv) {
        savePdf(wv, null);
    }

    /**
     * Renders whatever the WebView currently shows into a PDF through PdfPrint. From API 21 it
     * writes to the given URI; below that it writes to fileName inside path.
     */
    private void savePdf(WebView wv,Uri uri) {
        final String jobName = getString( R.string.app_name) + " Document";
        // A4 page, no minimum margins, and a resolution entry with id and label "pdf" at 400 by
        // 600 dpi.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 400, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PdfPrint pdfPrint = new PdfPrint(attributes);
        // The API 26+ and API 21+ branches make the same call. Only pre-Lollipop uses the unnamed
        // adapter and the folder-and-name overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pdfPrint.print(wv.createPrintDocumentAdapter(jobName),uri,mContext);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pdfPrint.print(wv.createPrintDocumentAdapter(jobName),uri,mContext);
        }
        else {
            pdfPrint.print(wv.createPrintDocumentAdapter(), path, fileName);
        }
        // Completion handler: it hides the progress dialog and swaps the buttons so "open" is
        // offered. On API 26+ it passes fileName and the picked URI to DownloadFileUri.saveUri,
        // then restarts the screen.
        pdfPrint.setOnPdfCreateListener(new PdfPrint.OnPdfCompeted() {
            @Override
            public void onCompeted() {
                progressDialog.dismiss();
                fabPrint.setVisibility(View.VISIBLE);
                fabShare.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    new DownloadFileUri(StudentExamResultPrintActivity.this).saveUri( fileName, uri );
                }
                Toast.makeText(mContext, "Pdf Creation Done.", Toast.LENGTH_SHORT).show();
                // Reopen this screen for the same exam
                Intent intent=new Intent( StudentExamResultPrintActivity.this,StudentExamResultPrintActivity.class );
                // Only exam_id and exam_name travel in the new intent; the new onCreate reloads
                // everything else from session storage and fetches the result again.
                Bundle bundle=new Bundle();
                bundle.putString("exam_id",exam_id);
                bundle.putString("exam_name",exam_name);
                intent.putExtras( bundle );
                // The screen restarts once PDF creation has completed in this instance's WebView
                // adapter.
                startActivity( intent );
                // Finishing after startActivity leaves a single copy of this screen on the back
                // stack.
                finish();
            }
        });
    }



    /**
     * Builds fixed sample HTML with a six-row table. Each row prints unitPrice, totalPrice and
     * their float product; row 0, for example, gives 20 × 2 = 40.0, shown as "40.0".
     */
    public String htmlContent() {
        String unitPrice[] = new String[]{"20", "30", "50", "60", "70", "80"};
        String price[] = new String[]{"200", "300", "500", "600", "700", "800"};
        String qty[] = new String[]{"200", "300", "500", "600", "700", "800"};
        String totalPrice[] = new String[]{"2", "3", "5", "6", "7", "8"};
        String date[] = new String[]{"200", "300", "500", "600", "700", "800"};
        String id[] = new String[]{"200", "300", "500", "600", "700", "800"};

        String table = "";
        table += "<html><body><h1>Webview Print Test </h1>";
        table += "<h2>I am Webview</h2>";
        table += "<p> By ....</p>";
        table += "<p> This is some sample content.</p>";
        table += "<p> By ....</p>";
        table += "<p> This is some sample content.</p>";
        table += "<p> By ....</p>";
        table += "<p> This is some sample content.</p>";
        table += "Put your content here</body></html>";
        table += "<html><body><h4>Stock Details</h4>";
        table += "<table class=Border><tr>" + "<td class=Border>S.No:</td><td class=Border>1</td></tr>" + "<tr><td class=Border>Date:</td><td class=Border>31/10/2018</td></tr>" + "<style>" + "table, th, td {" + "border: 1px solid black;" + "border-collapse: collapse;" + "}" + "th, td {" + "padding: 15px;" + "}" + "td.Border {" + "border:none;width:60%;padding:8px;" + "}" + "table.Border {" +
                "border:none;" + "}" +
                "th {" +
                "text-align: left;" +
                "}" +
                "</style>" +
                "<table style=\"width:100%\">"
                + "<tr>" + "<th>Price</th>" + "<th>Quantity</th>" + "<th>Total</th>" + "</tr>";



        // The bound of 6 equals the length of unitPrice and totalPrice; changing the arrays means
        // changing this bound too.
        for (int j = 0; j < 6; j++) {

            float ra = (Float.parseFloat(unitPrice[j]) * (Float.parseFloat(totalPrice[j])));
            table += "<tr><td>" + unitPrice[j] + "</td><td>" + totalPrice[j] + "</td><td>" + ra + "</td></tr>";

        }

        table += "</body></html>";
        return table;

    }
    /**
     * POSTs the user's identity and exam_id to the subdomain's
     * ExamResultTemplate/GetResultTemplate and treats the whole response body as an HTML page.
     */
    public void loadData(){
        String domainname= CommonSubdomain.getSubdomain(mContext);
        StringRequest spinnerRequest = new StringRequest(Request.Method.POST, domainname + "ExamResultTemplate/GetResultTemplate", new Response.Listener<String>() {
            @Override
            public void onResponse(String html) {
                Log.d("Spinner Data", "Spinner Response: " + html);
                // Base64-encoding the HTML and declaring "base64" stops WebView.loadData from
                // reading characters such as '#' or '%' in the markup as URL syntax. The bytes are
                // encoded with the platform charset, which is UTF-8 on Android, matching the
                // declared charset.
                String encodedHtml = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
                mWebView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                // The dialog is dismissed here because no page load, and so no onPageFinished,
                // follows a failed request.
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(mContext);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("requestfrom", "mobile");
                parameters.put("username",username);
                parameters.put("branch",branch);
                parameters.put("academicyear",academic_year);
                parameters.put("usertype",usertype);
                parameters.put("barcode",barcode);
                parameters.put("classname",classValue);
                parameters.put("exam_id",exam_id);
                return parameters;
            }
        };
        // Timeout of 300000 ms with up to 5 retries. With backoff multiplier 1.0, Volley adds the
        // current timeout to itself on each retry, so it goes 300 s, 600 s, 1200 s and so on.
        spinnerRequest.setRetryPolicy(new DefaultRetryPolicy(300000,5,1.0f));
        // Adding request to request queue
        RequestQueue requestQueue= VolleySingleton.getInstance(mContext).getRequestQueue();
        requestQueue.add(spinnerRequest);


    }
    /**
     * POSTs the user's identity to the common mobile API's getParentPrintFeesTemplate. When the
     * JSON "error" field is "false", it loads a Paymentgateway URL into this WebView, built from
     * the returned "url" and the payment fields.
     */
    public void getFeesTemplate() {
        String domainname=CommonSubdomain.getSubdomain(StudentExamResultPrintActivity.this);
        String url ="";
        url =domainname+ AppConfig.mobile_common_api+"getParentPrintFeesTemplate/";
        StringRequest spinnerRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // The comparison ignores case. Any other value shows the toast, and a missing
                    // field or malformed body throws a JSONException, which is only logged.
                    if (obj.getString("error").equalsIgnoreCase("false")) {
                        JSONArray jsonArray = obj.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject( 0 );
                            String url_fees = jsonobject.getString( "url" );
                            // With url "x", r_id "7", barcode "B1", install_no "2", branch "M" and
                            // year "AY", the result is
                            // <subdomain>Paymentgateway/x/7|-|B1|-|2|-|M|-|AY|-|mobile.
                            String state_url = CommonSubdomain.getSubdomain(mContext) + "Paymentgateway/" + url_fees + "/" + r_id + "|-|" + barcode + "|-|" + install_no + "|-|" +branch+ "|-|" +academic_year+ "|-|" + "mobile";
                            mWebView.loadUrl(state_url);
                        }

                    } else {
                        Toast.makeText( StudentExamResultPrintActivity.this, "No State found", Toast.LENGTH_SHORT ).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Shows the raw VolleyError text; unlike loadData, this path does not touch the
                // progress dialog.
                Toast.makeText(StudentExamResultPrintActivity.this,error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<String, String>();

                parameters.put("requestfrom", AppConfig.requestfrom);
                parameters.put("username", username);
                parameters.put("branch", branch);
                parameters.put("academicyear", academic_year);
                parameters.put("usertype", usertype);
                return parameters;
            }
        };
        spinnerRequest.setRetryPolicy(new DefaultRetryPolicy(300000,5,1.0f));
        // Adding request to request queue
        RequestQueue requestQueue= VolleySingleton.getInstance(StudentExamResultPrintActivity.this).getRequestQueue();
        requestQueue.add(spinnerRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow calls deleteFile and then closes the screen. The superclass result is still
        // returned, so the event is not reported as consumed here.
        if (item.getItemId() == android.R.id.home) {
            deleteFile();
            finish();
        }
        return super.onOptionsItemSelected( item );
    }
    /**
     * Only MEDIA_MOUNTED counts as present; a read-only mount or any other state returns false.
     */
    public boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED )) {
            return true;
        }
        return false;
    }
    public void deleteFile(){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
