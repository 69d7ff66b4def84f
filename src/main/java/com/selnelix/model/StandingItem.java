/*
 * Holds one row of a standings table: rank, wdl and gfga are preformatted strings shown as given,
 * while played and points are ints.
 */
package com.selnelix.model;

public class StandingItem {
    public String rank;
    public String teamName;
    public String flagUrl;
  /**
   * Games played; unlike rank, this count and points are numeric, so turning them into text is
   * left to the caller.
   */
  public int played;
    public String wdl; // "胜负平"
    public String gfga; // "进球/失球"
    public int points; // "积分"

    public StandingItem(String rank, String teamName, String flagUrl,
                        int played, String wdl, String gfga,
                        int points) {
        this.rank = rank;
        this.teamName = teamName;
        this.flagUrl = flagUrl;
        this.played = played;
        this.wdl = wdl;
        this.gfga = gfga;
        this.points = points;
    }

  public int getPlayed() { return played; }
    public String getRank() { return rank; }
    public String getTeamName() { return teamName; }
  public String getFlagUrl() { return flagUrl; }
    public String getWdl() { return wdl; }
    public String getGfga() { return gfga; }
    public int getPoints() { return points; }
}
