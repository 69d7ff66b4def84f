/*
 * Holds a status code and a list of teams, each with a name, logo, goal count and penalty count.
 */
package com.selnelix.response;

import java.util.List;

public class TeamsResponse {
    public int code;
    public List<TeamItem> data;

    public static class TeamItem {
        public String teamName;
        public String teamLogo;
        public int goals;
        public int penalty;
    }
}
