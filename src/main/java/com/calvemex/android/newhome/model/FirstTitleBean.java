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
    }
}
