// Stands in for the shake-to-feedback library's drawing view (library not served).
package com.linkedin.android.shaky;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image the user draws on with a finger: a thin red pen, or (after toggleBrush) a broad
 * translucent highlighter. Strokes can be undone one by one or cleared; capture() gives the image
 * with the strokes.
 */
public class Paper extends ImageView {

  private static final float PEN_WIDTH_DP = 4;
  private static final float HIGHLIGHTER_WIDTH_DP = 24;

  private final List<Path> paths = new ArrayList<>();
  private final List<Paint> paints = new ArrayList<>();
  private final Paint pen;
  private final Paint highlighter;
  private boolean highlighting;
  private Path current;

  public Paper(Context context) {
    this(context, null);
  }

  public Paper(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    pen = brush(Color.RED, PEN_WIDTH_DP * density);
    highlighter = brush(Color.argb(0x80, 0xFF, 0xEB, 0x3B), HIGHLIGHTER_WIDTH_DP * density);
  }

  private static Paint brush(int color, float width) {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(width);
    return paint;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX(), y = event.getY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        current = new Path();
        current.moveTo(x, y);
        paths.add(current);
        paints.add(highlighting ? highlighter : pen);
        break;
      case MotionEvent.ACTION_MOVE:
        if (current != null) current.lineTo(x, y);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (current != null) current.lineTo(x, y);
        current = null;
        break;
      default:
        return false;
    }
    invalidate();
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (int i = 0; i < paths.size(); i++) canvas.drawPath(paths.get(i), paints.get(i));
  }

  /** Removes every stroke. */
  public void clear() {
    paths.clear();
    paints.clear();
    invalidate();
  }

  /** Switches between the pen and the highlighter for the next strokes. */
  public void toggleBrush() {
    highlighting = !highlighting;
  }

  /** Removes the latest stroke. */
  public void undo() {
    if (paths.isEmpty()) return;
    paths.remove(paths.size() - 1);
    paints.remove(paints.size() - 1);
    invalidate();
  }

  /** The image with its strokes, or null before the view has a size. */
  public Bitmap capture() {
    if (getWidth() <= 0 || getHeight() <= 0) return null;
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    draw(new Canvas(bitmap));
    return bitmap;
  }
}
