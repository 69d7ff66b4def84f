/*
 * Holds a code and a nested list of past match results, each with times, teams, logos, a score
 * string, competition details and a round.
 */
package com.selnelix.response;

import java.util.List;

public class HistoryResponse {
    public int code;
    public Data data;

    public static class Data {
        public List<HistoryMatch> results;
    }

    public static class HistoryMatch {
        public String matchStartTime;
        public String matchEndTime;
        public String evMatchStartTime;
        public String evMatchEndTime;
        public String evMatchWeek;
        public String homeTeamName;
        public String awayTeamName;
        public String homeTeamLogo;
        public String awayTeamLogo;
        public String matchScore;
        /**
         * Declared as Object, so any value shape is accepted here, and callers must check its type
         * before using it.
         */
        public Object back;
        public String competitionName;
        public String competitionLogo;
        public Round round;
    }

    public static class Round {
        public String roundNum;
        public String groupNum;
        public String stageName;
    }
}
