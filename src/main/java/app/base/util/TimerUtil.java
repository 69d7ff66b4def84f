package app.base.util;

/** The tick callback of the covers' timers. */
public class TimerUtil {

    public interface Callback {
        void call(Long time);
    }
}
