/*
 * Maps VideoHistoryEntity objects to rows of the history table and back. Changes go through the
 * helper's writable database and queries through its readable one. Rows are matched by the
 * entity's id, which insert fills in.
 */
package com.video.etit2.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.video.etit2.entitys.VideoHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the history records.
 */
public class RecordDao {
    /**
     * Package-visible so that DatabaseManager creates the table under this same name.
     */
    static final String TABLE = "video_history";

    private final SQLiteOpenHelper helper;

    RecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(VideoHistoryEntity entity) {
        // SQLiteDatabase.insert returns the new row id, or -1 on error, and that value becomes the
        // entity's id.
        entity.setId((int) helper.getWritableDatabase().insert(TABLE, null, toValues(entity)));
    }

    public void update(VideoHistoryEntity entity) {
        // Overwrites every column except id; when no row has the id, nothing changes.
        helper.getWritableDatabase().update(TABLE, toValues(entity), "id = ?",
                new String[]{String.valueOf(entity.getId())});
    }

    public void delete(VideoHistoryEntity entity) {
        helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(entity.getId())});
    }

    /**
     * Records of one type, newest first; an empty list when there are none.
     */
    public List<VideoHistoryEntity> queryByType(int type) {
        List<VideoHistoryEntity> list = new ArrayList<>();
        // The cursor closes when the block ends; ids only grow under AUTOINCREMENT, so ordering by
        // id DESC puts the latest insert first.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "type = ?",
                new String[]{String.valueOf(type)}, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        }
        return list;
    }

    public VideoHistoryEntity getById(int id) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // Returns null when no row has this id.
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        }
    }

    /**
     * Leaves id out so SQLite assigns it on insert and update never rewrites it.
     */
    private static ContentValues toValues(VideoHistoryEntity entity) {
        ContentValues values = new ContentValues();
        values.put("video_name", entity.getVideo_name());
        values.put("path", entity.getPath());
        values.put("time", entity.getTime());
        values.put("size", entity.getSize());
        values.put("duration", entity.getDuration());
        values.put("type", entity.getType());
        return values;
    }

    private static VideoHistoryEntity fromCursor(Cursor cursor) {
        VideoHistoryEntity entity = new VideoHistoryEntity();
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
        // cursor.
        entity.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        entity.setVideo_name(cursor.getString(cursor.getColumnIndexOrThrow("video_name")));
        entity.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
        entity.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
        entity.setSize(cursor.getString(cursor.getColumnIndexOrThrow("size")));
        entity.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("duration")));
        entity.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
        return entity;
    }
}
