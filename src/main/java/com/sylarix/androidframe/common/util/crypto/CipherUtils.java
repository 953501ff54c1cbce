package com.sylarix.androidframe.common.util.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts values the server encrypted with AES/ECB/PKCS5Padding, keyed by the MD5 of a shared
 * base string.
 */
public class CipherUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * @param encoding 1: content is Base64 text, the only form the server sends
     * @return the plain text, or "" when content is empty or cannot be decrypted with this key
     */
    public static String decrypt(String key, String content, int encoding) {
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] data = Base64.decode(content, Base64.DEFAULT);
            byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return new String(cipher.doFinal(data), UTF8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}
