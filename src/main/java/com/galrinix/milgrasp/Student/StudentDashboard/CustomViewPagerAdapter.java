/*
 * PagerAdapter behind the dashboard's notice slider. The ViewPager asks for getCount, builds pages
 * through instantiateItem, matches them with isViewFromObject and drops them in destroyItem. Each
 * page is the inflated view itself, and a tap on it starts StudentNoticeDetailedView with that
 * notice's id, feature id and the subdomain.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeDetailedView;

import java.util.List;

/**
 * The notice slider of the dashboard: one page per notice (title, date, text); a tap opens the
 * notice.
 */
public class CustomViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<StudentNoticeData> notices;

    public CustomViewPagerAdapter(Context context, List<StudentNoticeData> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing, so the adapter can be created before
        // the notices arrive.
        return notices == null ? 0 : notices.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a page matches its key only when
        // they are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so the click listener can read this page's notice after instantiateItem returns.
        final StudentNoticeData notice = notices.get(position);
        // Inflated with attachToRoot false and then added to the container by hand below, as
        // PagerAdapter requires the adapter to add the page itself.
        View page = LayoutInflater.from(context).inflate(R.layout.layout_dash_notice_slide, container, false);
        ((TextView) page.findViewById(R.id.tv_title)).setText(CommonValidation.getNonNullStringEmpty(notice.getTitle()));
        ((TextView) page.findViewById(R.id.tv_date)).setText(CommonValidation.getNonNullStringEmpty(notice.getDatetime()));
        ((TextView) page.findViewById(R.id.tv_description)).setText(CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringEmpty(notice.getDescription())));
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentNoticeDetailedView.class);
                intent.putExtra("id", notice.getId());
                // The subdomain is read when the page is tapped, not when the page is built.
                intent.putExtra("burl", CommonSubdomain.getSubdomain(context));
                intent.putExtra("fid", notice.getFeatureid());
                context.startActivity(intent);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so removing it is all the cleanup a page needs.
        container.removeView((View) object);
    }
}
