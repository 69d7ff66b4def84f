package com.live.palyer.model;

import java.util.List;

/** The ad service's reply: ads by app type and type; a text ad scrolls for showtime seconds. */
public class AdMode {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int apptype;
        public int type;
        public String text;
        public int showtime;

        public int getApptype() {
            return apptype;
        }

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public int getShowtime() {
            return showtime;
        }
    }
}
