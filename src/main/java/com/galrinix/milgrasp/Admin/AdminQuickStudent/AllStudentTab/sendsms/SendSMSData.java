package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendsms;

public class SendSMSData {
}
