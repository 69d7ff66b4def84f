package com.ev.player.model;

import java.io.Serializable;

/**
 * One video of a player's list: its name and address, and for the streaming engine the channel id
 * and stream server it is opened with.
 */
public class VodVideo implements Serializable {

    public String name;
    public String url;
    public String channelId;
    public String streamip;
    public String link;
    public String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getStreamip() {
        return streamip;
    }

    public void setStreamip(String streamip) {
        this.streamip = streamip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(String type) {
        this.type = type;
    }
}
