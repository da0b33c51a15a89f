// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's scheduled details.
package com.belrozo.videobox.ptapp;

public class MeetingInfoProtos {
    public static class MeetingInfoProto {
        private final String webinarRegUrl;

        public MeetingInfoProto(String webinarRegUrl) {
            this.webinarRegUrl = webinarRegUrl;
        }

        public String getWebinarRegUrl() { return webinarRegUrl; }

        /** The meeting being scheduled, as its options fill it in. */
        public static class Builder {
            public String password;
            public boolean enableWaitingRoom;

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public Builder setIsEnableWaitingRoom(boolean enable) {
                this.enableWaitingRoom = enable;
                return this;
            }
        }
    }
}
