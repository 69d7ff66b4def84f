/*
 * Stand-in for ExoPlayer's SimpleExoPlayer (minified name; library not served as a jar): plays its
 * media source's URI on the ijk stand-in player and reports state, timeline, tracks, seeks and
 * errors to its listeners. Its tracks are the audio tracks that the URI's playlist declares
 * (#EXT-X-MEDIA lines of TYPE=AUDIO), read off the main thread, as one group. Oa.a_2 is its builder.
 */
package d.i.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d.i.a.b.k.E;
import d.i.a.b.k.ba;
import d.i.a.b.m.g_2;
import d.i.a.b.m.n;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class Oa implements Ea {
    private static final int TRACK_TYPE_AUDIO = 1;
    private static final int TRACK_TYPE_VIDEO = 2;
    private static final int DISCONTINUITY_REASON_SEEK = 1;

    private final IjkMediaPlayer player = new IjkMediaPlayer();
    private final List<Ea.b> listeners = new CopyOnWriteArrayList<>();
    private final g_2 trackSelector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private E source;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    private Oa(g_2 trackSelector) {
        this.trackSelector = trackSelector;
        player.setOnPreparedListener(mp -> {
            for (Ea.b listener : listeners) {
                listener.a(new Sa(), null, 0);
                listener.a(trackSelector.rR().Dk(1), new n()); // renderer 1: audio
            }
            if (playWhenReady) {
                player.start();
            }
            setPlaybackState(STATE_READY);
        });
        player.setOnCompletionListener(mp -> setPlaybackState(STATE_ENDED));
        player.setOnSeekCompleteListener(mp -> {
            for (Ea.b listener : listeners) {
                listener.pa();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            setPlaybackState(STATE_IDLE);
            da error = new da("cannot play " + source.getMediaItem().uri + " (" + what + ", " + extra + ")");
            for (Ea.b listener : listeners) {
                listener.a(error);
            }
            return true;
        });
    }

    /** addListener. */
    public void a(Ea.b listener) {
        listeners.add(listener);
    }

    /** removeListener. */
    public void b(Ea.b listener) {
        listeners.remove(listener);
    }

    /** setMediaSource. */
    public void a(E mediaSource) {
        source = mediaSource;
    }

    /** prepare(MediaSource): set the source and prepare it. */
    public void b(E mediaSource) {
        a(mediaSource);
        prepare();
    }

    public void prepare() {
        if (source == null) {
            return;
        }
        player.reset();
        try {
            player.setDataSource(String.valueOf(source.getMediaItem().uri));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        setPlaybackState(STATE_BUFFERING);
        player.prepareAsync();
        trackSelector.setAudioTrackGroups(new d.i.a.b.k.da());
        E prepared = source;
        new Thread(() -> {
            d.i.a.b.k.da groups = audioTracks(String.valueOf(prepared.getMediaItem().uri));
            handler.post(() -> {
                if (source == prepared) {
                    trackSelector.setAudioTrackGroups(groups);
                    for (Ea.b listener : listeners) {
                        listener.a(groups, new n());
                    }
                }
            });
        }).start();
    }

    /** The audio tracks that the playlist at the URI declares, as one group; none if it is no playlist or can't be read. */
    private static d.i.a.b.k.da audioTracks(String uri) {
        List<la> formats = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(uri).openStream(), StandardCharsets.UTF_8))) {
            if (!"#EXTM3U".equals(in.readLine())) {
                return new d.i.a.b.k.da();
            }
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.startsWith("#EXT-X-MEDIA:") && line.contains("TYPE=AUDIO")) {
                    formats.add(new la("audio/mp4a-latm"));
                }
            }
        } catch (IOException | RuntimeException e) {
            formats.clear();
        }
        return formats.isEmpty() ? new d.i.a.b.k.da() : new d.i.a.b.k.da(new ba(formats.toArray(new la[0])));
    }

    /** setPlayWhenReady. */
    public void r(boolean playWhenReady) {
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            if (playWhenReady) {
                player.start();
            } else {
                player.pause();
            }
        }
        for (Ea.b listener : listeners) {
            listener.b(playWhenReady, playbackState);
        }
        notifyIsPlaying(wasPlaying);
    }

    public void play() {
        r(true);
    }

    public void pause() {
        r(false);
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public void seekTo(long positionMs) {
        if (playbackState == STATE_ENDED) {
            // A seek from the ended state goes straight back to ready here, whereas the real
            // player passes through buffering first.
            setPlaybackState(STATE_READY);
            if (playWhenReady) {
                player.start();
            }
        }
        player.seekTo(positionMs);
        for (Ea.b listener : listeners) {
            listener.h(DISCONTINUITY_REASON_SEEK);
        }
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /** getContentPosition. */
    public long Ac() {
        // This stub always returns the current position; the real player gives the content
        // position, which differs from it while an ad plays.
        return getCurrentPosition();
    }

    public void stop() {
        player.stop();
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        player.release();
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    /** getTrackSelector. */
    public g_2 ga() {
        return trackSelector;
    }

    /** getRendererType: renderer 0 is video, renderer 1 audio. */
    public int Tg(int rendererIndex) {
        // Index 1 gives audio and every other index gives video here; the real player reports the
        // track type of each renderer it actually built.
        return rendererIndex == 1 ? TRACK_TYPE_AUDIO : TRACK_TYPE_VIDEO;
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        boolean wasPlaying = isPlaying();
        playbackState = state;
        for (Ea.b listener : listeners) {
            listener.b(playWhenReady, state);
        }
        notifyIsPlaying(wasPlaying);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (Ea.b listener : listeners) {
                listener.f(playing);
            }
        }
    }

    /** Builder. */
    public static class a_2 {
        private final Context context;
        private g_2 trackSelector;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * The renderers factory is ignored here, while the real builder builds the player's
         * renderers with it.
         */
        public a_2(Context context, ca renderersFactory) {
            this.context = context;
        }

        /** setTrackSelector. */
        public a_2 a(g_2 trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public Oa build() {
            return new Oa(trackSelector != null ? trackSelector : new g_2(context));
        }
    }
}
