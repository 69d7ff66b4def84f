package menu.model;

/**
 * A menu entry that may show an icon beside its title: withIcon picks the row with an icon, resId
 * is that icon (0 for none).
 */
public class EpisodeItem extends BaseItem {

    public boolean withIcon;
    public int resId;

    public boolean isWithIcon() {
        return withIcon;
    }

    public int getResId() {
        return resId;
    }
}
