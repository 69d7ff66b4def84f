/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding and carries the ciphertext
 * as Base64 text. decrypt reverses encrypt only when it is given the same key.
 */
package app.util.common;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AesCipher {

    public static final Logger log = Logger.getInstance();


    public static String encrypt(String content,String encryptKey){
        byte[] data = null;
        try {
            // The key bytes come from the platform default charset and must be 16, 24 or 32 bytes
            // long for AES. Otherwise init throws, and the error is logged only while Logger.debug
            // is on.
            SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            data = cipher.doFinal(content.getBytes());
        }catch (Exception e){
            log.e(e.toString());
        }
        String encryptedWord = new String(Base64.encodeBase64(data));
        return encryptedWord;
    }
    public static String decrypt(String content,String key){
        String result = "";
        try {
            byte[] encryptedContentBytes = content.getBytes();
            byte[] decodedContentBytes = Base64.decodeBase64(encryptedContentBytes);
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedContentBytes = cipher.doFinal(decodedContentBytes);
            result = new String(decryptedContentBytes);
        } catch (Exception e) {
            // Bad Base64, a wrong key or bad padding all end here and give an empty string.
            result = "";
        }
        return result;
    }
}
