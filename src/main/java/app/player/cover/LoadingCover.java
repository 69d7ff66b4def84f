/*
 * Shows and hides a loading overlay in response to player event codes, while tracking whether
 * playback is active and whether one of the codes that hide it has flagged an error. Once that
 * flag is set, the sixth and later buffering events (-99010) step the data source to the next
 * clarity entry and hand it to the clarity listener. Attaching caches the player state, syncs
 * visibility with buffering and subscribes a main-thread interval stream whose ticks submit
 * LoadingSpeedTextTask. LoadingDelayObserver stores that subscription so detaching can dispose it,
 * and the static accessors let those helpers read and drive this cover's fields.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.util.DensityUtil;
import app.tools.StrUtil;
import app.base.util.TimerUtil;
import app.debug.DebugLog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import app.log.LogUtil;
import app.media.receiver.PlayerCover;
import app.media.receiver.PlayerState;
import app.player.controller.PlayController;
import app.async.thread.pool.TaskExecutor;
import app.ui.ToastUtil;

import cn.dolit.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v12.venus.tv.R;

import reactive.core.Stream;
import reactive.core.android.schedulers.MainSchedulers;
import reactive.core.disposal.StreamDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoadingCover extends PlayerCover {

    public TextView loadSpeed;
    /**
     * Holds only the most recent subscription handed over by LoadingDelayObserver; it is disposed
     * in onCoverDetached.
     */
    public StreamDisposable disposable;
    /**
     * When null, a clarity step still changes the data source's clarity index and start position,
     * but no switch happens and no toast is shown.
     */
    public PlayController clarityListener;


    public View view;
    /**
     * Cached on attach; LoadingSpeedTextTask reads it directly, so it must be set before any tick
     * runs.
     */
    public PlayerState player;
    /**
     * Replaced on each -99001 event from its "serializable_data" entry; it is null until then.
     */
    public DataSource data;
    public ImageView cover_player_loading_view_loading;

    public boolean selected;

    public boolean playing = false;
    public boolean firstPlay = true;
    public boolean errorOccurred = false;
    /**
     * Counts -99010 events seen while errorOccurred is set. Only -99001 resets it, so after the
     * sixth such event, every later one tries another clarity step.
     */
    public int bufferRetryCount = 0;

    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        switch (code) {
            // These four codes hide the overlay and set errorOccurred, which arms the clarity step
            // in the -99010 case.
            case -99052:
            case -99014:
            case -99011:
            case -99007:
                Debuger.printfError("播放器在loading结束");
                setLoadingVisible(false);
                errorOccurred = true;
                break;
            // Clears the error flag, so later buffering stops counting, but bufferRetryCount keeps
            // its value.
            case -99013:
                setLoadingVisible(true);
                playing = true;
                errorOccurred = false;
                break;
            case -99015: // 首帧刷新
                LogUtil.e("Test play %s", "播放器开始渲染");
                // firstPlay makes the duration log fire once per data source. Its argument is true
                // when the stream id is empty, and -99001 re-arms it.
                if (firstPlay && data != null) {
                    MyApplication.getInstance().logPlayDuration(StrUtil.isEmpty(data.getStreamId()));
                    firstPlay = false;
                }
                setLoadingVisible(false);

                break;
            case -99031:
                // A missing key reads as 0, which leaves selected unchanged; only 4 and 3 change
                // it.
                int index = bundle.getInt("int_data");
                if (index == 4) {
                    selected = true;
                } else if (index == 3) {
                    selected = false;
                }
                break;
            case -99010:
                setLoadingVisible(true);
                playing = true;
                Debuger.printfError("播放器在loading---");
                // 出错后反复缓冲时切换到下一个清晰度
                if (errorOccurred) {
                    // Example: with errorOccurred set, events one to five only raise the count to
                    // 5; the sixth reaches 6 and falls through to the clarity step.
                    bufferRetryCount++;
                    if (bufferRetryCount < 6) {
                        break;
                    }
                    if (data != null) {
                        String playingPos = data.getPlayingPos();
                        List<ContentInfo.CliList> cliListList = data.getCliListList();
                        ContentInfo.CliList cliList = null;
                        // The first entry whose title equals the playing position is chosen; with
                        // no match, nothing changes.
                        if (cliListList != null && !cliListList.isEmpty()) {
                            for (ContentInfo.CliList item : cliListList) {
                                if (item.getTitle().equals(playingPos)) {
                                    cliList = item;
                                    break;
                                }
                            }

                            if (cliList != null) {
                                try {
                                    // The cleaned value is parsed by Gson as a list of strings,
                                    // with the target type supplied by LoadingClarityToken.
                                    String otherurl = (StrUtil.removeAll(cliList.getOtherurl(), "\\\""));
                                    if (!StrUtil.isEmpty(otherurl)) {
                                        List<String> caList = new Gson().fromJson(otherurl, new LoadingClarityToken(this).getType());
                                        int mValueIdx = data.getPlayClarity();
                                        // Example: with three entries and clarity index 1, the
                                        // index becomes 2 and the source restarts from the current
                                        // position. At index 2, the last entry, nothing changes.
                                        if (caList != null && !caList.isEmpty() && mValueIdx != caList.size() - 1) {
                                            mValueIdx++;
                                            data.setPlayClarity(mValueIdx);
                                            data.setStartPos(player.getCurrentPosition());
                                            if (clarityListener != null) {
                                                clarityListener.switchDataSource(data);
                                                ToastUtil.show(getContext().getString(R.string.toggle_sharpness));
                                            }

                                        }
                                    }

                                } catch (Exception e) {
                                    // A parse or switch failure is printed and swallowed; if it
                                    // comes after setPlayClarity, the new index stays set.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }

                break;
            case -99001:
                playing = true;
                // Starting a new source resets the error flag, the buffering counter and the
                // first-frame flag, so older retries do not carry over.
                data = (DataSource) bundle.getSerializable("serializable_data");
                setLoadingVisible(true);
                errorOccurred = false;
                bufferRetryCount = 0;
                firstPlay = true;
                break;
            case -99050:
                // Only the playing flag changes here; the overlay keeps its visibility, and the
                // speed task then shows the opening text.
                playing = false;
                break;
        }
    }


    public static boolean isPlaying(LoadingCover c) {
        return c.playing;
    }

    /**
     * Overwrites any earlier subscription without disposing it, and returns the same value to the
     * caller.
     */
    public static StreamDisposable setDisposable(LoadingCover c, StreamDisposable disposable) {
        c.disposable = disposable;
        return disposable;
    }

    public static DataSource getData(LoadingCover c) {
        return c.data;
    }

    public static Context getHostContext(LoadingCover c) {
        return c.getContext();
    }

    public static View getCoverView(LoadingCover c) {
        return c.view;
    }

    public static TextView getLoadSpeedView(LoadingCover c) {
        return c.loadSpeed;
    }

    public static void showLoading(LoadingCover c, boolean visible) {
        c.setLoadingVisible(visible);
    }

    @Override
    public void onErrorEvent(int code, Bundle bundle) {
        // Hides the overlay for any error event but leaves errorOccurred alone; only player events
        // set that flag.
        setLoadingVisible(false);
    }


    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    public int getCoverLevel() {
        return coverLevel(1);
    }

    @Override
    public void onCoverAttached() {
        super.onCoverAttached();
        player = getPlayerState();
        // In states -2, -1, 0, 1 and 5 the visibility is left as it was; in any other state it
        // follows isBuffering.
        if (player != null && isStateActive(player)) {
            setLoadingVisible(player.isBuffering());
        }
        // Each tick of the interval submits a new speed task to TaskExecutor; the tick value l is
        // not used.
        runDelayed(1000L, l -> {
            TaskExecutor.execute(new LoadingSpeedTextTask(this, MyApplication.getInstance()));
        });
    }

    @Override
    public View onCreateCoverView(Context context) {
        // The views are kept in fields so resizeLoadingIcon and the speed task can reach them;
        // detaching clears them.
        view = View.inflate(context, R.layout.layout_loading_cover, null);
        loadSpeed = (TextView) view.findViewById(R.id.loadSpeed);
        cover_player_loading_view_loading = (ImageView) view.findViewById(R.id.cover_player_loading_view_loading);
        Glide.with(context)
                .load(Integer.valueOf(R.drawable.loading_video14))
                .into(cover_player_loading_view_loading);
        return view;
    }

    public void resizeLoadingIcon(boolean landscape) {
        // Does nothing before the view exists or after detach. Landscape uses a 75dp icon with
        // 20sp text, and portrait uses 60dp with 18sp.
        if (cover_player_loading_view_loading != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cover_player_loading_view_loading.getLayoutParams();
            if (landscape) {
                params.height = DensityUtil.dip2px(getContext(), 75f);
                params.width = DensityUtil.dip2px(getContext(), 75f);
                loadSpeed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else {
                params.height = DensityUtil.dip2px(getContext(), 60f);
                params.width = DensityUtil.dip2px(getContext(), 60f);
                loadSpeed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            cover_player_loading_view_loading.setLayoutParams(params);
        }
    }

    @Override
    public void onReceiverEvent(int code, Bundle bundle) {
    }


    public final void setLoadingVisible(boolean visible) {
        // Hiding uses GONE, which LoadingSpeedTextTask checks for before showing the overlay again
        // with the opening text.
        setCoverVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCoverDetached() {
        // Only the last stored subscription is disposed, and only if it is still live.
        if (disposable != null && !disposable.isDisposed()) {
            DebugLog.printfError("结束 生命周期 1");
            disposable.dispose();
        }
        view = null;
        loadSpeed = null;
        if (cover_player_loading_view_loading != null) {
            cover_player_loading_view_loading.destroyDrawingCache();
        }
        cover_player_loading_view_loading = null;
        // The base detach runs after the local cleanup.
        super.onCoverDetached();
    }

    public final boolean isStateActive(PlayerState player) {
        // Example: state 4 gives true and state 5 gives false.
        int state = player.getState();
        return state != -2 &&
                state != -1 &&
                state != 0 &&
                state != 1 &&
                state != 5;
    }


    public final void runDelayed(long delay, TimerUtil.Callback callback) {
        // Observing on the main thread makes the callback, and so the task submission, run there.
        Stream.interval(delay, TimeUnit.MILLISECONDS)
                .observeOn(MainSchedulers.mainThread())
                .subscribe(new LoadingDelayObserver(this, callback));
    }

    public void setClarityListener(PlayController listener) {
        clarityListener = listener;
    }
}
