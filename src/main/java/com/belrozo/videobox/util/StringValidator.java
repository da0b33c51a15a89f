package com.belrozo.videobox.util;

/**
 * Validates a String and returns the validated String.
 */
public interface StringValidator {

    /**
     * Validate a String and return the validated String.
     */
    public String validate(String value);
}
