package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

public class AdminSearchOtheruserDetails {
}
