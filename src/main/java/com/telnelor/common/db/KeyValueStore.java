/*
 * Writes a name/value pair into key_map; an existing name is replaced, so putting a and then b
 * under one name leaves only b.
 */
package com.telnelor.common.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class KeyValueStore {

	public static void put(String name, String value) {
		ContentValues values = new ContentValues();
		values.put("_name", name);
		values.put("_value", value);
		DbHelper.getDatabase().insertWithOnConflict("key_map", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}
}
