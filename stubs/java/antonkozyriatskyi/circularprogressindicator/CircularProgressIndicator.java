// Stand-in for antonkozyriatskyi.circularprogressindicator (library not served): a progress ring showing its value.
package antonkozyriatskyi.circularprogressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey full ring and a coloured arc whose sweep is the shown value over the maximum,
 * clamped to 0..max, with the value as centred text: whole numbers without decimals, others to one
 * decimal place. setCurrentProgress cancels any running animation first. With animation off it
 * sets the value at once; otherwise it animates from the value currently shown over one second.
 */
public class CircularProgressIndicator extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double max = 100, shown;
    private int startAngle = 270;
    private boolean animate = true;
    private ValueAnimator animator;

    public CircularProgressIndicator(Context context) { this(context, null); }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.LTGRAY);
        ring.setStrokeWidth(8 * dp);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFF3F51B5);
        arc.setStrokeWidth(8 * dp);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.DKGRAY);
    }

    public void setMaxProgress(double max) { this.max = max; invalidate(); }
    public void setStartAngle(int degrees) { startAngle = degrees; invalidate(); }
    public void setAnimationEnabled(boolean enabled) { animate = enabled; }
    public void setProgressColor(int color) { arc.setColor(color); invalidate(); }
    public void setProgressStrokeWidthDp(int dp) { arc.setStrokeWidth(dp * getResources().getDisplayMetrics().density); invalidate(); }
    public void setProgressBackgroundStrokeWidthDp(int dp) { ring.setStrokeWidth(dp * getResources().getDisplayMetrics().density); invalidate(); }

    public void setCurrentProgress(double progress) {
        if (animator != null) animator.cancel();
        if (!animate) {
            shown = progress;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat((float) shown, (float) progress).setDuration(1000);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(ring.getStrokeWidth(), arc.getStrokeWidth()) / 2;
        float s = Math.min(getWidth(), getHeight());
        RectF r = new RectF(inset, inset, s - inset, s - inset);
        r.offset((getWidth() - s) / 2, (getHeight() - s) / 2);
        canvas.drawOval(r, ring);
        float sweep = max > 0 ? (float) (360 * Math.max(0, Math.min(shown, max)) / max) : 0;
        canvas.drawArc(r, startAngle, sweep, false, arc);
        text.setTextSize(s / 6);
        String value = shown == Math.rint(shown) ? String.valueOf((long) shown) : String.format("%.1f", shown);
        canvas.drawText(value, getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
