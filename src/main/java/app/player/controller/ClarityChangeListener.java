package app.player.controller;

import com.kk.taurus.playerbase.entity.DataSource;

/** Told by the loading covers to play a source at another clarity or on another line. */
public interface ClarityChangeListener {
    void switchDataSource(DataSource dataSource);

    void switchUrl(DataSource dataSource, String url);
}
