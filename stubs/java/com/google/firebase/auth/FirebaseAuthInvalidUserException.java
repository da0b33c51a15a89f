// Stand-in for Firebase Auth's "no such user" error.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String message) { super(message); }
}
