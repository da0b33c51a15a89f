package com.galrinix.milgrasp.Admin.AdminStudent;

public class AdminStudentClassActivity extends androidx.appcompat.app.AppCompatActivity {
}
