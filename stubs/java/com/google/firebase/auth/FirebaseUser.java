// Stand-in for a Firebase Auth user account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid, email;
    String password;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() { return uid; }

    public String getEmail() { return email; }

    public Task<Void> updatePassword(String newPassword) {
        synchronized (auth) {
            // Always succeeds; Firebase may refuse with a recent-login or weak-password error.
            password = newPassword;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        synchronized (auth) {
            if (email.equals(credential.email) && password.equals(credential.password)) return Tasks.forResult(null);
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid."));
    }
}
