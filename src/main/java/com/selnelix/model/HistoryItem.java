/*
 * Holds one replay entry for a history list, built by one of three constructors; HistoryPresenter
 * reads its getters to draw a card and to start playback of backUrl. Title and imageUrl are always
 * either given or derived, while the team, logo and score fields stay null unless the six-argument
 * constructor is used.
 */
package com.selnelix.model;

public class HistoryItem {
    public String title;
    public String imageUrl;
    public String backUrl; // 回放链接
    public String homeTeamLogo;
    public String awayTeamLogo;
    public String homeTeamName;
    public String awayTeamName;
    public String matchScore;
    
    /**
     * Leaves backUrl null, so HistoryPresenter's click handler does nothing for such items.
     */
    public HistoryItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
    
    public HistoryItem(String title, String imageUrl, String backUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.backUrl = backUrl;
    }
    
    // 用于比赛回放显示的构造函数
    public HistoryItem(String homeTeamName, String awayTeamName, String homeTeamLogo, String awayTeamLogo, String matchScore, String backUrl) {
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeTeamLogo = homeTeamLogo;
        this.awayTeamLogo = awayTeamLogo;
        this.matchScore = matchScore;
        this.backUrl = backUrl;
        // HistoryPresenter looks for exactly " VS " in the title to colour the two letters, so a
        // different separator loses that highlight; a null name becomes the text "null".
        this.title = homeTeamName + " VS " + awayTeamName; // 主队名称和客队名称中间用VS分隔
        this.imageUrl = homeTeamLogo; // 主队图标作为默认显示
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    
    public String getBackUrl() {
        return backUrl;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getMatchScore() {
        return matchScore;
    }
}
