/*
 * Data holder for one channel's programmes on one date: data lists the programmes, each with an
 * id, name, start and end times, comment, url and type, all kept as strings behind getters only.
 */
package com.live.palyer.model;

import java.util.List;

/** One channel's EPG for one date. */
public class EpgModel {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String name;
        /**
         * Start and end stay as the raw strings received; nothing here parses or checks them.
         */
        public String stime;
        public String etime;
        public String comment;
        public String url;
        public String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }

        public String getComment() {
            return comment;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
