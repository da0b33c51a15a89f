/*
 * Holds the build type, read once from a system property when the class loads.
 */
package com.galrinix.milgrasp;

/**
 * The build's flavour: which users the launcher lets in. ADMIN serves staff (teachers included)
 * and super-admins; STUDENT serves students and parents. The flavour is taken from the system
 * property "milgrasp.type" (ADMIN or STUDENT) when this class loads, ADMIN when unset.
 */
public class Constants {

    public enum Type {
        ADMIN, STUDENT
    }

    /**
     * The property must be exactly "ADMIN" or "STUDENT"; any other text, e.g. "admin", makes
     * valueOf throw while the class loads.
     */
    public static Type type = Type.valueOf(System.getProperty("milgrasp.type", Type.ADMIN.name()));
}
