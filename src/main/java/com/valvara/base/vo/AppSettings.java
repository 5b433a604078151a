/*
 * Declares the configuration contract that an app variant implements. It covers version and
 * logging switches, database and data-file settings, store, purchase and ad identifiers, feature
 * flags, colors, and sizes that depend on the screen. The interface holds no state and leaves
 * every value to the implementing class, so shared screens can read settings through it and vary
 * per app. Sizing and zoom getters receive raw display measurements so each answer can fit the
 * current device, and a few need an Android Context. editTopics is the only method that returns
 * nothing.
 */
package com.valvara.base.vo;

import android.content.Context;
import android.util.DisplayMetrics;

import com.valvara.base.util.Constants;

import java.util.ArrayList;

/**
 * Every member is abstract, so each implementing class must supply all of them, and a method added
 * here must be added to every implementation.
 */
public interface AppSettings {
	
	/* Version */
	String getAppVersion();

	/* Logging */
	boolean isLoggingEnabled();
	
	/* Database */
	String getDbName();
	String getTableName();
	String getStudyPlistFileName();
	String getQuestionXMLsPath();
	int getDbVersion();
	String getStudyDirectoryName();
	String getNotesPListFilePath();
	boolean isDatabaseApp();
	boolean writeDataToSDCard();
	boolean isStatusbarVisible();
	int getExpansionFilesVersionCode();
	/**
	 * The data size is a long, so a byte total beyond the int range still fits, while the file
	 * count stays an int.
	 */
	long getDataFilesSize();
	int getDataFilesCount();
	
	/* Application */
	String getAppFullName();
	boolean isInAppPurchaseSupported();
	boolean isInAppAdsSupported();
	String getInAppPurchaseProductID();
	String getAdMobProductID();
	String getFacebookProductID();
	String getAmazonAdRegistrationKey();
	boolean supportsAmazonAds();
	boolean supportsGameCenter();
	/**
	 * Market and app type come back as enum constants nested in Constants, a fixed set callers can
	 * switch on instead of comparing strings.
	 */
	Constants.TypeOfMarket getMarketName();
	Constants.TypeOfApp getApplicationType();
	boolean isScreenShotModeEnabled();
	String getCompanyURL();
	boolean supportsNotesAndLessons();
	boolean shouldGetMainTopicsFromPList();
	/**
	 * The declared return type is ArrayList rather than List, so an implementation must return
	 * that class or a subclass of it.
	 */
	ArrayList<String> getNamesToList();
	String getNamesListTitle();
	String getBlackberryWorldFullVersionContentID();
	String getAppLicenseKeyFullVersion();
	String getAppLicenseKeyLiteVersion();
	String getGooglePlayFullVersionLink();	
	String getAmazonStoreFullVersionLink();	
	String getSamsungInAppPurcahseItemID();
	String getSamsungInAppPurcahseGroupID();
	boolean isTestingWithFilteredQuestionsActive();
	ArrayList<String> getHelpTabDetails(Context context);
	boolean hasCustomQuestionScreen();
	boolean supportsExpansionFiles();
	String getLiteVersionDetails();
	/**
	 * Takes the edited names as an ArrayList and returns nothing, so its effect shows only through
	 * later calls on the same implementation.
	 */
	void editTopics(ArrayList<String> editedTopicNames);
	String getMoreAppsLabel();
	/**
	 * Orientation, pixel height, width and density are passed as ints so one implementation can
	 * give different sizes per device; the int type does not carry the SP or Pt unit the name
	 * states.
	 */
	int getTextViewFontSizeInSP(boolean isPortrait, int pixelHeight,
			int pixelWidth, int density);
	int getWebViewFontSizeInPt(boolean isPortrait, int pixelHeight,
			int pixelWidth, int density);
	int getSizeOfCenteredRadioImageButton(int pixelHeight,
			int pixelWidth, int density, int screenSize);
	boolean hideMainTitle();
	/**
	 * These text sizes also take a screenSizeConstant beside the pixel values, so the size can
	 * depend on a screen-size class as well as the raw dimensions.
	 */
	int getMainScreenTitleTextSize(int pixelHeight, int pixelWidth,
			int density, int screenSizeConstant);
	int getMainScreenTilesTextViewTextSize(int pixelHeight,
			int pixelWidth, int density, int screenSizeConstant);
	int getHelpLabelTextViewTextSize(int pixelHeight, int pixelWidth,
			int density, int screenSizeConstant);
	boolean hasTopicScreenWithTopicIcons();
	boolean shouldShowAnswerDuringTest();
	boolean onlyStudyScreenHasSingleTopic();
	boolean notesExampleSupportsBullets();
	boolean notesDescriptionAndUsageSupportsBullets();
	boolean notesFormationSupportsBullets();
	boolean supportsMultipleAnswerSelection();
	boolean displayNotesButtonInQuizScreen();
	boolean displayPDFsBasedOnTopicName();
	boolean supportsSegmentedList();
	int getBeginTestButtonTextColor();
	int getBeginTestButtonTextShadowColor();
	int getAnswerCellTextColor();
	int getAnswerCellHighlightTextColor();
	int getAnswerCellTextShadowColor();
	int getQuestionTextColor();
	int getQuestionTextShadowColor();
	/**
	 * Most colors here are ints, but instruction text and list-selector colors are Strings, a
	 * different form that callers have to handle.
	 */
	String getInstructionTextColor();
	int getAlphaValueForStartButton();
	int getMainScreenTopicTitleColor();
	int getTopicCellTextColor();
	int getTopicCellHighlightTextColor();
	int getMainScreenDividerColor();
	int getTopicCellTextShadowColor();
	int getNavigationBarTitleTextColor();
	int getNavigationBarTitleTextShadowColor();
	String getListItemSelectorColor();
	int getMockTestMinQuestions();
	int getMockTestMaxQuestions();	
	String getMockTestTopicName();
	boolean supportsCustomSubTopicsListHeight();
	int getSubTopicsListHeight(Context context);
	boolean fitItemsOfTopicListToHeight();
	boolean supportsStudy();
	int getProgressTextColor();
	/**
	 * Minimum cell heights depend only on orientation and take no display measurements.
	 */
	int getAnswerMinimumCellHeightInDP(boolean isPortrait);
	int getQuestionMinimumCellHeightInDP(boolean isPortrait);
	boolean supportsExplanationPopUp();
	boolean hasListOfItemsToDisplay();
	boolean supportsAssociatedPDFs();
	boolean orderByDifficultyLevel();
	boolean hasTopicScreenWithDescriptionAndIcon();
	boolean supportsPinchToZoomForQuestionGraphics();
	ArrayList<String> getOtherAppNames();
	int getResultSegmentTextColor();
	int getResultSegmentSelectedTextColor();
	int getAboutViewTextColor();
	int getAboutViewTextShadowColor();
	String getSearchTitle();
	String getStudyTitle();
	boolean hasSingleTopic();
	int getAppBackgroundColor();
	/**
	 * Gradients come as start and end String pairs for the unattempted, correct and incorrect
	 * states.
	 */
	String getUnAttemptedStartGradientColor();
	String getUnAttemptedEndGradientColor();
	String getCorrectStartGradientColor();
	String getCorrectEndGradientColor();
	String getInCorrectStartGradientColor();
	String getInCorrectEndGradientColor();
	boolean supportsQuestionRandomization();
	boolean supportsAnswerRandomization();
	int getNotesBackground();
	String getNotesTextColor();
	String getColFavorite();	
	String getColMeaning();
	String getColVerb();
	String getColExample();
	boolean hideDownloadFullVersionButton();
	ArrayList<Constants.NonPlistTopicNames> getNonPlistTopicNames();
	String getSupportURL();
	boolean appendMainTopicForProgress();
	boolean shouldUseIPadImage(int pixelHeight, int pixelWidth, int density);
	int getTopicListRowLabelTextSize(Context context);
	int getTopicListRowIconWidthAndHeight(Context context);
	float getZoomFactorOfCarouselImage(int pixelHeight,
			int pixelWidth, int density, int screenSizeConstant);
	boolean supportsCarousel();
	boolean hasTopicScreenWithDescription();
	boolean hasStudyScreenWithTopicIcons();
	int getExplanationTextAlignment();
	boolean supportsMathType();
	/**
	 * Zoom factors are floats, so fractional scales are possible; question and answer graphics
	 * take no screen-size constant.
	 */
	float getZoomFactorOfQuestionGraphics(int pixelHeight,
			int pixelWidth, int density);
	/**
	 * Receives DisplayMetrics whole instead of separate height, width and density ints.
	 */
	int getWebViewMinimumCellHeight(boolean isPortrait, DisplayMetrics dm);
	float getZoomFactorOfAnswerGraphics(int pixelHeight,
			int pixelWidth, int density);
	int getLandscapeRowCountPortraitColumnCount();
	int getLandscapeColumnCountPortraitRowCount();
	boolean hasTopicNameContainsSpecialCharacters();
	/**
	 * Adds hasIPad and isPortrait flags to the display values, so one call can choose a factor per
	 * image set and orientation.
	 */
	float getHtmlImageZoomFactor(int pixelHeight,
			int pixelWidth, int density, boolean hasIPad, boolean isPortrait);
	float getMathTypeImageZoomFactor(int pixelHeight,
			int pixelWidth, int density, boolean hasIPad, boolean isPortrait);
	int getResultScreenTopicTitleTextSize(int pixelHeight,
			int pixelWidth, int density, int screenSizeConstant);
	ArrayList<String> getImageFolderNames();
	boolean isTestingPhaseActive();
	String getCopyRightText();
	String getMainScreenHeaderText(Context context);
	/**
	 * Like the other Context-taking getters, this one cannot be answered without a Context.
	 */
	int getMainScreenIconSize(Context context);
}
