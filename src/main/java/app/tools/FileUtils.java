/*
 * Hashes a file in fixed 8 KB chunks, and deletes a path only when it names a regular file.
 */
package app.tools;

import app.util.common.Md5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/** File helpers of the app. */
public class FileUtils {

    /** The file's MD5 as lower-case hex; empty when it can't be read. */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Feeding the digest chunk by chunk keeps memory fixed whatever the file size.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            // The helper gives upper-case hex, which is lowered to match the documented result.
            return Md5Utils.toHexUpper(digest.digest()).toLowerCase();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            // A missing or unreadable file ends here with an empty result.
            return "";
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A missing path or a directory gives false without any attempt to delete.
        return file.isFile() && file.delete();
    }
}
