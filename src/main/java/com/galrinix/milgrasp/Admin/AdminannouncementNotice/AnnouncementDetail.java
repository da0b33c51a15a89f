/*
 * Fills the detail screen once from the "Ann" extra and closes at once when that extra is missing.
 * Text fields are set directly and the description is rendered as HTML. The class and designation
 * lines go through show, which hides a line with no text. The video link is embedded in the
 * WebView through AdminAnnouncementNoticeEdit.addNotice, or the WebView is hidden.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

/**
 * One announcement in full (extra "Ann", an AnnouncementModel, from a row's "more"): title, who
 * posted it and when, the whole description, the classes and designations it was sent to, and its
 * video link played in the page.
 */
public class AnnouncementDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_announcement_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Announcement");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AnnouncementModel ann = (AnnouncementModel) getIntent().getSerializableExtra("Ann");
        if (ann == null) {
            // The return matters: without it the lines below would read fields of a null model.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(CommonValidation.getNonNullStringCustom(ann.getTitle(), "NA"));
        ((TextView) findViewById(R.id.added_by)).setText(CommonValidation.getNonNullStringCustom(ann.getUser(), "")
                + " (" + CommonValidation.getNonNullStringCustom(ann.getUsertype(), "") + ")");
        ((TextView) findViewById(R.id.datetime)).setText(CommonValidation.getNonNullStringCustom(ann.getTimestamp(), ""));
        ((TextView) findViewById(R.id.description)).setText(Html.fromHtml(CommonValidation.getNonNullStringCustom(ann.getDescription(), "")));
        // Prefers the line-broken list, passing the plain class list as getNonNullStringCustom's
        // default.
        show(R.id.tv_class, CommonValidation.getNonNullStringCustom(ann.getClasswithline(), CommonValidation.getNonNullStringCustom(ann.getClass_(), "")));
        show(R.id.tv_designation, CommonValidation.getNonNullStringCustom(ann.getDesignationwithline(), CommonValidation.getNonNullStringCustom(ann.getDesignation(), "")));
        WebView webView = findViewById(R.id.webView);
        String link = CommonValidation.getNonNullStringCustom(ann.getVideoLink(), "");
        if (link.isEmpty()) {
            webView.setVisibility(View.GONE);
        } else {
            // JavaScript is turned on only in this branch, when there is a link to embed.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadData(AdminAnnouncementNoticeEdit.addNotice(link), "text/html", "utf-8");
        }
    }

    private void show(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        // Hides the line when its text is empty, so an announcement sent to no classes shows no
        // class line.
        view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
