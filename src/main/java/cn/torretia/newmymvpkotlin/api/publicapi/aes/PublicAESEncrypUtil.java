/*
 * Encrypts UTF-8 text with AES in ECB mode under the key it is given and returns single-line
 * Base64.
 */
package cn.torretia.newmymvpkotlin.api.publicapi.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of the public API's request content; the result is Base64 without line
 * breaks. The key is PublicApiConst.apiAes (16 characters).
 */
public class PublicAESEncrypUtil {

    public static String Encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // ECB takes no IV; the key's UTF-8 bytes must be 16, 24 or 32 long, or init throws,
            // which is wrapped below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
