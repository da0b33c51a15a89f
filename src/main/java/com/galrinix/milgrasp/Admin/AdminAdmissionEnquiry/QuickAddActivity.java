package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

public class QuickAddActivity extends androidx.appcompat.app.AppCompatActivity {
}
