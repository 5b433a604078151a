/*
 * Answers the AppSettings interface with fixed values for one quiz app. Most getters return
 * constants. The sizing methods work from the screen's pixel size and density through isBig, or
 * from its layout size class through isLarge. Some others ask UIUtils with a Context. The one
 * mutable piece is the topic name list: editTopics replaces it and getNamesToList hands it out.
 * Colours come back either as ARGB ints or as "#RRGGBB" strings, depending on the getter.
 */
package com.valvara.app.vo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.valvara.base.util.Constants;
import com.valvara.base.util.UIUtils;
import com.valvara.base.vo.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The settings of this quiz app: a topic screen app with topic icons and descriptions, study as
 * a sectioned list, notes, the game center, data written to the app's external storage, no
 * expansion files and no in-app purchase. ApplicationDetails loads it by its name.
 */
public class AppSettingsImpl implements AppSettings {

	/**
	 * Starts empty. getNamesToList returns this same object rather than a copy, so a caller that
	 * changes it changes the setting until editTopics swaps in a new list.
	 */
	private ArrayList<String> namesToList = new ArrayList<String>();

	/** Whether the screen is at least 600dp across its shorter side. */
	private static boolean isBig(int pixelHeight, int pixelWidth, int density) {
		// Converts the shorter side from pixels to dp by multiplying by 160 before dividing by the
		// density, so integer division truncates only once. For example, 1200x1920 at density 320
		// gives 1200*160/320 = 600, which counts as big, while 720x1280 at 320 gives 360, which
		// does not. A density of 0 throws ArithmeticException.
		return Math.min(pixelHeight, pixelWidth) * DisplayMetrics.DENSITY_DEFAULT / density >= 600;
	}

	private static boolean isLarge(int screenSizeConstant) {
		// The Configuration size constants rise from SMALL through NORMAL and LARGE to XLARGE, so
		// this is true for large and xlarge. It expects the value already masked with
		// SCREENLAYOUT_SIZE_MASK; UNDEFINED, which is 0, counts as not large.
		return screenSizeConstant >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/* Version */
	public String getAppVersion() { return "1.0"; }

	/* Logging */
	public boolean isLoggingEnabled() { return true; }

	/* Database */
	public String getDbName() { return "verbs.db"; }
	public String getTableName() { return "verbs"; }
	public String getStudyPlistFileName() { return "Study.plist"; }
	public String getQuestionXMLsPath() { return "questions/"; }
	public int getDbVersion() { return 1; }
	public String getStudyDirectoryName() { return "Study"; }
	public String getNotesPListFilePath() { return "Notes.plist"; }
	public boolean isDatabaseApp() { return true; }
	public boolean writeDataToSDCard() { return true; }
	public boolean isStatusbarVisible() { return true; }
	public int getExpansionFilesVersionCode() { return 0; }
	/** The three lesson PDFs of assets/Study. */
	public long getDataFilesSize() { return 2022; }
	public int getDataFilesCount() { return 3; }

	/* Application */
	public String getAppFullName() { return "Maths Quiz"; }
	public boolean isInAppPurchaseSupported() { return false; }
	public boolean isInAppAdsSupported() { return false; }
	public String getInAppPurchaseProductID() { return ""; }
	public String getAdMobProductID() { return ""; }
	public String getFacebookProductID() { return ""; }
	public String getAmazonAdRegistrationKey() { return ""; }
	public boolean supportsAmazonAds() { return false; }
	public boolean supportsGameCenter() { return true; }
	public Constants.TypeOfMarket getMarketName() { return Constants.TypeOfMarket.GOOGLE_PLAY; }
	public Constants.TypeOfApp getApplicationType() { return Constants.TypeOfApp.APP_WITH_TOPIC_SCREEN; }
	public boolean isScreenShotModeEnabled() { return false; }
	public String getCompanyURL() { return "https://example.com"; }
	public boolean supportsNotesAndLessons() { return true; }
	public boolean shouldGetMainTopicsFromPList() { return true; }
	public ArrayList<String> getNamesToList() { return namesToList; }
	public String getNamesListTitle() { return "Topics"; }
	public String getBlackberryWorldFullVersionContentID() { return ""; }
	public String getAppLicenseKeyFullVersion() { return ""; }
	public String getAppLicenseKeyLiteVersion() { return ""; }
	public String getGooglePlayFullVersionLink() { return ""; }
	public String getAmazonStoreFullVersionLink() { return ""; }
	public String getSamsungInAppPurcahseItemID() { return ""; }
	public String getSamsungInAppPurcahseGroupID() { return ""; }
	public boolean isTestingWithFilteredQuestionsActive() { return false; }
	public ArrayList<String> getHelpTabDetails(Context context) {
		// Builds a fresh list of the three help lines on each call, in the order shown, so a
		// caller may change it freely.
		return new ArrayList<String>(Arrays.asList("Choose a topic to see how you did in it.", "Tap a slice of the pie to take its questions; double tap to take them all.",
				"Set how many questions to take with the slider, then press Start."));
	}
	public boolean hasCustomQuestionScreen() { return false; }
	public boolean supportsExpansionFiles() { return false; }
	public String getLiteVersionDetails() { return ""; }
	/**
	 * Copies the given names, so later changes to the caller's list do not reach the setting. A
	 * null argument makes the ArrayList constructor throw NullPointerException.
	 */
	public void editTopics(ArrayList<String> editedTopicNames) { namesToList = new ArrayList<String>(editedTopicNames); }
	public String getMoreAppsLabel() { return "More Apps"; }
	public int getTextViewFontSizeInSP(boolean isPortrait, int pixelHeight, int pixelWidth, int density) {
		// Starts at 22 on big screens and 16 otherwise, then takes off 2 in landscape. For
		// example, a tablet in landscape gets 20 and a phone in portrait gets 16.
		return (isBig(pixelHeight, pixelWidth, density) ? 22 : 16) - (isPortrait ? 0 : 2);
	}
	public int getWebViewFontSizeInPt(boolean isPortrait, int pixelHeight, int pixelWidth, int density) {
		// Same pattern with smaller steps: 16 or 12, less 1 in landscape, so a phone in landscape
		// gets 11 pt.
		return (isBig(pixelHeight, pixelWidth, density) ? 16 : 12) - (isPortrait ? 0 : 1);
	}
	public int getSizeOfCenteredRadioImageButton(int pixelHeight, int pixelWidth, int density, int screenSize) {
		// Turns a dp size into pixels as dp*density/160. For example, a large screen at density
		// 320 gives 64*320/160 = 128 px, and a normal screen at 480 gives 44*480/160 = 132 px.
		return (isLarge(screenSize) ? 64 : 44) * density / DisplayMetrics.DENSITY_DEFAULT;
	}
	public boolean hideMainTitle() { return false; }
	public int getMainScreenTitleTextSize(int pixelHeight, int pixelWidth, int density, int screenSizeConstant) {
		// Takes off 4 when the width exceeds the height; a square screen counts as portrait. For
		// example, a large screen in landscape gets 26.
		return (isLarge(screenSizeConstant) ? 30 : 22) - (pixelWidth > pixelHeight ? 4 : 0);
	}
	public int getMainScreenTilesTextViewTextSize(int pixelHeight, int pixelWidth, int density, int screenSizeConstant) {
		// 20 or 14, less 2 when wider than tall, so a phone in landscape gets 12.
		return (isLarge(screenSizeConstant) ? 20 : 14) - (pixelWidth > pixelHeight ? 2 : 0);
	}
	public int getHelpLabelTextViewTextSize(int pixelHeight, int pixelWidth, int density, int screenSizeConstant) {
		// Unlike the title and tile sizes, this one does not change with orientation.
		return isLarge(screenSizeConstant) ? 18 : 14;
	}
	public boolean hasTopicScreenWithTopicIcons() { return true; }
	public boolean shouldShowAnswerDuringTest() { return true; }
	public boolean onlyStudyScreenHasSingleTopic() { return false; }
	public boolean notesExampleSupportsBullets() { return true; }
	public boolean notesDescriptionAndUsageSupportsBullets() { return false; }
	public boolean notesFormationSupportsBullets() { return true; }
	public boolean supportsMultipleAnswerSelection() { return false; }
	public boolean displayNotesButtonInQuizScreen() { return false; }
	public boolean displayPDFsBasedOnTopicName() { return false; }
	public boolean supportsSegmentedList() { return true; }
	public int getBeginTestButtonTextColor() { return Color.WHITE; }
	public int getBeginTestButtonTextShadowColor() { return Color.BLACK; }
	public int getAnswerCellTextColor() { return 0xFF1A237E; }
	public int getAnswerCellHighlightTextColor() { return Color.WHITE; }
	public int getAnswerCellTextShadowColor() { return 0xFFE0E0E0; }
	public int getQuestionTextColor() { return 0xFF212121; }
	public int getQuestionTextShadowColor() { return Color.WHITE; }
	/**
	 * A hex string rather than an int; QuizActivity passes it through Color.parseColor, so it must
	 * stay in a form that parseColor accepts.
	 */
	public String getInstructionTextColor() { return "#555555"; }
	/**
	 * Alpha runs from 0 to 255, so 230 leaves the start button about 90 percent opaque.
	 */
	public int getAlphaValueForStartButton() { return 230; }
	public int getMainScreenTopicTitleColor() { return 0xFF2E3B55; }
	public int getTopicCellTextColor() { return 0xFF212121; }
	public int getTopicCellHighlightTextColor() { return Color.WHITE; }
	public int getMainScreenDividerColor() { return 0xFFBDBDBD; }
	public int getTopicCellTextShadowColor() { return Color.WHITE; }
	public int getNavigationBarTitleTextColor() { return Color.WHITE; }
	public int getNavigationBarTitleTextShadowColor() { return Color.BLACK; }
	public String getListItemSelectorColor() { return "#BBDEFB"; }
	public int getMockTestMinQuestions() { return 2; }
	public int getMockTestMaxQuestions() { return 4; }
	public String getMockTestTopicName() { return "Mock Test"; }
	public boolean supportsCustomSubTopicsListHeight() { return false; }
	/**
	 * Uses the shared UIUtils size check rather than the local isBig or isLarge, so its threshold
	 * is whatever that helper applies.
	 */
	public int getSubTopicsListHeight(Context context) { return UIUtils.isScreenLayoutSizeBig(context) ? 80 : 56; }
	public boolean fitItemsOfTopicListToHeight() { return false; }
	public boolean supportsStudy() { return true; }
	public int getProgressTextColor() { return 0xFF212121; }
	/**
	 * These heights are in dp; portrait gets the taller cell in both this getter and the question
	 * height below.
	 */
	public int getAnswerMinimumCellHeightInDP(boolean isPortrait) { return isPortrait ? 56 : 44; }
	public int getQuestionMinimumCellHeightInDP(boolean isPortrait) { return isPortrait ? 120 : 80; }
	public boolean supportsExplanationPopUp() { return false; }
	public boolean hasListOfItemsToDisplay() { return false; }
	public boolean supportsAssociatedPDFs() { return false; }
	public boolean orderByDifficultyLevel() { return false; }
	public boolean hasTopicScreenWithDescriptionAndIcon() { return true; }
	public boolean supportsPinchToZoomForQuestionGraphics() { return false; }
	/**
	 * Returns a new empty list on each call.
	 */
	public ArrayList<String> getOtherAppNames() { return new ArrayList<String>(); }
	public int getResultSegmentTextColor() { return 0xFF2E3B55; }
	public int getResultSegmentSelectedTextColor() { return Color.WHITE; }
	public int getAboutViewTextColor() { return 0xFF212121; }
	public int getAboutViewTextShadowColor() { return Color.WHITE; }
	public String getSearchTitle() { return "Search"; }
	public String getStudyTitle() { return "Study"; }
	public boolean hasSingleTopic() { return false; }
	public int getAppBackgroundColor() { return 0xFFF5F5F5; }
	/**
	 * Three start/end pairs of hex strings, for unattempted, correct and incorrect, each going
	 * from the lighter shade to the darker one.
	 */
	public String getUnAttemptedStartGradientColor() { return "#B0BEC5"; }
	public String getUnAttemptedEndGradientColor() { return "#78909C"; }
	public String getCorrectStartGradientColor() { return "#81C784"; }
	public String getCorrectEndGradientColor() { return "#388E3C"; }
	public String getInCorrectStartGradientColor() { return "#E57373"; }
	public String getInCorrectEndGradientColor() { return "#D32F2F"; }
	public boolean supportsQuestionRandomization() { return true; }
	public boolean supportsAnswerRandomization() { return false; }
	public int getNotesBackground() { return Color.WHITE; }
	public String getNotesTextColor() { return "#212121"; }
	public String getColFavorite() { return "is_favorite"; }
	public String getColMeaning() { return "meaning"; }
	public String getColVerb() { return "verb"; }
	public String getColExample() { return "example"; }
	public boolean hideDownloadFullVersionButton() { return true; }
	public ArrayList<Constants.NonPlistTopicNames> getNonPlistTopicNames() {
		// A fresh list on each call, with HELP ahead of ABOUT.
		return new ArrayList<Constants.NonPlistTopicNames>(Arrays.asList(Constants.NonPlistTopicNames.HELP, Constants.NonPlistTopicNames.ABOUT));
	}
	public String getSupportURL() { return "https://example.com/support"; }
	public boolean appendMainTopicForProgress() { return false; }
	/**
	 * Applies the same 600 dp rule as the font sizes, so the big image and the big fonts switch
	 * together.
	 */
	public boolean shouldUseIPadImage(int pixelHeight, int pixelWidth, int density) { return isBig(pixelHeight, pixelWidth, density); }
	public int getTopicListRowLabelTextSize(Context context) { return UIUtils.isScreenLayoutSizeBig(context) ? 22 : 18; }
	public int getTopicListRowIconWidthAndHeight(Context context) { return UIUtils.isScreenLayoutSizeBig(context) ? 64 : 40; }
	public float getZoomFactorOfCarouselImage(int pixelHeight, int pixelWidth, int density, int screenSizeConstant) {
		return isLarge(screenSizeConstant) ? 1.5f : 1f;
	}
	public boolean supportsCarousel() { return false; }
	public boolean hasTopicScreenWithDescription() { return true; }
	public boolean hasStudyScreenWithTopicIcons() { return true; }
	/**
	 * Gravity.START follows the layout direction: left in left-to-right text and right in
	 * right-to-left text.
	 */
	public int getExplanationTextAlignment() { return Gravity.START; }
	public boolean supportsMathType() { return true; }
	/**
	 * Question graphics are enlarged 1.5 times on big screens, while answer graphics below shrink
	 * to 0.75 on smaller screens; the answer factor never goes above 1.
	 */
	public float getZoomFactorOfQuestionGraphics(int pixelHeight, int pixelWidth, int density) { return isBig(pixelHeight, pixelWidth, density) ? 1.5f : 1f; }
	public int getWebViewMinimumCellHeight(boolean isPortrait, DisplayMetrics dm) { return isPortrait ? 60 : 45; }
	public float getZoomFactorOfAnswerGraphics(int pixelHeight, int pixelWidth, int density) { return isBig(pixelHeight, pixelWidth, density) ? 1f : 0.75f; }
	public int getLandscapeRowCountPortraitColumnCount() { return 2; }
	public int getLandscapeColumnCountPortraitRowCount() { return 3; }
	public boolean hasTopicNameContainsSpecialCharacters() { return false; }
	public float getHtmlImageZoomFactor(int pixelHeight, int pixelWidth, int density, boolean hasIPad, boolean isPortrait) {
		// The hasIPad flag wins over orientation. Without it, portrait gets 0.6 and landscape 0.8.
		return hasIPad ? 1f : isPortrait ? 0.6f : 0.8f;
	}
	public float getMathTypeImageZoomFactor(int pixelHeight, int pixelWidth, int density, boolean hasIPad, boolean isPortrait) {
		// In each of the three cases this factor is larger than the HTML image factor above: 1.2
		// against 1, 0.7 against 0.6, and 0.9 against 0.8.
		return hasIPad ? 1.2f : isPortrait ? 0.7f : 0.9f;
	}
	public int getResultScreenTopicTitleTextSize(int pixelHeight, int pixelWidth, int density, int screenSizeConstant) {
		// Depends only on the size class: 26 for large, 18 otherwise.
		return isLarge(screenSizeConstant) ? 26 : 18;
	}
	/**
	 * A fresh list on each call, with the two folder names in this order.
	 */
	public ArrayList<String> getImageFolderNames() { return new ArrayList<String>(Arrays.asList("images", "equations")); }
	public boolean isTestingPhaseActive() { return false; }
	public String getCopyRightText() { return "Copyright 2026. All rights reserved."; }
	public String getMainScreenHeaderText(Context context) { return "Maths Quiz"; }
	/**
	 * Icon size comes from the same UIUtils check as the topic row sizes: 96 on big screens, 64
	 * otherwise.
	 */
	public int getMainScreenIconSize(Context context) { return UIUtils.isScreenLayoutSizeBig(context) ? 96 : 64; }
}
