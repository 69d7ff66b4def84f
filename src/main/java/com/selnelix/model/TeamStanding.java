/*
 * Holds one row of a scoring table; every field, counts included, is a string, so goals and
 * penaltyGoals are shown as given and must be parsed before any arithmetic or numeric sort.
 */
package com.selnelix.model;

public class TeamStanding {
    public String rank;           // 排名
    public String teamName;       // 队名
    public String flagUrl;        // 国旗
    public String goals;          // 总进球数
    public String penaltyGoals;   // 点球数

    public TeamStanding(String rank, String teamName, String flagUrl, String goals, String penaltyGoals) {
        this.rank = rank;
        this.teamName = teamName;
        this.flagUrl = flagUrl;
        this.goals = goals;
        this.penaltyGoals = penaltyGoals;
    }

    // Getters
      public String getRank() { return rank; }
      public String getTeamName() { return teamName; }
      public String getFlagUrl() { return flagUrl; }
      public String getGoals() { return goals; }
      public String getPenaltyGoals() { return penaltyGoals; }
  }
