/*
 * Callback delivering a success flag and the academic years as strings.
 */
package com.galrinix.milgrasp.CommonResponseListener;

import java.util.List;

public interface AcademicyearResponseListener {
    public void onResponseAcademicYearReceived(Boolean isSuccess, List<String> yearList);
}
