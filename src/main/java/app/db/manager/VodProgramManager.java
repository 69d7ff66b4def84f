/*
 * Keeps favourites in the favorite table as a sid column plus the Gson json of the whole
 * VodProgram, minus its id. Reads go through query, which orders by row id, which is the order of
 * adding, then parses each json, puts the row id back in as id and maps it onto a VodProgram.
 * findFavorite, getBySid, addFavorite, add and removeFavorite only pass their argument on to
 * findProgram, saveProgram or deleteById.
 */
package app.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite films, kept as the json of their VodProgram under its sid; a program read back
 * carries its row id as id.
 */
public class VodProgramManager {

    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    VodProgramManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** In the order they were added. */
    public List<VodProgram> findAll(Class<VodProgram> type) {
        return query(null, null);
    }

    public VodProgram findProgram(String sid) {
        List<VodProgram> found = query("sid = ?", new String[]{sid});
        // Takes the row with the lowest id; when a sid was saved more than once, that is the
        // oldest copy.
        return found.isEmpty() ? null : found.get(0);
    }

    public VodProgram findFavorite(String sid) {
        return findProgram(sid);
    }

    public VodProgram getBySid(String sid) {
        return findProgram(sid);
    }

    public void saveProgram(VodProgram program) {
        JsonObject json = gson.toJsonTree(program).getAsJsonObject();
        // The stored json carries no id; query puts the row id in its place when reading.
        json.remove("id");
        JsonElement sid = json.get("sid");
        ContentValues values = new ContentValues();
        // The sid comes from the json tree; a missing or JSON-null sid stores SQL NULL, which "sid
        // = ?" never matches.
        values.put("sid", sid == null || sid.isJsonNull() ? null : sid.getAsString());
        values.put("json", json.toString());
        // Inserts without looking for an existing sid, so saving twice makes two rows; deleteBySid
        // removes all of them.
        helper.getWritableDatabase().insert("favorite", null, values);
    }

    public void addFavorite(VodProgram program) {
        saveProgram(program);
    }

    public void add(VodProgram program) {
        saveProgram(program);
    }

    public void deleteById(long id) {
        helper.getWritableDatabase().delete("favorite", "id = ?", new String[]{String.valueOf(id)});
    }

    public void removeFavorite(long id) {
        deleteById(id);
    }

    public void deleteBySid(String sid) {
        helper.getWritableDatabase().delete("favorite", "sid = ?", new String[]{sid});
    }

    private List<VodProgram> query(String selection, String[] args) {
        List<VodProgram> programs = new ArrayList<>();
        // Only id and json are read, so cursor column 0 is the id and column 1 the json.
        try (Cursor cursor = helper.getReadableDatabase().query("favorite", new String[]{"id", "json"},
                selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                JsonObject json = gson.fromJson(cursor.getString(1), JsonObject.class);
                // The json has no id of its own, so this adds the row id, e.g. 7, for VodProgram
                // to read as id.
                json.addProperty("id", cursor.getLong(0));
                programs.add(gson.fromJson(json, VodProgram.class));
            }
        }
        return programs;
    }
}
