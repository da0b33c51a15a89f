package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

public class MoreInfoStepperView extends androidx.appcompat.app.AppCompatActivity {
}
