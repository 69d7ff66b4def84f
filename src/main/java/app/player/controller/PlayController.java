package app.player.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.db.manager.ManagerProvider;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.util.List;

/**
 * Plays a film's episodes on the video view: the data source names the episode by its play index
 * (the episode's title), its clarity and where to start. It follows the position reached, which
 * the history keeps when the screen is left.
 */
public class PlayController implements ClarityChangeListener, OnPlayerEventListener {

    public final BaseVideoView videoView;
    public boolean exiting;
    /** The position reached in the episode, in ms. */
    public volatile int position;

    public PlayController(BaseVideoView videoView) {
        this.videoView = videoView;
        videoView.setOnPlayerEventListener(this);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == PLAYER_EVENT_ON_TIMER_UPDATE) {
            position = bundle.getInt(EventKey.INT_ARG1);
        } else if (eventCode == PLAYER_EVENT_ON_SEEK_TO) {
            position = bundle.getInt(EventKey.INT_DATA);
        } else if (eventCode == PLAYER_EVENT_ON_DATA_SOURCE_SET) {
            position = ((DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA)).getStartPos();
        }
    }

    /** Keeps the film, its episode and the position reached in the play history. */
    public void saveHistory(Context context, VodProgram program, DataSource dataSource) {
        if (program == null || dataSource == null || dataSource.getPlayingPos() == null) {
            return;
        }
        Model_history history = new Model_history();
        history.sid = program.getSid();
        history.json = new Gson().toJson(program);
        history.playIndex = dataSource.getPlayingPos();
        history.playPos = position;
        history.ispsd = dataSource.getPlayType();
        ManagerProvider.getHistoryManager(context).saveHistory(history);
    }

    public void setExiting(boolean exiting) {
        this.exiting = exiting;
    }

    /** Plays the data source's episode; without a play index, its first episode. */
    public void play(DataSource dataSource) {
        if (exiting || dataSource == null) {
            return;
        }
        ContentInfo.CliList episode = findEpisode(dataSource);
        if (episode == null) {
            return;
        }
        dataSource.setPlayingPos(episode.getTitle());
        dataSource.setData(urlOf(episode, dataSource.getPlayClarity()));
        videoView.setDataSource(dataSource);
        videoView.start();
    }

    /** Plays the episode after the current one from its start; false when it was the last. */
    public boolean playNext(DataSource dataSource) {
        List<ContentInfo.CliList> episodes = dataSource.getCliListList();
        ContentInfo.CliList current = findEpisode(dataSource);
        if (episodes == null || current == null) {
            return false;
        }
        int next = episodes.indexOf(current) + 1;
        if (next >= episodes.size()) {
            return false;
        }
        dataSource.setPlayingPos(episodes.get(next).getTitle());
        dataSource.setStartPos(0);
        play(dataSource);
        return true;
    }

    @Override
    public void switchDataSource(DataSource dataSource) {
        play(dataSource);
    }

    /** Plays the same episode from another line, from where it is now. */
    @Override
    public void switchUrl(DataSource dataSource, String url) {
        if (exiting) {
            return;
        }
        dataSource.setStartPos(videoView.getCurrentPosition());
        dataSource.setData(url);
        videoView.setDataSource(dataSource);
        videoView.start();
    }

    public static ContentInfo.CliList findEpisode(DataSource dataSource) {
        List<ContentInfo.CliList> episodes = dataSource.getCliListList();
        if (episodes == null || episodes.isEmpty()) {
            return null;
        }
        for (ContentInfo.CliList episode : episodes) {
            if (episode.getTitle().equals(dataSource.getPlayingPos())) {
                return episode;
            }
        }
        return episodes.get(0);
    }

    /** The episode's URL at the clarity: otherurl lists one URL per clarity, url is the default. */
    public static String urlOf(ContentInfo.CliList episode, int clarity) {
        if (!TextUtils.isEmpty(episode.getOtherurl())) {
            List<String> urls = new Gson().fromJson(episode.getOtherurl().replace("\\\"", "\""),
                    new TypeToken<List<String>>() {}.getType());
            if (urls != null && clarity >= 0 && clarity < urls.size()) {
                return urls.get(clarity);
            }
        }
        return episode.getUrl();
    }
}
