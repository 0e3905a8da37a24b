package com.evnomex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c.d_2;

import com.evnomex.data.AppRegistry;
import com.evnomex.game.AppState;
import com.evnomex.game.GameContext;
import com.qihoopay.insdk.matrix.Matrix;
import com.vellalin.appserver.MGBaseAbstract;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: a clean process state, and waiting on the main looper. */
public final class TestSupport {
	/**
	 * Clears the process-wide singletons and switches that an earlier test may have set, stops the
	 * main screen's sync timer, and binds the engine's files to the assets as the launcher does.
	 */
	public static void reset() throws Exception {
		GameContext.getInstance().getDataCenter().stopTimer("SyncStateTimer");
		setStatic(GameContext.class, "instance");
		setStatic(MGBaseAbstract.class, "vellalin");
		setStatic(AppRegistry.class, "instance");
		GameConfig.useAbsolutePath = false;
		GameConfig.resourcesUpdated = false;
		AppState.launched = false;
		Matrix.testAnswerPaid = false;
		Matrix.testLastIntent = null;
		d_2.e.bindAssets(RuntimeEnvironment.getApplication().getAssets());
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not reached");
			}
			Thread.sleep(10);
		}
	}

	private static void setStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
