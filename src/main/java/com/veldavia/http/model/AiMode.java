/*
 * Holds a response with a numeric code and an api object of configuration values, most of them
 * strings, plus a few booleans. Nothing here builds, checks or changes values: the fields are
 * public, there are no setters or constructors, and each field keeps Java's default (null, false
 * or 0) until something assigns it. The getters only return fields, and many of their names differ
 * from the underscored field names, so search by field when tracing a value.
 */
package com.veldavia.http.model;

public class AiMode {

    /**
     * Stays null until assigned, and getApi returns it as is, so callers must check for null
     * before reading any ApiBean value.
     */
    public ApiBean api;
    /**
     * Has no getter and is read from the field directly; an unassigned instance reports 0.
     */
    public int code;

    public ApiBean getApi() {
        return api;
    }

    /**
     * Static so it can be created and held without an AiMode instance.
     */
    public static class ApiBean {
        /**
         * These four QR code strings form two pairs, a plain and a big one, each with an _hx
         * variant; their getters use camelCase names such as getServerQrcodeBigHx.
         */
        public String server_qrcode;
        public String server_qrcode_big;
        public String server_qrcode_hx;
        public String server_qrcode_big_hx;

        public String show_bind_info;
        // 设备授权是否启用。
        public boolean isopsauth;

        /**
         * A String kept apart from the boolean isopsauth; the two are read through getOpsAuth and
         * isIsopsauth, and nothing here keeps them in step.
         */
        public String opsAuth;

        public String upgrade;

        public String ad;

        public String cf_control;
        public String browser_url;
        /**
         * Both are stored as strings, not numbers, and are read through getCfUtc and getHttpsUtc.
         */
        public String cf_utc;
        public String https_utc;

        public String pb_left;
        public String pb_right;
        public String second_page;
        public String second_right;
        public String pb_date;

        /**
         * These five _aws fields mirror the five fields above one for one; getter naming mixes
         * styles, for example getSecond_page_aws next to getSecondRightAws.
         */
        public String pb_left_aws;
        public String pb_right_aws;
        public String second_page_aws;
        public String second_right_aws;
        public String pb_date_aws;

        public String dl_track;

        public String dl_config;

        public String qrcode_generate;

        public String qrcode_down;

        public String cf_control2;

        /**
         * A getter can sit before its field, since Java resolves fields anywhere in the class
         * body; the same holds for getHome_type2 and the world_ getters below.
         */
        public String getUpgrade2() {
            return upgrade2;
        }

        public String upgrade2;

        /**
         * Neither start_server nor dl_clear_cache has a getter; both default to false when not
         * assigned.
         */
        public boolean start_server;

        /**
         * detail has no getter and is read from the field directly.
         */
        public String detail;

        public boolean dl_enable_http;

        public boolean dl_tracker_https;

        public String home_content;

        public String getHome_type2() {
            return home_type2;
        }

        public String home_type2;

        /**
         * filter, all_search, ai_search and app_control have no getters and are read from the
         * fields directly.
         */
        public String filter;

        public String all_search;

        public String ai_search;

        public String app_control;

        public String livelist_aws;

        public String livelist;

        public boolean dl_clear_cache;

        public String getBs_auth() {
            return bs_auth;
        }

        public String getBs_time() {
            return bs_time;
        }

        public String getBs_broak() {
            return bs_broak;
        }

        /**
         * These three strings are read through getBs_auth, getBs_time and getBs_broak.
         */
        public String bs_auth;
        public String bs_time;
        public String bs_broak;

        public String getLive_epg_date() {
            return live_epg_date;
        }

        public String live_epg_date;

        public String getLive_oneday_epg() {
            return live_oneday_epg;
        }

        public String live_oneday_epg;

        public String getLivelist() {
            return livelist;
        }

        public String getLivelist_aws() {
            return livelist_aws;
        }

        /**
         * The getter name drops the underscores of its field show_bind_info; getBrowserUrl does
         * the same for browser_url.
         */
        public String getShowBindInfo() {
            return show_bind_info;
        }

        public boolean isIsopsauth() {
            return isopsauth;
        }

        public String getUpgrade() {
            return upgrade;
        }

        public String getAd() {
            return ad;
        }

        public String getCf_control() {
            return cf_control;
        }

        public String getBrowserUrl() {
            return browser_url;
        }

        public String getPb_left() {
            return pb_left;
        }

        public String getPb_right() {
            return pb_right;
        }

        public String getSecond_page() {
            return second_page;
        }

        public String getSecondRight() {
            return second_right;
        }

        public String getPbDate() {
            return pb_date;
        }

        public String getPb_left_aws() {
            return pb_left_aws;
        }

        public String getPb_right_aws() {
            return pb_right_aws;
        }

        public String getSecond_page_aws() {
            return second_page_aws;
        }

        public String getSecondRightAws() {
            return second_right_aws;
        }

        public String getPb_date_aws() {
            return pb_date_aws;
        }

        public String getHttpsUtc() {
            return https_utc;
        }

        public String getCfUtc() {
            return cf_utc;
        }

        public String getOpsAuth() {
            return opsAuth;
        }

        public String getDlTrack() {
            return dl_track;
        }

        public String getDlConfig() {
            return dl_config;
        }

        public String getQrcodeGenerate() {
            return qrcode_generate;
        }

        public String getQrcodeDown() {
            return qrcode_down;
        }

        public String getCfControl2() {
            return cf_control2;
        }

        public String getServerQrcode() {
            return server_qrcode;
        }

        public String getServerQrcodeBig() {
            return server_qrcode_big;
        }

        public String getServerQrcodeHx() {
            return server_qrcode_hx;
        }

        public String getServerQrcodeBigHx() {
            return server_qrcode_big_hx;
        }

        public String vod_config;

        public String getVodConfig() {
            return vod_config;
        }

        public boolean isDlEnableHttp() {
            return dl_enable_http;
        }

        public boolean isDlTrackerHttps() {
            return dl_tracker_https;
        }

        public String getHomeContent() {
            return home_content;
        }

        public String getWorldInfoClash() {
            return world_info_clash;
        }

        public String getWorldTeamsList() {
            return world_teams_list;
        }

        public String getWorldStandingList() {
            return world_standing_list;
        }

        public String getWorldAllSchedule() {
            return world_all_schedule;
        }

        public String getWorldGoalsList() {
            return world_goals_list;
        }

        public String getWorldInfoDetail() {
            return world_info_detail;
        }

        public String getWorldHistoryList() {
            return world_history_list;
        }

        public String getWorldAllGroup() {
            return world_all_group;
        }

        /**
         * Eight strings, each read through a getter named after it in camelCase, such as
         * getWorldAllGroup for world_all_group.
         */
        public String world_info_clash;
        public String world_teams_list;
        public String world_standing_list;
        public String world_all_schedule;
        public String world_goals_list;
        public String world_info_detail;
        public String world_history_list;
        public String world_all_group;
    }
}
