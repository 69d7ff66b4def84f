/* Stand-in for playerbase's ContentInfo data model (library not served as a jar): a film's detail answer, filled by JSON: its facts, its episodes (the routine and the fast line) and recommendations. */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;
import java.util.List;

public class ContentInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String logo;
        private String bigimg;
        private String score;
        private String year;
        private String area;
        private String type;
        private String actor;
        private String intro;
        private List<CliList> list;
        private List<CliList> fastlist;
        private List<VodBean.DataBean> recommend;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getBigimg() {
            return bigimg;
        }

        public String getScore() {
            return score;
        }

        public String getYear() {
            return year;
        }

        public String getArea() {
            return area;
        }

        public String getType() {
            return type;
        }

        public String getActor() {
            return actor;
        }

        public String getIntro() {
            return intro;
        }

        public List<CliList> getList() {
            return list;
        }

        public List<CliList> getFastlist() {
            return fastlist;
        }

        public List<VodBean.DataBean> getRecommend() {
            return recommend;
        }
    }

    /** One episode (serializable: a DataSource carries the list): its name, its title (the play index), its URL, its other clarity and CDN URLs. */
    public static class CliList implements Serializable {
        private String name;
        private String title;
        private String url;
        private String otherurl;
        private String cdnbesturl;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getOtherurl() {
            return otherurl;
        }

        public String getCdnbesturl() {
            return cdnbesturl;
        }
    }
}
