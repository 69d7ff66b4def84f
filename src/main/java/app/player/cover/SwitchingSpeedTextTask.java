/*
 * Builds the switching overlay's text the same way as LoadingSpeedTextTask: speed text while
 * playing, and the opening-video string otherwise. On each UI step it also runs a line-switch
 * rule. In player state 4 it hides the overlay and leaves the retry count alone. In state 1 it
 * raises the count, and once the count reaches the cover's limit, with data present, it resets the
 * count and asks the clarity listener to switch to the matching clarity entry's cdnbesturl. Any
 * other state resets the count.
 */
package app.player.cover;

import static app.player.cover.SwitchingLoadingCover.getClarityListener;
import static app.player.cover.SwitchingLoadingCover.getCoverView;
import static app.player.cover.SwitchingLoadingCover.getData;
import static app.player.cover.SwitchingLoadingCover.getHostContext;
import static app.player.cover.SwitchingLoadingCover.getLoadSpeedView;
import static app.player.cover.SwitchingLoadingCover.getMaxRetryCount;
import static app.player.cover.SwitchingLoadingCover.getRetryCount;
import static app.player.cover.SwitchingLoadingCover.incrementRetryCount;
import static app.player.cover.SwitchingLoadingCover.setRetryCount;
import static app.player.cover.SwitchingLoadingCover.showLoading;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.dns.AppConfig;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import cn.dolit.utils.common.Utils;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class SwitchingSpeedTextTask extends RxAsyncTask<Context, String> {

    private final SwitchingLoadingCover cover;

    public SwitchingSpeedTextTask(SwitchingLoadingCover cover, Context hostContext) {
        super(hostContext);
        this.cover = cover;
    }

    @Override
    public void doInUIThread(String text) {
        if (getHostContext(cover).getString(R.string.opening_video).equals(text) &&
                getCoverView(cover).getVisibility() == View.GONE) {
            showLoading(cover, true);
        }
        getLoadSpeedView(cover).setText(text);
        // State 4 is checked first, so a hidden overlay never touches the retry count.
        if (cover.player.getState() == 4) {
            showLoading(cover, false);
        } else if (cover.player.getState() == 1) {
            // Example: with the limit at 10 and the count at 0, ten consecutive state-1 ticks
            // bring it to 10 and trigger the check. A tick in, say, state 3 resets the count to 0.
            incrementRetryCount(cover);
            if (getRetryCount(cover) >= getMaxRetryCount(cover)) {
                // With null data the count is not reset, so every later state-1 tick repeats this
                // check.
                if (getData(cover) != null) {
                    // The count is reset before the lookup, so a missing entry or an empty URL
                    // still needs another full run of ticks.
                    setRetryCount(cover, 0);
                    String playingPos = getData(cover).getPlayingPos();
                    List<ContentInfo.CliList> cliListList = getData(cover).getCliListList();
                    ContentInfo.CliList cliList = null;
                    // The first entry whose title equals the playing position is the one used.
                    for (ContentInfo.CliList item : cliListList) {
                        if (item.getTitle().equals(playingPos)) {
                            cliList = item;
                            break;
                        }
                    }
                    if (cliList != null) {
                        String cdnbesturl = cliList.getCdnbesturl();
                        // An empty or null cdnbesturl means no switch happens on this round.
                        if (!TextUtils.isEmpty(cdnbesturl)) {
                            // 切换线路
                            getClarityListener(cover).switchUrl(getData(cover), cliList.getCdnbesturl());
                            AppConfig.logStep("step::switch ");
                        }
                    }
                }
            }
        } else {
            setRetryCount(cover, 0);
        }
    }

    @Override
    public String doInIOThread(Context context) {
        String textLoad = context.getString(R.string.opening_video);
        // This read sits outside the try, so an exception here is not caught.
        long netSpeed = cover.player.getNetSpeed(context);
        try {
            if (SwitchingLoadingCover.isPlaying(cover)) {
                // A play type containing "DL" selects the formatter's true flag, and null data
                // selects false. Any exception keeps the opening text.
                textLoad = (getData(cover) != null && getData(cover).getPlayType().contains("DL")) ? Utils.getTextSpeed(netSpeed, true) : Utils.getTextSpeed(netSpeed, false);
            } else {
                textLoad = context.getString(R.string.opening_video);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textLoad;
    }
}
