/*
 * Holds a code and one match's details: times, teams, score, competition, round, TV channels and
 * the player list for each side, all as public fields with no logic.
 */
package com.selnelix.response;

import java.util.List;

public class MatchDetailResponse {
    public int code;
    public Data data;

    public static class Data {
        public String matchId;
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
        public String lineup;
        /**
         * Typed String here, unlike the Object field of the same name in the schedule and history
         * match types.
         */
        public String back;
        public String competitionName;
        public String competitionLogo;
        public Round round;
        public List<TVChannel> tv;
        public List<Player> homeTeamPlayers;
        public List<Player> awayTeamPlayers;
    }

    public static class Round {
        public String roundNum;
        public String groupNum;
        public String stageName;
    }

    public static class TVChannel {
        public String id;
        public String name;
        public String logo;
        public String url;
    }

    public static class Player {
        public String name;
        public String logo;
        public String shirtNumber;
        /**
         * An int flag rather than a boolean; no code here fixes which values mean what.
         */
        public int first;
        public int captain;
    }
}
