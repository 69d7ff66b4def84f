/*
 * Data holder for a list of EPG dates: data wraps datelist, and each entry keeps its year, date
 * and weekday as plain strings.
 */
package com.live.palyer.model;

import java.util.List;

/** The EPG's dates, newest first. */
public class EpgDateBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<DatelistBean> datelist;

        public List<DatelistBean> getDatelist() {
            return datelist;
        }

        public static class DatelistBean {

            public String year;
            public String date;
            public String week;

            public String getYear() {
                return year;
            }

            public String getDate() {
                return date;
            }

            public String getWeek() {
                return week;
            }

            /**
             * The entry's only setter, so week is the one field meant to be rewritten after
             * parsing, for instance to show another weekday label.
             */
            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
