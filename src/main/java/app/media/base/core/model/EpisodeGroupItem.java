package app.media.base.core.model;

import com.kk.taurus.playerbase.entity.ContentInfo;

import menu.model.EpisodeItem;

import java.util.ArrayList;
import java.util.List;

/** A tab of the episode menu: ten episodes, titled by the first and last of them ("001-010"). */
public class EpisodeGroupItem extends ActionItem {

    public static final int GROUP_SIZE = 10;

    public EpisodeGroupItem(String title, List<EpisodeItem> episodes) {
        this.title = title;
        this.action = episodes;
    }

    /** The groups of the episodes, ten to a group; each episode item is titled by its play index. */
    public static List<EpisodeGroupItem> groupsOf(List<ContentInfo.CliList> episodes) {
        List<EpisodeGroupItem> groups = new ArrayList<>();
        for (int start = 0; start < episodes.size(); start += GROUP_SIZE) {
            List<EpisodeItem> items = new ArrayList<>();
            int end = Math.min(start + GROUP_SIZE, episodes.size());
            for (int i = start; i < end; i++) {
                EpisodeItem item = new EpisodeItem();
                item.title = episodes.get(i).getTitle();
                items.add(item);
            }
            groups.add(new EpisodeGroupItem(items.get(0).getTitle() + "-" + items.get(items.size() - 1).getTitle(), items));
        }
        return groups;
    }
}
