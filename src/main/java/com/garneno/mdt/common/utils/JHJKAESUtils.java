/*
 * Encrypts a string with AES and a fixed key, returning the ciphertext as single-line Base64. A
 * null input or an exception during encryption gives an empty string.
 */
package com.garneno.mdt.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录密码的 AES 加密（AES/ECB/PKCS5Padding，UTF-8，结果 Base64 无换行），服务端用同一密钥解密。
 */
public class JHJKAESUtils {

    /**
     * 16 字节密钥，与服务端约定。
     */
    private static final String KEY = "YOUR_AES_KEY_16B";

    /**
     * 加密失败时返回空字符串。
     */
    public static String encrypt(String content) {
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key bytes are KEY in UTF-8. If their count is not a valid AES key length, init
            // throws InvalidKeyException, a GeneralSecurityException, and encrypt returns the
            // empty string.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }
}
