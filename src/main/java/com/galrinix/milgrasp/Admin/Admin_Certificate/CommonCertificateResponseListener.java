package com.galrinix.milgrasp.Admin.Admin_Certificate;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;

import java.util.List;

/**
 * Outcome of a Certificate_Apis call: each call answers through the one method of its kind,
 * with whether the server gave rows and the rows read.
 */
public interface CommonCertificateResponseListener {
    /** Certificate groups (mainviewcertificate). */
    void onResponseRecieved(Boolean isRecieved, List<Certificate_model> response);

    /** Candidates to declare or issue, and the outcome of declare/issue and download records. */
    void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> response);

    /** Generated certificates of a group, or of one student or staff member (parentview). */
    void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> response);

    /** The log of one certificate: the holder's details (user_data) and the actions taken. */
    void onResponseRecievedlog(Boolean isRecieved, List<String> user_data, List<Certificate_model.LogsModel> response);
}
