package com.calvemex.android.newhome.model;

import java.util.List;

/** The home screen's titles, as the server sends them. */
public class FirstTitleBean {

    public int code;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        /** 1 when the title opens a second-level page. */
        public int secondPage;
        /** 1 when the title shows its tips while focused. */
        public int isclass;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSecondPage() {
            return secondPage;
        }

        public void setSecondPage(int secondPage) {
            this.secondPage = secondPage;
        }

        public int getIsclass() {
            return isclass;
        }
    }
}
