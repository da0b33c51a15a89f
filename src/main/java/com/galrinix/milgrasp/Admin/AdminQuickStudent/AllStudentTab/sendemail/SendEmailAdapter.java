/*
 * Lists sent-email records and opens a detail dialog when a row is tapped. onBindViewHolder fills
 * each row's four text views from the SendEmailData at that position, using "NA" as the fallback
 * value. It also attaches a click handler that builds an HTML summary of the record. messageDialog
 * shows that HTML in a WebView inside an AlertDialog, with a spinner that the client from
 * setWebViewClientWithLoading hides when the page finishes.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendemail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class SendEmailAdapter extends RecyclerView.Adapter<SendEmailAdapter.ViewHolder> {
    /**
     * Backing list, held by reference as passed in, so row count and binding follow whatever it
     * holds.
     */
    List<SendEmailData> dataList;
    /**
     * Context used to build the dialog, its views and the error toast.
     */
    Context context;

    public SendEmailAdapter(Context context, List<SendEmailData> dataList) {

        this.context = context;
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_class, tv_email, tv_subject;

        public ViewHolder(View v) {

            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_class = (TextView) v.findViewById(R.id.tv_class);
            tv_email = (TextView) v.findViewById(R.id.tv_email);
            tv_subject = (TextView) v.findViewById(R.id.tv_subject);

        }
    }

    @Override
    public SendEmailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_student_send_email_list, parent, false);
        SendEmailAdapter.ViewHolder vh = new SendEmailAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SendEmailAdapter.ViewHolder holder, final int position) {
        final SendEmailData data = dataList.get(position);
        holder.tv_name.setText(CommonValidation.getNonNullStringCustom(data.getName(), "NA"));
        holder.tv_class.setText("Class " + CommonValidation.getNonNullStringCustom(data.getClassordesg(), "NA"));
        holder.tv_email.setText("Email " + CommonValidation.getNonNullStringCustom(data.getEmail(), "NA"));
        holder.tv_subject.setText("Subject : " + CommonValidation.getNonNullStringCustom(data.getSubject(), "NA"));


        // The handler reads the record captured as data at bind time, not the position, so it
        // shows the record this row was bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = CommonValidation.getNonNullStringCustom(data.getSubject(),"NA");
                String mailBody = CommonValidation.getNonNullStringCustom(data.getMailbody(),"NA");
                String senddate = CommonValidation.getNonNullStringCustom(data.getDatetime(),"NA");
                String platform = CommonValidation.getNonNullStringCustom(data.getPlatform(),"NA");
                // Subject, date and platform are HTML-escaped. The body is inserted unescaped,
                // after every "#" is removed.
                String display = "<b>Subject :</b> "+TextUtils.htmlEncode(subject)+"<br/><b>Email Body :</b> "+mailBody.replaceAll("#","")+"<br/><b>Date :</b> "+TextUtils.htmlEncode(senddate)+"<br/><b>Platform :</b> "+TextUtils.htmlEncode(platform);

                messageDialog(display);
            }
        });
    }


    @Override
    public int getItemCount() {

        // An empty list gives zero rows, so nothing can be clicked.
        return dataList.size();
    }

    /**
     * Builds the dialog content in code: a vertical layout holding a progress bar above a WebView
     * that renders desc as HTML.
     */
    private void messageDialog(String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Email");
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(parms);
        layout.setOrientation(LinearLayout.VERTICAL);

        // setPadding takes raw pixels, not dp, so the spacing looks different across screen
        // densities.
        layout.setPadding(40, 40, 40, 40);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);

        layout.addView(progressBar);

        final WebView webView = new WebView(context);
        webView.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        // With JavaScript off, the content renders as static HTML only.
        webView.getSettings().setJavaScriptEnabled(false);

        // The HTML is passed base64-encoded so special characters survive loadData
        String data = desc;
        // A null desc shows "No data Found" instead.
        String webContentData = CommonValidation.getNonNullStringCustom(data, "No data Found");
        // getBytes uses the platform default charset, which is UTF-8 on Android, matching the
        // charset declared in the MIME type.
        webView.loadData(Base64.encodeToString(webContentData.getBytes(), Base64.DEFAULT), "text/html; charset=UTF-8", "base64");


        // Installs the client whose onPageFinished hides the spinner.
        setWebViewClientWithLoading(webView, progressBar);

        layout.addView(webView);

        builder.setView(layout);

        // The Close button only dismisses the dialog; the record itself is not changed.
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Sets a WebViewClient tied to the given spinner, which stays visible until a page finishes
     * loading.
     */
    private void setWebViewClientWithLoading(WebView webview, final ProgressBar spinner) {
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load inside the same WebView; returning true tells WebView the navigation
                // was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                spinner.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // On a load error this shows a toast; the dialog stays open.
                CommonToast.somethingWentWrong(context);
            }

        });
    }
}
