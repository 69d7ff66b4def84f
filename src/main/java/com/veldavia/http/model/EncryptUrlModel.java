package com.veldavia.http.model;

/** One play address of a live channel: the line's name and its path. */
public class EncryptUrlModel {

    public String name;
    public String path;

    public EncryptUrlModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
