/*
 * Builds the loading overlay's text in two steps. The IO step formats the player's network speed
 * while the cover reports playing, and otherwise uses the opening-video string. The UI step writes
 * the text, shows the overlay again if it is GONE and the opening text came back, and hides it
 * when the player state is 4.
 */
package app.player.cover;

import static app.player.cover.LoadingCover.getCoverView;
import static app.player.cover.LoadingCover.getData;
import static app.player.cover.LoadingCover.getHostContext;
import static app.player.cover.LoadingCover.getLoadSpeedView;
import static app.player.cover.LoadingCover.showLoading;

import android.content.Context;
import android.view.View;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import cn.dolit.utils.common.Utils;

import com.yby.v12.venus.tv.R;

public class LoadingSpeedTextTask extends RxAsyncTask<Context, String> {

    private final LoadingCover cover;

    public LoadingSpeedTextTask(LoadingCover cover, Context hostContext) {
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
        // The check runs after the text is set, so the text updates even when state 4 then hides
        // the overlay.
        if (cover.player.getState() == 4) {
            showLoading(cover, false);
        }
    }

    @Override
    public String doInIOThread(Context context) {
        String textLoad = context.getString(R.string.opening_video);
        // This read sits outside the try, so an exception here is not caught.
        long netSpeed = cover.player.getNetSpeed(context);
        try {

            if (LoadingCover.isPlaying(cover)) {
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
