package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendsms;

public class QuickStudentSMSActivity extends androidx.appcompat.app.AppCompatActivity {
}
