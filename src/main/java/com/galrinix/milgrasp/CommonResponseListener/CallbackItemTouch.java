/*
 * Callback reporting that an item moved from one list position to another.
 */
package com.galrinix.milgrasp.CommonResponseListener;

public interface CallbackItemTouch {
    public void itemTouchOnMove(int oldPosition,int newPosition);
}
