/*
 * Draws up to four avatars inside one circle, giving each a slice of it: a full disc for one
 * entry, two halves for two, two quarters plus a half for three, and four quarters for four or
 * more. The constructor sorts each AvatarInfo into a loaded drawable, either a file thumbnail or a
 * resource bitmap, or into a pending list when neither source is usable. draw builds a clip path
 * and an image rectangle for each slice and passes them to drawAvatarAt. That method reads loaded
 * drawables by index first, then draws pending entries as abbreviations, then falls back to a
 * default image. Alpha and colour filter set here are applied to each slice's drawable at draw
 * time.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.belrozo.videobox.VideoBoxApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.videomeetings.R;

public final class AvatarStackDrawable extends Drawable {
    
    public static final class AvatarInfo {
        /**
         * A resId below zero counts as no resource, so an entry with NO_ID and no path goes to the
         * pending list.
         */
        public static final int NO_ID = -1;

        public String name;
        public String path;
        public int resId = NO_ID;
        public String abbreviation;
        
        private AvatarInfo(String name, String path, int resId, String abbreviation) {
            this.name = name;
            this.path = path;
            this.resId = resId;
            this.abbreviation = abbreviation;
        }
        
    }

    /**
     * -1 means unset; drawAvatarAt forwards only values from 0 to 255.
     */
    private int alpha = -1;

    private ColorFilter colorFilter;

    /**
     * The number of entries given, pending ones included; it alone picks the slice layout in draw.
     */
    private int count;

    private List<Drawable> drawables = new ArrayList<Drawable>();
    /**
     * Slices take loaded drawables first and then pending entries, in list order, so index i past
     * drawables.size() maps to pendingInfos.get(i - drawables.size()).
     */
    private List<AvatarInfo> pendingInfos = new ArrayList<AvatarStackDrawable.AvatarInfo>();

    public AvatarStackDrawable(List<AvatarInfo> infoList) {
        count = infoList.size();
        for (int i = 0; i < infoList.size(); i++) {
            AvatarInfo info = infoList.get(i);
            // An entry with neither a path nor a resource id cannot be loaded and is kept only for
            // its name and abbreviation.
            if (((info.path == null || info.path.length() == 0)) && info.resId < 0
                    ) {
                pendingInfos.add(info);
                continue;
            }
            
            if (info.path != null && info.path.length() > 0) {
                File file = new File(info.path);
                // A missing path, or one that names a directory, also sends the entry to the
                // pending list.
                if (file.exists() && file.isFile()) {
                    FileThumbnailDrawable drawable = new FileThumbnailDrawable(info.path);                    
                    drawables.add(drawable);
                } else {
                    pendingInfos.add(info);
                    continue;
                }
            } else {
                // Reached only when the path is empty, so resId is zero or more here.
                Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(
                        VideoBoxApplication.getInstance(), info.resId);
                if (bitmap != null) {
                    Drawable d = new BitmapDrawable(VideoBoxApplication
                            .getInstance().getResources(), bitmap);
                    drawables.add(d);
                } else {
                    pendingInfos.add(info);
                    continue;
                }
            }
                   
            if (drawables.size() >= count) {
                break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {

        // With no entries nothing is drawn, not even the outline.
        if (count <= 0) {
            return;
        }

        Rect bound = getBounds();

        // Only the width is read: every layout treats the bounds as a square of that width.
        int width = bound.width();

        VideoBoxApplication app = VideoBoxApplication.getInstance();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Each slice's outline is 1dp wide; insetting the circle by the same amount keeps the
        // stroke inside the bounds.
        int strokeWidth = ZmUIUtils.dip2px(app, 1);
        if (count == 1) {
            Rect rect = new Rect(0, 0, width, width);
            rect.inset(strokeWidth, strokeWidth);
            rect.offset(bound.left, bound.top);
            float rd = rect.width() / 2f;

            Path path = new Path();
            path.addCircle(rect.left + rd, rect.top + rd, rd, Path.Direction.CCW);

            drawAvatarAt(app, drawables, canvas, 0, path, rect);
        } else if (count == 2) {
            // Each half gets a square image centred on the half's own centre (width/4, width/2),
            // with half-side r reaching the half's far corner. For width 100: a=25, b=50, r≈55.9,
            // so the rect is (-30, -5, 80, 105) before the bounds offset.
            int a = width / 4;
            int b = width / 2;
            double r = Math.sqrt(a * a + b * b);

            RectF oval = new RectF(0, 0, width, width);
            oval.inset(strokeWidth, strokeWidth);
            oval.offset(bound.left, bound.top);
            float rd = oval.width() / 2f;
            Path path = new Path();


            // Android arcs run clockwise, so 90° through 180° traces the left half from bottom to
            // top. The line to the bottom centre and close() then finish it along the vertical
            // diameter.
            path.arcTo(oval, 90, 180);
            path.lineTo(oval.left + rd, oval.bottom);
            path.close();

            Rect rect = new Rect((int) (width / 4f - r), (int) (width / 2f - r), (int) (width / 4f + r),
                    (int) (width / 2f + r));
            rect.offset(bound.left, bound.top);
            // drawAvatarAt returns the index it drew, so each next slice asks for lastIndex + 1.
            int lastIndex = drawAvatarAt(app, drawables, canvas, 0, path, rect);
            
            path = new Path();
            path.arcTo(oval, 270, 180);
            path.lineTo(oval.left + rd, oval.top);
            path.close();

            // The same square, moved right by half the width, covers the right half.
            rect.offset(width / 2, 0);
            drawAvatarAt(app, drawables, canvas, lastIndex + 1, path, rect);
        } else if (count == 3) {
            // The two left quarters use squares of half-side r = √2·width/4, centred on each
            // quarter. For width 100: r≈35.4, so the top-left rect is (-10, -10, 60, 60).
            int a = width / 4;
            int b = width / 4;
            double r = Math.sqrt(a * a + b * b);
            RectF oval = new RectF(0, 0, width, width);
            oval.inset(strokeWidth, strokeWidth);
            oval.offset(bound.left, bound.top);
            float rd = oval.width() / 2f;
            Path path = new Path();

            path.arcTo(oval, 180, 90);
            path.lineTo(oval.left + rd, oval.top + rd);
            path.lineTo(oval.left, oval.top + rd);
            path.close();
            Rect rect = new Rect((int) (width / 4f - r), (int) (width / 4f - r), (int) (width / 4f + r),
                    (int) (width / 4f + r));
            rect.offset(bound.left, bound.top);
            int lastIndex = drawAvatarAt(app, drawables, canvas, 0, path, rect);
            
            path = new Path();
            path.moveTo(oval.left, oval.top + rd);
            path.lineTo(oval.left + rd, oval.top + rd);
            path.lineTo(oval.left + rd, oval.bottom);
            path.arcTo(oval, 90, 90);
            path.close();

            // Moving down by half the width centres the same square on the bottom-left quarter.
            rect.offset(0, width / 2);
            lastIndex = drawAvatarAt(app, drawables, canvas, lastIndex + 1, path, rect);
                        
            path = new Path();
            path.arcTo(oval, 270, 180);
            path.lineTo(oval.left + rd, oval.top);
            path.close();

            // The right half needs the larger radius √((w/4)²+(w/2)²), centred at (3w/4, w/2), as
            // in the two-entry layout.
            r = Math.sqrt(a * a + (width / 2) * (width / 2));
            rect = new Rect((int) (width * 3 / 4f - r), (int) (width / 2f - r), (int) (width * 3 / 4f + r),
                    (int) (width / 2f + r));
            rect.offset(bound.left, bound.top);
            drawAvatarAt(app, drawables, canvas, lastIndex + 1, path, rect);
        } else if (count >= 4) {
            // Only four slices exist, so any entries past the fourth are never drawn.
            int a = width / 4;
            double r = Math.sqrt(a * a + a * a);

            RectF oval = new RectF(0, 0, width, width);
            oval.inset(strokeWidth, strokeWidth);
            oval.offset(bound.left, bound.top);
            float rd = oval.width() / 2f;
            Path path = new Path();

            path.arcTo(oval, 180, 90);
            path.lineTo(oval.left + rd, oval.top + rd);
            path.lineTo(oval.left, oval.top + rd);
            path.close();

            Rect rect = new Rect((int) (width / 4f - r), (int) (width / 4f - r), (int) (width / 4f + r),
                    (int) (width / 4f + r));
            rect.offset(bound.left, bound.top);
            int lastIndex = drawAvatarAt(app, drawables, canvas, 0, path, rect);

            path = new Path();
            path.arcTo(oval, 270, 90);
            path.lineTo(oval.left + rd, oval.top + rd);
            path.lineTo(oval.left + rd, oval.top);
            path.close();

            rect.offset(width / 2, 0);
            lastIndex = drawAvatarAt(app, drawables, canvas, lastIndex + 1, path, rect);
            
            path = new Path();
            path.moveTo(oval.left, oval.top + rd);
            path.lineTo(oval.left + rd, oval.top + rd);
            path.lineTo(oval.left + rd, oval.bottom);
            path.arcTo(oval, 90, 90);
            path.close();

            // Moves from the top-right quarter to the bottom-left one.
            rect.offset(-(width / 2), width / 2);
            lastIndex = drawAvatarAt(app, drawables, canvas, lastIndex + 1, path, rect);


            path = new Path();
            path.moveTo(oval.left + rd, oval.bottom);
            path.lineTo(oval.left + rd, oval.top + rd);
            path.lineTo(oval.right, oval.top + rd);
            path.arcTo(oval, 0, 90);
            path.close();

            rect.offset(width / 2, 0);
            lastIndex = drawAvatarAt(app, drawables, canvas, lastIndex + 1, path, rect);
        }
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        colorFilter = cf;
    }

    /**
     * Fills one slice: it picks a drawable for index, clips to path, paints white and then the
     * drawable scaled to rect, and finally strokes the slice outline.
     */
    private int drawAvatarAt(Context context, List<Drawable> drawables,
            Canvas canvas, int index, Path path, Rect rect) {
        Drawable d = null;
        if (drawables.size() > index) {
            d = drawables.get(index);
            // A thumbnail that is not ready yields null. Its index is below drawables.size(), so
            // pendingIndex is negative and the default no-avatar image is used.
            if ((d instanceof FileThumbnailDrawable) ) {
                if (!((FileThumbnailDrawable)d).isReady()) {
                    d = null;
                }
            }
        }
        if (d == null) {
            int pendingIndex = index - drawables.size();
            if (pendingIndex >= 0 && pendingIndex < pendingInfos.size()) {
                AvatarInfo info = pendingInfos.get(pendingIndex);
                d = new AbbrevAvatarDrawable(info.name, info.abbreviation);
            } else {
                d = context.getResources().getDrawable(R.drawable.zm_no_avatar);
            }
        }

        // save and restore keep the clip to this slice, so later slices and the outline are not
        // cut by it.
        canvas.save();
        canvas.clipPath(path);
        if (d != null) {
            // The white fill shows through wherever the image is transparent or smaller than the
            // slice.
            canvas.drawColor(Color.WHITE);
            d.setBounds(rect);
            if (alpha >= 0 && alpha <= 255) {
                d.setAlpha(alpha);
            }
            if (colorFilter != null) {
                d.setColorFilter(colorFilter);
            }
            d.draw(canvas);
        }
        canvas.restore();

        // The outline is drawn after restore, so the whole stroke shows and also separates
        // adjacent slices with white lines.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.STROKE);

        int strokeWidth = ZmUIUtils.dip2px(VideoBoxApplication.getInstance(), 1);
        paint.setStrokeWidth(strokeWidth);
        
        canvas.drawPath(path, paint);
        
        return index;
    }
}
