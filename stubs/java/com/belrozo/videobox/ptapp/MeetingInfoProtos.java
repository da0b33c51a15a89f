// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's scheduled details.
package com.belrozo.videobox.ptapp;

public class MeetingInfoProtos {
    public static class MeetingInfoProto {
        private final String webinarRegUrl;

        public MeetingInfoProto(String webinarRegUrl) {
            this.webinarRegUrl = webinarRegUrl;
        }

        public String getWebinarRegUrl() { return webinarRegUrl; }
    }
}
