/*
 * Shows a single featured story to staff. Every value arrives as an Intent extra, read once in
 * onCreate through extra(). The text appears both as parsed HTML in a TextView and as raw HTML in
 * a WebView. A horizontal row shows the pictures through the student view's picture adapter. A
 * class icon opens the story's audience on a tap, and the shared share helper is attached to the
 * share icon.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryDetailedView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One featured story for staff (a story row or dashboard card; extras "tit", "sna" the student,
 * "cla" the class, "des" the story, "img" the pictures joined by "|-|", "pic"/"nam" who posted it,
 * "tim"/"dat" when), on the featured-story detail layout the student's view shares: the story with
 * its pictures in a row, the class it is for on a tap, and sharing.
 */
public class AdminFeatureStoryDetailedView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_feature_story_detailed_view);
        final Context context = this;

        // Each value goes through extra(), so the string checks further down are written expecting
        // non-null strings.
        final String title = extra("tit");
        final String description = extra("des");
        final String date = extra("dat");
        final String forClass = extra("cla");
        final String student = extra("sna");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_date)).setText(date);
        ((TextView) findViewById(R.id.name)).setText(extra("nam"));
        ((TextView) findViewById(R.id.timestamp)).setText(extra("tim"));
        ((TextView) findViewById(R.id.feature_story_description)).setText(CommonHTMLParser.getParsedHTML(description));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        WebView web_view = findViewById(R.id.web_view);
        web_view.setWebViewClient(new WebViewClient());
        // Base64 encoding stops characters such as '#' and '%' in the HTML from being read as URL
        // syntax by loadData.
        web_view.loadData(Base64.encodeToString(description.getBytes(), Base64.DEFAULT), "text/html; charset=UTF-8", "base64");
        CommonPicasso.showImageWithPicasso(context, findViewById(R.id.profilePic), extra("pic"), 80, 80, CommonPicasso.user);

        ImageView tvClass = findViewById(R.id.tvClass);
        tvClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));
        // The icon is hidden only when both the class and the student name are empty.
        tvClass.setVisibility(forClass.isEmpty() && student.isEmpty() ? View.GONE : View.VISIBLE);
        // Dialog text: with student "A" and class "5-B" it shows "A (5-B)". A student name that is
        // blank after trimming shows just "5-B".
        tvClass.setOnClickListener(v -> CommonDialogs.showListDialog(context, "Featured story for :",
                student.trim().isEmpty() ? forClass : student + " (" + forClass + ")"));
        ImageView tvDesg = findViewById(R.id.tvDesg);
        // No designation audience is shown for this screen, so its icon is always hidden.
        tvDesg.setVisibility(View.GONE);

        // Converts "|-|" separators to commas, then splits on commas with any surrounding spaces.
        // For example, "a.jpg|-| b.jpg" becomes ["a.jpg", "b.jpg"]. An empty extra splits to [""],
        // which the next line removes, giving an empty row.
        List<String> pictures = new ArrayList<>(Arrays.asList(extra("img").replace("|-|", ",").split("\\s*,\\s*")));
        pictures.remove("");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Reuses the student view's static picture adapter over the same horizontal list.
        recyclerView.setAdapter(new StudentFeaturedStoryDetailedView.AdminEventAdapterIMG(context, pictures));

        // Passes the raw description, not the parsed text, to the share helper.
        CommonDialogs.fstory_shareicon(context, findViewById(R.id.shareicon), title, description, date);
    }

    /**
     * Returns the named extra passed through getNonNullStringCustom with "" as the fallback for a
     * missing key.
     */
    private String extra(String key) {
        return CommonValidation.getNonNullStringCustom(getIntent().getStringExtra(key), "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
