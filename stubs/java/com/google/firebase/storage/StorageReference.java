// Stand-in for a Firebase Storage location: a path.
package com.google.firebase.storage;

public class StorageReference {
    private final String path;

    StorageReference(String path) { this.path = path; }

    public StorageReference child(String pathString) {
        String p = (path + "/" + pathString).replaceAll("/+", "/");
        return new StorageReference(p.endsWith("/") && p.length() > 1 ? p.substring(0, p.length() - 1) : p);
    }
}
