package com.veldavia.http.model;

import java.util.List;

/** The live list reply: the channel classifications with their channels, when code is 0. */
public class AppListData {

    public int code;
    public List<HomeDataBean> data;

    public int getCode() {
        return code;
    }

    public List<HomeDataBean> getData() {
        return data;
    }
}
