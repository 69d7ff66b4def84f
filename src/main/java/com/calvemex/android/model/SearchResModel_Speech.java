/*
 * Holds a search result with a status code, a message and a list of ResProgram entries whose
 * single-letter fields are read through getters. getTitle, getImage and getName return f, i and n.
 * Field e has no getter and appears only in toString.
 */
package com.calvemex.android.model;

import java.util.List;

public class SearchResModel_Speech {
    public int code;
    public String msg;
    public List<ResProgram> data;

    public int getCode() {
        return code;
    }

    public List<ResProgram> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SearchResModel_Speech{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * This is an inner class, not a static one, so each instance is tied to an enclosing
     * SearchResModel_Speech. Code that creates one with new needs such an outer instance.
     */
    public class ResProgram{
        // Field names are the keys of the response JSON
        public String e;
        public String f;
        public String g;
        public String i;
        public String l;
        public String n;
        public String q;

        public int s;

        public String getTitle() {
            return f;
        }

        public String getImage() {
            return i;
        }

        public String getName() {
            return n;
        }

        public String getG() {
            return g;
        }

        public String getL() {
            return l;
        }

        public String getQ() {
            return q;
        }

        public int getS() {
            return s;
        }

        @Override
        public String toString() {
            return "ResProgram{" +
                    "s=" + s +
                    ", l='" + l + '\'' +
                    ", n='" + n + '\'' +
                    ", i='" + i + '\'' +
                    ", g='" + g + '\'' +
                    ", q='" + q + '\'' +
                    ", e='" + e + '\'' +
                    ", f='" + f + '\'' +
                    '}';
        }

        /**
         * Replaces the value that getImage returns; the other fields are untouched.
         */
        public void setImage(String i) {
            this.i = i;
        }
    }
}
