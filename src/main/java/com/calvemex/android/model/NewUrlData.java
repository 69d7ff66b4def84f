/*
 * Holds a response with an error code, a message and a data block that lists the available
 * qualities and one chosen video source. The source carries its URL and the durations around the
 * front and tail sections, and all fields are plain, with no serialization logic.
 */
package com.calvemex.android.model;

import java.util.List;

public class NewUrlData {

    public int error;
    public String message;
    public NewUrlData.DataBean data;

    public NewUrlData.DataBean getData() {
        return data;
    }

    public static class DataBean {

        public Object subtitles;
        public List<Integer> qualities;
        public VideoSoruceBean video_soruce;

        /**
         * Returns the video_soruce field; the getter name and the field name are spelled
         * differently.
         */
        public VideoSoruceBean getVideoSource(){
            return video_soruce;
        }

        public static class VideoSoruceBean {

            public int quality;
            public String url;
            public int front_duration;
            public int front_start_duration;
            public int tail_duration;
            public int tail_end_duration;

            public String getUrl() { return url; }
        }
    }
}
