package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

public class NewStudentGraphActivity extends androidx.appcompat.app.AppCompatActivity {
}
