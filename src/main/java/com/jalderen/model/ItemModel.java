package com.jalderen.model;

import java.util.List;

/**
 * The programmes of one channel on one day, as the server answers them: code 0 means data holds
 * the list.
 */
public class ItemModel {

    public int code;
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        public String name;
        public String url;
        public String stime;
        public String etime;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }
    }
}
