// Stand-in for com.takusemba.spotlight 1.x (library not served): told when the last target is closed.
package com.takusemba.spotlight;

public interface OnSpotlightEndedListener {
    void onEnded();
}
