/*
 * Computes MD5 digests of strings as hex text. md5 builds lowercase hex by hand, and toHexUpper
 * formats any byte array as uppercase hex.
 */
package app.util.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Md5Utils  {




    public static String md5(String data) {
        String re_md5 = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently on
            // a device with another default.
            md5.update(data.getBytes());
            StringBuffer buf = new StringBuffer();
            byte b[] = md5.digest();
            int i;
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so -1 becomes 255 and prints ff, and 10 is padded to 0a. Each
                // byte thus takes two digits and the result is 32 characters.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return re_md5;
    }
    public static String md5Hex(String src) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(src.getBytes());
            String hashString = null;

            StringBuffer result = new StringBuffer();
            try {
                byte[] digest = md.digest(result.toString().getBytes("UTF-8"));
                hashString = toHexUpper(digest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return hashString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String toHexUpper(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a signed byte into 0 to 255, so bytes {0x0A, 0xFF} give 0AFF.
            // The fixed English locale keeps the upper-casing independent of device settings.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1)
            {
                hexString.append('0');
                hexString.append(hex);
            }else {
                hexString.append(hex);
            }
        }

        return hexString.toString().toUpperCase(Locale.ENGLISH);
    }


}
