// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): a pooled 2D point.
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {

    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    private MPPointF() { }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF p = POOL.isEmpty() ? new MPPointF() : POOL.pop();
        p.x = x;
        p.y = y;
        return p;
    }

    /** Hands a point got from getInstance back to the pool. */
    public static synchronized void recycleInstance(MPPointF p) {
        if (p != null && POOL.size() < 32) POOL.push(p);
    }

    @Override
    public String toString() { return "MPPointF(" + x + ", " + y + ")"; }
}
