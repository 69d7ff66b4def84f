/*
 * Stand-in for the app's JNI library JniApi (native code, not shipped): no native code. The device
 * key that the native library holds is not here, so the encode calls hand the bytes back as they
 * are; decodeAESbyComm decrypts with the key it is given (AES/ECB/PKCS5Padding), the encoding the
 * data from the server is in.
 */
package com.ai.jni;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class JniApi {
    public int init_dev(int mode) {
        return 0;
    }

    /** The device parameters come from the native library; there are none here. */
    public byte[] get_dev(Context context, byte[] time) {
        return new byte[0];
    }

    public byte[] encodeAESbyComm(byte[] data) {
        return data.clone();
    }

    public byte[] encodeAESbyComm2(byte[] data) {
        return data.clone();
    }

    public byte[] decodeAESbyComm(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot decrypt", e);
        }
    }
}
