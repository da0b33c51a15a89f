// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the chat messenger of the signed-in user.
package com.belrozo.videobox.ptapp.mm;

public class ZoomMessenger {
    private final ZoomBuddy myself;

    public ZoomMessenger(ZoomBuddy myself) {
        this.myself = myself;
    }

    public ZoomBuddy getMyself() {
        return myself;
    }
}
