/*
 * Keeps liked songs in one SQLite table of songs.db, created on first open. insertLike appends one
 * row per like, and allDataLike returns a cursor over every row, which the liked list reads back.
 * All five columns are TEXT, so int values come back as strings.
 */
package com.belrorel.tyoorjanaapp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Liked songs, every column stored as text in the order getLikeSongs reads them.
 */
public class Activity_DataBase extends SQLiteOpenHelper {

    public Activity_DataBase(Context context) {
        super(context, "songs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when songs.db does not exist yet, so a changed schema here never reaches a
        // device that already has the file.
        db.execSQL("CREATE TABLE liked (id TEXT, name TEXT, song TEXT, time TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds a row on every call with no duplicate check, so liking one song twice stores two rows.
     * The int id and resource ids become text: a song with id 10 reads back as "10".
     */
    public void insertLike(Activity_musicListModal song) {
        getWritableDatabase().execSQL("INSERT INTO liked VALUES (?, ?, ?, ?, ?)", new Object[]{
                song.getId(), song.getName(), song.getSong(), song.getTime(), song.getImage()});
    }

    /**
     * The caller owns the returned cursor and must close it; an empty table gives a cursor whose
     * first moveToNext returns false.
     */
    public Cursor allDataLike() {
        return getReadableDatabase().rawQuery("SELECT * FROM liked", null);
    }
}
