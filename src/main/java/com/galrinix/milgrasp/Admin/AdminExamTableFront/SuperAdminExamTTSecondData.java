package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTdetaildata;

/** A paper of an exam's schedule, as this package's schedule adapter names it. */
public class SuperAdminExamTTSecondData extends SuperAdminExamTTdetaildata {
}
