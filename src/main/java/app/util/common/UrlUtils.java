/*
 * Small static helpers for URL strings: host extraction, subtitle file URL building and blank
 * checks.
 */
package app.util.common;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {
    public static String getHost2(String url) {
        // Stays empty when the URL cannot be parsed.
        String host = "";
        try {
            URL urlObj = new URL(url);
            host = urlObj.getHost();
        } catch (MalformedURLException e) {
        }

        return host;
    }

    public static String buildSubtitleUrl(String gid, String uid) {
        // uid comes before gid, so uid 7 and gid 3 give a name ending in 7_3_pw.srt.
        StringBuffer sb=new StringBuffer().append("http://files.example/srtfile/").append(uid).append("_").append(gid).append("_pw.srt");
        return sb.toString();
    }

    public static  boolean isBlank(String s) {
        // Null, empty and whitespace-only strings such as "  " all count as blank.
        return s == null || "".equals(s.trim());
    }

}
