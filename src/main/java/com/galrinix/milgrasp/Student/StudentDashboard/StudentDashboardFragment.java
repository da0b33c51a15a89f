/*
 * Empties the student dashboard's three offline Realm stores. The notice, event and featured-story
 * Realms come from CommonRealmStudent, and each one has every object of its single model class
 * deleted, in its own transaction.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import android.content.Context;

import com.galrinix.milgrasp.Student.Common.CommonRealmStudent;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;

import io.realm.Realm;

/**
 * The student dashboard's offline copies (notices, events, featured stories), dropped at logout.
 */
public class StudentDashboardFragment {

    Context context;

    public StudentDashboardFragment(Context context) {
        this.context = context;
    }

    /**
     * Each executeTransaction runs synchronously and commits on its own, in the order notices,
     * events, stories. If one throws, that transaction is rolled back and the later ones never
     * run, while the earlier deletions stay committed.
     */
    public void clearOffline() {
        Realm notices = CommonRealmStudent.getRealmNotice();
        notices.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // delete(Class) removes every row of that one model class and leaves any other
                // class in the same Realm untouched.
                realm.delete(StudentNoticeData.class);
            }
        });
        Realm events = CommonRealmStudent.getRealmEvent();
        events.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(StudentEventsData.class);
            }
        });
        Realm stories = CommonRealmStudent.getRealmFS();
        stories.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(StudentFeaturedStoryData.class);
            }
        });
    }
}
