// Stand-in for a Firebase Realtime Database error (the in-memory tree never fails; the app uses the type only).
package com.google.firebase.database;

/**
 * Has no getCode, getMessage or toException, which Firebase's DatabaseError offers.
 */
public class DatabaseError {
    private DatabaseError() {}
}
