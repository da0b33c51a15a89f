// Stand-in for Firebase Auth's email provider.
package com.google.firebase.auth;

public class EmailAuthProvider {
    private EmailAuthProvider() {}

    public static AuthCredential getCredential(String email, String password) { return new AuthCredential(email, password); }
}
