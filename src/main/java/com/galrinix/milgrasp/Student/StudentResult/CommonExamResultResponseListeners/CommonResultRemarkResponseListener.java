/*
 * Callback with two result methods, one passing grade Data records and one passing Remark_Model
 * remarks, each with a success flag.
 */
package com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners;

import com.galrinix.milgrasp.Student.StudentResult.Data;
import com.galrinix.milgrasp.Student.StudentResult.Remark_Model;

import java.util.List;

public interface CommonResultRemarkResponseListener {
    void onResponseReceivedGrade(Boolean flag,List<Data> mData);
    void onResponseReceived(Boolean flag,List<Remark_Model> mRemark);
}
