/*
 * Owns the loader and a handler that the loader posts to. The handler and the dialog listeners
 * built here call back into this activity's package-level methods, which move the launch between
 * update, file check, table load, retry and exit. checkFiles needs the loader's files map from a
 * finished update pass.
 */
package com.evnomex.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.d_2;

import com.evnomex.R;
import com.evnomex.game.StoragePath;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Launcher: shows the logo and splash while its loader updates, checks and loads the data files,
 * then opens the login screen.
 */
public class platformLogo extends Activity {
	/**
	 * Codes the loader posts; it also posts 8195, 8197, 8199 and 8200, which have no names here.
	 */
	public static final int MSG_HTTP_ERROR = 8201;
	public static final int MSG_ERROR = 8202;
	public static final int MSG_NO_RESOURCE = 8203;
	public static final int MSG_LOAD_DONE = 8204;
	public static final int MSG_EXIT = 8205;
	public static final int MSG_STATE_ERROR = 8206;
	public static final int MSG_FILE_CHECK = 8207;

	Dialog errorDialog;
	Dialog promptDialog;
	boolean confirmed;
	boolean updateDone;
	boolean needReset;
	View logoLayout;
	ImageView splashImage;
	TextView stateText;
	/**
	 * Created with the activity, so it exists before onCreate starts the loader.
	 */
	final PlatformLogoHandler handler = new PlatformLogoHandler(this);
	ResourceLoader loader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_platform_logo);
		logoLayout = findViewById(R.id.logo_layout);
		splashImage = (ImageView) findViewById(R.id.logo_splash);
		stateText = (TextView) findViewById(R.id.logo_state);
		d_2.e.bindAssets(getAssets());
		loader = new ResourceLoader(this, getString(R.string.update_list_url),
				getResources().getInteger(R.integer.data_version));
		loader.restart();
	}

	void onSplashLoaded() {
		showState(getString(R.string.logo_loading));
	}

	void showState(String text) {
		stateText.setText(text);
		stateText.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		stateText.setVisibility(View.GONE);
	}

	void showErrorDialog(String text, int which) {
		errorDialog = new AlertDialog.Builder(this).setMessage(text)
				.setPositiveButton(android.R.string.ok, new StateDialogClickListener(this, which))
				.setNeutralButton(R.string.button_retry, new RetryDialogClickListener(this))
				.setNegativeButton(R.string.button_cancel, new CancelDialogClickListener(this)).show();
	}

	/** Compares gmres with the update list; a mismatch asks whether to reset the folder. */
	boolean checkFiles() {
		// Reset on each call so an earlier mismatch does not carry over.
		needReset = false;
		String dir = StoragePath.getRoot() + "gmres/";
		for (Map.Entry<String, String> file : loader.files.entrySet()) {
			// md5 gives null for a missing or unreadable file, so that entry counts as a mismatch.
			// The list's MD5 must be lower-case hex to match.
			if (!file.getValue().equals(md5(new File(dir + file.getKey())))) {
				needReset = true;
			}
		}
		if (!needReset) {
			loader.loadTables();
			return true;
		}
		confirmed = true;
		promptDialog = new AlertDialog.Builder(this).setMessage(R.string.prompt_reset_files)
				.setPositiveButton(R.string.button_reset, new ResetDialogClickListener(this))
				.setNegativeButton(R.string.button_continue, null).create();
		// The dismiss listener runs however the dialog closes, including Continue, whose null
		// listener only dismisses.
		promptDialog.setOnDismissListener(new DialogDismissListener(this));
		promptDialog.show();
		return false;
	}

	/**
	 * Reads in 4096-byte chunks and writes each digest byte as two lower-case hex digits, 32
	 * characters in all; a byte of -1 becomes "ff". Any failure returns null.
	 */
	static String md5(File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				digest.update(buffer, 0, n);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}

	void onConfirm() {
		loader.loadTables();
	}

	/**
	 * Reruns the update pass from its first message.
	 */
	void onCancel() {
		loader.restart();
	}

	void startMain() {
		startActivity(new Intent(this, platformLogin.class));
		// Finished so that going back from the login screen does not return here.
		finish();
	}

	void exitApp() {
		finish();
	}
}
