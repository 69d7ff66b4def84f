/*
 * Plain holder for a reply: an integer code, a message and a nested DataBean with number, name,
 * pwd and time strings. All fields are public, and only getters are provided.
 */
package com.calvemex.android.model;

/** The bind-info reply: the phone bound to this device, when code is 0. */
public class BindInfoModel {

    public int code;
    public String msg;
    /**
     * Stays null unless the reply filled it, so check it before reading DataBean fields.
     */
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
        public String number;
        public String name;
        public String pwd;
        public String time;

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getPwd() {
            return pwd;
        }

        public String getTime() {
            return time;
        }
    }
}
