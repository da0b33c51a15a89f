/*
 * Holds int codes for question kinds, a viewType field and a nested MCQ holder. viewType is a
 * plain int, so it matches a kind only when compared with these constants.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments;

class QuestionsModel {
     public final static int TYPE_MCQ = 0;
     public final static int TYPE_TRUE_OR_FALSE = 111;
     public final static int TYPE_SUBJECTIVE = 222;
     public final static int TYPE_FILL_UPS = 333;
     public final static int TYPE_MULTIPLE_CHOICE_GRID = 444;
     public final static int TYPE_CHECKBOX_GRID = 555;
     public final static int TYPE_LINEAR_SCALE = 666;
     public final static int TYPE_DROPDOWN = 777;
    int viewType;
    MCQModel mcqModel;

     /**
      * Marks are kept as a String, as total_marks is elsewhere in this package.
      */
     static class MCQModel {
        String question;
        String marks;

    }


}
