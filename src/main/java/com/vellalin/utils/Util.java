package com.vellalin.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

import com.vellalin.common.Constants;

/**
 * Saved login values, the channel setting shipped in the manifest and the app's own facts.
 */
public class Util {

	private static final String PREFERENCES_NAME = "vellalin";
	//manifest meta-data holding "channel code|ad code"
	private static final String CHANNEL_KEY = "VELLALIN_CHANNEL";

	/**
	 * Saves every string of the bundle under its key; a null value removes the key.
	 */
	public static void sharedPreferencesSave(Bundle values, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE).edit();
		for (String key : values.keySet()) {
			editor.putString(key, values.getString(key));
		}
		editor.commit();
	}

	/**
	 * Returns the value saved under the key, or "" when none is saved.
	 */
	public static String getValueFromSharedPreferencesSave(String key, Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
				.getString(key, "");
	}

	public static void alert(Context context, String text) {
		new AlertDialog.Builder(context).setMessage(text)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * The app's label.
	 */
	public static String getAPkName(Context context) {
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo())
				.toString();
	}

	/**
	 * The channel setting shipped in the manifest, "channel code|ad code".
	 */
	public static String getChannel(Context context) {
		return getApplicationInfo(context).metaData.getString(CHANNEL_KEY);
	}

	public static String getVellalinSDKVersion() {
		return Constants.VELLALIN_SDK_VERSION;
	}

	/**
	 * The other installed packages, separated by commas.
	 */
	public static String getAppList(Context context) {
		StringBuilder list = new StringBuilder();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			if (info.packageName.equals(context.getPackageName())) {
				continue;
			}
			if (list.length() > 0) {
				list.append(",");
			}
			list.append(info.packageName);
		}
		return list.toString();
	}

	public static String getGameVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static int getGameVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	// the app's own package is always installed
	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static ApplicationInfo getApplicationInfo(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
