package com.galrinix.milgrasp.Student.StudentLogs;

public class StudentLogsJSONResponse {
}
