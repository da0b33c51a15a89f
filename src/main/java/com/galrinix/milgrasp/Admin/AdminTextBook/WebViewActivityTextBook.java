/*
 * Shows a textbook page from a link passed in the launching intent in a WebView, saves that page
 * as an A4 PDF in a public DCIM folder, and lets the user print or share it. A successful page
 * load empties the folder and requests storage permissions, and onRequestPermissionsResult then
 * calls savePdf, whose completion listener closes the progress dialog. A main-frame load error
 * clears isLoad, so the finish handler only closes the dialog. One progress dialog, created in
 * onCreate, is reused by every step. The folder is emptied again on Up navigation and in
 * onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminTextBook;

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
import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.ClosingService;
import com.galrinix.milgrasp.R;

import java.io.File;

public class WebViewActivityTextBook extends AppCompatActivity {

    private WebView mWebView;

    public FloatingActionButton fabShare, fabPrint;
    private ServiceConnection sc;
    ClosingService closingService;
    public Context mContext;
    ProgressDialog progressDialog;
    /**
     * Name of the PDF written to and shared from path; it stays empty when the intent carries no
     * extras.
     */
    String fileName = "";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to route
     * the answer to savePdf.
     */
    public static final int pCode = 101;

    /**
     * One folder serves as both the PDF target and the folder deleteFile empties, so every other
     * file placed here is removed as well.
     */
    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/PDFTest/");
    /**
     * Starts true and is set false only by a main-frame load error; onPageFinished reads it to
     * choose between creating the PDF and just closing the dialog.
     */
    boolean isLoad = true;
    /**
     * URL loaded into the WebView; it stays empty when there are no extras.
     */
    String link = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        mContext = this;
        getSupportActionBar().setTitle("Certificate");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWebView = findViewById(R.id.myWebView);
        fabShare = findViewById(R.id.fabShare);
        fabPrint = findViewById(R.id.fabPrint);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait...");
        // The dialog stays up through loading and PDF creation and is dismissed by whichever path
        // ends the flow.
        progressDialog.show();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String subject = extras.getString("subject");
            link = extras.getString("link");
            // Removes the sharing query suffix from the link; when extras exist, a "link" extra
            // must be present because replace is called on it directly.
            link = link.replace("?usp=sharing","");
            // For example, a subject of "Physics" gives "Physics_TextBook.pdf".
            fileName = subject + "_TextBook.pdf";
        }

        // Connection passed to bindService below, which uses BIND_AUTO_CREATE so the service is
        // created if needed; on disconnect it sets closingService to null.
        sc = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ClosingService.MyBinder b = (ClosingService.MyBinder) service;
                b.getServiceInstance();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                closingService = null;
            }
        };

        // bind this activity to the closing service
        bindService(new Intent(this, ClosingService.class), sc, Context.BIND_AUTO_CREATE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigated URL itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the page itself count; errors for images, scripts or other
                // subresources leave isLoad true.
                if (request.isForMainFrame()) {
                    isLoad = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if(isLoad) {
                    // deleteFile also switches the dialog message to its delete text before the
                    // message is set again below.
                    deleteFile();
                    File file = new File(path, fileName);
                    if (file.exists()) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.setMessage("Creating Pdf\nPlease Wait...");
                        // PDF creation continues asynchronously in onRequestPermissionsResult once
                        // the user answers the permission prompt.
                        saveFilePermission();
                    }
                    // Share and print become visible only after a load without a main-frame error.
                    findViewById(R.id.fabShare).setVisibility(View.VISIBLE);
                    findViewById(R.id.fabPrint).setVisibility(View.VISIBLE);
                }else {
                    progressDialog.dismiss();
                }
            }
        });

        // Loading starts after the client is set, so the error and finish callbacks above apply to
        // this first load.
        mWebView.loadUrl(link);
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conformAlertDialog("Share");
            }
        });
        fabPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conformAlertDialog("Print");
            }
        });
    }

    /**
     * The positive button is labelled with msg, and the same string then picks the action,
     * compared ignoring case, so only "Print" and "Share" do anything.
     */
    private void conformAlertDialog(final String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Confirm");
        builder.setMessage("Are you want to "+msg+" ?");
        builder.setPositiveButton(msg, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                if(msg.equalsIgnoreCase("Print")){
                    // Prints from the live WebView content, not from the saved PDF file.
                    createPrintJob(mWebView);
                } else if(msg.equalsIgnoreCase("Share")){
                    // Shares the file that savePdf wrote, built from path and fileName at click
                    // time.
                    File file = new File(path, fileName);
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                    }else {
                        uri = Uri.fromFile(file);
                    }
                    Intent intentShareFile = new Intent();
                    intentShareFile.setAction(Intent.ACTION_SEND);
                    intentShareFile.setType("application/pdf");
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
                    // Lets the receiving app read the content URI without holding storage
                    // permission itself.
                    intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intentShareFile, "Share"));
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    // create the job and go to the printer selection screen.
    private void createPrintJob(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
        String jobName = getString(R.string.app_name) + " Print Test";
        // Opens the system print dialog with default attributes, so paper size and printer are
        // chosen there.
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }

    public void saveFilePermission() {
        // Both storage permissions are requested together; the answer arrives in
        // onRequestPermissionsResult under pCode.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, pCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case pCode: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
                    // Only the first result, for WRITE_EXTERNAL_STORAGE, which is listed first in
                    // the request, decides whether the PDF is written.
                    savePdf(mWebView);
                } else {
                    // permission denied
                    progressDialog.dismiss();
                    // Dismissing the dialog here ends the flow without creating a PDF.
                    Toast.makeText(getApplicationContext(), "Permission to access Save Pdf is denied", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    // Save Pdf.
    private void savePdf(WebView webView) {
        String jobName = getString(R.string.app_name) + " Document";
        // A4 page at 600 by 600 dpi with no minimum margins, so the content can fill the sheet.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        PdfPrint pdfPrint = new PdfPrint(attributes);
        // From API 21 the adapter carries the job name; older versions use the unnamed adapter.
        if (Build.VERSION.SDK_INT >= 21) {
            pdfPrint.print(webView.createPrintDocumentAdapter(jobName), path, fileName);
        } else {
            pdfPrint.print(webView.createPrintDocumentAdapter(), path, fileName);
        }
        // After a successful save, this listener closes the dialog and shows the completion toast.
        pdfPrint.setOnPdfCreateListener(new PdfPrint.OnPdfCompeted() {
            @Override
            public void onCompeted() {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Pdf Creation Done.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String htmlContent() {
        // Builds a fixed sample HTML page with a stock table; only drr as prices and tarr as
        // quantities feed the rows.
        String[] drr=new String[]{"20","30","50","60","70","80"};
        String[] rrr=new String[]{"200","300","500","600","700","800"};
        String[] sarr=new String[]{"200","300","500","600","700","800"};
        String[] tarr=new String[]{"2","3","5","6","7","8"};
        String[] uarr=new String[]{"200","300","500","600","700","800"};
        String[] varr=new String[]{"200","300","500","600","700","800"};

        String hello ="<html><body><h1>Webview Print Test </h1><h2>I am Webview</h2><p> By ....</p><p> This is some sample content.</p><p> By ....</p><p> This is some sample content.</p><p> By ....</p><p> This is some sample content.</p>Put your content here</body></html>";
        String hello2="<html><body><h4>Stock Details</h4><table class=Border><tr><td class=Border>S.No:</td><td class=Border>1</td></tr><tr><td class=Border>Date:</td><td class=Border>31/10/2018</td></tr><style>table, th, td {border: 1px solid black;border-collapse: collapse;}th, td {padding: 15px;}td.Border {border:none;width:60%;padding:8px;}table.Border {border:none;}th {text-align: left;}</style><table style=\"width:100%\"><tr><th>Price</th><th>Quantity</th><th>Total</th></tr>";
        String hello4="";
        for (int i=0; i<drr.length; i++){
            // Each row total is price times quantity as a float, so "20" and "2" give 40.0,
            // printed with its decimal.
            float total=Float.parseFloat(drr[i])*Float.parseFloat(tarr[i]);
            hello4=hello4+"<tr><td>"+drr[i]+"</td>"+"<td>"+tarr[i]+"</td>"+"<td>"+total+"</td></tr>";
        }
        String thelloo="</body></html>";
        return hello+hello2+hello4+thelloo;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Empties the PDF folder before leaving; the case only breaks, so the event still
                // goes to super afterwards.
                deleteFile();
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void deleteFile() {
        progressDialog.setMessage("Delete\nPlease Wait...");
        // listFiles returns null when path does not exist or is not a directory.
        File[] dirContents = path.listFiles();
        // the folder may not exist yet
        if (dirContents != null) {
            for (File file : dirContents) {
                // Deletes only direct entries; delete returns false for a non-empty subfolder, and
                // that result is ignored.
                file.delete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The saved PDF is removed whenever the activity is destroyed.
        deleteFile();
    }
}
