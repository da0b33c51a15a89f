// Stand-in for com.evrencoskun.tableview (library not served): a scrollable table with filter, paging and taps.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.evrencoskun.tableview.pagination.Pagination;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TableView extends FrameLayout {
    private final TableLayout table;
    private AbstractTableAdapter<?, ?, ?> adapter;
    private ITableViewListener listener;
    private final Map<Integer, String> filters = new HashMap<>();   // column (-1: any column) -> query
    private int itemsPerPage, page = 1, pageCount = 1;               // itemsPerPage 0: no paging
    private Pagination.OnTableViewPageTurnedListener pageListener;
    private View lastTapped;
    private long lastTapTime;

    public TableView(Context context) { this(context, null); }

    /**
     * Only the context and attrs reach FrameLayout. The library's TableView also reads its own
     * attributes from attrs, such as the header sizes and the selected colour.
     */
    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        HorizontalScrollView across = new HorizontalScrollView(context);
        across.addView(table);
        // The headers sit in the same scroll views as the cells, so they scroll away with them. In
        // the library, the column headers stay at the top and the row headers stay at the left
        // while the cells scroll.
        ScrollView down = new ScrollView(context);
        down.addView(across);
        addView(down);
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        refresh();
    }

    public AbstractTableAdapter<?, ?, ?> getAdapter() { return adapter; }

    public void setTableViewListener(ITableViewListener listener) { this.listener = listener; }

    public void setFilter(int column, String query) {
        if (query == null || query.isEmpty()) filters.remove(column);
        else filters.put(column, query.toLowerCase(Locale.ROOT));
        page = 1;
        refresh();
    }

    public void setPaging(int itemsPerPage, int page) {
        this.itemsPerPage = Math.max(0, itemsPerPage);
        this.page = page;
        refresh();
    }

    public int getItemsPerPage() { return itemsPerPage; }
    public int getCurrentPage() { return page; }
    public int getPageCount() { return pageCount; }
    public void setPageTurnedListener(Pagination.OnTableViewPageTurnedListener l) { pageListener = l; }

    private boolean shown(int row) {
        for (Map.Entry<Integer, String> f : filters.entrySet()) {
            boolean hit = false;
            for (int c = 0; c < adapter.getColumnCount() && !hit; c++)
                hit = (f.getKey() < 0 || f.getKey() == c) && adapter.getCellText(c, row).toLowerCase(Locale.ROOT).contains(f.getValue());
            if (!hit) return false;
        }
        return true;
    }

    /** Lays the table out again from the adapter's items, the filters and the page. */
    public void refresh() {
        table.removeAllViews();
        if (adapter == null) return;
        List<Integer> rows = new ArrayList<>();
        for (int r = 0; r < adapter.getRowCount(); r++) if (shown(r)) rows.add(r);
        int per = itemsPerPage > 0 ? itemsPerPage : Math.max(1, rows.size());
        pageCount = Math.max(1, (rows.size() + per - 1) / per);
        page = Math.max(1, Math.min(page, pageCount));
        int from = (page - 1) * per, to = Math.min(rows.size(), from + per);

        TableRow head = new TableRow(getContext());
        // The corner is a blank view in this stub, unlike the library, which takes the corner view
        // from the adapter's onCreateCornerView.
        head.addView(new View(getContext()));   // the corner above the row headers
        for (int c = 0; c < adapter.getColumnCount(); c++) {
            final int column = c;
            AbstractViewHolder h = adapter.columnHeader(head, c);
            head.addView(h.itemView);
            taps(h, () -> listener.onColumnHeaderClicked(h, column), () -> listener.onColumnHeaderDoubleClicked(h, column),
                    () -> listener.onColumnHeaderLongPressed(h, column));
        }
        table.addView(head);
        for (int r : rows.subList(from, to)) {
            TableRow line = new TableRow(getContext());
            AbstractViewHolder rh = adapter.rowHeader(line, r);
            line.addView(rh.itemView);
            taps(rh, () -> listener.onRowHeaderClicked(rh, r), () -> listener.onRowHeaderDoubleClicked(rh, r),
                    () -> listener.onRowHeaderLongPressed(rh, r));
            for (int c = 0; c < adapter.getColumnCount(); c++) {
                final int column = c;
                AbstractViewHolder h = adapter.cell(line, c, r);
                if (h == null) continue;
                line.addView(h.itemView);
                taps(h, () -> listener.onCellClicked(h, column, r), () -> listener.onCellDoubleClicked(h, column, r),
                        () -> listener.onCellLongPressed(h, column, r));
            }
            table.addView(line);
        }
        if (itemsPerPage > 0 && pageListener != null) pageListener.onPageTurned(to - from, to > from ? from + 1 : 0, to);
    }

    /** A tap calls click; a second tap on the same view within the double-tap time also calls doubleClick. */
    private void taps(RecyclerView.ViewHolder h, Runnable click, Runnable doubleClick, Runnable longPress) {
        // A tap here only calls the listener. Unlike the library, nothing is marked as selected
        // and no row or column header is shaded.
        h.itemView.setOnClickListener(v -> {
            if (listener == null) return;
            long now = System.currentTimeMillis();
            boolean twice = v == lastTapped && now - lastTapTime < ViewConfiguration.getDoubleTapTimeout();
            lastTapped = twice ? null : v;
            lastTapTime = now;
            click.run();
            if (twice) doubleClick.run();
        });
        h.itemView.setOnLongClickListener(v -> {
            if (listener != null) longPress.run();
            return listener != null;
        });
    }
}
