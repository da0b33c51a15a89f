// Stand-in for net.igenius.customcheckbox (library not served): a drawn check box that a tap toggles.
package net.igenius.customcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomCheckBox extends View {
    private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tick = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public CustomCheckBox(Context context) { this(context, null); }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        box.setStrokeWidth(2 * dp);
        tick.setColor(Color.WHITE);
        tick.setStyle(Paint.Style.STROKE);
        tick.setStrokeWidth(3 * dp);
        tick.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
        setOnClickListener(v -> setChecked(!checked));
    }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()), in = box.getStrokeWidth();
        RectF r = new RectF(in, in, s - in, s - in);
        box.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        box.setColor(checked ? 0xFF43A047 : Color.GRAY);
        canvas.drawRoundRect(r, s / 6, s / 6, box);
        if (checked) {
            Path p = new Path();
            p.moveTo(s * 0.25f, s * 0.5f);
            p.lineTo(s * 0.43f, s * 0.68f);
            p.lineTo(s * 0.75f, s * 0.33f);
            canvas.drawPath(p, tick);
        }
    }
}
