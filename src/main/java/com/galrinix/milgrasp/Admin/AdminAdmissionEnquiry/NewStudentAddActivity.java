package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

public class NewStudentAddActivity extends androidx.appcompat.app.AppCompatActivity {
}
