/*
 * Checks, on a Robolectric application context, that the shipped verb database groups verbs into
 * one list per header, gives meanings and examples, and keeps favourite flags. DbQuery objects
 * built with true do the writes here, and those built with false do the reads.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.valvara.base.provider.DbQuery;
import com.valvara.base.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerbDatabaseTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void theShippedVerbsAreListedLookedUpAndMarkedFavourite() {
		// firstTabList is static, so it outlives a single test; it is cleared before
		// getFirstTabList runs.
		DbQuery.firstTabList = null;
		ArrayList<ArrayList<String>> lists = DbQuery.getFirstTabList(context);
		// A header with no verbs still gets an empty list, as "Z" shows below.
		assertEquals(Constants.HEADERS.length, lists.size());
		assertEquals(Arrays.asList("accept", "achieve"), lists.get(0));
		assertEquals(Arrays.asList("solve"), lists.get(Arrays.asList(Constants.HEADERS).indexOf("S")));
		assertEquals(new ArrayList<String>(), lists.get(Arrays.asList(Constants.HEADERS).indexOf("Z")));
		assertEquals("to start", new DbQuery(context, false).getMeaning("begin"));
		assertEquals("Solve the equation.", new DbQuery(context, false).getExample("solve"));
		// A verb missing from the database gives null, not an empty string.
		assertNull(new DbQuery(context, false).getMeaning("fly"));

		// Flag 1 marks both verbs; the later call with 0 clears them again.
		new DbQuery(context, true).setVerbsAsFavoriteOrNot(new String[] { "solve", "build" }, 1);
		assertEquals(1, new DbQuery(context, false).getFavorite("solve"));
		assertEquals(0, new DbQuery(context, false).getFavorite("draw"));
		// The favourites come back as build then solve, not in the order they were passed.
		assertEquals(Arrays.asList("build", "solve"), new DbQuery(context, false).getFavoriteVerbs());
		new DbQuery(context, true).setVerbsAsFavoriteOrNot(new String[] { "solve", "build" }, 0);
		assertEquals(new ArrayList<String>(), new DbQuery(context, false).getFavoriteVerbs());
	}
}
