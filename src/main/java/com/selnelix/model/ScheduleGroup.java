/*
 * Groups the matches listed under one date header string; the list reference is stored as passed,
 * so later changes to that list show through getMatches.
 */
package com.selnelix.model;

import java.util.List;

public class ScheduleGroup {
    public String dateHeader;
    public List<Match> matches;

    public ScheduleGroup(String dateHeader, List<Match> matches) {
        this.dateHeader = dateHeader;
        this.matches = matches;
    }

    public String getDateHeader() { return dateHeader; }
    public List<Match> getMatches() { return matches; }
}
