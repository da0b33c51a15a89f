/*
 * Two fixed key strings that the chat features use as node names.
 */
package com.galrinix.milgrasp.Common;

/**
 * Names of the modules' nodes in the chat database.
 */
public class CommonModuleNames {
    public static String intrachat = "intrachat";
    public static String chatbot = "chatbot";
}
