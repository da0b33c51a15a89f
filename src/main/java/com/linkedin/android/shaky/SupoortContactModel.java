/*
 * Holds one support contact, a school name and a mobile number, which SupportContactAdapter shows
 * in each row and dials from; both fields are plain mutable strings.
 */
package com.linkedin.android.shaky;

public class SupoortContactModel {
    private String school_name;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    private String mobile_no;
    public SupoortContactModel(String school_name, String mobile_no) {
        this.school_name = school_name;
        this.mobile_no = mobile_no;
    }
}
