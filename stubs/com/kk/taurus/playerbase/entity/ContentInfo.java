/* Stand-in for playerbase's ContentInfo data model (library not served as a jar): a film's detail answer, filled by JSON, with its episode list. */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;
import java.util.List;

public class ContentInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CliList> list;

        public List<CliList> getList() {
            return list;
        }
    }

    /** One episode (serializable: a DataSource carries the list): its name, its title (the play index), its other clarity and CDN URLs. */
    public static class CliList implements Serializable {
        private String name;
        private String title;
        private String otherurl;
        private String cdnbesturl;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getOtherurl() {
            return otherurl;
        }

        public String getCdnbesturl() {
            return cdnbesturl;
        }
    }
}
