/*
 * Models a category with a name, numeric id, icon and list of entries, each entry carrying its own
 * id, display fields, URLs and integer flags. toString on the category embeds the list, and
 * List.toString calls each entry's toString, so one call prints the whole tree. Accessors are
 * uneven: the category has setters only for classify and classifyId, getters for classify, icon
 * and list, and none for classifyId.
 */
package com.veldavia.http.model;

import java.util.List;

public class HomeDataBean {

    public String classify;
    public int classifyId;
    public String icon;
    /**
     * May be null; toString then prints "list=null" and getList returns null, so callers iterating
     * it must check first.
     */
    public List<ListBean> list;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null classify prints as
        // classify='null', which looks the same as the text "null".
        return "HomeDataBean{" +
                "classify='" + classify + '\'' +
                ", classifyId=" + classifyId +
                ", icon='" + icon + '\'' +
                ", list=" + list +
                '}';
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassify() {
        return classify;
    }

    public String getIcon() {
        return icon;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static, so entries can exist without a category; each holds its own classifyId, and nothing
     * here keeps it equal to the enclosing category's classifyId.
     */
    public static class ListBean {

        public int classifyId;
        public String dname;
        public String hd;
        public String icon;
        public String id;
        /**
         * These int fields default to 0 when not assigned.
         */
        public int isrecord;
        public String note;
        /**
         * order is a String, so comparing two values with compareTo puts "10" before "9".
         */
        public String order;
        public int recordid;
        public int timeshift;
        public int ismultitrack;
        public String type;
        public String url;
        /**
         * timeshifturl is readable through getTimeshifturl but has no setter, so it can only be
         * assigned through the public field.
         */
        public String timeshifturl;

        @Override
        public String toString() {
            // For example, an entry with only dname "A" set prints ListBean{classifyId=0,
            // dname='A', hd='null', ...}, since unset ints show 0 and unset strings show 'null'.
            return "ListBean{" +
                    "classifyId=" + classifyId +
                    ", dname='" + dname + '\'' +
                    ", hd='" + hd + '\'' +
                    ", icon='" + icon + '\'' +
                    ", id='" + id + '\'' +
                    ", isrecord=" + isrecord +
                    ", note='" + note + '\'' +
                    ", order='" + order + '\'' +
                    ", recordid=" + recordid +
                    ", timeshift=" + timeshift +
                    ", ismultitrack=" + ismultitrack +
                    ", type='" + type + '\'' +
                    ", url='" + url + '\'' +
                    ", timeshifturl='" + timeshifturl + '\'' +
                    '}';
        }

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

        public void setIsmultitrack(int ismultitrack) {
            this.ismultitrack = ismultitrack;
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

        public int getClassifyId() {
            return classifyId;
        }

        public String getDname() {
            return dname;
        }

        public String getHd() {
            return hd;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public int getIsrecord() {
            return isrecord;
        }

        public String getNote() {
            return note;
        }

        public String getOrder() {
            return order;
        }

        public int getRecordid() {
            return recordid;
        }

        public int getTimeshift() {
            return timeshift;
        }

        public int getIsmultitrack() {
            return ismultitrack;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTimeshifturl() {
            return timeshifturl;
        }
    }
}
