package com.veldavia.http.model;

/** One play address of a channel: the source's name and the (encrypted) address. */
public class EncryptUrlModel {

    public String name;
    public String path;

    public EncryptUrlModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
