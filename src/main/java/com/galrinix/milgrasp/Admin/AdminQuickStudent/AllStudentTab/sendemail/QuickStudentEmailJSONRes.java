package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendemail;

public class QuickStudentEmailJSONRes {
}
