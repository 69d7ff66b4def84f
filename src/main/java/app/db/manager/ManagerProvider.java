/*
 * Opens one SQLiteOpenHelper for the store and gives each caller a new HistoryManager or
 * VodProgramManager that wraps it, so all managers share one database. The helper is cached for
 * the application context and is built again only when a different context arrives.
 */
package app.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local store of favourites and play history: one SQLite database, opened once per
 * application, handed out through its two managers.
 */
public class ManagerProvider {

    private static Context openedFor;
    private static StoreHelper helper;

    private static synchronized SQLiteOpenHelper helper(Context context) {
        // A context with no application context is used as it is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Comparing by identity: the helper is built again only for a different context, and
        // synchronized keeps two threads from building two.
        if (helper == null || openedFor != app) {
            helper = new StoreHelper(app);
            openedFor = app;
        }
        return helper;
    }

    public static HistoryManager getHistoryManager(Context context) {
        return new HistoryManager(helper(context));
    }

    public static VodProgramManager getVodProgramManager(Context context) {
        return new VodProgramManager(helper(context));
    }

    static class StoreHelper extends SQLiteOpenHelper {

        StoreHelper(Context context) {
            // Schema version 1; onCreate makes both tables only when the database file does not
            // yet exist.
            super(context, "vod_store.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, sid TEXT, json TEXT)");
            db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, sid TEXT, cid TEXT,"
                    + " subcatid TEXT, json TEXT, playIndex TEXT, playPos INTEGER, ispsd TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
