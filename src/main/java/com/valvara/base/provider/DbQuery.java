/*
 * Reads and updates a verb table in SQLite. The constructor opens a DbHelper connection. Each
 * query method builds a parameterised SELECT or UPDATE from column and table names supplied by
 * ApplicationDetails, runs it through getCursor, and turns the cursor into a list or a single
 * value with one of three extraction helpers. Those helpers and the update method call
 * dbHelper.close() in a finally block, and getFirstTabList builds a fresh DbQuery for each header
 * letter. The per-header verb lists are kept in the static firstTabList and built only on the
 * first call.
 */
package com.valvara.base.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.valvara.base.util.Constants;
import com.valvara.base.vo.ApplicationDetails;

import java.util.ArrayList;

public class DbQuery {

	private DbHelper dbHelper;
	/**
	 * Static cache shared by all callers. It is null until getFirstTabList first runs, and after
	 * that it holds one verb list per entry of Constants.HEADERS, in the same order.
	 */
	public static ArrayList<ArrayList<String>> firstTabList = null;

	public DbQuery(Context context, boolean writeableDatabase) {

		try {
			dbHelper = new DbHelper(context);
			// writeableDatabase chooses openWritableDb, which setVerbsAsFavoriteOrNot needs, or
			// openDb for the read-only queries.
			if (writeableDatabase) {
				dbHelper.openWritableDb();
			} else {
				dbHelper.openDb();
			}
		} catch (SQLiteException e) {
			// An open failure is only logged and the object is still built. A later failing
			// rawQuery is caught in getCursor, which then returns null.
			Log.e(getClass().getSimpleName(), "Could not Open the database");
		}

	}
	
	public static ArrayList<ArrayList<String>> getFirstTabList(final Context context) {

		//Load the verbs for each header once and cache them
		if (firstTabList == null) {

			firstTabList = new ArrayList<ArrayList<String>>();

			// A new DbQuery is made per letter because getFilteredVerbs ends by calling
			// dbHelper.close().
			for (String eachHeaderLetter : Constants.HEADERS) {

				ArrayList<String> listForPassedInHeaderLetter = new ArrayList<String>();
				listForPassedInHeaderLetter.addAll(new DbQuery(context, false).getFilteredVerbs(eachHeaderLetter));
				
				// The i-th list added here holds the verbs for the i-th header.
				firstTabList.add(listForPassedInHeaderLetter);
				
			}
			return firstTabList;
		}
		return firstTabList;
	}

	public ArrayList<String> getFilteredVerbs(String letterOfAlphabet) {

		//Get all verbs that start with the passed in letter
		final String filteredVerbWhereClause = ApplicationDetails.getColVerb() + " LIKE ?";
		final String filteredVerbsQuery = "SELECT " + ApplicationDetails.getColVerb() + " FROM " + ApplicationDetails.getTableName() + " WHERE " + filteredVerbWhereClause;
		// The % wildcard makes this a prefix match: passing "B" binds "B%", which matches every
		// verb whose text starts with B; SQLite LIKE ignores ASCII case by default.
		final String[] filteredVerbParameter = { letterOfAlphabet + "%" };
		final Cursor filteredVerbCursor = getCursor(filteredVerbsQuery, filteredVerbParameter);

		// ArrayList to hold all returned column values
		final ArrayList<String> filteredVerbList = getSingleColumnStringList(filteredVerbCursor, ApplicationDetails.getColVerb());

		return filteredVerbList;
		
	}

	public String getMeaning(String verbMeaning) {
		//Get meanings
		final String getMeaningWhereClause = ApplicationDetails.getColVerb() + "=?";
		final String meaningQuery = "SELECT " + ApplicationDetails.getColMeaning() + " FROM " + ApplicationDetails.getTableName() + " WHERE " + getMeaningWhereClause;
		final String[] meaningWhereParameter = { verbMeaning };
		final Cursor meaningCursor = getCursor(meaningQuery, meaningWhereParameter);

		// getViewGroup keeps the value of the last matching row, so a verb stored in several rows
		// yields only its last meaning, and null when nothing matches.
		final String meaningValue = getViewGroup(meaningCursor, ApplicationDetails.getColMeaning());
		return meaningValue;
	}

	public String getExample(String verbExample) {
		//Get Examples
		final String getExampleWhereClause = ApplicationDetails.getColVerb() + "=?";
		final String exampleQuery = "SELECT " + ApplicationDetails.getColExample() + " FROM " + ApplicationDetails.getTableName() + " WHERE " + getExampleWhereClause;
		final String[] exampleWhereParameter = { verbExample };
		final Cursor exampleCursor = getCursor(exampleQuery, exampleWhereParameter);

		// Same single-value lookup as getMeaning, reading the example column instead.
		final String exampleValue = getViewGroup(exampleCursor, ApplicationDetails.getColExample());
		return exampleValue;
	}

	public int getFavorite(String highlight) {
		//Get is_Favorite
		final String getIsFavoriteWhereClause = ApplicationDetails.getColVerb() + "=?";
		final String isFavoriteQuery = "SELECT " + ApplicationDetails.getColFavorite() + " FROM " + ApplicationDetails.getTableName() + " WHERE " + getIsFavoriteWhereClause;
		final String[] isFavoriteWhereParameter = { highlight };
		final Cursor isFavoriteCursor = getCursor(isFavoriteQuery, isFavoriteWhereParameter);

		final ArrayList<Integer> tabList = getSingleColumnIntegerList(isFavoriteCursor, ApplicationDetails.getColFavorite());

		// Returns the flag of the first matching row, so the verb is expected to be present in the
		// table.
		return tabList.get(0);
	}

	public ArrayList<String> getFavoriteVerbs() {
		//Get Favorite Verbs
		final String getIsFavoriteWhereClause2 = ApplicationDetails.getColFavorite() + "=?";
		final String isFavoriteQuery2 = "SELECT DISTINCT " + ApplicationDetails.getColVerb() + " FROM " + ApplicationDetails.getTableName()
				+ " WHERE " + getIsFavoriteWhereClause2 + " ORDER BY " + ApplicationDetails.getColVerb();
		// Favourites are rows whose flag equals 1, bound here as text. DISTINCT drops repeated
		// verbs, and ORDER BY sorts the result by the verb column.
		final String[] isFavoriteWhereParameter2 = { "1" };
		final Cursor isFavoriteCursor2 = getCursor(isFavoriteQuery2, isFavoriteWhereParameter2);

		final ArrayList<String> isFavoriteList2 = getSingleColumnStringList(isFavoriteCursor2, ApplicationDetails.getColVerb());

		return isFavoriteList2;
	}

	public void setVerbsAsFavoriteOrNot(String[] selectedItemArray, int favoriteValue) {
		// Writes favoriteValue into the favourite column of every row whose verb equals one of the
		// selected items, in a single UPDATE.
		ContentValues values = new ContentValues();

		values.put(ApplicationDetails.getColFavorite(), favoriteValue);
		StringBuffer bufferVerb = new StringBuffer(ApplicationDetails.getColVerb() + "=?");
		// Adds one " OR verb=?" per extra item so the placeholder count matches the bind array:
		// for 3 items the loop runs for i = 2 and 3, giving "verb=? OR verb=? OR verb=?".
		if (selectedItemArray.length > 1) {
			for (int i = 2; i <= selectedItemArray.length; i++) {
				bufferVerb.append(" OR " + ApplicationDetails.getColVerb() + "=?");
			}
		}

		Log.i(getClass().getSimpleName(), bufferVerb.toString());
		for (int i = 0; i < selectedItemArray.length; i++) {
			Log.i(getClass().getSimpleName(), selectedItemArray[i] + " --> " + favoriteValue);
		}

		try {
			// Needs a connection opened with writeableDatabase true; the finally closes the helper
			// once the update has run.
			dbHelper.db.update(ApplicationDetails.getTableName(), values, bufferVerb.toString(), selectedItemArray);
		} catch (SQLiteException e) {
			Log.e(getClass().getSimpleName(), "Could not Query the database");
		} finally {
			dbHelper.close();
		}
	}

	/**
	 * Returns null instead of throwing when rawQuery fails, and the extraction helpers check for
	 * that null.
	 */
	private Cursor getCursor(String sqlString, String[] parameter) {
		Cursor tabCursor = null;
		try {
			tabCursor = dbHelper.db.rawQuery(sqlString, parameter);
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), "Cursor is null");
		}

		return tabCursor;
	}

	/**
	 * This method extracts the strings from the given column and adds it to the
	 * list
	 * 
	 * @param cursor
	 * @param column
	 * @return the strings of the column
	 */
		private ArrayList<String> getSingleColumnStringList(Cursor cursor, String column) {

			// Collects the column's value from every row, in cursor order; an empty cursor yields
			// an empty list.
			ArrayList<String> allStrings = new ArrayList<String>();
			try {
				if (cursor != null) {
					if (cursor.moveToFirst()) {

						do {
							allStrings.add(cursor.getString(cursor.getColumnIndex(column)));
						} while (cursor.moveToNext());

					}
				}
				// When cursor is null this call throws, the catch below logs it, and the empty
				// list is still returned.
				cursor.close();
			} catch (Exception e) {
				Log.e(getClass().getSimpleName(), "can't pass through cursor from getSingleColumnStringList");
			} finally {
				// The helper is closed after every read, which is why each DbQuery serves a single
				// query.
				dbHelper.close();
			}

			return allStrings;
		}

		/**
		 * This method extracts the integer from the given column and adds it to
		 * the list
		 * 
		 * @param cursor
		 * @param column
		 * @return the integers of the column
		 */
		private ArrayList<Integer> getSingleColumnIntegerList(Cursor cursor, String column) {

			// Same traversal as getSingleColumnStringList, but each value is read with getInt.
			ArrayList<Integer> allIntegers = new ArrayList<Integer>();

			try {
				if (cursor != null) {
					if (cursor.moveToFirst()) {

						do {
							allIntegers.add(cursor.getInt(cursor.getColumnIndex(column)));
						} while (cursor.moveToNext());

					}
				}
				cursor.close();
			} catch (Exception e) {
				Log.e(getClass().getSimpleName(), "can't pass through cursor from getSingleColumnIntegerList");
			} finally {
				dbHelper.close();
			}

			return allIntegers;
		}

		/**
		 * This method extracts the single string from the given column
		 * 
		 * @param cursor
		 * @param column
		 * @return the value of the last row, or null
		 */
		private String getViewGroup(Cursor cursor, String column) {

			// Walks every row and overwrites viewgroup each time, so the result is the last row's
			// value; it stays null for a null or empty cursor.
			String viewgroup = null;

			try {
				if (cursor != null) {
					if (cursor.moveToFirst()) {

						do {
							viewgroup = cursor.getString(cursor.getColumnIndex(column));
						} while (cursor.moveToNext());

					}
				}
				cursor.close();
			} catch (Exception e) {
				Log.e(getClass().getSimpleName(), "can't pass through or close cursor from getViewGroup");
			} finally {
				dbHelper.close();
			}

			return viewgroup;
		}

	}
