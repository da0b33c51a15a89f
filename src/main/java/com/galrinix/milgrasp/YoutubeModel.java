/*
 * Immutable pair of a help video's link and its video id. Both are set once in the constructor and
 * only read afterwards; YoutubeSqliteHandler.getVideo builds one from a stored row.
 */
package com.galrinix.milgrasp;

/**
 * A help video: its link and its YouTube video id.
 */
public class YoutubeModel {

    private final String videolink;
    private final String videoid;

    public YoutubeModel(String videolink, String videoid) {
        this.videolink = videolink;
        this.videoid = videoid;
    }

    public String getVideolink() {
        return videolink;
    }

    public String getVideoid() {
        return videoid;
    }
}
