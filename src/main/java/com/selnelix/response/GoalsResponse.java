/*
 * Holds a status code and a list of entries pairing a player and team with a goal count.
 */
package com.selnelix.response;

import java.util.List;

public class GoalsResponse {
    public int code;
    public List<GoalItem> data;

    public static class GoalItem {
        public String playerName;
        public String playerLogo;
        public String teamName;
        public String teamLogo;
        public int goals;
    }
}
