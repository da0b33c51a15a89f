// Stand-in for Firebase Auth's "wrong password" error.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String message) { super(message); }
}
