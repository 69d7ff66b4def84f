package app.player.util;

import java.util.Locale;

public class TimeFormatter {

    // Milliseconds as hours, minutes and seconds, e.g. 3725000 gives "01:02:05".
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
