/*
 * Models an authorization response: a code, a message and a DataBean with device fields and a list
 * of name, value and remark entries. Two fields start with set values, so an object built by
 * normal construction reads showCompetition 0 and showSportscate 1 until they are reassigned.
 */
package com.veldavia.http.model;

import java.util.List;

public class StbAuthModel {

    public int code;
    public String msg;
    public DataBean data;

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
        public int showCompetition = 0;
        /**
         * Defaults to 1, unlike the other int fields, which default to 0.
         */
        public int showSportscate = 1;

        public String model;
        public int state;
        public int pkgid;
        public String dlpeer;
        /**
         * isspeed and sysConfigList have no getters and are read from the fields directly.
         */
        public int isspeed;
        public String mediatype;
        public List<SysConfigListBean> sysConfigList;

        public String getDlpeer() {
            return dlpeer;
        }

        public String getMediatype() {
            return mediatype;
        }

        public int getPkgid() {
            return pkgid;
        }

        public int getShowCompetition() {
            return showCompetition;
        }

        public int getShowSportscate() {
            return showSportscate;
        }

        public String getModel() {
            return model;
        }

        public int getState() {
            return state;
        }

        /**
         * Entries have no accessors, so their name, value and remark are read straight from the
         * public fields.
         */
        public static class SysConfigListBean {

            public String remark;
            public String name;
            public String value;
        }
    }
}
