/*
 * Turns a hex string into bytes, two digits at a time, after removing all whitespace.
 */
package com.galrinix.milgrasp.utils;

/**
 * Byte helpers of the receipt printers.
 */
public class BytesUtil {

    /** "2a41" -> {0x2a, 0x41}; an odd last digit is dropped. */
    public static byte[] getBytesFromHexString(String hex) {
        String digits = hex.replaceAll("\\s", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A pair that is not hex throws NumberFormatException. "2a 41" gives the same two
            // bytes as "2a41".
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
