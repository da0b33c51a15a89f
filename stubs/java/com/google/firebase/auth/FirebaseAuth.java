// Stand-in for Firebase Auth: email/password accounts kept in memory; results come back as Tasks (listeners run on the main looper).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // A taken email fails with the base FirebaseAuthException here, where Firebase raises
        // FirebaseAuthUserCollisionException; Firebase also rejects malformed emails and passwords
        // under six characters, which this stub accepts.
        if (users.containsKey(email))
            return Tasks.forException(new FirebaseAuthException("The email address is already in use by another account."));
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), email, password);
        users.put(email, user);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = users.get(email);
        if (user == null)
            return Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier."));
        if (!user.password.equals(password))
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid."));
        return signedIn(user);
    }

    public synchronized FirebaseUser getCurrentUser() { return currentUser; }

    public synchronized void signOut() { currentUser = null; }

    private Task<AuthResult> signedIn(final FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult() {});
    }
}
