package player.overlay.util;

import app.dns.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Clock texts of the live screen's info and time-shift bars. */
public class TimeUtils {

    /** The time hours from now, as HH:mm. */
    public static String getTimeOffset(int hours) {
        return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + hours * 3600000L));
    }

    public static String getCurrentTime() {
        return getTimeOffset(0);
    }

    public static String getNowHourMinute() {
        return getTimeOffset(0);
    }

    /** Now as yyyy-MM-dd HH:mm. */
    public static String getNowDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Whole minutes from start to end. */
    public static int diffMinutes(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / 60000L);
    }

    /** Whether a programme starting at start (yyyy-MM-dd HH:mm) has begun. */
    public static boolean isOnAir(String start) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(start).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /** Shown in place of the auth code while there is none: the device's code. */
    public static String getDefaultAuthText() {
        return AppConfig.deviceId;
    }
}
