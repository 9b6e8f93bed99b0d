/*
 * Stores integer settings as key–value rows in one SQLite table on Android and serves the game's
 * getParameter and setParameter calls. Reads return 0 when a key is missing or the query fails.
 * Writes look up the row holding the key and then either update that row or insert a new one. The
 * helper class creates the table when the database file is first opened.
 */
package com.galvatro;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evrara.utils.IGameDataBase;

public class GameDataBase implements IGameDataBase {
	/**
	 * By the names as they stand, ROW_ID is the autoincrement primary-key column "ID", and ID is
	 * the column "ROWID" that holds the caller's key.
	 */
	private static final String TABLE = "TABLE_DB";
	private static final String ROW_ID = "ID";
	private static final String ID = "ROWID";
	private static final String VALUE = "ROWVALUE";

	private static final String DB_NAME = "Teste2DB";
	private static final int DB_VERSION = 1;
	private final SQLiteDatabase db;

	public GameDataBase(SnakeWorldFree context) {

		MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context);
		this.db = helper.getWritableDatabase();
	}

	public void dispose() {
		this.db.close();
	}

	@Override
	public int getParameter(int rowID) {
		return this.getValue(rowID);
	}

	/**
	 * Returns the first matching row's value, or 0 when no row has the key or SQLite raises an
	 * error, so a stored 0 and a missing key look the same. The cursor is closed in every case.
	 */
	public int getValue(int rowID) {
		int Result = 0;
		Cursor cursor = null;
		try {
			cursor = this.db.query(TABLE, new String[] { VALUE }, ID + "=?",
					new String[] { Integer.toString(rowID) }, null, null, null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				Result = cursor.getInt(0);
			}
		}

		catch (final SQLException e) {
			Log.e("DB Error", e.toString());
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return Result;
	}

	/**
	 * Returns the primary key of the row holding the given key, or -1 when there is none; setValue
	 * uses that -1 to decide on an insert.
	 */
	public long getValueRowID(int rowID) {
		long Result = -1;
		Cursor cursor = null;
		try {
			cursor = this.db.query(TABLE, new String[] { ROW_ID }, ID + "=?",
					new String[] { Integer.toString(rowID) }, null, null, null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				Result = cursor.getLong(0);
			}
		}

		catch (final SQLException e) {
			Log.e("DB Error", e.toString());
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return Result;
	}

	@Override
	public void initialize() {
	}

	@Override
	public void setParameter(int rowID, int value) {
		this.setValue(rowID, value);
	}

	/**
	 * For example, setValue(5, 10) inserts a row the first time. A later setValue(5, 20) finds
	 * that row's primary key and updates it in place instead of adding a duplicate. Errors are
	 * logged and swallowed.
	 */
	public void setValue(int rowID, int value) {

		long ExistingRowID = getValueRowID(rowID);

		// Create row's data:
		final ContentValues values = new ContentValues();
		values.put(ID, rowID);
		values.put(VALUE, value);

		if (ExistingRowID != -1) {

			try {
				// Update the existing row.
				this.db.update(TABLE, values, ROW_ID + "=" + ExistingRowID, null);
			} catch (final Exception e) {
				Log.e("DB Error", e.toString());
				e.printStackTrace();
			}
		} else {
			try {
				// Insert it into the database.
				this.db.insert(TABLE, null, values);
			} catch (final Exception e) {
				Log.e("DB ERROR", e.toString());
				e.printStackTrace();
			}
		}
	}

	private static class MySQLiteOpenHelper extends SQLiteOpenHelper {
		public MySQLiteOpenHelper(SnakeWorldFree context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The table has an autoincrement key, an int key column and an int value column, and
			// it is created only when the database file is new.
			final String CREATE_TABLE_DEBUG = "create table " + TABLE + " (" + ROW_ID
					+ " integer primary key autoincrement not null," + ID + " int," + VALUE
					+ " int" + ");";
			db.execSQL(CREATE_TABLE_DEBUG);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// No upgrades
		}
	}
}
