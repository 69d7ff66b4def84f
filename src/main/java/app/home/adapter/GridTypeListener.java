package app.home.adapter;

/** Told the id of the grid-type title cell that was clicked. */
public interface GridTypeListener {
    void onGridTypeClick(int id);
}
