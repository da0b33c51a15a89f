/*
 * A callback that delivers one AnnouncementModel to its implementer.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

interface Anndata {
    void getAnndata(AnnouncementModel dbx);
}
