package player.subtitle.adjust.callback;

/** Told of the subtitle panel's changes: the time offset in ms, and moves up or down. */
public interface SubtitleCallBack {
    void onTimeChanged(long offsetMs);

    void onVerticalMove(boolean up);
}
