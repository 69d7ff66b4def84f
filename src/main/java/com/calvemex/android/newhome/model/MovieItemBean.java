/*
 * A response model with a status code, a message and a data tree of content lists. data holds one
 * first section with three slots, one, two and three, plus a list of second sections that each
 * carry a title and two slots. Every slot wraps a list of ProlistBean. All fields are public and
 * there are no setters or declared constructors, so instances are filled field by field from
 * outside and the getters only walk the tree.
 */
package com.calvemex.android.newhome.model;

import java.util.List;

public class MovieItemBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MovieItemBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public FirstBean first;
        public List<SecondBean> second;

        public FirstBean getFirst() {
            return first;
        }

        public List<SecondBean> getSecond() {
            return second;
        }

        /**
         * first prints in Object's default form, because FirstBean does not override toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "first=" + first +
                    ", second=" + second +
                    '}';
        }

        /**
         * FirstBean.OneBean and FirstBean.TwoBean are distinct types from the same-named classes
         * in SecondBean, so changing one slot type does not change the other.
         */
        public static class FirstBean {

            public OneBean one;
            public TwoBean two;
            public ThreeBean three;

            public OneBean getOne() {
                return one;
            }

            public ThreeBean getThree() {
                return three;
            }

            public TwoBean getTwo() {
                return two;
            }

            /**
             * ThreeBean appears only under FirstBean, because SecondBean has no third slot.
             */
            public static class ThreeBean {
                public List<ProlistBean> prolist;

                public List<ProlistBean> getProlist() {
                    return prolist;
                }

                @Override
                public String toString() {
                    return "ThreeBean{" +
                            "prolist=" + prolist +
                            '}';
                }
            }

            public static class OneBean {
                public List<ProlistBean> prolist;

                public List<ProlistBean> getProlist() {
                    return prolist;
                }

                @Override
                public String toString() {
                    return "OneBean{" +
                            "prolist=" + prolist +
                            '}';
                }
            }

            public static class TwoBean {
                public List<ProlistBean> prolist;

                public List<ProlistBean> getProlist() {
                    return prolist;
                }

                @Override
                public String toString() {
                    return "TwoBean{" +
                            "prolist=" + prolist +
                            '}';
                }

                /**
                 * A separate type nested in TwoBean. The prolist lists here hold ProlistBean, not
                 * ProlistBeanX, whose fields match ProlistBean minus biglogo.
                 */
                public static class ProlistBeanX {

                    public int sid;
                    public String name;
                    public String logo;
                    public String pf;
                    public String quality;
                    public boolean hasvoice;
                    public boolean hassubtitle;


                }
            }
        }

        public static class SecondBean {

            public String title;
            /**
             * Inside SecondBean the simple names OneBean and TwoBean resolve to its own nested
             * classes below.
             */
            public OneBean one;
            public TwoBean two;

            public OneBean getOne() {
                return one;
            }

            public TwoBean getTwo() {
                return two;
            }

            public String getTitle() {
                return title;
            }

            /**
             * one and two print in Object's default form here, because SecondBean's nested slot
             * classes do not override toString.
             */
            @Override
            public String toString() {
                return "SecondBean{" +
                        "title='" + title + '\'' +
                        ", one=" + one +
                        ", two=" + two +
                        '}';
            }

            public static class TwoBean {
                public List<ProlistBean> prolist;

                public List<ProlistBean> getProlist() {
                    return prolist;
                }
            }

            public static class OneBean {
                public List<ProlistBean> prolist;

                public List<ProlistBean> getProlist() {
                    return prolist;
                }
            }
        }
    }
}
