// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): the frame of a tip.
package us.zoom.androidlib.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ZMTip extends FrameLayout {
    private int borderColor, overlyingType;

    public ZMTip(Context context) {
        super(context);
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setOverlyingType(int type) {
        overlyingType = type;
    }

    public void setShadow(int radius, int dx, int dy, int color) {
        setElevation(radius);
    }
}
