/*
 * Opens the verb database through SQLiteOpenHelper, which calls onCreate when the database is
 * first made and onUpgrade when the version from ApplicationDetails is higher than the stored one.
 * onUpgrade drops the table and rebuilds it from the data file, so favourite flags set before are
 * lost. Callers open the database with openDb or openWritableDb and then use db.
 */
package com.valvara.base.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvara.base.vo.ApplicationDetails;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the verb database; when it is created, the table is filled from the verbs data file of
 * the assets, named after the table, one tab separated verb, meaning and example a line.
 */
public class DbHelper extends SQLiteOpenHelper {

	/**
	 * Null until openDb or openWritableDb runs.
	 */
	public SQLiteDatabase db;
	private final Context context;

	public DbHelper(Context context) {
		super(context, ApplicationDetails.getDbName(), null, ApplicationDetails.getDbVersion());
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		String table = ApplicationDetails.getTableName();
		database.execSQL("CREATE TABLE " + table + " (" + ApplicationDetails.getColVerb() + " TEXT, " + ApplicationDetails.getColMeaning() + " TEXT, "
				+ ApplicationDetails.getColExample() + " TEXT, " + ApplicationDetails.getColFavorite() + " INTEGER DEFAULT 0)");
		String insert = "INSERT INTO " + table + " (" + ApplicationDetails.getColVerb() + ", " + ApplicationDetails.getColMeaning() + ", "
				+ ApplicationDetails.getColExample() + ") VALUES (?, ?, ?)";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(table + ".txt"), "UTF-8"));
			// Whitespace-only lines are skipped; the split limit of 3 keeps any further tabs
			// inside the example, and the favourite column takes its default of 0.
			for (String line; (line = reader.readLine()) != null;) {
				if (line.trim().length() > 0) {
					database.execSQL(insert, line.split("\t", 3));
				}
			}
			reader.close();
		} catch (IOException e) {
			// Wrapped in an unchecked exception because onCreate cannot throw IOException.
			throw new SQLiteException("Could not load the data file " + table + ".txt", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		database.execSQL("DROP TABLE IF EXISTS " + ApplicationDetails.getTableName());
		onCreate(database);
	}

	public void openDb() {
		db = getReadableDatabase();
	}

	public void openWritableDb() {
		db = getWritableDatabase();
	}
}
