// Stand-in for Firebase Auth's sign-in result (the app uses the type only).
package com.google.firebase.auth;

public interface AuthResult {
}
