/*
 * Encrypts bytes with AES-128-CBC under a fixed key and IV and returns single-line Base64 text
 * that a PHP server can decrypt. Any failure of the cipher surfaces as an unchecked
 * IllegalStateException rather than a checked exception.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of InterceptorUtil's APIDATA, as PHP's openssl_decrypt(data, "AES-128-CBC", KEY, 0, IV)
 * reads it: AES-128-CBC, PKCS5 padding, Base64 without line breaks.
 */
public class FH_CipherUtilWithPHP {

    private static final String KEY = "fh0123456789abcd";
    private static final String IV = "0123456789abcdef";

    /**
     * A new Cipher is built on every call, so concurrent callers share no cipher state; each
     * 16-character constant yields a 16-byte key or IV.
     */
    public String encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
