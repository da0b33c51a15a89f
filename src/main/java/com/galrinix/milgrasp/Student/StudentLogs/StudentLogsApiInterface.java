package com.galrinix.milgrasp.Student.StudentLogs;

public interface StudentLogsApiInterface {
}
