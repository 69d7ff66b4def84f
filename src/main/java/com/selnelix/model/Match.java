/*
 * Carries one fixture's display and navigation data as plain strings; MatchPresenter binds it to a
 * card and copies most fields into the intent for the detail screen. Times stay unparsed here:
 * matchStartTime may hold epoch digits or a date-time text that the presenter converts, and time
 * is shown only when that conversion yields nothing.
 */
package com.selnelix.model;

public class Match {
    public String teamA;
    public String teamB;
    public String flagA;
    public String flagB;
    public String groupInfo;
    public String time;
    public String status;
    public String channelLogo; // 频道Logo URL
    public String channelName; // 频道名称
    public String matchStartTime; // 比赛开始时间
    public String matchEndTime; // 比赛结束时间
    public String evMatchStartTime;
    public String evMatchEndTime;
    public String backUrl; // 回放链接
    public String matchId; // 比赛ID
    public String score; // 比分

/**
 * Leaves evMatchStartTime and evMatchEndTime null. backUrl follows matchEndTime in this form but
 * follows evMatchEndTime in the sixteen-argument form, so the two positional lists differ by more
 * than the added parameters.
 */
public Match(String teamA, String teamB, String flagA, String flagB, String groupInfo, String time, String status,
              String channelLogo, String channelName, String matchStartTime, String matchEndTime, String backUrl,
              String matchId, String score) {
  this.teamA = teamA;
  this.teamB = teamB;
  this.flagA = flagA;
  this.flagB = flagB;
  this.groupInfo = groupInfo;
  this.time = time;
  this.status = status;
  this.channelLogo = channelLogo;
  this.channelName = channelName;
  this.matchStartTime = matchStartTime;
  this.matchEndTime = matchEndTime;
  this.backUrl = backUrl;
  this.matchId = matchId;
  this.score = score;
}

public Match(String teamA, String teamB, String flagA, String flagB, String groupInfo, String time, String status,
              String channelLogo, String channelName, String matchStartTime, String matchEndTime, String evMatchStartTime,
              String evMatchEndTime, String backUrl, String matchId, String score) {
  // Sets the fourteen shared fields first, then the two ev times, so those two fields are the only
  // difference between the constructors.
  this(teamA, teamB, flagA, flagB, groupInfo, time, status, channelLogo, channelName, matchStartTime, matchEndTime, backUrl, matchId, score);
  this.evMatchStartTime = evMatchStartTime;
  this.evMatchEndTime = evMatchEndTime;
}

    public String getTeamA() { return teamA; }
    public String getTeamB() { return teamB; }
    public String getFlagA() { return flagA; }
    public String getFlagB() { return flagB; }
    public String getGroupInfo() { return groupInfo; }
    public String getTime() { return time; }
    public String getStatus() { return status; }
    public String getChannelLogo() { return channelLogo; }
    public String getChannelName() { return channelName; }
    public String getMatchStartTime() { return matchStartTime; }
    public String getMatchEndTime() { return matchEndTime; }
    public String getEvMatchStartTime() { return evMatchStartTime; }
    public String getEvMatchEndTime() { return evMatchEndTime; }
    public String getBackUrl() { return backUrl; }
    public String getMatchId() { return matchId; }
    public String getScore() { return score; }
}
