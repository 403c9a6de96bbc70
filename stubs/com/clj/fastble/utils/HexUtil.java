/*
 * Stand-in for FastBle's com.clj.fastble.utils.HexUtil (com.clj.fastble:FastBleLib, which no
 * registry that the build reaches serves): hex text to bytes and back.
 */
package com.clj.fastble.utils;

public class HexUtil {

    /** "AA01" -> {0xAA, 0x01}; spaces are ignored, an odd last digit is dropped, null or "" gives null. */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) return null;
        String hex = hexString.replace(" ", "").trim().toUpperCase();
        if (hex.isEmpty()) return null;
        int length = hex.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) return null;
            d[i] = (byte) ((hi << 4) | lo);
        }
        return d;
    }

    /** {0xAA, 0x01} -> "aa01"; null gives null. */
    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /** With addSpace, "aa 01". */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) sb.append('0');
            sb.append(hex);
            if (addSpace) sb.append(' ');
        }
        return sb.toString().trim();
    }
}
