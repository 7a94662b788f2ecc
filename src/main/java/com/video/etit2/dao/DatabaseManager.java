/*
 * Opens one SQLite file through the platform open helper, keeps a single helper per application
 * context and hands out one RecordDao bound to it. The table is created the first time the
 * database is opened.
 */
package com.video.etit2.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite store; holds the history of finished files.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "video_history.db";
    private static final int DB_VERSION = 1;
    private static DatabaseManager instance;

    private final Context context;
    private RecordDao recordDao;

    private DatabaseManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Keyed to the application context: a call with a different application context replaces
        // the stored helper.
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    /**
     * Created on the first request and then reused for this helper.
     */
    public synchronized RecordDao getRecordDao() {
        if (recordDao == null) {
            recordDao = new RecordDao(this);
        }
        return recordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table name comes from RecordDao so the two stay in step; every column except id and
        // type holds text.
        db.execSQL("CREATE TABLE " + RecordDao.TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "video_name TEXT, path TEXT, time TEXT, size TEXT, duration TEXT, "
                + "type INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
