/*
 * Runs platformLogo against StandInServers with the gmres data folder deleted before each test. It
 * checks that a launch copies the update file into gmres, loads the tables and hands over to
 * platformLogin. launchDamaged writes a broken strings.csv, so the file check fails with a toast
 * and a reset prompt; the two damage tests answer that prompt one way each. awaitDialog and
 * awaitLogin poll until the expected dialog or login start appears.
 */
package com.evnomex.platform;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.evnomex.R;
import com.evnomex.TestSupport;
import com.evnomex.data.AppRegistry;
import com.evnomex.game.StoragePath;
import com.evnomex.standin.StandInServers;
import com.evnomex.util.FileHelper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher updates, checks and loads the data files and opens login; its error dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PlatformLogoTest {
	/**
	 * gmres under the storage root holds the downloaded data files; the tests delete, damage or
	 * compare files here.
	 */
	final File gmres = new File(StoragePath.getRoot() + "gmres");

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		StandInServers.start();
		// With gmres gone, each launch starts with no data files, so the update has to fetch them.
		FileHelper.deleteDir(gmres.getPath());
	}

	@Test
	public void launchAppliesUpdateLoadsTablesAndOpensLogin() throws Exception {
		platformLogo logo = Robolectric.buildActivity(platformLogo.class).setup().get();
		awaitLogin(logo);
		File update = new File("stubs/server/com/evnomex/standin/update/building.csv");
		// The copy in gmres must match, byte for byte, the update file that StandInServers serves.
		assertArrayEquals(Files.readAllBytes(update.toPath()), Files.readAllBytes(new File(gmres, "building.csv").toPath()));
		AppRegistry registry = AppRegistry.getInstance();
		// The first building row's maxLevel must read 20, which shows the table was loaded from
		// the copied file.
		assertEquals(20, registry.getBuildingTable(false).get(0).maxLevel);
		assertNotNull(registry.getStringTable(false));
		assertNotNull(registry.getBuildingLevelTable(false));
	}

	@Test
	public void resetDeletesGmresAndRestartsLoadingWhichExitsWhenServerUnreachable() throws Exception {
		platformLogo logo = launchDamaged();
		int port;
		// A socket bound to port 0 gets a free port and is closed at once, so nothing listens on
		// that port and a connection to it is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		// The loader is replaced before the prompt is answered, so the loading that the reset
		// restarts uses this unreachable URL.
		logo.loader = new ResourceLoader(logo, "http://localhost:" + port + "/update/list", 1);
		awaitDialog(R.string.prompt_reset_files).getButton(BUTTON_POSITIVE).performClick();
		AlertDialog error = awaitDialog(R.string.error_http_connect);
		// The reset deleted gmres before the connection failed, and the activity stays open while
		// the error dialog waits.
		assertFalse(gmres.exists());
		assertFalse(logo.isFinishing());
		error.getButton(BUTTON_POSITIVE).performClick();
		// The finish comes from the dialog's click on the main looper, so the looper is drained
		// before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logo.isFinishing());
		assertNull(shadowOf(logo).getNextStartedActivity());
	}

	@Test
	public void missingFileDialogRestartsLoading() throws Exception {
		platformLogo logo = launchDamaged();
		// strings.csv is removed while the reset prompt is up, so declining the reset leads to the
		// missing-file dialog, whose positive button must still lead to login.
		new File(gmres, "strings.csv").delete();
		awaitDialog(R.string.prompt_reset_files).getButton(BUTTON_NEGATIVE).performClick();
		awaitDialog(R.string.error_string_no_resource).getButton(BUTTON_POSITIVE).performClick();
		awaitLogin(logo);
	}

	/** Launches with a damaged strings.csv in gmres: the file check fails with a toast and the reset prompt. */
	platformLogo launchDamaged() throws Exception {
		gmres.mkdirs();
		// A single byte replaces the table, so the file is present but fails the check.
		Files.write(new File(gmres, "strings.csv").toPath(), "x".getBytes());
		platformLogo logo = Robolectric.buildActivity(platformLogo.class).setup().get();
		awaitDialog(R.string.prompt_reset_files);
		// The file-check toast must already have been shown by the time the prompt appears.
		assertEquals(logo.getString(R.string.error_state_filecheck), ShadowToast.getTextOfLatestToast());
		return logo;
	}

	/**
	 * Polls until the newest dialog is showing with the given string resource's text;
	 * String.valueOf lets a null message compare as text instead of throwing.
	 */
	static AlertDialog awaitDialog(int message) throws Exception {
		String text = RuntimeEnvironment.getApplication().getString(message);
		TestSupport.await(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && dialog.isShowing() && text.equals(String.valueOf(shadowOf(dialog).getMessage()));
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Waits for a queued start, then takes it with getNextStartedActivity, so each call needs a
	 * new start; the launcher must also be finishing itself.
	 */
	static void awaitLogin(platformLogo logo) throws Exception {
		TestSupport.await(() -> shadowOf(logo).peekNextStartedActivity() != null);
		assertEquals(platformLogin.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
		assertTrue(logo.isFinishing());
	}
}
