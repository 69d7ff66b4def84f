/* Stand-in for playerbase's DataSource (library not served as a jar): what BaseVideoView is asked to play, with the fields the callers set and read. */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;
import java.util.List;

public class DataSource implements Serializable {
    /** The URL or path to play. */
    private String data;
    private String title;
    private String sid;
    private String playingPos;
    private int startPos;
    private String playType = "";
    private String streamId;
    private int playClarity;
    private List<ContentInfo.CliList> cliListList;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getPlayingPos() {
        return playingPos;
    }

    public void setPlayingPos(String playingPos) {
        this.playingPos = playingPos;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getPlayClarity() {
        return playClarity;
    }

    public void setPlayClarity(int playClarity) {
        this.playClarity = playClarity;
    }

    public List<ContentInfo.CliList> getCliListList() {
        return cliListList;
    }

    public void setCliListList(List<ContentInfo.CliList> cliListList) {
        this.cliListList = cliListList;
    }
}
