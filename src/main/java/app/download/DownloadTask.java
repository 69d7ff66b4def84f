/*
 * Holds the settings of one download as immutable fields, filled by a fluent Builder. The url and
 * parent are required; the other settings are optional. build copies the builder's values at that
 * moment, so later setter calls do not change a task already built.
 */
package app.download;

import java.io.File;

/** A download of one URL into a folder, as set up by its Builder. */
public class DownloadTask {
    public final String url;
    public final File parent;
    public final String fileName;
    public final int timeout;
    public final boolean resumable;
    public final int priority;

    public DownloadTask(Builder builder) {
        this.url = builder.url;
        this.parent = builder.parent;
        this.fileName = builder.fileName;
        this.timeout = builder.timeout;
        this.resumable = builder.resumable;
        this.priority = builder.priority;
    }

    public static class Builder {
        public final String url;
        public final File parent;
        /**
         * Unset options keep Java defaults: fileName null, timeout 0, resumable false, priority 0.
         */
        public String fileName;
        public int timeout;
        public boolean resumable;
        public int priority;

        public Builder(String url, File parent) {
            this.url = url;
            this.parent = parent;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Each call makes a new task from the current values.
         */
        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
