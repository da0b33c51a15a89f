/*
 * Turns the "url" extra into a loadable address with addressOf. Image files are wrapped in a small
 * HTML page that fits them to the width, and any other file is loaded at that address directly.
 * addressOf keeps full addresses as they are, turns device paths into file URIs for offline files,
 * and joins all other paths onto the school's file host.
 */
package com.galrinix.milgrasp.CommonWebview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.Arrays;
import java.util.List;

/**
 * The in-app viewer of attachments (notes, worksheets, notices, homework). Extras: "url" the
 * file, "ext" its extension, "from" where it is: "loadOffline" a file saved on the device,
 * "milearth" a path on the school's file host, "other" a full address.
 * Images are shown fitted to the width, other files (e.g. pdf) are loaded as they are.
 */
public class Webview extends AppCompatActivity {

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("url");
        String ext = getIntent().getStringExtra("ext");
        String from = getIntent().getStringExtra("from");
        // A missing or empty url leaves the page blank and the activity open.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String address = addressOf(url, from);
        // The extension is compared without dots and in lower case, so ".JPG" matches "jpg"; a
        // null ext loads the address directly.
        if (ext != null && IMAGE_EXTENSIONS.contains(ext.replace(".", "").toLowerCase())) {
            // For offline images the file address is given as the base URL, so the img in the page
            // can read a file on the device; remote images get no base URL.
            webView.loadDataWithBaseURL("loadOffline".equals(from) ? address : null, "<html><body style=\"margin:0\"><img style=\"width:100%\" src=\""
                    + address + "\"/></body></html>", "text/html", "utf-8", null);
        } else {
            webView.loadUrl(address);
        }
    }

    private String addressOf(String url, String from) {
        if (Uri.parse(url).getScheme() != null) {
            return url;
        }
        if ("loadOffline".equals(from)) {
            return Uri.fromFile(new java.io.File(url)).toString();
        }
        // One leading "./" or "/" is dropped so the join has a single slash. "./hw/a.pdf" becomes
        // cloudfront_base_url, the first part of the subdomain, then "/hw/a.pdf". Every "from"
        // other than loadOffline, null included, takes this branch.
        String path = url.startsWith("./") ? url.substring(2) : url.startsWith("/") ? url.substring(1) : url;
        return AppConfig.cloudfront_base_url + CommonSubdomain.getOnlyFirstNameOfSubdomain(this) + "/" + path;
    }
}
