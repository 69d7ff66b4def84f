package com.ev.player.model;

import java.io.Serializable;

/**
 * One row of the play history: the film (json of its VodProgram), the episode and the position
 * reached in it.
 */
public class Model_history implements Serializable {

    public int id;
    public String sid;
    public String cid;
    public String subcatid;
    public String json;
    public String playIndex;
    public int playPos;
    public String ispsd;

    public String getJson() {
        return json;
    }

    public String getPlayIndex() {
        return playIndex;
    }

    public int getPlayPos() {
        return playPos;
    }

    public String getIspsd() {
        return ispsd;
    }

    public String getCid() {
        return cid;
    }

    public String getSubcatid() {
        return subcatid;
    }
}
