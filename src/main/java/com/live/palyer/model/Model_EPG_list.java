package com.live.palyer.model;

import java.util.List;

/** A channel's saved schedule for the time-shift bar. */
public class Model_EPG_list {

    public List<EpglistBean> epglist;

    public List<EpglistBean> getEpglist() {
        return epglist;
    }

    public static class EpglistBean {

        /** Start as yyyy-MM-dd HH:mm. */
        public String startime;

        public String getStartime() {
            return startime;
        }
    }
}
