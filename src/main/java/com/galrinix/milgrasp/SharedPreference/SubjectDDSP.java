/*
 * Keeps the name-to-id pairs in a private preferences file, one key per shown name, so a later
 * screen can look up the id without reloading the subjects.
 */
package com.galrinix.milgrasp.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The subject dropdown's names and ids: the subject loaders store each shown name with its id, and
 * the screens map the chosen name back to the id the server filters by.
 */
public class SubjectDDSP {

    private static final String PREF_NAME = "MilGraspSubjectSpinnerPrefs";
    private final SharedPreferences pref;

    public SubjectDDSP(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setSubjectId(String subjectName, String subjectId) {
        // The key is "subject_" plus the shown name, so two subjects with the same name keep only
        // the id stored last. commit writes the value before it returns.
        pref.edit().putString("subject_" + subjectName, subjectId).commit();
    }

    /** The id stored for the shown subject name, or "" when there is none (e.g. "Select Subject"). */
    public String getSubjectId(String subjectName) {
        return pref.getString("subject_" + subjectName, "");
    }

    public void setSubjectSpinnerSaved(boolean saved) {
        pref.edit().putBoolean("isSubjectSpinnerSaved", saved).commit();
    }
}
