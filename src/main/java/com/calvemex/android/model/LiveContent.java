/*
 * Holds a response made of a code, a total count and a list of sections, where each section has a
 * title flag and a list of widget entries, and lets each level be passed between Android
 * components as a Parcel. Each level's Parcel constructor must read the same fields, in the same
 * order, that its writeToParcel writes, because Parcel reads are positional. The top two levels
 * write only their scalar fields, so data and widgets are null after a round trip, while widget
 * entries carry every field.
 */
package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveContent implements Parcelable{

    public int code;
    public int total_count;
    /**
     * This list is not written to the Parcel, so getData on an instance rebuilt by CREATOR returns
     * null.
     */
    public List<DataBean> data;

    /**
     * Reads code and then total_count, the order writeToParcel uses. Both are ints, so swapping
     * them on one side only would exchange the values silently, with no exception.
     */
    public LiveContent(Parcel in) {
        code = in.readInt();
        total_count = in.readInt();
    }

    /**
     * The Parcelable contract requires this static field under this exact name; the framework uses
     * it to rebuild instances and arrays of this type.
     */
    public static final Creator<LiveContent> CREATOR = new Creator<LiveContent>() {
        @Override
        public LiveContent createFromParcel(Parcel in) {
            return new LiveContent(in);
        }

        @Override
        public LiveContent[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the caller then fills.
            return new LiveContent[size];
        }
    };

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The nested data list is printed through each DataBean's own toString, so sections and
     * widgets all appear on one line.
     */
    @Override
    public String  toString() {
        return "LiveContent{" +
                "code=" + code +
                ", total_count=" + total_count +
                ", data=" + data +
                '}';
    }

    /**
     * Zero means none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, so the same two ints are written in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(total_count);
    }

    /**
     * One section of the response. Its own Parcel layout has four slots and leaves out the widgets
     * list.
     */
    public static class DataBean implements Parcelable{

        public int contentCode;
        public int id;
        public boolean showTitle;
        public String title;
        public List<WidgetsBean> widgets;

        /**
         * Reads id, title, showTitle and then contentCode. This differs from the field declaration
         * order but matches writeToParcel. The widgets field stays null.
         */
        public DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            // The boolean travels as one byte, written as 1 for true and 0 for false. Any nonzero
            // byte reads back as true.
            showTitle = in.readByte() != 0;
            contentCode = in.readInt();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", showTitle=" + showTitle +
                    ", contentCode=" + contentCode +
                    ", widgets=" + widgets +
                    '}';
        }

        public int getContentCode() {
            return contentCode;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            // This must stay in the same slot as the readByte in the constructor, between the
            // title string and the contentCode int.
            dest.writeByte((byte) (showTitle ? 1 : 0));
            dest.writeInt(contentCode);
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public List<WidgetsBean> getWidgets() {
            return widgets;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A widget entry. Unlike the two enclosing levels, it writes and reads all fifteen of its
         * fields.
         */
        public static class WidgetsBean  implements Parcelable{

            public int classifyId;
            public String dname;
            public String hd;
            public String icon;
            public String id;
            public int isrecord;
            public String note;
            public String order;
            public int recordid;
            public int timeshift;
            public String timeshifturl;
            public String type;
            public String url;
            public String playUrls;
            public int index;

            /**
             * Fifteen reads in exactly the order writeToParcel uses. A field added to one method
             * must be added at the same position in the other, or every later value is read from
             * the wrong slot.
             */
            public WidgetsBean(Parcel in) {
                classifyId = in.readInt();
                // writeString accepts null and readString returns null for it, so null strings
                // survive the round trip.
                dname = in.readString();
                hd = in.readString();
                icon = in.readString();
                id = in.readString();
                isrecord = in.readInt();
                note = in.readString();
                order = in.readString();
                recordid = in.readInt();
                timeshift = in.readInt();
                timeshifturl = in.readString();
                type = in.readString();
                url = in.readString();
                playUrls = in.readString();
                index = in.readInt();
            }

            public static final Creator<WidgetsBean> CREATOR = new Creator<WidgetsBean>() {
                @Override
                public WidgetsBean createFromParcel(Parcel in) {
                    return new WidgetsBean(in);
                }

                @Override
                public WidgetsBean[] newArray(int size) {
                    return new WidgetsBean[size];
                }
            };

            public int getClassifyId() {
                return classifyId;
            }

            public String getDname() {
                return dname;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            @Override
            public String toString() {
                return "WidgetsBean{" +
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
                        ", timeshifturl='" + timeshifturl + '\'' +
                        ", type='" + type + '\'' +
                        ", url='" + url + '\'' +
                        ", playUrls='" + playUrls + '\'' +
                        ", index=" + index +
                        '}';
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(classifyId);
                dest.writeString(dname);
                dest.writeString(hd);
                dest.writeString(icon);
                dest.writeString(id);
                dest.writeInt(isrecord);
                dest.writeString(note);
                dest.writeString(order);
                dest.writeInt(recordid);
                dest.writeInt(timeshift);
                dest.writeString(timeshifturl);
                dest.writeString(type);
                dest.writeString(url);
                dest.writeString(playUrls);
                dest.writeInt(index);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
