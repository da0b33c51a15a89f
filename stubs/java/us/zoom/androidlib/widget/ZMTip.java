// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): the frame of a tip.
package us.zoom.androidlib.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ZMTip extends FrameLayout {
    private int borderColor, overlyingType, anchorSide;
    private android.view.View anchor;

    public ZMTip(Context context) {
        super(context);
    }

    public ZMTip(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /** Points the tip at a view (side: 1 left, 2 top, 3 right, 4 bottom). */
    public void setAnchor(android.view.View anchor, int side) {
        this.anchor = anchor;
        this.anchorSide = side;
    }

    public void setOverlyingType(int type) {
        overlyingType = type;
    }

    public void setShadow(int radius, int dx, int dy, int color) {
        setElevation(radius);
    }
}
