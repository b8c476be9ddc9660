/*
 * Lazily opens one shared SQLite database at version 1, holding a key_map table of text name/value
 * pairs.
 */
package com.telnelor.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnelor.common.AppGlobals;

/**
 * 应用数据库：key_map(_name, _value)
 */
public final class DbHelper extends SQLiteOpenHelper {

	private static DbHelper helper;

	private DbHelper(Context context) {
		super(context, "errorking.db", null, 1);
	}

	/**
	 * Synchronized so concurrent first calls create only one helper; it reads
	 * AppGlobals.instance.context, so AppGlobals.attach must have run.
	 */
	static synchronized SQLiteDatabase getDatabase() {
		if (helper == null) {
			helper = new DbHelper(AppGlobals.instance.context);
		}
		return helper.getWritableDatabase();
	}

	public static Cursor rawQuery(String sql) {
		return getDatabase().rawQuery(sql, null);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created; making _name the primary key lets
		// KeyValueStore replace rows.
		db.execSQL("create table key_map (_name text primary key, _value text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
