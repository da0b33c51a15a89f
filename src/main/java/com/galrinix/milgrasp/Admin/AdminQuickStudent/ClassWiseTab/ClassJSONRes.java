package com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab;

public class ClassJSONRes {
}
