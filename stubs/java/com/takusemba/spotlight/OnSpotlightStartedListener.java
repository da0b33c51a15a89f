// Stand-in for com.takusemba.spotlight 1.x (library not served): told when the overlay shows.
package com.takusemba.spotlight;

public interface OnSpotlightStartedListener {
    void onStarted();
}
