package app.media.base.core.model;

import menu.model.EpisodeItem;

/** A menu entry that carries what choosing it does (for an episode group: its episodes). */
public class ActionItem extends EpisodeItem {
    public Object action;

    public Object getAction() {
        return action;
    }
}
