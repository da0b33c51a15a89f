// Stand-in for Firebase Auth's base error.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    /**
     * Takes only a message; Firebase's constructor also takes an error code.
     */
    public FirebaseAuthException(String message) { super(message); }
}
