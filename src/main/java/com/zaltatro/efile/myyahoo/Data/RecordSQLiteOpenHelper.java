/*
 * Creates and opens the app-private SQLite file weather_records.db, which holds the search history
 * table.
 */
package com.zaltatro.efile.myyahoo.Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The weather search history: table records(id, name), newest = highest id. */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

	public RecordSQLiteOpenHelper(Context context) {
		super(context, "weather_records.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet. AUTOINCREMENT stops ids from being
		// reused after deletes, so ordering by id stays in insertion order.
		db.execSQL("create table records(id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR(200))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
