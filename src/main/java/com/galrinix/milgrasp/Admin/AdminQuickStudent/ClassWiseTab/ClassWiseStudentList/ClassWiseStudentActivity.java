package com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab.ClassWiseStudentList;

public class ClassWiseStudentActivity extends androidx.appcompat.app.AppCompatActivity {
}
