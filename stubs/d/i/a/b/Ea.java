/* Stand-in for ExoPlayer's Player (minified name; library not served as a jar): playback states and the event listener as called. */
package d.i.a.b;

public interface Ea {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player.EventListener; every event has an empty default. */
    interface b {
        /** Timeline changed. */
        default void a(Sa timeline, Object manifest, int reason) {
        }

        /** Player state changed. */
        default void b(boolean playWhenReady, int playbackState) {
        }

        /** Tracks changed. */
        default void a(d.i.a.b.k.da trackGroups, d.i.a.b.m.n trackSelections) {
        }

        /** Position discontinuity. */
        default void h(int reason) {
        }

        /** Loading changed. */
        default void o(boolean isLoading) {
        }

        /** Seek processed. */
        default void pa() {
        }

        /** Is-playing changed. */
        default void f(boolean isPlaying) {
        }

        /** Player error. */
        default void a(da error) {
        }

        /** Playback parameters changed. */
        default void b(Ba playbackParameters) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }
    }
}
