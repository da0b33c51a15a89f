package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import android.text.TextUtils;

/**
 * Announcements: the page that plays an announcement's video link (the link in a frame that
 * fills the web view).
 */
public class AdminAnnouncementNoticeEdit {

    public static String addNotice(String link) {
        return "<html><body style=\"margin:0\"><iframe width=\"100%\" height=\"100%\" src=\"" + TextUtils.htmlEncode(link)
                + "\" frameborder=\"0\" allowfullscreen></iframe></body></html>";
    }
}
