package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

/**
 * Stand-in for the channel SDK's entry points (a sign-in and billing service). It answers each
 * intent by its function_code on the main thread, as the real screens would after the user:
 * 1 login signs in the device's account and gives an authorization code "<user id>.<n>" for
 * the SDK server; 9 quit answers which 1 (the user quits; 0 would mean stay signed in);
 * 2 pay answers error_code 1 (not paid; 0 means paid) unless a test set testAnswerPaid.
 */
public class Matrix {

	// test-only switch: a test's own call sets it to make pay answer paid (error_code 0)
	public static boolean testAnswerPaid;
	// test-only observation: the last intent handed in (a test clears it)
	public static Intent testLastIntent;

	// the channel account signed in on this device
	private static final String USER_ID = "10001";
	private static int codesIssued;

	public static void init(Activity activity, boolean landscape, IDispatcherCallback callback) {
		answer(callback, "{\"errno\":0}");
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		testLastIntent = intent;
		switch (intent.getIntExtra("function_code", 0)) {
		case 1:
			answer(callback, "{\"errno\":0,\"data\":{\"code\":\"" + USER_ID + "." + (++codesIssued) + "\"}}");
			break;
		case 9:
			answer(callback, "{\"which\":1,\"label\":\"quit\"}");
			break;
		case 2:
			answer(callback, testAnswerPaid ? "{\"error_code\":0,\"error_msg\":\"paid\"}"
					: "{\"error_code\":1,\"error_msg\":\"not paid\"}");
			break;
		}
	}

	public static void destroy(Context context) {
	}

	private static void answer(IDispatcherCallback callback, String data) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onFinished(data));
	}
}
