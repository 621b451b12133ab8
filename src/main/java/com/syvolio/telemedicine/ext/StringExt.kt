package com.syvolio.telemedicine.ext

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The AES key the telemedicine server decrypts login values with. A placeholder, like the other
 * keys in the code; it must be 16 bytes long.
 */
private const val ENCODE_KEY = "YOUR_AES_KEY_16B"

/**
 * Encrypts a value before it is sent (the login password and the device id): AES/ECB/PKCS5Padding
 * over the UTF-8 bytes, then Base64 without line breaks.
 */
fun String.encode(): String {
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(ENCODE_KEY.toByteArray(Charsets.UTF_8), "AES"))
    return Base64.encodeToString(cipher.doFinal(toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}
