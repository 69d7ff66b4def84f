/*
 * Data holder for one live channel: its category id, name, play addresses, icon, order, note and
 * flags for time shift, multiple tracks and recording. Both constructors end in the
 * sixteen-argument one, and only url and index have setters.
 */
package com.live.palyer.model;

import com.veldavia.http.model.EncryptUrlModel;

import java.util.List;

/** A live channel. */
public class Model_LiveProgram {

    /**
     * Matches a Model_Classify id; ChannelLoadTask fills it with the category's 1-based place in
     * the reply.
     */
    public int classifyId;
    public String dname;
    public String type;
    /**
     * ChannelLoadTask sets it to the path of the first entry of playUrls, or to an empty string
     * when the channel has no address.
     */
    public String url;
    public List<EncryptUrlModel> playUrls;
    public String icon;
    public String order;
    public String note;
    public String hd;
    public String id;
    public int timeshift;
    public int ismultitrack;
    public String timeshifturl;
    public int recordid;
    public int isrecord;
    /**
     * Left at 0 by the shorter constructor; only setIndex or the full constructor give it another
     * value.
     */
    public int index;

    public Model_LiveProgram() {
    }

    public Model_LiveProgram(int classifyId, String dname, String type, String url, List<EncryptUrlModel> playUrls,
                             String icon, String order, String note, String hd, String id, int timeshift,
                             int ismultitrack, String timeshifturl, int recordid, int isrecord, int index) {
        this.classifyId = classifyId;
        this.dname = dname;
        this.type = type;
        this.url = url;
        this.playUrls = playUrls;
        this.icon = icon;
        this.order = order;
        this.note = note;
        this.hd = hd;
        this.id = id;
        this.timeshift = timeshift;
        this.ismultitrack = ismultitrack;
        this.timeshifturl = timeshifturl;
        this.recordid = recordid;
        this.isrecord = isrecord;
        this.index = index;
    }

    /**
     * Same fields in the order ChannelLoadTask passes them; several neighbouring parameters share
     * a type (hd, icon, id are Strings; isrecord, recordid are ints), so two swapped arguments
     * still compile and land in the wrong fields.
     */
    public Model_LiveProgram(int classifyId, String dname, String hd, String icon, String id, int isrecord,
                             int recordid, String note, String order, int timeshift, int ismultitrack,
                             String timeshifturl, String url, List<EncryptUrlModel> playUrls, String type) {
        this(classifyId, dname, type, url, playUrls, icon, order, note, hd, id, timeshift, ismultitrack,
                timeshifturl, recordid, isrecord, 0);
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getDname() {
        return dname;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<EncryptUrlModel> getPlayUrls() {
        return playUrls;
    }

    public String getIcon() {
        return icon;
    }

    public String getOrder() {
        return order;
    }

    public String getNote() {
        return note;
    }

    public String getHd() {
        return hd;
    }

    public String getId() {
        return id;
    }

    public int getTimeshift() {
        return timeshift;
    }

    public int getIsmultitrack() {
        return ismultitrack;
    }

    public String getTimeshifturl() {
        return timeshifturl;
    }

    public int getRecordid() {
        return recordid;
    }

    public int getIsrecord() {
        return isrecord;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
