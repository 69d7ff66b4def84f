/*
 * Models an upgrade response: an outer status code and message, and a Data object with an update
 * flag, version, download URL, comment and MD5. Only the outer code has a non-default initial
 * value.
 */
package com.veldavia.http.model;

public class Model_Upgrade {

    /**
     * Starts at -1, so an instance that was never assigned a code differs from one that received
     * 0.
     */
    public int code = -1;
    public Data data;
    public String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Model_Upgrade{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Not static, so each Data needs an enclosing Model_Upgrade; outside this class it is created
     * as outer.new Data().
     */
    public class Data {

        public boolean isupdate;
        /**
         * A code separate from the outer Model_Upgrade.code; the two are not linked.
         */
        public int code;
        public int version;
        public String url;
        public String comment;
        public String md5;

        public String getMd5() {
            return md5;
        }

        public int getCode() {
            return code;
        }

        public String getComment() {
            return comment;
        }

        public String getUrl() {
            return url;
        }

        public int getVersion() {
            return version;
        }

        public boolean isIsupdate() {
            return isupdate;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "isupdate=" + isupdate +
                    ", code=" + code +
                    ", version=" + version +
                    ", url='" + url + '\'' +
                    ", comment='" + comment + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }
}
