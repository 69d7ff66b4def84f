/*
 * A plain holder for one EPG entry. Channel id, EPG id and type have setters but no getters, so
 * readers use the public fields. The rest can be read and written through accessors.
 */
package com.live.palyer.model;

/** One programme of a channel's EPG as the list shows it; statue: 3 catch-up, 4 on air, -1 not yet aired. */
public class EpgBean {

    public String channelId;
    public String name;
    public String epgId;
    /**
     * Start and end times are kept as strings; no format is checked here.
     */
    public String startTime;
    public String endTime;
    public String desc;
    public String url;
    public String type;
    /**
     * Defaults to 0, which is none of the documented states, until setStatue is called.
     */
    public int statue;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }
}
