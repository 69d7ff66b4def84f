/*
 * Mutable model of catch-up rows that setters fill: a code, a count and a list of rows. Each row
 * holds an id, a content code, a title flag, a title and a list of widget entries. Its field names
 * and nesting mirror LiveBackContent down to WidgetsBean. Renaming or retyping a field here
 * without doing the same there loses that value when the JSON is read back.
 */
package com.calvemex.android.model;

import java.util.List;

/**
 * The catch-up rows the home page builds from the tv lists; its JSON is read back as
 * LiveBackContent, so the field names are the same.
 */
public class LBChannelContent {

    public int code;
    /**
     * The JSON key is the field name, total_count, even though the setter is called setTotal.
     */
    public int total_count;
    public List<DataBean> data;

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Writes total_count; the shorter setter name does not change the stored key.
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
         * When false, the row's title is stored but flagged as not to be shown.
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

        /**
         * Every widget field is a String, including id and kbps, so numbers must be stored as text
         * to match the reading side.
         */
        public static class WidgetsBean {

            /**
             * A widget with only className set stands for a classification rather than a channel.
             */
            public String className;
            public String alias;
            public String hd;
            public String ico;
            public String id;
            public String kbps;
            public String name;
            public String rid;
            public String type;

            public void setClassName(String className) {
                this.className = className;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setHd(String hd) {
                this.hd = hd;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKbps(String kbps) {
                this.kbps = kbps;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
