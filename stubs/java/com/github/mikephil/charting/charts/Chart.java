// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the base of the chart views (data, legend, taps, animation, saving).
package com.github.mikephil.charting.charts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> invalidate());
    protected final Legend mLegend = new Legend();
    protected final LegendRenderer mLegendRenderer = new LegendRenderer(mLegend, mViewPortHandler);
    protected DataRenderer mRenderer;
    protected Description mDescription = new Description();
    protected Highlight[] mIndicesToHighlight;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private final RectF mExtraOffsets = new RectF();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTouchStartX, mTouchStartY, mLastX, mLastY;
    private boolean mDragging;

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(ViewPortHandler.dp(12f));
    }

    /** Shows the data (replacing any before) and clears the highlights. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    /** Removes the data; the chart shows that it has none. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    /** Takes in changes made to the data after setData (values, colours, labels). */
    public void notifyDataSetChanged() {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (mData != null) computeLegend(labels, colors);
        mLegend.setEntries(labels, colors);
        invalidate();
    }

    /** One legend entry per data set: its label and first colour. */
    protected void computeLegend(List<String> labels, List<Integer> colors) {
        // In MPAndroidChart, a data set with several colours gets one legend entry per colour, and
        // only the last entry carries the label. Here only the first colour is shown.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
    /** Kept for the callers; a drag here stops when the finger stops, so there is no fling to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) { }
    /** Kept for the callers; no marker view is ever set, so there is none to draw. */
    public void setDrawMarkers(boolean enabled) { }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets.set(ViewPortHandler.dp(left), ViewPortHandler.dp(top), ViewPortHandler.dp(right),
                ViewPortHandler.dp(bottom));
    }

    /** Marks the given entries as selected (null clears it); the listener is not told. */
    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    /** Grows the chart in over the given milliseconds. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        prepare();
        RectF offsets = new RectF(mExtraOffsets);
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float[] size = mLegendRenderer.computeSize(getWidth() - offsets.left - offsets.right);
            boolean beside = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    && mLegend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER;
            if (beside && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                offsets.left += size[0] + mLegend.getXOffset();
            } else if (beside) {
                offsets.right += size[0] + mLegend.getXOffset();
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offsets.top += size[1] + mLegend.getYOffset();
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                offsets.bottom += size[1] + mLegend.getYOffset();
            }
        }
        addOffsets(offsets);
        mViewPortHandler.restrainViewPort(offsets.left, offsets.top, offsets.right, offsets.bottom);
        drawChart(canvas);
        if (mLegend.isEnabled()) mLegendRenderer.renderLegend(canvas);
    }

    /** Computes what the drawing needs from the data (ranges, angles) before the offsets are set. */
    protected abstract void prepare();

    /** Adds the room the chart's own parts (axis labels) take around the content. */
    protected void addOffsets(RectF offsets) { }

    protected abstract void drawChart(Canvas canvas);

    /** The entry under a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    public abstract Entry getEntryForHighlight(Highlight h);

    /** A drag from (lastX, lastY) to (x, y). */
    protected void onDrag(float x, float y, float lastX, float lastY) { }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        float x = event.getX();
        float y = event.getY();
        // This stub handles only a tap and a one-finger drag. MPAndroidChart's bar charts also
        // zoom on a pinch and on a double tap.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = mLastX = x;
                mTouchStartY = mLastY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(x - mTouchStartX, y - mTouchStartY) > slop) mDragging = true;
                if (mDragging) onDrag(x, y, mLastX, mLastY);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighlightPerTapEnabled) performTap(x, y);
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    /** Selects the entry under the tap and tells the listener; a tap on nothing or on the selected entry clears it. */
    private void performTap(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        boolean same = h != null && mIndicesToHighlight != null && h.equalTo(mIndicesToHighlight[0]);
        if (h == null || same) {
            highlightValues(null);
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            highlightValues(new Highlight[]{h});
            if (mSelectionListener != null) mSelectionListener.onValueSelected(getEntryForHighlight(h), h);
        }
    }

    /** The chart as drawn now, on its background (white when it has none). */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) background.draw(canvas);
        else canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    /** Writes the chart as a PNG to external storage, at pathOnSD/title.png. */
    public boolean saveToPath(String title, String pathOnSD) {
        File dir = new File(Environment.getExternalStorageDirectory(), pathOnSD);
        if (getWidth() <= 0 || getHeight() <= 0 || (!dir.isDirectory() && !dir.mkdirs())) return false;
        try (OutputStream out = new FileOutputStream(new File(dir, title + ".png"))) {
            return getChartBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Adds the chart to the gallery as DCIM/subFolderPath/fileName, in the given format. */
    public boolean saveToGallery(String fileName, String subFolderPath, String fileDescription,
                                 Bitmap.CompressFormat format, int quality) {
        if (getWidth() <= 0 || getHeight() <= 0) return false;
        String extension = format == Bitmap.CompressFormat.PNG ? "png" : format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + "." + extension);
        values.put(MediaStore.Images.Media.DESCRIPTION, fileDescription);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (extension.equals("jpg") ? "jpeg" : extension));
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        File file = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + subFolderPath);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), subFolderPath);
            file = new File(dir, fileName + "." + extension);
            if (!dir.isDirectory() && !dir.mkdirs()) return false;
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }
        ContentResolver resolver = getContext().getContentResolver();
        try (OutputStream out = file != null ? new FileOutputStream(file) : null) {
            if (out != null && !getChartBitmap().compress(format, quality, out)) return false;
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null || file != null) return uri != null;
            try (OutputStream media = resolver.openOutputStream(uri)) {
                return media != null && getChartBitmap().compress(format, quality, media);
            }
        } catch (IOException e) {
            return false;
        }
    }
}
