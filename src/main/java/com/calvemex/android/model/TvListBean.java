/*
 * Holds a named group and its list of Tvlist entries, each made of eight string fields with
 * getters and a toString. Nothing here parses or checks values, so kbps, hd and id stay strings
 * and any numeric use has to convert them.
 */
package com.calvemex.android.model;

import java.util.List;

public class TvListBean {

    public String name;
    public List<Tvlist> tvlist;

    public List<Tvlist> getTvlist() {
        return tvlist;
    }

    public String getName() {
        return name;
    }

    /**
     * Each Tvlist's toString is nested inside the list output, so a whole group prints as one
     * line.
     */
    @Override
    public String  toString() {
        return "TvListBean{" +
                "name='" + name + '\'' +
                ", tvlist=" + tvlist +
                '}';
    }

    /**
     * There are no setters, so fields are assigned directly, and the getters return them
     * unchanged, null included.
     */
    public static class Tvlist {

        public String alias;
        public String hd;
        public String ico;
        public String id;
        public String kbps;
        public String name;
        public String rid;
        public String type;

        public String getAlias() {
            return alias;
        }

        public String getKbps() {
            return kbps;
        }

        public String getRid() {
            return rid;
        }


        public String getHd() {
            return hd;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getIco() {
            return ico;
        }

        @Override
        public String toString() {
            return "Tvlist{" +
                    "alias='" + alias + '\'' +
                    ", hd='" + hd + '\'' +
                    ", ico='" + ico + '\'' +
                    ", id='" + id + '\'' +
                    ", kbps='" + kbps + '\'' +
                    ", name='" + name + '\'' +
                    ", rid='" + rid + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
