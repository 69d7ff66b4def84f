package cn.dolit.utils.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.live.palyer.model.Model_LiveProgram;

import java.util.ArrayList;
import java.util.List;

/** The app's local store: cached JSON texts by id and key, the live list cache and the favourite live channels. */
public class DbUtil extends SQLiteOpenHelper {

    private static final String LIST_CACHE = "live_list";

    public DbUtil(Context context) {
        super(context, "tv.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE json_txt (id TEXT NOT NULL, key TEXT NOT NULL, content TEXT, PRIMARY KEY (id, key))");
        db.execSQL("CREATE TABLE live_favorite (id TEXT PRIMARY KEY, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveJsonTxt(String id, String key, String content) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("key", key);
        values.put("content", content);
        getWritableDatabase().insertWithOnConflict("json_txt", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String GetJsonTxt(String id, String key) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT content FROM json_txt WHERE id = ? AND key = ?", new String[]{id, key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    public void DelJsonTxt() {
        getWritableDatabase().delete("json_txt", null, null);
    }

    /** The favourite live channels, oldest first. */
    public List<Model_LiveProgram> getAll() {
        List<Model_LiveProgram> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT content FROM live_favorite ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                list.add(new Gson().fromJson(cursor.getString(0), Model_LiveProgram.class));
            }
        }
        return list;
    }

    /** Adds the channel to the favourites, or replaces the stored copy by this one. */
    public void update(Model_LiveProgram program) {
        ContentValues values = new ContentValues();
        values.put("content", new Gson().toJson(program));
        if (getWritableDatabase().update("live_favorite", values, "id = ?", new String[]{program.getId()}) == 0) {
            values.put("id", program.getId());
            getWritableDatabase().insert("live_favorite", null, values);
        }
    }

    public void delete(Model_LiveProgram program) {
        getWritableDatabase().delete("live_favorite", "id = ?", new String[]{program.getId()});
    }

    public void saveListCache(String content) {
        saveJsonTxt(LIST_CACHE, LIST_CACHE, content);
    }
}
