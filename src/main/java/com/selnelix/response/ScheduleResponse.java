/*
 * Holds a code and a schedule: a list of dates plus a map from string keys to lists of matches.
 * Each match carries times, teams, score, competition, round and TV channels.
 */
package com.selnelix.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ScheduleResponse {
    public int code;
    public Data data;

    public static class Data {
        /**
         * SerializedName repeats the field name, so the JSON key stays fixed even if the Java
         * field is renamed.
         */
        @SerializedName("resultsDate")
        public List<DateItem> resultsDate;

        @SerializedName("results")
        public Map<String, List<MatchItem>> results;
    }

    public static class DateItem {
        public String year;
        public String date;
        public String week;
    }

    public static class MatchItem {
        public String matchId;
        public String seasonId;
        public String matchStatus;
        public String matchStartTime;
        public String matchEndTime;
        public String evMatchStartTime;
        public String evMatchEndTime;
        public String homeTeamName;
        public String awayTeamName;
        public String homeTeamLogo;
        public String awayTeamLogo;
        public String matchScore;
        public Object back;
        public String competitionName;
        public String competitionLogo;
        public Round round;
        public List<TVChannel> tv;
    }

    public static class Round {
        public String roundNum;
        public String groupNum;
        public String stageName;
    }

    public static class TVChannel {
        public String id;
        public String name;
        /**
         * Unlike the TV channel in the match detail response, this one has no url field.
         */
        public String logo;
    }
}
