package com.selnelix.model;

/**
 * goals is an int and fills a format argument of R.string.selnelix_player_goals after position;
 * teamName and flagUrl describe the player's team.
 */
public class Player {
    public String name;
    public String photoUrl;
    public String position;
    public int goals;
    public String teamName; // 球员所属球队的名称
    public String flagUrl; // 球员所属球队的国旗URL

    public Player(String name, String photoUrl, String position, int goals, String teamName, String flagUrl) {
        this.name = name;
        this.photoUrl = photoUrl;
        this.position = position;
        this.goals = goals;
        this.teamName = teamName;
        this.flagUrl = flagUrl;
    }

    public String getName() { return name; }
    public String getPhotoUrl() { return photoUrl; }
    public String getPosition() { return position; }
    public int getGoals() { return goals; }
    public String getTeamName() { return teamName; }
    public String getFlagUrl() { return flagUrl; }
}
