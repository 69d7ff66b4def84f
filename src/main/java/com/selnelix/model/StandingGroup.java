package com.selnelix.model;

import java.util.List;

/**
 * One standings table: the group name and its rows in table order.
 */
public class StandingGroup {
    public String groupName;
    public List<StandingItem> items;

    public StandingGroup(String groupName, List<StandingItem> items) {
        this.groupName = groupName;
        this.items = items;
    }

    public String getGroupName() { return groupName; }
    public List<StandingItem> getItems() { return items; }
}
