/*
 * Keeps a static reference to itself, set in onCreate, so code without a Context can reach the
 * shared lecture list and counter.
 */
package com.galrinix.milgrasp;

import android.app.Application;

import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The app's Application: opens Realm (the offline store of the feature lists) once per process
 * and holds what screens share while the app runs: the lectures picked for scheduling several
 * online classes in a row (classList) and how many of them are scheduled so far (counter).
 */
public class RealmApplicationClass extends Application {

    /**
     * Null until onCreate has run. Android creates the Application before any activity or
     * receiver, so screens see it set.
     */
    private static RealmApplicationClass instance;

    public List<StudentClassTTData> classList = new ArrayList<>();
    public int counter;

    /**
     * Whether a built-in receipt printer's print service is bound; this app binds none, so slips
     * are not printed.
     */
    private boolean aidl;

    public static RealmApplicationClass getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Realm.init must run before any Realm instance is opened, and doing it here covers every
        // entry point of the process.
        Realm.init(this);
    }

    public boolean isAidl() {
        return aidl;
    }
}
