/*
 * Checks the notes pages built from a topic's notes: opening them from the begin test screen on a
 * phone and beside the topic list on a big screen, the HTML that DataHandler writes, and how an
 * image that can't be found is handled. page reads the HTML last loaded into the WebView that is
 * the first child of the activity's content view.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.valvara.base.activity.BeginTestActivity;
import com.valvara.base.activity.BeginTestFragment;
import com.valvara.base.activity.NotesActivity;
import com.valvara.base.activity.TopicListFragmentActivity;
import com.valvara.base.provider.DataHandler;
import com.valvara.base.util.ValvaraException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static String page(NotesActivity notes) {
		WebView webView = (WebView) ((android.view.ViewGroup) notes.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void theNotesButtonOpensTheTopicsNotes() throws Exception {
		BeginTestActivity beginTest = Screens.open(BeginTestActivity.class, "Translations");
		Button notesButton = beginTest.getBaseLayout().navigationBar.btnNotes;
		// The notes button must be disabled once tapped; the page must turn each heading into a p1
		// paragraph, text into a p2 paragraph ending in a line break, a list into a p2 list, and a
		// diagram into an image under images/.
		Screens.tap(notesButton, 5, 5, Screens.now());
		assertFalse(notesButton.isEnabled());
		String page = page((NotesActivity) Screens.follow(beginTest));
		assertTrue(page.contains("<p id=\"p1\">Description and Usage</p><p id=\"p2\">A translation slides a shape without turning it.<br/>"));
		assertTrue(page.contains("<p id=\"p1\">Formation</p><ul id=\"p2\"><li>Add the vector's first number to x.</li>"));
		assertTrue(page.contains("<img src=\"images/grid.png\"/>"));
		assertTrue(page.endsWith("</body></html>"));
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-xlarge-land-mdpi")
	public void onABigScreenTheNotesButtonOpensTheSelectedTopicsNotesEachTime() throws Exception {
		ActivityController<TopicListFragmentActivity> controller = Robolectric.buildActivity(TopicListFragmentActivity.class).setup();
		Screens.idle();
		TopicListFragmentActivity list = controller.get();
		ListView topics = (ListView) list.findViewById(android.R.id.list);
		// The third topic row is Lines and Planes, which has no notes, so its page ends in an
		// empty body with id Algebra.
		topics.performItemClick(topics.getChildAt(2), 2, 0);
		Screens.idle();
		Screens.tap(notesButton(list), 5, 5, Screens.now());
		NotesActivity notes = (NotesActivity) Screens.follow(list);
		assertEquals("Lines and Planes", notes.getTitle().toString());
		assertTrue(page(notes).endsWith("<body id=\"Algebra\"></body></html>"));

		// Coming back from the notes, the lifecycle steps must enable the button again, and a
		// second tap must open the same topic's notes.
		controller.pause().stop().restart().start().resume();
		Screens.idle();
		assertTrue(notesButton(list).isEnabled());
		Screens.tap(notesButton(list), 5, 5, Screens.now());
		assertEquals("Lines and Planes", ((NotesActivity) Screens.follow(list)).getTitle().toString());
	}

	private static Button notesButton(TopicListFragmentActivity list) {
		// The fragment in container 2 is the begin test screen next to the list; its navigation
		// bar's notes button is read directly.
		return ((BeginTestFragment) list.getSupportFragmentManager().findFragmentById(2)).navigationBar.btnNotes;
	}

	@Test
	public void aTopicWithoutNotesGetsAnEmptyPage() throws Exception {
		String page = page(Screens.open(NotesActivity.class, "Lines and Planes"));
		assertTrue(page.endsWith("<body id=\"Algebra\"></body></html>"));
	}

	@Test
	public void aMissingDiagramIsReportedAndTheRestOfTheNoteStays() throws Exception {
		try {
			// handleDiagram on its own throws for an image it can't find, naming the image;
			// buildNotesPage with a diagram entry and an example entry must drop the missing
			// diagram and still write the example as a p1 heading with a p2 list.
			DataHandler.handleDiagram(new ArrayList<String>(Arrays.asList("none.png")), new StringBuffer(), context);
			fail();
		} catch (ValvaraException expected) {
			assertEquals("Image not found: none.png", expected.getMessage());
		}
		HashMap<String, ArrayList<String>> diagram = new HashMap<String, ArrayList<String>>();
		diagram.put("Diagram", new ArrayList<String>(Arrays.asList("none.png")));
		HashMap<String, ArrayList<String>> example = new HashMap<String, ArrayList<String>>();
		example.put("Example", new ArrayList<String>(Arrays.asList("(1, 1)")));
		String page = DataHandler.buildNotesPage(new ArrayList<HashMap<String, ArrayList<String>>>(Arrays.asList(diagram, example)), context);
		assertTrue(page.endsWith("<body id=\"Algebra\"><p id=\"p1\">Example</p><ul id=\"p2\"><li>(1, 1)</li></ul></body></html>"));
	}
}
