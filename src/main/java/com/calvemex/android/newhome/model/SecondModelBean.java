/*
 * A response model with a status code, a message and data holding three lists. These are newList
 * entries, scrList groups whose list holds selectable ListBean options, and speList entries. Only
 * ListBean can change through methods, via setSelect and setIndex, so an option's selected flag
 * and index can change after loading. Everything else is filled through public fields and read
 * through getters.
 */
package com.calvemex.android.newhome.model;

import java.util.List;

public class SecondModelBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints the fields in the order code, data, msg, which differs from their declaration
        // order.
        return "SecondModelBean{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    public static class DataBean {
        public List<NewListBean> newList;
        public List<ScrListBean> scrList;
        public List<ItemLeftDataBean> speList;

        /**
         * newList has no getter and is reached through its public field.
         */
        public List<ScrListBean> getScrList() {
            return scrList;
        }

        public List<ItemLeftDataBean> getSpeList() {
            return speList;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "newList=" + newList +
                    ", scrList=" + scrList +
                    ", speList=" + speList +
                    '}';
        }

        public static class ListBean {
            /**
             * {
             * "id": 1064,
             * "index": 0,
             * "isSelect": true,
             * "name": "全部"
             * }
             */
            public int id;
            public String name;
            public int index;
            /**
             * The field isSelect and the method isSelect() share a name, which Java allows; the
             * matching setter is setSelect, not setIsSelect.
             */
            public boolean isSelect;


            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public int getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public String getName() {
                return name;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            /**
             * index is left out of this output, so two options that differ only in index print
             * alike.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", isSelect=" + isSelect +
                        '}';
            }
        }

        public static class ScrListBean {
            public int id;
            public String name;
            /**
             * Each group carries its own option list, with an isSelect flag on each option.
             */
            public List<ListBean> list;

            public int getId() {
                return id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return "ScrListBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", list=" + list +
                        '}';
            }
        }

        public static class NewListBean {
            /**
             * {
             * "id": 8229,
             * "name": "力荐"
             * }
             */

            public int id;
            /**
             * Holds only id and name and has no getters, so readers use the public fields.
             */
            public String name;

            @Override
            public String toString() {
                return "NewListBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        '}';
            }
        }
    }
}
