package menu.model;

/**
 * An entry of a player menu, shown by its title.
 */
public class BaseItem {

    public String title;

    public String getTitle() {
        return title;
    }
}
