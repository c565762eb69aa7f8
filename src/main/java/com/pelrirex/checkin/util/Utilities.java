/*
 * Stateless helpers for colours, version text, currency and rounding, names, screen sizes, phone
 * and birth-date text, and short view timing. Currency output and roundNumber both pass through
 * stripNegative, so a value that would print as $-0.00 becomes 0.0. Each screen helper reads the
 * default display's metrics on every call.
 */
package com.pelrirex.checkin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.helper.ParmOut;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

public class Utilities {
	@ColorInt
	@SuppressWarnings("deprecation")
	public static int getColor(int resId, Context context)
	{
		// Context.getColor exists from API 23; older devices go through ContextCompat.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.getColor(resId);
		} else {
			return ContextCompat.getColor(context, resId);
		}
	}

	public static String getVersion(Context context) {
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static double stripNegative(double value) {
		// Adding zero turns -0.0 into 0.0, and the format check then catches small negatives:
		// -0.004 formats as $-0.00 and becomes 0.0, while -0.01 is kept.
		value = value + 0.00;
		if (String.format(Locale.US, "$%.2f", value).equals("$-0.00")) {
			value = 0.0;
		}

		return value;
	}

	public static String printCurrency(double cost) {
		return String.format(Locale.US, "$%.2f", stripNegative(cost + 0.0));
	}

	/**
	 * The negative check in stripNegative still works at two places, so -0.04 is kept and prints
	 * as $-0.0.
	 */
	public static String printCurrency1Decimal(double cost) {
		return String.format(Locale.US, "$%.1f", stripNegative(cost + 0.0));
	}

	/**
	 * Rounds half up through DecimalFormat: with decimals 1 the pattern is #.#, so 1.25 gives 1.3;
	 * with decimals 0 the pattern # yields a whole number.
	 */
	public static double roundNumber(double number, int decimals) {
		number = number + 0.00;
		DecimalFormat df;
		if (decimals != 0) {
			String format =
					String.format("#.%s", StringUtils.repeat("#", decimals));

			df = new DecimalFormat(format);
		} else {
			df = new DecimalFormat("#");
		}
		df.setRoundingMode(RoundingMode.HALF_UP);
		// US symbols keep the decimal separator a dot, which Double.parseDouble below needs in any
		// device locale.
		df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
		return stripNegative(Double.parseDouble(df.format(number)));
	}

	/**
	 * With both parts present, the trimmed first and last names are joined by a space; with only
	 * one, it is returned untrimmed; with neither, the result is an empty string.
	 */
	public static String getCustomerFullName(String first, String last) {
		String result;
		if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(last)) {
			result =
					String.format("%s %s", first.trim(), last.trim());
		} else if (!TextUtils.isEmpty(first)) {
			result = first;
		} else if (!TextUtils.isEmpty(last)) {
			result = last;
		} else {
			result = "";
		}

		return result;

	}

	/**
	 *
	 * @param context
	 * @return the screen width in pixels
	 */
	@SuppressWarnings("deprecation")
	public static int getScreenWidth(@NonNull Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		Objects.requireNonNull((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 *
	 * @param context
	 * @return the screen height in pixels
	 */
	@SuppressWarnings("deprecation")
	public static int getScreenHeight(@NonNull Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		Objects.requireNonNull((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 *
	 * @param context
	 * @param ratioWidth
	 * @param ratioHeight
	 * @param margin
	 * @return the container height according to the screen height
	 */
	public static int calculateLayoutHeight(@NonNull Context context, double ratioWidth, double ratioHeight, int margin) {
		DisplayMetrics metrics = new DisplayMetrics();
		Objects.requireNonNull((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		// The ratio times (screen height minus margin), truncated to int; e.g. 5, 7, a 1400 px
		// screen and no margin give 1000.
		return (int) (ratioWidth / ratioHeight * (metrics.heightPixels - margin));
	}

	/**
	 *
	 * @param context
	 * @return the check-in container height according to the screen height
	 */
	public static int getCheckInContainerHeight(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		Objects.requireNonNull((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		return calculateLayoutHeight(context, 5.0, 7.0, 0);
	}

	public static boolean isUsePing() {
		// Checks whether the ping binary exists at that path and posts a toast with the answer on
		// every call.
		boolean isUsePing = new File("/system/bin/ping").exists();
		if (isUsePing) {
			ToastService.postToastMessage("PING = yes");
		} else {
			ToastService.postToastMessage("PING = no");
		}
		return isUsePing;
	}

	/**
	 * Sleeps for a short amount of time when the object is null.
	 *
	 * @param object Object that is checked for null.
	 */
	public static void sleeper(Object object) {
		// Sleeps once for 200 ms and returns; it does not wait for the object to become non-null,
		// and an interrupt only ends the sleep early.
		if (object == null) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public static void preventTwoClick(final View view){
		view.setEnabled(false);
		// Re-enables the view 1000 ms later through its message queue, whatever its enabled state
		// is by then.
		view.postDelayed(() -> view.setEnabled(true),1000);
	}

	public static int dpToPx(int dp, Context context) {
		// Scales by display density and rounds, e.g. 16 dp at density 2.0 is 32 px.
		return Math.round(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
	}

	public static String formatCheckDefaultTime(Date dateTime) {
		// DateUtils' default date marks an unset time and shows as N/A; any other time uses a
		// 12-hour clock such as 3:05 PM.
		if (dateTime.equals(DateUtils.getDefaultDate())) {
			return "N/A";
		}
		else {
			return DateUtils.format(dateTime, "h:mm a", Locale.US);
		}
	}

	public static String formatDobToDisplay(int month, int day) {
		// A zero in either part gives an empty string; otherwise both parts are zero-padded, so 3
		// and 7 give 03/07.
		return (month != 0 && day != 0) ? String.format("%s/%s",
				StringUtils.leftPad(String.valueOf(month), 2, "0"),
				StringUtils.leftPad(String.valueOf(day), 2, "0")) : "";
	}

	public static String formatPhoneNumber(String number) {
		// Dashes are dropped and the rest is cut to 10 characters. Lengths 3 to 7 get one dash, 8
		// to 10 get two, and shorter values stay as they are: 5551234 becomes 555-1234 and
		// 5551234567 becomes 555-123-4567.
		String value = number.replace("-", "");
		value = value.length() > 10 ? value.substring(0, 10) : value;
		if (value.length() >= 3 && value.length() <= 7) value = String.format("%s-%s", value.substring(0, 3), value.substring(3));
		else if (value.length() >= 7 && value.length() <= 10)
			value =
					String.format("%s-%s-%s", value.substring(0, 3), value.substring(3, 6), value.substring(6));
		return value;
	}

	public static String formatPhoneNumberToDisplay(String number)
	{
		// Length counts every character as given, so only bare strings of 12, 11, 10 or 7
		// characters get a layout; any other length returns an empty string.
		switch (number.length())
		{
			case 12:
				return String.format("+%s %s-%s-%s", number.substring(0, 2), number.substring(2, 5), number.substring(5, 8), number.substring(8, 12));
			case 11:
				return String.format("%s %s-%s-%s", number.substring(0, 1), number.substring(1, 4), number.substring(4, 7), number.substring(7, 11));
			case 10:
				return String.format("%s-%s-%s", number.substring(0, 3), number.substring(3, 6), number.substring(6, 10));
			case 7:
				return String.format("%s-%s", number.substring(0,3), number.substring(3,7));
			default:
				return "";
		}
	}

	public static void parseDobToSave(String dob, ParmOut<Integer> month, ParmOut<Integer> day) {
		// Both outputs are reset to 0 first, so an empty value or one without exactly two parts
		// leaves 0 and 0. 03/07 gives 3 and 7, and a non-numeric part throws
		// NumberFormatException.
		month.setValue(0);
		day.setValue(0);
		if (!TextUtils.isEmpty(dob)) {
			String[] items = dob.split("/");
			if (items.length == 2) {
				month.setValue(Integer.parseInt(items[0]));
				day.setValue(Integer.parseInt(items[1]));
			}
		}
	}
}
