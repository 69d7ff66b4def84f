package player.overlay.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeConverter {

    /** yyyy-MM-dd HH:mm to milliseconds; 0 when it doesn't parse. */
    public static long toMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }
}
