/*
 * Shows either a video or a wallet receipt in a WebView, chosen by whether the "onlylink" extra is
 * non-empty. For the receipt, the rendered page can be saved as a PDF in the public Downloads
 * folder and then opened with an external viewer. The PDF name is built the same way in three
 * places: onPageFinished, the view button and savePdf. The three must stay identical, or the
 * existence check will not find a saved file. Saving and viewing both need WRITE_EXTERNAL_STORAGE.
 * Without it, a tap only requests the permission and the user must tap again once it is granted.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;

public class Video_watch_without_iframe extends AppCompatActivity {
	WebView webView;
	/**
	 * Filled from intent extras and null when an extra is absent.
	 */
	String onlylink="";
	String html="";
	/**
	 * Set only in the receipt branch, so in video mode it stays empty and the PDF name contains an
	 * empty date part.
	 */
	String date="";

	Toolbar toolbar;
	FloatingActionButton DOWNLOAD, view_download_file;
	UserDataSQLite userDataSQLite;
	Intent intent;

	Context context;
	/**
	 * Matched in onRequestPermissionsResult.
	 */
	private static final int PERMISSION_REQUEST_CODE = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admin_see_video);
		context=this;
		userDataSQLite=new UserDataSQLite(this);
		DOWNLOAD = (FloatingActionButton) findViewById(R.id.floatingActionButton);
		view_download_file=(FloatingActionButton)findViewById(R.id.view_download_file);
		DOWNLOAD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkPermission()) {
					savePdf(webView);
				} else {
					requestPermission();
				}
			}
		});
		intent=getIntent();

			if (intent != null) {
				onlylink = intent.getStringExtra("onlylink");
				html=intent.getStringExtra("html");
				toolbar = findViewById(R.id.toolbar);
				setSupportActionBar(toolbar);
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setDisplayShowHomeEnabled(true);
				webView = (WebView) findViewById(R.id.video_see_without_iframe);
				// A null or empty onlylink selects the receipt branch; any other value is treated
				// as a video.
				if (onlylink != null && onlylink.length() != 0) {
					getSupportActionBar().setTitle("See Video");
					webView.getSettings().setJavaScriptEnabled(true);
					webView.setVisibility(View.VISIBLE);
					// The link is wrapped into HTML by AdminAnnouncementNoticeEdit.addNotice
					// before it is loaded.
					webView.loadData(AdminAnnouncementNoticeEdit.addNotice(onlylink), "text/html", "utf-8");
				}else{
					getSupportActionBar().setTitle("Wallet Recipt");
					date=intent.getStringExtra("date");
					webView.setWebViewClient(new WebViewClient());
					webView.getSettings().setJavaScriptEnabled(true);
					webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
					webView.getSettings().setPluginState(WebSettings.PluginState.ON);
					webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

					webView.setWebChromeClient(new WebChromeClient());
					webView.setWebViewClient(new WebViewClient() {
						@Override
						public void onPageFinished(WebView view, String url) {
							// After each page load, the existence of the PDF decides which button
							// is shown. The name is "Wallet_Recipt_" plus the stored username, an
							// underscore, the date extra and ".pdf".
							File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wallet_Recipt_" + userDataSQLite.getUsername() + "_" + date + ".pdf");
							if (file.exists()) {
								view_download_file.setVisibility(View.VISIBLE);
								DOWNLOAD.setVisibility(View.GONE);
							} else {
								view_download_file.setVisibility(View.GONE);
								DOWNLOAD.setVisibility(View.VISIBLE);
							}
						}
					});
					// A null base URL loads the receipt HTML as standalone content.
					webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
				}
			}

		view_download_file.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkPermission()) {
					File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wallet_Recipt_" + userDataSQLite.getUsername() + "_" + date + ".pdf");
					if (file.exists()) {
						// The authority must match the FileProvider declared for this package.
						// getUriForFile throws IllegalArgumentException if the file's directory is
						// not covered by the provider's paths.
						Uri path2 = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
						// The provider resolves the MIME type from the file extension, so ".pdf"
						// gives application/pdf.
						String mimeType = context.getContentResolver().getType(path2);
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setDataAndType(path2, mimeType);
						// Lets the receiving viewer read the content URI without holding storage
						// permission itself.
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						context.startActivity(intent);
					} else {
						Toast.makeText(context, "File Not Found", Toast.LENGTH_SHORT).show();
					}
				} else {
					requestPermission();
				}
			}
		});
	}
	public boolean isSDCardPresent() {
		// Returns true only when the external storage state is MEDIA_MOUNTED.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	private boolean checkPermission() {
		int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	private void requestPermission() {
		// context is this activity, so the cast holds.
		ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE:
				// An empty grantResults array means the request was interrupted. Either way the
				// result only shows a toast; the save is not retried.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
				}
				break;
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's up arrow closes the screen.
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}


	public void savePdf(WebView webView) {
		if (checkPermission()) {

            // Same Downloads directory and file name as the checks above. The parent directory and
            // the name are passed to PdfPrint separately.
            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS+"/"), "Wallet_Recipt_" + userDataSQLite.getUsername() + "_" + date+ ".pdf");


            final ProgressDialog progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Please Wait");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The dialog cannot be dismissed by the user; it closes only in the completion
			// callback.
			progressDialog.setCancelable(false);
			progressDialog.show();

			String jobName = context.getString(R.string.app_name) + " Document";
			// The page is printed to A4 at a 400 by 600 resolution with no margins.
			PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 400, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
			PdfPrint pdfPrint = new PdfPrint(attributes);
			// API 21 and later use the adapter variant that takes a job name.
			if (Build.VERSION.SDK_INT >= 21) {
				pdfPrint.print(webView.createPrintDocumentAdapter(jobName), file.getParentFile(), file.getName());
			} else {
				pdfPrint.print(webView.createPrintDocumentAdapter(), file.getParentFile(), file.getName());
			}
			pdfPrint.setOnPdfCreateListener(new PdfPrint.OnPdfCompeted() {
				@Override
				public void onCompeted() {
					// On completion the buttons swap, so the user can open the new PDF at once.
					progressDialog.dismiss();
					DOWNLOAD.setVisibility(View.GONE);
					view_download_file.setVisibility(View.VISIBLE);
					Toast.makeText(context, "Wallet Recipt Downloaded Successfully !", Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			requestPermission();
		}

	}
}
