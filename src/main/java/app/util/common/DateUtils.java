/*
 * Static helpers that reformat date strings and recognize certificate error messages.
 */
package app.util.common;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    //将 GMT 时间字符串转成当前时区时间的格式化字符串
    public static String convertGmtToLocal(String gmtTime) {
        try {
            // The input must match the English day, date, time and zone pattern. Any parse failure
            // returns the input unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = sdf.parse(gmtTime);

            // 设置为当前系统的时区
            SimpleDateFormat localSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            localSdf.setTimeZone(TimeZone.getDefault());
            return localSdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return gmtTime;
        }
    }

    public static String formatToTimestamp(String input) {
        DateTimeFormatter inputFormatter;
        // "yyyy-MM-dd HH:mm" is 16 characters long, so only the longer form with seconds selects
        // the seconds pattern. Input that matches neither pattern throws DateTimeParseException to
        // the caller.
        boolean hasSeconds = input.contains(":") && input.length() > 16;
        if (hasSeconds) {
            inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        } else {
            inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        }
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("MMddHHmmyyyy.SS"); // 秒固定补00
        LocalDateTime dateTime = LocalDateTime.parse(input, inputFormatter);

        // SS here is the fraction of a second, which parsing never sets, so the digits after the
        // dot are always 00 and parsed seconds are left out.
        return dateTime.format(outputFormatter);
    }

    public static boolean isCertificateError(String requestUrl) {
        if (TextUtils.isEmpty(requestUrl)) {
            return false;
        }
        // Matches the argument as free text, so it works on an exception message. Null or empty
        // input returns false.
        return requestUrl.contains("Chain validation failed") || requestUrl.contains("Unacceptable certificate");
    }

}
