// Stand-in for com.github.vivchar.viewpagerindicator (library not served): page dots for a ViewPager.
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ViewPager.OnPageChangeListener> listeners = new ArrayList<>();
    private ViewPager pager;

    public ViewPagerIndicator(Context context) { this(context, null); }

    public ViewPagerIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float offset, int offsetPixels) {
                for (ViewPager.OnPageChangeListener l : listeners) l.onPageScrolled(position, offset, offsetPixels);
            }
            @Override public void onPageSelected(int position) {
                invalidate();
                for (ViewPager.OnPageChangeListener l : listeners) l.onPageSelected(position);
            }
            @Override public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : listeners) l.onPageScrollStateChanged(state);
            }
        });
        requestLayout();
        invalidate();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) { listeners.add(listener); }

    private int pages() { return pager != null && pager.getAdapter() != null ? pager.getAdapter().getCount() : 0; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (pages() * 16 * dp), widthSpec), resolveSize((int) (16 * dp), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density, step = 16 * dp;
        float x = (getWidth() - pages() * step) / 2 + step / 2;
        for (int i = 0; i < pages(); i++, x += step) {
            paint.setColor(i == pager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, getHeight() / 2f, 4 * dp, paint);
        }
    }
}
