/*
 * Stateless helpers for screen size and density conversion, finding and decoding images of the
 * app's image folders, toasts, a quit dialog and device and display text. getGraphics relies on
 * getImagePath to pick the folder, and both read files through Utils.getFile, from expansion files
 * when the settings support them.
 */
package com.valvara.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.valvara.base.vo.ApplicationDetails;

import java.io.IOException;
import java.io.InputStream;

/**
 * Screen, image and dialog helpers.
 */
public class UIUtils {

	/** True on large and extra large screens. */
	public static boolean isScreenLayoutSizeBig(Context context) {
		// The mask keeps only the size bits of screenLayout; the size constants rise from small to
		// extra large, so comparing against large covers large and extra large, while an undefined
		// size of 0 counts as not big.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static int convertDPToPixels(DisplayMetrics displayMetrics, int dp) {
		// applyDimension multiplies dp by the display density, and rounding gives the nearest
		// pixel: 10 dp at density 1.5 is 15 pixels, and 8 dp at 1.33 is 10.64, which rounds to 11.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
	}

	/**
	 * The asset path of an image: the file in the first of the image folders that has it.
	 */
	public static String getImagePath(String fileName, Context context) throws ValvaraException {
		for (String folder : ApplicationDetails.getImageFolderNames(context)) {
			// The stream is opened only to test whether the file exists in this folder; null means
			// it does not, and the next folder is tried.
			InputStream inputStream = Utils.getFile(folder + "/" + fileName, context, ApplicationDetails.supportsExpansionFiles());
			if (inputStream != null) {
				try {
					// Only existence matters here, so a failure to close is ignored.
					inputStream.close();
				} catch (IOException ignored) {
				}
				return folder + "/" + fileName;
			}
		}
		throw new ValvaraException("Image not found: " + fileName);
	}

	/**
	 * Decodes an image of the image folders, scaled by the question graphics zoom factor, or by
	 * the answer graphics one when isQuestionGraphic is false.
	 */
	public static Bitmap getGraphics(String fileName, boolean isQuestionGraphic, Context context) throws ValvaraException {
		Bitmap bitmap = BitmapFactory.decodeStream(Utils.getFile(getImagePath(fileName, context), context, ApplicationDetails.supportsExpansionFiles()));
		if (bitmap == null) {
			throw new ValvaraException("Image could not be read: " + fileName);
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float zoom = isQuestionGraphic
				? ApplicationDetails.getZoomFactorOfQuestionGraphics(metrics.heightPixels, metrics.widthPixels, metrics.densityDpi)
				: ApplicationDetails.getZoomFactorOfAnswerGraphics(metrics.heightPixels, metrics.widthPixels, metrics.densityDpi);
		// Each side is at least 1 pixel, since createScaledBitmap rejects a zero size: a 3 pixel
		// wide image at zoom 0.1 rounds to 0 and becomes 1.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * zoom)), Math.max(1, Math.round(bitmap.getHeight() * zoom)), true);
	}

	public static void toast(Context context, String message, int duration, int gravity) {
		Toast toast = Toast.makeText(context, message, duration);
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}

	/** A dialog with the message and an OK button that closes the activity. */
	public static AlertDialog buildInfoAlertAndQuitDialog(String message, final Context context) {
		// Not cancelable, so the dialog closes only through OK; context must be an Activity for
		// the cast when OK is pressed.
		return new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						((Activity) context).finish();
					}
				}).create();
	}

	public static String getDeviceInfo() {
		return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
	}

	public static String getDisplayInfo(Resources resources) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return "Display: " + metrics.widthPixels + "x" + metrics.heightPixels + " px, " + metrics.densityDpi + " dpi, screen layout size "
				+ (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
	}
}
