package com.selnelix.model;

import java.util.List;

/**
 * One group card: its title and its teams in table order.
 */
public class Group {
    public String name;
    public List<Team> teams;

    public Group(String name, List<Team> teams) {
        this.name = name;
        this.teams = teams;
    }

    public String getName() { return name; }
    public List<Team> getTeams() { return teams; }
}
