/*
 * Reads and writes the history table of the shared store through the helper ManagerProvider gives
 * it. Each read goes through query, which orders rows by id descending and copies every column
 * onto a new Model_history. saveHistory deletes a film's row by sid before inserting it again, so
 * the new row gets the highest id and the film reads back first. Deletes work by sid, by subcatid
 * or on the whole table.
 */
package app.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.ev.player.model.Model_history;

import java.util.ArrayList;
import java.util.List;

/** The play history: one row per film (sid), the last one watched first. */
public class HistoryManager {

    private final SQLiteOpenHelper helper;

    /**
     * Package-private: only ManagerProvider builds it, with the shared helper.
     */
    HistoryManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Newest first: a film watched again moves to the top. */
    public List<Model_history> getAll() {
        return query(null, null);
    }

    public Model_history findHistory(String sid) {
        List<Model_history> found = query("sid = ?", new String[]{sid});
        // saveHistory keeps one row per sid, so the first match is the film's only row; null when
        // it has none.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Saves where a film was left: replaces its older row, so it becomes the newest. */
    public void saveHistory(Model_history history) {
        // Deleting first keeps one row per sid; without it a replay would leave the old row behind
        // as a second one.
        deleteBySid(history.sid);
        ContentValues values = new ContentValues();
        values.put("sid", history.sid);
        values.put("cid", history.cid);
        values.put("subcatid", history.subcatid);
        values.put("json", history.json);
        values.put("playIndex", history.playIndex);
        values.put("playPos", history.playPos);
        values.put("ispsd", history.ispsd);
        // insert returns the new row id, or -1 when it fails; the cast narrows that long to int.
        history.id = (int) helper.getWritableDatabase().insert("history", null, values);
    }

    public void deleteBySid(String sid) {
        helper.getWritableDatabase().delete("history", "sid = ?", new String[]{sid});
    }

    public void deleteHistory(String subcatid) {
        // Removes every row with that subcatid, which can cover several films.
        helper.getWritableDatabase().delete("history", "subcatid = ?", new String[]{subcatid});
    }

    /**
     * Deletes every row of the history table whatever type is passed.
     */
    public void deleteAll(Class<Model_history> type) {
        helper.getWritableDatabase().delete("history", null, null);
    }

    private List<Model_history> query(String selection, String[] args) {
        List<Model_history> rows = new ArrayList<>();
        // AUTOINCREMENT ids only grow, so "id DESC" returns the newest save first; the cursor is
        // closed on every path.
        try (Cursor cursor = helper.getReadableDatabase().query("history", null, selection, args,
                null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                Model_history history = new Model_history();
                // getColumnIndexOrThrow throws if a column is missing, instead of reading from an
                // index of -1.
                history.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                history.sid = cursor.getString(cursor.getColumnIndexOrThrow("sid"));
                history.cid = cursor.getString(cursor.getColumnIndexOrThrow("cid"));
                history.subcatid = cursor.getString(cursor.getColumnIndexOrThrow("subcatid"));
                history.json = cursor.getString(cursor.getColumnIndexOrThrow("json"));
                history.playIndex = cursor.getString(cursor.getColumnIndexOrThrow("playIndex"));
                history.playPos = cursor.getInt(cursor.getColumnIndexOrThrow("playPos"));
                history.ispsd = cursor.getString(cursor.getColumnIndexOrThrow("ispsd"));
                rows.add(history);
            }
        }
        return rows;
    }
}
