/*
 * Serves the app's bundled SQLite data through one read-write connection that is opened in the
 * constructor and kept for the object's lifetime. The read methods map rows to Video, Favourite
 * and Note objects: all videos by priority, favourites joined to their videos, and one video's
 * note. The write methods insert, update or delete Favourite and Note rows keyed by the video id.
 * Failures thrown by the writes are logged and not passed to the caller.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenvonix.minhphuongsoft.travelvideotours.model.Favourite;
import com.fenvonix.minhphuongsoft.travelvideotours.model.Note;
import com.fenvonix.minhphuongsoft.travelvideotours.model.Video;

import java.util.ArrayList;

/***
 * class provide method to read Video and add, delete, update Favourite and Note tables
 *
 */
public class SqliteDatasource {

    private static final String TAG = SqliteDatasource.class.getSimpleName();
    private SqliteHelper sqliteHelper;
    private SQLiteDatabase sqliteDB;

    /**
     * Order matters: createNewOrOpenDB must run first so that the file exists, copied from assets
     * if absent, before openReadWriteDatabase opens that path directly rather than through
     * SQLiteOpenHelper.
     */
    public SqliteDatasource(Context context) {
        sqliteHelper = new SqliteHelper(context);
        sqliteHelper.createNewOrOpenDB();
        sqliteDB = sqliteHelper.openReadWriteDatabase();
    }


    /**
     * Builds one Video per row in ascending priority order; an empty table gives an empty list,
     * never null. Only this query fills latitude and longitude.
     */
    public ArrayList<Video> getAllVideo(){
        ArrayList<Video> videos = new ArrayList<>();
        String sql = "SELECT * FROM " + SqliteHelper.TABLE_NAME_VIDEO + " ORDER BY " + SqliteHelper.VIDEO_PRIORITY + " ASC";
        Cursor c = this.sqliteDB.rawQuery(sql,null);
        // With no rows the loop is skipped, but the cursor is still closed below.
        if(c.getCount() > 0){
            c.moveToFirst();
            while (c.isAfterLast() == false){
                Video video = new Video();
                // Columns are looked up by name, so the table's column order does not matter.
                video.setVideoId(c.getInt(c.getColumnIndex(SqliteHelper.VIDEO_ID)));
                video.setLink(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_LINK)));
                video.setDes(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_DESCRIPTION)));
                video.setTitle(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_TITLE)));
                video.setLatitude(c.getDouble(c.getColumnIndex(SqliteHelper.VIDEO_LATITUDE)));
                video.setLongitude(c.getDouble(c.getColumnIndex(SqliteHelper.VIDEO_LONGITUDE)));
                videos.add(video);
                c.moveToNext();
            }
        }
        c.close();
        return videos;
    }

    /**
     * True when at least one Favourite row has this id, so a video added twice still gives true.
     */
    public boolean checkIsSetFavourite(int videoId){
        String sql = "SELECT * FROM " + SqliteHelper.TABLE_NAME_FAVOURITE + " WHERE " + SqliteHelper.VIDEO_ID + " = " + videoId;
        Cursor c = this.sqliteDB.rawQuery(sql,null);
        int count = c.getCount();
        c.close();
        if(count> 0){
            return true;
        }
        return false;
    }

    /**
     * Same test on Note; FullscreenActivity uses it to choose between update and insert.
     */
    public boolean checkIsAddNote(int videoId){
        String sql = "SELECT * FROM " + SqliteHelper.TABLE_NAME_NOTE + " WHERE " + SqliteHelper.VIDEO_ID + " = " + videoId;
        Cursor c = this.sqliteDB.rawQuery(sql,null);
        int count = c.getCount();
        c.close();
        if(count> 0){
            return true;
        }
        return false;
    }

    /**
     * The implicit inner join drops videos with no favourite and repeats a video once per matching
     * Favourite row. Latitude and longitude are not set on these Video objects.
     */
    public ArrayList<Favourite> getAllFavouriteVideo() {
        ArrayList<Favourite> favourites = new ArrayList<>();
        String sql = "SELECT * FROM " + SqliteHelper.TABLE_NAME_VIDEO + " v," + SqliteHelper.TABLE_NAME_FAVOURITE
                + " f WHERE v." + SqliteHelper.VIDEO_ID + " = f." + SqliteHelper.VIDEO_ID;
        Cursor c = this.sqliteDB.rawQuery(sql,null);
        if(c.getCount() > 0){
            c.moveToFirst();
            while (c.isAfterLast() == false){
                Video video = new Video();
                Favourite favourite = new Favourite();
                favourite.setFavouriteId(c.getInt(c.getColumnIndex(SqliteHelper.FAVOURITE_ID)));
                // Both tables have vId; either column holds the same value because of the join
                // condition.
                video.setVideoId(c.getInt(c.getColumnIndex(SqliteHelper.VIDEO_ID)));
                video.setLink(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_LINK)));
                video.setDes(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_DESCRIPTION)));
                video.setTitle(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_TITLE)));
                favourite.setVideo(video);
                favourites.add(favourite);
                c.moveToNext();
            }
        }
        c.close();
        return favourites;
    }
    /**
     * Returns null when the video has no note; if several note rows match, only the first is read.
     */
    public Note getNoteVideo(int vIdDB) {
        Note note = null;
        String sql = "SELECT * FROM " + SqliteHelper.TABLE_NAME_VIDEO + " v," + SqliteHelper.TABLE_NAME_NOTE
                + " n WHERE v." + SqliteHelper.VIDEO_ID + " = n." + SqliteHelper.VIDEO_ID + " AND n." + SqliteHelper.VIDEO_ID +" = " + vIdDB;
        Cursor c = this.sqliteDB.rawQuery(sql,null);
        if(c.getCount() > 0){
            c.moveToFirst();
            if (c.isAfterLast() == false){
                Video video = new Video();
                note = new Note();
                note.setNoteId(c.getInt(c.getColumnIndex(SqliteHelper.NOTE_ID)));
                note.setContent(c.getString(c.getColumnIndex(SqliteHelper.NOTE_CONTENT)));

                video.setVideoId(c.getInt(c.getColumnIndex(SqliteHelper.VIDEO_ID)));
                video.setLink(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_LINK)));
                video.setDes(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_DESCRIPTION)));
                video.setTitle(c.getString(c.getColumnIndex(SqliteHelper.VIDEO_TITLE)));
                note.setVideo(video);
            }
        }
        c.close();
        return note;
    }

    /**
     * insert reports SQL errors by returning -1, which is not read here, so only thrown exceptions
     * reach the log.
     */
    public void addFavouriteVideo(int videoId) {
        ContentValues cv = new ContentValues(1);
        cv.put(SqliteHelper.VIDEO_ID, videoId);
        try {
            sqliteDB.insert(SqliteHelper.TABLE_NAME_FAVOURITE, null, cv);
        } catch (Exception e) {
            Log.d(TAG, "Exception : " + e);
        }
    }


    /**
     * Inserts without checking for an existing note; callers test with checkIsAddNote first.
     */
    public void addNoteVideo(int videoId, String content) {
        ContentValues cv = new ContentValues(2);
        cv.put(SqliteHelper.VIDEO_ID, videoId);
        cv.put(SqliteHelper.NOTE_CONTENT, content);
        try {
            sqliteDB.insert(SqliteHelper.TABLE_NAME_NOTE, null, cv);
        } catch (Exception e) {
            Log.d(TAG, "Exception : " + e);
        }
    }

    /**
     * Changes every note row for this video; when none exists nothing is written and no row is
     * created.
     */
    public void updateNoteVideo(int vIdDB, String content) {
        ContentValues cv = new ContentValues(1);
        cv.put(SqliteHelper.NOTE_CONTENT, content);
        try {
            sqliteDB.update(SqliteHelper.TABLE_NAME_NOTE, cv, SqliteHelper.VIDEO_ID + " = " + vIdDB, null);
        } catch (Exception e) {
            Log.d(TAG, "Exception : " + e.getMessage());
        }
    }


    /**
     * Removes all Favourite rows for the video at once; an id with no rows is a no-op.
     */
    public void deleteMyFavouriteVideo(int videoId) {
        try {
            String sql = "DELETE FROM " + SqliteHelper.TABLE_NAME_FAVOURITE + " WHERE " + SqliteHelper.VIDEO_ID + " = " + videoId;
            sqliteDB.execSQL(sql);
        } catch (Exception e) {
            Log.d(TAG, "Exception : " + e.getMessage());
        }
    }
}
