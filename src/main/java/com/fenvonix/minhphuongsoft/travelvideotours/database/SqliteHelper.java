package com.fenvonix.minhphuongsoft.travelvideotours.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SqliteHelper initialize database,copy sqlite file from folder assets to your application,....
 * 
 *
 */
public class SqliteHelper extends SQLiteOpenHelper {

	public static final String MY_TAG = SqliteHelper.class
			.getSimpleName();
	private static final String DATABASE_NAME = "travelvideotours";
	private Context context;
	private String databasePath;

	public static final String TABLE_NAME_VIDEO = "Video";
	public static final String VIDEO_ID = "vId";
	public static final String VIDEO_LINK = "youlink";
	public static final String VIDEO_WEBLINK = "weblink";
	public static final String VIDEO_TYPE_ID = "tId";
	public static final String VIDEO_TITLE = "title";
	public static final String VIDEO_DESCRIPTION = "des";
	public static final String VIDEO_PRIORITY = "priority";
	public static final String VIDEO_LATITUDE = "latitude";
	public static final String VIDEO_LONGITUDE = "longitude";

	public static final String TABLE_NAME_NOTE = "Note";
	public static final String NOTE_ID = "nId";
	public static final String NOTE_CONTENT = "content";


	public static final String TABLE_NAME_FAVOURITE = "Favourite";
	public static final String FAVOURITE_ID = "fId";

	/**
	 * The helper's own name and the file actually used differ. databasePath points at
	 * travelvideotours.sqlite in the databases directory, which is where the asset is copied.
	 */
	public SqliteHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
		this.databasePath = context.getDatabasePath(DATABASE_NAME + ".sqlite").getAbsolutePath();
	}

	/**
	 * Empty because the schema comes from the copied asset. With version 1 and an empty onUpgrade,
	 * an existing file is never replaced by a newer asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Probes by opening the copied file read-only. The open fails when the file is absent. The
	 * handle is closed at once, so only the result is kept.
	 */
	public boolean checkDatabaseIsExist() {
		SQLiteDatabase checkDB = null;
		try {
			 checkDB = SQLiteDatabase
					.openDatabase(databasePath, null,
							SQLiteDatabase.OPEN_READONLY);

		} catch (Exception e) {
			e.printStackTrace();
			Log.d(MY_TAG,
					"Open database is null!Please check your code again!");
		}

		if (checkDB != null) {
            checkDB.close();
        }
		return checkDB == null ? false : true;
	}

	/**
	 * Streams the asset over databasePath in 1024-byte chunks and overwrites any file already there.
	 * Errors are only logged, so the caller cannot tell whether the copy finished.
	 */
	public void copyDatabase() {

		AssetManager assetManager = context.getAssets();

		try {
			InputStream in = assetManager.open(DATABASE_NAME + ".sqlite");
			FileOutputStream out = new FileOutputStream(new File(databasePath));
			byte[] buff = new byte[1024];
			int read = 0;
			while ((read = in.read(buff)) != -1) {
				out.write(buff, 0, read);
			}
			Log.d(MY_TAG, "create new database is success!");
			out.flush();
			in.close();
			out.close();
		} catch (FileNotFoundException fnfe) {
			Log.d(MY_TAG,
					"FileNotFoundException error!Please check your code again!");
		} catch (IOException ioe) {
			Log.d(MY_TAG, "IOException error!Please check your code again!");
			ioe.printStackTrace();
		}

	}

	/**
	 * Copies the asset only when the file cannot be opened. An existing database is left
	 * unchanged.
	 */
	public void createNewOrOpenDB() {
		boolean isExistDB = this.checkDatabaseIsExist();
		if (isExistDB) {
			Log.d(MY_TAG, "Database is exist!");
		} else {
			// creates the databases directory before the asset copy
			this.getWritableDatabase();
			this.copyDatabase();
		}
	}

	/**
	 * Opens read-write without the create flag, so it throws if the copy never produced the file.
	 */
	public SQLiteDatabase openReadWriteDatabase() {
		return SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
	}
}
