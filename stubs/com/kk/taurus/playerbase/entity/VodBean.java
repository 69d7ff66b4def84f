/* Stand-in for playerbase's VodBean data model (library not served as a jar): a film list answer, filled by JSON, with the fields the callers read. */
package com.kk.taurus.playerbase.entity;

import java.util.List;

public class VodBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String iconUrl;
        private int quality;
        private String grade;
        private String ismultitrack;
        private String subtitleids;
        private String updatestatus;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getQuality() {
            return quality;
        }

        public String getGrade() {
            return grade;
        }

        public String getIsmultitrack() {
            return ismultitrack;
        }

        public String getSubtitleids() {
            return subtitleids;
        }

        public String getUpdatestatus() {
            return updatestatus;
        }
    }
}
