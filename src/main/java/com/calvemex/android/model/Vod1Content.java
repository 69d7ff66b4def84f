/*
 * Holds a response of sections with two kinds of entries plus a default big-logo string, and lets
 * each level travel as an Android Parcel. Each Parcel constructor reads the same fields, in the
 * same order, that its writeToParcel writes, as the positional Parcel format requires. The top
 * level and DataBean write only their scalar fields, so data, widgets and widgets2 are null after
 * a round trip. WidgetsBean and WidgetsBean2 carry all their fields.
 */
package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Vod1Content implements Parcelable{

    public int code;
    public int total_count;
    public String deflutBiglogo;
    /**
     * Not written to the Parcel, so a copy built by CREATOR has this list null.
     */
    public List<DataBean> data;

    /**
     * Reads code, total_count and deflutBiglogo in the order writeToParcel uses. The two int slots
     * would swap silently if only one side changed.
     */
    public Vod1Content(Parcel in) {
        code = in.readInt();
        total_count = in.readInt();
        deflutBiglogo = in.readString();
    }

    /**
     * The framework looks up this static field by name to rebuild instances and arrays of this
     * type.
     */
    public static final Creator<Vod1Content> CREATOR = new Creator<Vod1Content>() {
        @Override
        public Vod1Content createFromParcel(Parcel in) {
            return new Vod1Content(in);
        }

        @Override
        public Vod1Content[] newArray(int size) {
            return new Vod1Content[size];
        }
    };

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Zero means no written field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, so the same three values go out in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(total_count);
        dest.writeString(deflutBiglogo);
    }

    /**
     * Uses the same four-slot Parcel layout as LiveContent's section type and adds a second entry
     * list, widgets2. Neither list is written.
     */
    public static class DataBean implements Parcelable{

        public int contentCode;
        public int id;
        public boolean showTitle;
        public String title;
        public List<WidgetsBean> widgets;
        public List<WidgetsBean2> widgets2;

        /**
         * Reads id, title, showTitle and then contentCode, matching writeToParcel. Both widgets
         * and widgets2 stay null.
         */
        public DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            // Reads the boolean as a byte. A nonzero byte gives true, which matches the 1 or 0
            // written below.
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

        public List<WidgetsBean2> getWidgets2() {
            return widgets2;
        }

        public String getTitle() {
            return title;
        }

        public int getContentCode() {
            return contentCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeByte((byte) (showTitle ? 1 : 0));
            dest.writeInt(contentCode);
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public List<WidgetsBean> getWidgets() {
            return widgets;
        }

        /**
         * An entry with eight fields, all of which survive a Parcel round trip.
         */
        public static class WidgetsBean implements Parcelable{

            public int sid;
            public String name;
            public String logo;
            public String biglogo;
            public String pf;
            public int quality;
            public String hasvoice;
            public String hassubtitle;

            /**
             * Eight reads that match writeToParcel slot for slot: an int, four strings, an int and
             * two strings. A null string written there reads back as null.
             */
            public WidgetsBean(Parcel in) {
                sid = in.readInt();
                name = in.readString();
                logo = in.readString();
                biglogo = in.readString();
                pf = in.readString();
                quality = in.readInt();
                hasvoice = in.readString();
                hassubtitle = in.readString();
            }

            public String getBiglogo() {
                return biglogo;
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

            /**
             * Changes the value getBiglogo returns, and the new value is also what writeToParcel
             * sends.
             */
            public void setBiglogo(String biglogo) {
                this.biglogo = biglogo;
            }

            public String getHassubtitle() {
                return hassubtitle;
            }

            public String getHasvoice() {
                return hasvoice;
            }

            public String getPf() {
                return pf;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getQuality() {
                return quality;
            }

            public int getSid() {
                return sid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(sid);
                dest.writeString(name);
                dest.writeString(logo);
                dest.writeString(biglogo);
                dest.writeString(pf);
                dest.writeInt(quality);
                dest.writeString(hasvoice);
                dest.writeString(hassubtitle);
            }
        }

        /**
         * A smaller entry with an id, a classid and a name, all of which are parceled.
         */
        public static class WidgetsBean2 implements Parcelable{

            public int id;
            public int classid;
            public String name;

            /**
             * id is read before classid. Both are ints, so reordering them in one method but not
             * the other would swap the values with no error.
             */
            public WidgetsBean2(Parcel in) {
                id = in.readInt();
                classid = in.readInt();
                name = in.readString();
            }

            public static final Creator<WidgetsBean2> CREATOR = new Creator<WidgetsBean2>() {
                @Override
                public WidgetsBean2 createFromParcel(Parcel in) {
                    return new WidgetsBean2(in);
                }

                @Override
                public WidgetsBean2[] newArray(int size) {
                    return new WidgetsBean2[size];
                }
            };

            public int getClassid() {
                return classid;
            }

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(classid);
                dest.writeString(name);
            }
        }
    }
}
