package com.valvara.base.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * File helpers: reading the app's data files and copying them to external storage.
 */
public class Utils {

	/** The application context that the copy of data files reads the app's assets with. */
	private static Context applicationContext;

	public static void setApplicationContext(Context context) {
		// Only the application context is kept, so the static field never holds an activity alive;
		// it must be set before any data file is copied.
		applicationContext = context.getApplicationContext();
	}

	/**
	 * Reads a plist: dict becomes a LinkedHashMap in file order, array an ArrayList, string a
	 * String, integer an Integer, real a Double, true and false a Boolean.
	 */
	public static Object parse(String fileName, Context context, boolean fromExpansion) throws ValvaraException {
		InputStream inputStream = getFile(fileName, context, fromExpansion);
		if (inputStream == null) {
			throw new ValvaraException("Could not open " + fileName);
		}
		try {
			Element plist = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream).getDocumentElement();
			// The root is the plist element and its first child element is the value; an empty
			// plist throws here and leaves as a ValvaraException.
			return toObject(childElements(plist).get(0));
		} catch (Exception e) {
			throw new ValvaraException("Error while parsing file " + fileName, e);
		} finally {
			try {
				inputStream.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static Object toObject(Element element) {
		String text = element.getTextContent();
		switch (element.getTagName()) {
		case "dict":
			LinkedHashMap<String, Object> dict = new LinkedHashMap<String, Object>();
			List<Element> entries = childElements(element);
			// Keys and values alternate; a trailing key without a value is dropped, and for a
			// repeated key the later value wins but keeps the first key's place.
			for (int i = 0; i + 1 < entries.size(); i += 2) {
				dict.put(entries.get(i).getTextContent(), toObject(entries.get(i + 1)));
			}
			return dict;
		case "array":
			ArrayList<Object> array = new ArrayList<Object>();
			for (Element child : childElements(element)) {
				array.add(toObject(child));
			}
			return array;
		case "integer":
			// Trimmed so whitespace around the digits is accepted; "4.2" in an integer tag still
			// throws.
			return Integer.valueOf(text.trim());
		case "real":
			return Double.valueOf(text.trim());
		case "true":
			return Boolean.TRUE;
		case "false":
			return Boolean.FALSE;
		// Any other tag, string included, gives its text unchanged.
		default:
			return text;
		}
	}

	private static List<Element> childElements(Element parent) {
		List<Element> children = new ArrayList<Element>();
		// Only elements count, so the whitespace and comments between tags are skipped.
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				children.add((Element) node);
			}
		}
		return children;
	}

	/**
	 * Opens a file of the app's data: an asset, or, when fromExpansion is true, the file of that
	 * path where the expansion files are unpacked, the app's data folder on external storage.
	 * Returns null when it cannot be opened.
	 */
	public static InputStream getFile(String path, Context context, boolean fromExpansion) {
		try {
			if (fromExpansion) {
				// The path is taken relative to the data folder, which already ends in "/".
				return new FileInputStream(getFullPathOfAppDataDirectoryOnExternalStorage(context) + path);
			}
			return context.getAssets().open(path);
		} catch (IOException e) {
			return null;
		}
	}

	/** True when the directory holds exactly the expected number of files. */
	public static boolean dataExistsIntact(File directory, int expectedFileCount) {
		String[] files = directory.list();
		// list() is null when the path is not a readable directory, and subfolders are counted
		// like files.
		return files != null && files.length == expectedFileCount;
	}

	public static boolean isSpaceSufficientInExternalStorage(long neededMemoryInMB) {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// 1048576 is 1024 × 1024; the division rounds down, so 1.9 MB free counts as 1 MB.
		return stat.getAvailableBytes() / 1048576 >= neededMemoryInMB;
	}

	public static void createFileIfNotExists(String directoryPath) {
		// Creates the directory with any missing parents; an existing one is left as is, and a
		// failure is not reported.
		new File(directoryPath).mkdirs();
	}

	/** Copies the asset at assetPath to destinationDirectory + assetPath. */
	public static void readFileFromAppAndWriteFileToSDCard(String assetPath, String destinationDirectory) throws IOException {
		InputStream in = applicationContext.getAssets().open(assetPath);
		// destinationDirectory must end in "/", and every folder of assetPath must already exist
		// under it.
		OutputStream out = new FileOutputStream(destinationDirectory + assetPath);
		try {
			byte[] buffer = new byte[8192];
			// read gives -1 at the end of the stream.
			for (int read; (read = in.read(buffer)) > 0;) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	/** The app's own folder on external storage, ending in "/". */
	public static String getRootPathOfAppDataDirectoryOnExternalStorage(Context context) {
		// The parent of the files folder, so the data folder lies inside this root.
		return context.getExternalFilesDir(null).getParent() + "/";
	}

	/** The folder inside the root that the data files are written to, ending in "/". */
	public static String getFullPathOfAppDataDirectoryOnExternalStorage(Context context) {
		return context.getExternalFilesDir(null).getPath() + "/";
	}

	/**
	 * Whether a lite install was upgraded by an in-app purchase. No purchase can be made in this
	 * app, so the answer is always no.
	 */
	public static boolean wasOriginallyLiteVersionAndIsNowFullVersionAfterInAppPurchase(Context context) {
		return false;
	}
}
