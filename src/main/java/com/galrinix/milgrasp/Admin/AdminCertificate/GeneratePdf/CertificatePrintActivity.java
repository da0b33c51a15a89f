/*
 * Loads a certificate page for a barcode into a hidden WebView by POSTing the branch and academic
 * year. It then turns that page into an A4 PDF in a public folder once storage permission comes
 * back granted. The Share and Print buttons each open a confirm dialog: Print sends the live
 * WebView to the system print service, and Share hands the saved PDF to a chooser. The flow runs
 * page load, then permission request, then PDF save, then reveal, and its callbacks share the
 * progress dialog, the isLoad flag, path and fileName. The whole output folder is emptied on up
 * navigation, in onDestroy, and before a save whenever a file of the same name already exists.
 */
package com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf;

import android.Manifest;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CertificatePrintActivity extends AppCompatActivity {
    /**
     * Default name, kept only when the intent carries no extras; otherwise onCreate rebuilds it
     * from the barcode and profile.
     */
    String fileName = "DEMO-000000000000_profile.pdf";
    public Context mContext;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the storage
     * permission request.
     */
    public static final int pCode = 101;

    ClosingService closingService;
    private ServiceConnection sc;
    private WebView mWebView;

    /**
     * barcode and certificateProfile come from intent extras, branch, academicyear and usertype
     * from the local user store, and base_url from CommonSubdomain.
     */
    String barcode, certificateProfile, branch, academicyear, usertype, base_url;

    /**
     * Every PDF is written to this DCIM subfolder, and deleteFile empties all of it, so any other
     * file placed there is removed too.
     */
    File path = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM + "/PDFTest/");

    public FloatingActionButton fabShare, fabPrint;
    ProgressDialog progressDialog;
    /**
     * Starts true and turns false only when a main-frame error arrives, so onPageFinished can tell
     * a failed load from a good one.
     */
    boolean isLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_print);
        mContext = CertificatePrintActivity.this;

        getSupportActionBar().setTitle("Certificate");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWebView = findViewById(R.id.myWebView);
        // The WebView stays hidden until the PDF is done, permission is denied or the load fails;
        // each of these paths shows it again.
        mWebView.setVisibility(View.GONE);
        fabShare = findViewById(R.id.fabShare);
        fabPrint = findViewById(R.id.fabPrint);

        UserDataSQLite userDataSQLite = new UserDataSQLite(mContext);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait...");
        // This dialog stays up through the page load and the PDF creation, and is dismissed on
        // load failure, permission denial or PDF completion.
        progressDialog.show();

        base_url = CommonSubdomain.getSubdomain(mContext);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            barcode = bundle.getString("barcode");
            // The profile defaults to "profile", so barcode "A1" with no profile extra gives
            // "A1_profile.pdf".
            certificateProfile = bundle.getString("profile", "profile");
            fileName = barcode + "_" + certificateProfile + ".pdf";

        }

        // The connection only casts the binder and calls getServiceInstance; the service is bound
        // here and unbound in onDestroy.
        sc = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ClosingService.MyBinder myBinder = (ClosingService.MyBinder) service;
                myBinder.getServiceInstance();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                closingService = null;//The service has crashed, set obj to null.
            }
        };

        //bind the service
        bindService(new Intent(this, ClosingService.class), sc, BIND_AUTO_CREATE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors on images, scripts or other sub-resources leave isLoad true, so a page
                // with a broken sub-resource is still saved as a PDF.
                if (request.isForMainFrame()) {
                    isLoad = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of passing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isLoad) {
                    File pdfFile = new File(path, fileName);
                    // A leftover PDF with this name wipes the whole folder before the new PDF
                    // is written on this load.
                    if (pdfFile.exists()) {
                        deleteFile();
                    }
                    progressDialog.setMessage("Creating Pdf\nPlease Wait...");
                    // The PDF is not written here; savePdf runs only from the permission callback
                    // once the user has answered.
                    saveFilePermission();
                    // The buttons appear only after a successful load, so a failed page never
                    // offers Share or Print.
                    findViewById(R.id.fabShare).setVisibility(View.VISIBLE);
                    findViewById(R.id.fabPrint).setVisibility(View.VISIBLE);
                } else {
                    progressDialog.dismiss();
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The barcode is appended to the path as-is, while the form fields are URL-encoded; a
        // branch of "A B" is sent as "A+B".
        String url = base_url + "Web/CertificatHistoryView/" + barcode;
        try {
            String postData = "branch=" + URLEncoder.encode(branch, "UTF-8") +
                    "&" +
                    "academicyear=" + URLEncoder.encode(academicyear, "UTF-8");
            // postUrl sends the bytes as the request body; the encoded text is plain ASCII, so the
            // default charset does not change it.
            mWebView.postUrl(url, postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            e.printStackTrace();
        }

        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conformAlertDialog("Share");
            }
        });

        fabPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conformAlertDialog("Print");
            }
        });
    }

    /**
     * msg is the dialog text, the confirm button label and the action selector, matched ignoring
     * case; any other value just closes the dialog.
     */
    private void conformAlertDialog(final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Confirm");
        builder.setMessage("Are you want to " + msg + " ?");
        builder.setPositiveButton(msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (msg.equalsIgnoreCase("Print")) {
                    createPrintJob(mWebView);
                } else if (msg.equalsIgnoreCase("Share")) { // Share

                    File shareFile = new File(path, fileName);
                    Uri pdfUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pdfUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", shareFile);
                    } else {
                        pdfUri = Uri.fromFile(shareFile);
                    }

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    // Without this flag, the app picked in the chooser could not read the content
                    // URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Prints from the live WebView rather than the saved PDF, with default attributes, so the user
     * picks paper and printer in the system dialog.
     */
    private void createPrintJob(WebView mWebView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        // Create Printing adapter for Webview
        PrintDocumentAdapter printAdapter = mWebView.createPrintDocumentAdapter();

        // Create a print job with name and adapter instance
        String jobName = getString(R.string.app_name) + " Print Test";

        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        printManager.print(jobName, printAdapter, builder.build());
    }

    /**
     * Only the request happens here; the outcome arrives in onRequestPermissionsResult under
     * pCode.
     */
    public void saveFilePermission() {
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        ActivityCompat.requestPermissions(this, PERMISSIONS, pCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == pCode) {
            // Check if permission granted or denied
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                savePdf(mWebView);

            } else {
                Toast.makeText(getApplicationContext(),
                        "Permission to access Save Pdf is denied",
                        Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                mWebView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders the loaded page to path/fileName on A4 paper at 600 by 600 dpi with no minimum
     * margins.
     */
    private void savePdf(WebView mWebView) {
        String jobName = getString(R.string.app_name) + " Document";

        PrintAttributes attributes = new PrintAttributes.Builder().
                setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).
                setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                build();

        PdfPrint pdfPrint = new PdfPrint(attributes);
        // The WebView adapter overload that takes a document name exists from API 21, so older
        // devices use the unnamed one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pdfPrint.print(mWebView.createPrintDocumentAdapter(jobName), path, fileName);
        } else
            pdfPrint.print(mWebView.createPrintDocumentAdapter(), path, fileName);

        // Completion reveals the WebView and closes the progress dialog that onPageFinished
        // switched to "Creating Pdf".
        pdfPrint.setOnPdfCreateListener(new PdfPrint.OnPdfCompeted() {
            @Override
            public void onCompeted() {
                progressDialog.dismiss();
                mWebView.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, "Pdf Creation Done.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds sample HTML: a heading block followed by a stock table whose rows each show price,
     * quantity and their product.
     */
    public String htmlContent() {
        String[] costperunit = {"20", "30", "50", "60", "70", "80"};
        String[] totalcost = {"200", "300", "500", "600", "700", "800"};
        String[] rawquantity = {"2", "3", "5", "6", "7", "8"};
        float total = 0;
        String[] issuedquantity = {"200", "300", "500", "600", "700", "800"};
        String[] stock = {"200", "300", "500", "600", "700", "800"};
        String s = "<html><body><h1>Webview Print Test </h1><h2>I am Webview</h2><p> By ....</p><p> This is some sample content.</p><p> By ....</p><p> This is some sample content.</p><p> By ....</p><p> This is some sample content.</p>Put your content here" +
                "</body></html>";

        String table = "<html><body><h4>Stock Details</h4>" +
                "<table class=Border>" +
                "<tr>" +
                "<td class=Border>S.No:</td>" +
                "<td class=Border>" + "1" + "</td>" +
                "</tr>" +
                "<tr>" +
                "<td class=Border>Date:</td>" +
                "<td class=Border>" + "31/10/2018" + "</td>" +
                "</tr>" +
                "<style>table, th, td {" +
                "border: 1px solid black;" +
                "border-collapse: collapse;}" +
                "th, td {" +
                "padding: 15px;}" +
                "td.Border {" +
                "border:none;" +
                "width:60%;" +
                "padding:8px;}" +
                "table.Border {" +
                "border:none;}" +

                "th {" +
                "text-align: left;}" +
                "</style>" +

                "<table style=\"width:100%\">" +
                "<tr>" +
                "<th>Price</th>" +
                "<th>Quantity</th>" +
                "<th>Total</th>" +

                "</tr>";

        // The bound of 6 matches the length of each array, so every entry gets one row.
        for (int i = 0; i < 6; i++) {
            // The product is a float, so 20 times 2 prints as "40.0".
            total = Float.parseFloat(costperunit[i]) * Float.parseFloat(rawquantity[i]);
            String row = "<tr>" +
                    "<td>" + costperunit[i] + "</td>" +
                    "<td>" + rawquantity[i] + "</td>" +
                    "<td>" + total + "</td>" +
                    "</tr>";

            table += row;
        }

        return s + table + "</body></html>";

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow empties the PDF folder before closing the screen.
            case android.R.id.home:
                deleteFile();
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes every file in path, whatever its name; the delete results are ignored, and it also
     * resets the progress dialog message.
     */
    public void deleteFile() {
        progressDialog.setMessage("Delete\nPlease Wait...");
        File[] fileList = path.listFiles();
        // The folder may not exist yet
        if (fileList == null) {
            return;
        }
        for (File filename : fileList) {
            filename.delete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the folder here means a saved PDF does not outlive the activity.
        deleteFile();

        // sc is assigned in onCreate before bindService, so this check only matters if onCreate
        // stopped before that point.
        if (sc != null) {
            //Unbind the service
            unbindService(sc);
        }
    }
}
