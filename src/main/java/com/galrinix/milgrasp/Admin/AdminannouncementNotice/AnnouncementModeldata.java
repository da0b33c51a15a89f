/*
 * A callback that passes one AnnouncementModel to getAnnouncementModeldata.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

interface AnnouncementModeldata {
    void getAnnouncementModeldata(AnnouncementModel dbx);
}
