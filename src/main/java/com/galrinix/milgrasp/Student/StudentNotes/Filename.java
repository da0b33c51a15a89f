/*
 * Holds a path and its two separator characters, and derives the name and extension on each call
 * with lastIndexOf. Nothing is cached or validated, so the path must be non-null.
 */
package com.galrinix.milgrasp.Student.StudentNotes;

/**
 * Splits a file path or URL into its file name and extension, e.g. "a/b/notes.pdf" with '/' and
 * '.' gives filename() "notes" and extension() "pdf".
 */
public class Filename {
    private final String fullPath;
    private final char pathSeparator;
    private final char extensionSeparator;

    public Filename(String str, char sep, char ext) {
        fullPath = str;
        pathSeparator = sep;
        extensionSeparator = ext;
    }

    /** Text after the last extension separator (the whole path when there is none). */
    public String extension() {
        int dot = fullPath.lastIndexOf(extensionSeparator);
        return fullPath.substring(dot + 1);
    }

    /** Name between the last path separator and the last extension separator (or the end when none follows it). */
    public String filename() {
        int dot = fullPath.lastIndexOf(extensionSeparator);
        int sep = fullPath.lastIndexOf(pathSeparator);
        // A separator found before the last path separator belongs to a folder. For example,
        // "a/b.c/notes" has the dot at 3 and the slash at 5, so the name runs to the end and is
        // "notes". With no path separator, sep is -1 and the name starts at index 0.
        if (dot <= sep) {
            dot = fullPath.length();
        }
        return fullPath.substring(sep + 1, dot);
    }
}
