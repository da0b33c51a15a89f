/*
 * Each method returns a new byte array holding one printer command, which callers join with the
 * text and send. None of the methods has side effects.
 */
package com.galrinix.milgrasp.utils;

/**
 * ESC/POS commands for the receipt printers the gate and the tuck shop print on.
 */
public class ESCUtil {

    private static final byte ESC = 0x1B;
    private static final byte FS = 0x1C;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    public static byte[] boldOn() {
        // ESC E n: n = 1 turns emphasized (bold) printing on, and n = 0 turns it off.
        return new byte[]{ESC, 'E', 1};
    }

    public static byte[] boldOff() {
        return new byte[]{ESC, 'E', 0};
    }

    public static byte[] underlineWithOneDotWidthOn() {
        return new byte[]{ESC, '-', 1};
    }

    public static byte[] underlineOff() {
        return new byte[]{ESC, '-', 0};
    }

    /** Leaves the multi-byte (Kanji) character mode, so the single-byte tables apply. */
    public static byte[] singleByte() {
        return new byte[]{FS, '.'};
    }

    /** Enters the multi-byte character mode. */
    public static byte[] singleByteOff() {
        return new byte[]{FS, '&'};
    }

    /** Selects single-byte character table n. */
    public static byte[] setCodeSystemSingle(byte n) {
        return new byte[]{ESC, 't', n};
    }

    /** Selects multi-byte character system n. */
    public static byte[] setCodeSystem(byte n) {
        return new byte[]{FS, 'C', n};
    }

    /** Feeds the paper the given number of lines. */
    public static byte[] nextLine(int lines) {
        // A count of zero gives an empty array; a negative count throws
        // NegativeArraySizeException.
        byte[] feed = new byte[lines];
        java.util.Arrays.fill(feed, LF);
        return feed;
    }

    /** Feeds past the tear bar and cuts the paper. */
    public static byte[] cutter() {
        // GS V 66 n feeds the paper to the cutting position and then cuts; n = 0 adds no extra
        // feed.
        return new byte[]{GS, 'V', 66, 0};
    }
}
