/*
 * Mutable model of live rows that setters fill: a code, a count and a list of rows with ids,
 * content codes, title flags, titles and widget entries. Field names serve as the JSON keys, so
 * changing a name or type changes what the reading side gets. Each widget mixes numeric and text
 * fields, which the reader must match exactly.
 */
package com.calvemex.android.model;

import java.util.List;

/**
 * The live rows the home page builds from favourites, history and classifications; its JSON is read
 * back as LiveContent, so the field names are the same.
 */
public class LiveChannelContent {

    public int code;
    /**
     * Stored under total_count, even though the setter is named setTotal.
     */
    public int total_count;
    public List<DataBean> data;

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Writes total_count; the setter name does not change the key.
     */
    public void setTotal(int total) {
        this.total_count = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public int contentCode;
        public int id;
        /**
         * When false, the title is kept but marked as not to be shown.
         */
        public boolean showTitle;
        public String title;
        public List<WidgetsBean> widgets;

        public void setContentCode(int contentCode) {
            this.contentCode = contentCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWidgets(List<WidgetsBean> widgets) {
            this.widgets = widgets;
        }

        public static class WidgetsBean {

            /**
             * classifyId, recordid, index, isrecord and timeshift are ints, while id and order are
             * Strings. A reader that expects a number where text was written fails to parse that
             * entry.
             */
            public int classifyId;
            public String dname;
            public String hd;
            public String icon;
            public String id;
            /**
             * index is numeric, unlike order, so sorting by one or the other gives different
             * results for values such as "10" and "9".
             */
            public int index;
            /**
             * isrecord and timeshift are int flags, not booleans, so they serialise as numbers.
             */
            public int isrecord;
            public String note;
            public String order;
            public int recordid;
            public int timeshift;
            public String type;
            /**
             * The stream address is kept as plain text, with no check that it is a valid URL.
             */
            public String url;

            public void setClassifyId(int classifyId) {
                this.classifyId = classifyId;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setHd(String hd) {
                this.hd = hd;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setIsrecord(int isrecord) {
                this.isrecord = isrecord;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setRecordid(int recordid) {
                this.recordid = recordid;
            }

            public void setTimeshift(int timeshift) {
                this.timeshift = timeshift;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
