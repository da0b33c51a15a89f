/*
 * Shows a list of wallet transactions in a RecyclerView and lets the user save each transaction's
 * HTML receipt as a PDF and then open it. onBindViewHolder fills in the gateway logo, the date and
 * a coloured amount, then loads the receipt HTML into the row's WebView. When that page finishes
 * loading, it checks the Downloads folder and shows either a download button or a view button. The
 * download button calls savePdf, which prints the same WebView to a PDF in Downloads once
 * write-storage permission is granted. The view button opens the saved file through a
 * FileProvider.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Wallet_response_list_Adapter extends RecyclerView.Adapter<Wallet_response_list_Adapter.MyViewHolder> {

    /**
     * Used for inflating rows, reading resources, showing toasts, and starting the viewer intent;
     * requestPermission also casts it to Activity.
     */
    Context context;
    /**
     * Holds whichever row view was inflated most recently; each holder keeps its own references.
     */
    View root;
    /**
     * Links the permission request made in requestPermission to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * The caller's list is kept by reference, so getItemCount and every bind read its current
     * contents.
     */
    List<Transaction_model> mData;
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;

    public Wallet_response_list_Adapter(Context context, List<Transaction_model> mData, ProgressDialog progressDialog) {
        this.context = context;
        this.mData = mData;
        // Supplies the username that becomes part of every receipt PDF file name.
        this.userDataSQLite = new UserDataSQLite(this.context);
        this.progressDialog = progressDialog;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        root = LayoutInflater.from(context).inflate(R.layout.wallet_response_item, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The literal text "null" counts as having no gateway, as does any value that
        // CommonValidation turns into "NA". In either case, and for any name other than Paytm or
        // Razorpay, the logo is left unchanged.
        if (!mData.get(position).getGetewayName().equals("null")) {
            if (!CommonValidation.getNonNullStringCustom(mData.get(position).getGetewayName(), "NA").trim().equals("NA")) {
                if (mData.get(position).getGetewayName().trim().equals("Paytm")) {
                    holder.name_getway.setImageResource(R.drawable.paytm);
                } else if (mData.get(position).getGetewayName().trim().equals("Razorpay")) {
                    holder.name_getway.setImageResource(R.drawable.razorpay);
                }
            }
        }

        // A stored text of "null" and a value that resolves to "NA" both display as "NA". Any
        // other value is reformatted from the first pattern string into the second, which drops
        // the weekday and joins date and time with a bullet.
        if (mData.get(position).getDatetime().equals("null")) {
            holder.datetime.setText("NA");
        } else if (CommonValidation.getNonNullStringCustom(mData.get(position).getDatetime(), "NA").equals("NA")) {
            holder.datetime.setText("NA");
        } else {
            holder.datetime.setText(CommonDate.changedateformat(mData.get(position).getDatetime().trim(), "EEE, dd MMM yyyy hh:mm aa", "dd MMM yyyy \u2022 h:mm aa"));
        }


        // Holders are recycled, so the colour is reset to the layout's original before each bind;
        // otherwise a red or green amount from an earlier row would carry over.
        holder.amount.setTextColor(holder.defaultAmountColors);
        if (mData.get(position).getTxnamount().equals("null")) {
            holder.amount.setText("NA");
        } else if (CommonValidation.getNonNullStringCustom(mData.get(position).getTxnamount(), "NA").equals("NA")) {
            holder.amount.setText("NA");
        } else {
            // Colour is set only for the two known statuses; any other status keeps the layout's
            // default colour.
            if (mData.get(position).getStatus().trim().equals("TXN_FAILURE")) {
                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            } else if (mData.get(position).getStatus().trim().equals("TXN_SUCCESS")) {
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            }
            // The amount is prefixed with the rupee sign and a space, so "250" shows as "₹ 250".
            holder.amount.setText("\u20B9 " + mData.get(position).getTxnamount());
        }

        // With no receipt HTML, only the "no file" icon is shown and neither the download nor the
        // view action is offered.
        if (mData.get(position).getReceipt_html().isEmpty() || mData.get(position).getReceipt_html().equals("") || mData.get(position).getReceipt_html().equals(null)) {
            holder.fab_nofile.setVisibility(View.VISIBLE);
            holder.fabdownload.setVisibility(View.GONE);
            holder.fab_view.setVisibility(View.GONE);
        } else {

            // The WebView is loaded only when external storage is mounted; otherwise a toast is
            // shown and the button visibility is left as it was.
            if (isSDCardPresent()) {
                holder.webview.setWebViewClient(new WebViewClient());
                holder.webview.getSettings().setJavaScriptEnabled(true);
                holder.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                holder.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                holder.webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
                holder.webview.setWebChromeClient(new WebChromeClient());

                // The download and view buttons are chosen only after the receipt page has
                // finished rendering, because the download action prints this same WebView.
                holder.webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The name is "Wallet_Recipt_" + username + "_" + the raw datetime +
                        // ".pdf". The fab_view click handler and savePdf build it the same way, so
                        // all three must stay identical or an existing file will not be found.
                        String fname = "Wallet_Recipt_" + userDataSQLite.getUsername() + "_" + mData.get(position).getDatetime() + ".pdf";
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fname);
                        if (file.exists()) {
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.VISIBLE);
                        } else {
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.VISIBLE);
                            holder.fab_view.setVisibility(View.GONE);
                        }

                    }
                });

                // Loads the receipt as an HTML string with no base URL, so any relative links in
                // it cannot resolve.
                holder.webview.loadDataWithBaseURL(null, mData.get(position).getReceipt_html(), "text/html", "UTF-8", null);
                mData.get(position).getReceipt_html();
            } else {
                Toast.makeText(context, "No SD card Detected", Toast.LENGTH_SHORT).show();
            }

        }


        holder.fabdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is blocked when CommonInternetChecker reports the device offline, and a
                // no-network toast is shown instead.
                if (CommonInternetChecker.isOnline(context)) {
                    savePdf(holder.webview, mData.get(position).getDatetime(), holder);
                } else {
                    CommonToast.noNetworkFound(context);
                }
            }
        });

        holder.fab_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fname = "Wallet_Recipt_" + userDataSQLite.getUsername() + "_" + mData.get(position).getDatetime() + ".pdf";
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fname);
                if (file.exists()) {
                    // The authority is the package name plus ".fileprovider", and it has to match
                    // a FileProvider declared for the app, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(
                            context,
                            context.getApplicationContext()
                                    .getPackageName() + ".fileprovider", file);
                    String mimeType = context.getContentResolver().getType(uri);

                    //Intent to open file
                    Intent newIntent = new Intent();
                    newIntent.setAction(Intent.ACTION_VIEW);
                    newIntent.setDataAndType(uri, mimeType);
                    // Without this flag the app that handles ACTION_VIEW could not read the
                    // content URI.
                    newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(newIntent);
                } else {
                    Toast.makeText(context, "File Not Found", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Prints the given WebView to an A4 PDF in Downloads, named from the username and Date. If
     * permission is missing, it only requests it and returns, so the user has to tap download
     * again after granting.
     */
    public void savePdf(WebView webView, String Date, final MyViewHolder holder) {

        if (checkPermission()) {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/");
            String fname = "Wallet_Recipt_" + userDataSQLite.getUsername() + "_" + Date + ".pdf";
            // A spinner dialog that cannot be cancelled blocks the screen until the completion
            // callback dismisses it.
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("Please Wait");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setCancelable(false);
            dialog.show();
            String jobName = context.getString(R.string.app_name) + " Document";
            // The page is A4 with no margins, and the resolution is 400 by 600 dpi.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 400, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrint print = new PdfPrint(attributes);
            // createPrintDocumentAdapter(String) is only available from API 21, so older devices
            // use the no-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                print.print(webView.createPrintDocumentAdapter(jobName), path, fname);
            } else {
                print.print(webView.createPrintDocumentAdapter(), path, fname);
            }
            // When the PDF is reported complete, the row switches to the view button, matching
            // what onPageFinished would show for an existing file.
            print.setOnPdfCreateListener(new PdfPrint.OnPdfCompeted() {
                @Override
                public void onCompeted() {
                    dialog.dismiss();
                    holder.fab_view.setVisibility(View.VISIBLE);
                    holder.fabdownload.setVisibility(View.GONE);
                    holder.fab_nofile.setVisibility(View.GONE);
                    Toast.makeText(context, "Wallet Recipt Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            requestPermission(); // Code for permission
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED, so storage mounted read-only counts as absent.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The context must be an Activity, or this cast throws ClassCastException.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the request is cancelled, counts as denied.
                // Request codes other than PERMISSION_REQUEST_CODE are ignored.
                boolean writeExternalStorageAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (writeExternalStorageAccepted) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView name_getway;
        TextView amount, datetime, status;
        WebView webview;
        ImageView fabdownload, fab_view, fab_nofile;
        ColorStateList defaultAmountColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            name_getway = (ImageView) itemView.findViewById(R.id.name_getway);
            amount = (TextView) itemView.findViewById(R.id.amount);
            defaultAmountColors = amount.getTextColors();
            datetime = (TextView) itemView.findViewById(R.id.datetime);
            fab_view = (ImageView) itemView.findViewById(R.id.fab_view);
            fabdownload = (ImageView) itemView.findViewById(R.id.download);
            fab_nofile = (ImageView) itemView.findViewById(R.id.fab_nofile);
            webview = (WebView) itemView.findViewById(R.id.webview);
        }
    }

}
