package com.galrinix.milgrasp.Admin.Annualcalendar.Model;

import java.util.List;

/** The school's annual calendar settings (MobileCommon/getAnnualCalendar): calendar id, key, iframe. */
public class Cal_pojo {

    private Boolean error;
    private List<Result> result;

    public Boolean getError() {
        return error;
    }

    public List<Result> getResult() {
        return result;
    }
}
