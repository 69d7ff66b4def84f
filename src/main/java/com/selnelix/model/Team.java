/*
 * Pairs a team name with the URL of its flag image, as read by GroupPresenter.
 */
package com.selnelix.model;

public class Team {
    public String name;
    public String flagUrl; // 国旗URL

    public Team(String name, String flagUrl) {
        this.name = name;
        this.flagUrl = flagUrl;
    }

    public String getName() { return name; }
    public String getFlagUrl() { return flagUrl; }
}
