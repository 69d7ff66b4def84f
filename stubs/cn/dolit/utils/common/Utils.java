/* Stand-in for the Dolit engine's Utils (not served as a jar): the string helpers as called. */
package cn.dolit.utils.common;

import java.util.Locale;

public class Utils {
    /**
     * Formats a speed given in bytes per second: in bits (kbps/Mbps) when inBits is set, else in
     * bytes (KB/s, MB/s).
     */
    public static String getTextSpeed(long bytesPerSecond, boolean inBits) {
        if (inBits) {
            double kbps = bytesPerSecond * 8 / 1000.0;
            if (kbps >= 1000) {
                return String.format(Locale.US, "%.2fMbps", kbps / 1000);
            }
            return String.format(Locale.US, "%.0fkbps", kbps);
        }
        double kb = bytesPerSecond / 1024.0;
        if (kb >= 1024) {
            return String.format(Locale.US, "%.2fMB/s", kb / 1024);
        }
        return String.format(Locale.US, "%.0fKB/s", kb);
    }
}
