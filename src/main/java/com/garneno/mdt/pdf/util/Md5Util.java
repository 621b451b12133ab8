/*
 * Returns the MD5 of a string's UTF-8 bytes as lowercase hex, or an empty string if MD5 or UTF-8
 * is unavailable; a null argument throws NullPointerException, which is not caught.
 */
package com.garneno.mdt.pdf.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String getMD5(String info) {
        try {
            byte[] bytesOfMessage = info.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] thedigest = md.digest(bytesOfMessage);
            StringBuilder sb = new StringBuilder();
            for (byte aTheDigest : thedigest) {
                // Masking turns the signed byte into 0 to 255, e.g. byte -1 becomes 255, printed
                // as ff.
                int v = aTheDigest & 0xFF;
                // Single-digit values get a leading zero, e.g. 10 prints as 0a, so the 16-byte
                // digest always yields 32 characters.
                if (Integer.toHexString(v).length() == 1) {
                    sb.append("0");
                    sb.append(Integer.toHexString(v));
                } else {
                    sb.append(Integer.toHexString(v));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }

    }
}
