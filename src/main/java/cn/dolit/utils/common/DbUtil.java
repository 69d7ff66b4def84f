package cn.dolit.utils.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's local store: cached JSON texts by id and key, and the live list cache. */
public class DbUtil extends SQLiteOpenHelper {

    private static final String LIST_CACHE = "live_list";

    public DbUtil(Context context) {
        super(context, "tv.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE json_txt (id TEXT NOT NULL, key TEXT NOT NULL, content TEXT, PRIMARY KEY (id, key))");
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

    public void saveListCache(String content) {
        saveJsonTxt(LIST_CACHE, LIST_CACHE, content);
    }
}
