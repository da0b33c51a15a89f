package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab;

public class UpdateDetailsActivity extends androidx.appcompat.app.AppCompatActivity {
}
