package com.valvara.base.vo;

import android.content.Context;
import android.content.res.Configuration;

import com.valvara.base.util.Constants;
import com.valvara.base.util.UIUtils;

import java.util.ArrayList;

/** ******************************************************************************************************************************************
 * DESC:  This class is the main configuration class. Every value is taken from the app specific AppSettings implementation.
 ********************************************************************************************************************************************/
public final class ApplicationDetails extends BaseVO
{
	/**
	 * SERIALIZATION VERSION ID INHERITED FROM BASEVO. THIS CLASS ONLY HAS STATIC STATE, SO THIS ID
	 * DOES NOT COVER THE SETTINGS THEMSELVES.
	 */
	private static final long serialVersionUID 			= -7439335595842620585L;

	/**
	 * THE SINGLE APP SPECIFIC SETTINGS OBJECT THAT EVERY STATIC GETTER BELOW DELEGATES TO. IT IS
	 * ONLY ASSIGNED IN THE STATIC BLOCK, SO IT STAYS NULL IF LOADING FAILS, AND ANY GETTER CALLED
	 * AFTER THAT THROWS A NULLPOINTEREXCEPTION.
	 */
	private static AppSettings appSettings = null;
	
	static {
        // THE STATIC BLOCK RUNS ONCE, WHEN THE CLASS IS FIRST INITIALISED, SO THE FIELD IS STILL
        // NULL HERE AND THE IMPLEMENTATION IS LOADED EXACTLY ONE TIME PER CLASS LOADER.
        if (appSettings == null) {
            // THE IMPLEMENTATION IS LOOKED UP BY NAME SO THIS BASE PACKAGE NEEDS NO COMPILE TIME
            // DEPENDENCY ON THE APP PACKAGE. THE CLASS MUST KEEP THAT EXACT FULLY QUALIFIED NAME,
            // MUST HAVE A PUBLIC NO ARGUMENT CONSTRUCTOR AND MUST IMPLEMENT APPSETTINGS.
            try {
                // LOAD THE APP SPECIFIC SETTINGS IMPLEMENTATION BY ITS CLASS NAME.
                Class<?> appSettingsClass = Class.forName("com.valvara.app.vo.AppSettingsImpl");
                // NEWINSTANCE CALLS THE NO ARGUMENT CONSTRUCTOR. A MISSING CLASS, AN INACCESSIBLE
                // CONSTRUCTOR OR A FAILED CAST IS CAUGHT BELOW AND LEAVES THE FIELD NULL, WITH NO
                // ERROR REPORTED AT THIS POINT.
                appSettings = (AppSettings) appSettingsClass.newInstance();
            } catch (Exception ignored) {
            }
        }
    }
	
	/*******************************************************************************************************************************************
	 ******************************************************* IN APP FOR ALL APPS *******************************************************************
	 *******************************************************************************************************************************************/
	
	public static Constants.TypeOfMarket getMarketName()
	{
	    // THIS AND ALL SIMILAR GETTERS RETURN THE IMPLEMENTATION'S VALUE UNCHANGED. ANY DEFAULTS,
	    // RANGES OR NULL RETURNS ARE DECIDED BY APPSETTINGS, NOT HERE.
	    return appSettings.getMarketName();
	}
	
	/** AMAZON STORE LINK FOR THE FULL VERSION. */
	public static String getAmazonStoreFullVersionLink() { return appSettings.getAmazonStoreFullVersionLink(); }
	
	/** LINK GIVEN TO GOOGLE PLAY STORE FOR FULL VERSION. */
	public static String getGooglePlayFullVersionLink() { return appSettings.getGooglePlayFullVersionLink(); }

	/** GET THE BLACKBERRY WORLD FULL VERSION ITEM CONTENT ID. */
	public static String getBlackberryWorldFullVersionContentID() { return appSettings.getBlackberryWorldFullVersionContentID(); }
	
	/** LICENSE KEY FOR THE LITE VERSION OF THE APP. */
	public static String getAppLicenseKeyLiteVersion() { return appSettings.getAppLicenseKeyLiteVersion(); }
	
	/** LICENSE KEY FOR THE FULL VERSION OF THE APP. */
	public static String getAppLicenseKeyFullVersion() { return appSettings.getAppLicenseKeyFullVersion(); }
	
	/** INDICATES THE TESTING PHASE OF APP. */
	public static boolean isTestingPhaseActive() { return appSettings.isTestingPhaseActive(); }
	
	/** IF IT IS TRUE DEBUG STATEMENTS WILL BE PRINTED ELSE THEY WILL NOT BE PRINTED. */
	public static boolean isLoggingEnabled() { return appSettings.isLoggingEnabled(); }

	/** TRUE - SHOW THE ANSWER DURING THE TEST FOR THAT QUESTION / FALSE - NO */
	public static boolean shouldShowAnswerDuringTest() { return appSettings.shouldShowAnswerDuringTest(); }
	
	/** THE NAME OF THE MOCK TEST TOPIC. */
	public static String getMockTestTopicName() { return appSettings.getMockTestTopicName(); }
	
	/** MINIMUM NUMBER OF QUESTIONS REQUIRED WHEN A MOCK TEST IS TAKEN. */
	public static int getMockTestMinQuestions() { return appSettings.getMockTestMinQuestions(); }
	
	/** MAXIMUM NUMBER OF QUESTIONS IN THE MOCK TEST. */
	public static int getMockTestMaxQuestions() { return appSettings.getMockTestMaxQuestions(); }
	
	/** STRING TO BE SHOWN AS THE MAIN SCREEN HEADER. */
	public static String getMainScreenHeaderText(Context con) { return appSettings.getMainScreenHeaderText(con); }
	
	/** DETAILS TO BE DISPLAYED IF THE VERSION IS LITE. */
	public static String getLiteVersionDetails() { return appSettings.getLiteVersionDetails(); }
	
	/** COPYRIGHT TEXT OF THE APP. */
	public static String getCopyRightText() { return appSettings.getCopyRightText(); }
	
	/** COMPANY URL OF THE APP. */
	public static String getCompanyURL() { return appSettings.getCompanyURL(); }
	
	/** SUPPORT URL FOR THE APP. */
	public static String getSupportURL() { return appSettings.getSupportURL(); }
	
	/** APP VERSION TO BE DISPLAYED IN THE APP. */
	public static String getAppVersion() { return appSettings.getAppVersion(); }

	/** THE APP FULL NAME. */
	public static String getAppFullName() { return appSettings.getAppFullName(); }

	/** RETURNS THE PRODUCT ID USED FOR IN APP PURCHASE. */
	public static String getInAppPurchaseProductID() { return appSettings.getInAppPurchaseProductID(); }
	
	/** RETURNS THE PRODUCT ID FOR ADMOB. */
	public static String getAdMobProductID() { return appSettings.getAdMobProductID(); }
	
	/** RETURNS THE PRODUCT ID FOR FACEBOOK ADS. */
	public static String getFacebookProductID() { return appSettings.getFacebookProductID(); }

	/** INDICATES WHETHER IN APP PURCHASE SHOULD BE SUPPORTED BY THE APP. */
	public static boolean isInAppPurchaseSupported() { return appSettings.isInAppPurchaseSupported(); }
	
	/** INDICATES WHETHER IN APP ADVERTISEMENT SHOULD BE SHOWN. */
	public static boolean isInAppAdsSupported() { return appSettings.isInAppAdsSupported(); }

	/** INDICATES THE TYPE OF THE APP. */
	public static Constants.TypeOfApp getApplicationType() { return appSettings.getApplicationType(); }
	
	/** INDICATES WHETHER THE MAIN TOPICS ARE READ FROM THE PLIST. <code>true</code> / <code>false</code>. */
	public static boolean shouldGetMainTopicsFromPList() { return appSettings.shouldGetMainTopicsFromPList(); }
	
	/** INDICATES WHETHER TO SHOW THE STATUS BAR OR NOT. */
	public static boolean isStatusBarVisible() { return appSettings.isStatusbarVisible(); }

	/** HOW MANY COLUMNS TO SHOW IN GRID VIEW IN LANDSCAPE (ROWS IN PORTRAIT). */
	public static int getLandscapeColumnCountPortraitRowCount() { return appSettings.getLandscapeColumnCountPortraitRowCount(); }

	/** HOW MANY ROWS TO SHOW IN GRID VIEW IN LANDSCAPE (COLUMNS IN PORTRAIT). */
	public static int getLandscapeRowCountPortraitColumnCount() { return appSettings.getLandscapeRowCountPortraitColumnCount(); }

	/** MORE APP TITLE TO BE SHOWN IN MAIN SCREEN. */
	public static String getMoreAppsLabel() { return appSettings.getMoreAppsLabel(); }

	/** NON PLIST PAGES TOPIC NAMES SHOWN IN THE MAIN SCREEN. */
	public static ArrayList<Constants.NonPlistTopicNames> getNonPlistTopicNames() { return appSettings.getNonPlistTopicNames(); }
	
	/** THE COLOR FOR THE PROGRESS TEXT. */
	public static int getProgressTextColor() { return appSettings.getProgressTextColor(); }

	/** SPECIFIES WHETHER TO HAVE TOPIC SCREEN WITH ICON. <code>true</code> / <code>false</code>. */
	public static boolean hasTopicScreenWithTopicIcons() { return appSettings.hasTopicScreenWithTopicIcons(); }
	
	/** IF SUPPORTS AN ADDITIONAL SMALL DESCRIPTION FOR EACH TOPIC. */
	public static boolean hasTopicScreenWithDescription() { return appSettings.hasTopicScreenWithDescription(); }

	/** THE FOLDER PATH FROM WHERE THE QUESTION XMLS SHOULD BE READ IN. */
	public static String getQuestionXMLsPath(Context con) { return appSettings.getQuestionXMLsPath(); }

	/** THE FOLDER NAMES WHERE THE IMAGES ARE SEARCHED, IN THE ORDER OF SEARCH. */
	public static ArrayList<String> getImageFolderNames(Context con) { return appSettings.getImageFolderNames(); }

	/** FLAG TO SAY IF NOTES EXAMPLE SUPPORTS BULLETED LISTS OR NOT. */
	public static boolean notesExampleSupportsBullets() { return appSettings.notesExampleSupportsBullets(); }

	/** FLAG TO SAY IF NOTES DESCRIPTION AND USAGE SUPPORTS BULLETED LISTS OR NOT. */
	public static boolean notesDescriptionAndUsageSupportsBullets() { return appSettings.notesDescriptionAndUsageSupportsBullets(); }

	/** FLAG TO SAY IF NOTES FORMATION SUPPORTS BULLETED LISTS OR NOT. */
	public static boolean notesFormationSupportsBullets() { return appSettings.notesFormationSupportsBullets(); }

	/** THE COLOR OF THE MAIN SCREEN TOPIC TITLE. */
	public static int getMainScreenTopicTitleColor() { return appSettings.getMainScreenTopicTitleColor(); }

	/** THE START COLOR OF THE NOT ATTEMPTED QUESTION GRADIENT */
	public static String getUnAttemptedStartGradientColor() { return appSettings.getUnAttemptedStartGradientColor(); }

	/** THE END COLOR OF THE NOT ATTEMPTED QUESTION GRADIENT */
	public static String getUnAttemptedEndGradientColor() { return appSettings.getUnAttemptedEndGradientColor(); }

	/** THE APP NAMES TO BE SHOWN IN THE MORE APPS LIST OF THE APP. */
	public static ArrayList<String> getOtherAppNames() { return appSettings.getOtherAppNames(); }

	/** THE ALIGNMENT OF THE EXPLANATION TEXT. */
	public static int getExplanationTextAlignment() { return appSettings.getExplanationTextAlignment(); }

	/** THE HEIGHT OF THE SUB TOPIC LIST BOX. */
	public static int getSubTopicsListHeight(Context con) { return appSettings.getSubTopicsListHeight(con); }

	/** THE NOTES BACKGROUND. */
	public static int getNotesBackground() { return appSettings.getNotesBackground(); }

	/** THE MAIN SCREEN DIVIDER COLOR. */
	public static int getMainScreenDividerColor() { return appSettings.getMainScreenDividerColor(); }

	/** WHETHER A CUSTOM QUESTION SCREEN IS NEEDED. */
	public static boolean hasCustomQuestionScreen() { return appSettings.hasCustomQuestionScreen(); }

	/** THE BEGIN TEST BUTTON TEXT COLOR */
	public static int getBeginTestButtonTextColor() { return appSettings.getBeginTestButtonTextColor(); }

	/** THE BEGIN TEST BUTTON TEXT SHADOW COLOR */
	public static int getBeginTestButtonTextShadowColor() { return appSettings.getBeginTestButtonTextShadowColor(); }

	/** THE NAVIGATION BAR TITLE TEXT COLOR */
	public static int getNavigationBarTitleTextColor() { return appSettings.getNavigationBarTitleTextColor(); }

	/** THE NAVIGATION BAR TITLE TEXT SHADOW COLOR */
	public static int getNavigationBarTitleTextShadowColor() { return appSettings.getNavigationBarTitleTextShadowColor(); }

	/** THE QUESTION TEXT COLOR */
	public static int getQuestionTextColor() { return appSettings.getQuestionTextColor(); }

	/** THE QUESTION TEXT SHADOW COLOR */
	public static int getQuestionTextShadowColor() { return appSettings.getQuestionTextShadowColor(); }

	/** THE ANSWER TEXT COLOR */
	public static int getAnswerCellTextColor() { return appSettings.getAnswerCellTextColor(); }

	/** THE ANSWER TEXT SHADOW COLOR */
	public static int getAnswerCellTextShadowColor() { return appSettings.getAnswerCellTextShadowColor(); }

	/** THE HIGHLIGHTED ANSWER CELL TEXT COLOR */
	public static int getAnswerCellHighlightTextColor() { return appSettings.getAnswerCellHighlightTextColor(); }

	/** THE TOPIC CELL TEXT COLOR */
	public static int getTopicCellTextColor() { return appSettings.getTopicCellTextColor(); }

	/** THE SELECTED TOPIC CELL TEXT COLOR */
	public static int getTopicCellHighlightTextColor() { return appSettings.getTopicCellHighlightTextColor(); }

	/** THE TOPIC CELL TEXT SHADOW COLOR */
	public static int getTopicCellTextShadowColor() { return appSettings.getTopicCellTextShadowColor(); }

	/** THE ABOUT VIEW TEXT COLOR */
	public static int getAboutViewTextColor() { return appSettings.getAboutViewTextColor(); }

	/** THE ABOUT VIEW TEXT SHADOW COLOR */
	public static int getAboutViewTextShadowColor() { return appSettings.getAboutViewTextShadowColor(); }

	/** THE RESULT SEGMENT CONTROL TEXT COLOR */
	public static int getResultSegmentTextColor() { return appSettings.getResultSegmentTextColor(); }

	/** THE SELECTED RESULT SEGMENT CONTROL TEXT COLOR */
	public static int getResultSegmentSelectedTextColor() { return appSettings.getResultSegmentSelectedTextColor(); }

	/** ZOOM FACTOR OF THE MATHTYPE FORMULA IMAGES. */
	public static float getMathTypeImageZoomFactor(int pixelHeight, int pixelWidth, int density, boolean isIpad, boolean isQuestion) { return appSettings.getMathTypeImageZoomFactor(pixelHeight, pixelWidth, density, isIpad, isQuestion); }

	/** ZOOM FACTOR OF THE HTML IN APP IMAGES. */
	public static float getHtmlImageZoomFactor(int pixelHeight, int pixelWidth, int density, boolean isIpad, boolean isQuestion) { return appSettings.getHtmlImageZoomFactor(pixelHeight, pixelWidth, density, isIpad, isQuestion); }
	
	/** ZOOM FACTOR OF THE QUESTION GRAPHICS. */
	public static float getZoomFactorOfQuestionGraphics(int pixelHeight, int pixelWidth, int density) { return appSettings.getZoomFactorOfQuestionGraphics(pixelHeight, pixelWidth, density); }

	/** ZOOM FACTOR OF THE ANSWER GRAPHICS. */
	public static float getZoomFactorOfAnswerGraphics(int pixelHeight, int pixelWidth, int density) { return appSettings.getZoomFactorOfAnswerGraphics(pixelHeight, pixelWidth, density); }

	/** DETERMINES WHETHER TO USE A IPAD IMAGE BASED ON THE ORIENTATION/SCREEN SIZE */
	public static boolean shouldUseIPadImage(int pixelHeight, int pixelWidth, int density) { return appSettings.shouldUseIPadImage(pixelHeight, pixelWidth, density); }

	/** SHOWS THE FONT SIZE IN SP FOR THE ANSWER TEXT IN QUIZ SCREEN OF THE APP */
	public static int getAnswerFontSizeInSP(Context con){ if (UIUtils.isScreenLayoutSizeBig(con)){ return 22; } else { return 19; } }

	/** SHOWS THE GENERIC FONT SIZE IN SP FOR THE TEXTVIEW ELEMENTS OF THE APP. */
	public static int getTextViewFontSizeInSP(Context con) { 

		// GET THE DEVICE HEIGHT AND WIDTH AS NEED TO CHECK HOW BIG THE SCREEN IS. 
		int deviceHeight = con.getResources().getDisplayMetrics().heightPixels;	// HEIGHT OF THE DEVICE.
		// THE PIXEL SIZE REFLECTS THE CURRENT ORIENTATION, SO WIDTH AND HEIGHT SWAP WHEN THE
		// DEVICE ROTATES. THE SETTINGS IMPLEMENTATION RECEIVES THEM AS THEY ARE, FOR EXAMPLE 1080
		// BY 1920 IN PORTRAIT AND 1920 BY 1080 IN LANDSCAPE.
		int deviceWidth = con.getResources().getDisplayMetrics().widthPixels;	// WIDTH OF THE DEVICE.

		// GET THE ACTIVITY ORIENTATION OF THE APP.
		final Configuration config = con.getResources().getConfiguration();
		// THIS IS ONE OF THE CONFIGURATION ORIENTATION CONSTANTS, SUCH AS PORTRAIT OR LANDSCAPE.
		// IT IS READ ON EVERY CALL, SO THE RESULT FOLLOWS A ROTATION AS SOON AS THE RESOURCES ARE
		// UPDATED.
		int orientationOfApp = config.orientation;	// GET CURRENT APP ORIENTATION.
		// THE ARGUMENTS ARE PASSED AS PORTRAIT FLAG, HEIGHT, WIDTH, DENSITY, AS APPSETTINGS
		// DECLARES THEM.
		return appSettings.getTextViewFontSizeInSP(orientationOfApp == Configuration.ORIENTATION_PORTRAIT, deviceHeight, deviceWidth, con.getResources().getDisplayMetrics().densityDpi); }

	/** SHOWS THE FONT SIZE IN SP FOR THE PERCENTAGE TEXT IN PROGRESS AND RESULT MODULE OF THE APPLICATION */
	public static int getPercentageTextFontSizeInSP(Context con){ if (UIUtils.isScreenLayoutSizeBig(con)){ return 14; } else { return 10; } }

	/** THE FONT SIZE OF THE WEBVIEW IN SP, THE SAME FOR ALL SCREEN SIZES. */
	public static int getWebViewFontSizeInSP(Context con){ if (UIUtils.isScreenLayoutSizeBig(con)){ } return 20; }

	/** THE FONT SIZE OF THE WEBVIEW AS PT IN THE APP. */
	public static int getWebViewFontSizeInPt(Context con)
	{ 
		// GET THE DEVICE HEIGHT AND WIDTH AS NEED TO CHECK HOW BIG THE SCREEN IS. 
		int deviceHeight = con.getResources().getDisplayMetrics().heightPixels;	// HEIGHT OF THE DEVICE.
		int deviceWidth = con.getResources().getDisplayMetrics().widthPixels;	// WIDTH OF THE DEVICE.
		final Configuration config = con.getResources().getConfiguration();
		int orientationOfApp = config.orientation;	// GET CURRENT APP ORIENTATION.
		// THE ARGUMENT ORDER IS THE SAME AS FOR THE TEXTVIEW FONT SIZE: PORTRAIT FLAG,
		// HEIGHT, WIDTH, DENSITY.
		return appSettings.getWebViewFontSizeInPt(orientationOfApp == Configuration.ORIENTATION_PORTRAIT, deviceHeight, deviceWidth, con.getResources().getDisplayMetrics().densityDpi); 
	}

	/** THE MINIMUM HEIGHT OF A WEBVIEW CELL, CONVERTED FROM DP TO PIXELS. */
	public static int getWebViewMinimumCellHeightInPixels(Context con) {
		// THE SETTINGS RETURN A HEIGHT IN DP, WHICH IS THEN CONVERTED WITH THE SAME DISPLAY
		// METRICS. FOR EXAMPLE, 50 DP AT A DENSITY OF 2.0 GIVES ABOUT 100 PIXELS.
		return UIUtils.convertDPToPixels(con.getResources().getDisplayMetrics(), appSettings.getWebViewMinimumCellHeight(con.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT, con.getResources().getDisplayMetrics())); }

	/** THE MINIMUM HEIGHT OF AN ANSWER CELL, CONVERTED FROM DP TO PIXELS. */
	public static int getAnswerMinimumCellHeightInPixels(Context con) { return UIUtils.convertDPToPixels(con.getResources().getDisplayMetrics(), appSettings.getAnswerMinimumCellHeightInDP(con.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)); }

	/** THE MINIMUM HEIGHT OF A QUESTION CELL, CONVERTED FROM DP TO PIXELS. */
	public static int getQuestionMinimumCellHeightInPixels(Context con) { return UIUtils.convertDPToPixels(con.getResources().getDisplayMetrics(), appSettings.getQuestionMinimumCellHeightInDP(con.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)); }

	/** WHETHER THE EXPLANATION IS SHOWN IN A POPUP. */
	public static boolean supportsExplanationPopUp() { return appSettings.supportsExplanationPopUp(); }

	/** IF EXPANSION FILES SHOULD BE EXPECTED AND DOWNLOADED FOR THE APP */
	public static boolean supportsExpansionFiles() { return appSettings.supportsExpansionFiles(); }

	/** THE EXPANSION FILES VERSION CODE. */
	public static int getExpansionFilesVersionCode() { return appSettings.getExpansionFilesVersionCode(); }
	
	/** THE SCREEN BACKGROUND OF THE APP AS COLOR CODE */
	public static int getAppBackgroundColor() { return appSettings.getAppBackgroundColor(); }

	/** WHETHER THE ITEMS OF THE TOPIC LIST ARE FITTED TO THE AVAILABLE HEIGHT. */
	public static boolean fitItemsOfTopicListToHeight(){ return appSettings.fitItemsOfTopicListToHeight(); }

	/** THE TEXT COLOR OF THE NOTES. */
	public static String getNotesTextColor() { return appSettings.getNotesTextColor(); }

	/** THE PLIST FILE FROM WHICH THE NOTES ARE READ. */
	public static String getNotesPListFilePath()
	{
		// THIS RETURNS THE PATH EXACTLY AS THE SETTINGS GIVE IT. THE CALLER DECIDES WHETHER IT IS
		// RESOLVED AGAINST ASSETS OR STORAGE.
		return appSettings.getNotesPListFilePath();
	}

	/** WHETHER THE MAIN TOPIC IS APPENDED TO THE SUB TOPIC NAME FOR PROGRESS. */
	public static boolean appendMainTopicForProgress() { return appSettings.appendMainTopicForProgress(); }

	/** WHETHER THE MAIN TITLE IS HIDDEN. */
	public static boolean hideMainTitle() { return appSettings.hideMainTitle(); }

	/** SUPPORTS QUESTION RANDOMIZATION. */
	public static boolean supportsQuestionRandomization() { return appSettings.supportsQuestionRandomization(); }

	/** SUPPORTS ASSOCIATED PDFS. */
	public static boolean supportsAssociatedPDFs() { return appSettings.supportsAssociatedPDFs(); }

	/** SUPPORTS STUDY */
	public static boolean supportsStudy() { return appSettings.supportsStudy(); }
	
	/** SUPPORTS NOTES & LESSONS */
	public static boolean supportsNotesAndLessons() { return appSettings.supportsNotesAndLessons(); }

	/** WHETHER TESTING WITH FILTERED QUESTIONS IS ACTIVE. */
	public static boolean isTestingWithFilteredQuestionsActive(){ return appSettings.isTestingWithFilteredQuestionsActive(); }

	/** QUESTION FILES TOTAL SIZE (SUM OF ALL FILE LENGTHS). */
	public static long getDataFilesSize() { return appSettings.getDataFilesSize(); }

	/** QUESTION FILES COUNT. */
	public static int getDataFilesCount() { return appSettings.getDataFilesCount(); }

	/** DISPLAYS PDFS BASED ON THE TOPIC NAME */
	public static boolean displayPDFsBasedOnTopicName() { return appSettings.displayPDFsBasedOnTopicName(); }

	/** NOTES BUTTON TO SHOW IN QUIZ SCREEN */
	public static boolean displayNotesButtonInQuizScreen() { return appSettings.displayNotesButtonInQuizScreen(); }

	/** HIDES THE DOWNLOAD FULL VERSION BUTTON */
	public static boolean hideDownloadFullVersionButton() { return appSettings.hideDownloadFullVersionButton(); }

	/** SETS THE TEXT VIEW TEXT SIZE IN MAIN SCREEN TILE LAYOUT */
	public static int getMainScreenTilesTextViewTextSize(Context context)
	{ 
		// GET THE DEVICE HEIGHT AND WIDTH AS NEED TO CHECK HOW BIG THE SCREEN IS. 
		int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;	// HEIGHT OF THE DEVICE.
		int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;	// WIDTH OF THE DEVICE.
		final Configuration config = context.getResources().getConfiguration();
		int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;	// GET THE SCREEN SIZE CONSTANT, SUCH AS LARGE.
		// THE DENSITY IS PASSED AS DOTS PER INCH, SUCH AS 160 FOR MDPI OR 480 FOR XXHDPI, AND NOT
		// AS THE SCALE FACTOR. THIS LETS THE SETTINGS TELL APART SCREENS THAT HAVE THE SAME PIXEL
		// SIZE.
		int deviceDensity = context.getResources().getDisplayMetrics().densityDpi;

		// THE ARGUMENTS ARE PASSED AS HEIGHT, WIDTH, DENSITY, SCREEN SIZE, AS APPSETTINGS
		// DECLARES THEM. THE SAME ORDER IS USED BY THE OTHER SIZE GETTERS BELOW.
		return appSettings.getMainScreenTilesTextViewTextSize(deviceHeight, deviceWidth, deviceDensity, screenSize); 
	}

	/** SETS THE TEXT VIEW TEXT SIZE FOR THE MAIN SCREEN TITLE */
	public static int getMainScreenTitleTextSize(Context context)
	{ 
		// GET THE DEVICE HEIGHT AND WIDTH AS NEED TO CHECK HOW BIG THE SCREEN IS. 
		int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;	// HEIGHT OF THE DEVICE.
		int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;	// WIDTH OF THE DEVICE.
		final Configuration config = context.getResources().getConfiguration();
		int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;	// GET THE SCREEN SIZE CONSTANT, SUCH AS LARGE.
		int deviceDensity = context.getResources().getDisplayMetrics().densityDpi;

		// THE SAME INPUTS AND ORDER AS THE TILE TEXT SIZE ARE USED, SO BOTH FOLLOW THE SAME SCREEN
		// CLASSIFICATION IN THE SETTINGS.
		return appSettings.getMainScreenTitleTextSize(deviceHeight, deviceWidth, deviceDensity, screenSize); 
	}

	/** SETS THE TEXT VIEW FONT SIZE FOR THE TOPIC TITLE IN RESULT MODULE */
	public static int getResultScreenTopicTitleTextSize(Context context)
	{ 
		// GET THE DEVICE HEIGHT AND WIDTH AS NEED TO CHECK HOW BIG THE SCREEN IS. 
		int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;	// HEIGHT OF THE DEVICE.
		int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;	// WIDTH OF THE DEVICE.
		final Configuration config = context.getResources().getConfiguration();
		int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;	// GET THE SCREEN SIZE CONSTANT, SUCH AS LARGE.
		int deviceDensity = context.getResources().getDisplayMetrics().densityDpi;

		// THE SAME HEIGHT, WIDTH, DENSITY, SCREEN SIZE ORDER IS USED. THE UNIT OF THE RETURNED
		// SIZE IS DEFINED BY THE SETTINGS IMPLEMENTATION.
		return appSettings.getResultScreenTopicTitleTextSize(deviceHeight, deviceWidth, deviceDensity, screenSize); 
	}

	/** SETS THE HELP NAVIGATION LABELS TEXT SIZE */
	public static int getHelpLabelTextSize(Context context)
	{ 
		// GET THE DEVICE HEIGHT AND WIDTH AS NEED TO CHECK HOW BIG THE SCREEN IS. 
		int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;	// HEIGHT OF THE DEVICE.
		int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;	// WIDTH OF THE DEVICE.
		final Configuration config = context.getResources().getConfiguration();
		int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;	// GET THE SCREEN SIZE CONSTANT, SUCH AS LARGE.
		int deviceDensity = context.getResources().getDisplayMetrics().densityDpi;

		// THE PUBLIC NAME DIFFERS FROM THE SETTINGS METHOD NAME, WHICH IS
		// GETHELPLABELTEXTVIEWTEXTSIZE. THE SAME HEIGHT, WIDTH, DENSITY, SCREEN SIZE ORDER IS
		// USED.
		return appSettings.getHelpLabelTextViewTextSize(deviceHeight, deviceWidth, deviceDensity, screenSize); 
	}

	/** THE SIZE OF THE CENTERED RADIO IMAGE BUTTONS */
	public static int getSizeOfCenteredRadioImageButton(Context context)
	{
		// GET THE DEVICE HEIGHT AND WIDTH AS NEED TO CHECK HOW BIG THE SCREEN IS. 
		int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;	// HEIGHT OF THE DEVICE.
		int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;	// WIDTH OF THE DEVICE.
		final Configuration config = context.getResources().getConfiguration();
		int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;	// GET THE SCREEN SIZE CONSTANT, SUCH AS LARGE.
		int deviceDensity = context.getResources().getDisplayMetrics().densityDpi;

		// THE RETURNED VALUE IS USED AS BOTH THE WIDTH AND THE HEIGHT OF THE BUTTON. THE SAME FOUR
		// SCREEN INPUTS ARE PASSED IN THE SAME ORDER.
		return appSettings.getSizeOfCenteredRadioImageButton(deviceHeight, deviceWidth, deviceDensity, screenSize);
	}

	/** THE HELP TAB SCREEN DETAILS FOR THE APP */
	public static ArrayList<String> getHelpTabDetails(Context con){ return appSettings.getHelpTabDetails(con); }

	/** WHETHER TO RANDOMIZE THE ANSWERS OF A QUESTION */
	public static boolean supportsAnswerRandomization() { return appSettings.supportsAnswerRandomization(); }

	/** THE START COLOR OF THE CORRECT ANSWER GRADIENT */
	public static String getCorrectStartGradientColor() { return appSettings.getCorrectStartGradientColor(); }

	/** THE END COLOR OF THE CORRECT ANSWER GRADIENT */
	public static String getCorrectEndGradientColor() { return appSettings.getCorrectEndGradientColor(); }

	/** THE START COLOR OF THE INCORRECT ANSWER GRADIENT */
	public static String getInCorrectStartGradientColor() { return appSettings.getInCorrectStartGradientColor(); }

	/** THE END COLOR OF THE INCORRECT ANSWER GRADIENT */
	public static String getInCorrectEndGradientColor() { return appSettings.getInCorrectEndGradientColor(); }

	/** WHETHER QUESTIONS ARE ORDERED BY THEIR DIFFICULTY LEVEL */
	public static boolean orderByDifficultyLevel() { return appSettings.orderByDifficultyLevel(); }

	/** INDICATES WHETHER GAME CENTER IS SUPPORTED */
	public static boolean supportsGameCenter(){ return appSettings.supportsGameCenter(); }

	/** SPECIFIES THE COLOR OF THE INSTRUCTION TEXT ON THE TEST SCREEN */
	public static String getInstructionTextColor(){ return appSettings.getInstructionTextColor(); }

	/** DETERMINES WHETHER THE APP SUPPORTS MATH TYPE EQUATION IMAGES */
	public static boolean supportsMathType(){ return appSettings.supportsMathType(); }

	/** WHETHER THE APPLICATION SUPPORTS MULTIPLE ANSWER SELECTION */
	public static boolean supportsMultipleAnswerSelection() { return appSettings.supportsMultipleAnswerSelection(); }

	/** THE NAMES TO BE LISTED AND THE TITLE OF THAT LIST */
	public static ArrayList<String> getNamesToList() { return appSettings.getNamesToList(); }
	/**
	 * THE TITLE SHOWN ABOVE THE LIST RETURNED BY GETNAMESTOLIST.
	 */
	public static String getNamesListTitle() { return appSettings.getNamesListTitle(); }

	/** THE KEY USED FOR AMAZON AD REGISTRATION */
	public static String getAmazonAdRegistrationKey() { return appSettings.getAmazonAdRegistrationKey(); }

	/** FLAG TO DETERMINE WHETHER THIS APP SUPPORTS AMAZON ADS */
	public static boolean supportsAmazonAds() { return appSettings.supportsAmazonAds(); }

	/** THE ALPHA VALUE OF THE START BUTTON */
	public static int getAlphaValueForStartButton(){ return appSettings.getAlphaValueForStartButton(); }

	/**
	 * WHETHER ZOOMING IN AND OUT OF THE QUESTION GRAPHICS IS SUPPORTED
	 */
	public static boolean supportsZoomInZoomOutForQuestionGraphics()
	{
		// THE PUBLIC NAME SAYS ZOOM IN AND ZOOM OUT, BUT IT READS THE PINCH TO ZOOM FLAG FROM THE
		// SETTINGS.
		return appSettings.supportsPinchToZoomForQuestionGraphics();
	}

	/** SPECIFIES WHETHER TO SET A CUSTOM SUB TOPICS LIST HEIGHT */
	public static boolean supportsCustomSubTopicsListHeight() { return appSettings.supportsCustomSubTopicsListHeight(); }

	/** WIDTH AND HEIGHT OF THE MAIN SCREEN ICON */
	public static int getMainScreenIconSize(Context context) { return appSettings.getMainScreenIconSize(context); }

	/** SAMSUNG IN APP PURCHASE GROUP ID. */
    public static String getSamsungInAppPurcahseGroupID() { return appSettings.getSamsungInAppPurcahseGroupID(); }

	/** SAMSUNG IN APP PURCHASE ITEM ID. */
    public static String getSamsungInAppPurcahseItemID() { return appSettings.getSamsungInAppPurcahseItemID(); }

	/** WHETHER THE SCREEN SHOT MODE OF THE APPLICATION IS ENABLED */
	public static boolean isScreenShotModeEnabled(){ return appSettings.isScreenShotModeEnabled();}

	/** TO CHECK WHETHER APP SUPPORTS CAROUSEL SCREEN */
	public static boolean supportsCarousel() { return appSettings.supportsCarousel(); }

	/** GETS THE STUDY DIRECTORY NAME FOR THE APP */
	public static String getStudyDirectoryName() { return appSettings.getStudyDirectoryName(); }

	/** GETS THE STUDY PLIST FILE NAME FOR THE APP */
	public static String getStudyPlistFileName() { return appSettings.getStudyPlistFileName(); }

	/** SUPPORTS THE SEGMENTED LIST FOR THE STUDY */
	public static boolean supportsSegmentedList() {	return appSettings.supportsSegmentedList(); }

	/**THE TITLE OF THE STUDY MODULE */
	public static String getStudyTitle() {	return appSettings.getStudyTitle();	}

	/**WHETHER THE DATA FILES ARE WRITTEN TO THE SDCARD */
	public static boolean writeDataToSDCard() { return appSettings.writeDataToSDCard(); }
	
	/**APP SUPPORTS ONLY SINGLE TOPIC */
	public static boolean hasSingleTopic() {
		// IF THIS IS TRUE, THE APP HAS ONLY ONE TOPIC. COMPARE ONLYSTUDYSCREENHASSINGLETOPIC,
		// WHICH LIMITS THIS TO THE STUDY SCREEN.
		return appSettings.hasSingleTopic();
	}
	
	/**APP HAS A LIST OF ITEMS TO DISPLAY */
	public static boolean hasListOfItemsToDisplay()
	{
		// THE VALUE IS PASSED THROUGH FROM THE SETTINGS UNCHANGED.
		return appSettings.hasListOfItemsToDisplay();
	}

	/** THE ZOOM FACTOR FOR THE CAROUSEL IMAGE */
	public static float getZoomFactorOfCarouselImage(Context con)
	{
		// THE SIZE IS IN PIXELS FOR THE CURRENT ORIENTATION, SO WIDTH AND HEIGHT SWAP ON ROTATION.
		int deviceHeight = con.getResources().getDisplayMetrics().heightPixels;	// HEIGHT OF THE DEVICE.
		int deviceWidth = con.getResources().getDisplayMetrics().widthPixels;	// WIDTH OF THE DEVICE.

		// GET THE ACTIVITY ORIENTATION OF THE APP.
		final Configuration config = con.getResources().getConfiguration();
		int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;	// GET THE SCREEN SIZE CONSTANT, SUCH AS LARGE.
		// THE DENSITY IS GIVEN AS DOTS PER INCH, NOT AS THE SCALE FACTOR.
		int deviceDensity = con.getResources().getDisplayMetrics().densityDpi;
		
		// THE ARGUMENTS ARE PASSED AS HEIGHT, WIDTH, DENSITY, SCREEN SIZE, THE SAME ORDER AS THE
		// OTHER SCREEN SIZE DEPENDENT GETTERS.
		return appSettings.getZoomFactorOfCarouselImage(deviceHeight, deviceWidth, deviceDensity, screenSize);
	}

	/** SUPPORTS HAS ICON FOR STUDY */
	public static boolean hasStudyScreenWithTopicIcons() { return appSettings.hasStudyScreenWithTopicIcons(); }
	
	/** DATABASE APP  */
	public static boolean isDatabaseApp() { return appSettings.isDatabaseApp(); }

	/** DATABASE NAME */
	public static String getDbName() { return appSettings.getDbName(); }

	/** DATABASE VERSION NUMBER */
	public static int getDbVersion() { return appSettings.getDbVersion(); }

	/** DATABASE TABLE NAME */
	public static String getTableName() { return appSettings.getTableName(); }

	/** VERB COLUMN NAME */
	public static String getColVerb() { return appSettings.getColVerb(); }

	/** MEANING COLUMN NAME */
	public static String getColMeaning() { return appSettings.getColMeaning(); }

	/** EXAMPLE COLUMN NAME */
	public static String getColExample() { return appSettings.getColExample(); }

	/** IS FAVORITE COLUMN NAME */
	public static String getColFavorite() { return appSettings.getColFavorite(); }

	/** SEARCH TITLE */
	public static String getSearchTitle() { return appSettings.getSearchTitle(); }

	/** WHETHER ONLY THE STUDY SCREEN HAS A SINGLE TOPIC */
	public static boolean onlyStudyScreenHasSingleTopic(){ return appSettings.onlyStudyScreenHasSingleTopic();}

	/** HAS A TOPIC SCREEN WITH DESCRIPTION AND ICONS FOR EACH ITEM */
	public static boolean hasTopicScreenWithDescriptionAndIcon(){ return appSettings.hasTopicScreenWithDescriptionAndIcon(); }

	/** THE COLOR OF THE LIST ITEM SELECTOR */
	public static String getListItemSelectorColor() { return appSettings.getListItemSelectorColor(); }

	/** THE WIDTH AND HEIGHT OF THE TOPIC LIST ROW ICON */
	public static int getTopicListRowIconWidthAndHeight(Context context) { return appSettings.getTopicListRowIconWidthAndHeight(context); }

	/** THE TEXT SIZE OF THE TOPIC LIST ROW LABEL */
	public static int getTopicListRowLabelText(Context context) { return appSettings.getTopicListRowLabelTextSize(context); }

	/** WHETHER TOPIC NAMES CONTAIN SPECIAL CHARACTERS */
	public static boolean hasTopicNameContainsSpecialCharacters(){ return appSettings.hasTopicNameContainsSpecialCharacters(); }

	/** LETS THE APP SETTINGS EDIT THE GIVEN TOPIC NAMES */
	public static void editTopics(ArrayList<String> sendList){ appSettings.editTopics(sendList); }
}
