package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

public class EditAdmissionEnquiryActivity extends androidx.appcompat.app.AppCompatActivity {
}
