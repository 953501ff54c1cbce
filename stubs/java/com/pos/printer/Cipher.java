// Printer SDK type missing from the tree: decrypts the printer's answer to an authentication
// challenge with DES (ECB, no padding) under the shared key.
package com.pos.printer;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

public class Cipher {
    private byte[] key;

    public void setKey(byte[] key) {
        this.key = key;
    }

    /** Decrypts the first length bytes (whole 8-byte blocks) of in into out. */
    public void decrypt(byte[] in, byte[] out, int length) {
        try {
            javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DES/ECB/NoPadding");
            des.init(javax.crypto.Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"));
            des.doFinal(in, 0, length / 8 * 8, out, 0);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
