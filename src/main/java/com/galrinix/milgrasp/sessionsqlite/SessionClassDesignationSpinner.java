/*
 * Caches JSON strings for the class, designation, designationdd and teacher-for-class-timetable
 * spinners in the private "MilGraspClassSpinnerPrefs" file, and pairs each one with a boolean
 * saved flag. Each JSON string and its flag are separate keys written by separate calls, so a
 * caller must set both. A true flag alone does not prove that the JSON is non-empty. All methods
 * share the one editor made in the constructor and commit on each write.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionClassDesignationSpinner {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "MilGraspClassSpinnerPrefs";
    private static String TAG = SessionClassDesignationSpinner.class.getSimpleName();

    public SessionClassDesignationSpinner(Context context) {
        this._context = context;
        // A mode value of 0 equals Context.MODE_PRIVATE, so only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setClassSpinnerSaved( boolean isClassSpinnerSaved) {
        editor.putBoolean("isClassSpinnerSaved", isClassSpinnerSaved);

        editor.commit();
        Log.d(TAG, "User class spinner session modified!");
    }

    public boolean isClassSpinnerSaved() {
        return pref.getBoolean("isClassSpinnerSaved", false);
    }

    public void setDesignationSpinnerSaved( boolean isDesignationSpinnerSaved) {
        editor.putBoolean("isDesignationSpinnerSaved", isDesignationSpinnerSaved);

        editor.commit();
        Log.d(TAG, "User class spinner session modified!");
    }

    public boolean isDesignationSpinnerSaved() {
        return pref.getBoolean("isDesignationSpinnerSaved", false);
    }
    public void setTeacherForClassTTSpinnerSaved( boolean teacherForClassTTSpinnerSaved) {
        editor.putBoolean("teacherForClassTTSpinnerSaved", teacherForClassTTSpinnerSaved);

        editor.commit();
        Log.d(TAG, "teacher for class tt spinner session modified!");
    }

    public boolean isTeacherForClassTTSpinnerSaved() {
        return pref.getBoolean("teacherForClassTTSpinnerSaved", false);
    }
    /**
     * commit() blocks until the write finishes, and its boolean result is not checked here.
     */
    public void saveClassSpinnerJSON( String classSpinnerJSON) {
        editor.putString("classSpinnerJSON", classSpinnerJSON);

        editor.commit();
        Log.d(TAG, "User designation spinner session modified!");
    }

    public String getClassSpinnerJSON() {
        // Returns an empty string when nothing was saved, so code that parses the result should
        // check isClassSpinnerSaved or test for emptiness first.
        return pref.getString("classSpinnerJSON", "");
    }

    public void saveTeacherForCLassTTJSON( String teacherForCLassTTJSON) {
        editor.putString("teacherForCLassTTJSON", teacherForCLassTTJSON);

        editor.commit();
        Log.d(TAG, "teacher designation spinner session modified!");
    }

    public String getTeacherForCLassTTJSON() {
        return pref.getString("teacherForCLassTTJSON", "");
    }

    public void saveDesignationSpinnerJSON( String designationSpinnerJSON) {
        editor.putString("designationSpinnerJSON", designationSpinnerJSON);

        editor.commit();
        Log.d(TAG, "User designation spinner session modified!");
    }

    public String getDesignationSpinnerJSON() {
        return pref.getString("designationSpinnerJSON", "");
    }


    /**
     * The designationdd keys form a cache separate from the designation keys, and the two never
     * share a stored value.
     */
    public boolean isDesignationddSpinnerSaved() {
        return pref.getBoolean("isDesignationddSpinnerSaved", false);
    }

    public String getDesignationddSpinnerJSON() {
        return pref.getString("designationddSpinnerJSON", "");
    }
    public void saveDesignationddSpinnerJSON( String Designationdd) {
        editor.putString("designationddSpinnerJSON", Designationdd);

        editor.commit();
        Log.d(TAG, "User designation spinner session modified!");
    }
    public void setDesignationddSpinnerSaved( boolean isDesignationddSpinnerSaved) {
        editor.putBoolean("isDesignationddSpinnerSaved", isDesignationddSpinnerSaved);

        editor.commit();
        Log.d(TAG, "User class spinner session modified!");
    }




    /**
     * clear() empties the whole file, so all four JSON caches and their saved flags are reset
     * together, not only the designationdd pair.
     */
    public void deleteDesignationddSpinner() {
        editor.clear();
        editor.commit();
    }
}
