/*
 * Serializable holder for a current stream id, a port, a list of shared stream ids and a list of
 * download entries, so it can go wherever Java serialization is used. Only currentStreamId and
 * port have setters. The list getters return the stored references, so changes made through them
 * change this object.
 */
package com.calvemex.android.model;

import java.io.Serializable;
import java.util.List;

public class OneKey implements Serializable {

    public String currentStreamId;
    public int port;
    public List<String> shareStreamIds;
    public List<String> downLoadList;

    public String getCurrentStreamId() {
        return currentStreamId;
    }

    public List<String> getDownLoadList() {
        return downLoadList;
    }

    public List<String> getShareStreamIds() {
        return shareStreamIds;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "OneKey{" +
                "currentStreamId='" + currentStreamId + '\'' +
                ", shareStreamIds=" + shareStreamIds +
                ", port=" + port +
                ", downLoadList=" + downLoadList +
                '}';
    }

    public void setCurrentStreamId(String currentStreamId) {
        this.currentStreamId = currentStreamId;
    }
}
