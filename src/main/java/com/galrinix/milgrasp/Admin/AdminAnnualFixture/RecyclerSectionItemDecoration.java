/*
 * Adds section headers to a RecyclerView without extra view types. getItemOffsets opens a gap
 * above each row that starts a section, and onDrawOver then paints the header text, with an
 * optional grey bar, into that gap after the rows are drawn. The caller's SectionCallback decides
 * which adapter positions start a section and which title each position belongs to. With sticky
 * set, the header for the topmost visible row is clamped to the list's top edge instead of
 * scrolling off.
 */
package com.galrinix.milgrasp.Admin.AdminAnnualFixture;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header above the first row of each section (as the callback tells), with room left for
 * it; when sticky, the header of the section at the top stays drawn at the top of the list.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    /**
     * Header height in pixels, used as the reserved gap, the bar height and the basis for the text
     * size and position.
     */
    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    /**
     * When false, only the text is drawn, straight over whatever lies in the gap.
     */
    private final boolean createRect;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, SectionCallback sectionCallback,
                                         boolean createRect) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
        this.createRect = createRect;
        background.setColor(Color.parseColor("#E0E0E0"));
        text.setColor(Color.parseColor("#212121"));
        // Text size is half the header height; for example, a 60 px header gives 30 px text.
        text.setTextSize(headerHeight / 2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is returned for views being removed, and skipping them keeps -1 from
        // reaching the callback.
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Holds the last title drawn in this pass, so that later rows of the same section do not
        // draw it again.
        CharSequence previous = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            // A header is drawn when the title differs from the last one drawn, which always holds
            // for the first visible row because previous starts as null, or when the row starts a
            // section.
            if (title != null && (!title.equals(previous) || sectionCallback.isSection(position))) {
                // Example: a row whose top is at 20 with a 60 px header gives -40. Sticky clamps
                // this to 0 so the header stays whole, and otherwise it is drawn 40 px above the
                // top.
                int top = sticky ? Math.max(0, child.getTop() - headerOffset) : child.getTop() - headerOffset;
                drawHeader(c, parent, top, title);
                previous = title;
            }
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, CharSequence title) {
        if (createRect) {
            c.drawRect(parent.getLeft(), top, parent.getRight(), top + headerOffset, background);
        }
        // The text starts half a header in from the left padding, and its baseline sits at 70% of
        // the header; for example, top 0 and 60 px put the baseline at 42.
        c.drawText(title.toString(), parent.getPaddingLeft() + headerOffset / 2f, top + headerOffset * 0.7f, text);
    }
}
