/*
 * These tests check the values ApplicationDetails hands out: the app type and mock-test name, text
 * and cell sizes under four screen configurations, the data file count and size against the lesson
 * files in assets, and the topic names after editTopics. Sizes are read again after each change of
 * Robolectric qualifiers, so they follow the current configuration.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valvara.base.util.Constants;
import com.valvara.base.vo.ApplicationDetails;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Text size, title size and answer cell height of the current screen. */
	private int[] sizes() {
		// The order is fixed by the asserted strings: text size in sp, then title size, then
		// answer cell height in pixels.
		return new int[] { ApplicationDetails.getTextViewFontSizeInSP(context), ApplicationDetails.getMainScreenTitleTextSize(context),
				ApplicationDetails.getAnswerMinimumCellHeightInPixels(context) };
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-normal-port-mdpi")
	public void settingsComeFromTheAppAndSizesFollowTheScreen() {
		assertEquals(Constants.TypeOfApp.APP_WITH_TOPIC_SCREEN, ApplicationDetails.getApplicationType());
		assertEquals("Mock Test", ApplicationDetails.getMockTestTopicName());
		// This is a normal portrait phone at mdpi; the following cases change orientation, screen
		// size and, in the last one, density.
		assertEquals("[16, 22, 56]", Arrays.toString(sizes()));
		RuntimeEnvironment.setQualifiers("w640dp-h360dp-normal-land-mdpi");
		assertEquals("[14, 18, 44]", Arrays.toString(sizes()));
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp-xlarge-port-mdpi");
		assertEquals("[22, 30, 56]", Arrays.toString(sizes()));
		// At xhdpi one dp is two pixels, so the 88-pixel cell is the same 44 dp as on the
		// landscape phone, while the text sizes are in sp.
		RuntimeEnvironment.setQualifiers("w1280dp-h800dp-xlarge-land-xhdpi");
		assertEquals("[20, 26, 88]", Arrays.toString(sizes()));
	}

	@Test
	public void dataFileCountAndSizeAreThoseOfTheLessons() throws Exception {
		String folder = ApplicationDetails.getStudyDirectoryName();
		// The lesson folder in assets: its files are counted and their bytes summed, and both must
		// equal the figures the settings declare.
		String[] lessons = context.getAssets().list(folder);
		long size = 0;
		for (String lesson : lessons) {
			try (InputStream in = context.getAssets().open(folder + "/" + lesson)) {
				size += in.readAllBytes().length;
			}
		}
		assertEquals(ApplicationDetails.getDataFilesCount(), lessons.length);
		assertEquals(ApplicationDetails.getDataFilesSize(), size);
		assertTrue(ApplicationDetails.getMockTestMinQuestions() <= ApplicationDetails.getMockTestMaxQuestions());
	}

	@Test
	public void editedTopicNamesAreTheNamesToList() {
		// The names are given out of alphabetical order and must come back in that same order.
		ApplicationDetails.editTopics(new ArrayList<String>(Arrays.asList("Vectors", "Translations")));
		assertEquals(Arrays.asList("Vectors", "Translations"), ApplicationDetails.getNamesToList());
	}
}
