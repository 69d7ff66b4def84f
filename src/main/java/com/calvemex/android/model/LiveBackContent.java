/*
 * Parcelable model of the catch-up rows that the home page reads back from JSON. Parcel reading
 * and writing cover two ints in a fixed order. The row list is filled only by JSON reading and is
 * not written to the Parcel.
 */
package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable wrapper for the catch-up rows of the home page. As in LiveContent, only code and
 * total_count cross a Parcel.
 */
public class LiveBackContent implements Parcelable {

    public int code;
    public int total_count;
    /**
     * After unparcelling, this stays null, so getData() on the receiving side returns null.
     */
    public List<DataBean> data;

    /**
     * The read order, code and then total_count, must match the write order in writeToParcel.
     */
    public LiveBackContent(Parcel in) {
        code = in.readInt();
        total_count = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<LiveBackContent> CREATOR = new Creator<LiveBackContent>() {
        @Override
        public LiveBackContent createFromParcel(Parcel in) {
            return new LiveBackContent(in);
        }

        @Override
        public LiveBackContent[] newArray(int size) {
            return new LiveBackContent[size];
        }
    };

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads.
        dest.writeInt(code);
        dest.writeInt(total_count);
    }

    public static class DataBean {

        public int contentCode;
        public int id;
        public boolean showTitle;
        public String title;
        public List<WidgetsBean> widgets;

        public int getContentCode() {
            return contentCode;
        }

        /**
         * This boolean getter uses the get prefix, not is.
         */
        public boolean getShowTitle() {
            return showTitle;
        }

        public String getTitle() {
            return title;
        }

        public List<WidgetsBean> getWidgets() {
            return widgets;
        }

        /** One catch-up channel, or a classification when only className is set. */
        public static class WidgetsBean {

            /**
             * Only className, name and ico have getters; the other fields are read directly.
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

            public String getClassName() {
                return className;
            }

            public String getName() {
                return name;
            }

            public String getIco() {
                return ico;
            }
        }
    }
}
